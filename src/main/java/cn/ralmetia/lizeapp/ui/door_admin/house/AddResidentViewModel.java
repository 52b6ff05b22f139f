/*
 * Drives an "add resident" form. Observable fields hold the entered values, and helper methods
 * fill them from date pickers, the camera screen, a server-loaded access-card list, a nation list
 * and a sex screen. The constructor seeds a check-in date of today and a check-out date three
 * months later; startMillis and endMillis keep those dates as epoch millis so the pickers can use
 * them as bounds. submit() validates the fields in order, builds multipart text parts plus two
 * photo parts, and sends them through localRepository. On success it shows the server message and
 * closes the activity.
 */
package cn.ralmetia.lizeapp.ui.door_admin.house;

import android.content.Intent;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cn.ralmetia.lizeapp.App;
import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.ui.door_admin.util.FileHelper;
import cn.ralmetia.lizeapp.ui.door_admin.sex.SexActivity;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.ralmetia.commmodule.BaseApplication;
import com.ralmetia.commmodule.bean.Community;
import com.ralmetia.commmodule.bean.House;
import com.ralmetia.commmodule.bean.NewKeyCardNoBean;
import com.ralmetia.commmodule.bean.Village;
import com.ralmetia.commmodule.callback2.ObserverCallBack;
import com.ralmetia.commmodule.callback2.ResultCallBack;
import com.ralmetia.commmodule.callback2.SubscriberCallBack;
import com.ralmetia.commmodule.entity.JsonMsg;
import com.ralmetia.commmodule.utils.ActivityNavigator;
import com.ralmetia.commmodule.utils.DateUtils;
import com.ralmetia.commmodule.utils.IdCardValidator;
import com.ralmetia.commmodule.utils.ToolbarConfig;
import com.ralmetia.commmodule.utils.UserSession;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnBackPressListener;
import com.orhanobut.dialogplus.OnCancelListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.OnItemClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddResidentViewModel extends BasePresenter {
    public String houseId;
    public String villageId;
    // The user type code and unit id last picked on the screen (HouseAddActivity's events).
    public String userType;
    public String unitId;
    public boolean isLoaded = false;
    /**
     * Form values. submit() checks and sends most of them as text parts, and the pickers and
     * dialogs below write several of them.
     */
    public final ObservableField<String> sex = new ObservableField<>();
    public final ObservableField<String> relation = new ObservableField<>();
    public final ObservableField<String> userName = new ObservableField<>();
    public final ObservableField<String> nation = new ObservableField<>();
    public final ObservableField<String> cardNo = new ObservableField<>();
    public final ObservableField<String> address = new ObservableField<>();
    public final ObservableField<String> phone = new ObservableField<>();
    public final ObservableField<String> birthDate = new ObservableField<>();
    public final ObservableField<String> doorCardNo = new ObservableField<>();
    public final ObservableField<String> keyCardNo = new ObservableField<>();
    public final ObservableField<House> house = new ObservableField<>();
    public final ObservableField<String> startDate = new ObservableField<>();
    public final ObservableField<String> householdType = new ObservableField<>();
    public final ObservableField<String> idCardPath = new ObservableField<>();
    public final ObservableField<String> holdIdCardPath = new ObservableField<>();
    /**
     * Epoch-millis copies of startDate and endDate. initDates sets both in the constructor, so
     * they are non-zero once the object is built; the pickers use them as initial positions and as
     * the lower bound for the end date.
     */
    private long startMillis = 0;
    private long endMillis = 0;
    public final ObservableField<String> endDate = new ObservableField<>();
    public final ObservableField<Village> village = new ObservableField<>();
    //可选日期范围,100年,单位millis
    long maxRangeMillis = 1000L * 60 * 60 * 24 * 365 * 100;

    public AddResidentViewModel(AppCompatActivity activity) {
        super(activity);
        // Runs before any picker can open, so showEndDatePicker's guard passes and both pickers
        // start at today and today plus three months.
        initDates();
    }

    @Override
    protected ToolbarConfig createModel() {
        return new ToolbarConfig(activity, "添加住户", true);
    }

    //进入相机界面拍照身份证正面
    public void chooseIdCard() {
        // Blocks the camera until App holds a non-empty access token and shows a wait message
        // instead.
        if (TextUtils.isEmpty(App.getInstance2().accessToken)) {
            ToastUtils.showShort("正在初始化,请稍后");
            return;
        }

        // 跳转拍照screen界面相机
        Intent intent = new Intent(activity, CameraActivity.class);
        // The output path is a fixed name in the app's files directory, so each new capture
        // overwrites the previous id_card.jpg.
        intent.putExtra("outputFilePath",
                FileHelper.getFileInFilesDir(activity, "id_card.jpg").getAbsolutePath());
        intent.putExtra("nativeEnable",
                true);
        intent.putExtra("nativeEnableManual",
                true);
        // Asks the camera screen for the ID-card-front mode; the hand-held photo below uses
        // "general" instead.
        intent.putExtra("contentType", "IDCardFront");
        // The photo result returns to the hosting activity under request code 102, which keeps it
        // apart from 103 for the hand-held photo.
        activity.startActivityForResult(intent, 102);
    }

    //进入相机界面拍照手持身份证
    public void chooseHoldIdCard() {
        if (TextUtils.isEmpty(App.getInstance2().accessToken)) {
            ToastUtils.showShort("正在初始化,请稍后");
            return;
        }
        // 跳转拍照screen界面相机
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("outputFilePath",
                FileHelper.getFileInFilesDir(activity, "hold_id_card.jpg").getAbsolutePath());
        intent.putExtra("nativeEnable",
                true);
        intent.putExtra("nativeEnableManual",
                true);
        intent.putExtra("contentType", "general");
        activity.startActivityForResult(intent, 103);
    }

    //    选择出生日期
    public void showBirthDatePicker() {
        TimePickerDialog dialog = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setCancelStringId("取消")
                .setSureStringId("确认")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setType(Type.YEAR_MONTH_DAY)
                .setMinMillseconds(System.currentTimeMillis() - 3153600000000L)
                .setMaxMillseconds(System.currentTimeMillis())
                .setTitleStringId("请选择出生日期")
                .setThemeColor(ContextCompat.getColor(activity, R.color.color_blue_3a9efb))
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // Stored as yyyy-MM-dd, the same pattern used for the stay dates, and sent
                        // unchanged as "brith" in submit().
                        birthDate.set("" + TimeUtils.date2String(new Date(millseconds), new SimpleDateFormat("yyyy-MM-dd")));
                    }
                })
                .build();
        dialog.show(activity.getSupportFragmentManager(), "all");
    }

    /**
     * 初始化入住,退房日期
     */
    private void initDates() {
        startMillis = System.currentTimeMillis();
//        设置当前入住时间
        startDate.set("" + TimeUtils.date2String(new Date(startMillis), new SimpleDateFormat(
                "yyyy-MM-dd")));
//        算出三个月后日期
        Calendar calendar = Calendar.getInstance();
        // Calendar.add on MONTH keeps the day of month where it can and clamps it to the target
        // month's last day otherwise. For example, a start on the 31st ends on the 30th if the
        // third month ahead has only 30 days.
        calendar.setTime(new Date(startMillis));
        calendar.add(Calendar.MONTH, 3);
        endMillis = calendar.getTimeInMillis();
//        设置3月后时间
        endDate.set("" + TimeUtils.date2String(new Date(endMillis), new SimpleDateFormat("yyyy-MM-dd")));
    }

    //选择入住日期
    public void showStartDatePicker() {
        TimePickerDialog dialog = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setCancelStringId("取消")
                .setSureStringId("确认")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setType(Type.YEAR_MONTH_DAY)
                .setMinMillseconds(System.currentTimeMillis())//不能从昨天开始申请
                .setMaxMillseconds(System.currentTimeMillis() + maxRangeMillis)
//                初始化开始时间
                .setCurrentMillseconds(startMillis)
                .setTitleStringId("请选择入住日期")
                .setThemeColor(ContextCompat.getColor(activity, R.color.color_blue_3a9efb))
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        startDate.set("" + TimeUtils.date2String(new Date(millseconds), new SimpleDateFormat("yyyy-MM-dd")));
                        // Updating startMillis matters because showEndDatePicker uses it as its
                        // minimum.
                        startMillis = millseconds;
                    }
                })
                .build();
        dialog.show(activity.getSupportFragmentManager(), "all");
    }

    //选择离开时间
    public void showEndDatePicker() {
        // After the constructor startMillis is already set, so this only blocks when the start
        // date text has been cleared.
        if (startMillis == 0 || TextUtils.isEmpty(startDate.get())) {
            ToastUtils.showShort("请选择入住日期");
            return;
        }
        TimePickerDialog dialog = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setCancelStringId("取消")
                .setSureStringId("确认")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setType(Type.YEAR_MONTH_DAY)
//                初始化结束时间
                .setCurrentMillseconds(endMillis)
                .setMinMillseconds(startMillis)//不能早于入住日期
                .setMaxMillseconds(System.currentTimeMillis() + maxRangeMillis)
                .setTitleStringId("请选择结束入住日期")
                .setThemeColor(ContextCompat.getColor(activity, R.color.color_blue_3a9efb))
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        endDate.set("" + TimeUtils.date2String(new Date(millseconds), new SimpleDateFormat("yyyy-MM-dd")));
                        endMillis = millseconds;
                    }
                })
                .build();
        dialog.show(activity.getSupportFragmentManager(), "all");

    }

    /**
     * 调起门禁卡卡号列表
     */
    public void loadKeyCardNos() {
        // Fetches unassigned access-card numbers for the logged-in user on an IO thread and
        // handles the result on the main thread. A non-empty list opens a bottom dialog, an empty
        // or null result shows a "no card available" toast, and a failure is only logged.
        BaseApplication.getInstance().getAppComponent().getApiService()
                .getNewKeyCardNos(UserSession.getUser().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack(new ResultCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        handleKeyCardNos((JsonMsg<List<NewKeyCardNoBean>>) o);
                    }

                    public void handleKeyCardNos(JsonMsg<List<NewKeyCardNoBean>> model) {
                        LogUtils.dTag(tag, "onClickSelectKeyCardNo() onSuccess() model = " + model);
                        if (model != null && model.getData() != null && model.getData().size() > 0) {
                            final List<NewKeyCardNoBean> keyCardNos = model.getData();
                            showKeyCardDialog(keyCardNos);
                        } else {
                            ToastUtils.showShort("无可选门禁卡");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtils.dTag(tag, "onClickSelectKeyCardNo() onFailure() msg = " + msg);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    private void showKeyCardDialog(final List<NewKeyCardNoBean> keyCardNos) {
        DialogPlus dialog = DialogPlus.newDialog(activity)
                .setAdapter(new ArrayAdapter<NewKeyCardNoBean>(activity, android.R.layout.simple_list_item_1, keyCardNos) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        // Builds the row from the platform simple_list_item_1 layout and shows
                        // only the card number, not the bean's toString that ArrayAdapter would
                        // otherwise display.
                        View view = activity.getLayoutInflater().inflate(android.R.layout.simple_list_item_1, null);
                        ((TextView) view).setText(keyCardNos.get(position).getCard_no());
                        return view;
                    }
                })
                .setCancelable(true)
                .setGravity(Gravity.BOTTOM)
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialogPlus) {

                    }
                })
                .setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel(DialogPlus dialogPlus) {

                    }
                })
                .setOnBackPressListener(new OnBackPressListener() {
                    @Override
                    public void onBackPressed(DialogPlus dialogPlus) {

                    }
                })
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialogPlus, Object o, View view, int i) {
                        NewKeyCardNoBean keyCard = keyCardNos.get(i);
                        // The chosen number goes into doorCardNo, which submit() sends as
                        // door_card_no, not into keyCardNo.
                        doorCardNo.set(keyCard.getCard_no());
                        dialogPlus.dismiss();
                    }
                })
                .create();
        dialog.show();
    }

    public void submit() throws IllegalArgumentException {
        // The checks run in the order written, so the message shown names the first missing or
        // invalid field; the method declares IllegalArgumentException for that case.
        DateUtils.checkArgument(house != null && house.get() != null && !TextUtils.isEmpty(house.get().getId()), "请填选择房屋");
        DateUtils.checkArgument(!TextUtils.isEmpty(startDate.get()), "请选择入住日期");
        DateUtils.checkArgument(!TextUtils.isEmpty(endDate.get()), "请选择结束入住日期");
        DateUtils.checkArgument(!TextUtils.isEmpty(userName.get()), "请填写用户名");
        DateUtils.checkArgument(!TextUtils.isEmpty(nation.get()), "请填写民族");
        DateUtils.checkArgument(!TextUtils.isEmpty(sex.get()), "请选择性别");
        DateUtils.checkArgument(!TextUtils.isEmpty(cardNo.get()), "请输入证件号");
        // Runs after the emptiness check, so the validator only sees a non-empty ID number.
        DateUtils.checkArgument(IdCardValidator.isValid(cardNo.get()), "请正确的证件号");
        DateUtils.checkArgument(!TextUtils.isEmpty(birthDate.get()), "请选择出生日期");
        DateUtils.checkArgument(!TextUtils.isEmpty(address.get()), "请填写户籍地址");
        DateUtils.checkArgument(!TextUtils.isEmpty(phone.get()), "请填写手机号");
        DateUtils.checkArgument(!TextUtils.isEmpty(idCardPath.get()), "请选择身份证");
        DateUtils.checkArgument(!TextUtils.isEmpty(holdIdCardPath.get()), "请选择手持身份证");

        // Each form value becomes a text/plain multipart part keyed by the server's field name.
        Map<String, RequestBody> params = new HashMap<>();
        params.put("houseId", toTextBody(house.get().getId()));
        params.put("start_date", toTextBody(startDate.get()));
        params.put("end_date", toTextBody(endDate.get()));
        params.put("name", toTextBody(userName.get()));
        params.put("nation", toTextBody(nation.get()));
        params.put("isruzhu", toTextBody("1"));
//        小区id
        Community village = UserSession.getCommunity();
        // With no community in the session, submit returns without sending anything and without a
        // message.
        if (village == null) {
            return;
        }
        params.put("village_id", toTextBody(village.getId()));
//        性别
        params.put("sex", toTextBody(("" + ("男".equals(sex.get()) ? 1 : 0))));
//        身份证号
        params.put("card_no", toTextBody(cardNo.get()));
        // card_type, isruzhu and type are sent as fixed codes, whatever the form holds.
        params.put("card_type", toTextBody("0"));
//        出生日期
        params.put("brith", toTextBody(birthDate.get()));
        params.put("address", toTextBody(address.get()));
//        手机号
        params.put("phone", toTextBody(phone.get()));
//        住户类型
        params.put("type", toTextBody("3"));
//        数据库id
        params.put("dbcode", toTextBody(house.get().getDbcode()));
        // The access card is optional; the part is only added when a card number was chosen.
        if (!TextUtils.isEmpty(doorCardNo.get())) {
            params.put("door_card_no", toTextBody(doorCardNo.get()));
        }
        File idCardFile = new File(idCardPath.get());
        // A non-empty path is not enough: the photo file must still exist on disk before it is
        // attached.
        DateUtils.checkArgument(idCardFile.exists(), "请选择身份证");
        RequestBody requestfile = RequestBody.create(MediaType.parse("image/jpg"), idCardFile);
        // The ID-card photo is sent as part "file" and the hand-held photo as "file_take", both
        // typed image/jpg and named after the local file.
        MultipartBody.Part image = MultipartBody.Part.createFormData("file", idCardFile.getName(), requestfile);
        File holdIdCard = new File(holdIdCardPath.get());
        LogUtils.dTag(tag, "onClickFinish() idCardFile.size = " + holdIdCard.length());
        DateUtils.checkArgument(holdIdCard.exists(), "请选择手持身份证");
        RequestBody requestFile2 = RequestBody.create(MediaType.parse("image/jpg"), holdIdCard);
        MultipartBody.Part image2 = MultipartBody.Part.createFormData("file_take", holdIdCard.getName(), requestFile2);
        // On success the server's message is shown and the activity closes; a failure is only
        // logged, so the form stays filled for another attempt.
        subscribeWithRetry(localRepository.addHouseUser(params, image, image2), new SubscriberCallBack(new ResultCallBack() {
            @Override
            public void onSuccess(Object o) {
                handleSubmitResult((JsonMsg) o);
            }

            public void handleSubmitResult(JsonMsg bean) {
                ToastUtils.showShort(bean.getMessage());
                activity.finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtils.dTag(tag, "code = " + code + ",msg = " + msg);
            }

            @Override
            public void onCompleted() {

            }
        }), false);
    }

    @NonNull
    public static RequestBody toTextBody(String content) {
        // Shared by every text field in submit(); each value is wrapped as a text/plain request
        // body.
        return RequestBody.create(MediaType.parse("text/plain"), content);
    }

    public void chooseSex() {
        // Only opens SexActivity; the chosen value reaches the sex field by another route.
        ActivityNavigator.startActivity(activity, SexActivity.class);
    }

    public void chooseNation() {
        final String[] nations = {"汉族", "蒙古族", "回族", "藏族", "维吾尔族", "苗族", "彝族", "壮族", "布依族", "朝鲜族", "满族", "侗族", "瑶族", "白族", "土家族", "哈尼族", "哈萨克族", "傣族", "黎族", "傈僳族", "佤族", "畲族", "高山族", "拉祜族", "水族", "东乡族", "纳西族", "景颇族", "柯尔克孜族", "土族", "达斡尔族", "仫佬族", "羌族", "布朗族", "撒拉族", "毛南族", "仡佬族", "锡伯族", "阿昌族", "普米族", "塔吉克族", "怒族", "乌孜别克族", "俄罗斯族", "鄂温克族", "德昂族", "保安族", "裕固族", "京族", "塔塔尔族", "独龙族", "鄂伦春族", "赫哲族", "门巴族", "珞巴族", "基诺族"};
        DialogPlus dialog = DialogPlus.newDialog(activity)
                .setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, nations) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        return super.getView(position, convertView, parent);

                    }
                })
                .setCancelable(true)
                .setGravity(Gravity.BOTTOM)
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialogPlus) {

                    }
                })
                .setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel(DialogPlus dialogPlus) {

                    }
                })
                .setOnBackPressListener(new OnBackPressListener() {
                    @Override
                    public void onBackPressed(DialogPlus dialogPlus) {

                    }
                })
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialogPlus, Object o, View view, int i) {
                        // The adapter is built from the same nations array, so the clicked index i
                        // picks the matching name.
                        nation.set(nations[i]);
                        dialogPlus.dismiss();
                    }
                }).create();
        dialog.show();
    }
}
