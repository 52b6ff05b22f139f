/*
 * Drives the key list screen: initialize reads the current community from UserSession, and
 * loadKeys fetches that community's keys to clear and refill the observable keyList. The
 * RecyclerView binds that list through itemBinding and itemAdapter. Row actions reach the model
 * through the four ValueCallback fields passed as binding extras: move up and move down send a
 * sort request pairing the key with its neighbour, delete sends a delete request, and check marks
 * one key. Sort and switch-state requests reload the list on success, and every reload reports to
 * the hosting activity through dataCallback.
 */
package cn.ralmetia.lizeapp.ui.key;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.listener.ValueCallback;
import cn.ralmetia.lizeapp.widgets.SwitchView;

import com.blankj.utilcode.util.ToastUtils;
import com.ralmetia.commmodule.bean.Community;
import com.ralmetia.commmodule.bean.KeyDetail;
import com.ralmetia.commmodule.callback2.ResultCallBack;
import com.ralmetia.commmodule.callback2.SubscriberCallBack;
import com.ralmetia.commmodule.entity.JsonMsg;
import com.ralmetia.commmodule.utils.ToolbarConfig;
import com.ralmetia.commmodule.utils.UserSession;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import rx.Observable;

/**
 * 钥匙列表页面MVVM Presenter
 */
public class KeyConfigViewModel extends BasePresenter {

    /**
     * Backing list for the screen, refilled by loadKeys. Row callbacks find items with indexOf, so
     * an item that is no longer in the list (index -1) is ignored.
     */
    public final ObservableList<KeyDetail> keyList = new ObservableArrayList<>();

    /**
     * Up-arrow handler: finds the row's index and asks moveKey to swap it with the row above. Null
     * items and items missing from keyList do nothing.
     */
    public final ValueCallback moveUpListener = new ValueCallback<KeyDetail>() {
        @Override
        public void accept(KeyDetail o) {
            if (o != null) {
                int i = keyList.indexOf(o);
                if (i != -1) {
                    moveKey(0, i);
                }
            }
        }
    };

    /**
     * Same as moveUpListener but with operation 1, which pairs the key with the row below.
     */
    public final ValueCallback moveDownListener = new ValueCallback<KeyDetail>() {
        @Override
        public void accept(KeyDetail o) {
            if (o != null) {
                int i = keyList.indexOf(o);
                if (i != -1) {
                    moveKey(1, i);
                }
            }
        }
    };

    /**
     * Passes the key's device unit id, village id and displayed name to deleteKey, which only
     * toasts the server message and leaves keyList as it is.
     */
    public final ValueCallback deleteListener = new ValueCallback<KeyDetail>() {
        @Override
        public void accept(KeyDetail o) {
            if (o != null) {
                deleteKey(o.getDevice_unit_id(), o.getVillage_all_id(), o.name.get());
            }
        }
    };

    /**
     * Single selection by device unit id: marks the tapped key, then walks every key and sets
     * isCheck only where the id matches the tapped one. Each item is written back with keyList.set
     * so the observable list reports a change for its row. Example: with ids A, B and C, tapping B
     * leaves only row 1 checked.
     */
    public final ValueCallback checkListener = (ValueCallback<KeyDetail>) o -> {
        if (o != null) {
            o.isCheck.set(true);
            Observable.from(keyList).subscribe(t -> {
                int i = keyList.indexOf(t);
                if (o.getDevice_unit_id().equals(t.getDevice_unit_id())) {
                    t.isCheck.set(true);
                } else {
                    t.isCheck.set(false);
                }
                keyList.set(i, t);
            });
        }
    };

    /**
     * Adapter subclass that also wires the on/off switch of each row.
     */
    public final ItemBindingAdapter itemAdapter = new ItemBindingAdapter<>();

    /**
     * Each row inflates item_key_config with the KeyDetail under variable id 7 and the four
     * callbacks as extra variables. These ids must match the variables declared in that layout's
     * generated binding, or the callbacks are not reachable from the row.
     */
    public final ItemBinding itemBinding = ItemBinding.of(7, R.layout.item_key_config)
            .bindExtra(6, deleteListener)
            .bindExtra(12, moveUpListener)
            .bindExtra(2, moveDownListener)
            .bindExtra(9, checkListener);

