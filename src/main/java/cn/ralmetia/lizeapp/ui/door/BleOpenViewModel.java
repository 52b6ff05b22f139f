/*
 * Toolbar-only view model for the Bluetooth door screen, titled from the ble_open_door string.
 */
package cn.ralmetia.lizeapp.ui.door;

import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BasePresenter;

import com.ralmetia.commmodule.utils.ToolbarConfig;

public class BleOpenViewModel extends BasePresenter {

    public BleOpenViewModel(@NonNull AppCompatActivity context) {
        super(context);
    }

    public BleOpenViewModel(@NonNull AppCompatActivity context,String title) {
        super(context, title);
        // Replaces the title built by createModel with the caller's title.
        model.title.set(title);
    }

    @Override
    protected ToolbarConfig createModel() {
        return new ToolbarConfig(activity, activity.getResources().getString(R.string.ble_open_door), true);
    }
}
