/*
 * One portal login method: ConnectManager sorts implementations by priority then weight,
 * authenticates with server accounts, and logs out the winner.
 */
package com.evtatix.wifisdk.connect;

import android.content.Context;

import com.evtatix.wifisdk.sdkEntity.ClientAccount;

import java.util.List;
import java.util.Map;

/**
 * 一种portal的认证方式，结果中1005表示连接成功，其他为错误码和说明
 */
public interface PortalAuth {

	int getPriority();

	int getWeight(Context context);

	Map<Integer, String> authenticate(Context context, String ssid,
			List<ClientAccount> clientAccounts);

	/**
	 * 没有下线步骤的portal：1006，无需下线
	 */
	default int logout(Context context) {
		return 1006;
	}
}