    public KeyConfigViewModel(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    protected ToolbarConfig createModel() {
        return new ToolbarConfig(activity, "钥匙管理", true);
    }

    /**
     * Turns the switch state into "1" or "0" and sends it with the key's device unit and village
     * ids. On a non-null response it reloads that village's keys and toasts the server message;
     * failures show nothing.
     */
    public void setKeyState(Boolean keyState, KeyDetail detail) {
        int state = keyState ? 1 : 0;

        subscribeWithRetry(localRepository.setKeyState("" + state, detail.getDevice_unit_id(), detail.getVillage_all_id()),
                new SubscriberCallBack(new ResultCallBack() {
            @Override
            public void onSuccess(Object result) {
                handleResult((JsonMsg) result);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onFailure(int i, String s) {

            }

            public void handleResult(JsonMsg o) {
                if (o != null) {
                    loadKeys(detail.getVillage_all_id());
                    ToastUtils.showShort(o.getMessage());
                }
            }

        }), false);
    }

    /**
     * The type parameter named KeyDetail hides the imported bean class inside this adapter, so row
     * data is read from keyList by position instead of from item.
     */
    public class ItemBindingAdapter<KeyDetail> extends me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<KeyDetail> {

        @Override
        public ViewDataBinding onCreateBinding(LayoutInflater inflater, int layoutId, ViewGroup parent) {
            ViewDataBinding binding = super.onCreateBinding(inflater, layoutId, parent);
            Log.d("KeyConfigViewModel", "created binding: " + binding);
            return binding;
        }

        @Override
        public void onBindBinding(ViewDataBinding binding, int variableId, int layoutRes, int position, KeyDetail item) {
            super.onBindBinding(binding, variableId, layoutRes, position, item);
            Log.d("KeyConfigViewModel", "bound binding: " + binding + " at position: " + position);
            // The switch shows on when the key's state is 1. Toggling it sends the new state for
            // the key at this bound position through setKeyState, which then reloads the list.
            SwitchView switchView = (SwitchView) binding.getRoot().findViewById(R.id.switch_btn);
            switchView.setOpened(keyList.get(position).getState() == 1);
            switchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
                @Override
                public void onOpened(SwitchView switchView) {
                    setKeyState(true, keyList.get(position));
                }

                @Override
                public void onClosed(SwitchView switchView) {
                    setKeyState(false, keyList.get(position));
                }
            });
        }
    }

    /**
     * Operation 0 means up and 1 means down; any other value leaves compareId empty and returns.
     * Example with three keys: moving position 0 up or position 2 down returns without a request,
     * while moving position 1 up sends the ids of rows 1 and 0. The server applies the new order,
     * and the list is refreshed by loadKeys on success.
     */
    public void moveKey(int operation, int position) {
        String itemId = "";
        String compareId = "";
        KeyDetail item = keyList.get(position);

        Log.d("KeyConfigViewModel", "updateKeySort: " + position);
        if (item != null) {
            itemId = item.getDevice_unit_id();

            if (operation == 0) {// move up
                if (position == 0) {
                    return;
                }
                KeyDetail up = keyList.get(position - 1);
                if (up != null) {
                    compareId = up.getDevice_unit_id();
                }
            } else if (operation == 1) {// move down
                if (position == keyList.size() - 1) {
                    return;
                }
                KeyDetail down = keyList.get(position + 1);
                if (down != null) {
                    compareId = down.getDevice_unit_id();
                }
            }


        }

        // The check stops here when the item or its neighbour is null, when an id is empty, or
        // when the operation is unknown. This also ensures item is non-null when its village id is
        // read below.
        if (TextUtils.isEmpty(itemId) || TextUtils.isEmpty(compareId)) {
            return;
        }

        subscribeWithRetry(localRepository.sortKey(itemId, compareId, item.getVillage_all_id()), new SubscriberCallBack(new ResultCallBack() {
            @Override
            public void onSuccess(Object result) {
                handleResult((JsonMsg) result);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onFailure(int i, String s) {

            }

            public void handleResult(JsonMsg o) {
                if (o != null) {
                    loadKeys(item.getVillage_all_id());
                    ToastUtils.showShort(o.getMessage());
                }
            }

        }), false);
    }

    /**
     * Sends the delete request. On a non-null response it only toasts the message; failures show
     * nothing.
     */
    public void deleteKey(String deviceId, String communityId, String unitName) {
        subscribeWithRetry(localRepository.deleteKey(deviceId, communityId, unitName), new SubscriberCallBack(new ResultCallBack() {
            @Override
            public void onSuccess(Object result) {
                handleResult((JsonMsg) result);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onFailure(int i, String s) {

            }

            public void handleResult(JsonMsg o) {
                if (o != null) {
                    ToastUtils.showShort(o.getMessage());
                }
            }

        }), false);
    }

    /**
     * Entry point from the activity's loadData. When UserSession has no community, code "2" (no
     * data) is reported without sending any request.
     */
    public void initialize() {
        Community community = UserSession.getCommunity();

        if (community == null) {
            dataCallback.onGetDataFailed(0, "2");
            return;
        }

        loadKeys(community.getId());
    }

    /**
     * Fetches the keys of the given village, and any failure is reported as code "5". On success,
     * onGetDataSuccess is called first, even for a null response or null data, so the activity
     * shows the list container in those cases too.
     */
    public void loadKeys(String village_id) {
        subscribeWithRetry(localRepository.getKeys(village_id), new SubscriberCallBack(new ResultCallBack() {
            @Override
            public void onSuccess(Object result) {
                handleResult((JsonMsg) result);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onFailure(int statusCode, String error) {
                dataCallback.onGetDataFailed(0, "5");
            }

            public void handleResult(JsonMsg<List<KeyDetail>> jsonMsg) {
                dataCallback.onGetDataSuccess(jsonMsg);
                List<KeyDetail> keyDetailList;
                if (jsonMsg != null && (keyDetailList = jsonMsg.getData()) != null) {
                    // Cleared only when new data exists, so a response without data keeps the
                    // previous list. Each key's display name is copied from getMennane, and its
                    // check flag is reset so that no row starts selected.
                    keyList.clear();
                    Observable.from(keyDetailList).subscribe(keyDetail -> {
                        keyDetail.name.set(keyDetail.getMennane());
                        //初始化状态
                        keyDetail.isCheck.set(false);
                        keyList.add(keyDetail);
                    });
                }
                showSuccess();
            }
        }), false);
    }
}
