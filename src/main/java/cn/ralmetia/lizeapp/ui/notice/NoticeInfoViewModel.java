/*
 * Loads one notice by id from localRepository and publishes it through an observable field that
 * the detail layout binds to; noticeId must be set before initialize is called.
 */
package cn.ralmetia.lizeapp.ui.notice;

import android.databinding.ObservableField;
import android.support.v7.app.AppCompatActivity;

import cn.ralmetia.lizeapp.base.BasePresenter;

import com.ralmetia.commmodule.bean.Notice;
import com.ralmetia.commmodule.callback2.ResultCallBack;
import com.ralmetia.commmodule.callback2.SubscriberCallBack;
import com.ralmetia.commmodule.entity.JsonMsg;
import com.ralmetia.commmodule.utils.ToolbarConfig;

public class NoticeInfoViewModel extends BasePresenter  {

    /**
     * Stays null until a successful response arrives; the layout reads it through data binding.
     */
    public final ObservableField<Notice> notice = new ObservableField<>();
    public String noticeId="";

    public NoticeInfoViewModel(AppCompatActivity activity) {
        super(activity);
    }
    @Override
    protected ToolbarConfig createModel() {
        return new ToolbarConfig(activity,"公告详情",true);
    }
    public void initialize() {
        subscribe(localRepository.getNoticeInfo(noticeId), new SubscriberCallBack<>(new ResultCallBack<JsonMsg<Notice>>() {
            @Override
            public void onSuccess(JsonMsg<Notice> msg) {
                // A null message leaves the previous notice shown, and failures are ignored, so
                // the screen keeps whatever it had.
                if (msg != null) {
                    notice.set(msg.getData());
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(int code, String msg) {

            }
        }));

    }
}
