/*
 * Checks a server State for success and, on failure, shows its message as a short toast unless
 * that was turned off.
 */
package cn.com.welvilix.ihebei.rpc.api;

import android.content.Context;
import android.widget.Toast;

import cn.com.welvilix.ihebei.ui.common.dialog.SCCommonPopup;
import cn.com.welvilix.ihebei.ui.common.dialog.SCToast;
import cn.welvilix.sc.proto.State;

public class ApiServerHelper {

    private State state;
    private Context context;
    private SCCommonPopup commonPopup;
    /**
     * Defaults to true; change it through autoShowErrorToast before calling isApiServerSuccess,
     * since the flag is read there.
     */
    private boolean autoShowErrorToast = true;

    public ApiServerHelper(Context context, State state) {
        this.state = state;
        this.context = context;
    }

    /**
     * 接口返回的状态数据是否成功
     *
     * @return
     */
    public boolean isApiServerSuccess() {
        // Success means the State code equals E_OK; any other code returns false with the toast as
        // a side effect, so call this from a thread that can show a Toast.
        boolean isSuccess = ApiResultValidator.isSuccess(state);
        if (isSuccess) {
            return true;
        } else {
            if (autoShowErrorToast) {
                String message = getStatusMessage();
                SCToast.makeToast(context, message, Toast.LENGTH_SHORT).show();
            }
            return false;
        }

    }

    private String getStatusMessage() {
        return ApiResultValidator.getStatusMessage(state);
    }

    /**
     * 是否自动提示Toast
     *
     * @param autoShowErrorToast
     */
    public void autoShowErrorToast(boolean autoShowErrorToast) {
        this.autoShowErrorToast = autoShowErrorToast;
    }

}
