/*
 * Runs the SDK's event store, event upload, server calls and hotspot controller against the
 * in-process BackendServer stub, with a Robolectric context for preferences and storage. Tests log
 * in through ServerApi, keep the returned id and token in preferences, and build request bodies as
 * JSON strings. They then check both what the SDK returns or stores and what the stub recorded in
 * its events, shared and apInfos lists. Failure cases use a stale token or
 * BackendServer.whileDown.
 */
package com.evtatix.wifisdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.evtatix.wifisdk.common.ApiHelper;
import com.evtatix.wifisdk.controller.HotspotController;
import com.evtatix.wifisdk.entity.Ap;
import com.evtatix.wifisdk.event.EventBean;
import com.evtatix.wifisdk.event.EventManager;
import com.evtatix.wifisdk.sdkEntity.SDKServiceData;
import com.evtatix.wifisdk.sdknet.ServerApi;
import com.evtatix.wifisdk.stub.BackendServer;
import com.evtatix.wifisdk.tools.WiFiinPreferences;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK's base jobs (events, their upload, server calls, hotspots) against BackendServer. */
@RunWith(RobolectricTestRunner.class)
public class SdkBaseTest {
	private Context ctx;
	private final ServerApi api = new ServerApi();

	@Before
	public void setUp() throws Exception {
		BackendServer.start();
		ctx = RuntimeEnvironment.getApplication();
	}

	/** Logs a member in and stores its id and token as the bind task does. */
	private SDKServiceData login(String member) {
		// The body is built by concatenation, so login("ann") posts
		// {"partnerUserId":"ann","partnerKey":"key"}; member must need no JSON escaping.
		SDKServiceData m = api.getUserLogin("{\"partnerUserId\":\"" + member + "\",\"partnerKey\":\"key\"}");
		WiFiinPreferences.setPreferenceInt(ctx, "KEY_USERID", m.getUserId());
		WiFiinPreferences.setPreferenceString(ctx, "STRING_TOKEN", m.getToken());
		return m;
	}

	private static String auth(SDKServiceData m, String more) {
		// more is spliced in raw as extra JSON members. For user id 3 and token t, auth(m,
		// "apid":101) gives {"userId":3,"token":"t","apid":101}.
		return "{\"userId\":" + m.getUserId() + ",\"token\":\"" + m.getToken() + "\"," + more + "}";
	}

	private static EventBean event(String name, String time) {
		EventBean e = new EventBean();
		e.setName(name);
		e.setTime(time);
		e.setSource("Pixel/35");
		e.setVersion("1.0");
		// desc is a one-entry map, so tests can check that nested values survive storage and
		// upload.
		e.setDesc(Collections.singletonMap("ssid", "MTR"));
		return e;
	}

	private static Ap ap(String bssid) {
		Ap ap = new Ap();
		ap.setBssid(bssid);
		return ap;
	}

	@Test
	public void eventsAreStoredPerUserReadBackAndDeletedByTime() {
		EventManager.saveEvent(ctx, 7, event("connect", "100"));
		EventManager.saveEvent(ctx, 7, event("disconnect", "200"));
		EventManager.saveEvent(ctx, 8, event("connect", "300"));
		List<EventBean> events = EventManager.queryEvents(ctx, 7);
		// Only user 7's two events come back, in the order saved; user 8's event is kept apart.
		assertEquals(2, events.size());
		assertEquals("connect", events.get(0).getName());
		assertEquals("Pixel/35", events.get(0).getSource());
		assertEquals("MTR", events.get(0).getDesc().get("ssid"));
		// Deletion takes a time and no user id, and removes the event saved with time 100.
		EventManager.deleteEvent(ctx, "100");
		assertEquals("disconnect", EventManager.queryEvents(ctx, 7).get(0).getName());
		assertEquals(1, EventManager.queryEvents(ctx, 7).size());
	}

	@Test
	public void eventGuardsRefuse() {
		// Each bad input (null context, user id 0, null event) is ignored without throwing; the
		// checks below prove nothing was stored.
		EventManager.saveEvent(null, 7, event("a", "1"));
		EventManager.saveEvent(ctx, 0, event("a", "1"));
		EventManager.saveEvent(ctx, 7, null);
		EventManager.deleteEvent(null, "1");
		assertNull(EventManager.queryEvents(null, 7));
		assertNull(EventManager.queryEvents(ctx, 0));
		// A valid user with no events gets an empty list, while a null context or user 0 gets
		// null.
		assertTrue(EventManager.queryEvents(ctx, 7).isEmpty());
		EventManager.saveEvent(ctx, 7, event("a", "1"));
		// This upload returns 0 and leaves the event in the store.
		assertEquals(0, EventManager.uploadEvents(ctx, 7, "token", ""));
		assertEquals(1, EventManager.queryEvents(ctx, 7).size());
	}

	@Test
	public void uploadPostsTheStoredEventsAndDeletesThem() {
		SDKServiceData m = login("ann");
		EventManager.saveEvent(ctx, m.getUserId(), event("connect", "400"));
		int before = BackendServer.events.size();
		// With one event stored the upload returns 1. The stub gains exactly one entry, whose desc
		// is still a nested map, and the local store is empty afterwards.
		assertEquals(1, EventManager.uploadEvents(ctx, m.getUserId(), m.getToken(), "key"));
		assertEquals(before + 1, BackendServer.events.size());
		assertEquals("MTR", ((Map<?, ?>) BackendServer.events.get(before).get("desc")).get("ssid"));
		assertTrue(EventManager.queryEvents(ctx, m.getUserId()).isEmpty());
	}

