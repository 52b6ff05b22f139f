/*
 * Holds the door list shared by the door-opening screens and the loading flow that fills it.
 * initialize shows a loading dialog and asks CommunityPresenter for all communities.
 * onCommunitiesLoaded then calls loadDoorDetails, which fetches the current community's doors from
 * localRepository and passes them to populateDetails. Row taps go through onItemClickListener,
 * which updates isCheck on the rows and selectedDetails before forwarding to itemClickListener.
 * openDevice starts a DoorPermissionPresenter check whose answer arrives in notifyPermission or
 * notifyError2, both empty here so subclasses can override them.
 */
package cn.ralmetia.lizeapp.ui.door;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.listener.ValueCallback;
import cn.ralmetia.lizeapp.presenter.CommunityPresenter;
import cn.ralmetia.lizeapp.presenter.CommunityView;
import cn.ralmetia.lizeapp.presenter.DoorPermissionPresenter;
import cn.ralmetia.lizeapp.presenter.PermissionListener;
import cn.ralmetia.lizeapp.utils.DialogUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.ralmetia.commmodule.bean.AppContent;
import com.ralmetia.commmodule.bean.Community;
import com.ralmetia.commmodule.bean.KeyDetail;
import com.ralmetia.commmodule.bean.KeyDevice;
import com.ralmetia.commmodule.callback2.ResultCallBack;
import com.ralmetia.commmodule.callback2.SubscriberCallBack;
import com.ralmetia.commmodule.entity.JsonMsg;
import com.ralmetia.commmodule.utils.AuthUtils;
import com.ralmetia.commmodule.utils.ToolbarConfig;
import com.ralmetia.commmodule.utils.UserSession;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import rx.Observable;

public class BaseDoorViewModel extends BasePresenter implements PermissionListener, CommunityView {

    /**
     * Communities from the last successful load; onCommunitiesLoaded replaces them wholesale.
     */
    public final ObservableList<Community> communities;

    public CommunityPresenter doorPresenter;

    /**
     * The most recently tapped door, or the first door after a load; null after a load that
     * returns no doors.
     */
    protected KeyDetail selectedDetail;

    /**
     * Checked doors in select mode; populateDetails resets it to just the first door every time it
     * runs.
     */
    protected List<KeyDetail> selectedDetails;

    public DialogUtil loadingHelper;

    public final ObservableList<KeyDetail> keyDetails;

    /**
     * Click handler bound into every item_door row; null items are ignored.
     */
    public final ValueCallback<KeyDetail> onItemClickListener;

    public final ItemBinding<KeyDetail> itemBinding;

    /**
     * Optional hook that subclasses set to act on a tapped door after the check states have been
     * updated.
     */
    public ValueCallback<KeyDetail> itemClickListener = null;

    /**
     * When true, taps toggle rows in and out of selectedDetails; when false, only the tapped row
     * (matched by device unit id) ends up checked.
     */
    protected boolean selectMode = false;

