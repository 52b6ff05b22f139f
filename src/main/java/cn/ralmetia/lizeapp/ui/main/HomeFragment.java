/*
 * Runs the home tab: a pull-to-refresh page with an advert banner, a scrolling notice marquee, an
 * unread badge, a pager of door key cards and a video-connection status. Most of it is driven by
 * event-bus posts into a HomeViewModel bound to the layout. App content updates the badge and
 * collects the user's notice messages through an RxJava stream. Once that stream completes, the
 * notices are shown and the key cards are rebuilt or cleared. Connection events set the view
 * model's status text and connected flag, and remote-open events go to the view model to open a
 * door.
 */
package cn.ralmetia.lizeapp.ui.main;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.databinding.FragmentHomeBinding;
import cn.ralmetia.lizeapp.base.BaseFragment;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.utils.ImageLoader2;
import cn.ralmetia.lizeapp.widgets.MyImgScroll;
import cn.ralmetia.lizeapp.widgets.glide.GlideImageView;
import cn.ralmetia.lizeapp.widgets.lock.CardItem;
import cn.ralmetia.lizeapp.widgets.lock.CardPagerAdapter;
import cn.ralmetia.lizeapp.widgets.lock.CardViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allenliu.badgeview.BadgeFactory;
import com.allenliu.badgeview.BadgeView;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralmetia.commmodule.bean.Adv;
import com.ralmetia.commmodule.bean.AppContent;
import com.ralmetia.commmodule.bean.Community;
import com.ralmetia.commmodule.bean.KeyDevice;
import com.ralmetia.commmodule.bean.NoticeMsg;
import com.ralmetia.commmodule.utils.RxSchedulers;
import com.ralmetia.commmodule.utils.RingtonePlayer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

import rx.Observable;

