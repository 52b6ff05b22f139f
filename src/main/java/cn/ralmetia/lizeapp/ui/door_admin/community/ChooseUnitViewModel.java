/*
 * Loads the units of one building in a community into an observable list and turns a tap on a unit
 * into navigation to the house screen. loadUnits fetches the units through localRepository via
 * subscribe2, and its success callback replaces the contents of units. Each row shares the single
 * unitClickListener. That listener reads communityName and buildingName only at tap time, so both
 * must be filled by the caller before the user taps a unit. Nothing in this class sets them.
 */
package cn.ralmetia.lizeapp.ui.door_admin.community;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.support.v7.app.AppCompatActivity;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.listener.ValueCallback;

import com.ralmetia.commmodule.bean.Building;
import com.ralmetia.commmodule.bean.Community;
import com.ralmetia.commmodule.bean.Unit;
import com.ralmetia.commmodule.callback2.ResultCallBack;
import com.ralmetia.commmodule.callback2.SubscriberCallBack;
import com.ralmetia.commmodule.entity.JsonMsg;
import com.ralmetia.commmodule.utils.ToolbarConfig;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ChooseUnitViewModel extends BasePresenter {

    /**
     * Copied as plain strings into the navigation extras when a unit is tapped. If they are never
     * set, the target screen receives null for them.
     */
    public final ObservableField<String> buildingName = new ObservableField<>();
    public final ObservableField<String> communityName = new ObservableField<>();

    /**
     * Bound list of the building's units. loadUnits empties and refills it on each successful
     * response, so it only changes on the main path of a successful load.
     */
    public final ObservableList<Unit> units = new ObservableArrayList<>();

    public ChooseUnitViewModel(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    protected ToolbarConfig createModel() {
        return new ToolbarConfig(activity, "选择单元", true);
    }


    /**
     * One shared listener for every row: it sends the tapped Unit as an object extra together with
     * the current community and building names to the host house route.
     */
    public final ValueCallback<Unit> unitClickListener = new ValueCallback<Unit>() {
        @Override
        public void accept(Unit unit) {
            com.alibaba.android.arouter.launcher.ARouter
                    .getInstance()
                    .build("/app/admin/house/host")
                    .withString("community", communityName.get())
                    .withString("building", buildingName.get())
                    .withObject("item", unit)
                    .navigation();
        }
    };

    /**
     * Each Unit is inflated with item_chose_unit, and the same click listener is attached to every
     * row as an extra binding variable.
     */
    public final ItemBinding unitItemBinding = ItemBinding
            .of(5, R.layout.item_chose_unit)
            .bindExtra(6, unitClickListener);

    /**
     * 加载用户所有单元
     */
    public void loadUnits(Community community, Building building) {
        // With either argument missing nothing is requested and the list keeps whatever it held
        // before.
        if ((community == null) || (building == null)) {
            return;
        }

        // The query is keyed by the building id plus the community's user_all_id and
        // database_code, all read from the arguments at call time.
        subscribe2(localRepository.getUnits(building.getId(), community.getUser_all_id(), community.getDatabase_code()), new SubscriberCallBack(new ResultCallBack() {
                             @Override
                             public void onSuccess(Object o) {
                                 handleResult((JsonMsg) o);
                             }

                             public void handleResult(JsonMsg<List<Unit>> model) {
                                 // Clearing first makes a repeated load replace rather than
                                 // append. A response with null data therefore leaves the list
                                 // empty rather than stale.
                                 units.clear();
                                 if (model.getData() != null) {
                                     units.addAll(model.getData());
                                 }
                             }

                             @Override
                             public void onCompleted() {
                             }

                             @Override
                             public void onFailure(int code, String msg) {
                             }
                         })
        );
    }
}
