/*
 * Hosts the message list: binds a MsgCenterViewModel to the layout on creation and asks it to
 * reload on every onResume.
 */
package cn.ralmetia.lizeapp.ui.msg;

import android.os.Bundle;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.databinding.ActivityMsgCenterBinding;

public class MsgCenterActivity extends BaseActivity {

    @Override
    protected BasePresenter createPresenter() {
        return newViewModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ActivityMsgCenterBinding) binding).setViewModel((MsgCenterViewModel) presenter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((MsgCenterViewModel) presenter).initialize();
    }

    protected MsgCenterViewModel newViewModel() {
        return new MsgCenterViewModel(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_center;
    }
}