public class HomeFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    /**
     * Found in onCreateView and handed to the view model on each refresh.
     */
    private SmartRefreshLayout refreshLayout;
    /**
     * Looked up in onViewCreated and used when the app content stream completes.
     */
    private CardViewPager cardViewPager;
    private BadgeView badgeView;
    private ImageView msgIcon;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();

        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refresh_layout);
        // Only pull-to-refresh is enabled; load more is turned off, which is why onLoadMore is
        // empty.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        return rootView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onStart() {
        // The marquee flips only between onStart and onStop, so it stops scrolling while the tab
        // is not visible.
        super.onStart();
        ((FragmentHomeBinding) binding).marqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        ((FragmentHomeBinding) binding).marqueeView.stopFlipping();
        // Also stops anything playing through the shared RingtonePlayer when the fragment stops.
        RingtonePlayer.getInstance().stop();
    }

    /**
     * Unlike ControlFragment, an existing badge is rebound with the new count on every non-zero
     * value. A zero count unbinds it.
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
                badgeView.setBadgeCount(messageCount).bind(msgIcon);
            }
        } else {
            if (badgeView != null) {
                badgeView.unbind();
            }
        }
    }

    @Subscriber(tag = "event_bus_community_tag")
    public void receiveComunity(Community community) {
        LogUtils.dTag(tag, "getAppContent() community = " + community);
        ((HomeViewModel) presenter).communityName.set(community.getName());
    }

    @Subscriber(tag = "event_bus_appcontent_tag")
    public void receiveAppContent(AppContent content) {
        ((HomeViewModel) presenter).appContent = content;
        LogUtils.dTag(tag, "receiveAppContent() content = " + content);
        if (content != null) {
            updateBadge(content.getMessagecount());
            // onNext fills notices and only onCompleted reads it, so the marquee receives the full
            // list at once. For example, two NoticeMsg entries are mapped to their messages and
            // shown together as a two-item list.
            final List<String> notices = new ArrayList<>();
            Observable.from(content.getUser_message())
                    .map((NoticeMsg msg) -> msg.getMessage())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new rx.Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                            // Cards are rebuilt only after the notice stream finishes. A missing
                            // or empty device list removes all pager views instead.
                            showNotices(notices);
                            if (content.getUser_has_device_unit() != null && content.getUser_has_device_unit().size() > 0) {
                                setupCards(content.getUser_has_device_unit());
                            } else {
                                cardViewPager.removeAllViews();
                            }
                        }

                        // Under RxJava's contract an error ends the stream without onCompleted, so
                        // in that case neither the notices nor the cards are refreshed.
                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(String s) {
                            addNotice(s);
                        }

                        private void addNotice(String s) {
                            notices.add(s);
                        }
                    });
        }
    }

    @Subscriber(tag = "EventBusTagAdv")
    public void receiveAdvs(List<Adv> advList) {
        // Null or empty advert lists leave the banner unchanged.
        if (advList != null && advList.size() > 0) {
            ((FragmentHomeBinding) binding).imageScroll.setData(advList);
        }
    }

    /**
     * Remote door-open requests posted on the bus are forwarded to the view model with the key
     * device they carry.
     */
    @Subscriber(tag = "tag_remote_open_door")
    public void receiveOpenDoorRemote(KeyDevice keyDevice) {
        ((HomeViewModel) presenter).openKeyDevice(keyDevice);
    }

    /**
     * A connection attempt shows the connecting label and sets connected to true until a result
     * arrives.
     */
    @Subscriber(tag = "start_connect_ucs")
    public void onStarConnectUcs(String str) {
        LogUtils.dTag(tag, "onStarConnectUcs() str = " + str);
        ((HomeViewModel) presenter).connectStatus.set("正在连接");
        ((HomeViewModel) presenter).connected.set(true);
    }

    @Subscriber(tag = "USCConnectResult")
    public void onUscConnectSuccess(String result) {
        LogUtils.dTag(tag, "onUscConnectSuccess() result = " + result);
        // Only the two known result strings change the state. Both set connected back to false,
        // each with its own label, and any other value leaves the status and flag as they were.
        if (TextUtils.equals(result, "USCConnectFailed")) {
            ((HomeViewModel) presenter).connectStatus.set("连接失败");
            ((HomeViewModel) presenter).connected.set(false);
        } else if (TextUtils.equals(result, "USCConnectSuccess")) {
            ((HomeViewModel) presenter).connectStatus.set("视频连接");
            ((HomeViewModel) presenter).connected.set(false);
        }
    }

    /**
     * Wired the same way as ControlFragment's banner. Native default adverts draw a bundled
     * drawable and do nothing on tap. Other adverts load their image and open the /app/web route
     * with the advert attached. Routing errors are printed and swallowed.
     */
    private void setupAdvBanner() {
        ((FragmentHomeBinding) binding).imageScroll.setmAdapter(new MyImgScroll.ItemBinder() {
            @Override
            public void bindView(final MyImgScroll myImgScroll, View itemView, int position) {
                if (((FragmentHomeBinding) binding).imageScroll.getDatas() == null
                        || ((FragmentHomeBinding) binding).imageScroll.getDatas().size() <= 0) {
                    return;
                }
                final Adv adv = (Adv) ((FragmentHomeBinding) binding).imageScroll.getDatas().get(position);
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
        ((FragmentHomeBinding) binding).imageScroll.setOnItemClickListener(new MyImgScroll.ItemClickListener() {
            @Override
            public void onItemClick(MyImgScroll myImgScroll, int position) {
                if (((FragmentHomeBinding) binding).imageScroll.getDatas() == null
                        || ((FragmentHomeBinding) binding).imageScroll.getDatas().size() == 0) {
                    return;
                }
                Adv adv = (Adv) ((FragmentHomeBinding) binding).imageScroll.getDatas().get(position);
                if (adv.isNativeDefault()) {
                    return;
                }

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
     * Starts the marquee over the collected notices, using the bottom-in and top-out animations.
     */
    private void showNotices(List<String> notices) {
        ((FragmentHomeBinding) binding).marqueeView.startWithList(notices, R.anim.anim_bottom_in, R.anim.anim_top_out);
    }

    private void setupCards(List<KeyDevice> keyDevices) {
        // Transformer, padding and margin are applied before bind attaches the adapter built for
        // keyDevices.
        cardViewPager.setCardTransformer(400f, 0.3f);
        cardViewPager.setCardPadding(260f);
        cardViewPager.setCardMargin(200f);
        // bind builds the card pages from the device list, using MyCardHandler and the child
        // fragment manager.
        cardViewPager.bind(getChildFragmentManager(), new MyCardHandler(), keyDevices);
        cardViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                LogUtils.dTag(tag, "state:" + state);
            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.dTag(tag, "position:" + position);

                LogUtils.dTag(tag, "onPageSelected: " + cardViewPager.getCurrentItem());
                // Every selection repaints all cards: the selected card gets the large key icon
                // and every other card the small one.
                List<CardItem> cardItems = ((CardPagerAdapter) cardViewPager.getAdapter()).getCardItems();
                if (cardItems == null || cardItems.isEmpty()) {
                    return;
                }

                for (int i = 0; i < cardItems.size(); i++) {
                    CardItem cardItem = cardItems.get(i);
                    LogUtils.dTag(tag, "onPageSelected: " + i);
                    // Cards whose view does not exist yet are skipped, so they keep their old icon
                    // until the next selection.
                    if (cardItem == null || cardItem.getView() == null) {
                        continue;
                    }
                    ImageView img = (ImageView) cardItem.getView().findViewById(R.id.image);
                    // the adapter pages loop, so map the current page back onto the card list
                    int currentPos = cardViewPager.getCurrentItem();
                    // With 3 cards and current item 7, the loop turns 7 into 4 and then 1, so card
                    // 1 gets the large icon. The subtraction repeats because the item can exceed
                    // the card count by several rounds.
                    while (currentPos >= cardItems.size()) {
                        currentPos -= cardItems.size();
                    }
                    if (i == currentPos) {                //found current item
                        // dontAnimate stops Glide from running a transition each time an icon is
                        // swapped on selection.
                        Glide.with(context).load(R.mipmap.home_icon_key_nor)
                                .apply(new RequestOptions().dontAnimate())
                                .into(img);
                    } else {
                        Glide.with(context).load(R.mipmap.home_icon_small_key_nor)
                                .apply(new RequestOptions().dontAnimate())
                                .into(img);
                    }
                }
            }
        });
    }

    /**
     * Factory returned by createPresenter. Every handler casts presenter to HomeViewModel, so an
     * override must return one.
     */
    protected HomeViewModel newPresenter() {
        return new HomeViewModel(activity);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((FragmentHomeBinding) binding).setViewModel((HomeViewModel) presenter);
        setupAdvBanner();
        // cardViewPager and msgIcon stay null until this runs, so badge and card updates depend on
        // the view having been created.
        cardViewPager = (CardViewPager) view.findViewById(R.id.viewpager);
        msgIcon = (ImageView) view.findViewById(R.id.msg_icon);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    /**
     * The fragment's own refreshLayout field is passed to the view model rather than the
     * callback's argument.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        ((HomeViewModel) presenter).setRefreshLayout(refreshLayout);
    }

}
