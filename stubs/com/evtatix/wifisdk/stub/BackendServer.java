/*
 * Stand-in for the Wi-Fi SDK's backend server: the endpoints whose URLs jni.JNI gives (plain HTTP on
 * 127.0.0.1, an ephemeral port published as the system property "wifisdk.backend") and the fixed
 * https hosts events.sdk.example and authinfo.sdk.example (TLS on 127.0.0.1:443 with the JVM's
 * default SSLContext, i.e. the keystore keytool makes at build time). Bodies and replies use
 * ApiHelper's wire encoding: Base64 of UTF-8 text, gzip first when the URL carries "?gzip".
 */
package com.evtatix.wifisdk.stub;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.SSLContext;

public class BackendServer {
	/** The version of the hotspot list (list and accountUpdate answer it). */
	public static final String VERSION = "1";
	/** The hotspots the server holds. */
	public static final List<Map<String, Object>> HOTSPOTS = List.of(
			Map.of("ssid", "HKAirport", "bssid", "02:00:00:00:00:01", "apid", 101, "apType", 1, "latitude", 22.308, "longitude", 113.918),
			Map.of("ssid", "MTR", "bssid", "02:00:00:00:00:02", "apid", 102, "apType", 1),
			Map.of("ssid", "ShopBiz", "bssid", "02:00:00:00:00:03", "apid", 201, "apType", 2));

	/** Stored records: uploaded events, AP infos and shared Wi-Fi lists (whole requests). */
	public static final List<Map<String, Object>> events = new CopyOnWriteArrayList<>();
	public static final List<Map<String, Object>> apInfos = new CopyOnWriteArrayList<>();
	public static final List<Map<String, Object>> shared = new CopyOnWriteArrayList<>();
	/** partnerUserId -> userId, token -> userId (every token issued stays valid), userId -> apid of its recorded connection. */
	static final Map<String, Integer> members = new HashMap<>();
	static final Map<String, Integer> tokens = new HashMap<>();
	public static final Map<Integer, String> connections = new HashMap<>();

	private static final Gson GSON = new Gson();
	private static final Type MAP = new TypeToken<Map<String, Object>>() {}.getType();
	private static final String NOTIFIED = "\"status\":1";
	private static HttpServer http;
	private static HttpsServer https;

	/** Starts both servers once; later calls do nothing while they run. */
	public static synchronized void start() throws Exception {
		if (http != null) {
			return;
		}
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
		for (HttpServer s : new HttpServer[]{http, https}) {
			s.createContext("/", BackendServer::handle);
			s.start();
		}
		System.setProperty("wifisdk.backend", "http://127.0.0.1:" + http.getAddress().getPort());
	}

	/** Takes both servers down (the next start() brings them up again). */
	public static synchronized void stop() {
		if (http != null) {
			http.stop(0);
			https.stop(0);
			http = null;
		}
	}

	/** Runs check while both servers are down, then brings them up again. */
	public static void whileDown(Runnable check) throws Exception {
		stop();
		try {
			check.run();
		} finally {
			start();
		}
	}

