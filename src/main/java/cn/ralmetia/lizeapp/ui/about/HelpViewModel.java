/*
 * Backs the help screen by supplying a ToolbarConfig titled 使用帮助 and adds no other behavior.
 */
package cn.ralmetia.lizeapp.ui.about;

import android.support.v7.app.AppCompatActivity;

import cn.ralmetia.lizeapp.base.BasePresenter;

import com.ralmetia.commmodule.utils.ToolbarConfig;

public class HelpViewModel extends BasePresenter {
    public HelpViewModel(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    protected ToolbarConfig createModel() {
        return new ToolbarConfig(activity, "使用帮助", true);
    }
}
