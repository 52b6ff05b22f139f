/*
 * Shared helpers for passing on a dynamic password. They build a QR bitmap from an encrypted JSON
 * payload, fill in the SMS template and open a share panel. They also send text by SMS or through
 * a chooser depending on the Android version, and copy a share link to the clipboard. Each helper
 * that takes a DynamicCodeBean reads entry 0 of its password list, so callers must check that the
 * list is non-empty first.
 */
package cn.ralmetia.lizeapp.ui.key;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import cn.ralmetia.lizeapp.App;
import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.utils.DensityUtils;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralmetia.commmodule.bean.DynamicCodeBean;
import com.ralmetia.commmodule.utils.ToolbarConfig;
import com.ralmetia.commmodule.utils.QrCodeUtils;
import com.ralmetia.commmodule.utils.encrypt.EncryptUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 钥匙分享页面MVVM Presenter
 */
public class KeySharePresenter<T> extends BasePresenter {

    /**
     * Fetched on the first copy and reused after that.
     */
    private ClipboardManager clipboardManager;

    public KeySharePresenter(AppCompatActivity activity) {
        super(activity);
    }

    /**
     * Supplies no toolbar config; KeyCreateViewModel overrides this with its own title.
     */
    @Override
    protected ToolbarConfig createModel() {
        return null;
    }

    /**
     * An empty password returns null. Otherwise the payload {"password":<pwd>,"type":"0"} is
     * encrypted with EncryptUtils, and the result is encoded into a square QR bitmap whose side is
     * 160 dp converted to pixels.
     */
    public Bitmap createQrCode(String password) {
        if (TextUtils.isEmpty(password)) {
            return null;
        }

        JSONObject json = new JSONObject();
        try {
            json.put("password", password);
            json.put("type", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String content = json.toString();
        LogUtils.dTag(tag, "加密前createCode() content.length = " + content.length());
        content = EncryptUtils.encrypt(content, "ENCRYPTION_KEY16");
        LogUtils.dTag(tag, "加密后createCode() contentEncrypt.length = " + content.length());

        int size = DensityUtils.dpToPx(160.0F);

        return QrCodeUtils.createQrCode(content, size, size);
    }

    /**
     * Re-reads the template on each call and expects a non-empty password list. %pwd is replaced
     * only when the password is non-empty, otherwise the placeholder stays in the text. In the
     * date, the first two hyphens become 年 and 月, so "Y-M-D" becomes "Y年M月D". %beginTime and
     * %endTime take the visit start and end times.
     */
    public String buildShareSms(DynamicCodeBean bean) {
        String template = activity.getResources().getString(R.string.share_code_sms);
        DynamicCodeBean.DynamicPwd first = (DynamicCodeBean.DynamicPwd) bean.getDynamicPasswordQrList().get(0);
        String text = template;
        if (!TextUtils.isEmpty(first.getPassword())) {
            text = text.replaceAll("%pwd", first.getPassword());
        }
        text = text.replace("%date", bean.getVistorTime().replaceFirst("-", "年").replaceFirst("-", "月"))
                .replace("%beginTime", bean.getVisitTimeBegin())
                .replace("%endTime", bean.getVisitTimeEnd());
        return text;
    }


    /**
     * Opens the share panel over the activity, with the given text used as both the message body
     * and the comment.
     */
    public void shareToApps(String text) {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle("微信分享");
        oks.setTitleUrl("http://sharesdk.cn");
        oks.setText(text);
        oks.setImagePath("/sdcard/test.jpg"); //分享sdcard目录下的图片
        oks.setUrl("http://sharesdk.cn");
        oks.setComment(text);
        oks.show(activity);
    }

    public void sendSms(Context context, String content) {
        // From API level 28 the text goes through a generic send chooser. Older versions open the
        // messaging app directly, with the body prefilled through sms_body.
        if (Build.VERSION.SDK_INT >= 28) {
            shareText(context, content);
        } else {
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.putExtra("sms_body", content);
            sendIntent.setType("vnd.android-dir/mms-sms");
            context.startActivity(sendIntent);
        }
    }

    private void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");

        /* 设置邮件默认标题 */
        intent.putExtra(Intent.EXTRA_SUBJECT, "#动态密码分享#");
        /* 设置要默认发送的内容 */
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // NEW_TASK allows the chooser to start even when the context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        /* 设置分享列表的标题，并且每次都显示分享列表 */
        context.startActivity(Intent.createChooser(intent, "智慧社区"));
    }

    /**
     * Builds the link from the host URL returned by App and the share path, with entry 0's
     * password as the query value, then copies it and shows a toast.
     */
    public void copyShareUrl(DynamicCodeBean bean) {
        DynamicCodeBean.DynamicPwd item = (DynamicCodeBean.DynamicPwd) bean.getDynamicPasswordQrList().get(0);

        String url = App.getInstance2().getHostUrl() + "/manage_app/vistor_share?password=" + item.getPassword();
        LogUtils.dTag(tag, "urlClick()");
        copyToClipboard(url);

        ToastUtils.showShort("已复制到粘贴板");
    }

    private void copyToClipboard(String body) {
        if (clipboardManager == null)
            clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);

        ClipData mClipData = ClipData.newPlainText("simple text", body);
        clipboardManager.setPrimaryClip(mClipData);
    }
}
