/*
 * Shows the community notice list screen. The activity builds a NoticeListViewModel as its
 * presenter, binds it to the layout, and starts loading right after the base setup.
 */
package cn.ralmetia.lizeapp.ui.notice;

import android.os.Bundle;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.databinding.ActivityNoticeBinding;

public class NoticeActivity extends BaseActivity {

    @Override
    protected BasePresenter createPresenter() {
        // The base class stores this as presenter, and onCreate casts it back to
        // NoticeListViewModel, so both must stay the same type.
        return createViewModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ActivityNoticeBinding) binding).setViewModel((NoticeListViewModel) presenter);
        ((NoticeListViewModel) presenter).initialize();
    }

    protected NoticeListViewModel createViewModel() {
        return new NoticeListViewModel(this);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice;
    }
}
