/*
 * Each of the three choices posts a two-element String array, with a display label at index 0 and
 * a code at index 1, on the EventBus under the tag "user_type", then closes the screen.
 */
package cn.ralmetia.lizeapp.ui.door_admin.type;

import android.support.v7.app.AppCompatActivity;

import cn.ralmetia.lizeapp.base.BasePresenter;

import com.ralmetia.commmodule.utils.ToolbarConfig;

import org.simple.eventbus.EventBus;

public class DoorUserTypePresenter extends BasePresenter {

    public DoorUserTypePresenter(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    protected ToolbarConfig createModel() {
        return new ToolbarConfig(activity, "选择用户类型", true);
    }

    public void chooseOwner() {
        // A subscriber on "user_type" must accept String[] to receive this.
        EventBus.getDefault().post(new String[]{"业主", "1"}, "user_type");
        activity.finish();
    }

    public void chooseResident() {
        EventBus.getDefault().post(new String[]{"家人", "2"}, "user_type");
        activity.finish();
    }

    public void chooseTenant() {
        EventBus.getDefault().post(new String[]{"租客", "3"}, "user_type");
        activity.finish();
    }
}
