/*
 * Shows the help screen: createPresenter supplies a HelpViewModel, and onCreate attaches it to the
 * activity_help binding, so createHelpPresenter must return that type for the cast to hold.
 */
package cn.ralmetia.lizeapp.ui.about;

import android.os.Bundle;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.databinding.ActivityHelpBinding;

public class HelpActivity extends BaseActivity {

    @Override
    protected BasePresenter createPresenter() {
        return createHelpPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ActivityHelpBinding) binding).setViewModel((HelpViewModel) presenter);
    }


    protected HelpViewModel createHelpPresenter() {
        return new HelpViewModel(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }
}
