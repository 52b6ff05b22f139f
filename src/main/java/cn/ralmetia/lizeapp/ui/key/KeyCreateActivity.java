/*
 * Shows a generated visitor password. onCreate reads a DynamicCodeBean under "pwd" and a key list
 * under "door" from the intent extras and hands both to KeyCreateViewModel. It then prints the
 * first password with its validity period and shows the model's QR bitmap. The share text is
 * rebuilt before the QR code is created, and screen brightness is raised to at least 200. The
 * options menu leads to the visitor record screen.
 */
package cn.ralmetia.lizeapp.ui.key;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.databinding.ActivityKeyCreateBinding;
import cn.ralmetia.lizeapp.ui.visitor.VisitorRecordActivity;

import com.ralmetia.commmodule.bean.DynamicCodeBean;
import com.ralmetia.commmodule.bean.KeyDetail;
import com.ralmetia.commmodule.utils.ActivityNavigator;
import com.ralmetia.commmodule.utils.ScreenUtils;

import java.util.List;

public class KeyCreateActivity extends BaseActivity {

    private DynamicCodeBean codeBean;

    @Override
    protected BasePresenter createPresenter() {
        return createViewModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ActivityKeyCreateBinding) binding).setViewModel((KeyCreateViewModel) presenter);

        // Without extras the screen gets no password, key, share text or QR image.
        Bundle bundle = super.getIntent().getExtras();
        if (bundle != null) {
            codeBean = (DynamicCodeBean) bundle.getSerializable("pwd");
            List<KeyDetail> data = (List<KeyDetail>) bundle.getSerializable("door");

            if (codeBean != null) {
                ((KeyCreateViewModel) presenter).dynamicCode.set(codeBean);
                showPasswordInfo();
            }

            // Only the first door key is used; a missing or empty list leaves selectedKey null.
            if (data != null && data.size() != 0) {
                ((KeyCreateViewModel) presenter).selectedKey.set(data.get(0));//设备名称
            }

            //组合分享文案
            ((KeyCreateViewModel) presenter).refreshShareText();
            //生成二维码图片
            Bitmap qrBitmap = ((KeyCreateViewModel) presenter).createQrBitmap();
            // createQrBitmap returns null when there is no password entry or the password is
            // empty, and the image view is then left as the layout defines it.
            if (qrBitmap != null) {
                ((ActivityKeyCreateBinding) binding).codeImage.setImageBitmap(qrBitmap);
            }
        }

        //亮度
        int brightness = ScreenUtils.getBrightness(this);
        // Brightness is only raised: a level of 120 becomes 200, and a level of 230 stays as it
        // is.
        if (brightness < 200) {
            ScreenUtils.setBrightness(this, 200);
        }
    }

    protected KeyCreateViewModel createViewModel() {
        return new KeyCreateViewModel(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_key_create;
    }

    /**
     * 显示动态密码信息
     */
    private void showPasswordInfo() {
        // Only the first dynamic password is shown. The period is wrapped in a font tag so that
        // Html.fromHtml renders it in red; for example, date D, begin B and end E appear as "D
        // B-E".
        if (codeBean.getDynamicPasswordQrList() != null && codeBean.getDynamicPasswordQrList().size() > 0) {

            DynamicCodeBean.DynamicPwd mDynamicPwd = (DynamicCodeBean.DynamicPwd) codeBean.getDynamicPasswordQrList().get(0);

            String timeStr = "该密码有效期<font color=\"#E51C23\">" + codeBean.getVistorTime() + " "
                    + codeBean.getVisitTimeBegin() + "-" + codeBean.getVisitTimeEnd() + "</font>";
            ((ActivityKeyCreateBinding) binding).activeTimeView.setText(Html.fromHtml(timeStr));
            ((ActivityKeyCreateBinding) binding).dynamicCodeView.setText(mDynamicPwd.getPassword());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_video, menu);
        // Reuses an existing menu resource and retitles its nav_home item with the visitor record
        // string.
        menu.findItem(R.id.nav_home).setTitle(getResources().getString(R.string.visitor_record));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.nav_home) {
            ActivityNavigator.start(this, VisitorRecordActivity.class);
        }

        // Every selected item is reported as handled, but only nav_home starts
        // VisitorRecordActivity.
        return true;
    }
}
