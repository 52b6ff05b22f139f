/*
 * Loads the current community's door-opening records into an observable list for one tab of a
 * record screen. initialize maps tabIndex to a record type string and calls loadRecords.
 * loadRecords queries localRepository with the community's database code and the app's village id.
 * Results fill records, and the page state is switched through showSuccess or showError.
 */
package cn.ralmetia.lizeapp.ui.door;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import cn.ralmetia.lizeapp.App;
import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BasePresenter;

import com.ralmetia.commmodule.bean.Community;
import com.ralmetia.commmodule.bean.DoorRecord;
import com.ralmetia.commmodule.callback2.ResultCallBack;
import com.ralmetia.commmodule.callback2.SubscriberCallBack;
import com.ralmetia.commmodule.entity.JsonMsg;
import com.ralmetia.commmodule.utils.ToolbarConfig;
import com.ralmetia.commmodule.utils.UserSession;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class DoorRecordViewModel extends BasePresenter {

    public final ObservableList<DoorRecord> records;

    public final ItemBinding<DoorRecord> recordItemBinding;

    /**
     * Set by the owner before initialize; only values 0 to 4 trigger a load.
     */
    public int tabIndex;

    public DoorRecordViewModel(@NonNull AppCompatActivity context) {
        super(context);
        records = new ObservableArrayList<>();
        recordItemBinding = ItemBinding.of(5, R.layout.item_door_record);
    }

    @Override
    protected ToolbarConfig createModel() {
        return new ToolbarConfig(activity, "开门记录", true);
    }

    @Override
    protected void onRetry() {
        // Retrying repeats the load for the current tab.
        initialize();
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
    }

    @Override
    protected boolean isLoaded() {
        return true;
    }

    public void initialize() {
       // Tab to type: 0 → "", 1 → "3", 2 → "11", 3 → "2", 4 → "4". Any other index loads nothing
       // and leaves the page state unchanged.
       switch (tabIndex){
            case 0:
                loadRecords("");
                break;
           case 1:
               loadRecords("3");
               break;
           case 2:
               loadRecords("11");
               break;
           case 3:
               loadRecords("2");
               break;
           case 4:
               loadRecords("4");
               break;
       }
    }

    public void loadRecords(String type) {
        Community community = UserSession.getCurrentCommunity();
        if (community == null) {
            // With no current community the request is skipped and the same error state as an
            // empty result is shown.
            showError("2");
            return;
        }
        String uid = App.getInstance2().getVillageId();
        subscribe2(localRepository.getDoorRecords(type + "", community.getDatabase_code(), uid),
                new SubscriberCallBack<>(new ResultCallBack<JsonMsg>() {

                    @Override
                    public void onSuccess(JsonMsg result) {
                        onRecordsLoaded((JsonMsg<List<DoorRecord>>) result);
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        showError("5");
                    }

                    @Override
                    public void onCompleted() {

                    }

                    public void onRecordsLoaded(JsonMsg<List<DoorRecord>> jsonMsg) {
                        // Non-null data replaces the list and marks success, even when that data
                        // is empty.
                        if (jsonMsg != null && jsonMsg.getData() != null) {
                            records.clear();
                            records.addAll(jsonMsg.getData());
                            showSuccess();
                        }
                        // An empty list also lands here, so it ends in showError("2") right after
                        // showSuccess.
                        if (jsonMsg == null || jsonMsg.getData() == null || jsonMsg.getData().size() == 0){
                            showError("2");
                        }
                    }
                }));
    }

}
