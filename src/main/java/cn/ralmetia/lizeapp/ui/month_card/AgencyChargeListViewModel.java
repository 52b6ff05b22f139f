/*
 * Loads the agency-charge list for the current village and hands it to the screen over EventBus
 * instead of returning it. initialize() lazily creates the repository and loading dialog inherited
 * from BasePresenter and shows a spinner. It then runs the request on the IO scheduler and handles
 * the reply on the main thread. Success and failure both post a list under the
 * "tag_event_bus_agency_charge" tag and dismiss the spinner, so a subscriber gets an empty list
 * rather than nothing when the call fails or returns no data.
 */
package cn.ralmetia.lizeapp.ui.month_card;

import android.support.v7.app.AppCompatActivity;

import cn.ralmetia.lizeapp.App;
import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.utils.DialogUtil;

import com.ralmetia.commmodule.bean.AgencyChargeCarInfo;
import com.ralmetia.commmodule.callback2.ObserverCallBack;
import com.ralmetia.commmodule.callback2.ResultCallBack;
import com.ralmetia.commmodule.entity.JsonMsg;
import com.ralmetia.commmodule.utils.ToolbarConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class AgencyChargeListViewModel extends BasePresenter {
    public AgencyChargeListViewModel(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    protected ToolbarConfig createModel() {
        // The toolbar title is read from the agency_charge string resource.
        ToolbarConfig config = new ToolbarConfig(activity,
                activity.getResources().getString(R.string.agency_charge),
                true);
        return config;
    }

    public void initialize() {
        // Created on the first call only; later calls to initialize() reuse the same repository
        // and dialog.
        if(remoteRepository==null){
            remoteRepository = App.getInstance2().getAppComponent().getManageAppApi();
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogUtil(activity);
        }
        // Passing false stops the user from dismissing the spinner, so only the callbacks below
        // close it.
        loadingDialog.showLoadingCancelable(false);

        String userId = App.getInstance2().getVillageId();
        remoteRepository.listVisitorInfos(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack(new ResultCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        // The callback delivers Object, so this unchecked cast assumes the reply
                        // is a JsonMsg wrapping a list of AgencyChargeCarInfo.
                        handleAgencyCharges((JsonMsg<List<AgencyChargeCarInfo>>) o);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Failure posts an empty list on the same tag, so a subscriber is still
                        // notified, just with no items.
                        ArrayList<Object> list = new ArrayList<>();
                        EventBus.getDefault().post(list, "tag_event_bus_agency_charge");
                        loadingDialog.dismissLoading();
                    }

                    private void handleAgencyCharges(JsonMsg<List<AgencyChargeCarInfo>> msg) {
                        List<AgencyChargeCarInfo> infos;
                        // A null envelope or null data becomes an empty list, so the posted value
                        // is never null.
                        if(msg==null||msg.getData()==null){
                            infos = new ArrayList<>();
                        }else{
                            infos = msg.getData();
                        }
                        EventBus.getDefault().post(infos, "tag_event_bus_agency_charge");
                        loadingDialog.dismissLoading();
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }
}