    public BaseDoorViewModel(@NonNull AppCompatActivity context) {
        super(context);
        communities = new ObservableArrayList<>();
        keyDetails = new ObservableArrayList<>();

        onItemClickListener = new ValueCallback<KeyDetail>() {
            @Override
            public void accept(KeyDetail item) {
                if (item != null) {
                    Log.d("BaseDoorViewModel", "onClick 点击门:" + item.getDevice_unit_id());
                    selectedDetail = item;
                    ListIterator<KeyDetail> iterator = keyDetails.listIterator();
                    while (iterator.hasNext()) {
                        KeyDetail detail = iterator.next();
                        if (selectMode) {
                            // In select mode only the row with the tapped device unit id flips: a
                            // checked row is unchecked and leaves selectedDetails, an unchecked
                            // row is checked and joins it, so tapping a door twice restores its
                            // earlier state.
                            if (detail.getDevice_unit_id().equals(item.getDevice_unit_id())) {
                                if (detail.isCheck.get()) {
                                    detail.isCheck.set(false);
                                    selectedDetails.remove(detail);
                                } else {
                                    detail.isCheck.set(true);
                                    selectedDetails.add(detail);
                                }
                            }
                        } else {
                            // Single-select matches by device unit id, not object identity, so
                            // another KeyDetail instance for the same unit is checked too.
                            if (detail.getDevice_unit_id().equals(item.getDevice_unit_id())) {
                                detail.isCheck.set(true);
                            } else {
                                detail.isCheck.set(false);
                            }
                        }

                        // Writes each element back at its own position, so the list keeps the same
                        // contents.
                        iterator.set(detail);
                    }
                    // Runs after the check states change, so the listener sees selectedDetail
                    // already pointing at item.
                    if (itemClickListener != null) {
                        itemClickListener.accept(item);
                    }
                }
            }
        };

        // Each door row uses R.layout.item_door, with onItemClickListener passed to the layout as
        // an extra binding variable.
        itemBinding = ItemBinding.<KeyDetail>of(5, R.layout.item_door).bindExtra(1, onItemClickListener);

        // Runs after the observable lists and the listener exist, and creates the presenter,
        // dialog helper and selection list that later calls rely on.
        initFields();
    }

    private void initFields() {
        doorPresenter = new CommunityPresenter(this);
        loadingHelper = new DialogUtil(activity);
        selectedDetails = new ArrayList<>();
    }

