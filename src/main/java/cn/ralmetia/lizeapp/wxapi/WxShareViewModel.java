/*
 * Holds the share page's toolbar configuration, built once from the activity given to the
 * constructor.
 */
package cn.ralmetia.lizeapp.wxapi;

import android.support.v7.app.AppCompatActivity;

import com.ralmetia.commmodule.utils.ToolbarConfig;

/**
 * Model of the share result page: only its toolbar, titled "分享" with a back button.
 */
public class WxShareViewModel {
    public final ToolbarConfig toolbarConfig;

    public WxShareViewModel(AppCompatActivity activity) {
        toolbarConfig = new ToolbarConfig(activity, "分享", true);
    }
}
