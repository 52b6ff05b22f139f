/*
 * Phone door screen: BaseDoorViewModel's list and loading, with a fixed toolbar title.
 */
package cn.ralmetia.lizeapp.ui.door;

import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.ralmetia.commmodule.utils.ToolbarConfig;

public class PhoneOpenViewModel extends BaseDoorViewModel {

    public PhoneOpenViewModel(@NonNull AppCompatActivity context) {
        super(context);
    }

    /**
     * Does not replace the base class's private initFields, which still runs.
     */
    public void initFields(){
    }

    @Override
    protected ToolbarConfig createModel() {
        return new ToolbarConfig(activity, "电话开门", true);
    }
}
