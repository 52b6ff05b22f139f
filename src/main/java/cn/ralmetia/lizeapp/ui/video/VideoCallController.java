/*
 * Starts a video intercom call from a tapped door key. The click listener checks the open
 * permission, shows a loading indicator and calls openDevice. The base class answers through
 * notifyPermission or notifyError2, and both dismiss that indicator. When permission is granted
 * and the device is non-null, it converts the device to a key detail and opens
 * VideoConverseActivity with its name and client user id. It shows a failure toast instead when
 * the device unit is missing or UCSManager reports no connection.
 */
package cn.ralmetia.lizeapp.ui.video;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import cn.ralmetia.lizeapp.DoorHelper;
import cn.ralmetia.lizeapp.ui.door.BaseDoorViewModel;

import com.blankj.utilcode.util.ToastUtils;
import com.ralmetia.commmodule.bean.KeyDetail;
import com.ralmetia.commmodule.bean.KeyDevice;
import com.ralmetia.commmodule.utils.LoadingHelper;
import com.yzxtcp.UCSManager;

public class VideoCallController extends BaseDoorViewModel {

    public VideoCallController(AppCompatActivity context) {
        super(context);
        itemClickListener = (KeyDetail key) -> {
            if (!DoorHelper.isOpenAllowed(2, key)) {
                ToastUtils.showShort("无开门权限");
                return;
            }
            // The indicator stays up until one of the two callbacks below dismisses it.
            LoadingHelper.show(false);
            openDevice(key);
        };
    }

    @Override
    protected LoadingHelper createModel() {
        return new LoadingHelper(activity, "视频对讲", true);
    }

    @Override
    public void notifyPermission(KeyDevice mKeyDevice, boolean hasPermission) {
        super.notifyPermission(mKeyDevice, hasPermission);
        LoadingHelper.dismiss();
        if (hasPermission && mKeyDevice != null) {
            KeyDetail mKeyDetail = mKeyDevice.translate2KeyDetail();
            // This check comes first because the extras below dereference the device unit.
            if (mKeyDetail.getDevice_unit() == null || !UCSManager.isConnect()) {
                ToastUtils.showShort("视频对讲发起失败，请重试");
            } else {
                Intent intent = new Intent(activity, VideoConverseActivity.class);
                //主要通过Intent的flags来确定是否启动新的Activity或者复用原有的Activity。
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);  //若目标Activity已在任务栈中，则将其移到栈顶复用。
                intent.putExtra("userName", mKeyDetail.getMennane());
                intent.putExtra("userId", mKeyDetail.getDevice_unit().getClientuserId());
                intent.putExtra("call_phone", mKeyDetail.getDevice_unit().getClientuserId());
                activity.startActivity(intent);
            }
        }
    }

    @Override
    public void notifyError2(int code, String msg) {
        super.notifyError2(code, msg);
        LoadingHelper.dismiss();
    }
}
