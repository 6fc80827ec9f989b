/*
 * Tests the SDK's public jobs through SDK.getInstance against the local BackendServer and
 * PortalServer. setUp starts both servers, which start only once, puts the device on HKAirport
 * behind a fresh wifigo session, and tearDown releases the SDK. Host keeps each callback as text
 * in arrival order, such as "onFail 2029", so tests compare it with a list or await one entry.
 * Servers and their records are static and live across tests, so tests measure growth from a size
 * taken first.
 */
package com.evtatix.wifisdk.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import com.evtatix.wifisdk.common.ApiHelper;
import com.evtatix.wifisdk.common.CellInfoUtils;
import com.evtatix.wifisdk.common.Constants;
import com.evtatix.wifisdk.common.JsonUtils;
import com.evtatix.wifisdk.common.StringCache;
import com.evtatix.wifisdk.entity.Ap;
import com.evtatix.wifisdk.stub.BackendServer;
import com.evtatix.wifisdk.stub.PortalServer;
import com.evtatix.wifisdk.tools.WiFiinPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The SDK's public jobs through SDK.getInstance against the backend and portal stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class SdkTest {
	private final Context ctx = RuntimeEnvironment.getApplication();
	private final WifiManager wm = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
	private final Host host = new Host();
	private SDK sdk;

	@Before
	public void setUp() throws Exception {
		BackendServer.start();
		// Connections live in a static map, so one left by an earlier test would make heartbeats
		// and offline calls succeed here.
		BackendServer.connections.clear();
		PortalServer.start();
		PortalServer.behind("wifigo");
		Host.wifi(ctx, "HKAirport", "02:00:00:00:00:01");
		sdk = SDK.getInstance(ctx);
	}

	@After
	public void tearDown() {
		sdk.release();
	}

	/**
	 * Most SDK jobs need a bound member; each caller waits for onSuccess first.
	 */
	private void bind() {
		sdk.memberBind(ctx, "key", "m1", host);
		host.await("onSuccess");
	}

	private void connect() {
		bind();
		sdk.connect(ctx, "u1", "HKAirport", "p", "wifi-pass", "shop", host);
		host.await("onConnectSuccess");
	}

	private void upload() {
		sdk.upLoadApInfo(ctx, "m1", "GD", "mac", "1", "phone", "9", "22.3", "113.9", 1);
	}

	/**
	 * Fakes one open scan result (MTR) and a GPS fix at 22.3/113.9; the neighboring-Wi-Fi and
	 * shared-list tasks read these.
	 */
	private void scan() {
		ScanResult r = new ScanResult();
		r.SSID = "MTR";
		r.BSSID = "02:00:00:00:00:02";
		r.capabilities = "[ESS]";
		shadowOf(wm).setScanResults(Arrays.asList(r));
		Location l = new Location(LocationManager.GPS_PROVIDER);
		l.setLatitude(22.3);
		l.setLongitude(113.9);
		shadowOf((LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
	}

	@Test
	public void memberBind() {
		sdk.memberBind(ctx, "key", "", host);
		sdk.memberBind(ctx, "", "m1", host);
		// Both failures are in host at once, with no await, so an empty member id or partner key
		// is rejected before memberBind returns.
		assertEquals(Arrays.asList("onFail 2029", "onFail 2029"), host);
		assertFalse(sdk.isBind(ctx, "m1"));
		bind();
		assertTrue(sdk.isBind(ctx, "m1"));
		// Lets the AP info upload that the bind started finish before tearDown releases the SDK.
		Host.await(() -> !sdk.apInfoUploading);
	}

	@Test
	public void isBindStartsTheSyncTasks() {
		bind();
		scan();
		// Stores an event locally; the sync started by isBind below must deliver it to the
		// backend.
		ApiHelper.uploadEvent(ctx, "stored", new HashMap<String, Object>(), "dev");
		int shared = BackendServer.shared.size();
		// A member that was not bound gives false and starts none of the three sync tasks.
		assertFalse(sdk.isBind(ctx, "m2"));
		assertFalse(sdk.localAccountUpdating || sdk.apInfoUploading || sdk.neighboringUploading);
		assertTrue(sdk.isBind(ctx, "m1"));
		// The bound member's isBind starts them all: local accounts fill in (MTR becomes known), a
		// shared list is posted and the stored event is sent.
		Host.await(() -> ApiHelper.getAp(ctx, "MTR") != null && BackendServer.shared.size() > shared && BackendServer.events.stream().anyMatch(e -> "stored".equals(e.get("name")))
				&& !sdk.neighboringUploading && !sdk.apInfoUploading);
		assertTrue(WiFiinPreferences.getPreferenceLong(ctx, "neighboringUploadTime", 0) > 0);
	}

	@Test
	public void connectThenDisconnect() {
		GsmCellLocation cell = new GsmCellLocation();
		// This cell id must appear in an uploaded AP info; Gson reads JSON numbers as double, so
		// it is compared as 4321.0.
		cell.setLacAndCid(7, 4321);
		shadowOf((TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE)).setCellLocation(cell);
		int events = BackendServer.events.size();
		connect();
		assertTrue(host.contains("onConnectProgress 1002"));
		assertTrue(sdk.isConnected());
		assertEquals("HKAirport", sdk.getCurentSSID());
		int userId = CellInfoUtils.getUserId(ctx);
		// A successful connect notifies the backend, which records the connection under the user
		// id.
		assertTrue(BackendServer.connections.containsKey(userId));
		Host.await(() -> BackendServer.events.size() > events
				&& BackendServer.apInfos.stream().anyMatch(a -> Double.valueOf(4321).equals(a.get("cellId"))));
		sdk.disConnect(ctx);
		host.await("onDisconnectSuccess");
		assertFalse(sdk.isConnected());
		assertEquals("", sdk.getCurentSSID());
		assertFalse(BackendServer.connections.containsKey(userId));
		// the hotspot password is sent, never logged
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			assertFalse(item.msg, item.msg.contains("wifi-pass"));
		}
	}

	@Test
	public void connectErrors() {
		// In order: no bind gives 2013, Wi-Fi off gives 2002, the business hotspot ShopBiz through
		// connect gives 2001, and an unknown portal gives progress 1002, then 1004; the last
		// connect gives 2039.
		sdk.connect(ctx, "u1", "HKAirport", "p", "psk", "shop", host);
		bind();
		wm.setWifiEnabled(false);
		sdk.connect(ctx, "u1", "HKAirport", "p", "psk", "shop", host);
		wm.setWifiEnabled(true);
		sdk.updateLocalAccounts(ctx);
		sdk.connect(ctx, "u1", "ShopBiz", "p", "psk", "shop", host);
		PortalServer.behind("none"); // a portal none of the four knows
		sdk.connect(ctx, "u1", "HKAirport", "p", "psk", "shop", host);
		sdk.connect(ctx, "u1", "HKAirport", "p", "psk", "shop", host);
		// Only the later results come asynchronously, so waiting for the last one is enough before
		// comparing the whole list.
		host.await("onConnectError 2039");
		assertEquals(Arrays.asList("onConnectError 2013", "onSuccess", "onConnectError 2002", "onConnectError 2001",
				"onConnectProgress 1002", "onConnectError 1004", "onConnectError 2039"), host);
		assertFalse(sdk.isConnected());
	}

	@Test
	public void businessWiFiAndDisconnects() {
		bind();
		Host.wifi(ctx, "ShopBiz", "02:00:00:00:00:03");
		sdk.connectBusinessWiFi(ctx, "u1", 201, "ShopBiz", "p", "psk", "shop", host);
		host.await("onConnectSuccess");
		// A business connection is apType 2, as the backend lists ShopBiz.
		assertEquals(2, sdk.apType);
		assertEquals("ShopBiz", sdk.getCurentSSID());
		sdk.disConnect(ctx);
		host.await("onDisconnectSuccess");
		// With nothing connected a second disconnect reports onDisconnectError.
		sdk.disConnect(ctx);
		assertTrue(host.contains("onDisconnectError"));
		host.clear();
		// A new, not logged-in portal session, since the earlier login left the outside web open.
		PortalServer.behind("wifigo");
		sdk.syncConnectBusinessWiFi(ctx, "u1", 201, "ShopBiz", "p", "psk", "shop", host);
		host.await("onConnectSuccess");
		assertTrue(sdk.isConnected());
		// after a restart the stored status says what to disconnect
		sdk.release();
		sdk = SDK.getInstance(ctx);
		sdk.disConnect(ctx);
		Host.await(() -> WiFiinPreferences.getPreferenceString(ctx, "link_SDK_status") == null && !sdk.apInfoUploading);
		assertFalse(BackendServer.connections.containsKey(CellInfoUtils.getUserId(ctx)));
	}

	@Test
	public void nearHotFromServer() {
		List<Ap> aps = new ArrayList<Ap>();
		for (String bssid : new String[] {"aa:bb:cc:dd:ee:ff", "02:00:00:00:00:01"}) {
			Ap ap = new Ap();
			ap.setBssid(bssid);
			aps.add(ap);
		}
		sdk.getNearHotFromServer(ctx, aps, 22.3, 113.9, host);
		bind();
		// An empty list gives 2035; of the two later queries, the first gives 2038 and the second
		// succeeds with the one known BSSID.
		sdk.getNearHotFromServer(ctx, new ArrayList<Ap>(), 22.3, 113.9, host);
		sdk.getNearHotFromServer(ctx, aps, 22.3, 113.9, host);
		sdk.getNearHotFromServer(ctx, aps, 22.3, 113.9, host);
		host.await("getNearHotSuccess 1");
		assertEquals(Arrays.asList("getNearHotError 2013", "onSuccess", "getNearHotError 2035", "getNearHotError 2038",
				"getNearHotSuccess 1"), host);
	}

	@Test
	public void neighboringWifiInfo() {
		// With no scan results there is no neighboring info.
		assertNull(sdk.getNeighboringWifiInfo(ctx));
		scan();
		String wifi = JsonUtils.toJson(sdk.getNeighboringWifiInfo(ctx));
		assertTrue(wifi, wifi.contains("\"mac\":\"02:00:00:00:00:02\"") && wifi.contains("\"latitude\":22.3"));
	}

	@Test
	public void upLoadApInfoKeepsWhatFailedForTheNextUpload() throws Exception {
		connect();
		StringCache cache = new StringCache(ctx, Constants.AP_INFO_CACHE);
		int sent = BackendServer.apInfos.size();
		upload();
		Host.await(() -> BackendServer.apInfos.size() == sent + 1);
		assertEquals("22.3", BackendServer.apInfos.get(sent).get("latitude"));
		BackendServer.whileDown(() -> {
			upload();
			// An upload that fails while the servers are down is kept, encrypted, in the AP info
			// cache.
			Host.await(() -> cache.get("Apinfo") != null);
		});
		// This upload sends the cached record plus the new one, so two arrive (sent + 1 + 2) and
		// the cache is left as an empty list.
		upload();
		Host.await(() -> "[]".equals(ApiHelper.decrypt(cache.get("Apinfo"), false)));
		assertEquals(sent + 3, BackendServer.apInfos.size());
	}

	@Test
	public void localAccountsAndHeartbeat() throws Exception {
		connect();
		// The update fails while the backend is down; once one has succeeded, it reports true even
		// while the backend is down.
		BackendServer.whileDown(() -> assertFalse(sdk.updateLocalAccounts(ctx)));
		assertTrue(sdk.updateLocalAccounts(ctx));
		assertNotNull(ApiHelper.getAp(ctx, "MTR"));
		BackendServer.whileDown(() -> assertTrue(sdk.updateLocalAccounts(ctx)));
		// The heartbeat finds the recorded connection, so no retry starts.
		new ConnectStateListener(sdk).run();
		assertFalse(sdk.retryStarted);
		// Without the recorded connection heart.do fails, and the listener starts a retry; the
		// connection is put back afterwards.
		String apid = BackendServer.connections.remove(CellInfoUtils.getUserId(ctx));
		new ConnectStateListener(sdk).run();
		assertTrue(sdk.retryStarted);
		BackendServer.connections.put(CellInfoUtils.getUserId(ctx), apid);
	}
}
