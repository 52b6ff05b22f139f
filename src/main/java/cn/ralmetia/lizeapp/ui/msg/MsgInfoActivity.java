/*
 * Shows one message's detail. It binds MsgInfoViewModel to the layout, then reads the "id" extra
 * that MsgCenterViewModel puts in the start bundle and asks the view model to load that message.
 */
package cn.ralmetia.lizeapp.ui.msg;

import android.os.Bundle;
import android.text.TextUtils;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.databinding.ActivityMsgInfoBinding;

public class MsgInfoActivity extends BaseActivity {
    @Override
    protected BasePresenter createPresenter() {
        return newViewModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ActivityMsgInfoBinding) binding).setViewModel((MsgInfoViewModel) presenter);

        Bundle args = super.getIntent().getExtras();
        // With no extras or an empty id, nothing is requested and the bound news field stays
        // unset.
        if (args != null) {
            final String id = args.getString("id");
            if (!TextUtils.isEmpty(id)) {
                ((MsgInfoViewModel) presenter).loadDetail(id);
            }
        }
    }

    protected MsgInfoViewModel newViewModel() {
        return new MsgInfoViewModel(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_info;
    }
}
