/*
 * Checks HttpRequester against PortalServer: behind the youyicheng portal, httpGet follows the 302
 * from the outside host to the portal's script page, and checkNetworkAccess gives 0; on the open
 * web it gives 1.
 */
package com.evtatix.wifisdk.sdknet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evtatix.wifisdk.stub.PortalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpRequesterTest {

	@Test
	public void httpGetFollowsRedirectAndChecksAccess() throws Exception {
		PortalServer.start();
		HttpRequester requester = new HttpRequester();
		// the portal answers the outside name with a 302 to its page
		PortalServer.behind("youyicheng");
		assertTrue(requester.httpGet("http://www.baidu.com").contains("portal.html?sip="));
		assertEquals(0, requester.checkNetworkAccess());
		PortalServer.behind(null);
		assertEquals(1, requester.checkNetworkAccess());
	}
}
