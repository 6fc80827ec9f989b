/*
 * Lazily builds one shared RequestQueue with four dispatcher threads whose results are delivered
 * on the main thread. The method is synchronized so that concurrent first calls create and start
 * only one queue.
 */
package cn.com.welvilix.ihebei.rpc;

import android.os.Handler;
import android.os.Looper;

/**
 * 请求队列入口
 */
public class SCRpcConnector {

    private static final int THREAD_POOL_SIZE = 4;

    private static RequestQueue sRequestQueue;

    public static synchronized RequestQueue getRequestQueue() {
        if (sRequestQueue == null) {
            // Binding the Handler to the main looper makes every listener callback run on the UI
            // thread, whatever thread created the queue.
            sRequestQueue = new RequestQueue(THREAD_POOL_SIZE, new ResponseDeliveryImpl(new Handler(Looper.getMainLooper())));
            sRequestQueue.start();
        }
        return sRequestQueue;
    }
}
