/*
 * Hands results back to requests: NetworkDispatcher posts parsed responses through the
 * two-argument postResponse and failures through postError.
 */
package cn.com.welvilix.ihebei.rpc;

import cn.com.welvilix.ihebei.rpc.error.SCError;

/**
 * 请求返回结果分发
 */
public interface ResponseDelivery {
    public void postResponse(Request<?> request, Response<?> response);

    public void postResponse(Request<?> request, Response<?> response, Runnable runnable);

    public void postError(Request<?> request, SCError error);
}
