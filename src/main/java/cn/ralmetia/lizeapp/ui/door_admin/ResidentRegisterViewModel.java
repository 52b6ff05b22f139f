/*
 * Collects a resident check-in application and uploads it as one multipart request. The user first
 * searches with the text in searchText, and a successful lookup fills village, unitName and
 * unitId; openHouseSelect refuses to run while unitName is empty. Dates come from three picker
 * dialogs that store yyyy-MM-dd strings. Check-in and check-out are also kept in milliseconds, so
 * their pickers reopen on the chosen value and check-out cannot be picked before check-in. The two
 * ID photos are taken with the OCR camera activity into fixed files under the app's files
 * directory. submit checks the required fields, builds text and image parts, and on success shows
 * the server message and opens PerfectUserInfoActivity.
 */
package cn.ralmetia.lizeapp.ui.door_admin;

import android.content.Intent;
import android.databinding.ObservableField;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import cn.ralmetia.lizeapp.App;
import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.listener.ValueCallback;
import cn.ralmetia.lizeapp.ui.door_admin.PerfectUserInfo.PerfectUserInfoActivity;
import cn.ralmetia.lizeapp.ui.door_admin.util.FileHelper;
import cn.ralmetia.lizeapp.ui.door_admin.sex.SexActivity;
import cn.ralmetia.lizeapp.ui.door_admin.type.DoorUserTypeActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.ralmetia.commmodule.bean.House;
import com.ralmetia.commmodule.bean.Village;
import com.ralmetia.commmodule.callback2.ResultCallBack;
import com.ralmetia.commmodule.callback2.SubscriberCallBack;
import com.ralmetia.commmodule.entity.JsonMsg;
import com.ralmetia.commmodule.utils.ActivityNavigator;
import com.ralmetia.commmodule.utils.IdCardValidator;
import com.ralmetia.commmodule.utils.ToolbarConfig;
import com.ralmetia.commmodule.utils.UserSession;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnBackPressListener;
import com.orhanobut.dialogplus.OnCancelListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.OnItemClickListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static com.ralmetia.commmodule.utils.CheckUtils.checkArgument;

public class ResidentRegisterViewModel extends BasePresenter {

    public boolean isEnabled = false;
    public final ObservableField<String> sex = new ObservableField<>();
    public final ObservableField<String> searchText = new ObservableField<>();
    public final ObservableField<String> userName = new ObservableField<>();
    public final ObservableField<String> nation = new ObservableField<>();
    public final ObservableField<String> idCardNumber = new ObservableField<>();
    public final ObservableField<String> address = new ObservableField<>();
    public final ObservableField<String> phone = new ObservableField<>();
    public final ObservableField<String> birthDate = new ObservableField<>();
    public final ObservableField<String> unitName = new ObservableField<>();
    /**
     * Plain field set together with unitName by a successful lookup and passed to the house route;
     * it is not observable, so the layout does not see changes.
     */
    public String unitId;
    public final ObservableField<House> house = new ObservableField<>();
    public final ObservableField<String> checkInDate = new ObservableField<>();//入住时间
    public final ObservableField<String> remark = new ObservableField<>();
    /**
     * Both paths are read by submit, which requires each to be non-empty and to name an existing
     * file.
     */
    public final ObservableField<String> idCardFrontPath = new ObservableField<>();
    public final ObservableField<String> holdIdCardPath = new ObservableField<>();
    /**
     * Millisecond copies of the check-in and check-out strings; initDates fills both, and the
     * pickers use them as the current value and, for check-out, checkInMillis as the minimum.
     */
    private long checkInMillis = 0;
    private long checkOutMillis = 0;
    public final ObservableField<String> checkOutDate = new ObservableField<>();//结束入住时间
    /**
     * Must be non-empty for submit and is sent as the type part.
     */
    public String userType;
    public final ObservableField<Village> village = new ObservableField<>();


