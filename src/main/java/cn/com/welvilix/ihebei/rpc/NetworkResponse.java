/*
 * Holds the value an RpcStack returned; the final field is set once and read through getData.
 */
package cn.com.welvilix.ihebei.rpc;

/**
 * 网络响应，这个是通用的类
 * */
public class NetworkResponse<T> {

    /**
     * 通过 RpcStack 获取到的响应数据
     */
    public final T data;

    public NetworkResponse(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
