/*
 * Runs the visitor-record search for SearchVisitorRecordActivity. It reads the village id from the
 * App instance and calls the remote repository on the io scheduler. The result is delivered on the
 * main thread to the GetDataCallback given to setCallback. Success passes the JsonMsg's data list
 * on, and failure passes the code and message. If no callback has been set, the result is dropped.
 */
package cn.ralmetia.lizeapp.ui.visitor;

import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import cn.ralmetia.lizeapp.App;
import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BasePresenter;

import com.blankj.utilcode.util.ToastUtils;
import com.ralmetia.commmodule.bean.VisitorRecordBean;
import com.ralmetia.commmodule.callback.GetDataCallback;
import com.ralmetia.commmodule.callback2.ObserverCallBack;
import com.ralmetia.commmodule.callback2.ResultCallBack;
import com.ralmetia.commmodule.entity.JsonMsg;
import com.ralmetia.commmodule.utils.ToolbarConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SearchVisitorRecordPresenter extends BasePresenter {

    private GetDataCallback<List<VisitorRecordBean>> callback;

    public SearchVisitorRecordPresenter(AppCompatActivity activity) {
        super(activity);
    }

    public void setCallback(GetDataCallback<List<VisitorRecordBean>> callback) {
        this.callback = callback;
    }

    /**
     * Both early returns skip the request. An empty userId shows a toast and reports the failure to
     * the callback, while an empty keyword returns silently.
     */
    public void searchRecords(int page, int pageSize,String keyword){
        // The village id, not a per-user id, is what the request sends as userId.
        String userId = App.getInstance2().getVillageId();
        if(TextUtils.isEmpty(userId)){
            String msg = activity.getResources().getString(R.string.village_id_is_null);
            ToastUtils.showShort(msg);
            if (callback != null) {
                callback.onGetDataFailed(-1, msg);
            }
            return;
        }
        if(TextUtils.isEmpty(keyword)){
            return;
        }
        // The network call runs on an io thread, and the callbacks run on the main thread so that
        // they can update views.
        remoteRepository.searchVisitorRecords(page, pageSize,userId,keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack(new ResultCallBack() {

                    @Override
                    public void onSuccess(Object o) {
                        // The result is cast to a JsonMsg of the record list; any other runtime
                        // type throws ClassCastException here.
                        handleSuccess((JsonMsg<List<VisitorRecordBean>>) o);
                    }

                    public void handleSuccess(JsonMsg<List<VisitorRecordBean>> msg) {
                        if (callback != null) {
                            // getData may be null, and showResults in the activity treats that the
                            // same as an empty page.
                            callback.onGetDataSuccess(msg.getData());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (callback != null) {
                            callback.onGetDataFailed(code, msg);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    @Override
    protected ToolbarConfig createModel() {
        // No ToolbarConfig is supplied for this screen.
        return null;
    }
}
