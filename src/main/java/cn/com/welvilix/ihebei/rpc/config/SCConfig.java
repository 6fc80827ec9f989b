/*
 * Holds the gRPC server host and port as non-final statics, so code can reassign them before
 * connecting.
 */
package cn.com.welvilix.ihebei.rpc.config;

/**
 * gRPC 服务地址
 */
public class SCConfig {

    public static String API_IP = "127.0.0.1";

    public static int API_PORT = 50051;
}
