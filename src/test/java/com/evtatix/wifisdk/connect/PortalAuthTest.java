/*
 * Tests each portal authenticator and the portal helpers against the PortalServer stub, with the
 * device put on one Wi-Fi network before every test. check runs a fresh authenticator three times,
 * changing only which portal, if any, sits in front of the web, and reads the single result code
 * each time. The remaining tests cover logout and the HTML form, redirect, URL and cookie helpers.
 */
package com.evtatix.wifisdk.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.evtatix.wifisdk.connect.amwifigo.WiFiGoPortalAuth;
import com.evtatix.wifisdk.connect.hkyouyicheng.YouyichengAuth;
import com.evtatix.wifisdk.connect.hongkong.HongKongAirportAuth;
import com.evtatix.wifisdk.connect.hongkong.MtrAuth;
import com.evtatix.wifisdk.connect.operate.HtmlForm;
import com.evtatix.wifisdk.sdknet.HttpRequester;
import com.evtatix.wifisdk.stub.PortalServer;

import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PortalAuthTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		PortalServer.start();
		Host.wifi(context, "Festival", "02:00:00:00:00:09");
	}

	private int code(PortalAuth auth) {
		// authenticate returns a map keyed by result code; taking the first key assumes a single
		// entry. The third argument is passed as null.
		return auth.authenticate(context, "Festival", null).keySet().iterator().next();
	}

	// on the open web 1005 at once; behind its portal it logs in; behind another portal its failure code
	private void check(Supplier<PortalAuth> auth, String portal, String other, int failure) {
		PortalServer.behind(null);
		assertEquals(1005, code(auth.get()));
		PortalServer.behind(portal);
		assertEquals(1005, code(auth.get()));
		PortalServer.behind(other);
		// Against a different portal, each authenticator returns its own code: 2021, 2022, 2024 or
		// 2039 in the tests below.
		assertEquals(failure, code(auth.get()));
	}

	@Test
	public void wiFiGo() {
		check(WiFiGoPortalAuth::new, "wifigo", "youyicheng", 2021);
	}

	@Test
	public void youyicheng() {
		check(YouyichengAuth::new, "youyicheng", "mtr", 2022);
	}

	@Test
	public void airport() {
		check(HongKongAirportAuth::new, "airport", "youyicheng", 2024);
	}

	@Test
	public void mtr() {
		check(MtrAuth::new, "mtr", "airport", 2039);
	}

	@Test
	public void wiFiGoLogout() {
		PortalServer.behind("wifigo");
		WiFiGoPortalAuth auth = new WiFiGoPortalAuth();
		assertEquals(1005, code(auth));
		// Logout after a login gives 1006, and checkNetworkAccess then reads 0; with no portal in
		// front, logout returns 2052 instead.
		assertEquals(1006, auth.logout(context));
		assertEquals(0, new HttpRequester().checkNetworkAccess());
		PortalServer.behind(null);
		assertEquals(2052, auth.logout(context));
	}

	@Test
	public void portalUtilsAndHttpClient() {
		HtmlForm form = PortalUtils.parseForm("<form name=f action=go><input name=x value=1><input name=y></form>", "f");
		assertEquals("go", form.getAction());
		// An input without a value maps to an empty string, and the expected text needs the fields
		// in document order.
		assertEquals("{x=1, y=}", form.getFields().toString());
		// When no form matches, the result is still a form with no fields rather than null.
		assertTrue(PortalUtils.parseForm("<p>", "f").getFields().isEmpty());
		// A relative refresh target resolves against the page's directory, so b?q on /p/a becomes
		// /p/b?q. A script location.href is taken as is, and a page with neither gives null.
		assertEquals("http://h/p/b?q", PortalUtils.extractRedirectUrl("http://h/p/a", "<meta http-equiv=refresh content='0; url=b?q'>"));
		assertEquals("http://o/", PortalUtils.extractRedirectUrl("http://h/", "<script>location.href=\"http://o/\";</script>"));
		assertNull(PortalUtils.extractRedirectUrl("http://h/", "<p>"));
		// A root-relative path replaces the whole base path, while an absolute URL is returned
		// unchanged.
		assertEquals("http://h/b", PortalUtils.resolveUrl("/b", "http://h/a/c"));
		assertEquals("http://o/b", PortalUtils.resolveUrl("http://o/b", "http://h/a"));
		// the portal sets its session cookie and redirects; the form comes only with that cookie
		PortalServer.behind("mtr");
		HttpClient client = new HttpClient();
		// After get returns, currentUrl holds the page the client ended on and cookie holds the
		// session value the stub set.
		assertTrue(client.get("http://www.baidu.com", null, true, 0).contains("OnlineSubscriptionForm"));
		assertEquals("http://portal.mtr.example/subscribe", client.currentUrl);
		assertTrue(client.cookie.startsWith("MTRSESS="));
	}
}
