/*
 * Offers two choices, and each one posts its label as a String on the EventBus under the tag
 * "sex_chose" and then closes the screen, so the result goes to whatever subscriber listens on
 * that tag.
 */
package cn.ralmetia.lizeapp.ui.door_admin.sex;

import android.support.v7.app.AppCompatActivity;

import cn.ralmetia.lizeapp.base.BasePresenter;

import com.ralmetia.commmodule.utils.ToolbarConfig;

import org.simple.eventbus.EventBus;

public class SexPresenter extends BasePresenter {

    public SexPresenter(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    protected ToolbarConfig createModel() {
        return new ToolbarConfig(activity, "选择性别", true);
    }

    public void chooseMale() {
        // 男
        EventBus.getDefault().post("男", "sex_chose");
        // The choice travels only over the bus; no setResult is called before finishing.
        activity.finish();
    }

    public void chooseFemale() {
        // 女
        EventBus.getDefault().post("女", "sex_chose");
        activity.finish();
    }
}
