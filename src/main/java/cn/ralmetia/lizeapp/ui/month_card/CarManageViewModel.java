/*
 * Backs the car-management screen. initialize() shows a blocking spinner and asks
 * GetAllBindCarPresenter for the bound cars. As the presenter's BindCarView, this class receives
 * the outcome. Results and errors are both rebroadcast on the "tag_event_bus_all_car" EventBus
 * tag, and each path closes the spinner.
 */
package cn.ralmetia.lizeapp.ui.month_card;

import android.support.v7.app.AppCompatActivity;

import cn.ralmetia.lizeapp.App;
import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.presenter.BindCarView;
import cn.ralmetia.lizeapp.presenter.GetAllBindCarPresenter;
import cn.ralmetia.lizeapp.utils.DialogUtil;

import com.ralmetia.commmodule.bean.CarInfo;
import com.ralmetia.commmodule.utils.ActivityNavigator;
import com.ralmetia.commmodule.utils.ToolbarConfig;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class CarManageViewModel extends BasePresenter
        implements BindCarView {

    public CarManageViewModel(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    protected ToolbarConfig createModel() {
        ToolbarConfig config = new ToolbarConfig(activity,
                activity.getResources().getString(R.string.car_manage),
                true);
        return config;
    }

    public void initialize() {
        if(remoteRepository==null){
            remoteRepository = App.getInstance2().getAppComponent().getManageAppApi();
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogUtil(activity);
        }
        loadingDialog.showLoadingCancelable(false);

        // A new presenter is made on each call, and it reports back through showBindCars or
        // showBindCarError on this object.
        GetAllBindCarPresenter presenter = new GetAllBindCarPresenter(activity, this);
        presenter.getBindCar2(remoteRepository);

    }

    public void openAddCar() {
        // Navigation only; the car list is not reloaded here.
        ActivityNavigator.startActivity(activity, AddCarActivity.class);
    }

    @Override
    public List<CarInfo> showBindCars(List<CarInfo> list) {
        // A null list becomes an empty one, so neither the posted value nor the returned value is
        // null.
        if(list==null){
            list = new ArrayList<>();
        }
        EventBus.getDefault().post(list, "tag_event_bus_all_car");
        loadingDialog.dismissLoading();
        return list;
    }

    @Override
    public void showBindCarError() {
        // Errors post an empty list on the same tag, so subscribers see the same shape as a
        // successful empty result.
        ArrayList<Object> list = new ArrayList<>();
        EventBus.getDefault().post(list, "tag_event_bus_all_car");
        loadingDialog.dismissLoading();
    }
}
