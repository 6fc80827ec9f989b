package cn.com.welvilix.ihebei.rpc.api;

import cn.welvilix.sc.proto.CodeType;
import cn.welvilix.sc.proto.State;

public class ApiResultValidator {


    /**
     * 是否成功
     *
     * @param state
     * @return
     */
    public static boolean isSuccess(State state) {
        return state.getCode() == CodeType.E_OK;
    }

    /**
     * 是否失败
     *
     * @param state
     * @return
     */
    public static boolean isFail(State state) {
        return !isSuccess(state);
    }

    /**
     * 获取操作状态，成功或者状态消息
     *
     * @param state
     * @return
     */
    public static String getStatusMessage(State state) {
        return state.getMsg();
    }

    /**
     * 获取状态校验码
     *
     * @param state
     * @return CodeType.E_OK 表示通过，其余表示未通过
     */
    public static CodeType getStatusCode(State state) {
        return state.getCode();
    }
}
