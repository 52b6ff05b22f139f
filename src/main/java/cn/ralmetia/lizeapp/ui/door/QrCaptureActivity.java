/*
 * Shows the user's server-issued open-door code and turns camera frames into one reply for the
 * caller. onCreate reads the keys extra only to count doors, builds the layout in code, then
 * starts the code request, whose callback writes into codeView and codeHint. onFrame decodes each
 * frame through decode, and answer posts the result once on EVENT_TAG and closes the screen. The
 * answered flag is shared by onFrame, answer and onBackPressed, so only the first frame, or the
 * first back press, produces a reply.
 */
package cn.ralmetia.lizeapp.ui.door;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralmetia.lizeapp.App;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ralmetia.commmodule.bean.UserCodeOpenDoorQrBean;
import com.ralmetia.commmodule.bean.UserOpenDoorQRCodeBean;
import com.ralmetia.commmodule.callback2.ObserverCallBack;
import com.ralmetia.commmodule.callback2.ResultCallBack;
import com.ralmetia.commmodule.entity.JsonMsg;
import com.ralmetia.commmodule.utils.QrCodeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.EnumMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * The "/zxing/capture" screen that ScanQRCodeOpenActivity opens with the user's keys ("data", a
 * UserOpenDoorQRCodeBean as JSON): it shows the user's open-door code that the server issues
 * (get_open_door_qrcode) for a door reader to read, and reads a door's code from the camera's
 * frames. What it read goes to the caller on "scan_and_qr_event_tag" ("cancel" when the user
 * leaves, "failed" when a frame holds no code); the screen then closes.
 */
public class QrCaptureActivity extends AppCompatActivity {
    public static final String EVENT_TAG = "scan_and_qr_event_tag";

    private ImageView codeView;
    /**
     * Pixel side of both the image view and the generated code bitmap, so the code is drawn at
     * exactly the size it is shown.
     */
    private int codeSize;
    private TextView codeHint;
    /**
     * Set only by answer; afterwards frames are ignored and back presses take the default path.
     */
    private boolean answered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserOpenDoorQRCodeBean data = new Gson().fromJson(getIntent().getStringExtra("data"), UserOpenDoorQRCodeBean.class);
        // A missing extra or a bean without a key list counts as 0 doors instead of failing.
        int doors = data == null || data.getKeyInfoList() == null ? 0 : data.getKeyInfoList().size();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView title = new TextView(this);
        title.setText("我的开门码");
        title.setTextSize(18);
        title.setPadding(0, 40, 0, 20);
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        // 200 dp converted to pixels, e.g. density 3.0 gives 600, so the view and bitmap are 600
        // by 600 px.
        codeSize = (int) (200 * getResources().getDisplayMetrics().density);
        codeView = new ImageView(this);
        root.addView(codeView, new LinearLayout.LayoutParams(codeSize, codeSize));
        codeHint = new TextView(this);
        codeHint.setText("可开门禁" + doors + "个, 正在获取开门码");
        codeHint.setPadding(0, 20, 0, 40);
        codeHint.setGravity(Gravity.CENTER);
        root.addView(codeHint);
        TextView scanHint = new TextView(this);
        scanHint.setText("将门口机二维码放入框内即可扫码开门");
        scanHint.setGravity(Gravity.CENTER);
        root.addView(scanHint);
        setContentView(root);
        // Called last because the callback writes codeView, codeHint and codeSize, which must
        // already exist.
        loadOpenDoorCode(doors);
    }

    private void loadOpenDoorCode(final int doors) {
        // The request runs on an io thread and its result is delivered on the main thread, which
        // the callback needs because it changes views.
        App.getInstance2().getAppComponent().getManageAppApi().getOpenDoorQrCode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<JsonMsg<UserCodeOpenDoorQrBean>>(new ResultCallBack<JsonMsg<UserCodeOpenDoorQrBean>>() {
                    @Override
                    public void onSuccess(JsonMsg<UserCodeOpenDoorQrBean> msg) {
                        // An empty code string is handled like a missing one: the hint shows the
                        // failure text and the image stays empty.
                        if (msg == null || msg.getData() == null || TextUtils.isEmpty(msg.getData().getQrcode())) {
                            codeHint.setText("开门码获取失败");
                            return;
                        }
                        codeView.setImageBitmap(QrCodeUtils.createQrCode(msg.getData().getQrcode(), codeSize, codeSize));
                        codeHint.setText("可开门禁" + doors + "个, 请将开门码对准门口机");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // On failure the image stays empty and the server's message is shown as a
                        // toast.
                        codeHint.setText("开门码获取失败");
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    /** A frame from the camera: the code found in it is handed to the caller. */
    public void onFrame(Bitmap frame) {
        if (answered) {
            return;
        }
        String text = decode(frame);
        // A frame without a readable code answers "failed" at once, so one unreadable frame ends
        // the scan.
        answer(text == null ? "failed" : text);
    }

    /** The text of the QR code in the picture, or null when it holds none. */
    public static String decode(Bitmap picture) {
        int width = picture.getWidth();
        int height = picture.getHeight();
        int[] pixels = new int[width * height];
        // Pixels are copied row by row as ARGB ints with a stride of width, e.g. a 640 by 480
        // frame fills 307200 entries.
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // Byte segments inside the code are read as UTF-8.
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            // HybridBinarizer turns the luminance values into black and white per local block
            // before QRCodeReader searches for the code.
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels))), hints);
            return result.getText();
        } catch (Exception e) {
            // Any decode exception, including "not found", becomes null, which onFrame reports as
            // "failed".
            return null;
        }
    }

    private void answer(String text) {
        // Set before posting so a frame or back press arriving before the screen closes cannot
        // post a second reply.
        answered = true;
        EventBus.getDefault().post(text, EVENT_TAG);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The first back press replies "cancel" and closes; only when a reply was already sent
        // does back behave normally.
        if (!answered) {
            answer("cancel");
        } else {
            super.onBackPressed();
        }
    }
}
