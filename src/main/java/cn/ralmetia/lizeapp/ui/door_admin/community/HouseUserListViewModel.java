/*
 * Backs a list of one house's users with an add row at the end. The screen sets house, and
 * loadUsers fetches the users for a given House using the session's user id, replacing the
 * contents of users. listAdapter merges users with a single "Footer" string, and itemBinding picks
 * the row layout per item and gives every row both click callbacks. Both callbacks navigate with
 * ARouter and read house at the moment of the click, so they pass whatever house was set last.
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
import com.ralmetia.commmodule.bean.AppContent;
import com.ralmetia.commmodule.bean.House;
import com.ralmetia.commmodule.bean.HouseInUser;
import com.ralmetia.commmodule.callback2.ResultCallBack;
import com.ralmetia.commmodule.callback2.SubscriberCallBack;
import com.ralmetia.commmodule.entity.JsonMsg;
import com.ralmetia.commmodule.utils.ToolbarConfig;
import com.ralmetia.commmodule.utils.UserSession;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;

/**
 * Backs one house's user list plus an add entry. The house must be set before either click fires.
 */
public class HouseUserListViewModel extends BasePresenter {

    /**
     * Read when a click fires, not when rows are bound, so a later set is seen by the next click.
     */
    public final ObservableField<House> house = new ObservableField<>();

    /**
     * The string argument is unused. The add screen only needs the current house.
     */
    public final ValueCallback houseAddClick = new ValueCallback<String>() {
        @Override
        public void accept(String s) {
            // The house is passed as an object extra under the key "house", as it is for the user
            // detail screen.
            ARouter.getInstance().build("/app/admin/house/user/add")
                    .withObject("house",house.get())
                    .navigation();
        }
    };

    /**
     * Opens the user detail with both the user and its house, under the "item" and "house" keys
     * that the detail screen reads.
     */
    public final ValueCallback userClick = new ValueCallback<HouseInUser>() {
        @Override
        public void accept(HouseInUser houseInUser) {
            ARouter.getInstance().build("/app/admin/house/in")
                    .withObject("item",houseInUser)
                    .withObject("house",house.get())
                    .navigation();
        }
    };

    /**
     * An observable list, so clear and addAll in loadUsers notify the merged list and the rows
     * update.
     */
    public final ObservableList<HouseInUser> users = new ObservableArrayList<>();
    // the users followed by one footer item for adding a user
    public final MergeObservableList listAdapter = new MergeObservableList<>(
    ).insertList(users).insertItem("Footer");

    // 5 is the item variable id, 6 and 3 are the user and add click callbacks
    public final OnItemBind itemBinding = new OnItemBind() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, Object item) {
            // Only HouseInUser items get the user layout, and the "Footer" string gets the add
            // layout. Both callbacks are bound on every row.
            itemBinding.set(5,(item instanceof HouseInUser) ?
                    R.layout.item_chose_house_user
                    :
                    R.layout.item_chose_house_add
            ).bindExtra(6,userClick
            ).bindExtra(3, houseAddClick);
        }
    };

    public HouseUserListViewModel(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    protected ToolbarConfig createModel() {
        // Toolbar with an empty title.
        return new ToolbarConfig(activity
                ,""
                ,true
        );
    }

    /**
     * h must be non-null; its id and dbcode are sent together with the session's user id.
     */
    public void loadUsers(House h){
        AppContent appContent = UserSession.getAppContent();
        // Without a session nothing is requested, and the list keeps its previous content.
        if(appContent == null)return;
        // The list is touched only in onSuccess, so a failed request leaves the previous rows in
        // place.
        subscribeWithRetry(localRepository.getHouseUsers(
                                h.getId(),
                                appContent.getUser_all_id(),
                                h.getDbcode()),
                new SubscriberCallBack<JsonMsg<List<HouseInUser>>>(new ResultCallBack<JsonMsg<List<HouseInUser>>>() {
                    @Override
                    public void onSuccess(JsonMsg<List<HouseInUser>> jsonMsg) {
                        // Replaced rather than appended, because loadUsers runs on every resume.
                        users.clear();
                        // Null data leaves users empty, so only the add row is shown.
                        if (jsonMsg.getData() != null) {
                            users.addAll(jsonMsg.getData());
                        }
                    }

                    // Completion and failure do nothing, so an error shows no message.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {

                    }
                }), false);
    }

}
