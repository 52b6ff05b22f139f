/*
 * Loads the user's past suggestions from localRepository into an observable list, which the
 * ItemBinding renders as item_suggest rows. Tapping a row routes to "/app/suggest/desc" with that
 * suggestion's id. initialize replaces the list contents after each successful load, and onRetry
 * runs it again.
 */
package cn.ralmetia.lizeapp.ui.suggest;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.support.v7.app.AppCompatActivity;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.listener.ValueCallback;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralmetia.commmodule.bean.Suggest;
import com.ralmetia.commmodule.callback2.ResultCallBack;
import com.ralmetia.commmodule.callback2.SubscriberCallBack;
import com.ralmetia.commmodule.entity.JsonMsg;
import com.ralmetia.commmodule.utils.ToolbarConfig;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 意见反馈历史
 */
public class SuggestListPresenter extends BasePresenter {
    /**
     * Observable so the bound list view updates as initialize clears and refills it.
     */
    public final ObservableList<Suggest> suggests = new ObservableArrayList<>();

    /**
     * Passed to each row as an extra binding variable; value.getId() becomes the "id" extra that
     * the detail activity reads.
     */
    public final ValueCallback itemClickListener = new ValueCallback<Suggest>() {
        @Override
        public void accept(Suggest value) {
            ARouter.getInstance().build("/app/suggest/desc")
                    .withString("id", value.getId())
                    .navigation();
        }
    };

    // 5 and 6 are the item layout's binding variable ids
    public final ItemBinding itemBinding = ItemBinding.of(5, R.layout.item_suggest)
            .bindExtra(6, itemClickListener);

    public SuggestListPresenter(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    protected ToolbarConfig createModel() {
        return new ToolbarConfig(activity, "意见反馈历史", true);
    }

    /**
     * Asynchronous; called from the activity's onResume and from onRetry.
     */
    public void initialize() {
        subscribe2(localRepository.getSuggests(), new SubscriberCallBack(new ResultCallBack() {
            @Override
            public void onSuccess(Object result) {
                handleResult((JsonMsg<List<Suggest>>) result);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure, suggests keeps whatever it held before.
                showError("5");
            }

            // A null message leaves the list as it is, and a message with null data empties it;
            // showSuccess runs in both cases.
            public void handleResult(JsonMsg<List<Suggest>> result) {
                if (result != null) {
                    suggests.clear();
                    if (result.getData() != null) {
                        suggests.addAll(result.getData());
                    }
                }
                showSuccess();
            }

        }));
    }

    @Override
    protected boolean isLoaded() {
        return true;
    }

    @Override
    protected void onRetry() {
        // Reloads once the base retry handling has run.
        super.onRetry();
        initialize();
    }
}
