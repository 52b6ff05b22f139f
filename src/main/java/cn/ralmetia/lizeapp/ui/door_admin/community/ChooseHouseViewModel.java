/*
 * Backs the house-selection screen. loadHouses fetches houses for two ids and refills the
 * observable houses list shown through houseItemBinding. Tapping a house posts it on the default
 * EventBus under the tag "set_house" and then closes this activity, so whoever subscribes to that
 * tag receives the choice. selected holds a text that the hosting activity fills in.
 */
package cn.ralmetia.lizeapp.ui.door_admin.community;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.support.v7.app.AppCompatActivity;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.listener.ValueCallback;

import com.ralmetia.commmodule.bean.House;
import com.ralmetia.commmodule.callback2.ResultCallBack;
import com.ralmetia.commmodule.callback2.SubscriberCallBack;
import com.ralmetia.commmodule.entity.JsonMsg;
import com.ralmetia.commmodule.utils.ToolbarConfig;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import org.simple.eventbus.EventBus;

public class ChooseHouseViewModel extends BasePresenter {

    public final ObservableField<String> selected = new ObservableField<>();

    public final ObservableList<House> houses = new ObservableArrayList<>();

    public final ValueCallback<House> houseClickListener = new ValueCallback<House>() {
        @Override
        public void accept(House house) {
            // The tag "set_house" must match the subscriber's tag exactly, or no subscriber
            // receives the chosen house.
            EventBus.getDefault().post(house, "set_house");
            activity.finish();
        }
    };

    public final ItemBinding<House> houseItemBinding = ItemBinding
            .<House>of(5, R.layout.item_chose_house)
            .bindExtra(6, houseClickListener);

    public ChooseHouseViewModel(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    protected ToolbarConfig createModel() {
        return new ToolbarConfig(activity, "选择房屋", true);
    }


    /**
     * 加载房屋
     */
    public void loadHouses(String House_id, String Building_id) {
        // The callback is raw-typed, so onSuccess receives Object and casts it. The repository
        // must therefore yield a JsonMsg whose data is a list of House.
        subscribe2(localRepository.getHouses(House_id, Building_id), new SubscriberCallBack(new ResultCallBack() {
                             @Override
                             public void onSuccess(Object o) {
                                 handleResult((JsonMsg) o);
                             }

                             public void handleResult(JsonMsg<List<House>> model) {
                                 // Clearing first means a response with null data empties the list
                                 // instead of keeping the old rows.
                                 houses.clear();
                                 if (model.getData() != null) {
                                     houses.addAll(model.getData());
                                 }
                             }

                             @Override
                             public void onCompleted() {
                             }

                             // Errors are ignored, leaving the list unchanged.
                             @Override
                             public void onFailure(int code, String msg) {
                             }
                         })
        );
    }
}
