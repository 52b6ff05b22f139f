/*
 * Backs a visitor invitation form: the public ObservableFields hold the values the layout binds
 * to, the constructor fills in a default date and time window, and three picker dialogs overwrite
 * the date, start and end fields. invite checks the required fields and the current village id,
 * then copies every field into a Bundle, opens PwdOpenActivity and finishes this screen. The
 * Bundle keys are the ones PwdOpenViewModel.submitDoorKeys reads back, and nothing is sent to the
 * server from this class.
 */
package cn.ralmetia.lizeapp.ui.door;

import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import cn.ralmetia.lizeapp.App;
import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.utils.DialogUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.ralmetia.commmodule.utils.ActivityNavigator;
import com.ralmetia.commmodule.utils.AuthUtils;
import com.ralmetia.commmodule.utils.DateUtils;
import com.ralmetia.commmodule.utils.ToolbarConfig;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class VisitorInviteViewModel extends BasePresenter {

    public final ObservableField<String> visitorName = new ObservableField<>();
    public final ObservableField<String> visitorPhone = new ObservableField<>();
    public final ObservableField<String> visitorCarNo = new ObservableField<>();
    public final ObservableField<String> visitingReason = new ObservableField<>();
    /**
     * Held as a string; invite parses it to an int and falls back to 0.
     */
    public final ObservableField<String> visitorCount = new ObservableField<>();
    public final ObservableField<String> remarks = new ObservableField<>();
    public final ObservableField<String> visitorDate = new ObservableField<>();
    public final ObservableField<String> startTime = new ObservableField<>();
    public final ObservableField<String> endTime = new ObservableField<>();

    /**
     * Upper bound for the date picker. Only the last factor is a long literal, so 365*24*60*60 =
     * 31,536,000 is computed as an int and then multiplied by 1000 as a long, giving
     * 31,536,000,000 ms without int overflow.
     */
    long yearMillis = 365 * 24 * 60 * 60 * 1000l;

    public VisitorInviteViewModel(AppCompatActivity activity) {
        super(activity);
        initDefaults();
    }

    @Override
    protected ToolbarConfig createModel() {
        return new ToolbarConfig(activity, "访客邀请", true);
    }

    /**
     * Fills the visit date and time window from the current user type; the date uses yyyy-MM-dd so
     * it matches what showDatePicker writes, and the times use the HH:mm form the time pickers
     * produce.
     */
    private void initDefaults() {
        Calendar calendar = Calendar.getInstance();
        //根据用户类型设置默认来访日期和时间段
        if (AuthUtils.getUserType() == 0) {
            this.visitorDate.set("" + com.blankj.utilcode.util.TimeUtils.date2String(new Date(calendar.getTimeInMillis()), new SimpleDateFormat("yyyy-MM-dd")));
            this.startTime.set("00:00");
            this.endTime.set("23:59");
        } else {
            // Other user types default to tomorrow, 08:00–12:00 (on December 31, January 1 of the
            // next year).
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            String date = com.blankj.utilcode.util.TimeUtils.date2String(new Date(calendar.getTimeInMillis()), new SimpleDateFormat("yyyy-MM-dd"));
            this.visitorDate.set(date);
            this.startTime.set("08:00");
            this.endTime.set("12:00");
        }
    }

    /**
     * The picker is limited to the span from now to now plus yearMillis (365 days) and starts at
     * now; the chosen instant is stored as yyyy-MM-dd, dropping the time of day. Each call builds
     * a new dialog and shows it under the tag "all".
     */
    public void showDatePicker() {
        TimePickerDialog mDialogYearMonthDay = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setCancelStringId(activity.getResources().getString(R.string.cancel))
                .setSureStringId(activity.getResources().getString(R.string.confirm))
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setCurrentMillseconds(System.currentTimeMillis())
                .setMinMillseconds(System.currentTimeMillis())
                .setMaxMillseconds(System.currentTimeMillis() + yearMillis)
                .setTitleStringId("请选择来访日期")
                .setThemeColor(ContextCompat.getColor(activity, R.color.color_blue_3a9efb)).setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerDialog, long millseconds) {
                        //时间选择后回调
                        visitorDate.set("" + com.blankj.utilcode.util.TimeUtils.date2String(new Date(millseconds), new SimpleDateFormat("yyyy-MM-dd")));
                    }
                }).build();

        mDialogYearMonthDay.show(activity.getSupportFragmentManager(), "all");
    }

    /**
     * Hour-and-minute picker with no minimum or maximum set; only the HH:mm part of the chosen
     * instant is kept, so visitorDate is not changed.
     */
    public void showStartTimePicker() {
        TimePickerDialog mDialogYearMonthDay = new TimePickerDialog.Builder()
                .setType(Type.HOURS_MINS)
                .setCancelStringId(activity.getResources().getString(R.string.cancel))
                .setSureStringId(activity.getResources().getString(R.string.confirm))
                .setHourText("时")
                .setMinuteText("分")
                .setCurrentMillseconds(System.currentTimeMillis())
                .setTitleStringId("请选择来访起始时间")
                .setThemeColor(ContextCompat.getColor(activity, R.color.color_blue_3a9efb)).setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerDialog, long millseconds) {
                        //时间选择后回调
                        startTime.set("" + com.blankj.utilcode.util.TimeUtils.date2String(new Date(millseconds), new SimpleDateFormat("HH:mm")));
                    }
                }).build();

        mDialogYearMonthDay.show(activity.getSupportFragmentManager(), "all");
    }

    /**
     * Works like showStartTimePicker but writes endTime.
     */
    public void showEndTimePicker() {
        TimePickerDialog mDialogYearMonthDay = new TimePickerDialog.Builder()
                .setType(Type.HOURS_MINS)
                .setCancelStringId(activity.getResources().getString(R.string.cancel))
                .setSureStringId(activity.getResources().getString(R.string.confirm))
                .setHourText("时")
                .setMinuteText("分")
                .setCurrentMillseconds(System.currentTimeMillis())
                .setTitleStringId("请选择来访截止时间")
                .setThemeColor(ContextCompat.getColor(activity, R.color.color_blue_3a9efb)).setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerDialog, long millseconds) {
                        //时间选择后回调
                        endTime.set("" + com.blankj.utilcode.util.TimeUtils.date2String(new Date(millseconds), new SimpleDateFormat("HH:mm")));
                    }
                }).build();

        mDialogYearMonthDay.show(activity.getSupportFragmentManager(), "all");
    }

    /**
     * Name, phone, date, reason, start and end are checked before anything else; car number,
     * visitor count and remarks are not checked and may be empty or null.
     */
    public void invite() throws IllegalArgumentException {
        DateUtils.checkArgument(!TextUtils.isEmpty(this.visitorName.get()), "请填写访客姓名");
        DateUtils.checkArgument(!TextUtils.isEmpty(this.visitorPhone.get()), "请填写访客手机号码");
        DateUtils.checkArgument(!TextUtils.isEmpty(this.visitorDate.get()), "请填写来访时间");
        DateUtils.checkArgument(!TextUtils.isEmpty(this.visitingReason.get()), "请填写来访事由");
        DateUtils.checkArgument(!TextUtils.isEmpty(this.startTime.get()), "请填写来访起始时间");
        DateUtils.checkArgument(!TextUtils.isEmpty(this.endTime.get()), "请填写来访截止时间");
        // Fills in the base class's repository and dialog from the application when they have not
        // been set yet.
        if (remoteRepository == null) {
            remoteRepository = App.getInstance2().getAppComponent().getRemoteRepository();
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogUtil(activity);
        }
        String village_all_id = App.getInstance2().getVillageId();
        // Without a village id the invitation stops with a toast and the user stays on the form.
        if (TextUtils.isEmpty(village_all_id)) {
            ToastUtils.showShort("未入住任何小区,无法邀请访客");
            return;
        }
        // A missing or non-numeric count leaves 0: "3" becomes 3, while "", null or "abc" make
        // parseInt throw, and the empty catch keeps the default.
        int visitor_count = 0;
        try {
            visitor_count = Integer.parseInt(this.visitorCount.get());
        } catch (Exception e) {

        }

        int finalVisitor_count = visitor_count;
        // These key names must match the ones read in PwdOpenViewModel.submitDoorKeys; renaming
        // one side alone leaves that value null there, or 0 for the count.
        Bundle bundle = new Bundle();
        bundle.putString("mVisitorName", this.visitorName.get());
        bundle.putString("mVisitorPhone", this.visitorPhone.get());
        bundle.putString("mVisitorCarNo", this.visitorCarNo.get());
        bundle.putString("mVisitorDate", this.visitorDate.get());
        bundle.putInt("mVisitorCount", finalVisitor_count);
        bundle.putString("mVisitingReason", this.visitingReason.get());
        bundle.putString("mRemarks", this.remarks.get());
        bundle.putString("mVisitorStartTime", this.startTime.get());
        bundle.putString("mVisitorEndTime", this.endTime.get());
        ActivityNavigator.startActivity(activity, PwdOpenActivity.class, bundle);
        // Finishing here takes the form off the back stack, so going back from the next screen
        // skips it.
        activity.finish();
    }
}
