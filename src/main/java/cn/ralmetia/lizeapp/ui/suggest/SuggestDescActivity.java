/*
 * Detail screen for one suggestion: it reads the suggestion id from the launching intent and has a
 * SuggestPresenter load that suggestion, along with its formatted date and time, for the layout.
 */
package cn.ralmetia.lizeapp.ui.suggest;

import android.os.Bundle;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.databinding.ActivitySuggestDescBinding;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 意见详情
 */
public class SuggestDescActivity extends BaseActivity {
    /**
     * Filled by ARouter.inject from the "id" extra; it is public so the injector can assign it.
     */
    public String suggestId;

    @Override
    protected BasePresenter createPresenter() {
        return createSuggestDescPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_suggest_desc;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before loadSuggestDetail below, or suggestId would still be null when the
        // request is made.
        ARouter.getInstance().inject(this);
        ((ActivitySuggestDescBinding) binding).setViewModel((SuggestPresenter) presenter);
        ((SuggestPresenter) presenter).loadSuggestDetail(suggestId);
    }

    protected SuggestPresenter createSuggestDescPresenter() {
        return new SuggestPresenter(this);
    }

}