    public ResidentRegisterViewModel(AppCompatActivity activity) {
        super(activity);
        // Phone is prefilled from the logged-in user and can still be edited; initDates then gives
        // default check-in and check-out dates so both pickers open on set values.
        phone.set(UserSession.getCurrentUser().getPhone());
        this.initDates();
    }


    @Override
    protected ToolbarConfig createModel() {
        return new ToolbarConfig(activity, "入住申报", true);
    }


    /**
     * Ignores its argument and reads searchText instead, with the same empty check as searchUnit.
     */
    public final ValueCallback searchListener = new ValueCallback<String>() {
        @Override
        public void accept(String content) {
            if (TextUtils.isEmpty(searchText.get())) {
                ToastUtils.showShort("请输入搜索内容");
                return;
            }
            getUnitByDeviceNo2(searchText.get());
        }
    };

    public void getUnitByDeviceNo2(String send_val) {
        // The second argument is always an empty string here; failures only log, leaving village,
        // unitName and unitId as they were.
        subscribeWithRetry(localRepository.getUnitByDeviceNo(send_val, ""), new SubscriberCallBack(new ResultCallBack() {
            @Override
            public void onSuccess(Object o) {
                handleVillage((JsonMsg) o);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(int errorType, String errorMsg) {
                LogUtils.dTag(tag, "getUnitByDeviceNo() onFailure() msg = " + errorMsg + ",code = " + errorType);
            }

            public void handleVillage(JsonMsg<Village> jsonMsg) {
                if (jsonMsg != null) {
                    // village is set from the reply even when data is null, which clears it while
                    // unitName and unitId keep an earlier lookup's values; submit then stops at
                    // the village check.
                    village.set(jsonMsg.getData());
                    if (village.get() != null) {
                        // Parts are joined with hyphens: village A, building B and unit C give
                        // "A-B-C".
                        unitName.set(village.get().getVillage_name() + "-" + village.get().getBuilding_name() + "-" + village.get().getUnit_name());
                        unitId = village.get().getUnit_id() ;
                    }

                }
            }
        }), false);
    }


    public void openIdCardCamera() {
        // The camera is opened only once App holds an access token; until then a toast asks the
        // user to wait.
        if (TextUtils.isEmpty(App.getInstance2().accessToken)) {
            ToastUtils.showShort("正在初始化,请稍后");
            return;
        }
        Intent intent = new Intent(activity, CameraActivity.class);
        // Output goes to a fixed id_card.jpg in the files directory, so each new shot replaces the
        // last; the result returns to the activity under request code 102.
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                FileHelper.getFileInFilesDir(activity, "id_card.jpg").getAbsolutePath());
        intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE,
                true);
        intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL,
                true);
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
        activity.startActivityForResult(intent, 102);
    }

    /**
     * 拍摄手持身份证人像图
     */
    public void openHoldIdCardCamera() {
        // Same token guard as openIdCardCamera(). This shot uses the general content type, returns under
        // request code 103, and writes to its own fixed file, so it never overwrites the card
        // front.
        if (TextUtils.isEmpty(App.getInstance2().accessToken)) {
            ToastUtils.showShort("正在初始化,请稍后");
            return;
        }
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                FileHelper.getFileInFilesDir(activity, "hold_id_card.jpg").getAbsolutePath());
        intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE,
                true);
        intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL,
                true);
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                CameraActivity.CONTENT_TYPE_GENERAL);
        activity.startActivityForResult(intent, 103);
    }

    public void openHouseSelect() {
        // An empty unitName means no unit has been chosen yet, so house selection is blocked.
        if(TextUtils.isEmpty(unitName.get())){
            ToastUtils.showShort("请选择单元");
            return;
        }
        // The route gets unitId and the display name; the village object is attached only when a
        // lookup has stored one.
        Postcard postcard = ARouter.getInstance().build("/app/admin/house").withString("unitId", unitId).withString("unit", unitName.get());
        if (village != null) {
            if (village.get() != null) {
                postcard.withObject("village", village.get());
            }
        }
        postcard.navigation();
    }

    /**
     * 31536000000 ms is 365 days (365 × 24 × 3600 × 1000), so the product spans 100 such years;
     * all three date pickers use it as the width of their range.
     */
    long maxRangeMillis = 31536000000l * 100;

    public void showBirthDatePicker() {
        // Birth date may fall anywhere from 100 years before now up to now; no current value is
        // given, and only the formatted string is kept, with no millisecond copy.
        TimePickerDialog.Builder builder = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setCancelStringId("取消")
                .setSureStringId("确认")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setType(Type.YEAR_MONTH_DAY)
                .setMinMillseconds(System.currentTimeMillis() - maxRangeMillis)
                .setMaxMillseconds(System.currentTimeMillis())
                .setTitleStringId("请选择出生日期")
                .setThemeColor(ContextCompat.getColor(activity, R.color.color_blue_3a9efb))
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        birthDate.set("" + TimeUtils.date2String(new Date(millseconds), new SimpleDateFormat("yyyy-MM-dd")));
                    }
                });

        TimePickerDialog dialog = builder.build();
        dialog.show(activity.getSupportFragmentManager(), "all");
    }


    private void initDates() {
        // Check-in defaults to the moment of construction, formatted in the device's default time
        // zone.
        checkInMillis = System.currentTimeMillis();
        checkInDate.set("" + TimeUtils.date2String(new Date(checkInMillis), new SimpleDateFormat("yyyy-MM-dd")));

        // Calendar.add moves three months and clamps to the target month's length, so a start on
        // day 31 that lands in a 30-day month gives day 30.
        Date date = new Date(checkInMillis);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, 3);
        checkOutMillis = calendar.getTimeInMillis();
        checkOutDate.set("" + TimeUtils.date2String(new Date(checkOutMillis), new SimpleDateFormat("yyyy-MM-dd")));

    }

    public void showCheckInDatePicker() {
        // The minimum is the moment the dialog opens, so check-in can be today or up to 100 years
        // ahead but never in the past.
        TimePickerDialog.Builder builder = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setCancelStringId("取消")
                .setSureStringId("确认")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setType(Type.YEAR_MONTH_DAY)
                .setMinMillseconds(System.currentTimeMillis())
                .setCurrentMillseconds(checkInMillis)
                .setMaxMillseconds(System.currentTimeMillis() + maxRangeMillis)
                .setTitleStringId("请选择入住日期")
                .setThemeColor(ContextCompat.getColor(activity, R.color.color_blue_3a9efb))
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // Only check-in changes here; checkOutMillis and checkOutDate keep their
                        // values, and the new check-in becomes the check-out minimum the next time
                        // that picker opens.
                        checkInDate.set("" + TimeUtils.date2String(new Date(millseconds), new SimpleDateFormat("yyyy-MM-dd")));
                        checkInMillis = millseconds;
                    }
                });

        TimePickerDialog dialog = builder.build();
        dialog.show(activity.getSupportFragmentManager(), "all");
    }

    /**
     * Opens on the stored check-out value. The lower bound is the check-in date, with the same
     * 100-year upper bound as check-in.
     */
    public void showCheckOutDatePicker() {
        // Both the millisecond value and the string must be set, since this picker's minimum comes
        // from checkInMillis.
        if (checkInMillis == 0 || TextUtils.isEmpty(checkInDate.get())) {
            ToastUtils.showShort("请选择入住日期");
            return;
        }
        TimePickerDialog.Builder builder = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setCancelStringId("取消")
                .setSureStringId("确认")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setType(Type.YEAR_MONTH_DAY)
                .setCurrentMillseconds(checkOutMillis)
                .setMinMillseconds(checkInMillis)
                .setMaxMillseconds(System.currentTimeMillis() + maxRangeMillis)
                .setTitleStringId("请选择结束入住日期")
                .setThemeColor(ContextCompat.getColor(activity, R.color.color_blue_3a9efb))
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // The chosen millis become this picker's opening value next time.
                        checkOutDate.set("" + TimeUtils.date2String(new Date(millseconds), new SimpleDateFormat("yyyy-MM-dd")));
                        checkOutMillis = millseconds;
                    }
                });

        TimePickerDialog dialog = builder.build();
        dialog.show(activity.getSupportFragmentManager(), "all");

    }


    public void searchUnit() {
        if (TextUtils.isEmpty(searchText.get())) {
            ToastUtils.showShort("请输入搜索内容");
            return;
        }
        getUnitByDeviceNo2(searchText.get());
    }

    public void submit() throws IllegalArgumentException {
        // Checks run in the listed order, before any part is built; the house needs a non-empty id
        // because that id becomes the houseId part.
        checkArgument(house != null && house.get() != null && !TextUtils.isEmpty(house.get().getId()),
                "请填选择房屋");
        checkArgument(!TextUtils.isEmpty(checkInDate.get()), "请选择入住日期");
        checkArgument(!TextUtils.isEmpty(checkOutDate.get()), "请选择结束入住日期");

        checkArgument(!TextUtils.isEmpty(userType), "请选择用户类型");
        checkArgument(!TextUtils.isEmpty(userName.get()), "请填写用户名");
        checkArgument(!TextUtils.isEmpty(nation.get()), "请填写民族");
        checkArgument(!TextUtils.isEmpty(sex.get()), "请选择性别");
        checkArgument(!TextUtils.isEmpty(idCardNumber.get()), "请输入证件号");
        // Emptiness is tested first, so IdCardValidator only sees a non-empty number.
        checkArgument(IdCardValidator.isValid(idCardNumber.get()), "请正确的证件号");

        checkArgument(!TextUtils.isEmpty(birthDate.get()), "请选择出生日期");

        checkArgument(!TextUtils.isEmpty(address.get()), "请填写户籍地址");
        checkArgument(!TextUtils.isEmpty(phone.get()), "请填写手机号");
        checkArgument(!TextUtils.isEmpty(idCardFrontPath.get()), "请选择身份证");
        checkArgument(!TextUtils.isEmpty(holdIdCardPath.get()), "请选择手持身份证");
        // A village from the unit lookup is required, since village_id is taken from it.
        checkArgument(village.get() != null && !TextUtils.isEmpty(village.get().getVillage_id()), "请选择小区");

        // Text fields go as text/plain parts keyed by these names; isruzhu and card_type are fixed
        // at "1" and "0".
        Map<String, RequestBody> map = new HashMap<>();
        map.put("houseId", toRequestBody(house.get().getId()));
        map.put("start_date", toRequestBody(checkInDate.get()));
        map.put("end_date", toRequestBody(checkOutDate.get()));
        map.put("type", toRequestBody(userType));
        map.put("name", toRequestBody(userName.get()));
        map.put("nation", toRequestBody(nation.get()));
        map.put("isruzhu", toRequestBody("1"));
        // Sex is sent as "1" when it equals "男" and as "0" for any other value.
        map.put("sex", toRequestBody("" + ("男".equals(sex.get()) ? 1 : 0)));
        map.put("card_no", toRequestBody(idCardNumber.get()));
        map.put("card_type", toRequestBody("0"));
        map.put("brith", toRequestBody(birthDate.get()));
        map.put("address", toRequestBody(address.get()));
        map.put("phone", toRequestBody(phone.get()));
        map.put("dbcode", toRequestBody(house.get().getDbcode()));
        map.put("village_id", toRequestBody(village.get().getVillage_id()));

        // The file checks come after the text parts are built, so a missing photo still stops
        // submit before any request is made.
        File idCardFile = new File(idCardFrontPath.get());
        LogUtils.dTag(tag, "onClickFinish() idCardFile.size = " + idCardFile.length());
        checkArgument(idCardFile.exists(), "请选择身份证");

        RequestBody front = RequestBody.create(MediaType.parse("image/jpg"), idCardFile);

        // The card front is sent under the file field and the hand-held shot under file_take, both
        // labelled image/jpg and named after their local files.
        MultipartBody.Part frontImage = MultipartBody.Part.createFormData("file", idCardFile.getName(), front);

        File holdIdCardFile = new File(holdIdCardPath.get());
        LogUtils.dTag(tag, "onClickFinish() idCardFile.size = " + holdIdCardFile.length());
        checkArgument(holdIdCardFile.exists(), "请选择手持身份证");

        RequestBody back = RequestBody.create(MediaType.parse("image/jpg"), holdIdCardFile);

        MultipartBody.Part backImage = MultipartBody.Part.createFormData("file_take", holdIdCardFile.getName(), back);

        // Failure only logs, so the form keeps its values and can be submitted again.
        subscribeWithRetry(localRepository.submitResident(map, frontImage, backImage), new SubscriberCallBack<>(new ResultCallBack<JsonMsg>() {

            @Override
            public void onSuccess(JsonMsg jsonMsg) {
                handleSubmitResult(jsonMsg);
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                LogUtils.dTag(tag, "onClickFinish() onFailure() msg = " + errorMessage + ",code = " + errorCode);
            }

            @Override
            public void onCompleted() {

            }

            public void handleSubmitResult(JsonMsg jsonMsg) {
                // Any reply that reaches onSuccess shows its message and moves on to
                // PerfectUserInfoActivity; the reply's content is not examined.
                ToastUtils.showShort(jsonMsg.getMessage());
                ActivityNavigator.startActivity(activity, PerfectUserInfoActivity.class);
            }
        }), false);
    }

    public static RequestBody toRequestBody(String value) {
        // Wraps a string as a text/plain body; submit uses it for every non-file part.
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    public void openSexSelect() {
        // Only starts SexActivity; sex is not set in this method.
        ActivityNavigator.startActivity(activity, SexActivity.class);
    }

    public void showNationDialog() {
        // The 56 names are in a fixed order, and the click handler indexes this same array, so the
        // list position and the stored name always match.
        String[] nations = {"汉族", "蒙古族", "回族", "藏族", "维吾尔族", "苗族", "彝族", "壮族", "布依族", "朝鲜族", "满族", "侗族", "瑶族", "白族", "土家族", "哈尼族", "哈萨克族", "傣族", "黎族", "傈僳族", "佤族", "畲族", "高山族", "拉祜族", "水族", "东乡族", "纳西族", "景颇族", "柯尔克孜族",
                "土族", "达斡尔族", "仫佬族", "羌族", "布朗族", "撒拉族", "毛南族", "仡佬族", "锡伯族", "阿昌族", "普米族", "塔吉克族", "怒族", "乌孜别克族", "俄罗斯族", "鄂温克族", "德昂族", "保安族", "裕固族", "京族", "塔塔尔族", "独龙族", "鄂伦春族", "赫哲族", "门巴族",
                "珞巴族", "基诺族"};
        DialogPlus dialog = DialogPlus.newDialog(activity)
                .setAdapter(new ArrayAdapter<String>(activity,
                        android.R.layout.simple_list_item_1, nations) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        // Delegates to the default rendering of simple_list_item_1.
                        return super.getView(position, convertView, parent);
                    }
                })
                .setCancelable(true)
                .setGravity(Gravity.BOTTOM)
                .setOnDismissListener(new OnDismissListener() {
                    // Dismiss, cancel and back-press do nothing, so closing the dialog without a
                    // pick leaves nation unchanged.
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
                        // Picking an entry stores its name and closes the dialog.
                        nation.set(nations[position]);
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.show();
    }

    public void openUserTypeSelect() {
        // Only starts DoorUserTypeActivity; userType is not set in this method.
        ActivityNavigator.startActivity(activity, DoorUserTypeActivity.class);
    }
}
