/*
 * Shows the user's profile page, updating MeViewModel fields from events. A community change
 * renames the page and reloads user and card info for that community's database code; app content
 * updates the message badge on msgIcon; guess info fills the phone number; version events toggle
 * the about marker.
 */
package cn.ralmetia.lizeapp.ui.main;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.base.BaseFragment;
import cn.ralmetia.lizeapp.databinding.FragmentMeBinding;

import com.allenliu.badgeview.BadgeFactory;
import com.allenliu.badgeview.BadgeView;
import com.ralmetia.commmodule.bean.ApkVersion;
import com.ralmetia.commmodule.bean.AppContent;
import com.ralmetia.commmodule.bean.Community;
import com.ralmetia.commmodule.entity.UserInfo;

import org.simple.eventbus.Subscriber;

/**
 * Page driven by EventBus events. The presenter is always a MeViewModel, which the handlers
 * cast to.
 */
public class MeFragment extends BaseFragment {

    /**
     * Created lazily on the first non-zero count and reused after that.
     */
    private BadgeView badgeView;
    /**
     * Assigned in onViewCreated; badge binding attaches to this view.
     */
    private ImageView msgIcon;

    @Override
    protected BasePresenter createPresenter() {
        return providePresenter();
    }

    public static MeFragment newInstance() {
        Bundle args = new Bundle();
        MeFragment mFragment = new MeFragment();
        mFragment.setArguments(args);
        return mFragment;
    }

    /**
     * Expects a non-null community; its database code selects whose user info is loaded.
     */
    @Subscriber(tag = "event_bus_community_tag")
    public void getComunity(Community mCommunity) {
        ((MeViewModel) presenter).communityName.set(mCommunity.getName());
        ((MeViewModel) presenter).loadUserInfo(mCommunity.getDatabase_code());
        ((MeViewModel) presenter).fetchCardInfo();
    }

    @Subscriber(tag = "event_bus_appcontent_tag")
    public void getAppContent(AppContent appContent) {
        if (appContent != null) {
            updateBadge(appContent.getMessagecount());
        }
    }

    @Subscriber
    public void getUserGuess(UserInfo.UserAllBean bean) {
        ((MeViewModel) presenter).userPhone.set(bean.getPhone());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Example: count 3 with no badge creates one bound to msgIcon showing 3; a later 5 updates and
     * rebinds it; 0 unbinds it, keeping the instance for reuse.
     */
    private void updateBadge(int messageCount) {
        if (messageCount != 0) {
            if (badgeView == null) {
                badgeView = BadgeFactory.create(context)
                        .setTextColor(Color.WHITE)
                        .setWidthAndHeight(16, 16)
                        .setBadgeBackground(Color.RED)
                        .setTextSize(10)
                        .setBadgeGravity(Gravity.RIGHT | Gravity.TOP)
                        .setBadgeCount(messageCount)
                        .setShape(1)
                        .setSpace(10, 10)
                        .bind(msgIcon);
            } else {
                badgeView.setBadgeCount(messageCount);
                badgeView.bind(msgIcon);
            }
        } else {
            if (badgeView != null) {
                badgeView.unbind();
            }
        }
    }

    @Subscriber(tag = "event_bus_tag")
    public void getVersion(ApkVersion version) {
        // MainViewModel posts the newer version it found here, so the marker appears; a null
        // payload hides it.
        if (version == null) {
            ((FragmentMeBinding) binding).aboutText.setVisibility(View.GONE);
        } else {
            ((FragmentMeBinding) binding).aboutText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the about marker whatever string is posted.
     */
    @Subscriber(tag = "update_red")
    public void update_red(String s) {
        ((FragmentMeBinding) binding).aboutText.setVisibility(View.GONE);
    }

    /**
     * Subclasses can override this to supply a different MeViewModel; createPresenter delegates
     * here.
     */
    protected MeViewModel providePresenter() {
        return new MeViewModel(activity);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((FragmentMeBinding) binding).setViewModel((MeViewModel) presenter);
        msgIcon = (ImageView) view.findViewById(R.id.msg_icon);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }
}
