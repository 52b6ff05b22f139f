/*
 * The view model behind the house-selection list. It holds the unit, community and building as
 * observable fields, plus an observable list of houses that itemBinding renders with
 * item_chose_house rows. loadHouses fetches that list from localRepository using the unit id, the
 * session user's id and the session community's database code, and replaces the list's contents
 * when the request succeeds. Tapping a row calls itemHandler, which navigates to
 * "/app/admin/house/add" with the tapped House passed as the "item" object.
 */
package cn.ralmetia.lizeapp.ui.door_admin.house;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.support.v7.app.AppCompatActivity;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.listener.ValueCallback;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralmetia.commmodule.bean.Community;
import com.ralmetia.commmodule.bean.House;
import com.ralmetia.commmodule.bean.LoginInfoResult;
import com.ralmetia.commmodule.bean.Unit;
import com.ralmetia.commmodule.callback2.ResultCallBack;
import com.ralmetia.commmodule.callback2.SubscriberCallBack;
import com.ralmetia.commmodule.entity.JsonMsg;
import com.ralmetia.commmodule.utils.ToolbarConfig;
import com.ralmetia.commmodule.utils.UserSession;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class HouseSelectViewModel extends BasePresenter {

    public final ObservableField<Unit> unit = new ObservableField<>();
    public final ObservableField<String> community = new ObservableField<>();
    public final ObservableField<String> building = new ObservableField<>();
    public final ObservableList<House> houses = new ObservableArrayList<>();
    /**
     * Passed to each row as an extra binding variable, so the row layout invokes it with its own
     * House.
     */
    public final ValueCallback itemHandler = new ValueCallback<House>() {
        @Override
        public void accept(House data) {

            ARouter.getInstance()
                    .build("/app/admin/house/add")
                    .withObject("item", data)
                    .navigation();
        }
    };
    /**
     * Each row's House is bound at variable id 5 and itemHandler at id 6, as fixed numbers rather
     * than named constants.
     */
    public final ItemBinding<House> itemBinding = ItemBinding.<House>of(5, R.layout.item_chose_house).bindExtra(6, itemHandler);

    public HouseSelectViewModel(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    protected ToolbarConfig createModel() {
        return new ToolbarConfig(activity, "选择房屋", true);
    }

    /**
     * If no community or no user info is in the session, it returns without a request and the list
     * keeps its previous contents.
     */
    public void loadHouses(String unitId) {
        Community currentCommunity = UserSession.getCommunity();
        if (currentCommunity == null) return;

        LoginInfoResult.UserBean userInfo = UserSession.getUserInfo();
        if (userInfo == null) return;

        subscribe(localRepository.getHouseList(unitId, userInfo.getId(),currentCommunity.getDatabase_code()), new SubscriberCallBack(new ResultCallBack() {
            @Override
            public void onSuccess(Object msg) {
                onData((JsonMsg<List<House>>) msg);
            }

            // Clearing first means repeated loads never duplicate rows, and a response with null
            // data leaves the list empty.
            public void onData(JsonMsg<List<House>> msg) {
                houses.clear();
                if (msg.getData() != null) {
                    houses.addAll(msg.getData());
                }
            }

            @Override
            public void onCompleted() {

            }

            // Failures are ignored: the list keeps what it had, and no message is shown.
            @Override
            public void onFailure(int code, String msg) {

            }
        }));
    }
}
