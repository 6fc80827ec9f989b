/*
 * Exposes named entry points that each pass their five arguments unchanged to BaseApi.rpcResponse.
 * The name is only a label: which remote call runs is decided entirely by the OnFecthDataListener
 * the caller supplies, and results come back only through the success and error listeners.
 */
package cn.com.welvilix.ihebei.rpc.api;

import android.content.Context;

import cn.com.welvilix.ihebei.rpc.Response;
import cn.com.welvilix.ihebei.rpc.RpcStackImpl;

/**
 * 接口管理
 */
public class RpcApi extends BaseApi {


    /**
     * Raw Class and listener types mean the compiler does not check that clazz, the listener's
     * type and what onFetchData returns agree; a mismatch fails as a ClassCastException when
     * successListener receives the value.
     */
    public static void getTestData(Context context, Class clazz, RpcStackImpl.OnFecthDataListener onFecthDataListener, Response.Listener successListener, Response.ErrorListener errorListener) {
        rpcResponse(context, clazz, onFecthDataListener, successListener, errorListener);
    }


    /**
     * When NetworkDispatcher performs the request, onFetchData runs on that background thread, so
     * a blocking gRPC stub may be used inside it.
     */
    public static void getCategory(Context context, Class clazz, RpcStackImpl.OnFecthDataListener onFecthDataListener, Response.Listener successListener, Response.ErrorListener errorListener) {
        rpcResponse(context, clazz, onFecthDataListener, successListener, errorListener);
    }

    /**
     * The channel given to onFetchData is shut down as soon as it returns, so the call should
     * complete inside it and stubs on that channel should not be kept.
     */
    public static void zan(Context context, Class clazz, RpcStackImpl.OnFecthDataListener onFecthDataListener, Response.Listener successListener, Response.ErrorListener errorListener) {
        rpcResponse(context, clazz, onFecthDataListener, successListener, errorListener);

    }

    /**
     * A result that fails the dispatcher's emptiness check reaches the error side with code 9999
     * instead of successListener.
     */
    public static void getHome(Context context, Class clazz, RpcStackImpl.OnFecthDataListener onFecthDataListener, Response.Listener successListener, Response.ErrorListener errorListener) {
        rpcResponse(context, clazz, onFecthDataListener, successListener, errorListener);

    }

    /**
     * A gRPC failure thrown from onFetchData reaches the error side with its numeric status code,
     * e.g. DEADLINE_EXCEEDED as 4.
     */
    public static void getCity(Context context, Class clazz, RpcStackImpl.OnFecthDataListener onFecthDataListener, Response.Listener successListener, Response.ErrorListener errorListener) {
        rpcResponse(context, clazz, onFecthDataListener, successListener, errorListener);

    }


    /**
     * With no network the request is failed synchronously, before this method returns, and a toast
     * is shown.
     */
    public static void scanCode(Context context, Class clazz, RpcStackImpl.OnFecthDataListener onFecthDataListener, Response.Listener successListener, Response.ErrorListener errorListener) {
        rpcResponse(context, clazz, onFecthDataListener, successListener, errorListener);

    }

    public static void begin(Context context, Class clazz, RpcStackImpl.OnFecthDataListener onFecthDataListener, Response.Listener successListener, Response.ErrorListener errorListener) {
        rpcResponse(context, clazz, onFecthDataListener, successListener, errorListener);

    }

    public static void httpTest(Context context, Class clazz, RpcStackImpl.OnFecthDataListener onFecthDataListener, Response.Listener successListener, Response.ErrorListener errorListener) {
        rpcResponse(context, clazz, onFecthDataListener, successListener, errorListener);

    }

    public static void getWifiList(Context context, Class clazz, RpcStackImpl.OnFecthDataListener onFecthDataListener, Response.Listener successListener, Response.ErrorListener errorListener) {

        rpcResponse(context, clazz, onFecthDataListener, successListener, errorListener);
    }

    public static void getUpdate(Context context, Class clazz, RpcStackImpl.OnFecthDataListener onFecthDataListener, Response.Listener successListener, Response.ErrorListener errorListener) {
        rpcResponse(context, clazz, onFecthDataListener, successListener, errorListener);

    }

    public static void recommendGift(Context context, Class clazz, RpcStackImpl.OnFecthDataListener onFecthDataListener, Response.Listener successListener, Response.ErrorListener errorListener) {
        rpcResponse(context, clazz, onFecthDataListener, successListener, errorListener);

    }

    /**
     * context must be non-null: it is used for the connectivity check, the offline toast and the
     * error message text.
     */
    public static void register(Context context, Class clazz, RpcStackImpl.OnFecthDataListener onFecthDataListener, Response.Listener successListener, Response.ErrorListener errorListener) {
        rpcResponse(context, clazz, onFecthDataListener, successListener, errorListener);

    }

    public static void sendCode(Context context, Class clazz, RpcStackImpl.OnFecthDataListener onFecthDataListener, Response.Listener successListener, Response.ErrorListener errorListener) {
        rpcResponse(context, clazz, onFecthDataListener, successListener, errorListener);

    }

    public static void checkCode(Context context, Class clazz, RpcStackImpl.OnFecthDataListener onFecthDataListener, Response.Listener successListener, Response.ErrorListener errorListener) {
        rpcResponse(context, clazz, onFecthDataListener, successListener, errorListener);

    }

    public static void modifyPassword(Context context, Class clazz, RpcStackImpl.OnFecthDataListener onFecthDataListener, Response.Listener successListener, Response.ErrorListener errorListener) {
        rpcResponse(context, clazz, onFecthDataListener, successListener, errorListener);

    }

    public static void modifyOldPassword(Context context, Class clazz, RpcStackImpl.OnFecthDataListener onFecthDataListener, Response.Listener successListener, Response.ErrorListener errorListener) {
        rpcResponse(context, clazz, onFecthDataListener, successListener, errorListener);

    }

