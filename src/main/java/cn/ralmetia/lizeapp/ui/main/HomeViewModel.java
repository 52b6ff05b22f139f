/*
 * Drives the home screen: it launches door, visitor, key and record screens, opens the video list
 * or reconnects video, and runs two door-opening flows. Key opening shows a non-cancelable loading
 * dialog, has DoorPermissionPresenter check access with this object as listener, then calls the
 * remote open through openDoor2; the branches here all dismiss the dialog. Phone opening checks
 * village permission from the open status and sends the returned number to the dialer. It also
 * ends the pull-to-refresh state when the inherited load chain finishes or fails.
 */
package cn.ralmetia.lizeapp.ui.main;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import cn.ralmetia.lizeapp.App;
import cn.ralmetia.lizeapp.DoorHelper;
import cn.ralmetia.lizeapp.presenter.DoorPermissionPresenter;
import cn.ralmetia.lizeapp.presenter.PermissionListener;
import cn.ralmetia.lizeapp.ui.door.BluetoothDoorListActivity;
import cn.ralmetia.lizeapp.ui.door.DoorRecordActivity;
import cn.ralmetia.lizeapp.ui.door.ScanQRCodeOpenActivity;
import cn.ralmetia.lizeapp.ui.door.VisitorRegisterActivity;
import cn.ralmetia.lizeapp.ui.key.KeyConfigActivity;
import cn.ralmetia.lizeapp.ui.video.VideoRecordActivity;
import cn.ralmetia.lizeapp.ui.visitor.VisitorRecordActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralmetia.commmodule.bean.AppContent;
import com.ralmetia.commmodule.bean.Community;
import com.ralmetia.commmodule.bean.DialTelResult;
import com.ralmetia.commmodule.bean.KeyDevice;
import com.ralmetia.commmodule.callback2.ResultCallBack;
import com.ralmetia.commmodule.callback2.SubscriberCallBack;
import com.ralmetia.commmodule.entity.JsonMsg;
import com.ralmetia.commmodule.entity.UserInfo;
import com.ralmetia.commmodule.utils.ActivityNavigator;
import com.ralmetia.commmodule.utils.RingtonePlayer;
import com.ralmetia.commmodule.utils.ToolbarConfig;
import com.ralmetia.commmodule.utils.UserSession;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yzxtcp.UCSManager;

import java.util.List;

public class HomeViewModel extends CommunityViewModel implements PermissionListener {

    /**
     * Bindable video label and flag; the constructor sets them and nothing in this class changes
     * them later.
     */
    public final ObservableField<String> connectStatus = new ObservableField<>();
    public final ObservableBoolean connected = new ObservableBoolean();
    /**
     * Null until setRefreshLayout; every callback checks it before finishing the refresh.
     */
    private SmartRefreshLayout refreshLayout;
    /**
     * Must be assigned before callDoorPhone, whose request uses its id.
     */
    public AppContent appContent;

    public HomeViewModel(AppCompatActivity activity) {
        super(activity);
        this.connectStatus.set("视频连接");
        this.connected.set(false);
    }

    @Override
    protected ToolbarConfig createModel() {
        // Only this subclass builds a toolbar config; the parents return null.
        return new ToolbarConfig(this.activity);
    }

    public void openVideo() {
        // If connected, this only navigates; when not, the block below may start a connection, but
        // this call does not navigate afterwards.
        if (UCSManager.isConnect()) {
            ActivityNavigator.startActivity(this.activity, VideoRecordActivity.class);
        }

        // Not connected and no connection attempt running: reconnect with the stored token
        if (!UCSManager.isConnect()
                && !App.getInstance2().connecting
                && UserSession.getAppContent() != null) {
            // Uses the session's login token rather than the appContent field, and skips the call
            // while App reports a connection already in progress.
            this.tokenManager.connectVideoServer(
                    UserSession.getAppContent().getLoginToken());
        }
    }

    public void openBluetoothDoors() {
        ActivityNavigator.startActivity(this.activity, BluetoothDoorListActivity.class);
    }

    public void openVisitorRegister() {
        ActivityNavigator.startActivity(this.activity, VisitorRegisterActivity.class);
    }

    public void openQRCodeScan() {
        ActivityNavigator.startActivity(this.activity, ScanQRCodeOpenActivity.class);
    }

