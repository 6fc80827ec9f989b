/*
 * Runs a background loop that takes requests from a shared blocking queue, runs each through its
 * own Network, and hands the parsed result or an SCError to a ResponseDelivery. Cancelled requests
 * are finished without any network call. Stopping needs quit(), which sets the volatile flag
 * before interrupting, so the loop exits only when an interrupt arrives while that flag is set.
 */
package cn.com.welvilix.ihebei.rpc;

import android.os.Process;

import cn.com.welvilix.ihebei.Validator.SCLog;
import cn.com.welvilix.ihebei.Validator.Validator;
import cn.com.welvilix.ihebei.rpc.error.SCError;

import com.google.gson.Gson;

import io.grpc.Status;

import java.util.concurrent.BlockingQueue;

/**
 * 此类是一个线程，用于调度所有网络请求操作
 * 接口请求调度线程
 * */
public class NetworkDispatcher extends Thread {

    private static final String TAG = "NetworkDispatcher";

    /**
     * Written by quit() on another thread and read by run(), hence volatile.
     */
    private volatile boolean mQuit = false;

    /** 用来处理请求队列的阻塞队列*/
    private final BlockingQueue<Request<?>> mQueue;

    /** 用于将响应发送到主线程的回调接口*/
    private final ResponseDelivery mDelivery;

    public NetworkDispatcher(BlockingQueue<Request<?>> queue, ResponseDelivery delivery) {
        mQueue = queue;
        mDelivery = delivery;
    }

    /**
     * The flag must be set first: an interrupt seen by take() without the flag just restarts the
     * loop.
     */
    public void quit() {
        mQuit = true;
        interrupt();
    }

    @Override
    public void run() {
        // Android background priority keeps this thread from competing with the UI thread.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        while (true) {
            Request<?> request;
            Network network;
            try {
                /**
                 * 从请求队列中获取请求
                 */
                request = mQueue.take();
                /**
                 * 获取到发送网络请求的类，里面有 RpcStack
                 */
                network = request.getNetwork();
            } catch (InterruptedException e) {
                if (mQuit) {
                    return;
                }
                continue;
            }

            try {
                if (request.isCanceled()) {
                    request.finish("network-discard-cancelled");
                    continue;
                }

                /**
                 * 发送网络请求
                 */
                NetworkResponse networkResponse =  network.performRequest(request);

                // Only a result that passes the emptiness check is parsed and posted as a success;
                // otherwise an SCError with code 9999 and an empty message goes to postError.
                if(Validator.isNotEmpty(networkResponse.getData())) {
                    SCLog.d(TAG, new Gson().toJson(networkResponse.getData()));

                    /**
                     * 解析响应数据
                     */
                    Response<?> response = request.parseNetworkResponse(networkResponse);

                    /**
                     * 标记为已发送消息，不会再分发
                     */
                    request.markDelivered();
                    /**
                     * 执行主回调
                     */
                    mDelivery.postResponse(request, response);
                    continue;
                }

                SCLog.d(TAG, new Gson().toJson("networkResponse is null"));
                SCError scError = new SCError(9999, "");
                mDelivery.postError(request, scError);

            } catch (Exception e) {
                SCLog.e(TAG,e.toString());

                // gRPC maps the exception to a status: a StatusRuntimeException keeps its code,
                // e.g. UNAVAILABLE gives 14, while any other exception, such as one thrown while
                // parsing, yields UNKNOWN, code 2, with a possibly null description.
                Status status = Status.fromThrowable(e);

                SCError scError = new SCError(status.getCode().value(), status.getDescription());
                /**
                 * 发生异常就代表发生错误了吧
                 */
                mDelivery.postError(request, scError);
            }
        }
    }

}
