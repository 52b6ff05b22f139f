/*
 * Lists cars available for agency charging. The view model's initialize call starts the load. The
 * result arrives through the event bus rather than a direct callback and is shown in a recycler
 * view. When the list is empty, a placeholder container is shown instead.
 */
package cn.ralmetia.lizeapp.ui.month_card;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.adapter.AgencyChargeAdapter;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.databinding.ActivityAgencyChargeBinding;

import com.ralmetia.commmodule.bean.AgencyChargeCarInfo;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class AgencyChargeActivity extends BaseActivity {

    private AgencyChargeAdapter adapter;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ActivityAgencyChargeBinding) this.binding).setViewModel((AgencyChargeListViewModel) this.presenter);
        // Registration comes before initialize so that a list posted under the agency-charge tag
        // during loading is delivered to this activity.
        EventBus.getDefault().register(this);
        this.initRecyclerView();
        ((AgencyChargeListViewModel) this.presenter).initialize();
    }

    protected AgencyChargeListViewModel newPresenter() {
        return new AgencyChargeListViewModel(this);
    }

    private void initRecyclerView() {
        adapter = new AgencyChargeAdapter(this);
        // A grid with one span behaves as a single-column list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        ((ActivityAgencyChargeBinding) this.binding).recyclerView.setLayoutManager(layoutManager);
        ((ActivityAgencyChargeBinding) this.binding).recyclerView.setHasFixedSize(true);
        ((ActivityAgencyChargeBinding) this.binding).recyclerView.setAdapter(adapter);
    }

    /**
     * Receives the list posted under this tag. A null or empty list hides the recycler view and
     * shows cardContainer, and the adapter keeps its old data.
     */
    @Subscriber(tag = "tag_event_bus_agency_charge")
    public void onGetAgencyChargeCarSuccess(List<AgencyChargeCarInfo> list) {
        if (list != null && list.size() > 0) {
            ((ActivityAgencyChargeBinding) this.binding).recyclerView.setVisibility(View.VISIBLE);
            ((ActivityAgencyChargeBinding) this.binding).cardContainer.setVisibility(View.GONE);
            adapter.setData(list, false);
        } else {
            ((ActivityAgencyChargeBinding) this.binding).recyclerView.setVisibility(View.GONE);
            ((ActivityAgencyChargeBinding) this.binding).cardContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops bus events from reaching a destroyed activity and its binding.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agency_charge;
    }
}
