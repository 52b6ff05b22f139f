/*
 * Shows the web page of an Adv item in an embedded AgentWeb view and offers to share it. onCreate
 * first lets ARouter inject adv, then builds the web view inside R.id.linear, loads the host
 * string plus the item's url and sets the toolbar title. The share menu item builds its links from
 * the same host prefix. Pause, resume and destroy are passed on to AgentWeb's lifecycle.
 */
package cn.ralmetia.lizeapp.ui.web;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import cn.ralmetia.lizeapp.App;
import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.databinding.ActivityWebBinding;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.just.agentweb.AgentWeb;
import com.ralmetia.commmodule.bean.Adv;

public class WebActivity extends BaseActivity {
    private AgentWeb agentWeb;


    /**
     * Public so the ARouter injector can write it directly; it must be set before the rest of
     * onCreate runs, because both the page URL and the share content read it.
     */
    public Adv adv;
    private String title;
    private String url;

    @Override
    protected BasePresenter createPresenter() {
        // The presenter is always a WebViewModel, which the casts in onCreate rely on.
        return createViewModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any use of adv; if the field were still null, adv.getUrl() below would
        // throw.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        ((ActivityWebBinding) binding).setViewModel((WebViewModel) presenter);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.linear);
        // -1 is MATCH_PARENT, so the web view fills the container in both directions; the loaded
        // address is also stored in url.
        agentWeb = AgentWeb.with(this).setAgentWebParent(linearLayout, new LinearLayout.LayoutParams(-1, -1)).useDefaultIndicator()
                .setWebChromeClient(chromeClient)
                .createAgentWeb()
                .ready()
                .go(url = App.getInstance().getHostString() + adv.getUrl());
        ((WebViewModel) presenter).model.title.set("详情");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.share) {
            shareContent();
        }
        // Every item is reported as handled, including ones other than share.
        return true;
    }

    private void shareContent() {
        OnekeyShare onekeyShare = new OnekeyShare();
        onekeyShare.disableSSOWhenAuthorize();
        onekeyShare.setTitle(adv.getTitle());
        onekeyShare.setTitleUrl(App.getInstance().getHostString() + adv.getUrl());
        onekeyShare.setText(adv.getAbs());
        onekeyShare.setImageUrl(App.getInstance().getHostString() + adv.getImage());
        onekeyShare.setUrl(App.getInstance().getHostString() + adv.getUrl());
        onekeyShare.show(this);
    }

    protected WebViewModel createViewModel() {
        return new WebViewModel(this);
    }

    private WebChromeClient chromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Keeps the page title reported by the web view; the toolbar keeps the fixed title set
            // in onCreate.
            WebActivity.this.title = title;
        }
    };


    @Override
    protected void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    protected void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        agentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

}
