/*
 * Shows the phone door-opening screen by binding PhoneOpenViewModel to the layout and then
 * starting it.
 */
package cn.ralmetia.lizeapp.ui.door;

import android.os.Bundle;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.databinding.ActivityPhoneOpenBinding;

public class PhoneOpenActivity extends BaseActivity {
	@Override
	protected BasePresenter createPresenter() {
		// onCreate casts presenter to PhoneOpenViewModel, so createPhonePresenter must return that
		// type.
		return createPhonePresenter();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((ActivityPhoneOpenBinding) binding).setModel((PhoneOpenViewModel) presenter);
		((PhoneOpenViewModel) presenter).initialize();
	}

	protected PhoneOpenViewModel createPhonePresenter() {
		return new PhoneOpenViewModel(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_phone_open;
	}
}
