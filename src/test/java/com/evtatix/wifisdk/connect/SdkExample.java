/*
 * Runs the SDK as a host app would, against the local BackendServer and PortalServer: it binds a
 * member, looks up nearby hotspots, connects to HKAirport through the wifigo portal, prints the
 * state, disconnects and releases. Each call waits on Host.await for the callback text it expects,
 * because the next step needs the last one's result; connect, for one, fails with 2013 before a
 * bind.
 */
package com.evtatix.wifisdk.connect;

import android.content.Context;

import com.evtatix.wifisdk.entity.Ap;
import com.evtatix.wifisdk.stub.BackendServer;
import com.evtatix.wifisdk.stub.PortalServer;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 示例：扮演宿主应用，经 SDK.getInstance 绑定会员、查询附近热点、经 portal 连接热点、下线，打印每个回调。
 * mvn -B test -Dtest=SdkExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class SdkExample {
	@Test
	public void hostApp() throws Exception {
		BackendServer.start();
		PortalServer.start();
		// The device starts behind wifigo and not logged in, so connect has to get through that
		// portal's login.
		PortalServer.behind("wifigo");
		Context ctx = RuntimeEnvironment.getApplication();
		// The SSID and BSSID match the backend's HKAirport hotspot.
		Host.wifi(ctx, "HKAirport", "02:00:00:00:00:01");
		Host host = new Host();
		SDK sdk = SDK.getInstance(ctx);
		sdk.memberBind(ctx, "partner-key", "member-1", host);
		host.await("onSuccess");
		Ap ap = new Ap();
		ap.setBssid("02:00:00:00:00:01");
		sdk.getNearHotFromServer(ctx, Arrays.asList(ap), 22.308, 113.918, host);
		// The backend returns the hotspots whose BSSID is among those given, so this one BSSID
		// yields one match.
		host.await("getNearHotSuccess 1");
		sdk.connect(ctx, "user-1", "HKAirport", "partner", "", "shop", host);
		host.await("onConnectSuccess");
		System.out.println("isConnected " + sdk.isConnected() + ", SSID " + sdk.getCurentSSID());
		sdk.disConnect(ctx);
		host.await("onDisconnectSuccess");
		sdk.release();
	}
}
