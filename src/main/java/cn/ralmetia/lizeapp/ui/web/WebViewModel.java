/*
 * Presenter for WebActivity that supplies a toolbar with an empty title, which WebActivity
 * replaces after loading its page.
 */
package cn.ralmetia.lizeapp.ui.web;

import android.support.v7.app.AppCompatActivity;

import cn.ralmetia.lizeapp.base.BasePresenter;

import com.ralmetia.commmodule.utils.ToolbarConfig;

public class WebViewModel extends BasePresenter{
    public WebViewModel(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    protected ToolbarConfig createModel() {
        ToolbarConfig mConfig = new ToolbarConfig(activity,"",true);
        return mConfig;
    }
}
