/*
 * Lists all visitor records in one column, page by page, and loads page 1 at once behind a
 * non-cancelable loading dialog. Pull-to-refresh reloads from page 1, and load-more asks for the
 * next page. currentPage is the page requested and confirmedPage the last page that returned rows,
 * and empty or failed loads roll currentPage back. The toolbar item is relabelled as search and
 * opens SearchVisitorRecordActivity.
 */
package cn.ralmetia.lizeapp.ui.visitor;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.adapter.VisitorRecordAdapter;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.databinding.ActivityVisitorRecordBinding;
import cn.ralmetia.lizeapp.utils.DialogUtil;

import com.ralmetia.commmodule.bean.VisitorRecordBean;
import com.ralmetia.commmodule.callback.GetDataCallback;
import com.ralmetia.commmodule.utils.ActivityNavigator;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class VisitorRecordActivity extends BaseActivity<ActivityVisitorRecordBinding,VisitorRecordPresenter>
        implements GetDataCallback<List<VisitorRecordBean>> , OnRefreshLoadMoreListener {

    private VisitorRecordAdapter<VisitorRecordBean> adapter;
    private TextView emptyTextView;
    private DialogUtil loadingDialog;
    private int confirmedPage = 1;
    private int pageSize = 10;
    private int currentPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visitor_record;
    }

    @Override
    protected VisitorRecordPresenter createPresenter() {
        return new VisitorRecordPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setVisitor(presenter);
        initViews();
    }

    private void initViews(){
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
        // Registered before loadRecords below, so that the first page's result reaches this
        // activity.
        presenter.setCallback(this);
        if(loadingDialog==null){
            loadingDialog=new DialogUtil(this);
        }
        // The dialog is shown only for the first load; refresh and load-more rely on the refresh
        // layout's own spinner.
        loadingDialog.showLoadingCancelable(false);
        presenter.loadRecords(confirmedPage,pageSize);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu
        getMenuInflater().inflate(R.menu.menu_video, menu);
        // The shared menu_video item is retitled with the search string for this screen.
        menu.findItem(R.id.nav_home).setTitle(this.getResources().getString(R.string.search));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.nav_home) {
            // Opens the search screen; this list is left as it is underneath.
            ActivityNavigator.startActivity(this, SearchVisitorRecordActivity.class);
            return true;
        }

        return true;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: pages 1 and 2 are loaded and confirmedPage is 2. Load-more asks for 3, and an
        // empty page 3 sets currentPage back to 2.
        currentPage++;
        presenter.loadRecords(currentPage,pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh restarts paging, so the next success replaces the list instead of adding to it.
        confirmedPage = 1;
        currentPage = 1;
        presenter.loadRecords(confirmedPage,pageSize);
    }

    public void showResults(List<VisitorRecordBean> data){
        if(data != null){
            if(data.size() > 0){
                // Page 1 goes to the adapter with false and later pages with true, so a refresh is
                // told apart from a further page.
                if(currentPage == 1){
                    adapter.setData(data,false);
                }else{
                    adapter.setData(data,true);
                }
                confirmedPage = currentPage;
            }else {
                // An empty page never calls setData, so rows already shown stay, even after a
                // refresh returns nothing.
                if(adapter.getItemCount() == 0) {
                    emptyTextView.setText(R.string.no_data_now);
                }
                // Rolling back means the same page number is asked for again on the next
                // load-more.
                currentPage = confirmedPage;
            }
        }else{
            if(adapter.getItemCount() == 0) {
                emptyTextView.setText(R.string.no_data_now);
            }
            currentPage = confirmedPage;
        }
        // Both are called whichever load started, which stops the spinner that is active.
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
        // A failure changes the empty-view text only when no rows are shown, and it rolls the page
        // counter back like an empty page does.
        if(adapter.getItemCount() == 0) {
            emptyTextView.setText(R.string.net_error);
        }
        currentPage = confirmedPage;
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
        loadingDialog.dismissLoading();
    }
}
