/*
 * Backs the screen for one resident's door card and residence record. It holds the card record,
 * the resident detail and the house as observable fields, and changes them in place after server
 * calls. Card actions (enable or disable, listing the landlord's cards, binding a card) go to
 * remote APIs on the io scheduler, with results observed on the main thread and wrapped in
 * showLoading and hideLoading. Residence actions (loading the detail, changing the end date,
 * deregistering) go through localRepository via subscribe2. houseInUser and house must be set
 * before the card actions or loadHouseUserDetail run, because those read them without null checks.
 * After an end-date change the detail is reloaded.
 */
package cn.ralmetia.lizeapp.ui.door_admin.community;

import android.content.DialogInterface;
import android.databinding.ObservableField;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.utils.DialogUtil;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.ralmetia.commmodule.BaseApplication;
import com.ralmetia.commmodule.api.ManageAppApi;
import com.ralmetia.commmodule.bean.House;
import com.ralmetia.commmodule.bean.HouseInUser;
import com.ralmetia.commmodule.bean.HouseInUserDetail;
import com.ralmetia.commmodule.bean.NewKeyCardNoBean;
import com.ralmetia.commmodule.callback2.ObserverCallBack;
import com.ralmetia.commmodule.callback2.ResultCallBack;
import com.ralmetia.commmodule.callback2.SubscriberCallBack;
import com.ralmetia.commmodule.entity.JsonMsg;
import com.ralmetia.commmodule.utils.ToolbarConfig;
import com.ralmetia.commmodule.utils.UserSession;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnBackPressListener;
import com.orhanobut.dialogplus.OnCancelListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.OnItemClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DoorCardViewModel extends BasePresenter {

    /**
     * 门禁卡
     */
    public final ObservableField<HouseInUser> houseInUser = new ObservableField<>();

    /**
     * 住户身份详情
     */
    public final ObservableField<HouseInUserDetail> houseInUserDetail = new ObservableField<>();

    /**
     * 住户房屋
     */
    public final ObservableField<House> house = new ObservableField<>();

    public DoorCardViewModel(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    protected ToolbarConfig createModel() {
        // The toolbar gets an empty title; the boolean is passed through unchanged to
        // ToolbarConfig.
        return new ToolbarConfig(activity, "", true);
    }

    /**
     * Passes the current detail object to the change route; it is null if loadHouseUserDetail has
     * not delivered a record yet.
     */
    public void openChangeHouse() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/app/admin/house/change")
                .withObject("item", houseInUserDetail.get())
                .navigation();
    }

    /**
     * Which endpoint is called depends only on the current disable flag of houseInUser, and on
     * success the flag is flipped locally so the next call goes the other way.
     */
    public void toggleDoorCard() {
        String disable = houseInUser.get().getDisable();
        // A null flag is treated like an empty one, so it falls to the enableDoorCard branch.
        if (disable == null) {
            disable = "";
        }
        String door_card_id = houseInUser.get().getDoor_card_id();
        // Returns before showLoading, so no hideLoading is needed on this path.
        if (TextUtils.isEmpty(door_card_id)) {
            ToastUtils.showShort("未绑定门禁卡");
            return;
        }
        showLoading();
        // Only the exact string "1" takes this branch. Any other value, such as "0" or "", goes to
        // enableDoorCard.
        if (TextUtils.equals("1", disable)) {
            //禁用门禁
            remoteRepository
                    .disableDoorCard(door_card_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ObserverCallBack(new ResultCallBack() {
                        @Override
                        public void onSuccess(Object o) {
                            handleResult((JsonMsg) o);
                        }

                        public void handleResult(JsonMsg<Object> model) {
                            LogUtils.dTag(tag, "disableDoorCard() onSuccess() model = " + model);
                            houseInUser.get().setDisable("0");
                            // notifyChange is needed because setDisable changed the object inside
                            // the field. Calling set with the same reference would not notify
                            // bound views.
                            houseInUser.notifyChange();
                            hideLoading();
                            ToastUtils.showShort(model.getMessage());
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            // On failure only the loading indicator is removed, and the flag stays
                            // as it was.
                            LogUtils.dTag(tag, "disableDoorCard() onFailure() msg = " + msg);
                            hideLoading();
                        }
                    }));
        } else {
            remoteRepository
                    .enableDoorCard(door_card_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ObserverCallBack(new ResultCallBack() {
                        @Override
                        public void onSuccess(Object o) {
                            handleResult((JsonMsg) o);
                        }

                        public void handleResult(JsonMsg<Object> model) {
                            LogUtils.dTag(tag, "enableDoorCard() onSuccess() model = " + model);
                            houseInUser.get().setDisable("1");
                            houseInUser.notifyChange();
                            hideLoading();
                            ToastUtils.showShort(model.getMessage());
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            LogUtils.dTag(tag, "enableDoorCard() onFailure() msg = " + msg);
                            hideLoading();
                        }
                    }));
        }
    }

    public void selectKeyCardNo() {
        // Lists the cards available to the logged-in user, used as the landlord id. This needs a
        // user in UserSession.
        ManageAppApi manageAppApi = BaseApplication.getInstance().getAppComponent().getManageAppApi();
        String landlord_id = UserSession.getUser().getId();
        showLoading();
        manageAppApi
                .listLandlordCards(landlord_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack(new ResultCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        handleResult((JsonMsg) o);
                    }

                    public void handleResult(JsonMsg<List<NewKeyCardNoBean>> model) {
                        LogUtils.dTag(tag, "onClickSelectKeyCardNo() onSuccess() model = " + model);
                        // The dialog opens only for a non-null, non-empty list. A null body, null
                        // data or zero cards shows a toast instead. Loading is hidden on both
                        // paths.
                        if (model != null && model.getData() != null && model.getData().size() > 0) {
                            List<NewKeyCardNoBean> list = model.getData();
                            showKeyCardDialog(list);
                        } else {
                            ToastUtils.showShort("无可选门禁卡");
                        }
                        hideLoading();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtils.dTag(tag, "onClickSelectKeyCardNo() onFailure() msg = " + msg);
                        hideLoading();
                    }
                }));
    }

    /**
     * Opens a bottom, cancelable list dialog over the given cards, whose rows show each card's
     * card_no. Its dismiss, cancel and back listeners do nothing.
     */
    private void showKeyCardDialog(List<NewKeyCardNoBean> list) {
        DialogPlus dialog = DialogPlus.newDialog(activity)

                .setAdapter(new ArrayAdapter<NewKeyCardNoBean>(activity, android.R.layout.simple_list_item_1, list) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        // A fresh row is inflated for every position instead of reusing
                        // convertView, and the text comes straight from list, not from the
                        // adapter.
                        View view = activity.getLayoutInflater().inflate(android.R.layout.simple_list_item_1, null);
                        TextView text1 = (TextView) view;
                        text1.setText(list.get(position).getCard_no());
                        return view;
                    }
                })
                .setCancelable(true)
                .setGravity(Gravity.BOTTOM)
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {
                    }
                })
                .setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel(DialogPlus dialog) {
                    }
                })
                .setOnBackPressListener(new OnBackPressListener() {
                    @Override
                    public void onBackPressed(DialogPlus dialog) {
                    }
                })
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        NewKeyCardNoBean data = list.get(position);
                        bindKeyCard(houseInUser.get().getDoor_card_id(), data.getCard_no());
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * On success the new card number is stored on houseInUser and announced, and then the activity
     * finishes. On failure only loading is hidden and the screen stays open.
     */
    private void bindKeyCard(String door_card_id, String card_no) {
        showLoading();
        remoteRepository
                .bindDoorCard(door_card_id, card_no)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack(new ResultCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        handleResult((JsonMsg) o);
                    }

                    public void handleResult(JsonMsg<Object> model) {
                        //刷新
                        houseInUser.get().setDoor_card_no(card_no);
                        houseInUser.notifyChange();
                        ToastUtils.showShort(model.getMessage());

                        hideLoading();
                        activity.finish();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        hideLoading();
                    }
                }));
    }

    /**
     * The last date picked, as year-month-day text; empty until the first pick. It is passed to
     * updateEndDate.
     */
    private String endDate = "";

    public void showEndDatePicker() {
        long endDateL = System.currentTimeMillis();
        // Day-precision picker whose earliest selectable moment is the time the dialog was built,
        // so past dates cannot be picked.
        TimePickerDialog dialog = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setCancelStringId("取消")
                .setSureStringId("确认")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setType(Type.YEAR_MONTH_DAY)
                .setMinMillseconds(System.currentTimeMillis())
                .setMaxMillseconds(System.currentTimeMillis() + endDateL)
                .setTitleStringId("请选择新的结束入住日期")
                .setThemeColor(ContextCompat.getColor(activity,R.color.color_blue_3a9efb))
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // The chosen milliseconds are formatted with the yyyy-MM-dd pattern in the
                        // default time zone: four-digit year, two-digit month and day, joined by
                        // hyphens.
                        endDate = "" + TimeUtils.date2String(new Date(millseconds), new SimpleDateFormat("yyyy-MM-dd"));
                        HouseInUserDetail houseInUserDetail = DoorCardViewModel.this.houseInUserDetail.get();
                        // Without a loaded detail there is no record id to update, so the pick is
                        // dropped with a retry toast, though endDate has already been overwritten.
                        if (houseInUserDetail == null) {
                            ToastUtils.showShort("请重试");
                            return;
                        }
                        // Updates the end date by the detail's id, user_id and dbcode. On success
                        // it shows the server message and reloads the detail, so bound views show
                        // the stored value. Failure is silent.
                        subscribe2(localRepository.updateEndDate(houseInUserDetail.getId(), endDate, houseInUserDetail.getUser_id(), houseInUserDetail.getDbcode()), new SubscriberCallBack(new ResultCallBack() {
                                    @Override
                                    public void onSuccess(Object o) {
                                        handleResult((JsonMsg) o);
                                    }

                                    public void handleResult(JsonMsg model) {
                                        ToastUtils.showShort(model.getMessage());
                                        loadHouseUserDetail();
                                    }

                                    @Override
                                    public void onCompleted() {
                                    }

                                    @Override
                                    public void onFailure(int code, String msg) {
                                    }
                                })
                        );
                    }
                })
                .build();
        // The picker is a fragment dialog, so it is shown through the activity's support fragment
        // manager under the tag "all".
        dialog.show(activity.getSupportFragmentManager(), "all");
    }


    public void onEndDateClick() {
        showEndDatePicker();
    }

    public void cancelHouseUser() {
        // Deregistration runs inside the confirmation dialog's click listener, so nothing is sent
        // until the user answers the prompt.
        DialogUtil.showConfirmDialog(activity, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                HouseInUserDetail houseInUserDetail = DoorCardViewModel.this.houseInUserDetail.get();
                if (houseInUserDetail == null) {
                    ToastUtils.showShort("请重试");
                    return;
                }
                // Deregisters by the detail's id, user_id and dbcode. On success the server
                // message is shown and the screen closes. On failure the screen stays with no
                // message.
                subscribe2(localRepository.deregisterHouseUser(houseInUserDetail.getId(), houseInUserDetail.getUser_id(), houseInUserDetail.getDbcode()), new SubscriberCallBack(new ResultCallBack() {
                            @Override
                            public void onSuccess(Object o) {
                                handleResult((JsonMsg) o);
                            }

                            public void handleResult(JsonMsg model) {
                                ToastUtils.showShort(model.getMessage());
                                activity.finish();
                            }

                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                            }
                        })
                );

            }
        }, "提示", "是否注销?");
    }

    /**
     * 加载用户身份详情
     */
    public void loadHouseUserDetail() {
        // Both fields are dereferenced directly, so calling this before house and houseInUser are
        // set throws a NullPointerException.
        House house = this.house.get();
        HouseInUser houseInUser = this.houseInUser.get();
        // Queries the residence records by house id, card-record id and the house's dbcode.
        subscribe2(localRepository.getHouseUserDetails(house.getId(), houseInUser.getId(), house.getDbcode()), new SubscriberCallBack(new ResultCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        handleResult((JsonMsg) o);
                    }

                    public void handleResult(JsonMsg<List<HouseInUserDetail>> model) {
                        if (model == null) {
                            return;
                        }
                        if (model == null) {
                            return;
                        }
                        // A null body, null data or an empty list leaves the previous detail in
                        // place. When several records come back, only the first is kept.
                        if (model.getData() == null) {
                            return;
                        }
                        if (model.getData().size() > 0) {
                            houseInUserDetail.set(model.getData().get(0));
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }
                })
        );
    }
}
