/*
 * Shows the service and control tab: an advertising banner, the community name and an
 * unread-message badge on the message icon. All of these are driven by event-bus posts. The
 * subscribers write incoming community and app content into a ServiceViewModel bound to the
 * layout, and push advert lists into the banner. setupAdvBanner decides how each banner page is
 * drawn and what a tap does. onViewCreated attaches the view model, wires the banner and looks up
 * msgIcon, which the badge binds to.
 */
package cn.ralmetia.lizeapp.ui.main;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.databinding.FragmentControlBinding;
import cn.ralmetia.lizeapp.base.BaseFragment;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.utils.ImageLoader2;
import cn.ralmetia.lizeapp.widgets.MyImgScroll;
import cn.ralmetia.lizeapp.widgets.glide.GlideImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allenliu.badgeview.BadgeFactory;
import com.allenliu.badgeview.BadgeView;
import com.ralmetia.commmodule.bean.Adv;
import com.ralmetia.commmodule.bean.AppContent;
import com.ralmetia.commmodule.bean.Community;

import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 服务及控制 界面
 */

public class ControlFragment extends BaseFragment {
    /**
     * Created on the first non-zero count and reused afterwards, so later counts rebind the same
     * badge.
     */
    private BadgeView badgeView;
    /**
     * Anchor view for the badge; looked up in onViewCreated.
     */
    private ImageView msgIcon;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    public static ControlFragment newInstance() {
        Bundle args = new Bundle();

        ControlFragment fragment = new ControlFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_control;
    }

    /**
     * A count of 0 unbinds any existing badge rather than showing zero. For example, counts 3,
     * then 0, then 5 create and bind the badge, unbind it, then rebind it showing 5.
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
                if (badgeView != null) {
                    badgeView.bind(msgIcon);
                    badgeView.setBadgeCount(messageCount);
                }
            }
        } else {
            if (badgeView != null) {
                badgeView.unbind();
            }
        }
    }

    @Subscriber(tag = "event_bus_community_tag")
    public void receiveComunity(Community community) {
        ((ServiceViewModel) presenter).communityName.set(community.getName());
    }

    @Subscriber(tag = "event_bus_appcontent_tag")
    public void receiveAppContent(AppContent content) {
        ((ServiceViewModel) presenter).appContent = content;
        if (content != null) {
            updateBadge(content.getMessagecount());
        }
    }

    @Subscriber(tag = "EventBusTagAdv")
    public void receiveAdvs(List<Adv> advList) {
        // Null or empty lists are ignored, so the banner keeps its previous adverts.
        if (advList != null && advList.size() > 0) {
            ((FragmentControlBinding) binding).imageScroll.setData(advList);
        }
    }

    private void setupAdvBanner() {
        ((FragmentControlBinding) binding).imageScroll.setmAdapter(new MyImgScroll.ItemBinder() {
            @Override
            public void bindView(final MyImgScroll myImgScroll, View itemView, int position) {
                // Pages can be bound before any adverts arrive, so an empty banner draws nothing.
                if (((FragmentControlBinding) binding).imageScroll.getDatas() == null
                        || ((FragmentControlBinding) binding).imageScroll.getDatas().size() <= 0) {
                    return;
                }
                final Adv adv = (Adv) ((FragmentControlBinding) binding).imageScroll.getDatas().get(position);
                // Native default adverts show a bundled drawable resource; the others load the
                // image the advert names.
                if (adv.isNativeDefault()) {
                    int localRes = adv.getLocalRes();
                    GlideImageView imageView = (GlideImageView) itemView;
                    ImageLoader2.loadImageResource(activity, localRes, imageView);
                } else {
                    GlideImageView imageView = (GlideImageView) itemView;
                    ImageLoader2.loadImage(activity, adv.getImage(), imageView);
                }
            }
        });
        ((FragmentControlBinding) binding).imageScroll.setOnItemClickListener(new MyImgScroll.ItemClickListener() {
            @Override
            public void onItemClick(MyImgScroll myImgScroll, int position) {
                if (((FragmentControlBinding) binding).imageScroll.getDatas() == null
                        || ((FragmentControlBinding) binding).imageScroll.getDatas().size() == 0) {
                    return;
                }
                Adv adv = (Adv) ((FragmentControlBinding) binding).imageScroll.getDatas().get(position);
                // Taps on native default adverts do nothing. Other adverts open the /app/web route
                // with the advert passed as an object.
                if (adv.isNativeDefault()) {
                    return;
                }

                // Any exception from routing is printed and swallowed, so a failed tap leaves the
                // screen as it is.
                try {
                    ARouter.getInstance().build("/app/web")
                            .withObject("adv", adv)
                            .navigation();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Factory returned by createPresenter. The subscribers cast presenter to ServiceViewModel, so
     * an override must return one.
     */
    protected ServiceViewModel newPresenter() {
        return new ServiceViewModel(activity);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((FragmentControlBinding) binding).setViewModel((ServiceViewModel) presenter);
        setupAdvBanner();
        msgIcon = (ImageView) view.findViewById(R.id.msg_icon);
    }
}
