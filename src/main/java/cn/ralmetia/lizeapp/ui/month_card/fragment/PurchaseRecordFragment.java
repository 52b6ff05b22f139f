/*
 * Shows a paged, pull-to-refresh list of either purchase records or charge records, chosen by the
 * "argument_tag" string in the fragment arguments. initView reads that tag, wires the refresh
 * layout and adapter, and registers this fragment with the presenter as both result views.
 * onLazyLoad shows a loading dialog and requests page 1. The presenter then calls showPurchaseList
 * or showCharges with data, which replace or append adapter rows, or calls showPurchaseResult or
 * notifyError, which only stop the spinners and close the dialog. pageIndex and nextPage together
 * track the last page shown and the page being requested.
 */
package cn.ralmetia.lizeapp.ui.month_card.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.adapter.PurchaseRecordAdapter;
import cn.ralmetia.lizeapp.base.BaseFragment;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.databinding.FragmentPurchaseRecordBinding;
import cn.ralmetia.lizeapp.presenter.ChargeInfoView;
import cn.ralmetia.lizeapp.presenter.PurchaseInfoView;
import cn.ralmetia.lizeapp.utils.DialogUtil;

import com.ralmetia.commmodule.bean.ChargeInfoBean;
import com.ralmetia.commmodule.bean.PurchaseInfoBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class PurchaseRecordFragment extends BaseFragment implements ChargeInfoView, PurchaseInfoView, OnRefreshLoadMoreListener {

    /**
     * Last page whose rows were actually shown; it only moves in showRecords when a non-empty page
     * arrives, so a failed or empty load-more leaves it unchanged and the next pull asks for the
     * same page again.
     */
    private int pageIndex = 1;
    /**
     * Page currently being requested; showRecords copies it into pageIndex, and a value of 1 makes
     * showRecords replace the list instead of appending.
     */
    private int nextPage = 1;

    private String filter;
    /**
     * Created only in onLazyLoad, so it is null before that call; the null checks before
     * dismissing depend on this.
     */
    private DialogUtil loadingDialog;

    /**
     * Decides which request path the presenter's loadRecords takes.
     */
    private String argumentTag;
    private PurchaseRecordAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_purchase_record;
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The bundle should carry "argument_tag", because initView calls getString on getArguments()
     * without checking the arguments for null.
     */
    public static PurchaseRecordFragment newInstance(Bundle args) {
        PurchaseRecordFragment fragment = new PurchaseRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The cast assumes createPresenter produced a PurchaseRecordPresenter, which newPresenter
     * provides.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((FragmentPurchaseRecordBinding) binding).setViewModel((PurchaseRecordPresenter) presenter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setFilter, onLazyLoad and the list callbacks use the adapter built in initView, so they
        // must not run before this callback.
        initView();
    }

    /**
     * Subclasses may return a subclass, but every cast in this fragment requires it to be a
     * PurchaseRecordPresenter.
     */
    protected PurchaseRecordPresenter newPresenter() {
        return new PurchaseRecordPresenter(activity);
    }

    private void initView() {
        argumentTag = getArguments().getString("argument_tag");

        ((FragmentPurchaseRecordBinding) binding).refreshLayout.setOnRefreshLoadMoreListener(this);
        ((FragmentPurchaseRecordBinding) binding).refreshLayout.setEnableLoadMore(true);
        ((FragmentPurchaseRecordBinding) binding).refreshLayout.setEnableRefresh(true);

        adapter = new PurchaseRecordAdapter<>(activity);

        // A span count of 1 lays the grid out as a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 1);
        ((FragmentPurchaseRecordBinding) binding).recyclerView.setLayoutManager(layoutManager);
        ((FragmentPurchaseRecordBinding) binding).recyclerView.setHasFixedSize(true);
        ((FragmentPurchaseRecordBinding) binding).recyclerView.setAdapter(adapter);
        ((FragmentPurchaseRecordBinding) binding).recyclerView.setEmptyView(((FragmentPurchaseRecordBinding) binding).emptyView);

        ((PurchaseRecordPresenter) presenter).setViews(this, this);
    }

    /**
     * A changed filter clears the rows at once but does not reload, so a load must follow. Passing
     * the same value again, including null twice, does nothing.
     */
    public void setFilter(String filter) {
        if (!TextUtils.equals(filter, this.filter)) {
            this.filter = filter;
            adapter.clear();
        }
    }

    /**
     * Each call builds a new non-cancelable loading dialog and then reloads from page 1.
     */
    public void onLazyLoad() {
        loadingDialog = new DialogUtil(activity);
        loadingDialog.showLoadingCancelable(false);
        refreshData();
    }

    /**
     * Resetting both counters to 1 makes showRecords replace the rows rather than append to them.
     */
    private void refreshData() {
        this.pageIndex = 1;
        this.nextPage = 1;
        ((PurchaseRecordPresenter)presenter).loadRecords(this.pageIndex, argumentTag, this.filter);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for the page after the last shown one. For example, after page 2 is shown,
        // pageIndex is 2, so page 3 is requested.
        this.nextPage = this.pageIndex + 1;
        ((PurchaseRecordPresenter)presenter).loadRecords(this.nextPage, argumentTag, this.filter);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshData();
    }

    @Override
    public void showPurchaseList(List<PurchaseInfoBean> purchases) {
        showRecords(purchases);
    }

    @Override
    public void showPurchaseResult(String info, int code) {
        finishLoading();
    }

    @Override
    public void showCharges(List<ChargeInfoBean> charges) {
        showRecords(charges);
    }

    @Override
    public void notifyError(int code, String msg) {
        finishLoading();
    }

    /**
     * Both bean types share one adapter. Example: nextPage 3 with 10 rows sets pageIndex to 3 and
     * appends them. A null or empty list leaves the rows and pageIndex as they were, but the
     * spinners still stop.
     */
    private <T> void showRecords(List<T> records) {
        if (records != null && records.size() > 0) {
            this.pageIndex = this.nextPage;

            if (this.pageIndex == 1) {
                adapter.setData(records, false);
            } else {
                adapter.setData(records, true);
            }
        }

        ((FragmentPurchaseRecordBinding) binding).refreshLayout.finishRefresh();
        ((FragmentPurchaseRecordBinding) binding).refreshLayout.finishLoadMore();
        if (this.loadingDialog != null && this.loadingDialog.isLoadingShowing()) {
            this.loadingDialog.dismissLoading();
        }
    }

    /**
     * Same wrap-up as the end of showRecords, without touching the data or the page counters.
     */
    private void finishLoading() {
        ((FragmentPurchaseRecordBinding) binding).refreshLayout.finishRefresh();
        ((FragmentPurchaseRecordBinding) binding).refreshLayout.finishLoadMore();
        if (this.loadingDialog != null && this.loadingDialog.isLoadingShowing()) {
            this.loadingDialog.dismissLoading();
        }
    }

}
