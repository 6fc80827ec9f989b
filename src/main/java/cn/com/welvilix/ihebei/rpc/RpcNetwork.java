/*
 * Adapts an RpcStack to Network by wrapping the stack's return value, null included, in a new
 * NetworkResponse; exceptions from the stack pass through to the caller.
 */
package cn.com.welvilix.ihebei.rpc;

/**
 * 网络调用转发层
 **/
public class RpcNetwork<T> implements Network<T> {

    protected final RpcStack<T> rpcStack;

    public RpcNetwork(RpcStack<T> rpcStack) {
        this.rpcStack = rpcStack;
    }

    @Override
    public NetworkResponse performRequest(Request<T> request) throws Exception{
        /**
         * 进行实际的网络调用
         */
        return new NetworkResponse<T>(rpcStack.performRequest(request));
    }
}
