/*
 * View model shared by the report, suggestion entry and detail screens. The content field holds
 * the form text, which reportSuggest and submitSuggestContent check and send through
 * localRepository, then clear after a non-null reply. loadSuggestDetail fills suggest, plus
 * separate date and time strings formatted from its create_time. Each request is asynchronous, and
 * its result arrives in the ResultCallBack handlers.
 */
package cn.ralmetia.lizeapp.ui.suggest;

import android.databinding.ObservableField;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import cn.ralmetia.lizeapp.base.BasePresenter;

import com.blankj.utilcode.util.ToastUtils;
import com.ralmetia.commmodule.bean.Community;
import com.ralmetia.commmodule.bean.Suggest;
import com.ralmetia.commmodule.callback2.ResultCallBack;
import com.ralmetia.commmodule.callback2.SubscriberCallBack;
import com.ralmetia.commmodule.entity.JsonMsg;
import com.ralmetia.commmodule.utils.DateUtils;
import com.ralmetia.commmodule.utils.ToolbarConfig;
import com.ralmetia.commmodule.utils.UserSession;

/**
 * 意见反馈，包含提交反馈意见和反馈意见详情两个功能
 */

public class SuggestPresenter extends BasePresenter {

    /**
     * Text of the suggestion form; both submit methods read it and reset it to an empty string
     * after a reply.
     */
    public final ObservableField<String> content = new ObservableField<>();
    public final ObservableField<Suggest> suggest = new ObservableField<>();

    /**
     * Date and time parts of the loaded suggestion's create_time, kept apart so the layout can
     * show each one on its own.
     */
    public final ObservableField<String> createDate = new ObservableField<>();
    public final ObservableField<String> createTime = new ObservableField<>();

    public SuggestPresenter(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    protected ToolbarConfig createModel() {
        return new ToolbarConfig(activity, "意见反馈", true);
    }

    /**
     * Unlike submitSuggestContent, this sends the text untrimmed and also attaches the current
     * community's id.
     */
    public void reportSuggest() {
        String value = content.get();
        if (TextUtils.isEmpty(value)) {
            ToastUtils.showShort("内容不能为空");
            return;
        }
        Community community = UserSession.getCommunity();
        // With no current community the method returns without showing any message.
        if (community == null) {
            return;
        }
        subscribeWithRetry(localRepository.reportSuggest(value, community.getId()), new SubscriberCallBack(new ResultCallBack() {
            @Override
            public void onSuccess(Object result) {
                handleResult((JsonMsg) result);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(int code, String msg) {

            }

            // Any non-null reply shows its message and clears the form, whatever outcome the reply
            // reports.
            public void handleResult(JsonMsg result) {
                if (result != null) {
                    ToastUtils.showShort(result.getMessage());
                    content.set("");
                }
            }

        }), false);
    }

    /**
     * 提交意见反馈
     */
    public void submitSuggestContent() {
        // This local variable shadows the field, so the field is reached through this.content.
        String content = this.content.get();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("内容不能为空");
            return;
        }
        // Trimming after the first check catches text made only of whitespace: "  " passes the
        // first test, trims to "" and is rejected by the second.
        content = content.trim();
        if (TextUtils.isEmpty(content)){
            ToastUtils.showShort("内容不能为空");
            return;
        }
        subscribeWithRetry(localRepository.submitSuggest(content), new SubscriberCallBack(new ResultCallBack() {
            @Override
            public void onSuccess(Object result) {
                handleResult((JsonMsg) result);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(int code, String msg) {

            }

            public void handleResult(JsonMsg result) {
                if (result != null) {
                    ToastUtils.showShort(result.getMessage());
                    // Qualified so that it names the field and not this method's local variable
                    // called content.
                    SuggestPresenter.this.content.set("");
                }
            }

        }), false);
    }

    /**
     * suggestId comes from the intent and may be null; the result is applied only when its data is
     * non-null.
     */
    public void loadSuggestDetail(String suggestId) {
        subscribe2(localRepository.getSuggestDetail(suggestId), new SubscriberCallBack(new ResultCallBack() {
            @Override
            public void onSuccess(Object result) {
                handleResult((JsonMsg<Suggest>) result);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(int code, String msg) {

            }

            public void handleResult(JsonMsg<Suggest> result) {
                if (result.getData() != null) {
                    suggest.set(result.getData());
                    if (result.getData() != null) {
                        // formatDate here and formatTime below both read the same create_time
                        // value.
                        createDate.set(DateUtils.formatDate(result.getData().getCreate_time()));
                    }
                    if (result.getData() != null) {
                        createTime.set(DateUtils.formatTime(result.getData().getCreate_time()));
                    }
                }
            }

        }));
    }
}
