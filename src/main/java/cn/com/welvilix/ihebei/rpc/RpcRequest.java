/*
 * A concrete request that reports a successful result to a Response.Listener, cancellation to an
 * optional CancelListener, and errors as a localized generic message that carries only the numeric
 * code. The parsed value is the raw NetworkResponse data cast to T.
 */
package cn.com.welvilix.ihebei.rpc;

import android.content.Context;

import cn.com.welvilix.ihebei.R;
import cn.com.welvilix.ihebei.rpc.error.SCError;

/**
 * Rpc请求基类
 **/
public class RpcRequest<T> extends Request<T> {
    public static final String TAG = RpcRequest.class.getSimpleName();

    private final Class<T> clazz;
    private final Response.Listener<T> listener;

    private final CancelListener cancelListener;
    private Context context;

    public RpcRequest(Context context, Class<T> clazz, Response.Listener<T> listener,Response.ErrorListener errorListener, Network<T> network) {
        this(context, clazz, listener, errorListener, null, network);
    }

    public RpcRequest(Context context, Class<T> clazz, Response.Listener<T> listener,Response.ErrorListener errorListener,
                      CancelListener cancelListener, Network<T> network) {
        super(network, errorListener);
        this.context = context;
        this.clazz = clazz;
        this.listener = listener;
        this.cancelListener = cancelListener;
    }

    @Override
    protected void deliverResponse(T response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        // Checked after super.cancel() so the listener fires only when the request actually ends
        // up cancelled.
        if (isCanceled()) {
            deliverCancel();
        }
    }

    private void deliverCancel(){
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
    }

    @Override
    public void deliverError(SCError error) {
        int code = error.getCode();
        String msg = error.getMessage();

        // The incoming message is dropped: code 14 becomes the common error string followed by
        // [14]. context must be non-null here.
        SCError errorRsp = new SCError(code, context.getString(R.string.commom_error_msg) + "[" + code +"]");
        super.deliverError(errorRsp);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        // The cast is unchecked under erasure, so a wrong type fails only when the listener
        // receives the value.
        return Response.success((T) response.getData());
    }

}
