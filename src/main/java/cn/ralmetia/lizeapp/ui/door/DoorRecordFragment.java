/*
 * One page of door records; the tag argument tells its view model which tab it belongs to, and
 * data loads when BaseFragment calls loadData.
 */
package cn.ralmetia.lizeapp.ui.door;

import android.os.Bundle;
import android.view.View;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.base.BaseFragment;
import cn.ralmetia.lizeapp.databinding.FragmentDoorRecordBinding;

public class DoorRecordFragment extends BaseFragment {
	@Override
	protected BasePresenter createPresenter() {
		return newRecordPresenter();
	}

	/**
	 * The bundle should hold tag; DoorRecordActivity puts the page position there.
	 */
	public static DoorRecordFragment newInstance(Bundle bundle) {
		DoorRecordFragment fragment = new DoorRecordFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	protected DoorRecordViewModel newRecordPresenter() {
		// Uses the context field from BaseFragment.
		return new DoorRecordViewModel(context);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		((FragmentDoorRecordBinding) binding).setViewModel((DoorRecordViewModel) presenter);
		Bundle bundle = getArguments();
		// Without arguments, tabIndex keeps the view model's own default.
		if (bundle != null) {
			((DoorRecordViewModel) presenter).tabIndex = bundle.getInt("tag");
		}
	}

	@Override
	protected void loadData() {
		super.loadData();
		((DoorRecordViewModel) presenter).initialize();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_door_record;
	}
}
