/*
 * Binds a car to the current village using two form fields bound through data binding. bindCar()
 * first runs validateInputs(); any exception it throws is shown as a toast and stops the call.
 * Only after that does it show a blocking spinner and send the plate, colour and village id to the
 * bindCard endpoint. On success any server message is toasted and the activity closes; on failure
 * only the spinner is dismissed and the form stays open for another try.
 */
package cn.ralmetia.lizeapp.ui.month_card;

import android.databinding.ObservableField;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import cn.ralmetia.lizeapp.App;
import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.utils.DialogUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.ralmetia.commmodule.api.ManageAppApi;
import com.ralmetia.commmodule.callback2.ObserverCallBack;
import com.ralmetia.commmodule.callback2.ResultCallBack;
import com.ralmetia.commmodule.entity.JsonMsg;
import com.ralmetia.commmodule.utils.DateUtils;
import com.ralmetia.commmodule.utils.ToolbarConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CarBindViewModel extends BasePresenter {
    /**
     * Two-way bound plate number, read at submit time; whatever it holds when bindCar() runs is
     * what gets sent.
     */
    public final ObservableField<String> carNo = new ObservableField<>();
    public final ObservableField<String> carColor = new ObservableField<>();
    /**
     * Created lazily on the first bindCar() call and reused afterwards.
     */
    ManageAppApi apiService;
    public CarBindViewModel(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    protected ToolbarConfig createModel() {
        ToolbarConfig config = new ToolbarConfig(activity,
                activity.getResources().getString(R.string.car_bind),
                true);
        return config;
    }

    public void bindCar() {
        try{
            validateInputs();
        }catch (Exception e){
            ToastUtils.showShort(e.getMessage());
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogUtil(activity);
        }
        // The spinner appears only after validation passes, so a rejected form never leaves a
        // spinner up.
        loadingDialog.showLoadingCancelable(false);
        if(apiService==null){
            apiService = App.getInstance2().getAppComponent().getManageAppApi();
        }
        String userId = App.getInstance2().getVillageId();
        apiService.bindCard(carNo.get(), carColor.get(), userId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ObserverCallBack(new ResultCallBack() {
                            @Override
                            public void onSuccess(Object o) {
                                handleBindResult((JsonMsg<String>) o);
                            }

                            private void handleBindResult(JsonMsg<String> msg) {
                                // Null or empty server messages are skipped so no blank toast is
                                // shown.
                                if(!TextUtils.isEmpty(msg.getMessage())){
                                    ToastUtils.showShort(msg.getMessage());
                                }
                                loadingDialog.dismissLoading();
                                // Closing the activity on success is the only exit path here; the
                                // failure branch keeps the screen open.
                                activity.finish();
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                loadingDialog.dismissLoading();
                            }

                            @Override
                            public void onCompleted() {

                            }
                        }));
    }

    /**
     * 检查输入
     */
    private void validateInputs() {
        // The plate is checked before the colour; if the first check ends the method, only the
        // plate error is reported.
        String carNumberS = carNo.get();
        String carColorS = carColor.get();
        // 车牌号
        boolean checkCarNumberFlag = !TextUtils.isEmpty(carNumberS);
        DateUtils.checkArgument(checkCarNumberFlag, activity.
                getResources().
                getString(R.string.car_no_can_not_empty));

        // 车牌颜色
        boolean checkCarColorFlag = !TextUtils.isEmpty(carColorS);
        DateUtils.checkArgument(checkCarColorFlag, activity.
                getResources().
                getString(R.string.car_color_can_not_empty));

    }
}
