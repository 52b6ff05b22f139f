/*
 * Checks whether a newer app build exists by fetching the server's ApkVersion and comparing its
 * version string with the installed version name. The request runs on the io scheduler, and its
 * result returns on the main thread to handleVersion, which reports the comparison to an
 * ApkVersionView. Request failures and empty responses are dropped silently, so the view hears
 * nothing in those cases.
 */
package cn.ralmetia.lizeapp.presenter;

import cn.ralmetia.lizeapp.App;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.ralmetia.commmodule.api.ManageAppApi;
import com.ralmetia.commmodule.bean.ApkVersion;
import com.ralmetia.commmodule.callback2.ObserverCallBack;
import com.ralmetia.commmodule.callback2.ResultCallBack;
import com.ralmetia.commmodule.entity.JsonMsg;
import com.ralmetia.commmodule.utils.DateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VersionPresenter {
    ApkVersionView view;
    ManageAppApi model;

    public VersionPresenter(ApkVersionView view){
        this.view=view;
        // The API object is read from the App singleton here, so the App instance must exist
        // before construction.
        model=App.getInstance2().getApiManager().getManageAppApi();
    }

    public void checkVersion(){
        model.getApkVersion().subscribeOn(Schedulers.io())
             .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<>(new ResultCallBack<JsonMsg<ApkVersion>>() {
                    @Override
                    public void onSuccess(JsonMsg<ApkVersion> model) {
                        handleVersion(model);
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    void handleVersion(JsonMsg<ApkVersion> model){
        // Returns without notifying the view when either the response or its data is null.
        if(model==null){
            return;
        }
        ApkVersion newVersion=model.getData();
        if(newVersion==null){
            return;
        }
        LogUtils.dTag("HostInfoBean","getNewVersion() data = "+newVersion);
        String currentVersion = AppUtils.getAppVersionName();
        // The result comes from DateUtils.compareVersion with the installed version first, and it
        // is passed to the view unchanged along with the fetched model.
        int compareResult = DateUtils.compareVersion(currentVersion, newVersion.getVersion());
        if(view!=null){
            view.onVersionChecked(compareResult, newVersion);
        }
    }
}
