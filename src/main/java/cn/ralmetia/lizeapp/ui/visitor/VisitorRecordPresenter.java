/*
 * Fetches one page of visitor records for the village held by App and passes them to a
 * GetDataCallback set beforehand through setCallback. A missing village id fails fast with a toast
 * and code -1. Otherwise the request runs on the io scheduler and reports on the main thread.
 * Without a callback, the results of either path are dropped silently.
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

/**
 * 访客记录Presenter
 */
public class VisitorRecordPresenter extends BasePresenter {

    public VisitorRecordPresenter(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    protected ToolbarConfig createModel() {
        // Unlike the visitor detail screen, the toolbar title comes from a string resource.
        ToolbarConfig toolbarConfig = new ToolbarConfig(activity, activity.getResources().getString(R.string.visitor_record), true);
        return toolbarConfig;
    }

    private GetDataCallback<List<VisitorRecordBean>> callback;

    public void setCallback(GetDataCallback<List<VisitorRecordBean>> callback) {
        this.callback = callback;
    }

    /**
     * start and pageSize go to the repository unchanged; this method keeps no paging state of its
     * own.
     */
    public void loadRecords(int start, int pageSize) {
        String villageId = App.getInstance().getVillageId();
        if (TextUtils.isEmpty(villageId)) {
            String msg = activity.getResources().getString(R.string.village_id_is_null);
            ToastUtils.showShort(msg);
            if (callback != null) {
                // -1 is used for this local failure, raised before any request is made.
                callback.onGetDataFailed(-1, msg);
            }
            return;
        }
        remoteRepository.queryVisitorRecords(start, pageSize, villageId, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack(new ResultCallBack() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onSuccess(Object data) {
                        handleResult((JsonMsg<List<VisitorRecordBean>>) data);
                    }

                    // No loading dialog is involved here; the payload, possibly null, is forwarded
                    // as is.
                    public void handleResult(JsonMsg<List<VisitorRecordBean>> msg) {
                        if (callback != null) {
                            callback.onGetDataSuccess(msg.getData());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (callback != null) {
                            callback.onGetDataFailed(code, msg);
                        }
                    }
                }));
    }
}