    public void callDoorPhone() {
        subscribeWithRetry(
                DoorHelper.queryOpenStatus()
                        .flatMap(jsonMsg -> {
                            // The flatMap only requests the dial number when
                            // checkVillagePermission accepts the status data.
                            boolean checkFloor = DoorHelper.checkVillagePermission(jsonMsg.getData());
                            return checkFloor ? localRepository.getDialTelInfo(appContent.getId()) :
                                    null;
                        }), new SubscriberCallBack(new ResultCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        // The callback receives Object, so the result is cast to the dial-info
                        // message type.
                        onDialResult((JsonMsg<DialTelResult>) data);
                    }

                    void onDialResult(JsonMsg<DialTelResult> msg) {
                        if (msg.getData() != null) {
                            // An empty number is passed on too; dialPhone turns it into the
                            // 'service not enabled' toast.
                            String telephone = msg.getData().getTelephone_open();
                            HomeViewModel.this.dialPhone(telephone);
                        }
                    }

                    // Failures end here without user feedback or dialog changes.
                    @Override
                    public void onFailure(int code, String msg) {

                    }

                    @Override
                    public void onCompleted() {

                    }
                }), false);
    }

    /**
     * ACTION_DIAL opens the dialer prefilled, e.g. "123" becomes tel:123, and the user places the
     * call; a null or empty number instead shows a toast saying phone door opening is not enabled
     * and to contact the administrator.
     */
    public void dialPhone(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri uri = Uri.parse("tel:" + phone);
            intent.setData(uri);
            this.activity.startActivity(intent);
        } else {
            ToastUtils.showShort("电话开门服务未开启,请联系管理员");
        }
    }

    public void openKeyConfig() {
        ActivityNavigator.startActivity(activity, KeyConfigActivity.class);
    }

    public void openVisitorRecords() {
        ActivityNavigator.startActivity(activity, VisitorRecordActivity.class);
    }

    public void openDoorRecords() {
        ActivityNavigator.startActivity(activity, DoorRecordActivity.class);
    }

    /**
     * Expects the loading dialog already shown by openKeyDevice; the request identifies the door
     * by the device's village id and device number.
     */
    public void openDoor2(KeyDevice device) {
        subscribe2(
                localRepository.remoteOpenDoor(device.getVillage_all_id(), device.getDevice_no()),
                new SubscriberCallBack(new ResultCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        onOpenDoorResult((JsonMsg) o);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Logs the code and message, then releases the dialog so the screen is
                        // usable again.
                        LogUtils.dTag("HomeViewModel", "openDoor() onFailure() code = " + code + ",msg = " + msg);
                        HomeViewModel.this.loadingDialog.dismissLoading();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    void onOpenDoorResult(JsonMsg resultMsg) {
                        // A non-null result shows the server message and plays the ringtone; the
                        // dialog is dismissed either way.
                        if (resultMsg != null) {
                            ToastUtils.showShort(resultMsg.getMessage());
                            RingtonePlayer.getInstance().play(HomeViewModel.this.activity);
                        }

                        HomeViewModel.this.loadingDialog.dismissLoading();
                    }
                })
        );
    }

    public void openKeyDevice(KeyDevice device) {
        // A null device or empty device number is ignored, with no dialog shown.
        if (device != null && !TextUtils.isEmpty(device.getDevice_no())) {
            this.loadingDialog.showLoadingCancelable(false);

            // The presenter gets this object as its listener, so the check's result comes back
            // through the PermissionListener callbacks below.
            DoorPermissionPresenter authorPresenter = new DoorPermissionPresenter(device, this);
            authorPresenter.checkOpenStatus();
        }
    }

    public void setRefreshLayout(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        // Reloads without the loading dialog; the callbacks below call finishRefresh when the
        // chain ends.
        this.refresh(false);
    }

    /**
     * Does not finish the refresh, because the parent continues with the app-content or guess-info
     * load whose callbacks do.
     */
    @Override
    public void onCommunitiesLoaded(JsonMsg<List<Community>> msg) {
        super.onCommunitiesLoaded(msg);
    }

    @Override
    public void onCommunitiesError(Throwable tr) {
        super.onCommunitiesError(tr);

        if (this.refreshLayout != null) {
            this.refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onAppContentLoaded(JsonMsg<AppContent> msg) {
        super.onAppContentLoaded(msg);

        if (this.refreshLayout != null) {
            this.refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onAppContentError(Throwable tr) {
        super.onAppContentError(tr);

        if (this.refreshLayout != null) {
            this.refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onCommunitySelected(Community community) {
        super.onCommunitySelected(community);
    }

    @Override
    public void onGuessInfoLoaded(JsonMsg<UserInfo.UserAllBean> msg) {
        super.onGuessInfoLoaded(msg);

        if (this.refreshLayout != null) {
            this.refreshLayout.finishRefresh();
        }
    }

    @Override
    public void notifyError(int code, String msg) {
        super.notifyError(code, msg);

        if (this.refreshLayout != null) {
            this.refreshLayout.finishRefresh();
        }
    }

    @Override
    public void notifyError2(int code, String msg) {
        // Unlike notifyError, this only dismisses the dialog: no parent call, no dataCallback, no
        // finishRefresh.
        loadingDialog.dismissLoading();
    }

    /**
     * Opens only when access is granted and a device is supplied; otherwise releases the dialog
     * shown by openKeyDevice.
     */
    @Override
    public void notifyPermission(KeyDevice keyDevice, boolean bHas) {
        if (bHas && keyDevice != null) {
            openDoor2(keyDevice);
        } else {
            loadingDialog.dismissLoading();
        }
    }
}
