/*
 * Holds the message list shown by MsgCenterActivity and reloads it from localRepository through
 * the base class's subscribe2. initialize replaces the contents of messages with the response data
 * and calls showSuccess; a failure calls showError. Each row is bound through itemBinding. A row
 * click opens MsgInfoActivity with the message id under the "id" key, which MsgInfoActivity reads
 * back.
 */
package cn.ralmetia.lizeapp.ui.msg;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableList;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.listener.ValueCallback;

import com.ralmetia.commmodule.bean.News;
import com.ralmetia.commmodule.callback2.ResultCallBack;
import com.ralmetia.commmodule.callback2.SubscriberCallBack;
import com.ralmetia.commmodule.entity.JsonMsg;
import com.ralmetia.commmodule.utils.ActivityNavigator;
import com.ralmetia.commmodule.utils.Command;
import com.ralmetia.commmodule.utils.ToolbarConfig;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import java.util.List;

public class MsgCenterViewModel extends BasePresenter {

    /**
     * The contents are replaced in place, so the layout stays bound to this one list instance
     * across reloads.
     */
    public final ObservableList<News> messages = new ObservableArrayList<>();
    /**
     * Receives the clicked row's News object and passes only its id to the detail screen.
     */
    public final ValueCallback<News> itemClickCommand = (news) -> {
        Bundle bundle = new Bundle();
        bundle.putString("id", news.getId());
        ActivityNavigator.startActivity(activity, MsgInfoActivity.class, bundle);
    };

    /**
     * Page changes are accepted and ignored.
     */
    public final Command<Integer> pageSelectCommand = new Command<>((page) -> {
    });

    /**
     * Both flags start true, and nothing in this class changes them.
     */
    public final ItemState state = new ItemState();
    // 8 and 6 are the binding variable ids of the item and its click listener
    public final ItemBinding itemBinding = ItemBinding.of(8, R.layout.item_msg_center).bindExtra(6, itemClickCommand);

    public MsgCenterViewModel(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    protected ToolbarConfig createModel() {
        return new ToolbarConfig(activity,"消息中心",true);
    }

    @Override
    protected boolean isLoaded() {
        return true;
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // A retry repeats the same list request.
        initialize();
    }

    /**
     * Called on every resume; the list is cleared before adding, so repeated calls do not
     * duplicate rows.
     */
    public void initialize() {
        subscribe2(localRepository.getNewsList(), new SubscriberCallBack(new ResultCallBack() {
            @Override
            public void onSuccess(Object o) {
                handleMessageList((JsonMsg) o);
            }

            @Override
            public void onFailure(int code, String msg) {
                showError("5");
            }

            @Override
            public void onCompleted() {
            }

            public void handleMessageList(JsonMsg<List<News>> result) {
                // A null result leaves the list untouched and skips showSuccess. Null data empties
                // the list and still reports success.
                if (result != null) {
                    messages.clear();
                    if (result.getData() != null) {
                        messages.addAll(result.getData());
                    }
                    showSuccess();
                }
            }
        }));
    }

    public class ItemState {
        public final ObservableBoolean showLoading = new ObservableBoolean(true);
        public final ObservableBoolean showEmpty = new ObservableBoolean(true);
    }

}