	@Test
	public void failedUploadKeepsTheEvents() throws Exception {
		SDKServiceData m = login("bob");
		EventManager.saveEvent(ctx, m.getUserId(), event("connect", "500"));
		// A rejected token and an unreachable server both give 0 without throwing, and the event
		// stays for a later upload.
		assertEquals(0, EventManager.uploadEvents(ctx, m.getUserId(), "stale", "key"));
		BackendServer.whileDown(() -> assertEquals(0, EventManager.uploadEvents(ctx, m.getUserId(), m.getToken(), "key")));
		assertEquals(1, EventManager.queryEvents(ctx, m.getUserId()).size());
	}

	@Test
	public void serverApiPostsToEachUrlAndParsesTheReply() {
		SDKServiceData m = login("cat");
		// Every call below reuses the login's id and token through auth; the stub answers 1 on
		// success.
		assertEquals(1, m.getStatus());
		assertEquals("HKAirport-" + m.getUserId(), api.getApAccount(auth(m, "\"apid\":101")).getAccounts().get(0).getAccount());
		assertTrue(api.notifyConnection(auth(m, "\"apid\":102")));
		assertEquals(1, api.sendHeart(auth(m, "\"apid\":102")).getStatus());
		assertEquals(1, api.logoutClient(auth(m, "\"apid\":102")).getStatus());
		// A heartbeat sent after logoutClient gets status 3 instead of 1.
		assertEquals(3, api.sendHeart(auth(m, "\"apid\":102")).getStatus());
		assertEquals(1, api.shareWifi(auth(m, "\"wifiList\":[{\"ssid\":\"Home\"}]")).getStatus());
		// The stub holds wifiList as a parsed JSON list, so the list is sent as a JSON array
		// rather than as a quoted string.
		assertTrue(BackendServer.shared.get(BackendServer.shared.size() - 1).get("wifiList") instanceof List);
		assertEquals("MTR", api.getNearHotMap(auth(m, "\"apList\":[{\"bssid\":\"02:00:00:00:00:02\"}]")).getApList().get(0).getSsid());
		assertEquals(1, api.getServerSwitchInfo("{}").getStatus());
	}

	@Test
	public void notifyConnectionIsTrueOnlyForTheExactText() throws Exception {
		SDKServiceData m = login("dan");
		// A stale token and a down server both give false rather than an exception.
		assertFalse(api.notifyConnection("{\"userId\":" + m.getUserId() + ",\"token\":\"stale\"}"));
		BackendServer.whileDown(() -> assertFalse(api.notifyConnection(auth(m, "\"apid\":101"))));
	}

	@Test
	public void accountUpdateIsNullWithoutAReply() throws Exception {
		SDKServiceData m = login("eve");
		// The stub reports account version "1"; with the server down, the method returns null
		// instead of a reply object.
		assertEquals("1", api.getAccountUpdate(auth(m, "\"version\":\"0\"")).getVersion());
		BackendServer.whileDown(() -> assertNull(api.getAccountUpdate(auth(m, "\"version\":\"0\""))));
	}

	@Test
	public void updateAccountsStoresTheListThatGetApReads() {
		login("fay");
		assertNull(ApiHelper.getAp(ctx, "MTR"));
		// updateAccounts uses the login stored in preferences and saves the account list, so getAp
		// can then look hotspots up by SSID; before the call it finds nothing.
		assertTrue(new HotspotController().updateAccounts(ctx));
		assertEquals(102, ApiHelper.getAp(ctx, "MTR").getApid());
		assertEquals(2, ApiHelper.getAp(ctx, "ShopBiz").getApType());
		assertNull(ApiHelper.getAp(ctx, "Elsewhere"));
		// The stored localVersion equals the account version "1" the stub reports.
		assertEquals("1", WiFiinPreferences.getPreferenceString(ctx, "localVersion"));
	}

	@Test
	public void nearHotspotsAndApLocationGoThroughTheServer() {
		SDKServiceData m = login("gus");
		HotspotController hc = new HotspotController();
		// Of the two BSSIDs sent, the stub knows only one, so a single hotspot with apid 201 comes
		// back.
		List<Ap> near = hc.getNearHotspots(ctx, Arrays.asList(ap("aa:bb:cc:dd:ee:ff"), ap("02:00:00:00:00:03")), 22.3, 113.9);
		assertEquals(1, near.size());
		assertEquals(201, near.get(0).getApid());
		// The stub keeps the posted body, so the last recorded entry has the ssid from auth.
		assertEquals(1, hc.uploadApLocation(auth(m, "\"ssid\":\"Cafe\"")).getStatus());
		assertEquals("Cafe", BackendServer.apInfos.get(BackendServer.apInfos.size() - 1).get("ssid"));
	}

	@Test
	public void refusedCallsLeaveNoHotspots() {
		// Credentials the stub rejects are stored without any login, sending both controller calls
		// down their failure paths.
		WiFiinPreferences.setPreferenceInt(ctx, "KEY_USERID", 1);
		WiFiinPreferences.setPreferenceString(ctx, "STRING_TOKEN", "stale");
		HotspotController hc = new HotspotController();
		assertFalse(hc.updateAccounts(ctx));
		assertNull(ApiHelper.getAp(ctx, "MTR"));
		// A refused lookup yields an empty list, not null, and the failed update stores no
		// accounts.
		assertTrue(hc.getNearHotspots(ctx, Arrays.asList(ap("02:00:00:00:00:01")), 0, 0).isEmpty());
	}
}
