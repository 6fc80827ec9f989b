/*
 * Keeps the set of live requests and a shared blocking queue. A fixed number of NetworkDispatcher
 * threads drain that queue, and they exist only once start() has run. add records a request and
 * enqueues it; finish removes it from the live set once delivery completes.
 */
package cn.com.welvilix.ihebei.rpc;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 请求队列，由 NetworkDispatcher 线程取出执行
 */
public class RequestQueue {

    /** 已加入、尚未结束的请求 */
    private final Set<Request<?>> mCurrentRequests = new HashSet<>();

    /**
     * Unbounded LinkedBlockingQueue, so add never blocks the caller; dispatchers block on it while
     * it is empty.
     */
    private final BlockingQueue<Request<?>> mNetworkQueue = new LinkedBlockingQueue<>();

    private final ResponseDelivery mDelivery;

    private final NetworkDispatcher[] mDispatchers;

    public RequestQueue(int threadPoolSize, ResponseDelivery delivery) {
        mDelivery = delivery;
        // Only the slots are allocated here; the dispatcher threads are created and started in
        // start(). With a size of 0, no request is ever taken from the queue.
        mDispatchers = new NetworkDispatcher[threadPoolSize];
    }

    public void start() {
        for (int i = 0; i < mDispatchers.length; i++) {
            // All dispatchers share one queue and one delivery, so any free thread picks up the
            // next request.
            mDispatchers[i] = new NetworkDispatcher(mNetworkQueue, mDelivery);
            mDispatchers[i].start();
        }
    }

    public <T> Request<T> add(Request<T> request) {
        // The queue is linked before the request becomes visible to dispatchers, so a fast
        // delivery can already call finish on this queue.
        request.setRequestQueue(this);
        // The set is locked because callers of add and the delivery thread calling finish can
        // touch it at the same time, and HashSet is not thread-safe.
        synchronized (mCurrentRequests) {
            mCurrentRequests.add(request);
        }
        mNetworkQueue.add(request);
        return request;
    }

    <T> void finish(Request<T> request) {
        synchronized (mCurrentRequests) {
            mCurrentRequests.remove(request);
        }
    }
}
