package cn.com.welvilix.ihebei.rpc;

import cn.com.welvilix.ihebei.rpc.error.SCError;

/**
 * 请求响应
 * */
public class Response<T> {

    /**
     * 回调接口
     */
    public interface Listener<T> {
        /** 执行请求成功时调用的回调*/
        public void onResponse(T response);
    }

    /**
     * 错误回调接口
     */
    public interface ErrorListener {
        public void onErrorResponse(SCError error);
    }

    /**
     * 响应信息
     */
    public final T result;

    /**
     * 错误信息
     */
    public final SCError error;

    /**
     * 是否为中间响应
     */
    public boolean intermediate = false;

    /**
     * 请求成功时响应数据 Reponse类
     *
     * @param result 解析后的返回数据
     * @param <T> 响应结果的类型
     * @return 创建的对象
     */
    public static <T> Response<T> success(T result) {
        return new Response<T>(result);
    }

    /**
     * 响应操作失败时返回的数据
     *
     * @param error 请求失败
     */
    public static <T> Response<T> error(SCError error) {
        return new Response<T>(error);
    }

    /**
     * 构造函数 解析成功
     * @param result
     */
    private Response(T result) {
        this.result = result;
        this.error = null;
    }

    /**
     * 构造函数 解析失败
     * @param error
     */
    private Response(SCError error) {
        this.result = null;
        this.error = error;
    }

    /**
     * 返回响应是否执行成功
     *
     * @return true=成功 false=该响应为 {@link SCError} 错误类型实例
     */
    public boolean isSuccess() {
        return error == null;
    }
}
