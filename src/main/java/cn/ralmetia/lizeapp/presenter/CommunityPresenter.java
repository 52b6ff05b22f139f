/*
 * Loads the community list and each community's app content from ManageAppApi and passes the
 * results on through three channels: UserSession and SessionUtils for stored state, EventBus posts
 * under string tags for other screens, and the CommunityView callbacks. Each request subscribes on
 * the io scheduler and delivers on the main thread. getAllCommunity2 chooses the current
 * community, keeping the stored id when it is still in the list and otherwise taking the first
 * entry; showCommunityDialog later lets the user change it from the same cached list. getAppAll2
 * stores the app content, may force a fill-in screen, and posts banners, falling back to three
 * bundled images.
 */
package cn.ralmetia.lizeapp.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.ralmetia.lizeapp.App;
import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.adapter.CommonAdapter;
import cn.ralmetia.lizeapp.adapter.ViewHolder;
import cn.ralmetia.lizeapp.ui.door_admin.DoorRzsbActivity;

import com.blankj.utilcode.util.LogUtils;
import com.ralmetia.commmodule.api.ManageAppApi;
import com.ralmetia.commmodule.bean.Adv;
import com.ralmetia.commmodule.bean.AppContent;
import com.ralmetia.commmodule.bean.Community;
import com.ralmetia.commmodule.callback2.ObserverCallBack;
import com.ralmetia.commmodule.callback2.ResultCallBack;
import com.ralmetia.commmodule.entity.JsonMsg;
import com.ralmetia.commmodule.utils.SessionUtils;
import com.ralmetia.commmodule.utils.UserSession;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class CommunityPresenter {
    /**
     * May be null; every view call in this class checks it first.
     */
    CommunityView view;
    /**
     * Taken once from the app component in the constructor and shared by both requests.
     */
    ManageAppApi model;


    public CommunityPresenter(CommunityView view) {
        this.view = view;
        this.model = App.getInstance2().getAppComponent().getManageAppApi();
    }

    public void getAllCommunity2() {
        Observable<JsonMsg<List<Community>>> observable = model.listCommunities();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<JsonMsg<List<Community>>>(new ResultCallBack<JsonMsg<List<Community>>>() {
                    @Override
                    public void onSuccess(JsonMsg<List<Community>> listJsonMsg) {
                        // A null response skips all session updates, but the view is still called
                        // below with that null.
                        if (listJsonMsg != null) {
                            // The data is copied into a new list, so a null data field becomes an
                            // empty list and goes down the empty branch.
                            List<Community> communities = new ArrayList<>();
                            if (listJsonMsg.getData() != null) communities.addAll(listJsonMsg.getData());
                            // No communities means the cached session is cleared and the three
                            // default banners are posted under the advert tag.
                            if (communities == null || communities.size() <= 0) {
                                LogUtils.dTag("GetCommunitiesPresenter", "guess login,clear cache data");
                                UserSession.clear();
                                List<Adv> defaultAdvs = getDefaultAdvs();
                                EventBus.getDefault().post(defaultAdvs, "EventBusTagAdv");
                            } else {
                                LogUtils.dTag("GetCommunitiesPresenter", "getAllCommunity() communities = " + communities);
                                Community choosedCurrent = null;
                                String communityId = SessionUtils.getCommunityId();
                                // The loop does not break, so if two communities share the stored
                                // id, the later one is chosen.
                                for (Community community : communities) {
                                    if (TextUtils.equals(community.getId(), communityId)) {
                                        choosedCurrent = community;
                                    }
                                }
                                // If the stored id is not in the list, the first community is
                                // chosen and its id saved; for example, a stored id "7" with list
                                // ids "3" and "5" makes "3" current.
                                if (choosedCurrent == null) {
                                    choosedCurrent = communities.get(0);
                                    SessionUtils.setCommunityId(communities.get(0).getId());
                                }
                                // The session is updated before the post, so a subscriber that
                                // reads UserSession during delivery sees the new community.
                                UserSession.setCommunities(communities);
                                UserSession.setCommunity(choosedCurrent);
                                EventBus.getDefault().post(choosedCurrent, "event_bus_community_tag");
                            }
                        }
                        // The view gets the raw response on every success, including a null or
                        // empty one.
                        if (view != null) {
                            view.onCommunitiesLoaded(listJsonMsg);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtils.dTag("GetCommunitiesPresenter", "getAllCommunity() onFailure + msg = " + msg);
                        if (view != null) {
                            view.onCommunitiesError(new Throwable(msg));
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    //获取广告界面信息
    public void getAppAll2(String villageId) {
        Observable<JsonMsg<AppContent>> observable = model.getAppContent(villageId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<JsonMsg<AppContent>>(new ResultCallBack<JsonMsg<AppContent>>() {
                    @Override
                    public void onSuccess(JsonMsg<AppContent> content) {
                        // Session state and events change only when the data is present, but the
                        // view is called below in every case.
                        if (content != null && content.getData() != null) {
                            SessionUtils.refreshSession();
                            AppContent appContent = content.getData();
                            EventBus.getDefault().post(appContent, "event_bus_appcontent_tag");
                            UserSession.setAppContent(content.getData());
                            if (appContent.getVillage_parameter() != null) {
                                int forceUserInfoFill = appContent.getVillage_parameter().getForce_user_info_fill();
                                // Check status 3 combined with force flag 1 opens
                                // DoorRzsbActivity. It is started from the application context,
                                // which needs NEW_TASK, and CLEAR_TASK drops the screens already
                                // in that task.
                                if (appContent.getUserAllHasVillageAll().getCheck_status() == 3 && forceUserInfoFill == 1) {
                                    Intent intent = new Intent(App.getInstance2(), DoorRzsbActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    App.getInstance2().startActivity(intent);
                                }
                            }

                            LogUtils.dTag("GetCommunitiesPresenter", "getAppAll(),appContent = " + appContent);
                            // A non-empty ad list is posted as it is; a null or empty one is
                            // replaced by the default banners under the same tag.
                            if (appContent != null && appContent.getApp_ad() != null && appContent.getApp_ad().size() != 0) {
                                EventBus.getDefault().post(appContent.getApp_ad(), "EventBusTagAdv");
                            } else {
                                List<Adv> defaultAdvs = getDefaultAdvs();
                                EventBus.getDefault().post(defaultAdvs, "EventBusTagAdv");
                            }
                        }
                        if (view != null) {
                            view.onAppContentLoaded(content);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (view != null) {
                            view.onAppContentError(new Throwable(msg));
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    /**
     * The adapter and the click handler both read UserSession.getCommunities(), so a click
     * position indexes the same list the dialog shows.
     */
    public void showCommunityDialog(Activity context) {
        DialogPlus.newDialog(context)
                .setOutAnimation(R.anim.anim_dialog_bottom_out)
                .setAdapter(new CommonAdapter<Community>(context, UserSession.getCommunities(), android.R.layout.simple_list_item_1) {
                    @Override
                    public void convert(ViewHolder helper, Community item, int position) {
                        ((TextView) helper.findViewById(android.R.id.text1)).setText(item.getName());
                    }
                })
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialogPlus, Object o, View view, int position) {
                        // The dialog is dismissed before the selection is handled.
                        dialogPlus.dismiss();
                        List<Community> communities = UserSession.getCommunities();
                        if (communities != null) {
                            if (communities.size() > 0) {
                                // Makes the same three updates as the load path: saves the stored
                                // id, sets the session community, posts the community event, then
                                // tells the view.
                                SessionUtils.setCommunityId(communities.get(position).getId());
                                UserSession.setCommunity(communities.get(position));
                                EventBus.getDefault().post(communities.get(position), "event_bus_community_tag");
                                if (CommunityPresenter.this.view != null) {
                                    CommunityPresenter.this.view.onCommunitySelected(communities.get(position));
                                }
                            }
                        }
                    }
                }).setExpanded(true).create().show();
    }

    /**
     * Returns a new list on each call: three adverts, in order banner_1, banner_2, banner_3, each
     * marked as a native default with a local drawable.
     */
    public List<Adv> getDefaultAdvs() {
        List<Adv> items = new ArrayList<>();
        Adv ad1 = new Adv();
        ad1.setNativeDefault(true);
        ad1.setLocalRes(R.drawable.banner_1);
        Adv ad2 = new Adv();
        ad2.setNativeDefault(true);
        ad2.setLocalRes(R.drawable.banner_2);
        Adv ad3 = new Adv();
        ad3.setNativeDefault(true);
        ad3.setLocalRes(R.drawable.banner_3);
        items.add(ad1);
        items.add(ad2);
        items.add(ad3);
        return items;
    }
}
