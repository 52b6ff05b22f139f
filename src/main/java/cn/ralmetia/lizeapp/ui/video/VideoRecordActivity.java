/*
 * Lists the user's door units through the activity_video_record layout, with a VideoCallController
 * as both presenter and binding view model. onCreate binds the presenter to the layout and then
 * calls initialize.
 */
package cn.ralmetia.lizeapp.ui.video;

import android.os.Bundle;
import android.support.annotation.NonNull;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.databinding.ActivityVideoRecordBinding;

/**
 * Lists the user's door units; tapping one starts a video call to it (see VideoCallController).
 */
public class VideoRecordActivity extends BaseActivity<ActivityVideoRecordBinding, VideoCallController> {

    @Override
    @NonNull
    protected VideoCallController createPresenter() {
        return new VideoCallController(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setViewModel(presenter);
        // Called after the binding gets its view model, so the layout is bound to the presenter
        // before initialize runs.
        presenter.initialize();
    }
}
