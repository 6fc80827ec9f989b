/*
 * Provides an SCError for a missing connection, carrying the gRPC UNAVAILABLE code (14).
 */
package cn.com.welvilix.ihebei.rpc.error;

import io.grpc.Status;

/**
 * 网络未连接
 */
public class NetworkConnectError extends SCError {

    public NetworkConnectError() {
        super(Status.Code.UNAVAILABLE.value(), "network not connected");
    }
}
