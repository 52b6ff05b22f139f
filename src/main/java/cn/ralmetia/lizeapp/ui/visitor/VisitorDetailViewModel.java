/*
 * Loads one visitor record and checks a visitor out through the inherited remoteRepository. Each
 * call shows a non-cancelable loading dialog that is dismissed on both success and failure.
 * Requests run on the io scheduler and report on the main thread, so the dialog, callbacks, toasts
 * and finish() all run on the UI thread. loadDetail hands the record to the inherited
 * dataCallback; the receiver can then call bindDetail, which copies the record and its first
 * dynamic password into the observable fields for data binding, and createQrCode, which renders
 * that password through the inherited createQrCode(String). checkOut closes the activity once the
 * server accepts it.
 */
package cn.ralmetia.lizeapp.ui.visitor;

import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import cn.ralmetia.lizeapp.ui.key.KeySharePresenter;
import cn.ralmetia.lizeapp.utils.DialogUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.ralmetia.commmodule.bean.DynamicCodeBean;
import com.ralmetia.commmodule.callback2.ObserverCallBack;
import com.ralmetia.commmodule.callback2.ResultCallBack;
import com.ralmetia.commmodule.entity.JsonMsg;
import com.ralmetia.commmodule.utils.ToolbarConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 访客详情ViewModel
 */
public class VisitorDetailViewModel extends KeySharePresenter<DynamicCodeBean> {

    public VisitorDetailViewModel(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    protected ToolbarConfig createModel() {
        ToolbarConfig toolbarConfig = new ToolbarConfig(activity, "访客详情", true);
        return toolbarConfig;
    }

    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> phone = new ObservableField<>();
    public final ObservableField<String> plate = new ObservableField<>();
    public final ObservableField<String> cause = new ObservableField<>();

    public final ObservableField<String> followNum = new ObservableField<>();
    public final ObservableField<String> visitorCompany = new ObservableField<>();

    public final ObservableField<String> visitTime = new ObservableField<>();


    public final ObservableField<String> password = new ObservableField<>();
    public final ObservableField<String> qrCodeText = new ObservableField<>();

    /**
     * An empty or null id shows a toast and returns before any request, so dataCallback receives
     * neither success nor failure in that case.
     */
    public void loadDetail(String id){
        if (TextUtils.isEmpty(id)){
            ToastUtils.showShort("访客记录为空");
            return;
        }
        // The dialog is created once and kept in the inherited loadingDialog field, so loadDetail
        // and checkOut share and reuse the same instance.
        if (loadingDialog==null){
            loadingDialog = new DialogUtil(activity);
        }
        loadingDialog.showLoadingCancelable(false);
        remoteRepository.getVisitorDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack(new ResultCallBack() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onSuccess(Object data) {
                        handleResult((JsonMsg<DynamicCodeBean>) data);
                    }

                    // The payload is passed on as returned, possibly null; the dialog is dismissed
                    // only after the callback has run.
                    public void handleResult(JsonMsg<DynamicCodeBean> msg) {
                        if (dataCallback!=null){
                            dataCallback.onGetDataSuccess(msg.getData());
                        }
                        if (loadingDialog!=null){
                            loadingDialog.dismissLoading();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (dataCallback!=null){
                            dataCallback.onGetDataFailed(code,msg);
                        }
                        if (loadingDialog!=null){
                            loadingDialog.dismissLoading();
                        }
                    }
                }));
    }

    /**
     * Unlike loadDetail, the id is sent without an emptiness check.
     */
    public void checkOut(String id){
        if (loadingDialog==null){
            loadingDialog = new DialogUtil(activity);
        }
        loadingDialog.showLoadingCancelable(false);
        remoteRepository.checkOutVisitor(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack(new ResultCallBack() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onSuccess(Object data) {
                        handleResult((JsonMsg<Object>) data);
                    }

                    // On success the server's message is toasted and the activity finished,
                    // whatever the payload holds.
                    public void handleResult(JsonMsg<Object> msg) {
                        if (loadingDialog!=null){
                            loadingDialog.dismissLoading();
                        }
                        ToastUtils.showShort(msg.getMessage());
                        activity.finish();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (loadingDialog!=null){
                            loadingDialog.dismissLoading();
                        }
                    }
                }));
    }

    /**
     * Returns without changing any field when the record is missing or has no dynamic passwords,
     * so earlier values stay bound. Only index 0 of the list is used, so a record with two
     * passwords shows the first.
     */
    public void bindDetail(final DynamicCodeBean data) {
        if (data == null || data.getDynamicPasswordQrList() == null || data.getDynamicPasswordQrList().size() == 0) {
            return;
        }
        DynamicCodeBean.DynamicPwd dynamicPwd = data.getDynamicPasswordQrList().get(0);
        if (data != null) {
            name.set(data.getName());
            phone.set(data.getPhone());
            plate.set(data.getPlate());
            cause.set(data.getCause());
            followNum.set(data.getFollowNum());
            visitTime.set(data.getVistorTime());
            password.set(dynamicPwd.getPassword());
        }
    }
    public Bitmap createQrCode(final DynamicCodeBean data) {
        // Returns null under the same conditions that make bindDetail a no-op, so callers must
        // handle a null bitmap.
        if (data == null || data.getDynamicPasswordQrList() == null || data.getDynamicPasswordQrList().size() == 0) {
            return null;
        }
        DynamicCodeBean.DynamicPwd dynamicPwd = data.getDynamicPasswordQrList().get(0);
        return createQrCode(dynamicPwd.getPassword());
    }
}