    @Override
    protected ToolbarConfig createModel() {
        // No toolbar model here; subclasses that need a toolbar return their own.
        return null;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    /**
     * Does nothing when no presenter exists; otherwise the dialog opened here stays up until a
     * community or door result arrives.
     */
    public void initialize() {
        if (doorPresenter != null) {
            loadingHelper.showLoading();
            doorPresenter.getAllCommunity2();
        }
    }

    /**
     * Builds the door list from the session's cached AppContent instead of the network and skips
     * null entries. Example: three cached devices, one of them null, give two rows with the first
     * one checked. An absent or empty device list shows the no_data toast and leaves the current
     * rows untouched, and onDetailsLoaded is never called on this path.
     */
    public void loadLocalDevices() {
        List<KeyDetail> details = new ArrayList<>();
        AppContent appContent = UserSession.getAppContent();

        if (appContent != null && appContent.getUser_has_device_unit() != null && appContent.getUser_has_device_unit().size() > 0) {
            List<KeyDevice> keyList = appContent.getUser_has_device_unit();
            for (KeyDevice item : keyList) {
                if (item != null) {
                    details.add(item.translate2KeyDetail());
                }
            }
        }
        if (details != null && details.size() > 0) {
            populateDetails(details);
        } else {
            ToastUtils.showShort(activity.getResources().getString(R.string.no_data));
        }
    }

    public void loadDoorDetails() {
        // Shows the dialog only if it is not already up, because onCommunitiesLoaded calls this
        // while initialize's dialog is still showing.
        if (!loadingHelper.isLoadingShowing()) {
            loadingHelper.showLoading();
        }
        Community community = UserSession.getCurrentCommunity();
        // Without a current community there is nothing to query, so the dialog is closed and the
        // list is left as it is.
        if (community == null) {
            loadingHelper.dismissLoading();
            return;
        }
        subscribe2(localRepository.getKeyDetails(community.getId()),
                new SubscriberCallBack<>(new ResultCallBack<JsonMsg>() {

                    @Override
                    public void onSuccess(JsonMsg result) {
                        onDetailsResult((JsonMsg<List<KeyDetail>>) result);
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        loadingHelper.dismissLoading();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    // Closes the dialog for any result. A non-empty list repopulates the rows and
                    // then calls onDetailsLoaded; an empty list clears the rows and the selection;
                    // a null message changes nothing.
                    public void onDetailsResult(JsonMsg<List<KeyDetail>> jsonMsg) {
                        loadingHelper.dismissLoading();
                        if (jsonMsg != null) {
                            if (jsonMsg.getData() != null && jsonMsg.getData().size() > 0) {
                                populateDetails(jsonMsg.getData());
                                onDetailsLoaded(jsonMsg.getData());
                            } else {
                                keyDetails.clear();
                                selectedDetails.clear();
                                selectedDetail = null;
                            }
                        }
                    }
                }));
    }

    /**
     * Requires a non-empty list, because the first entry becomes selectedDetail and the only
     * member of selectedDetails and is checked; both callers check the size first. Each door's
     * display name is copied from getMennane into its observable name as it is appended.
     */
    private void populateDetails(List<KeyDetail> details) {
        keyDetails.clear();
        selectedDetail = details.get(0);
        selectedDetails.clear();
        selectedDetails.add(details.get(0));
        details.get(0).isCheck.set(true);
        Observable.from(details).subscribe(detail -> {
                detail.name.set(detail.getMennane());
                keyDetails.add(detail);
        });
    }

    public void openDoorPage() {
        if (doorPresenter != null) {
            doorPresenter.showCommunityDialog(activity);
        }
    }

    /**
     * Null is ignored. The permission answer comes back through notifyPermission or notifyError2
     * on this object.
     */
    public void openDevice(KeyDetail detail) {
        if (detail == null) {
            return;
        }
        KeyDevice keyDevice = detail.translate2KeyDevice();
        DoorPermissionPresenter p = new DoorPermissionPresenter(keyDevice, this);
        p.checkOpenStatus();
    }

    /**
     * A missing door, a missing end time, or an end time that cannot be parsed as milliseconds all
     * count as expired. Otherwise the end time is converted by AuthUtils.toTimeMillisString and
     * compared with the clock: a door ending at 1000 ms is expired once the current time reaches
     * 1001 ms.
     */
    protected boolean isExpired(KeyDetail keyDetail) {
        if (keyDetail == null) {
            return true;
        }
        if (TextUtils.isEmpty(keyDetail.getEnd_time())) {
            return true;
        }
        long currentTime = System.currentTimeMillis();
        String end = keyDetail.getEnd_time();
        String editortime_str = AuthUtils.toTimeMillisString(end);
        long end_time = 0;
        try{
            end_time = Long.parseLong(editortime_str);
        }catch(Exception e){
            return true;
        }

        return (currentTime > end_time);
    }

    /**
     * Hook run only after loadDoorDetails has filled the list with at least one door; empty here.
     */
    public void onDetailsLoaded(List<KeyDetail> details) {

    }

    @Override
    public void onAppContentLoaded(JsonMsg<AppContent> result) {

    }

    @Override
    public void onAppContentError(Throwable e) {

    }

    /**
     * A null message or an empty list closes the dialog. Otherwise the communities are replaced
     * and the doors are loaded for the session's current community, which keeps the dialog open.
     */
    @Override
    public void onCommunitiesLoaded(JsonMsg<List<Community>> result) {
        if (result != null) {
            communities.clear();
            if (result.getData() != null && result.getData().size() > 0) {
                communities.addAll(result.getData());
                loadDoorDetails();
            } else {
                loadingHelper.dismissLoading();
            }
        } else {
            loadingHelper.dismissLoading();
        }
    }

    @Override
    public void onCommunitiesError(Throwable e) {
        loadingHelper.dismissLoading();
    }

    @Override
    public void onCommunitySelected(Community data) {
        // Refreshes app content for the chosen community. The door reload below reads
        // UserSession's current community, not data.
        if (doorPresenter != null) {
            doorPresenter.getAppAll2(data.getId());
        }
        loadDoorDetails();
    }

    @Override
    public void notifyPermission(KeyDevice item, boolean hasPermission) {

    }

    @Override
    public void notifyError2(int errorCode, String message) {

    }
}
