/*
 * Provides a checked exception that carries an integer code beside its message; the code is fixed
 * at construction and read through getCode.
 */
package cn.com.welvilix.ihebei.rpc.error;

/**
 * 接口错误，code 为 gRPC 状态码或 9999
 */
public class SCError extends Exception {

    private final int code;

    public SCError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