    /**
     * Errors passed through RpcRequest.deliverError show the localized common message with the
     * code in brackets, never the server's own text.
     */
    public static void login(Context context, Class clazz, RpcStackImpl.OnFecthDataListener onFecthDataListener, Response.Listener successListener, Response.ErrorListener errorListener) {
        rpcResponse(context, clazz, onFecthDataListener, successListener, errorListener);

    }

    public static void userInfo(Context context, Class clazz, RpcStackImpl.OnFecthDataListener onFecthDataListener, Response.Listener successListener, Response.ErrorListener errorListener) {
        rpcResponse(context, clazz, onFecthDataListener, successListener, errorListener);

    }

    public static void userEdit(Context context, Class clazz, RpcStackImpl.OnFecthDataListener onFecthDataListener, Response.Listener successListener, Response.ErrorListener errorListener) {
        rpcResponse(context, clazz, onFecthDataListener, successListener, errorListener);

    }

    public static void getComments(Context context, Class clazz, RpcStackImpl.OnFecthDataListener onFecthDataListener, Response.Listener successListener, Response.ErrorListener errorListener) {
        rpcResponse(context, clazz, onFecthDataListener, successListener, errorListener);

    }

    public static void getArticle(Context context, Class clazz, RpcStackImpl.OnFecthDataListener onFecthDataListener, Response.Listener successListener, Response.ErrorListener errorListener) {
        rpcResponse(context, clazz, onFecthDataListener, successListener, errorListener);

    }

    public static void monthCheckIn(Context context, Class clazz, RpcStackImpl.OnFecthDataListener onFecthDataListener, Response.Listener successListener, Response.ErrorListener errorListener) {
        rpcResponse(context, clazz, onFecthDataListener, successListener, errorListener);

    }

    public static void checkIn(Context context, Class clazz, RpcStackImpl.OnFecthDataListener onFecthDataListener, Response.Listener successListener, Response.ErrorListener errorListener) {
        rpcResponse(context, clazz, onFecthDataListener, successListener, errorListener);

    }

    /**
     * No cancel listener can be attached through these methods; cancelling such a request notifies
     * no one, and the dispatcher skips it only if it is cancelled before its network call starts.
     */
    public static void getFavList(Context context, Class clazz, RpcStackImpl.OnFecthDataListener onFecthDataListener, Response.Listener successListener, Response.ErrorListener errorListener) {
        rpcResponse(context, clazz, onFecthDataListener, successListener, errorListener);

    }

    public static void getScoreRecord(Context context, Class clazz, RpcStackImpl.OnFecthDataListener onFecthDataListener, Response.Listener successListener, Response.ErrorListener errorListener) {
        rpcResponse(context, clazz, onFecthDataListener, successListener, errorListener);

    }

    public static void getScoreStore(Context context, Class clazz, RpcStackImpl.OnFecthDataListener onFecthDataListener, Response.Listener successListener, Response.ErrorListener errorListener) {
        rpcResponse(context, clazz, onFecthDataListener, successListener, errorListener);

    }

    public static void getHotWordList(Context context, Class clazz, RpcStackImpl.OnFecthDataListener onFecthDataListener, Response.Listener successListener, Response.ErrorListener errorListener) {
        rpcResponse(context, clazz, onFecthDataListener, successListener, errorListener);

    }

    public static void getStoreInfo(Context context, Class clazz, RpcStackImpl.OnFecthDataListener onFecthDataListener, Response.Listener successListener, Response.ErrorListener errorListener) {
        rpcResponse(context, clazz, onFecthDataListener, successListener, errorListener);

    }

    public static void addScore(Context context, Class clazz, RpcStackImpl.OnFecthDataListener onFecthDataListener, Response.Listener successListener, Response.ErrorListener errorListener) {
        rpcResponse(context, clazz, onFecthDataListener, successListener, errorListener);

    }

    public static void addShareScore(Context context, Class clazz, RpcStackImpl.OnFecthDataListener onFecthDataListener, Response.Listener successListener, Response.ErrorListener errorListener) {
        rpcResponse(context, clazz, onFecthDataListener, successListener, errorListener);

    }

    public static void getSearchList(Context context, Class clazz, RpcStackImpl.OnFecthDataListener onFecthDataListener, Response.Listener successListener, Response.ErrorListener errorListener) {
        rpcResponse(context, clazz, onFecthDataListener, successListener, errorListener);

    }

    public static void getHuiguang(Context context, Class clazz, RpcStackImpl.OnFecthDataListener onFecthDataListener, Response.Listener successListener, Response.ErrorListener errorListener) {
        rpcResponse(context, clazz, onFecthDataListener, successListener, errorListener);

    }

    public static void getShenbian(Context context, Class clazz, RpcStackImpl.OnFecthDataListener onFecthDataListener, Response.Listener successListener, Response.ErrorListener errorListener) {
        rpcResponse(context, clazz, onFecthDataListener, successListener, errorListener);

    }

    public static void praise(Context context, Class clazz, RpcStackImpl.OnFecthDataListener onFecthDataListener, Response.Listener successListener, Response.ErrorListener errorListener) {
        rpcResponse(context, clazz, onFecthDataListener, successListener, errorListener);

    }

    /**
     * Like every method here, it adds no behaviour of its own, so a new endpoint needs only
     * another forwarding method and a matching fetch listener.
     */
    public static void getUserWifiMsg(Context context, Class clazz, RpcStackImpl.OnFecthDataListener onFecthDataListener, Response.Listener successListener, Response.ErrorListener errorListener) {
        rpcResponse(context, clazz, onFecthDataListener, successListener, errorListener);

    }
}
