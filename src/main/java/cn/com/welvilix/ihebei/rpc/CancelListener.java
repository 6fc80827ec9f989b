package cn.com.welvilix.ihebei.rpc;

/**
 * 取消监听器
 */
public interface CancelListener {
    /**
     * 请求被取消时调用
     */
    void onCancel();
}
