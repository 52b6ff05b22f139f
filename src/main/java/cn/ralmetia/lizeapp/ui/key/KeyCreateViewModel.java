/*
 * Holds the password being shared and offers the sharing actions bound from the layout. The text
 * those actions send starts as the raw share_code_sms template and is replaced by the filled-in
 * text once refreshShareText runs with a password present. The QR code and the copied link both
 * come from the first password entry, through helpers in KeySharePresenter.
 */
package cn.ralmetia.lizeapp.ui.key;

import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.support.v7.app.AppCompatActivity;

import cn.ralmetia.lizeapp.R;

import com.ralmetia.commmodule.bean.DynamicCodeBean;
import com.ralmetia.commmodule.bean.KeyDetail;
import com.ralmetia.commmodule.utils.ToolbarConfig;

/**
 * 生成钥匙的MVVM Presenter
 */
public class KeyCreateViewModel extends KeySharePresenter {

    public final ObservableField<String> codeText = new ObservableField<>();
    public final ObservableField<KeyDetail> selectedKey = new ObservableField<>();
    public final ObservableField<DynamicCodeBean> dynamicCode = new ObservableField<>();

    /**
     * Holds the raw template until refreshShareText runs. shareTemplateToApps and
     * shareTemplateBySms send whatever it holds at that moment, placeholders included.
     */
    private String shareTemplate;

    public KeyCreateViewModel(AppCompatActivity activity) {
        super(activity);
        shareTemplate = activity.getResources().getString(R.string.share_code_sms);
    }

    @Override
    protected ToolbarConfig createModel() {
        return new ToolbarConfig(activity, "生成密码", true);
    }

    public void shareTemplateToApps() {
        shareToApps(shareTemplate);
    }

    public void shareTemplateBySms() {
        sendSms(activity, shareTemplate);
    }

    /**
     * Does nothing without a password entry, because copyShareUrl reads entry 0 without checking.
     */
    public void copyLink() {
        if (dynamicCode.get() == null ||
                dynamicCode.get().getDynamicPasswordQrList() == null
                || dynamicCode.get().getDynamicPasswordQrList().size() == 0)
            return;

        copyShareUrl(dynamicCode.get());
    }

    /**
     * Must run after dynamicCode is set. With no bean or an empty password list, the previous text
     * is kept.
     */
    public void refreshShareText() {
        if (dynamicCode.get() == null) {
            return;
        }

        if (dynamicCode.get().getDynamicPasswordQrList() == null
                || dynamicCode.get().getDynamicPasswordQrList().size() == 0) {
            return;
        }

        shareTemplate = buildShareSms(dynamicCode.get());
    }

    public Bitmap createQrBitmap() {

        if (dynamicCode.get() == null ||
                dynamicCode.get().getDynamicPasswordQrList() == null
                || dynamicCode.get().getDynamicPasswordQrList().size() == 0)
            return null;

        return createQrCode(((DynamicCodeBean.DynamicPwd) dynamicCode.get().getDynamicPasswordQrList().get(0)).getPassword());
    }
}
