/*
 * Searches visitor records by a typed keyword and shows the results page by page in a one-column
 * list with pull-to-refresh and load-more. The search button, refresh and load-more all call the
 * presenter's searchRecords, and results come back through onGetDataSuccess or onGetDataFailed.
 * currentPage is the page being asked for, and confirmedPage is the last page that returned rows.
 * An empty or failed load rolls currentPage back, so the next load-more asks for the same page
 * again. Nothing is requested until a non-empty keyword has been submitted.
 */
package cn.ralmetia.lizeapp.ui.visitor;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.adapter.VisitorRecordAdapter;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.databinding.ActivitySearchVisitorRecordBinding;
import cn.ralmetia.lizeapp.utils.DialogUtil;

import com.ralmetia.commmodule.bean.VisitorRecordBean;
import com.ralmetia.commmodule.callback.GetDataCallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class SearchVisitorRecordActivity extends BaseActivity<ActivitySearchVisitorRecordBinding,SearchVisitorRecordPresenter>
        implements GetDataCallback<List<VisitorRecordBean>> , OnRefreshLoadMoreListener {

    private VisitorRecordAdapter<VisitorRecordBean> adapter;
    private TextView emptyTextView;
    private DialogUtil loadingDialog;
    private int confirmedPage = 1;
    private int pageSize = 10;
    private int currentPage = 1;
    /**
     * Set only when the search button is tapped; refresh and load-more reuse it, so text typed
     * later has no effect until search is tapped again.
     */
    private String keyword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_visitor_record;
    }

    @Override
    protected SearchVisitorRecordPresenter createPresenter() {
        return new SearchVisitorRecordPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setViewModel(presenter);
        initViews();
    }

    private void initViews(){
        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        emptyTextView=findViewById(R.id.empty_title_tv);
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableRefresh(true);

        adapter = new VisitorRecordAdapter<>(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,1);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setEmptyView(binding.emptyView);
        // The presenter drops results while no callback is set, so this is registered before any
        // search can start.
        presenter.setCallback(this);
        if(loadingDialog==null){
            loadingDialog=new DialogUtil(this);
        }

        binding.searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is trimmed, so input made only of spaces is ignored like an empty
                // field.
                keyword = binding.queryEdit.getText().toString().trim();
                if(TextUtils.isEmpty(keyword)){
                    return;
                }
                // A new search restarts paging at page 1 for both counters.
                confirmedPage = 1;
                currentPage = 1;
                // Only the search button shows the non-cancelable dialog; the result handlers
                // dismiss it after refresh and load-more too.
                loadingDialog.showLoadingCancelable(false);
                presenter.searchRecords(confirmedPage,pageSize,keyword);
            }
        });

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Without a keyword the footer spinner is stopped at once, so it does not spin forever.
        if(TextUtils.isEmpty(keyword)){
            binding.refreshLayout.finishLoadMore();
            return;
        }
        // Example: after page 1 succeeds, load-more asks for page 2. If page 2 is empty,
        // currentPage goes back to 1, and the next load-more asks for 2 again.
        currentPage++;
        presenter.searchRecords(currentPage,pageSize,keyword);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if(TextUtils.isEmpty(keyword)){
            binding.refreshLayout.finishRefresh();
            return;
        }
        confirmedPage = 1;
        currentPage = 1;
        presenter.searchRecords(confirmedPage,pageSize,keyword);
    }

    public void showResults(List<VisitorRecordBean> data){
        if(data != null){
            if(data.size() > 0){
                // Page 1 is passed to the adapter with false and later pages with true, so a fresh
                // search or refresh is told apart from a further page.
                if(currentPage == 1){
                    adapter.setData(data,false);
                }else{
                    adapter.setData(data,true);
                }
                confirmedPage = currentPage;
            }else {
                // An empty first page is still handed to the adapter, so a search with no hits is
                // passed on as an empty list.
                if(currentPage == 1){
                    adapter.setData(data,false);
                }
                // The empty-view text is changed only when the list shows nothing.
                if(adapter.getItemCount() == 0) {
                    emptyTextView.setText(R.string.no_data_now);
                }
                currentPage = confirmedPage;
            }
        }else{
            if(adapter.getItemCount() == 0) {
                emptyTextView.setText(R.string.no_data_now);
            }
            currentPage = confirmedPage;
        }
        // Both finish calls run whichever one started the load; this stops the spinner that is
        // active.
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
        loadingDialog.dismissLoading();
    }

    @Override
    public void onGetDataSuccess(List<VisitorRecordBean> data) {
        showResults(data);
    }

    @Override
    public void onGetDataFailed(int code, String msg) {
        // A failure shows the network-error text only on an empty list, and rows already shown
        // stay.
        if(adapter.getItemCount() == 0) {
            emptyTextView.setText(R.string.net_error);
        }
        currentPage = confirmedPage;
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
        loadingDialog.dismissLoading();
    }
}
