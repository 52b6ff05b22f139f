/*
 * Holds the form for a user's extra profile details as observable strings. Most fields are picked
 * from fixed DictionaryOptions arrays in a bottom list dialog. submit first checks the ten
 * required fields in order. It then builds a map of RequestBody values keyed by request field
 * names, adding the optional fields only when they are non-empty, and sends it through
 * localRepository. On success it shows the returned message and opens MainActivity. On failure it
 * shows the message followed by the code.
 */
package cn.ralmetia.lizeapp.ui.door_admin.PerfectUserInfo;

import android.databinding.ObservableField;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import cn.ralmetia.lizeapp.MainActivity;
import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BasePresenter;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralmetia.commmodule.callback2.ResultCallBack;
import com.ralmetia.commmodule.callback2.SubscriberCallBack;
import com.ralmetia.commmodule.entity.JsonMsg;
import com.ralmetia.commmodule.utils.ActivityNavigator;
import com.ralmetia.commmodule.utils.DateUtils;
import com.ralmetia.commmodule.utils.DictionaryOptions;
import com.ralmetia.commmodule.utils.ToolbarConfig;
import com.ralmetia.commmodule.utils.UserSession;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnBackPressListener;
import com.orhanobut.dialogplus.OnCancelListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.OnItemClickListener;

import cn.ralmetia.lizeapp.utils.request.RequestBodies;

import java.util.HashMap;

import okhttp3.RequestBody;

public class PerfectUserInfoViewModel extends BasePresenter {

    /**
     * This and the next seven fields are required by submit. Each is set only by its matching
     * select method, from a dictionary array.
     */
    public final ObservableField<String> addressType = new ObservableField<>();
    public final ObservableField<String> marriageStatus = new ObservableField<>();
    public final ObservableField<String> cultureLevel = new ObservableField<>();
    public final ObservableField<String> jobInfo = new ObservableField<>();
    public final ObservableField<String> homeType = new ObservableField<>();
    public final ObservableField<String> hometownArea = new ObservableField<>();
    public final ObservableField<String> stayReason = new ObservableField<>();
    public final ObservableField<String> householdRelation = new ObservableField<>();

    // 选填项
    public final ObservableField<String> height = new ObservableField<>();
    /**
     * Optional fields go into the request only when non-empty. height has no picker in this class,
     * while the other four are chosen from dictionaries.
     */
    public final ObservableField<String> politicalStatus = new ObservableField<>();
    public final ObservableField<String> industry = new ObservableField<>();
    public final ObservableField<String> homeAcquisitionType = new ObservableField<>();
    public final ObservableField<String> positionalTitles = new ObservableField<>();
    // 必填项
    public final ObservableField<String> emergencyContactName = new ObservableField<>();
    /**
     * The emergency contact fields have no picker here. submit only checks that they are
     * non-empty, not the phone's format.
     */
    public final ObservableField<String> emergencyContactPhone = new ObservableField<>();


    public PerfectUserInfoViewModel(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    protected ToolbarConfig createModel() {
        // Toolbar titled 完善信息 (complete information). The boolean argument is passed as true.
        return new ToolbarConfig(activity,"完善信息",true);
    }

    /**
     * Every select method follows the same pattern. It shows a dictionary array and stores the
     * string at the tapped position, so the field always holds one of that array's own values. For
     * example, tapping the third row stores addressTypes[2].
     */
    public void selectAddressType() {
        showOptionsDialog(DictionaryOptions.addressTypes, new OnItemClickListener() {
            @Override
            public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                // The dialog is dismissed by showOptionsDialog after this runs, so the listener
                // does not close it.
                addressType.set(DictionaryOptions.addressTypes[position]);
            }
        });
    }

