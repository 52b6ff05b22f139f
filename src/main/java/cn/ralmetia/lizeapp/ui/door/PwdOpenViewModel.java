/*
 * Turns selected door keys into an opening action: a single key is checked and passed to
 * openDevice, while a list is checked key by key and then exchanged with the server for a visitor
 * code. initFields picks the path from the base class's selectMode, selectedDetail and
 * selectedDetails. The list path reads visitor details from the Bundle given to setArgs, so
 * setArgs must run before initFields when selectMode is set. On success the code and keys go to
 * KeyCreateActivity and this screen finishes.
 */
package cn.ralmetia.lizeapp.ui.door;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import cn.ralmetia.lizeapp.DoorHelper;
import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.ui.key.KeyCreateActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralmetia.commmodule.bean.DynamicCodeBean;
import com.ralmetia.commmodule.bean.KeyDetail;
import com.ralmetia.commmodule.bean.KeyDevice;
import com.ralmetia.commmodule.callback2.ObserverCallBack;
import com.ralmetia.commmodule.callback2.ResultCallBack;
import com.ralmetia.commmodule.entity.JsonMsg;
import com.ralmetia.commmodule.utils.ActivityNavigator;
import com.ralmetia.commmodule.utils.ToolbarConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.List;

public class PwdOpenViewModel extends BaseDoorViewModel {
    /**
     * Visitor details that submitDoorKeys reads under the same keys VisitorInviteViewModel.invite
     * writes; null until setArgs runs.
     */
    private Bundle args;

    public PwdOpenViewModel(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    protected ToolbarConfig createModel() {
        return new ToolbarConfig(activity, activity.getResources().getString(R.string.code_open_door), true);
    }

    public void setArgs(Bundle args) {
        this.args = args;
    }

    /**
     * Single-key path: a null key, a key without a device unit, or one failing the mode-2
     * open-permission check only shows a toast; otherwise the loading indicator is shown before
     * the key goes to openDevice.
     */
    public void openDoorWithKey(KeyDetail doorKey) {

        if (doorKey == null || doorKey.getDevice_unit() == null) {
            ToastUtils.showShort(activity.getResources().getString(R.string.door_key_is_null_select_key));
            return;
        }
        if (!DoorHelper.isOpenAllowed(2, doorKey)) {
            ToastUtils.showShort(activity.getResources().getString(R.string.no_open_door_right));
            return;
        }
        loadingHelper.show(false);
        openDevice(doorKey);
    }

    /**
     * Every key is checked before anything is sent, and the first null key, key without a device
     * unit, key lacking mode-2 permission or expired key stops the whole batch with a toast,
     * naming that key where it has one; for example, if the second of three keys is expired,
     * nothing is sent.
     */
    public void populateDetails(List<KeyDetail> doorKeys) {
        if (doorKeys != null && doorKeys.size() != 0) {
            for (KeyDetail d : doorKeys) {
                if (d == null || d.getDevice_unit() == null) {
                    ToastUtils.showShort(activity.getResources().getString(R.string.door_key_is_null_select_key));
                    return;
                }
                if (!DoorHelper.isOpenAllowed(2, d)) {
                    ToastUtils.showShort(d.getMennane() + activity.getResources().getString(R.string.no_open_door_right));
                    return;
                }
                if (isExpired(d)) {
                    ToastUtils.showShort(d.getMennane() + activity.getResources().getString(R.string.over_authorization_date));
                    return;
                }
            }

            loadingHelper.show(false);
            this.submitDoorKeys(doorKeys);

        } else {
            ToastUtils.showShort(activity.getResources().getString(R.string.door_key_is_null_select_key));
        }
    }

    public void initFields() {
        if (selectMode) {
            populateDetails(selectedDetails);
        } else {
            openDoorWithKey(selectedDetail);
        }
    }

    /**
     * A granted result is converted to a KeyDetail, and only an empty conversion or a missing
     * device unit closes the loading indicator, with a device-info-empty toast; a good conversion
     * leaves it showing. A denied result or a null model just closes it.
     */
    @Override
    public void notifyPermission(KeyDevice model, boolean ok) {
        super.notifyPermission(model, ok);
        if (ok && model != null) {
            KeyDetail doorKey = model.translate2KeyDetail();
            if (doorKey == null || doorKey.getDevice_unit() == null) {
                ToastUtils.showShort("设备信息为空");
                loadingHelper.dismiss();
                return;
            }
        } else {
            loadingHelper.dismiss();
        }
    }

    @Override
    public void notifyError2(int code, String msg) {
        super.notifyError2(code, msg);
        loadingHelper.dismiss();
    }

    /**
     * Joins device numbers and dbcodes in list order, so keys with device numbers A1 and B2 and
     * dbcodes x and y give "A1,B2" and "x,y"; the separator is skipped at the last index, so there
     * is no trailing comma. The village id comes from the first key only, so the caller must pass
     * a non-empty list.
     */
    private void submitDoorKeys(List<KeyDetail> doorKeys) {
        String village_all_id = doorKeys.get(0).getVillage_all_id();
        String deviceNos = "";
        String dbcodes = "";
        for (int i = 0; i < doorKeys.size(); i++) {
            deviceNos += doorKeys.get(i).getDevice_unit().getDevice_no();
            dbcodes += doorKeys.get(i).getDbcode();
            if (i != doorKeys.size() - 1) {
                deviceNos += ",";
                dbcodes += ",";
            }
        }
        LogUtils.dTag("PwdOpenViewModel", "getPwd() device_no = " + deviceNos);
        LogUtils.dTag("PwdOpenViewModel", "getPwd() dbcode = " + dbcodes);
        String mVisitorName = args.getString("mVisitorName");
        String mVisitorPhone = args.getString("mVisitorPhone");
        String mVisitorCarNo = args.getString("mVisitorCarNo");
        String mVisitingReason = args.getString("mVisitingReason");
        // getInt gives 0 when the key is absent.
        int mVisitorCount = args.getInt("mVisitorCount");
        String mRemarks = args.getString("mRemarks");
        String mVisitorDate = args.getString("mVisitorDate");
        String mVisitorStartTime = args.getString("mVisitorStartTime");
        String mVisitorEndTime = args.getString("mVisitorEndTime");

        // The request runs on the IO scheduler and its callbacks on the main thread, where the
        // toast and navigation calls in them must run.
        remoteRepository.getVisitorPwd(village_all_id,
                dbcodes, deviceNos,
                mVisitorName,
                mVisitorPhone,
                mVisitorCarNo,
                mVisitingReason,
                mVisitorCount,
                mRemarks,
                mVisitorDate,
                mVisitorStartTime,
                mVisitorEndTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack(new ResultCallBack<JsonMsg<DynamicCodeBean>>() {
                    @Override
                    public void onSuccess(JsonMsg<DynamicCodeBean> model) {
                        if (loadingHelper != null) {
                            loadingHelper.dismiss();
                        }
                        // This local Bundle shadows the field, which keeps the visitor details.
                        Bundle args = new Bundle();
                        args.putSerializable("pwd", model.getData());
                        // The list is cast to Serializable, so the list passed in must be a
                        // serializable implementation.
                        args.putSerializable("door", (Serializable) doorKeys);
                        ActivityNavigator.startActivity(activity, KeyCreateActivity.class, args);
                        activity.finish();
                    }

                    // On failure only the indicator closes; the screen stays open and no message
                    // is shown here.
                    @Override
                    public void onFailure(int status, String msg) {
                        if (loadingHelper != null) {
                            loadingHelper.dismiss();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }
}
