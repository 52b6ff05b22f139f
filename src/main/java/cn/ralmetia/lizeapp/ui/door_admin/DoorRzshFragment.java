/*
 * Shows one list of the audit screen, chosen by the "tag" argument that onViewCreated writes into
 * the view model's mode. Both loadData and refreshData re-run initialize on the view model.
 * Pull-to-refresh instead hands the refresh layout to the view model, and load-more is turned off.
 */
package cn.ralmetia.lizeapp.ui.door_admin;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BaseFragment;
import cn.ralmetia.lizeapp.databinding.FragmentDoorRzshBinding;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class DoorRzshFragment extends BaseFragment<ResidentAuditViewModel, FragmentDoorRzshBinding> implements OnRefreshLoadMoreListener {
    @Override
    protected ResidentAuditViewModel createPresenter() {
        return newPresenter();
    }
    public static DoorRzshFragment newInstance(Bundle bundle) {
        DoorRzshFragment doorBindingFragment = new DoorRzshFragment();
        doorBindingFragment.setArguments(bundle);
        return doorBindingFragment;
    }

    @NonNull
    protected ResidentAuditViewModel newPresenter() {
        return new ResidentAuditViewModel(activity);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setViewModel(presenter);
        Bundle args = getArguments();
        if (args != null) {
            int tag = args.getInt("tag");
            presenter.mode=tag;
        }
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more is disabled here, which is why onLoadMore has no body.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void refreshData(){
        loadData();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The guard skips initialize while presenter is still null, so refreshData from the
        // activity does nothing in that case.
        if(presenter!=null)
        presenter.initialize();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_door_rzsh;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh work goes to the view model together with the layout that started it.
        presenter.bindRefreshLayout(refreshLayout);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }
}
