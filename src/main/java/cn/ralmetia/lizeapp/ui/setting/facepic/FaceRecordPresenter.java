/*
 * Uploads the cropped face image and then binds the returned server file name to the user.
 * uploadImage2 posts the file as a multipart part. On a success that carries a non-empty file
 * name, it calls bindFaceImage, whose success copies the returned face path into the cached
 * session user. Both requests subscribe on the io scheduler and observe on the Android main
 * thread, so their callbacks can touch the UI. The loading message shown at the start is hidden in
 * each success and failure branch of the chain.
 */
package cn.ralmetia.lizeapp.ui.setting.facepic;

import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import cn.ralmetia.lizeapp.base.BasePresenter;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralmetia.commmodule.BaseApplication;
import com.ralmetia.commmodule.bean.FacePicPathBean;
import com.ralmetia.commmodule.bean.LoginInfoResult;
import com.ralmetia.commmodule.bean.UploadFileResultBean;
import com.ralmetia.commmodule.callback2.ObserverCallBack;
import com.ralmetia.commmodule.callback2.ResultCallBack;
import com.ralmetia.commmodule.entity.JsonMsg;
import com.ralmetia.commmodule.utils.ToolbarConfig;
import com.ralmetia.commmodule.utils.UserSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FaceRecordPresenter extends BasePresenter {

    public FaceRecordPresenter(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    protected ToolbarConfig createModel() {
        return new ToolbarConfig(activity,"",true);
    }

    public void uploadImage2(File file){
        // A null or missing file returns before any loading message is shown, for example when
        // confirm is pressed before any crop.
        if(file == null || !file.exists()){
            return;
        }

        showLoadingMessage("");
        // The part is sent under the form field "file", carrying the local file's own name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);

        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        BaseApplication.getInstance().getAppComponent().getApiService().uploadFile(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ObserverCallBack(new ResultCallBack<JsonMsg<UploadFileResultBean>>() {

            @Override
            public void onSuccess(JsonMsg<UploadFileResultBean> model) {
                // Only a non-empty file name moves on to binding; the loading message then stays
                // up until bindFaceImage's callbacks hide it.
                if(model != null && model.getData() != null && !TextUtils.isEmpty(model.getData().getFileName())){
                    String fileName = model.getData().getFileName();
                    bindFaceImage(fileName);
                }else{
                    ToastUtils.showShort("");
                    hideLoading();
                }
                LogUtils.dTag(tag,"uploadImage() onSuccess() model = " + model);
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtils.dTag(tag,"uploadImage() onFailure() code = " + code + ",msg = " + msg);
                hideLoading();
            }

            @Override
            public void onCompleted() {

            }
        }));

    }

    /**
     * portrait is the file name the upload response returned.
     */
    private void bindFaceImage(String portrait){
        BaseApplication.getInstance().getAppComponent().getApiService().bindFace(portrait)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ObserverCallBack(new ResultCallBack<JsonMsg<FacePicPathBean>>() {
            @Override
            public void onSuccess(JsonMsg<FacePicPathBean> model) {
                LogUtils.dTag(tag,"bingFaceImage() onSuccess() model = " + model);
                ToastUtils.showShort(model.getMessage());
                // The session user is updated only when a non-empty face path comes back, so
                // loadFace on a later screen creation shows the new image.
                if(model != null && model != null && model.getData() != null && !TextUtils.isEmpty(model.getData().getFace())){
                    LoginInfoResult.UserBean user = UserSession.getUserInfo();
                    user.setFace(model.getData().getFace());
                    UserSession.saveUserInfo(user);
                }
                hideLoading();
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtils.dTag(tag,"bingFaceImage() onFailure() code = " + code + ",msg = " + msg);
                hideLoading();
            }

            @Override
            public void onCompleted() {

            }
        }));
    }
}
