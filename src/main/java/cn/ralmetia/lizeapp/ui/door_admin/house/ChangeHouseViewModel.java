/*
 * Lists the houses a resident can move to and submits the move. houseDetail must be set first:
 * initialize() sends its unit, database code and id together with the session user to load the
 * candidates into houseList, which the list binds through houseItemBinding. Tapping a house opens
 * a confirmation dialog, and confirming calls changeHouse(), which closes the activity once the
 * server answers successfully.
 */
package cn.ralmetia.lizeapp.ui.door_admin.house;

import android.content.DialogInterface;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.support.v7.app.AppCompatActivity;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.listener.ValueCallback;
import cn.ralmetia.lizeapp.utils.DialogUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.ralmetia.commmodule.bean.House;
import com.ralmetia.commmodule.bean.HouseInUserDetail;
import com.ralmetia.commmodule.bean.LoginInfoResult;
import com.ralmetia.commmodule.callback2.ResultCallBack;
import com.ralmetia.commmodule.callback2.SubscriberCallBack;
import com.ralmetia.commmodule.entity.JsonMsg;
import com.ralmetia.commmodule.utils.ToolbarConfig;
import com.ralmetia.commmodule.utils.UserSession;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ChangeHouseViewModel extends BasePresenter {
//    房屋详情
    public ObservableField<HouseInUserDetail> houseDetail=new ObservableField<>();
    public final ObservableList<House> houseList = new ObservableArrayList<>();

    public ChangeHouseViewModel(AppCompatActivity activity) {
        super(activity);
    }

    /**
     * Declared above houseItemBinding because instance field initializers run in textual order;
     * bindExtra receives this listener as already built rather than null.
     */
    public final ValueCallback<House> houseClickListener = new ValueCallback<House>() {
        @Override
        public void accept(final House house) {
            DialogUtil.showConfirmDialog(activity, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    changeHouse(house);
                }
            }, "提示", "确认换房？");
        }
    };
    // 5、6 为列表项布局中绑定的变量id
    public final ItemBinding<House> houseItemBinding = ItemBinding.<House>of(5, R.layout.item_chose_house)
            .bindExtra(6, houseClickListener);

    @Override
    protected ToolbarConfig createModel() {
        return new ToolbarConfig(activity, "住户换房", true);
    }

    //    提交换房申请
    public void changeHouse(House house) {
        // The request sends the resident record's id, the target house id, the resident's user id
        // and the record's database code.
        HouseInUserDetail detail=houseDetail.get();
        subscribe2(localRepository.changeHouse(detail.getId(), house.getId(), detail.getUser_id(),detail.getDbcode()), new SubscriberCallBack(new ResultCallBack() {
            @Override
            public void onSuccess(Object o) {
                handleChangeResult((JsonMsg) o);
            }

            public void handleChangeResult(JsonMsg bean) {
                ToastUtils.showShort(bean.getMessage());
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

//    获取可用房屋列表
    public void initialize() {
        HouseInUserDetail detail=houseDetail.get();
        // Without house details or a logged-in user, nothing is loaded and the list keeps its
        // contents.
        if (detail==null) return;
        LoginInfoResult.UserBean user = UserSession.getUser();
        if (user == null) return;
        subscribe2(localRepository.getChangeableHouses(detail.getUnit_id(),user.getId(),detail.getDbcode(),detail.getId()), new SubscriberCallBack(new ResultCallBack() {
            @Override
            public void onSuccess(Object o) {
                handleHouseList((JsonMsg<List<House>>) o);
            }

            public void handleHouseList(JsonMsg<List<House>> bean) {
                // Clearing first makes a repeated load replace the list rather than append to it;
                // a null data payload leaves it empty.
                houseList.clear();
                if (bean.getData() != null) {
                    houseList.addAll(bean.getData());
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
