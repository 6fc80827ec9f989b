/*
 * Stands in for the hotspots' captive portals (WiFiGo with its Aruba login, Youyicheng with its
 * login host on port 9997, the airport's and the MTR's) and for the outside web the portal logins
 * and HttpRequester.checkNetworkAccess reach (www.baidu.com, www.bing.com, www.google.com.hk).
 * One server on 127.0.0.1:80 and :9997 answers by Host; the test JVM maps the names to 127.0.0.1
 * (src/test/hosts). While the device is behind a portal and not logged in, the outside names answer
 * with that portal's interception; a correct login post opens them; a portal's own hosts answer only
 * while the device is behind it.
 */
package com.evtatix.wifisdk.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PortalServer {
	private static final Map<String, String> HOSTS = Map.of("login.wifi.gov.mo", "wifigo",
			"securelogin.arubanetworks.com", "wifigo", "portal.youyicheng.example", "youyicheng",
			"portal.airport.example", "airport", "portal.mtr.example", "mtr");
	private static HttpServer web, login;
	private static volatile String portal; // the portal the device is behind, null: the open web
	private static volatile boolean online;
	private static volatile String session; // the portal page's session cookie / form token

	public static synchronized void start() throws IOException {
		if (web != null) {
			return;
		}
		web = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		login = HttpServer.create(new InetSocketAddress("127.0.0.1", 9997), 0);
		for (HttpServer server : new HttpServer[] {web, login}) {
			server.createContext("/", PortalServer::handle);
			server.start();
		}
	}

	/** Puts the device behind a portal ("wifigo", "youyicheng", "airport", "mtr"), not logged in; null: the open web. */
	public static void behind(String name) {
		portal = name;
		online = false;
		session = UUID.randomUUID().toString();
	}

	private static void handle(HttpExchange ex) throws IOException {
		String host = ex.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
		String path = ex.getRequestURI().getPath();
		String cookie = ex.getRequestHeaders().getFirst("Cookie");
		boolean hasSession = cookie != null && cookie.contains("MTRSESS=" + session);
		Map<String, String> form = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		String p = portal;
		if (host.startsWith("www.") && (p == null || online)) {
			reply(ex, 200, host.equals("www.baidu.com") ? "<title>百度一下</title><a href=\"http://news.baidu.com\">新闻</a>"
					: host.equals("www.bing.com") ? "<title>Bing</title><a href=\"https://cn.bing.com\">cn.bing.com</a>"
					: "<a href=\"http://news.google.com.hk\">News</a><a href=\"http://maps.google.com\">Maps</a>");
		} else if (host.startsWith("www.")) { // the portal intercepts the outside web
			if (p.equals("wifigo")) {
				reply(ex, 200, "<meta http-equiv=\"refresh\" content=\"0; url=http://login.wifi.gov.mo/index.php?orig=" + host + "\">");
			} else if (p.equals("airport")) {
				reply(ex, 200, "<META http-equiv=\"refresh\" content=\"1; URL=http://portal.airport.example/login.html?switch_url="
						+ "http://portal.airport.example/login.html&ap_mac=02:00:00:00:00:01&wlan=HKAirport\">");
			} else {
				redirect(ex, p.equals("mtr") ? "http://portal.mtr.example/start" : "http://portal.youyicheng.example/");
			}
		} else if (p == null || !p.equals(HOSTS.get(host))) {
			reply(ex, 404, "Not Found");
		} else if (p.equals("wifigo")) {
			switch (path) {
			case "/index.php": reply(ex, 200, "<form><input type=\"hidden\" name=\"orig\" value=\"http://www.baidu.com/\">"
					+ "<input type=\"hidden\" name=\"next\" value=\"/en/login.php\"></form>"); break;
			case "/en/login.php": reply(ex, 200, "<form action=\"http://securelogin.arubanetworks.com/cgi-bin/login\" method=\"post\">"
					+ "<input name=\"user\"><input name=\"password\" type=\"password\"></form>"); break;
			case "/cgi-bin/login":
				online = "PORTAL_USER".equals(form.get("user")) && "PORTAL_PASSWORD".equals(form.get("password"));
				reply(ex, online ? 200 : 403, "<meta http-equiv=\"refresh\" content=\"0; url=http://login.wifi.gov.mo/en/welcome.php\">"); break;
			case "/logout.php":
				online = false;
				reply(ex, 200, "<input type=\"hidden\" name=\"next\" value=\"/en/logout_success.php\">"); break;
			default: reply(ex, 200, path.equals("/en/welcome.php") ? "Welcome" : "Logged out");
			}
		} else if (p.equals("youyicheng")) {
			switch (path) {
			case "/": reply(ex, 200, "<script>window.location.href=\"portal.html?sip=portal.youyicheng.example&uip=127.0.0.1&url=http://www.google.com.hk/\";</script>"); break;
			case "/portal.html": reply(ex, 200, "<form name=\"login_form\" action=\"login\" method=\"post\"><input type=\"hidden\" name=\"url\" value=\"\">"
					+ "<input type=\"hidden\" name=\"ip\" value=\"\"><input type=\"hidden\" name=\"token\" value=\"" + session + "\"></form>"); break;
			case "/login":
				online = session.equals(form.get("token")) && "127.0.0.1".equals(form.get("ip")) && "http://www.google.com.hk/".equals(form.get("url"));
				reply(ex, online ? 200 : 403, "<script>setTimeout(function(){window.location.href=\"/wait?step=2\";},1000);</script>"); break;
			case "/wait": reply(ex, 200, "<script>setTimeout(function(){window.location.href=\" http://portal.youyicheng.example/success.html \";},3000);</script>"); break;
			default: reply(ex, 200, "You are online");
			}
		} else if (p.equals("airport")) {
			if (ex.getRequestMethod().equals("POST")) {
				online = "4".equals(form.get("buttonClicked")) && "0".equals(form.get("err_flag"));
				reply(ex, online ? 200 : 403, "Login Successful");
			} else {
				reply(ex, 200, "<form name=\"frmLogin\" method=\"post\" action=\"login.html\"><input type=\"hidden\" name=\"buttonClicked\" value=\"0\">"
						+ "<input type=\"hidden\" name=\"err_flag\" value=\"0\"><input type=\"hidden\" name=\"redirect_url\" value=\"\"></form>");
			}
		} else if (path.equals("/start")) { // mtr
			ex.getResponseHeaders().add("Set-Cookie", "MTRSESS=" + session + "; Path=/");
			redirect(ex, "/subscribe");
		} else if (path.equals("/subscribe")) {
			reply(ex, 200, hasSession ? "<form name=\"OnlineSubscriptionForm\" method=\"post\" action=\"subscribe.do\">"
					+ "<input type=\"checkbox\" name=\"so_agree\"><input type=\"hidden\" name=\"so_step\" value=\"40\"></form>" : "Session expired");
		} else if (path.equals("/subscribe.do")) {
			online = hasSession && "40".equals(form.get("so_step")) && "on".equals(form.get("so_agree"));
			reply(ex, online ? 200 : 403, "Connected");
		} else {
			reply(ex, 404, "Not Found");
		}
	}

	private static Map<String, String> form(String body) {
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : body.split("&")) {
			String[] kv = pair.split("=", 2);
			form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		return form;
	}

	private static void redirect(HttpExchange ex, String location) throws IOException {
		ex.getResponseHeaders().add("Location", location);
		reply(ex, 302, "");
	}

	private static void reply(HttpExchange ex, int status, String html) throws IOException {
		byte[] body = html.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}
}
