/*
 * Implements RpcStack with a performRequest that returns null for every request.
 */
package cn.com.welvilix.ihebei.rpc;

public class HttpUrlStack<T> implements RpcStack {

    @Override
    public T performRequest(Request request) {
        return null;
    }
}