	private static void handle(HttpExchange ex) throws IOException {
		boolean zip = String.valueOf(ex.getRequestURI()).contains("?gzip");
		String reply;
		try {
			String body = decode(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), zip);
			Map<String, Object> q = GSON.fromJson(body, MAP);
			Object answer = answer(ex.getRequestURI().getPath(), q == null ? new HashMap<>() : q);
			reply = answer instanceof String ? (String) answer : GSON.toJson(answer);
		} catch (Exception e) {
			reply = GSON.toJson(fail(0, e.toString()));
		}
		byte[] out = encode(reply, zip).getBytes(StandardCharsets.UTF_8);
		ex.sendResponseHeaders(200, out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out);
		}
	}

	@SuppressWarnings("unchecked")
	private static synchronized Object answer(String path, Map<String, Object> q) {
		String name = path.substring(path.lastIndexOf('/') + 1);
		if (name.equals("login.do")) {
			String id = str(q.get("partnerUserId")), key = str(q.get("partnerKey"));
			if (id.isEmpty() || key.isEmpty()) {
				return fail(0, "partnerUserId and partnerKey are required");
			}
			Integer userId = members.get(id);
			if (userId == null) {
				userId = members.size() + 1;
				members.put(id, userId);
			}
			String token = UUID.randomUUID().toString();
			tokens.put(token, userId);
			return Map.of("status", 1, "userId", userId, "token", token);
		}
		if (name.equals("authModuleConfig.do")) {
			return Map.of("status", 1);
		}
		int userId = q.get("userId") instanceof Number ? ((Number) q.get("userId")).intValue() : 0;
		if (!Integer.valueOf(userId).equals(tokens.get(str(q.get("token"))))) {
			return fail(2, "unknown user or wrong token");
		}
		String apid = str(q.get("apid"));
		switch (name) {
			case "account.do":
				List<Map<String, Object>> accounts = new ArrayList<>();
				for (Map<String, Object> h : HOTSPOTS) {
					if (str(h.get("apid")).equals(apid)) {
						accounts.add(Map.of("account", h.get("ssid") + "-" + userId, "password", str(q.get("token")).substring(0, 8)));
					}
				}
				return Map.of("status", 1, "accounts", accounts);
			case "notifyConnection.do":
				connections.put(userId, apid);
				return NOTIFIED;
			case "heart.do":
				return connections.containsKey(userId) ? Map.of("status", 1) : fail(3, "no connection");
			case "offline.do":
				return connections.remove(userId) != null ? Map.of("status", 1) : fail(3, "no connection");
			case "uploadApInfo.do":
				apInfos.add(q);
				return Map.of("status", 1);
			case "share.do":
				shared.add(q);
				return Map.of("status", 1);
			case "list.do":
				return Map.of("status", 1, "version", VERSION, "apList", HOTSPOTS);
			case "nearHot.do":
				List<Map<String, Object>> near = new ArrayList<>();
				for (Map<String, Object> h : HOTSPOTS) {
					for (Object given : (List<?>) q.getOrDefault("apList", List.of())) {
						if (bssid(h).equals(bssid((Map<?, ?>) given)) && !near.contains(h)) {
							near.add(h);
						}
					}
				}
				return Map.of("status", 1, "apList", near);
			case "accountUpdate.do":
				return Map.of("status", 1, "version", VERSION);
			case "event.do":
				for (Object e : (List<?>) q.getOrDefault("event", List.of())) {
					events.add((Map<String, Object>) e);
				}
				return Map.of("status", 1);
			default:
				return fail(0, "unknown path " + path);
		}
	}

	private static Map<String, Object> fail(int status, String msg) {
		return Map.of("status", status, "msg", msg);
	}

	/** A JSON value as text: numbers without a fraction (Gson reads them as double), null as "". */
	private static String str(Object o) {
		return o == null ? "" : o instanceof Number ? String.valueOf(((Number) o).longValue()) : o.toString();
	}

	private static String bssid(Map<?, ?> ap) {
		return str(ap.get("bssid")).replace(":", "").toLowerCase().trim();
	}

	private static String encode(String text, boolean zip) throws IOException {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		if (zip) {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			try (GZIPOutputStream gz = new GZIPOutputStream(bos)) {
				gz.write(bytes);
			}
			bytes = bos.toByteArray();
		}
		return Base64.getEncoder().encodeToString(bytes);
	}

	private static String decode(String text, boolean zip) throws IOException {
		byte[] bytes = Base64.getMimeDecoder().decode(text);
		if (zip) {
			bytes = new GZIPInputStream(new ByteArrayInputStream(bytes)).readAllBytes();
		}
		return new String(bytes, StandardCharsets.UTF_8);
	}
}