    public void selectMarriageStatus() {
        showOptionsDialog(DictionaryOptions.marriageStatuses, new OnItemClickListener() {
            @Override
            public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                marriageStatus.set(DictionaryOptions.marriageStatuses[position]);
            }
        });
    }

    public void selectCultureLevel() {
        showOptionsDialog(DictionaryOptions.cultureLevels, new OnItemClickListener() {
            @Override
            public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                cultureLevel.set(DictionaryOptions.cultureLevels[position]);
            }
        });
    }

    public void selectJob() {
        showOptionsDialog(DictionaryOptions.jobs, new OnItemClickListener() {
            @Override
            public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                jobInfo.set(DictionaryOptions.jobs[position]);
            }
        });
    }

    public void selectHomeType() {
        showOptionsDialog(DictionaryOptions.homeTypes, new OnItemClickListener() {
            @Override
            public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                homeType.set(DictionaryOptions.homeTypes[position]);
            }
        });
    }

    public void selectHometownArea() {
        showOptionsDialog(DictionaryOptions.hometownAreas, new OnItemClickListener() {
            @Override
            public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                hometownArea.set(DictionaryOptions.hometownAreas[position]);
            }
        });
    }

    public void selectStayReason() {
        showOptionsDialog(DictionaryOptions.stayReasons, new OnItemClickListener() {
            @Override
            public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                stayReason.set(DictionaryOptions.stayReasons[position]);
            }
        });
    }

    public void selectHouseholdRelation() {
        showOptionsDialog(DictionaryOptions.householdRelations, new OnItemClickListener() {
            @Override
            public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                householdRelation.set(DictionaryOptions.householdRelations[position]);
            }
        });
    }

    public void selectPoliticalStatus() {
        showOptionsDialog(DictionaryOptions.politicalStatuses, new OnItemClickListener() {
            @Override
            public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                // Setting an optional field here is what makes submit include it, under
                // polity_lever.
                politicalStatus.set(DictionaryOptions.politicalStatuses[position]);
            }
        });
    }

    public void selectIndustry() {
        showOptionsDialog(DictionaryOptions.industries, new OnItemClickListener() {
            @Override
            public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                industry.set(DictionaryOptions.industries[position]);
            }
        });
    }

    public void selectHomeAcquisitionType() {
        showOptionsDialog(DictionaryOptions.homeAcquisitionTypes, new OnItemClickListener() {
            @Override
            public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                homeAcquisitionType.set(DictionaryOptions.homeAcquisitionTypes[position]);
            }
        });
    }

    public void selectPositionalTitles() {
        showOptionsDialog(DictionaryOptions.positionalTitles, new OnItemClickListener() {
            @Override
            public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                positionalTitles.set(DictionaryOptions.positionalTitles[position]);
            }
        });
    }

    public void submit() throws IllegalArgumentException{
        // Checks run in field order, so only the first empty field is reported. An
        // IllegalArgumentException here stops submit before any request is built.
        // TextUtils.isEmpty treats null and "" as empty, but a string of spaces passes.
        DateUtils.checkArgument(!TextUtils.isEmpty(addressType.get()),"请填写户籍类型");
        DateUtils.checkArgument(!TextUtils.isEmpty(marriageStatus.get()),"请填写婚姻状况");
        DateUtils.checkArgument(!TextUtils.isEmpty(cultureLevel.get()),"请填写文化程度");
        DateUtils.checkArgument(!TextUtils.isEmpty(jobInfo.get()),"请填写职业");
        DateUtils.checkArgument(!TextUtils.isEmpty(homeType.get()),"请填写居住处所类型");
        DateUtils.checkArgument(!TextUtils.isEmpty(hometownArea.get()),"请填写来自地区");
        DateUtils.checkArgument(!TextUtils.isEmpty(stayReason.get()),"请填写居住事由");
        DateUtils.checkArgument(!TextUtils.isEmpty(householdRelation.get()),"请填写与户主关系");
        DateUtils.checkArgument(!TextUtils.isEmpty(emergencyContactName.get()),"请填写紧急联系人");
        DateUtils.checkArgument(!TextUtils.isEmpty(emergencyContactPhone.get()),"请填写紧急联系人电话");
        // Keys are the request's field names, and each value is the displayed text itself, not a
        // code. The ten required fields are always present.
        HashMap<String, RequestBody> requestMap = new HashMap<>();
        // The user id comes from the session at submit time, not from the form.
        requestMap.put("user_all_id", RequestBodies.fromString(UserSession.getUser().getId()));
        requestMap.put("address_type", RequestBodies.fromString(addressType.get()));
        requestMap.put("marrige_info", RequestBodies.fromString(marriageStatus.get()));
        requestMap.put("culture_leve", RequestBodies.fromString(cultureLevel.get()));
        requestMap.put("job_info", RequestBodies.fromString(jobInfo.get()));
        requestMap.put("home_type", RequestBodies.fromString(homeType.get()));
        requestMap.put("hometown_area", RequestBodies.fromString(hometownArea.get()));
        requestMap.put("stay_for", RequestBodies.fromString(stayReason.get()));
        requestMap.put("relationship_fudong", RequestBodies.fromString(householdRelation.get()));
        requestMap.put("emergency_contact_name",RequestBodies.fromString(emergencyContactName.get()));
        requestMap.put("emergency_contact_num",RequestBodies.fromString(emergencyContactPhone.get()));
        // Empty optional fields are skipped, so the key is left out instead of being sent blank.
        if(!TextUtils.isEmpty(height.get())){
            requestMap.put("height", RequestBodies.fromString(height.get()));
        }
        if(!TextUtils.isEmpty(politicalStatus.get())){
            requestMap.put("polity_lever", RequestBodies.fromString(politicalStatus.get()));
        }
        if(!TextUtils.isEmpty(industry.get())){
            requestMap.put("industry", RequestBodies.fromString(industry.get()));
        }
        if(!TextUtils.isEmpty(homeAcquisitionType.get())){
            requestMap.put("get_home_type", RequestBodies.fromString(homeAcquisitionType.get()));
        }
        if(!TextUtils.isEmpty(positionalTitles.get())){
            requestMap.put("positional_titles", RequestBodies.fromString(positionalTitles.get()));
        }

        // subscribe2 runs the request and passes its outcome to the wrapped ResultCallBack.
        subscribe2(localRepository.submitUserInfo(requestMap),
                new SubscriberCallBack(new ResultCallBack() {
                    @Override
                    public void onSuccess(Object model) {
                        // Casts the result to JsonMsg<String> and shows its message before opening
                        // MainActivity.
                        String message = ((JsonMsg<String>) model).getMessage();
                        ToastUtils.showShort(message);
                        LogUtils.dTag(tag, "submitInfo() model = " + model);
                        ActivityNavigator.startActivity(activity, MainActivity.class);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The code is appended directly after the text. A msg of "error" with code
                        // 500 shows as "error500".
                        ToastUtils.showShort(msg+code);
                        LogUtils.dTag(tag, "submitInfo() msg = " + msg + ",code = " +code);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }


    /**
     * Builds a cancelable list dialog anchored to the bottom, with slide animations and one
     * simple_list_item_1 row per string in data. Cancelling or pressing back only closes it,
     * leaving the field unchanged.
     */
    public void showOptionsDialog(String[] data, final OnItemClickListener clickListener){

        DialogPlus dialog = DialogPlus.newDialog(activity)
                .setInAnimation(R.anim.anim_dialog_bottom_in)
                .setOutAnimation(R.anim.anim_dialog_bottom_out)
                .setAdapter(new ArrayAdapter<String>(activity,android.R.layout.simple_list_item_1,data){
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        // Returns the default ArrayAdapter row unchanged.
                        View inflate = super.getView(position, convertView, parent);
                        return inflate;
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
                        // A null listener is allowed. The tap then only closes the dialog.
                        if (null != clickListener) {
                            clickListener.onItemClick(dialog, item, view, position);
                        }
                        // Dismisses after the callback, so each tap selects once and closes the
                        // picker.
                        dialog.dismiss();
                    }
                }).create();
        // Nothing is shown until this call. The dialog object is not kept, so each select call
        // builds a new one.
        dialog.show();
    }
}
