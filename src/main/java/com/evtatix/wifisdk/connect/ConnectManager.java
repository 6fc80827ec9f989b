/*
 * Singleton that connects to portal hotspots and logs off from them. A connect fetches accounts
 * for the ssid and apid, then tries each authenticator in ascending priority-then-weight order and
 * stops at the first result holding key 1005. On that success it saves ssid, apType and apid as
 * link_SDK_status, tells the server, posts CONNECT_SUCCESS and starts event reporting. If no
 * authenticator succeeds, it posts CONNECT_FAIL instead. The winning authenticator stays in
 * connectedAuth so that disconnect can log out of that portal before telling the server.
 */
package com.evtatix.wifisdk.connect;

import android.content.Context;

import com.evtatix.wifisdk.common.CellInfoUtils;
import com.evtatix.wifisdk.common.JsonUtils;
import com.evtatix.wifisdk.connect.amwifigo.WiFiGoPortalAuth;
import com.evtatix.wifisdk.connect.hkyouyicheng.YouyichengAuth;
import com.evtatix.wifisdk.connect.hongkong.HongKongAirportAuth;
import com.evtatix.wifisdk.connect.hongkong.MtrAuth;
import com.evtatix.wifisdk.entity.Ap;
import com.evtatix.wifisdk.sdkEntity.ClientAccount;
import com.evtatix.wifisdk.sdkEntity.SDKServiceData;
import com.evtatix.wifisdk.sdknet.ServerApi;
import com.evtatix.wifisdk.tools.Log;
import com.evtatix.wifisdk.tools.WiFiinPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 运营商热点(apType 1)的连接和下线；商业热点(apType 2)经ConnectExecutor走同一流程
 */
class ConnectManager {

    private static ConnectManager instance = null;
    private String tag = "ConnectManager";
    // 认证成功的portal，下线时用它退出
    private PortalAuth connectedAuth = null;

    /**
     * Created on first use under the class lock.
     */
    static synchronized ConnectManager getInstance() {
	if (instance == null) {
	    instance = new ConnectManager();
	}
	return instance;
    }

    /**
     * Entry point for operator hotspots that runs the apType 1 connect on a new thread.
     */
    void connect(final SDK sdk, final Context context, String userId, final String ssid, final int apid) {
	new Thread(new Runnable() {
	    @Override
	    public void run() {
		connect(sdk, context, ssid, apid, 1);
	    }
	}).start();
    }

    /** 取帐号，按优先级和权重依次认证，直到有一个返回1005 */
    void connect(SDK sdk, final Context context, String ssid, int apid, int apType) {
	Map<String, Object> data = requestData(context, ssid, apid);
	SDKServiceData accountData = new ServerApi().getApAccount(JsonUtils.toJson(data));
	List<ClientAccount> accounts = new ArrayList<ClientAccount>();
	// A null response or a missing list leaves accounts empty, and every authenticator is still
	// tried with that empty list.
	if (accountData != null && accountData.getAccounts() != null) {
	    accounts = accountData.getAccounts();
	}

	// New authenticator instances are built for each connect call.
	List<PortalAuth> auths = new ArrayList<PortalAuth>(Arrays.asList(new WiFiGoPortalAuth(),
		new YouyichengAuth(), new HongKongAirportAuth(), new MtrAuth()));
	Collections.sort(auths, new Comparator<PortalAuth>() {
	    @Override
	    public int compare(PortalAuth a, PortalAuth b) {
		// A lower priority value comes first, and ties go to the lower context-dependent weight;
		// for example, two priority-1 entries weighted 5 and 3 run weight 3 first.
		if (a.getPriority() != b.getPriority()) {
		    return a.getPriority() - b.getPriority();
		}
		return a.getWeight(context) - b.getWeight(context);
	    }
	});

	int code = 2023;
	String msg = "portal获取失败";
	for (PortalAuth auth : auths) {
	    Map<Integer, String> result = auth.authenticate(context, ssid, accounts);
	    Log.i(tag, auth.getClass().getSimpleName() + " : " + result);
	    if (result.containsKey(1005)) {
		// Kept for the next disconnect, which calls its logout.
		connectedAuth = auth;
		Map<String, String> status = new HashMap<String, String>();
		status.put("ssid", ssid);
		status.put("apType", String.valueOf(apType));
		status.put("apid", String.valueOf(apid));
		// WifiStateTask reads this saved state later to restore the connected fields while the
		// device is still on this ssid.
		WiFiinPreferences.setPreferenceString(context, "link_SDK_status", JsonUtils.toJson(status));
		// The same request data used to fetch accounts reports the connection.
		new ServerApi().notifyConnection(JsonUtils.toJson(data));

		Ap ap = new Ap();
		ap.setSsid(ssid);
		ap.setApid(apid);
		ap.setApType(apType);
		// Posting to the main-looper handler moves the success callback off this worker thread.
		sdk.handler.obtainMessage(MainHandler.CONNECT_SUCCESS, ap).sendToTarget();
		// 连上后上报保存的事件
		new Thread(new EventReportTask(sdk, context)).start();
		// Returning here skips the remaining authenticators and the failure message.
		return;
	    }
	    // Takes the first key its result map iterates; only the last failing authenticator's code
	    // and message survive the loop.
	    code = result.keySet().iterator().next();
	    msg = result.get(code);
	}
	// arg1 carries the code and obj the message, matching how MainHandler reads CONNECT_FAIL.
	sdk.handler.obtainMessage(MainHandler.CONNECT_FAIL, code, 0, msg).sendToTarget();
    }

    void disconnect(final SDK sdk, final Context context, final String ssid) {
	// apid is read from the SDK on the caller's thread before the worker starts.
	final int apid = sdk.apid;
	new Thread(new Runnable() {
	    @Override
	    public void run() {
		disconnect(sdk, context, ssid, apid);
	    }
	}).start();
    }

    /** portal退出后通知服务器下线 */
    void disconnect(SDK sdk, Context context, String ssid, int apid) {
	// Portal logout runs only after a recorded success, and clearing the reference makes a second
	// disconnect skip it.
	if (connectedAuth != null) {
	    connectedAuth.logout(context);
	    connectedAuth = null;
	}
	SDKServiceData result = new ServerApi().logoutClient(JsonUtils.toJson(requestData(context, ssid, apid)));
	// The saved status is cleared only when the server confirms with status 1; otherwise it stays
	// and DISCONNECT_FAIL is posted.
	if (result != null && result.getStatus() == 1) {
	    WiFiinPreferences.setPreferenceString(context, "link_SDK_status", null);
	    sdk.handler.sendEmptyMessage(MainHandler.DISCONNECT_SUCCESS);
	} else {
	    sdk.handler.sendEmptyMessage(MainHandler.DISCONNECT_FAIL);
	}
    }

    /**
     * Common user data plus apid and ssid, used for the account request, the connection notice and
     * the logout.
     */
    private Map<String, Object> requestData(Context context, String ssid, int apid) {
	Map<String, Object> data = CellInfoUtils.getUserData(context);
	data.put("apid", apid);
	data.put("ssid", ssid);
	return data;
    }
}
