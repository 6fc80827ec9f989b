package cn.com.welvilix.ihebei.rpc;

/**
 * 该网络是对 RpcStack 而言，只是对 RpcStack 的一层代理封装
 * */
public interface Network<T> {

    /**
     * 接口调用
     */
    NetworkResponse performRequest(Request<T> request) throws Exception;
}
