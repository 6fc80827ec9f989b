/*
 * Static entry points that reject a null context or a non-positive user id, then hand event
 * storage to a new EventDao on each call. uploadEvents reads every stored event for a user. It
 * wraps them with the user id, token, sdk key, package name, app version name and os 0 in an
 * EventList, and posts that JSON to the events endpoint in gzip mode. It deletes the sent events
 * by their time only when the server reply parses with status 1.
 */
package com.evtatix.wifisdk.event;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.evtatix.wifisdk.common.JsonUtils;
import com.evtatix.wifisdk.common.Logger;
import com.evtatix.wifisdk.sdknet.HttpRequester;

import java.util.List;

public class EventManager {

    private static String tag = "EventUtils";

    /**
     * 上报数据库中保存的event
     * <p/>
     * 上报步骤：
     * 1.读取event数据库，组成上报的json字符串
     * 2.上报数据
     * 3.上报成功调用deleteEvent，删除上报成功的数据
     */
    public static int uploadEvents(Context ct, int userId, String token, String sdkKey) {
        // The method returns 1 only when the server confirmed status 1 and the deletions ran. It
        // returns 0 for every rejected argument, exception or other reply.
        int isSuccess = 0;
        if (ct == null) {
            return isSuccess;
        }
        if (userId <= 0) {
            return isSuccess;
        }

        // Only the sdk key is checked for content; a null or empty token is still sent.
        if (sdkKey == null || sdkKey.length() <= 0) {
            return isSuccess;
        }

        try {
            String packageName = ct.getPackageName();
            PackageInfo packinfo = ct.getPackageManager().getPackageInfo(
                    packageName, 0);
            String versionName = packinfo.versionName;
            // This cannot be null, because the context and user id were checked above. An empty
            // list is still posted as an upload.
            List<EventBean> events = queryEvents(ct, userId);//1.读取event数据库，组成上报的json字符串
            //组装上报数据，os为0
            EventList eventList = new EventList();
            eventList.setUserId(userId);
            eventList.setToken(token);
            eventList.setSdkPartnerKey(sdkKey);
            eventList.setPackageName(packageName);
            eventList.setOs(0);
            eventList.setEvent(events);
            eventList.setAppVersion(versionName);
            String eventListJsonString = JsonUtils.toJson(eventList);

            Logger.debug(tag, "上报event数据：" + events.size());
            //2.上报数据
            HttpRequester requester = new HttpRequester();
            // Because the URL contains "?gzip", HttpRequester.httpPost encodes the body and
            // decodes the reply in ApiHelper's gzip mode.
            String serverEventUrl = "https://events.sdk.example/v4/analysis/event.do?gzip";
            String respStr = requester.httpPost(serverEventUrl, eventListJsonString);
            Logger.debug(tag, "pushEventToServer=" + respStr);
            //3.服务器返回1，调用deleteEvent，删除上报成功的数据
            EventServerData eventData = JsonUtils.fromJson(
                    respStr, EventServerData.class);
            // A null parse result, or any status other than 1, leaves every event in the database
            // so the next upload sends it again.
            if (eventData != null && eventData.getStatus() == 1) {
                for (EventBean event : events) {
                    // Deletion goes by time alone, so stored rows of other users or events saved
                    // after the query are also removed if they share a time string.
                    deleteEvent(ct, event.getTime());
                }
                isSuccess = 1;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
        }
        return isSuccess;
    }

    /**
     * 根据userId查询所有event信息
     *
     * @param ct
     * @param userId
     * @return
     */
    public static List<EventBean> queryEvents(Context ct, int userId) {
        // Unlike EventDao.queryEvents, this returns null, not an empty list, when the context or
        // user id is rejected.
        List<EventBean> events = null;
        if (ct == null) {
            Logger.error(tag, "context 为空，queryEvent 拒绝执行");
            return events;
        }
        if (userId <= 0) {
            Logger.error(tag, "userId 为0，queryEvent 拒绝执行");
            return events;
        }
        EventDao eventsdb = new EventDao(ct);
        events = eventsdb.queryEvents(userId);
        return events;
    }

    /**
     * 将event信息保存在数据库中
     *
     * @param ct
     * @param event
     */
    public static void saveEvent(Context ct, int userId, EventBean event) {
        if (ct == null) {
            Logger.error(tag, "context 为空，saveEvent 拒绝执行");
            return;
        }
        if (userId <= 0) {
            Logger.error(tag, "userId 为0，saveEvent 拒绝执行");
            return;
        }
        if (event == null) {
            Logger.error(tag, "event 为空，saveEvent 拒绝执行");
            return;
        }
        EventDao eventsdb = new EventDao(ct);
        eventsdb.insertEvent(userId, event);
    }

    /**
     * 根据时间戳，删除上报成功的event
     *
     * @param ct
     */
    public static void deleteEvent(Context ct, String time) {
        if (ct == null) {
            Logger.error(tag, "context 为空，deleteEvent 拒绝执行");
            return;
        }
        EventDao eventsdb = new EventDao(ct);
        eventsdb.deleteEvent(time);
        // Logged after every call, even when EventDao caught and logged a failed delete.
        Logger.debug(tag, "删除event成功");
    }
}
