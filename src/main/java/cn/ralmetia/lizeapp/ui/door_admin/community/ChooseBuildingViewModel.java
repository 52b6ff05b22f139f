/*
 * Backs the building-selection screen. loadBuildings fetches one community's buildings through
 * localRepository and refills the observable buildings list. buildingItemBinding renders that list
 * and attaches buildingClick to each row. The hosting activity must set community before any row
 * is tapped, because the click reads it. The click then routes to "/app/admin/unit" with the
 * community and the tapped building as object extras.
 */
package cn.ralmetia.lizeapp.ui.door_admin.community;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.support.v7.app.AppCompatActivity;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.listener.ValueCallback;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralmetia.commmodule.bean.Building;
import com.ralmetia.commmodule.bean.Community;
import com.ralmetia.commmodule.callback2.ResultCallBack;
import com.ralmetia.commmodule.callback2.SubscriberCallBack;
import com.ralmetia.commmodule.entity.JsonMsg;
import com.ralmetia.commmodule.utils.ToolbarConfig;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ChooseBuildingViewModel extends BasePresenter {
    public final ObservableField<String> title2 = new ObservableField<>();
    public final ObservableField<String> subtitle = new ObservableField<>();
    /**
     * The hosting activity sets this. buildingClick reads it so the next screen gets the same
     * community.
     */
    public final ObservableField<Community> community = new ObservableField<>();
    public final ObservableList<Building> buildings = new ObservableArrayList<>();

    public final ValueCallback buildingClick = new ValueCallback<Building>() {
        @Override
        public void accept(Building building) {
            // Objects go under the keys "community" and "building", which must match the keys the
            // receiving screen's injector reads.
            ARouter.getInstance().build("/app/admin/unit")
                    .withObject("community", community.get())
                    .withObject("building", building)
                    .navigation();
        }
    };

    // 5 and 6 are the data binding variable ids of the item and its click callback
    public final ItemBinding<Building> buildingItemBinding = ItemBinding.<Building>of(5, R.layout.item_chose_building)
            .bindExtra(6, buildingClick);

    public ChooseBuildingViewModel(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    protected ToolbarConfig createModel() {
        return new ToolbarConfig(activity
                ,"选择楼栋"
                ,true
        );
    }
    public void loadBuildings(Community c){
        // The query needs three values from the community: its id, its user_all_id and its
        // database_code.
        subscribe2(localRepository.getBuildings(c.getId(),c.getUser_all_id(),c.getDatabase_code()),
                new SubscriberCallBack<JsonMsg<List<Building>>>(new ResultCallBack<JsonMsg<List<Building>>>() {
                    @Override
                    public void onSuccess(JsonMsg<List<Building>> jsonMsg) {
                        // The list is cleared before the null check, so a response with no data
                        // leaves an empty list rather than the buildings of an earlier load.
                        buildings.clear();
                        if (jsonMsg.getData() != null) {
                            buildings.addAll(jsonMsg.getData());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    // Nothing happens on failure, so the list keeps whatever it last showed.
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {

                    }
                }));
    }
}
