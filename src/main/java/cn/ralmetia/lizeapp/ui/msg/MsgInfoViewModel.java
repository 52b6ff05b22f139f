/*
 * Loads a single message by id from localRepository and exposes it through the observable news
 * field that the detail layout binds to. loadDetail subscribes through the base class's
 * subscribe2, and setting news on success notifies the bound views.
 */
package cn.ralmetia.lizeapp.ui.msg;

import android.databinding.ObservableField;
import android.support.v7.app.AppCompatActivity;

import cn.ralmetia.lizeapp.base.BasePresenter;

import com.ralmetia.commmodule.bean.News;
import com.ralmetia.commmodule.callback2.ResultCallBack;
import com.ralmetia.commmodule.callback2.SubscriberCallBack;
import com.ralmetia.commmodule.entity.JsonMsg;
import com.ralmetia.commmodule.utils.ToolbarConfig;

public class MsgInfoViewModel extends BasePresenter {

    public final ObservableField<News> news = new ObservableField<>();

    public MsgInfoViewModel(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    protected ToolbarConfig createModel() {
        return new ToolbarConfig(activity,"消息详情",true);
    }

    public void loadDetail(String id) {
        subscribe2(localRepository.getNewsDetail(id), new SubscriberCallBack(new ResultCallBack() {
            @Override
            public void onSuccess(Object o) {
                handleMessageDetail((JsonMsg) o);
            }

            // A failure is ignored, so news keeps its previous value, which is unset on a first
            // load.
            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onCompleted() {
            }

            public void handleMessageDetail(JsonMsg<News> result) {
                // A null result leaves news unchanged; a result with null data sets news to null.
                if (result != null) {
                    news.set(result.getData());
                }
            }
        }));
    }

}
