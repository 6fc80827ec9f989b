/*
 * Acts as the process-wide entry point that connects to and disconnects from hotspots, checks and
 * performs member binding, and starts background sync jobs. Public calls keep the current hotspot
 * state (ssid, apid, apType, connected, connecting) in fields. Worker tasks and managers receive
 * this instance and report back through notifyConnectError, handleConnectSuccess and the other
 * notify methods, which update that state and forward it to the caller's callback. Boolean flags
 * stop a second copy of each background job from starting while one is marked as running. Callers
 * must obtain the object through getInstance, whose first call runs init.
 */
package com.evtatix.wifisdk.connect;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;

import com.evtatix.wifisdk.common.ApiHelper;
import com.evtatix.wifisdk.common.CellInfoUtils;
import com.evtatix.wifisdk.common.Constants;
import com.evtatix.wifisdk.common.DeviceInfo;
import com.evtatix.wifisdk.common.JsonUtils;
import com.evtatix.wifisdk.common.TaskManager;
import com.evtatix.wifisdk.controller.HotspotController;
import com.evtatix.wifisdk.entity.Ap;
import com.evtatix.wifisdk.sdk.GetNearHotCallBack;
import com.evtatix.wifisdk.sdk.IWifiinMemberBindCallback;
import com.evtatix.wifisdk.sdk.IWifiinWifiCallback;
import com.evtatix.wifisdk.sdk.SdkInterface;
import com.evtatix.wifisdk.sdkEntity.Address;
import com.evtatix.wifisdk.sdkEntity.NeighboringWiFi;
import com.evtatix.wifisdk.tools.Log;
import com.evtatix.wifisdk.tools.WiFiinPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SDK implements SdkInterface {

	/**
	 * Tag passed to every Log call in this class.
	 */
	String logTag = "SDK";
	
	/**
	 * Set from the caller's argument in handleConnectSuccess and cleared by notifyConnectError and
	 * notifyDisconnectSuccess; isConnected returns it.
	 */
	protected boolean connected = false;
	/**
	 * Together with apid and apType, describes the hotspot in use; disConnect chooses its path
	 * from apType (1 through ConnectManager, 2 through ConnectExecutor, anything else reports a
	 * disconnect error).
	 */
	protected String ssid = "";
	protected int apid = 0;
	protected int apType = 0;
	/**
	 * Blocks a second connect while one is in progress; set by connect and beginConnect, and
	 * cleared by notifyConnectError or by the value given to handleConnectSuccess.
	 */
	protected boolean connecting = false;
	/**
	 * Created lazily by getInstance; release sets it back to null, so the next getInstance builds
	 * a new SDK and runs init again.
	 */
	private static SDK instance = null;
	/**
	 * Fetched from ConnectManager.getInstance on demand in connect and disConnect.
	 */
	private ConnectManager connectManager = null;
	/**
	 * Application context, refreshed by connect and memberBind and cleared by release.
	 */
	Context appContext;
	/**
	 * The callback from the most recent connect or beginConnect call; every notify method checks
	 * it for null before use.
	 */
	IWifiinWifiCallback wifiCallback;
	IWifiinMemberBindCallback memberBindCallback = null;
	
	/**
	 * Field initializers run before the constructor body, so this handler exists before init
	 * starts any task.
	 */
	Handler handler = new MainHandler(this);
	// 附近可用wifi
	boolean nearHotRequesting = false;
	// 回传热点信息
	boolean apInfoUploading = false;
	//上传本地热点
	boolean localAccountUpdating = false;
	
	/**
	 * This class only ever sets this flag, so retryHeartbeat starts at most one RetryConnectTask
	 * while it stays true.
	 */
	boolean retryStarted = false;
	boolean neighboringUploading = false;

	// 私有构造函数
	private SDK(Context context) {
		// The constructor runs inside getInstance's synchronized block, so init runs only for the
		// caller that creates the instance.
		this.init(context);
	}

	/**
	 * Initialization SDK.
	 * 
	 * @param context
	 *            application context
	 */
	private void init(Context context) {
		// Keeps the application-wide context rather than the caller's context, because the
		// singleton outlives the caller.
		appContext = context.getApplicationContext();

		//用包名填充copy数据库的路径和发送广播的地址
		String packageName = context.getPackageName();
		// Each format fills the package name into the shared static template and overwrites the
		// stored value.
		Constants.copyDbPath = String.format(Constants.copyDbPath, packageName);
		Constants.broadcastAddress = String.format(Constants.broadcastAddress, packageName);
		Log.i(logTag, "copy数据库的地址是："+Constants.copyDbPath);
		Log.i(logTag, "要传递的广播地址是："+Constants.broadcastAddress);
		
		//如果已经绑定过 则上传本地热点
		boolean isBind = isBind(context, WiFiinPreferences.getPreferenceString(context, "sdkpartneruserid"));
		// isBind itself already calls updateLocalAccount when binding succeeds, so the call below
		// normally finds localAccountUpdating set and only logs.
		if(isBind){
			updateLocalAccount(context);
		}
		// 保存应用版本号
		try {
			PackageManager manager = context.getPackageManager();
			
			if (manager != null) {
				// The NameNotFoundException is swallowed, so on failure appVersionName is simply
				// not stored.
				PackageInfo info = manager.getPackageInfo(packageName, 0);
				if (info != null) {
					Log.i(logTag, "versionName=" + info.versionName);
					
					WiFiinPreferences.setPreferenceString(context, "appVersionName", info.versionName);
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
		}
	}

	/** 上传每个热点的基站信息 */
	private void uploadCellInfo(Context context, int type) {
		// A null context skips the upload silently.
		if (context!=null) {
			int cellid = CellInfoUtils.getCellId(context);
			String cellInfo = CellInfoUtils.getCellInfo(context);
			
			// The thread starts only with a positive cell id and a cell info string longer than
			// five characters; a cell id of 0 or the info "{}" skips it.
			if (cellid > 0 && cellInfo != null && cellInfo.length() > 5) {
				Thread t = new Thread(new CellUploadTask(this, context,
						cellid, cellInfo, type));
				t.start();
			}
		}
	}
	
	/**
	 * 尝试心跳失败后的重试，仅在当前连接的是wifiin支持的热点时开启一次
	 * @param context
	 * @param time 重试参数，大于60时不再重试
	 */
	final void retryHeartbeat(Context context, int time){
		// The retry count passed in bounds the retries: 60 still proceeds and 61 returns at once.
		if (time > 60) {
			return;
		}
		
		String currentSSID = getCurrentNetworkName(context);
		// 是wifiin的热点，可以尝试重试
		if (apType == 1 && currentSSID.equals(ssid)) {
			Log.i(logTag, "是wifiin支持的热点可以开始重试");

			if (retryStarted) {
				Log.i(logTag, "已经开启了重试，请返回");
			} else {
				Log.i(logTag, "首次心跳失败，可以开启重试");
				retryStarted = true;
				// 尝试重试
				Thread t = new Thread(new RetryConnectTask(this, context, time));
				t.start();
			}
		}
	}
	
	/*
	 * 启动热点信息上报线程，只启动一次
	 */
	final void refreshApInfo(final Context context) {
		// PeriodicEventReportTask clears apInfoUploading when it ends.
		if (!apInfoUploading) {
			apInfoUploading = true;
			Thread t = new Thread(new PeriodicEventReportTask(this, context));
			t.start();
		}
	}
	
	/** 同步热点数据库信息 */
	final void updateLocalAccount(Context context) {
		// The flag is set before the thread starts; on a null context it is reset at once so a
		// later call can try again.
		if (!localAccountUpdating) {
			localAccountUpdating = true;
			
			if(context!=null){
				//同步本地热点信息
				Thread thread = new Thread(new LocalAccountTask(this, context));
				thread.start();
			}else{
				localAccountUpdating = false;
				Log.i(logTag, "context 为空");
			}
		} else {
			Log.i(logTag, "Is being updated local account,please back!");
		}
	}
	
	/** 校验绑定结果 */
	private void refreshBindState(Context context){
		// No flag guards this call, so every call starts another thread; the same holds for
		// refreshWifiState and syncAccount.
		Thread thread = new Thread(new BindStateTask(this, context));
		thread.start();
	}
	
	/** 刷新Wifi状态 */
	private void refreshWifiState(Context context){
		Thread thread = new Thread(new WifiStateTask(this, context));
		thread.start();
	}
	
	/** 帐户信息同步 */
	private void syncAccount(Context context){
		Thread thread = new Thread(new AccountSyncTask(this, context));
		thread.start();
	}
	
	/** 判断Wifi是否已开启 */
	private boolean isWifiEnabled(Context context){
		// Returns false for a null context and for any state other than WIFI_STATE_ENABLED, such
		// as WIFI_STATE_ENABLING.
		boolean isEnabled = false;
		
		if (context!=null) {
			WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
			
			if (wifiManager.getWifiState()==WifiManager.WIFI_STATE_ENABLED) {
				isEnabled = true;
			}
		}else{
			Log.i(logTag, "context 为空了");
		}
		return isEnabled;
	}
	

	/**
	 * Gets a singleton instance.
	 * 
	 * @param context
	 *            application context
	 * @return SDK instance
	 */
	public static SDK getInstance(Context context) {
		// Only the first caller's context is used to build the instance; the context passed on
		// later calls is ignored here.
		if (instance == null) {
			synchronized (SDK.class) {
				if (instance == null) {
					instance = new SDK(context);
				}
			}
		}

		return instance;
	}

	/**
	 * Returns the unquoted SSID on WiFi, the type name on mobile data, and otherwise the
	 * four-character string "null" instead of a null reference, so callers can call equals on the
	 * result.
	 */
	final String getCurrentNetworkName(Context context) {
		if (context!=null) {
			ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connectivity != null) {
				NetworkInfo netinfo = connectivity.getActiveNetworkInfo();
				if (netinfo != null) {
					if (netinfo.getType() == ConnectivityManager.TYPE_WIFI) {
						WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
						WifiInfo wifiinfo = wifiManager.getConnectionInfo();
						// Android wraps SSIDs in double quotes; removing them makes the value
						// comparable with the ssid field.
						return wifiinfo.getSSID().replace("\"", "");
					} else if (netinfo.getType() == ConnectivityManager.TYPE_MOBILE) {
						return netinfo.getTypeName();
					}
				}
			}
		}
		return "null";
	}

	/**
	 * 上传附近可用的热点信息,24小时仅上传一次
	 */
	private void uploadNeighboringWifi(Context context) {
		if (!neighboringUploading) {
			neighboringUploading = true;
			long lastUpLoadTime = WiFiinPreferences.getPreferenceLong(context,
					"neighboringUploadTime", 0L);
			// The window is 24*60*60*1000 = 86,400,000 ms; after an upload at time T, calls are
			// skipped until the clock passes T + 86,400,000, and the flag is cleared on each skip.
			if (lastUpLoadTime + 24 * 60 * 60 * 1000 < System.currentTimeMillis()) {
				Thread thread = new Thread(new NeighboringUploadTask(this, context));
				thread.start();
			}else{
				neighboringUploading = false;
			}
		}
	}
	
	protected void notifyDisconnectError() {
		if (wifiCallback != null) {
			Log.i(logTag, "通知下线失败");
			wifiCallback.onDisconnectError("下线失败");
		}
	}
	
	protected void notifyConnectProgress(int code, String msg) {
		if (wifiCallback != null) {
			wifiCallback.onConnectProgress(code, msg);
		}
	}
	
	protected void notifyConnectError(Context context, int code, String msg) {
		//当前链接还是没有连上的，所以后面的逻辑在错误的时候应该阻止下去
		ssid = "";
		apid = 0;
		apType = 0;
		connected = false;
		connecting = false;
		
		if (wifiCallback != null) {
			Log.i(logTag, "code=" + code + "  msg=" + msg);
			wifiCallback.onConnectError(code, msg);
		}
		
		// Start time used only to log how long uploadEvent takes.
		long deeptime = System.currentTimeMillis();
		Map<String, Object> data = new HashMap<String, Object>();

		data.put("code", String.valueOf(code));
		data.put("msg", msg);
		
		ApiHelper.uploadEvent(context, "authResultCode", data, DeviceInfo.getDeviceInfo());
		Log.i(logTag, "保存事件耗时：" + (System.currentTimeMillis() - deeptime));
	}
	
	protected void handleConnectSuccess(Context context, String curSSID, int curApid, int curApType, boolean curConnected, boolean curConnecting) {
		// Copies the state chosen by the caller, including whether connecting stays true.
		this.ssid = curSSID;
		this.apid = curApid;
		this.apType = curApType;
		this.connected = curConnected;
		this.connecting = curConnecting;
		
		//上传基站信息
		uploadCellInfo(context, 0);

		// Restarts the scheduled tasks that connect or beginConnect stopped.
		TaskManager.getInstance().startAll();
		if (wifiCallback != null) {
			// Progress code 1005 is reported before onConnectSuccess.
			wifiCallback.onConnectProgress(1005, "链接成功");
			wifiCallback.onConnectSuccess();
			Log.i(logTag, "向外通知连接成功");
		}
	}
	
	protected void notifyDisconnectSuccess() {
		// Timers stop before the state is cleared.
		TaskManager.getInstance().stopAll();
		
	    this.ssid = "";
	    this.apid = 0;
	    this.apType = 0;
	    this.connected = false;

		if (wifiCallback != null) {
			Log.i(logTag, "通知下线成功");
			wifiCallback.onDisconnectSuccess();
		}
	}
	
	@Override
	public void connect(Context context, String userId, String ssid,
			String partnerId, String psk, String shopName,
			IWifiinWifiCallback wifiCallback) {
		appContext = context.getApplicationContext();
		Log.i(logTag, "Get parameter：" + ssid + "--" + shopName + "--" + partnerId);
		Log.i(logTag, "2.6.4");
		
		// The new callback replaces the old one before the duplicate check, so notifications from
		// a connection already running go to the newest callback.
		this.wifiCallback = wifiCallback;
		if (connecting) {
			if (wifiCallback != null) {
				Log.i(logTag, "code=1004  msg=已经在努力连接了，请不要重复点击");
				wifiCallback.onConnectError(1004, "已经在努力连接了，请不要重复点击");
			}
			return;
		} else {
			// The ssid parameter shadows the field; connect does not write the field, and it is
			// set later through handleConnectSuccess.
			connecting = true;
		}
		//上传用户账号信息
		ApiHelper.saveApInfo(context, partnerId, psk, null, shopName, null, null, null, null, 0);
		
		//停掉定时器
		TaskManager.getInstance().stopAll();
		// Timers are stopped before any check, so a connect that fails below also leaves them
		// stopped.
		WiFiinPreferences.setPreferenceLong(context, "KEY_STOPTIME", 1);
		
		boolean result = ApiHelper.isBound(context, WiFiinPreferences.getPreferenceString(context, "sdkpartneruserid"));
		  //必须做一次是否绑定校验
	    if (!result) {
	    	notifyConnectError(context, 2013, "未绑定，请绑定后重试");
	    	return;
		}
	    
		//判断当前ssid是不是支持管理的wifiin热点或者运营商热点，不是直接报错
	    Ap apTmp = ApiHelper.getAp(context, ssid);
	    // Proceeds when no Ap is known for the ssid or when its type is 1; any other known type
	    // ends with error 2001.
	    if (apTmp == null || apTmp.getApType() == 1) {
	    	//尝试计算临时apid
		} else {
			notifyConnectError(context, 2001, "不是WiFiinSDK 支持的运营商热点");
			return;
		}
		
		// 判断Wifi是否可用
		if (!isWifiEnabled(context)) {
			// Each error goes through notifyConnectError, which also clears connecting and the
			// hotspot fields.
			notifyConnectError(context, 2002, "当前wifi不可用");
			return;
		}
		
		Log.i(logTag, "开始连接了吗？");
		
		if (wifiCallback!=null) {
			wifiCallback.onConnectProgress(1002, "正在向运营商请求IP地址...");
		}
		
		//启动刷新timer
		TaskManager.getInstance().schedule("SDKLooker", new ConnectStateListener(this));
		
		connectManager = ConnectManager.getInstance();
		int apid = 0;
		// An Ap with apid 0 or no Ap at all falls back to ApiHelper.getApid(ssid).
		if (apTmp != null && apTmp.getApid() > 0) {
			apid = apTmp.getApid();
		} else {
			apid = ApiHelper.getApid(ssid);
		}
        // Passes the static instance field rather than this.
        connectManager.connect(instance, context, userId, ssid, apid);
	}
	
	@Override
	public void connectBusinessWiFi(Context context, String userId, int businessId, String curSSID, String partnerId,
			String psk, String shopName, IWifiinWifiCallback callback) {
		Log.i(logTag, "2.6.4");
		Log.i(logTag, "curSSID="+curSSID +"  apid="+businessId);
		//上传用户账号信息
		ApiHelper.saveApInfo(context, partnerId, psk, null, shopName, null, null, null, null, 0);
		
		// beginConnect does the duplicate, binding and timer steps; the business connect runs only
		// when it returns true.
		if (beginConnect(context, curSSID, callback)) {
			ConnectExecutor connector = new ConnectExecutor();
			Log.i(logTag, "==========3======");
			connector.connectBusiness(userId, instance, context, curSSID, businessId);
		}
	}
	
	/**
	 *  连接前检查状态和绑定，可以开始连接时返回true
	 */
	private boolean beginConnect(Context context, String curSSID, IWifiinWifiCallback callback) {
		// Unlike connect, this path skips the hotspot type check and the WiFi-enabled check.
		this.wifiCallback = callback;
		
		if (connecting) {
			if (wifiCallback != null) {
				Log.i(logTag, "code=1004  msg=已经在努力连接了，请不要重复点击");
				wifiCallback.onConnectError(1004, "已经在努力连接了，请不要重复点击");
			}
			return false;
		} else {
			connecting = true;
		}
		
		//停掉定时器
		TaskManager.getInstance().stopAll();
		WiFiinPreferences.setPreferenceLong(context, "KEY_STOPTIME", 1);
		
		boolean result = ApiHelper.isBound(context, WiFiinPreferences.getPreferenceString(context, "sdkpartneruserid"));
		  //必须做一次是否绑定校验
	    if (!result) {
	    	notifyConnectError(context, 2013, "未绑定，请绑定后重试");
	    	return false;
		}
	    
		if (wifiCallback!=null) {
			wifiCallback.onConnectProgress(1002, "正在向热点请求ip地址");
		}
	   //启动刷新timer
		TaskManager.getInstance().schedule("SDKLooker", new ConnectStateListener(this));
		
		Log.i(logTag, "开始连接了吗？");
		return true;
	}
	
	@Override
	public void disConnect(Context context) {
		TaskManager.getInstance().stopAll();
		
		// When the in-memory hotspot is empty, for example in a fresh instance, it is restored
		// from the JSON saved under "link_SDK_status", whose keys are ssid, apType and apid.
		if (ssid==null || ssid.length()<=0 || apType<=0) {
			String statusString = WiFiinPreferences.getPreferenceString(context, "link_SDK_status");
			Log.i(logTag, "取到的下线参数是：sdkStatusStr="+statusString);
			if (statusString!=null && statusString.length()>0) {
				Map<String, String> status = JsonUtils.parse(statusString);
				if (status!=null && status.size()>0 && status.containsKey("ssid")) {
					apType = Integer.valueOf(status.get("apType"));
					ssid = status.get("ssid");
					apid = Integer.valueOf(status.get("apid"));
				}
			}
		}
		
		Log.i(logTag, "开始下线");
		// The same apType values as in connect decide the path: 1 uses ConnectManager and 2 uses
		// the business disconnect.
		if (apType == 1) {
			if (this.connectManager == null) {
				this.connectManager = ConnectManager.getInstance();
			}
			
			this.connectManager.disconnect(instance, context, ssid);
		} else if (apType == 2) {
			new ConnectExecutor().disconnectBusiness(instance, context, ssid, apid);
		} else {
			Log.i(logTag, "当前热点不是一个可下线的热点 : apid=" + apid + "   ssid=" + ssid);
			notifyDisconnectError();
		}
	}
	
	@Override
	public String getCurentSSID() {
		return ssid;
	}

	@Override
	public void getNearHotFromServer(Context context, List<Ap> apList,
			double userLatitude, double userLongitude,
			GetNearHotCallBack connectResultCallback) {
		// 正在请求时拒绝重复请求
		if (nearHotRequesting) {
			if (connectResultCallback != null) {
				connectResultCallback.getNearHotError(2038, "正在获取附近可用wifi列表了，请不要重复执行");
			}
			return;
		}
		nearHotRequesting = true;
		// A null callback clears the flag and returns without notifying anyone.
		if (connectResultCallback == null) {
			nearHotRequesting = false;
			return;
		}
		
	    boolean result = ApiHelper.isBound(context, WiFiinPreferences.getPreferenceString(context, "sdkpartneruserid"));
	    //必须做一次是否绑定校验
	    if (result) {
	    	// A null or empty apList is rejected with 2035 before any thread starts.
	    	if (apList == null || apList.size()<=0) {
				connectResultCallback.getNearHotError(2035, "传进来的aplist为空");
				nearHotRequesting = false;
		    }else{
		    	Thread t = new Thread(new NearHotSearchTask(this, context, apList, userLatitude, userLongitude, connectResultCallback));
		    	t.start();
		    }
		}else{
			connectResultCallback.getNearHotError(2013, "未绑定，请绑定后重试");
			nearHotRequesting = false;
		}
	}

	/**
	 * 获取附近所有的热点信息
	 */
	public List<NeighboringWiFi> getNeighboringWifiInfo(Context context) {
		// Builds one entry per scan result with apid -1, an empty psk, and the same user address
		// copied into each entry.
		List<NeighboringWiFi> neighboringWIfis = null;
		WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		List<ScanResult> scanResults = wifiManager.getScanResults();

		// 获取坐标地址
		Address userAdress = ApiHelper.getAddress(context);

		neighboringWIfis = new ArrayList<NeighboringWiFi>();

		if (scanResults != null && scanResults.size() > 0) {
			for (ScanResult scanResult : scanResults) {
				NeighboringWiFi wifi = new NeighboringWiFi();
				wifi.setSsid(scanResult.SSID);
				wifi.setApid(-1);
				wifi.setPsk("");
				wifi.setMac(scanResult.BSSID);
				wifi.setSecurity(scanResult.capabilities);

				wifi.setLatitude(userAdress.getLatitude());
				wifi.setLongitude(userAdress.getLongitude());
				wifi.setProvince(userAdress.getProvince());
				wifi.setDistrict(userAdress.getDistrict());
				wifi.setStreet(userAdress.getStreet());
				wifi.setCity(userAdress.getCity());
				wifi.setStreetNumber(userAdress.getStreetNumber());

				neighboringWIfis.add(wifi);
			}
		} else {
			// Returns null, not an empty list, when the scan has no results.
			return null;
		}

		//列表为空时返回null
		if (neighboringWIfis == null || neighboringWIfis.size() <= 0) {
			return null;
		}

		return neighboringWIfis;
	}
	
	@Override
	public String getVersion() {
		// The same version text is logged at the start of each connect call.
		return "2.6.4";
	}
	
	@Override
	public boolean isBind(Context context, String partnerUserId) {
		boolean result = false;
		// A null partnerUserId returns false without asking ApiHelper; on success, six background
		// jobs start, and those with flags skip themselves if already running.
		if (partnerUserId != null && ApiHelper.isBound(context, partnerUserId)) {
			//刷新Wifi状态
			refreshWifiState(context);
			//同步热点数据库信息
			updateLocalAccount(context);
			//校验绑定结果
			refreshBindState(context);
			//上报热点信息
			refreshApInfo(context);
			//上传附近可用的热点信息,24小时仅上传一次
			uploadNeighboringWifi(context);
			//帐户信息同步
			syncAccount(context);
			result = true;
		}
		return result;
	}
	
	@Override
	public boolean isConnected() {
		return connected;
	}
	
	@Override
	public void memberBind(Context context, String appKey, String memberId,
			IWifiinMemberBindCallback callback) {
		Log.e(logTag, "传递过来的参数 memberId=" + memberId);
		appContext = context.getApplicationContext();
		memberBindCallback = callback;
		// memberId is checked before appKey; both failures use code 2029 with different messages.
		if (memberId == null || memberId.length() <= 0) {
			Log.e(logTag, "memberId 为空不让绑定");
			if (callback != null) {
				callback.onFail(2029, "memberId为空，不允许绑定");
			}
			return;
		}
		if (appKey == null || appKey.length() <= 0) {
			Log.e(logTag, "appkey 为空不让绑定");
			if (callback != null) {
				callback.onFail(2029, "partnerKey为空，不允许绑定");
			}
			return;
		}

		// Binding runs off the calling thread, and its result reaches the caller through the
		// callback.
		Thread thread = new Thread(new MemberBindTask(this, context, memberId,
				appKey));
		thread.start();
	}
	
	@Override
	public void release() {
		// Clears the context and the singleton, so the next getInstance creates a new SDK and runs
		// init again.
		if (appContext!=null) {
			appContext = null;
		}
		
		if (instance != null) {
			instance = null;
		}
		
		TaskManager.getInstance().stopAll();
	}
	
	@Override
	public void syncConnectBusinessWiFi(Context context, String userId, int businessId, String curSSID, String partnerUserId,
			String psk, String shopName, IWifiinWifiCallback callback) {
		Log.i(logTag, "2.6.4");
		Log.i(logTag, "curSSID="+curSSID +"  apid="+businessId);
		//上传用户账号信息
		ApiHelper.saveApInfo(context, partnerUserId, psk, null, shopName, null, null, null, null, 0);
		
		// Same steps as connectBusinessWiFi, but ends in connectBusinessSync.
		if (beginConnect(context, curSSID, callback)) {
			ConnectExecutor connector = new ConnectExecutor();
			Log.i(logTag, "==========3======");
			connector.connectBusinessSync(userId, instance, context, curSSID, businessId);
		}
	}
	
	/**
	 * 上传热点数据
	 */
	@Override
	public void upLoadApInfo(Context context, String partnerUserId, String route, String userMac,
			String cityId, String phone, String useTime, String latitude,
			String longnitude, int uploadType) {
		if (context!=null) {
			// Every string argument is trimmed, so each must be non-null.
			ApiHelper.saveApInfo(context, partnerUserId.trim(), route.trim(), cityId.trim(), userMac.trim(), phone.trim(), useTime.trim(), latitude.trim(), longnitude.trim(), uploadType);
			// The location upload starts only when a hotspot id is set.
			if (apid!=0) {
				new Thread(new ApLocationUploader(this, context, latitude, longnitude, route, userMac, cityId, phone, useTime, uploadType)).start();
			}
		}
	}
	
	/**
	 * 到了更新时间时更新本地热点账号，否则直接返回true
	 */
	@Override
	public synchronized boolean updateLocalAccounts(Context context){
		boolean updateResult = false;
		String appVersionName = WiFiinPreferences.getPreferenceString(context, "localVersion");
		//如果开始的时候并没有这个变量，那么就初始化他
		if (appVersionName==null || appVersionName.length()<=0) {
			// On first use, a last-update time of 0 is stored, and with that stored time
			// shouldUpdate decides whether an update is due.
			WiFiinPreferences.setPreferenceLong(context, "KEY_UPDATE_LAST_TIME", 0L);
			WiFiinPreferences.setPreferenceString(context, "localVersion", "0");
		}
		
		boolean isUpdate = ApiHelper.shouldUpdate(WiFiinPreferences.getPreferenceLong(context, "KEY_UPDATE_LAST_TIME", 0L));
		if(isUpdate){
			HotspotController hotspotController = new HotspotController();
			updateResult = hotspotController.updateAccounts(context);
		}else{
			// When no update is due, the method reports success without contacting
			// HotspotController.
			updateResult = true;
			Log.d(logTag, "Already updated local account!");
		}
		return updateResult;
	}
}
