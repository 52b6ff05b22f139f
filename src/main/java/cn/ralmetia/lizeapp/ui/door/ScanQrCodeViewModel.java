/*
 * Sends a scanned device's MAC address to the server through scanQrCode and then closes the screen
 * whether the request succeeds or fails. The loading indicator is shown before the request and
 * hidden in both the success and the failure callback.
 */
package cn.ralmetia.lizeapp.ui.door;

import android.support.v7.app.AppCompatActivity;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BasePresenter;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralmetia.commmodule.BaseApplication;
import com.ralmetia.commmodule.callback2.ObserverCallBack;
import com.ralmetia.commmodule.callback2.ResultCallBack;
import com.ralmetia.commmodule.entity.JsonMsg;
import com.ralmetia.commmodule.utils.ToolbarConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ScanQrCodeViewModel extends BasePresenter {

    public ScanQrCodeViewModel(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    protected ToolbarConfig createModel() {
        return new ToolbarConfig(activity, activity.getResources().getString(R.string.scan_qr_code_open_door), true);
    }

    /**
     * The request runs on the IO scheduler and its callbacks on the main thread, where the toast,
     * hideLoading and finish calls run.
     */
    public void bindDevice(String mac, String deviceno) {
        showLoading();
        BaseApplication.getInstance().getAppComponent().getRemoteRepository()
                .scanQrCode(mac)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack(new ResultCallBack<JsonMsg<Object>>() {
                    @Override
                    public void onSuccess(JsonMsg<Object> model) {
                        LogUtils.dTag(tag, "bingFaceImage() onSuccess() model = " + model);
                        // The toast carries the server's message text; on failure nothing is shown
                        // to the user and the outcome is only logged.
                        ToastUtils.showShort(model.getMessage());
                        hideLoading();
                        activity.finish();
                    }

                    @Override
                    public void onFailure(int status, String msg) {
                        LogUtils.dTag(tag, "bingFaceImage() onFailure() code = " + status + ",msg = " + msg);
                        hideLoading();
                        activity.finish();
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));

    }
}
