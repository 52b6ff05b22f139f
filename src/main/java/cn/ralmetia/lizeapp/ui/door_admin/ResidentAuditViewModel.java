/*
 * Loads the resident houses for one audit mode and opens a detail route when a row is tapped.
 * initialize reads the current community and asks localRepository for houses in the state given by
 * mode. It replaces houseList, which itemBinding renders with item_door_rzsh and the click
 * callback as an extra. A tapped row goes to the detail route directly in mode 1, or after a
 * check-state request in mode 0. bindRefreshLayout and onRetry both rerun initialize, and the
 * stored refreshLayout is finished after each load, successful or failed; mode must be set before
 * initialize, since it is read at request time.
 */
package cn.ralmetia.lizeapp.ui.door_admin;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.support.v7.app.AppCompatActivity;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.listener.ValueCallback;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralmetia.commmodule.bean.Community;
import com.ralmetia.commmodule.callback2.ResultCallBack;
import com.ralmetia.commmodule.callback2.SubscriberCallBack;
import com.ralmetia.commmodule.entity.JsonMsg;
import com.ralmetia.commmodule.entity.UserHasHouse;
import com.ralmetia.commmodule.utils.ToolbarConfig;
import com.ralmetia.commmodule.utils.UserSession;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ResidentAuditViewModel extends BasePresenter {
    /**
     * Read both as the state sent to getHouseListByState (mode 1 becomes "1") and to choose the
     * click path; values other than 0 and 1 make row clicks do nothing.
     */
    public int mode;
    public final ObservableList<UserHasHouse> houseList = new ObservableArrayList<>();

    /**
     * Last isSh value sent to the detail route; it is rewritten just before each navigation, so it
     * carries nothing between clicks.
     */
    public int shStatus;

    public final ValueCallback<UserHasHouse> itemClickListener = new ValueCallback<UserHasHouse>() {
        @Override
        public void accept(UserHasHouse item) {
            if (mode == 0) {
                openAuditDetail(item);
            } else if (mode == 1) {
                shStatus = 0;
                ARouter.getInstance().build("/app/sh/desc").withInt("state", 1).withObject("item", item).withInt("isSh", shStatus).navigation();
            }
        }
    };

    public final ItemBinding<UserHasHouse> itemBinding = ItemBinding.<UserHasHouse>of(5, R.layout.item_door_rzsh).bindExtra(6, itemClickListener);
    RefreshLayout refreshLayout;

    public ResidentAuditViewModel(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    protected ToolbarConfig createModel() {
        return new ToolbarConfig(activity, "入住审核", true);
    }

    public void initialize() {
        Community community = UserSession.getCommunity();
        // Without a community no request is made and the error state is shown instead.
        if (community == null) {
            showError("5");
            return;
        }
        subscribe2(localRepository.getHouseListByState("" + mode, community.getDatabase_code()),
                new SubscriberCallBack<>(new ResultCallBack<JsonMsg<List<UserHasHouse>>>() {
                    @Override
                    public void onSuccess(JsonMsg<List<UserHasHouse>> jsonMsg) {
                        handleHouses(jsonMsg);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        showError("5");
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    public void handleHouses(JsonMsg<List<UserHasHouse>> jsonMsg) {
                        if (jsonMsg != null) {
                            // The list is cleared before adding, so each load replaces rather than
                            // appends; a null data payload leaves it empty.
                            houseList.clear();
                            if (jsonMsg.getData() != null) {
                                houseList.addAll(jsonMsg.getData());
                            }
                            showSuccess();
                        }
                        // Runs after showSuccess, so an empty or missing list ends in the error
                        // state: for zero houses the list is cleared, success is shown, then
                        // showError("2") replaces it.
                        if (jsonMsg.getData() == null || jsonMsg.getData().size() == 0) {
                            showError("2");
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    }
                }));
    }

    public void openAuditDetail(UserHasHouse item){
        Community community = UserSession.getCommunity();
        if (community == null) {
            return;
        }
        subscribe2(localRepository.getHouseCheckState(community.getId(), community.getDatabase_code()),
                new SubscriberCallBack<>(new ResultCallBack<JsonMsg<Integer>>() {

                    @Override
                    public void onSuccess(JsonMsg<Integer> jsonMsg) {
                        handleCheckResult(jsonMsg);
                    }

                    // A failed check-state request does nothing, so the tap produces no
                    // navigation.
                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                    }

                    @Override
                    public void onCompleted() {

                    }

                    public void handleCheckResult(JsonMsg<Integer> jsonMsg) {
                        // A check state of 0 maps to isSh 1 and any other value to isSh 0; this
                        // path sends state 0, while mode-1 clicks send state 1 with isSh 0.
                        if (jsonMsg.getData() == 0) {
                            shStatus = 1;
                        } else {
                            shStatus = 0;
                        }
                        ARouter.getInstance()
                                .build("/app/sh/desc")
                                .withInt("state", 0)
                                .withObject("item", item)
                                .withInt("isSh", shStatus)
                                .navigation();
                    }
                }));
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        this.initialize();
    }

    public void bindRefreshLayout(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        this.initialize();
    }

    @Override
    protected boolean isLoaded() {
        // Reports loaded unconditionally, whatever houseList holds.
        return true;
    }
}
