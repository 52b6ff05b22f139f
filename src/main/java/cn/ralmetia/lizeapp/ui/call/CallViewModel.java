/*
 * Backs call transfer: the bound phoneNumber is sent through localRepository.setCallTurn, and on
 * success the server message is toasted and the screen closed. The failure and completion
 * callbacks are empty, so a failed request leaves the screen open with no message.
 */
package cn.ralmetia.lizeapp.ui.call;

import android.databinding.ObservableField;
import android.support.v7.app.AppCompatActivity;

import cn.ralmetia.lizeapp.base.BasePresenter;

import com.blankj.utilcode.util.ToastUtils;
import com.ralmetia.commmodule.callback2.ResultCallBack;
import com.ralmetia.commmodule.callback2.SubscriberCallBack;
import com.ralmetia.commmodule.entity.JsonMsg;
import com.ralmetia.commmodule.utils.ToolbarConfig;

public class CallViewModel extends BasePresenter {

    /**
     * Starts null, so setCallTransfer sends null when nothing has been entered.
     */
    public final ObservableField<String> phoneNumber = new ObservableField<>();//电话号码

    public CallViewModel(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    protected ToolbarConfig createModel() {
        return new ToolbarConfig(activity, "呼叫转接", true);
    }

    public void setCallTransfer() {

        subscribe2(
                localRepository.setCallTurn(phoneNumber.get()),
                new SubscriberCallBack(new ResultCallBack() {

                    @Override
                    public void onSuccess(Object o) {
                        handleCallResponse((JsonMsg) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }
                })
        );
    }

    /**
     * Reached only from onSuccess; it closes the activity right after showing the response
     * message.
     */
    void handleCallResponse(JsonMsg msg) {
        ToastUtils.showShort(msg.getMessage());
        activity.finish();
    }
}
