/*
 * Shows one notice's details. The notice id arrives in the launching intent's extras under "id"
 * and is handed to NoticeInfoViewModel in onCreate; the fetch then runs in onResume.
 */
package cn.ralmetia.lizeapp.ui.notice;

import android.os.Bundle;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.databinding.ActivityNoticeInfoBinding;

public class NoticeInfoActivity extends BaseActivity {

    @Override
    protected BasePresenter createPresenter() {
        return createViewModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ActivityNoticeInfoBinding) binding).setViewModel((NoticeInfoViewModel) presenter);

        Bundle extras = super.getIntent().getExtras();
        // Without extras, noticeId keeps its field default.
        if (extras != null) {
            ((NoticeInfoViewModel) presenter).noticeId=extras.getString("id");
        }
    }

    @Override
    protected void onResume() {
        // Loading here rather than in onCreate refetches the notice every time the screen returns
        // to the foreground, and the id is already set by then.
        super.onResume();
        ((NoticeInfoViewModel) presenter).initialize();
    }

    protected NoticeInfoViewModel createViewModel() {
        return new NoticeInfoViewModel(this);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_info;
    }
}
