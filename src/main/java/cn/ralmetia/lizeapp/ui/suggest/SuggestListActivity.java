/*
 * History screen that lists the user's submitted suggestions through a SuggestListPresenter bound
 * to the layout.
 */
package cn.ralmetia.lizeapp.ui.suggest;

import android.os.Bundle;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.databinding.ActivitySuggestListBinding;

public class SuggestListActivity extends BaseActivity {
    @Override
    protected BasePresenter createPresenter() {
        return createSuggestListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_suggest_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ActivitySuggestListBinding) binding).setViewModel((SuggestListPresenter) presenter);
    }


    @Override
    protected void onResume() {
        // Reloading here, and not in onCreate, refreshes the list each time the screen comes back
        // to the foreground, such as on return from a detail page.
        super.onResume();
        ((SuggestListPresenter) presenter).initialize();
    }

    protected SuggestListPresenter createSuggestListPresenter() {
        return new SuggestListPresenter(this);
    }

}
