/*
 * Plays the host app in connection tests. One object implements all three SDK callback interfaces
 * and, being a CopyOnWriteArrayList, records each callback as a string that the test thread can
 * poll while other threads append. await runs the main looper until an expected entry shows up.
 * wifi fakes the device's current Wi-Fi connection through Robolectric shadows.
 */
package com.evtatix.wifisdk.connect;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.evtatix.wifisdk.entity.Ap;
import com.evtatix.wifisdk.sdk.GetNearHotCallBack;
import com.evtatix.wifisdk.sdk.IWifiinMemberBindCallback;
import com.evtatix.wifisdk.sdk.IWifiinWifiCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

/** The host app's side of the SDK: records and prints each callback it gets. */
class Host extends CopyOnWriteArrayList<String> implements IWifiinWifiCallback, IWifiinMemberBindCallback, GetNearHotCallBack {
	private void got(String call, Object detail) {
		// Only the call text is recorded, codes included, for example "onFail 5"; the detail is
		// printed and then dropped, and an empty detail prints the name alone.
		System.out.println(call + ("".equals(detail) ? "" : ": " + detail));
		add(call);
	}

	public void onConnectProgress(int code, String msg) { got("onConnectProgress " + code, msg); }
	public void onConnectSuccess() { got("onConnectSuccess", ""); }
	public void onConnectError(int code, String msg) { got("onConnectError " + code, msg); }
	public void onDisconnectSuccess() { got("onDisconnectSuccess", ""); }
	public void onDisconnectError(String msg) { got("onDisconnectError", msg); }
	public void onSuccess() { got("onSuccess", ""); }
	public void onFail(int code, String msg) { got("onFail " + code, msg); }
	/**
	 * The entry carries the list size, so a test awaits for example "getNearHotSuccess 1".
	 */
	public void getNearHotSuccess(List<Ap> aps) { got("getNearHotSuccess " + aps.size(), aps); }
	public void getNearHotError(int code, String msg) { got("getNearHotError " + code, msg); }

	void await(String call) {
		// Matches a whole entry, so the text must include any code, such as "onConnectProgress 3".
		await(() -> contains(call));
	}

	/** Runs the main looper until done holds (at most 20 s). */
	static void await(BooleanSupplier done) {
		// Each turn runs the queued main-looper tasks and then sleeps 50 ms, for up to 400 turns.
		// done is checked before each turn, so a condition that already holds costs no wait.
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				// An interrupt ends the wait early; the final idle and the assertion still run.
				break;
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
		// Fails the test with an AssertionError if done is still false after the last idle.
		assertTrue(done.getAsBoolean());
	}

	/** Puts the device on the Wi-Fi network ssid. */
	static void wifi(Context ctx, String ssid, String bssid) {
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setSSID(ssid);
		shadowOf(info).setBSSID(bssid);
		shadowOf((WifiManager) ctx.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
		// The active network is also marked as a connected Wi-Fi, so connectivity checks agree
		// with WifiManager.
		shadowOf((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
	}
}
