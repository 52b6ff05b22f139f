/*
 * Hosts the community-selection screen. onCreate binds ChooseCommunityViewModel and calls
 * initialize to load communities. The activity closes itself when a String event tagged "set_unit"
 * is posted on the default EventBus, and it needs no intent extras.
 */
package cn.ralmetia.lizeapp.ui.door_admin.community;

import android.os.Bundle;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.databinding.ActivityDoorCommunityBinding;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class DoorCommunityActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_door_community;
    }

    @Override
    protected BasePresenter createPresenter() {
        return createCommunityViewModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // It is registered here and unregistered in onDestroy, and the two calls must stay paired.
        EventBus.getDefault().register(this);
        ((ActivityDoorCommunityBinding) binding).setViewModel((ChooseCommunityViewModel) presenter);
        ((ChooseCommunityViewModel) presenter).initialize();
    }

    /**
     * Like DoorBuildingActivity, this finishes on "set_unit" and ignores the posted value.
     */
    @Subscriber(tag = "set_unit")
    public void set_unit(String value) {
        finish();
    }

    protected ChooseCommunityViewModel createCommunityViewModel() {
        return new ChooseCommunityViewModel(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
