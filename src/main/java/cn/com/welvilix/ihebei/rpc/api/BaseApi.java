/*
 * Turns an API call description into a queued RpcRequest. rpcResponse fills an ApiBuilder and
 * calls execute, which builds the request with its own RpcStackImpl and RpcNetwork around the
 * caller's fetch listener and tags it. It then either fails the request at once when the device is
 * offline or adds it to the queue from SCRpcConnector.
 */
package cn.com.welvilix.ihebei.rpc.api;

import android.content.Context;
import android.widget.Toast;

import cn.com.welvilix.ihebei.R;
import cn.com.welvilix.ihebei.Validator.NetworkStateUtil;
import cn.com.welvilix.ihebei.Validator.StringUtils;
import cn.com.welvilix.ihebei.rpc.Network;
import cn.com.welvilix.ihebei.rpc.Request;
import cn.com.welvilix.ihebei.rpc.Response;
import cn.com.welvilix.ihebei.rpc.RpcNetwork;
import cn.com.welvilix.ihebei.rpc.RpcRequest;
import cn.com.welvilix.ihebei.rpc.RpcStack;
import cn.com.welvilix.ihebei.rpc.RpcStackImpl;
import cn.com.welvilix.ihebei.rpc.SCRpcConnector;
import cn.com.welvilix.ihebei.rpc.error.NetworkConnectError;
import cn.com.welvilix.ihebei.ui.common.dialog.SCToast;

/**
 * 接口调用基类
 */
public class BaseApi {


    public static <T> void rpcResponse(Context context, Class<T> clazz, RpcStackImpl.OnFecthDataListener onFecthDataListener, Response.Listener<T> listener,Response.ErrorListener errorListener) {
        ApiBuilder<T> builder = ApiBuilder.get();
        builder.setContext(context).setResponseClazz(clazz).
                setListener(listener).setErrorListener(errorListener).
                setOnPerformRequestListener(onFecthDataListener);
        execute(builder);
    }



    /**
     * 发送网络请求
     *
     * @param builder
     */
    public static <T> void execute(ApiBuilder<T> builder) {
        Request<T> request = createRequest(builder);

        // An explicit builder tag wins; otherwise the context's simple class name is used, e.g. a
        // MainActivity context tags the request MainActivity. With neither, no tag is set.
        if (StringUtils.isNotBlank(builder.getTag())) {
            request.setTag(builder.getTag());
        } else if (builder.getContext() != null) {
            request.setTag(builder.getContext().getClass().getSimpleName());
        }
        executeRequest(builder.getContext(),request);
    }


    /**
     * 执行请求
     *
     * @param request
     */
    private static <T> void executeRequest(Context context, Request<T> request) {
        // Offline requests never reach the queue: deliverError runs on the caller's thread with a
        // NetworkConnectError and a toast is shown as well, so context must be non-null.
        if (isNetworkUnAvailable(context)) {
            request.deliverError(new NetworkConnectError());
            SCToast.makeToast(context, context.getResources().getString(R.string.toast_message_not_connected_network), Toast.LENGTH_SHORT).show();
        } else {
            SCRpcConnector.getRequestQueue().add(request);
        }

    }


    /**
     * 创建一个Request
     *
     * @param builder
     * @return
     */
    private static <T> Request<T> createRequest(ApiBuilder<T> builder) {
        // The five-argument constructor leaves the cancel listener null, so cancelling these
        // requests notifies no one.
        Request<T> request = new RpcRequest<>(builder.getContext(),
                builder.getClazz(),
                builder.getListener(),
                builder.getErrorListener(),
                buildNetwork(builder.getOnFecthDataListener()));
        return request;
    }

    /**
     * 网络是否连接
     *
     * @return true 网络不可用/false 网络可用
     */
    private static boolean isNetworkUnAvailable(Context context) {
        return !NetworkStateUtil.isNetworkAvailable(context);
    }

    /**
     * 创建网络请求
     */
    private static <T> Network buildNetwork(RpcStackImpl.OnFecthDataListener<T> onFecthDataListener) {
        // Each request gets a fresh stack and network chain, so nothing is shared between calls
        // apart from the queue.
        RpcStack rpcStack = new RpcStackImpl<>(onFecthDataListener);
        Network network = new RpcNetwork<>(rpcStack);
        return network;
    }
}
