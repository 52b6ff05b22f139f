/*
 * Backs the notice list. initialize reads the current AppContent from UserSession, requests its
 * notices from localRepository, and fills an observable list that the list adapter renders through
 * itemBinding. Tapping an item opens NoticeInfoActivity with the notice id, and the base class's
 * retry hook reruns the load.
 */
package cn.ralmetia.lizeapp.ui.notice;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.listener.ValueCallback;

import com.blankj.utilcode.util.LogUtils;
import com.ralmetia.commmodule.bean.AppContent;
import com.ralmetia.commmodule.bean.Notice;
import com.ralmetia.commmodule.callback2.ResultCallBack;
import com.ralmetia.commmodule.callback2.SubscriberCallBack;
import com.ralmetia.commmodule.entity.JsonMsg;
import com.ralmetia.commmodule.utils.ActivityNavigator;
import com.ralmetia.commmodule.utils.ToolbarConfig;
import com.ralmetia.commmodule.utils.UserSession;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class NoticeListViewModel extends BasePresenter  {

    /**
     * Replaced as a whole on each successful load, so retries and reloads never duplicate entries.
     */
    public final ObservableList<Notice> notices = new ObservableArrayList<>();

    public final ValueCallback itemClickListener = new ValueCallback<Notice>() {
        @Override
        public void accept(Notice notice) {
            if (notice != null) {
                Bundle bundle = new Bundle();
                // The key "id" must match the one NoticeInfoActivity reads from its extras.
                bundle.putString("id",notice.getId());
                ActivityNavigator.startActivity(activity,NoticeInfoActivity.class,bundle);
            }
        }
    };

    /**
     * Binds each row to item_notice and passes itemClickListener as an extra variable, so rows
     * call back into this view model with their Notice.
     */
    public final ItemBinding itemBinding = ItemBinding.of(5, R.layout.item_notice)
            .bindExtra(6, itemClickListener);

    public NoticeListViewModel(AppCompatActivity activity) {
        super(activity);
    }
    @Override
    protected ToolbarConfig createModel() {
        return new ToolbarConfig(activity,"小区公告",true);
    }
    public void initialize() {

        AppContent appContent= UserSession.getAppContent();

        // Without an AppContent there is no id to query, so the error state is shown and no
        // request is made.
        if(appContent==null){
            showError("2");
            return;
        }

        subscribe(localRepository.getNotices(appContent.getId()), new SubscriberCallBack<>(new ResultCallBack<JsonMsg<List<Notice>>>() {
            @Override
            public void onSuccess(JsonMsg<List<Notice>> msg) {
                if (msg != null) {
                    // Clearing first means a response with null data leaves an empty list rather
                    // than stale rows; a null message keeps the old rows but still reports
                    // success.
                    notices.clear();
                    if (msg.getData() != null) {
                        notices.addAll(msg.getData());
                    }
                }
                showSuccess();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtils.dTag(tag,"getNotices() onFailure() code = " + code+",msg = "+msg);
                showError("5");
            }
        }));

    }
    @Override
    protected boolean isLoaded() {
        return true;
    }
    @Override
    protected void onRetry() {
        super.onRetry();
        initialize();
    }
}
