/*
 * Performs one call per request by opening a new TLS gRPC channel to the address and port in
 * SCConfig, handing it to the supplied listener, and returning whatever the listener returns. The
 * request argument itself is not read.
 */
package cn.com.welvilix.ihebei.rpc;

import cn.com.welvilix.ihebei.rpc.config.SCConfig;

import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;

/**
 * 真正的网络请求实现
 * */
public class RpcStackImpl<T> implements RpcStack {

    private OnFecthDataListener<T> onFecthDataListener;


    public RpcStackImpl(OnFecthDataListener<T> onFecthDataListener) {
        this.onFecthDataListener = onFecthDataListener;
    }

    @Override
    public T performRequest(Request request) {
        /**
        * 创建通道
        */
        ManagedChannel channel = ManagedChannelBuilder.forAddress(SCConfig.API_IP, SCConfig.API_PORT).useTransportSecurity().build();

        T rspInfo = null;


        /**
        * 数据请求
        */
        try {
            rspInfo = onFecthDataListener.onFetchData(channel);
        } finally {
            channel.shutdown();
        }
        return rspInfo;
    }


    public interface OnFecthDataListener<T> {

        T onFetchData(ManagedChannel channel);
    }


}
