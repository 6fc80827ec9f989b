/*
 * Reads, writes and deletes rows of the event table in the database named wifiinEvent, version 1,
 * through DbHelper. Each method opens the database itself and closes it again, so construction is
 * the only setup a caller needs. The describe column stores the event's desc map as a JSON string:
 * insertEvent serialises it with JsonUtils, and queryEvents parses it back into a HashMap. Reads
 * match rows by user id, and deletes match rows by their time string only.
 */
package com.evtatix.wifisdk.event;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evtatix.wifisdk.common.JsonUtils;
import com.evtatix.wifisdk.common.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EventDao {

    //输出Log使用
    private String tag = "DBUtils";

    //使用封装类DbHelper，管理数据库操作
    private DbHelper dbHelper;
    private String dbName = "wifiinEvent";
    private int dbVersion = 1;

    /**
     * 构造函数
     */
    public EventDao(Context context) {
        // Constructing the helper does not touch the file yet; each method below triggers the open
        // through getReadableDatabase or getWritableDatabase.
        dbHelper = new DbHelper(context, dbName, dbVersion);
        Logger.debug(tag, "event数据库创建成功");
    }

    /**
     * 根据userId查询所有event信息
     *
     * @param userId 用户ID
     * @return events 事件列表
     */
    public List<EventBean> queryEvents(int userId) {
        // Created before the try, so a failed query still returns an empty or partly filled list,
        // never null.
        List<EventBean> events = new ArrayList<EventBean>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        try {
            db.beginTransaction();//开启事务
            // The user id is bound as a string. The column is TEXT and insertEvent stores
            // String.valueOf(userId), so both sides compare as text, for example "42" against
            // "42".
            Cursor cursor = db
                    .rawQuery(
                            "SELECT * FROM event WHERE userId = ?",
                            new String[]{String.valueOf(userId)});
            while (cursor.moveToNext()) {
                EventBean event = new EventBean();
                event.setName(cursor.getString(cursor
                        .getColumnIndex("name")));
                event.setTime(cursor.getString(cursor
                        .getColumnIndex("time")));
                event.setSource(cursor.getString(cursor
                        .getColumnIndex("source")));
                event.setVersion(cursor.getString(cursor
                        .getColumnIndex("version")));

                String describe = cursor.getString(cursor
                        .getColumnIndex("describe"));
                // The raw HashMap class is passed, so the keys and values come back as whatever
                // JsonUtils produces for a generic map.
                HashMap<String, String> desc = JsonUtils.fromJson(
                        describe, HashMap.class);
                event.setDesc(desc);
                events.add(event);
            }
            cursor.close();
            db.setTransactionSuccessful();//设置事务标志为成功，当结束事务时就会提交事务
        } catch (Exception e) {
            Logger.error(tag, "queryEvent 异常了 " + e.toString());
        } finally {
            db.endTransaction();//在finally块和结束事务，如果事务的标志为成功，则提交事务，否则就会回滚事务
            db.close();//关闭数据库，避免内存泄漏
        }
        return events;
    }

    /**
     * 将event信息保存在数据库中
     *
     * @param userId 用户ID
     * @param event  事件
     */
    public void insertEvent(int userId, EventBean event) {
        try {
            // Serialised before the database is opened, so if this throws, the catch runs before
            // any database handle has been opened.
            String describes = JsonUtils.toJson(event.getDesc());
            // 获得用户数据库
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            Logger.debug(tag, "保存一条事件：" + userId + "  " + event.getName() + "  " + event.getTime() + "  " + event.getSource()
                    + "  " + event.getVersion());
            db.execSQL("INSERT INTO event(userId, name, time, source, version, describe) VALUES(?, ?, ? ,?, ?, ?)",
                    new Object[]{String.valueOf(userId), event.getName(), event.getTime(), event.getSource(), event.getVersion(), describes});
            db.close();
        } catch (Exception e) {
            Logger.error(tag, "insert 异常了" + e.toString());
        }
    }

    /**
     * 根据时间戳，删除上报成功的event
     */
    public void deleteEvent(String time) {
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // Removes every row whose time equals the argument, for any user. Two events saved
            // with the same time string are therefore deleted together.
            db.execSQL("DELETE FROM " + "event" + " WHERE time = ?",
                    new Object[]{time});
            db.close();
        } catch (Exception e) {
            Logger.error(tag, "deleteEvent 异常了" + e.toString());
        }
    }

}
