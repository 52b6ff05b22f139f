/*
 * Provides the profile screen's data and its avatar workflow. initialize picks one of two
 * repository queries, depending on whether UserSession has a current community. It fills userInfo,
 * and also houseNo in the community case. chooseAvatar opens ImgSelActivity for a single cropped
 * image. uploadAvatar sends the chosen file as a multipart part and then broadcasts its local path
 * on the "head_img" EventBus tag so the activity can refresh.
 */
package cn.ralmetia.lizeapp.ui.userinfo;

import android.content.Context;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.widgets.galley.ImageLoader;
import cn.ralmetia.lizeapp.widgets.galley.ImgSelActivity;
import cn.ralmetia.lizeapp.widgets.galley.ImgSelConfig;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.ralmetia.commmodule.bean.Community;
import com.ralmetia.commmodule.callback2.ResultCallBack;
import com.ralmetia.commmodule.callback2.SubscriberCallBack;
import com.ralmetia.commmodule.entity.JsonMsg;
import com.ralmetia.commmodule.entity.UserInfo;
import com.ralmetia.commmodule.utils.ToolbarConfig;
import com.ralmetia.commmodule.utils.UserSession;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

public class UserInfoPresenter extends BasePresenter {
    /**
     * Request code that UserInfoActivity.onActivityResult matches to route picker results to
     * uploadAvatar.
     */
    public final static int CHOOSE_AVATAR = 1009;

    public final ObservableField<UserInfo> userInfo = new ObservableField<>();
    /**
     * Set only in the community branch of initialize.
     */
    public final ObservableField<String> houseNo = new ObservableField<>();

    /**
     * Given to the picker configuration so that its images are drawn with Glide.
     */
    private ImageLoader imageLoader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    };

    public UserInfoPresenter(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    protected ToolbarConfig createModel() {
        return new ToolbarConfig(activity, "资料详情", true);
    }

    public void initialize() {

        Community community = UserSession.getCommunity();
        // Without a community only the phone number is used: getUserInfo returns a UserAllBean,
        // and just its phone is copied into a new UserInfo.
        if (community == null) {
            subscribeWithRetry(localRepository.getUserInfo(), new SubscriberCallBack(new ResultCallBack() {
                @Override
                public void onSuccess(Object result) {
                    handleResult((JsonMsg<UserInfo.UserAllBean>) result);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onFailure(int code, String msg) {

                }

                // Builds a UserInfo that wraps a fresh UserAllBean, so every field of the returned
                // bean other than the phone is dropped.
                public void handleResult(JsonMsg<UserInfo.UserAllBean> result) {
                    if (result != null && result.getData() != null) {
                        UserInfo value = new UserInfo();
                        UserInfo.UserAllBean bean = new UserInfo.UserAllBean();
                        bean.setPhone(result.getData().getPhone());
                        value.setUser_all(bean);
                        userInfo.set(value);
                    }
                }

            }), false);

        } else {
            // With a community, the query is keyed by its database code and the reply is a list of
            // UserInfo.
            subscribeWithRetry(localRepository.getUserInfoByCommunity(community.getDatabase_code()), new SubscriberCallBack(new ResultCallBack() {
                @Override
                public void onSuccess(Object result) {
                    handleResult((JsonMsg<List<UserInfo>>) result);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onFailure(int code, String msg) {

                }

                public void handleResult(JsonMsg<List<UserInfo>> result) {
                    // Only the first element is used, so in a reply of two records the second is
                    // ignored; a null or empty list leaves userInfo unchanged.
                    if (result.getData() != null && result.getData().size() > 0) {
                        userInfo.set(result.getData().get(0));
                        // The element is checked for null before its house number is read, since
                        // userInfo may have just been set to null above.
                        if (result.getData().get(0) != null) {
                            houseNo.set(userInfo.get().getHouse_no());
                        }
                    }
                }

            }), false);
        }

    }

    public void chooseAvatar() {
        // Passes CHOOSE_AVATAR so the result comes back to UserInfoActivity.onActivityResult.
        openImagePicker(activity, CHOOSE_AVATAR);
    }

    /**
     * Single selection capped at one image, with crop and camera enabled; the picker is started
     * from the presenter's activity, while mContext is used only to build the configuration and
     * look up colors.
     */
    public void openImagePicker(Context mContext, int REQUEST_CODE) {
        ImgSelConfig config = new ImgSelConfig.Builder(mContext, imageLoader)
                .multiSelect(false)
                .rememberSelected(false)
                .btnBgColor(Color.GRAY)
                .btnTextColor(Color.BLUE)
                .statusBarColor(ContextCompat.getColor(mContext, R.color.colorPrimaryDark))
                .backResId(R.drawable.ic_back_blue)
                .title("图片")
                .titleColor(Color.WHITE)
                .titleBgColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                .needCrop(true)
                .needCamera(true)
                .maxNum(1)
                .build();
        ImgSelActivity.startActivity(activity, config, REQUEST_CODE);
    }

    /**
     * 上传头像
     */
    public void uploadAvatar(final String path) {
        File file = new File(path);
        // Shows a toast and stops when the picked path no longer points to an existing file.
        if (!file.exists()) {
            ToastUtils.showShort("文件不存在");
            return;
        }
        // The file is sent as form field "file" under its own name, with the image/jpg media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part photoPart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        subscribeWithRetry(localRepository.uploadImage(photoPart), new SubscriberCallBack(new ResultCallBack() {
            @Override
            public void onSuccess(Object result) {
                handleResult((JsonMsg) result);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(int code, String msg) {

            }

            public void handleResult(JsonMsg result) {
                // Any non-null reply shows its message and triggers the avatar refresh with the
                // local path, whatever outcome the reply reports.
                if (result != null) {
                    ToastUtils.showShort(result.getMessage());
                    EventBus.getDefault().post(path, "head_img");
                }
            }

        }), false);
    }

}
