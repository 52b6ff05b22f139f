/*
 * Fetches one page of ten records from the API service and hands the result to the views
 * registered through setViews. loadRecords picks charge records when argumentTag equals the agency
 * tag and purchase records otherwise. Both paths derive the same "other" flag from the filter, run
 * the request on the IO scheduler and deliver results on the main thread. Purchase failures go to
 * showPurchaseResult and charge failures go to notifyError. Successes pass the response's data
 * list to showPurchaseList or showCharges. Each callback skips a null view, so setViews must be
 * called before a load for its results to reach anyone.
 */
package cn.ralmetia.lizeapp.ui.month_card.fragment;

import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import cn.ralmetia.lizeapp.App;
import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.presenter.ChargeInfoView;
import cn.ralmetia.lizeapp.presenter.PurchaseInfoView;

import com.ralmetia.commmodule.bean.ChargeInfoBean;
import com.ralmetia.commmodule.bean.PurchaseInfoBean;
import com.ralmetia.commmodule.callback2.ObserverCallBack;
import com.ralmetia.commmodule.callback2.ResultCallBack;
import com.ralmetia.commmodule.entity.JsonMsg;
import com.ralmetia.commmodule.utils.ToolbarConfig;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PurchaseRecordPresenter extends BasePresenter {

    /**
     * Both views stay null until setViews runs.
     */
    private PurchaseInfoView purchaseView;
    private ChargeInfoView chargeView;

    public PurchaseRecordPresenter(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    protected ToolbarConfig createModel() {
        return new ToolbarConfig(activity, activity.getResources().getString(R.string.purchase_record), true);
    }

    public void setViews(PurchaseInfoView purchaseView, ChargeInfoView chargeView) {
        this.purchaseView = purchaseView;
        this.chargeView = chargeView;
    }

    /**
     * Only an exact match of the agency tag picks charge records; any other value, including null,
     * loads purchase records. plateType is passed on as the filter.
     */
    public void loadRecords(int pageIndex, String argumentTag, String plateType) {
        if (TextUtils.equals(argumentTag, "tag_event_bus_purchase_info_bean_agency")) {
            this.loadChargeRecords(pageIndex, argumentTag, plateType);
        } else {
            this.loadPurchaseRecords(pageIndex, argumentTag, plateType);
        }
    }

    /**
     * Requests page pageIndex with a page size of 10, narrowed by filter and the current village
     * id.
     */
    public void loadPurchaseRecords(int pageIndex, String argumentTag, String filter) {
        // "1" when the "other" filter is selected
        String otherFlag = TextUtils.equals(filter, activity.getResources().getString(R.string.other)) ? "1" : "0";
        Observable<JsonMsg<List<PurchaseInfoBean>>> observable = App.getInstance2().getNetworkManager().getApiService().getPurchaseInfoList(pageIndex, 10, filter, otherFlag, App.getInstance2().getVillageId());

        // When the service returns no observable, an empty message with code 0 is reported so the
        // caller can stop its loading indicators, and nothing is subscribed.
        if (observable == null) {
            if (purchaseView != null) {
                purchaseView.showPurchaseResult("", 0);
            }
            return;
        }

        // The request runs on the IO scheduler and the callbacks run on the main thread, so they
        // can touch the views directly.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ObserverCallBack(new ResultCallBack() {
            @Override
            public void onSuccess(Object o) {
                // ResultCallBack hands over a plain Object, so the response is cast to JsonMsg
                // here.
                handlePurchaseRecords((JsonMsg) o);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (purchaseView != null) {
                    purchaseView.showPurchaseResult(msg, code);
                }
            }

            @Override
            public void onCompleted() {
            }

            // The data list is passed on as is and may be null; the fragment's showRecords treats
            // null like an empty page.
            public void handlePurchaseRecords(JsonMsg<List<PurchaseInfoBean>> result) {
                if (purchaseView != null && result != null) {
                    purchaseView.showPurchaseList(result.getData());
                }
            }
        }));
    }

    public void loadChargeRecords(int pageIndex, String argumentTag, String filter) {
        // The flag is "1" only when filter equals the localized "other" string; a null filter
        // gives "0".
        String otherFlag = TextUtils.equals(filter, activity.getResources().getString(R.string.other)) ? "1" : "0";

        App.getInstance2().getNetworkManager().getApiService().getChargeInfoList(pageIndex, 10, filter, otherFlag, App.getInstance2().getVillageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack(new ResultCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        handleChargeRecords((JsonMsg) o);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (chargeView != null) {
                            // In PurchaseRecordFragment this only stops the refresh spinners and
                            // closes the dialog; the current rows stay.
                            chargeView.notifyError(code, msg);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    public void handleChargeRecords(JsonMsg<List<ChargeInfoBean>> result) {
                        if (chargeView != null && result != null) {
                            chargeView.showCharges(result.getData());
                        }
                    }
                }));
    }

}
