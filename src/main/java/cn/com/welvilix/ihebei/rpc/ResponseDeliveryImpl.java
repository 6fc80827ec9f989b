/*
 * Hands request results to a Handler so that callbacks run on that handler's thread. Each post
 * wraps the request, its response and an optional runnable in a DeliveryRunnable. When it runs, it
 * first drops canceled requests. Otherwise it calls the success or error callback, finishes the
 * request unless the response is intermediate, and then runs the extra runnable.
 */
package cn.com.welvilix.ihebei.rpc;

import android.os.Handler;

import cn.com.welvilix.ihebei.rpc.error.SCError;

/**
 * 通过 Handler 把结果分发到主线程
 */
public class ResponseDeliveryImpl implements ResponseDelivery {

    private final Handler mHandler;

    public ResponseDeliveryImpl(Handler handler) {
        mHandler = handler;
    }

    @Override
    public void postResponse(Request<?> request, Response<?> response) {
        postResponse(request, response, null);
    }

    @Override
    public void postResponse(Request<?> request, Response<?> response, Runnable runnable) {
        mHandler.post(new DeliveryRunnable(request, response, runnable));
    }

    @Override
    public void postError(Request<?> request, SCError error) {
        // Errors take the same path as results, wrapped by Response.error, so cancel handling and
        // finishing apply to them too.
        postResponse(request, Response.error(error), null);
    }

    private static class DeliveryRunnable implements Runnable {
        private final Request mRequest;
        private final Response mResponse;
        private final Runnable mRunnable;

        DeliveryRunnable(Request request, Response response, Runnable runnable) {
            mRequest = request;
            mResponse = response;
            mRunnable = runnable;
        }

        /**
         * The fields use raw types because one runnable serves requests of any result type, hence
         * the unchecked suppression.
         */
        @SuppressWarnings("unchecked")
        @Override
        public void run() {
            // 已取消的请求不再分发
            if (mRequest.isCanceled()) {
                // A canceled request is still finished, so it leaves the queue's live set, but
                // neither listener is called.
                mRequest.finish("canceled-at-delivery");
                return;
            }

            if (mResponse.isSuccess()) {
                mRequest.deliverResponse(mResponse.result);
            } else {
                mRequest.deliverError(mResponse.error);
            }

            // An intermediate response leaves the request live so a later response can still be
            // delivered; only the final one finishes it.
            if (!mResponse.intermediate) {
                mRequest.finish("done");
            }

            // The extra runnable runs after the callbacks and after finishing, so it sees the
            // request already removed when the response was final.
            if (mRunnable != null) {
                mRunnable.run();
            }
        }
    }
}
