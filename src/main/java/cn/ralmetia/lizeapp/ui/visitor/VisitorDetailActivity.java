/*
 * Shows one visitor's dynamic pass. It reads a VisitorRecordBean from the intent extras and asks
 * VisitorDetailViewModel to load the DynamicCodeBean for that record's id. On return it draws the
 * status, the validity window and a QR code, or an empty or error panel. Only the first entry of
 * getDynamicPasswordQrList decides the status, the delete action and the share text. dynamicCode
 * stays null until the load returns; until then the delete button and the share menu do nothing,
 * and the device list opens empty.
 */
package cn.ralmetia.lizeapp.ui.visitor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.databinding.ActivityVisitorDetailBinding;
import cn.ralmetia.lizeapp.widgets.ListPopupDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.ralmetia.commmodule.bean.DynamicCodeBean;
import com.ralmetia.commmodule.bean.VisitorRecordBean;
import com.ralmetia.commmodule.callback.GetDataCallback;

import java.util.ArrayList;
import java.util.List;

public class VisitorDetailActivity extends BaseActivity<ActivityVisitorDetailBinding, VisitorDetailViewModel>
        implements GetDataCallback<DynamicCodeBean> {
    private VisitorRecordBean visitorRecord;
    private DynamicCodeBean dynamicCode;
    private Activity activity;
    private TextView tipTextView;
    private TextView statusTextView;
    private TextView emptyTextView;
    private String shareContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visitor_detail;
    }

    @Override
    protected VisitorDetailViewModel createPresenter() {
        return new VisitorDetailViewModel(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setVisitor(presenter);

        this.activity = this;
        // The intent must carry extras, with the record as a Serializable under the key
        // "VisitorRecordBean"; when that value is null, no detail is requested.
        visitorRecord = (VisitorRecordBean) getIntent().getExtras().getSerializable("VisitorRecordBean");
        if (visitorRecord != null) {
            presenter.setDataCallback(this);
            presenter.loadDetail(visitorRecord.getId());
        }

        // Default share text from resources; updateShareContent replaces it once a code with
        // entries has loaded.
        shareContent = this.getResources().getString(R.string.share_code_sms);

        initViews();
    }

    private void initViews() {
        emptyTextView = findViewById(R.id.empty_title_tv);
        statusTextView = findViewById(R.id.qr_code_status_tv);
        tipTextView = findViewById(R.id.tip_tv);
        binding.deleteBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Depending on the first entry's status, "0" calls checkOut with the code's id,
                // while "2" and "1" only show a toast. Any other status, and a missing or empty
                // list, does nothing.
                if (dynamicCode != null) {
                    if (dynamicCode.getDynamicPasswordQrList() == null || dynamicCode.getDynamicPasswordQrList().size() == 0) {
                        return;
                    }
                    DynamicCodeBean.DynamicPwd dynamicPwd = dynamicCode.getDynamicPasswordQrList().get(0);
                    if (TextUtils.equals(dynamicPwd.getStatus(), "0")) {
                        presenter.checkOut(dynamicCode.getId());
                        return;
                    }
                    if (TextUtils.equals(dynamicPwd.getStatus(), "2")) {
                        ToastUtils.showShort("动态密码已作废");
                        return;
                    }
                    if (TextUtils.equals(dynamicPwd.getStatus(), "1")) {
                        ToastUtils.showShort("动态密码已失效");
                        return;
                    }
                }
            }
        });

        binding.authorityDevicesTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ListPopupDialog listPopupDialog = new ListPopupDialog(activity);
                List<String> datas = new ArrayList<>();
                // With no code loaded yet, the list stays null and the popup opens with no rows.
                List<DynamicCodeBean.DynamicPwd> dynamicPasswordQrList = dynamicCode == null ? null : dynamicCode.getDynamicPasswordQrList();
                if(dynamicPasswordQrList != null && dynamicPasswordQrList.size() != 0){
                    for(DynamicCodeBean.DynamicPwd dynamicPwd : dynamicPasswordQrList){
                        datas.add(dynamicPwd.getDoor_name());
                    }
                }
                listPopupDialog.setData(datas,false);
                listPopupDialog.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v instanceof TextView) {
                        }
                    }
                });
                listPopupDialog.showAsDropDown(binding.authorityDevicesTv);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu
        getMenuInflater().inflate(R.menu.menu_video, menu);
        // The shared menu_video menu is reused, with its nav_home item turned into a share button.
        menu.findItem(R.id.nav_home).setIcon(R.mipmap.share);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.nav_home) {
            // Each row's text is a string resource, and the click handler below matches the tapped
            // row against those same strings.
            ListPopupDialog listPopupDialog = new ListPopupDialog(this);
            List<String> datas = new ArrayList<>();
            datas.add(this.getResources().getString(R.string.weChat));
            datas.add(this.getResources().getString(R.string.sms));
            datas.add(this.getResources().getString(R.string.url));
            listPopupDialog.setData(datas,false);
            listPopupDialog.setOnItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v instanceof TextView) {
                        if(dynamicCode == null){
                            return;
                        }
                        String text = ((TextView) v).getText().toString();
                        // The target is chosen by comparing the row's displayed text, so the three
                        // labels must differ for each branch to be reachable.
                        if(TextUtils.equals(text,VisitorDetailActivity.this.getResources().getString(R.string.weChat))){
                            //微信
                            presenter.shareToApps(shareContent);
                        }else if(TextUtils.equals(text,VisitorDetailActivity.this.getResources().getString(R.string.sms))){
                            //短信发送
                            shareBySms();
                        }else if(TextUtils.equals(text,VisitorDetailActivity.this.getResources().getString(R.string.url))){
                            presenter.copyShareUrl(dynamicCode);
                        }
                    }
                }
            });
            listPopupDialog.show(binding.toolbar.getRoot());
            return true;
        }
        // Every item is reported as handled, not only nav_home.
        return true;
    }

    /**
     * Stores the code, refreshes the share text and swaps the content panel in. Then it fills the
     * status, tip and QR image from the first list entry. When that list is null or empty, it
     * returns after showing the content panel, which is left unfilled.
     */
    public void showDynamicCode(DynamicCodeBean dynamicCode) {
        this.dynamicCode = dynamicCode;
        if (dynamicCode != null) {
            updateShareContent();
            binding.container.setVisibility(View.GONE);
            binding.contentContainerSl.setVisibility(View.VISIBLE);
            if (this.dynamicCode.getDynamicPasswordQrList() == null || this.dynamicCode.getDynamicPasswordQrList().size() == 0) {
                return;
            }
            DynamicCodeBean.DynamicPwd dynamicPwd = this.dynamicCode.getDynamicPasswordQrList().get(0);
            // bindDetail runs before the status and tip are set, and after the list has been
            // checked as non-empty.
            presenter.bindDetail(dynamicCode);
            // 二维码状态 0（有效）、1（已失效）、2（已作废）
            if (TextUtils.equals("0", dynamicPwd.getStatus())) {
                statusTextView.setText("(有效)");
                statusTextView.setTextColor(getResources().getColor(R.color.color_1296DB));
                //有效
            } else if (TextUtils.equals("1", dynamicPwd.getStatus())) {
                //已失效
                statusTextView.setText("(已失效)");
                statusTextView.setTextColor(getResources().getColor(R.color.color_CCE51C23));
            } else if (TextUtils.equals("2", dynamicPwd.getStatus())) {
                //已作废
                statusTextView.setText("(已作废)");
                statusTextView.setTextColor(getResources().getColor(R.color.color_CCE51C23));
            }
            try {
                Integer.parseInt(dynamicPwd.getLimitCounts());
            } catch (Exception ignored) {
            }
            try {
                Integer.parseInt(dynamicPwd.getUsedCounts());
            } catch (Exception ignored) {
            }
            // The visit date, start time and end time are put in as received, joined by a space
            // and a hyphen, inside a red font tag that Html.fromHtml renders.
            String timeTip = "该密码有效期<font color=\"#E51C23\">" + dynamicCode.getVistorTime() + " " + dynamicCode.getVisitTimeBegin() + "-" +
                    dynamicCode.getVisitTimeEnd() + "</font>";
            tipTextView.setText(Html.fromHtml(timeTip));
            // The QR bitmap is built by the presenter from the whole DynamicCodeBean.
            Bitmap qrCode = presenter.createQrCode(dynamicCode);
            binding.qrCodeImg.setImageBitmap(qrCode);
        } else {
            // A successful load with no code falls back to the empty panel with the no-data text.
            binding.container.setVisibility(View.VISIBLE);
            binding.contentContainerSl.setVisibility(View.GONE);
            emptyTextView.setText(this.getResources().getString(R.string.no_data_now));
        }
    }

    @Override
    public void onGetDataSuccess(DynamicCodeBean data) {
        showDynamicCode(data);
    }

    @Override
    public void onGetDataFailed(int code, String msg) {
        // On failure the content is hidden and the network-error text is shown, and dynamicCode
        // keeps whatever it held.
        binding.container.setVisibility(View.VISIBLE);
        binding.contentContainerSl.setVisibility(View.GONE);
        emptyTextView.setText(this.getResources().getString(R.string.net_error));
    }

    public void shareBySms() {
        // Sends the current shareContent, which is the resource default until a code with entries
        // has loaded.
        presenter.sendSms(this, shareContent);
    }

    /**
     * Rebuilds the SMS share text from the loaded code, but only when its password list has at
     * least one entry; otherwise the previous text is kept.
     */
    public void updateShareContent() {
        if (dynamicCode != null) {
            if (dynamicCode.getDynamicPasswordQrList() == null || dynamicCode.getDynamicPasswordQrList().size() == 0) {
                return;
            }
            DynamicCodeBean.DynamicPwd dynamicPwd = dynamicCode.getDynamicPasswordQrList().get(0);
            shareContent = presenter.buildShareSms(dynamicCode);
        }
    }
}
