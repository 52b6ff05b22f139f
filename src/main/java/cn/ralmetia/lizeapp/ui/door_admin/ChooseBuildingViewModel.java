/*
 * Loads the buildings of the community held in the user session and exposes them as an observable
 * list for a bound item list. Tapping a row routes to the unit screen with that community and the
 * tapped building. initialize() must be called to fill the list, and it does nothing when the
 * session has no community. The repository result flows through subscribe2 into onSuccess, which
 * replaces the list contents.
 */
package cn.ralmetia.lizeapp.ui.door_admin;

import android.databinding.ObservableArrayList;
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
import com.ralmetia.commmodule.utils.UserSession;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ChooseBuildingViewModel extends BasePresenter {

    /**
     * Filled only by initialize(). Being observable lets the bound collection adapter redraw when
     * the contents change.
     */
    public final ObservableList<Building> buildings = new ObservableArrayList<>();
    public final ValueCallback<Building> buildingClickHandler = new ValueCallback<Building>() {
        @Override
        public void accept(Building building) {
            // The community is read from the session at tap time, not captured at load. Without a
            // community the tap is ignored.
            Community community = UserSession.getCommunity();
            if(null == community){
                return;
            }
            // Both the community and the tapped building go into the route as extras under the
            // keys "community" and "building".
            ARouter.getInstance().build("/app/admin/unit")
                    .withObject("community",community)
                    .withObject("building",building)
                    .navigation();
        }
    } ;
    // 5 and 6 are the binding variable ids used by item_chose_building
    public final ItemBinding itemBinding = ItemBinding.of(5, R.layout.item_chose_building)
            .bindExtra(6, buildingClickHandler);


    public ChooseBuildingViewModel(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    protected ToolbarConfig createModel() {
        // Toolbar titled 楼栋 (buildings). The boolean argument is passed as true.
        return new ToolbarConfig(activity,"楼栋",true);
    }

    public void initialize() {
        final Community community = UserSession.getCommunity();
        if (null==community){
            return;
        }
        // The query is keyed by three values of the current community: its id, user_all_id and
        // database code.
        subscribe2(localRepository.getBuildings(community.getId(),community.getUser_all_id(),community.getDatabase_code()),
                new SubscriberCallBack(new ResultCallBack() {
                    @Override
                    public void onSuccess(Object model) {
                        // Casts the result to JsonMsg<List<Building>>, so the repository call must
                        // deliver that shape.
                        List<Building> buildings = ((JsonMsg<List<Building>>) model).getData();
                        // Clearing before adding replaces the rows, so calling initialize twice
                        // does not duplicate buildings.
                        ChooseBuildingViewModel.this.buildings.clear();
                        ChooseBuildingViewModel.this.buildings.addAll(buildings);
                    }

                    // On failure the list keeps whatever it held before.
                    @Override
                    public void onFailure(int code, String msg) {

                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }
}
