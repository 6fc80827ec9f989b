package cn.com.welvilix.ihebei.rpc;

/**
 * 发送网络请求，当该接口的实现类只会是在执行某个类型的网络操作，
 * 不会出现复杂网络处理；所以其实就是一层代理层，毕竟处理其实都是在request类里面
 * */
public interface RpcStack<T> {

    /**
     * 执行网络请求
     * */
    T performRequest(Request<T> request) throws Exception;
}
