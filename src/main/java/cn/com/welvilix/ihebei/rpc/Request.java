/*
 * Provides the base class for typed requests. It holds the Network used to run the request, the
 * error callback, the owning queue, a tag and a cancel flag. Subclasses turn a NetworkResponse
 * into a Response and hand the typed result to deliverResponse. finish ties the request back to
 * RequestQueue, which drops it from its set of live requests.
 */
package cn.com.welvilix.ihebei.rpc;

import cn.com.welvilix.ihebei.rpc.error.SCError;

/**
 * 请求基类
 */
public abstract class Request<T> {

    private final Network<T> mNetwork;

    private final Response.ErrorListener mErrorListener;

    private RequestQueue mRequestQueue;

    private Object mTag;

    /**
     * volatile because cancel may be called on one thread while the delivery code on the handler
     * thread reads isCanceled.
     */
    private volatile boolean mCanceled = false;

    private boolean mResponseDelivered = false;

    public Request(Network<T> network, Response.ErrorListener errorListener) {
        mNetwork = network;
        mErrorListener = errorListener;
    }

    public Network<T> getNetwork() {
        return mNetwork;
    }

    public void setRequestQueue(RequestQueue requestQueue) {
        mRequestQueue = requestQueue;
    }

    public void setTag(Object tag) {
        mTag = tag;
    }

    public void cancel() {
        mCanceled = true;
    }

    public boolean isCanceled() {
        return mCanceled;
    }

    public void markDelivered() {
        mResponseDelivered = true;
    }

    /**
     * 请求结束，从队列中移除
     */
    void finish(String reason) {
        // A request that was never added to a queue has no queue set, so finishing it does
        // nothing.
        if (mRequestQueue != null) {
            mRequestQueue.finish(this);
        }
    }

    protected abstract Response<T> parseNetworkResponse(NetworkResponse response);

    protected abstract void deliverResponse(T response);

    public void deliverError(SCError error) {
        // With no error listener the error is dropped without any callback.
        if (mErrorListener != null) {
            mErrorListener.onErrorResponse(error);
        }
    }
}
