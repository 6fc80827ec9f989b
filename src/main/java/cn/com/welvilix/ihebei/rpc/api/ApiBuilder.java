/*
 * Collects the settings for an API call through chained setters, each returning this. The settings
 * are a context, the expected response class, the success and error listeners, and a fetch
 * listener. The getters read the same values back. Any field that was never set reads as null.
 */
package cn.com.welvilix.ihebei.rpc.api;

import android.content.Context;

import cn.com.welvilix.ihebei.rpc.Response;
import cn.com.welvilix.ihebei.rpc.RpcStackImpl;

/**
 * 接口请求参数
 */
public class ApiBuilder<T> {

    private Context context;
    private Class<T> clazz;
    private Response.Listener<T> listener;
    private Response.ErrorListener errorListener;
    private RpcStackImpl.OnFecthDataListener<T> onFecthDataListener;
    private String tag;

    /**
     * The type argument comes from the call site, for example ApiBuilder.<Foo>get() or assignment
     * to a typed variable.
     */
    public static <T> ApiBuilder<T> get() {
        return new ApiBuilder<>();
    }

    public ApiBuilder<T> setContext(Context context) {
        this.context = context;
        return this;
    }

    /**
     * The Class object fixes T at runtime, for code that needs the concrete response type to build
     * a result.
     */
    public ApiBuilder<T> setResponseClazz(Class<T> clazz) {
        this.clazz = clazz;
        return this;
    }

    public ApiBuilder<T> setListener(Response.Listener<T> listener) {
        this.listener = listener;
        return this;
    }

    public ApiBuilder<T> setErrorListener(Response.ErrorListener errorListener) {
        this.errorListener = errorListener;
        return this;
    }

    /**
     * The setter's name differs from its field: the value it stores is read back through
     * getOnFecthDataListener.
     */
    public ApiBuilder<T> setOnPerformRequestListener(RpcStackImpl.OnFecthDataListener<T> onFecthDataListener) {
        this.onFecthDataListener = onFecthDataListener;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public Class<T> getClazz() {
        return clazz;
    }

    public Response.Listener<T> getListener() {
        return listener;
    }

    public Response.ErrorListener getErrorListener() {
        return errorListener;
    }

    public RpcStackImpl.OnFecthDataListener<T> getOnFecthDataListener() {
        return onFecthDataListener;
    }

    public String getTag() {
        return tag;
    }
}
