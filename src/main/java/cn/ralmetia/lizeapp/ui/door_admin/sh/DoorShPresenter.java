/*
 * Loads the first house-proof record for a user's house into the observable houseProve, which the
 * layout reaches through the presenter, and lets the reviewer approve or reject it. Both audit
 * actions send the loaded record's user id, dbcode, id and village id to
 * localRepository.auditHouseProve and differ only in the status string. On success they toast the
 * server's message and close the screen. Until a record has loaded, approve and reject do nothing.
 */
package cn.ralmetia.lizeapp.ui.door_admin.sh;

import android.databinding.ObservableField;
import android.support.v7.app.AppCompatActivity;

import cn.ralmetia.lizeapp.base.BasePresenter;

import com.blankj.utilcode.util.ToastUtils;
import com.ralmetia.commmodule.bean.HouseProve;
import com.ralmetia.commmodule.callback2.ResultCallBack;
import com.ralmetia.commmodule.callback2.SubscriberCallBack;
import com.ralmetia.commmodule.entity.JsonMsg;
import com.ralmetia.commmodule.entity.UserHasHouse;
import com.ralmetia.commmodule.utils.ToolbarConfig;

import java.util.List;

public class DoorShPresenter extends BasePresenter {

    /**
     * Stays null until loadHouseProve succeeds with a non-empty list; approve and reject check it
     * before sending anything.
     */
    public final ObservableField<HouseProve> houseProve = new ObservableField<>();

    public DoorShPresenter(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    protected ToolbarConfig createModel() {
        return new ToolbarConfig(activity, "入住审核", true);
    }

    public void approve() {
        HouseProve prove = houseProve.get();
        if (prove == null) {
            return;
        }
        // Status "1" is the only difference from reject, which sends "3".
        subscribe2(localRepository.auditHouseProve(prove.getUser_id(), prove.getDbcode(), prove.getId(), "1", prove.getVillage_id()), new SubscriberCallBack<>(new ResultCallBack<JsonMsg>() {
            @Override
            public void onSuccess(JsonMsg jsonMsg) {
                ToastUtils.showShort(jsonMsg.getMessage());
                activity.finish();
            }

            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    public void reject() {
        HouseProve prove = houseProve.get();
        if (prove == null) {
            return;
        }
        subscribe2(localRepository.auditHouseProve(prove.getUser_id(), prove.getDbcode(), prove.getId(), "3", prove.getVillage_id()), new SubscriberCallBack<>(new ResultCallBack<JsonMsg>() {
            @Override
            public void onSuccess(JsonMsg jsonMsg) {
                ToastUtils.showShort(jsonMsg.getMessage());
                activity.finish();
            }

            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    /**
     * Null input, such as when the Intent had no usable item, returns without making a request.
     */
    public void loadHouseProve(UserHasHouse userHasHouse) {
        if (userHasHouse == null) {
            return;
        }
        subscribe2(localRepository.getHouseProves(userHasHouse.getUser_id(), userHasHouse.getDbcode(), userHasHouse.getHouse_id()), new SubscriberCallBack<>(new ResultCallBack<JsonMsg<List<HouseProve>>>() {
            @Override
            public void onSuccess(JsonMsg<List<HouseProve>> listJsonMsg) {
                // Only element 0 is used; for example, two returned records show the first one. A
                // null or empty list leaves any earlier value in place.
                if (listJsonMsg.getData() != null && listJsonMsg.getData().size() > 0) {
                    houseProve.set(listJsonMsg.getData().get(0));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onCompleted() {
            }
        }));
    }
}
