/*
 * Runs one intercom video call from the call screen, either dialing a door unit or ringing for its
 * call. onCreate creates the ring player and door opener, builds the views, registers for EventBus
 * and then calls showCall, which sets callee and callId from the intent and either rings or dials.
 * The EventBus handlers react only to events whose id matches callId or whose sender matches
 * callee, so events about other calls are ignored. The buttons answer, open the door through
 * DoorOpener using the key that callingDevice finds for callee, or hang up and close.
 */
package cn.ralmetia.lizeapp.ui.video;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.ui.video.player.RingPlayer;

import com.blankj.utilcode.util.ToastUtils;
import com.ralmetia.commmodule.bean.AppContent;
import com.ralmetia.commmodule.bean.KeyDevice;
import com.ralmetia.commmodule.bean.VideoConverseMsg;
import com.ralmetia.commmodule.callback2.ResultCallBack;
import com.ralmetia.commmodule.callback2.SubscriberCallBack;
import com.ralmetia.commmodule.entity.JsonMsg;
import com.ralmetia.commmodule.utils.ToolbarConfig;
import com.ralmetia.commmodule.utils.UserSession;
import com.yzx.api.UCSCall;
import com.yzxtcp.UCSManager;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * The call screen of a video call with a door unit. VideoCallController starts it to call a door
 * (extras "userName" = the door's name, "userId" and "call_phone" = the unit's intercom client id);
 * ConnectionService starts it when a door unit calls (also "incoming" and "callId"): it rings until
 * answered or hung up. During a call the door can be opened and the door unit's transparent
 * messages are shown; hanging up, here or at the door, closes the screen. The screen is built in code (no layout).
 */
public class VideoConverseActivity extends AppCompatActivity {
    private TextView nameView;
    private TextView stateView;
    private Button answerButton;
    /**
     * Intercom client id of the door unit, used to filter its messages and to find its key.
     */
    private String callee;
    /**
     * Id of the current call, taken from the intent for an incoming call or from UCSCall right
     * after dialing.
     */
    private String callId;
    private RingPlayer ringPlayer;
    private DoorOpener doorOpener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ringPlayer = new RingPlayer(this);
        // Both exist before buildViews because the button handlers use them.
        doorOpener = new DoorOpener(this);
        // Views are built before showCall, which writes nameView, stateView and answerButton.
        setContentView(buildViews());
        // Registered before showCall dials, so answer and hang-up events for the new call reach
        // this screen.
        EventBus.getDefault().register(this);
        showCall(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so getIntent returns the newest call; showCall then replaces callee and callId.
        setIntent(intent);
        showCall(intent);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Only a call that is still ringing is hung up here; the hang-up button covers the other
        // cases.
        if (ringPlayer.isRinging()) {
            ringPlayer.stop();
            UCSCall.hangUp(callId);
        }
        super.onDestroy();
    }

    private void showCall(Intent intent) {
        String userName = intent.getStringExtra("userName");
        callee = intent.getStringExtra("call_phone");
        // call_phone is preferred; when it is empty, userId is used as the callee.
        if (TextUtils.isEmpty(callee)) {
            callee = intent.getStringExtra("userId");
        }
        // Without a name the callee id is shown instead.
        nameView.setText(TextUtils.isEmpty(userName) ? callee : userName);
        // An incoming call only shows the answer button and rings at once; nothing is dialed.
        if (intent.getBooleanExtra("incoming", false)) {
            callId = intent.getStringExtra("callId");
            stateView.setText("门口机来电");
            answerButton.setVisibility(View.VISIBLE);
            ringPlayer.playDelayed(0);
        } else if (TextUtils.isEmpty(callee) || !UCSManager.isConnect()) {
            stateView.setText("视频对讲发起失败，请重试");
        } else {
            UCSCall.dial(callee);
            // Read right after dialing so later answer and hang-up events can be matched to this
            // call.
            callId = UCSCall.getCurrentCallId();
            stateView.setText("正在呼叫…");
        }
    }

    /** True while the incoming call rings. */
    public boolean isRinging() {
        return ringPlayer.isRinging();
    }

    @Subscriber(tag = "video_call_answer")
    public void onAnswer(String id) {
        // The ringing stops and the answer button hides only for this call's id.
        if (TextUtils.equals(id, callId)) {
            ringPlayer.stop();
            answerButton.setVisibility(View.GONE);
            stateView.setText("通话中");
        }
    }

    @Subscriber(tag = "video_call_hang_up")
    public void onHangUp(String id) {
        // A hang-up from either side ends the screen, but only for this call's id.
        if (TextUtils.equals(id, callId)) {
            ringPlayer.stop();
            finish();
        }
    }

    /** A transparent message of the door unit in this call (App posts them) is shown as the call's state. */
    @Subscriber(tag = "event_bus_videoconversemsg_tag")
    public void onConverseMsg(VideoConverseMsg msg) {
        // Messages from another unit, or without text, leave the state text unchanged.
        if (TextUtils.equals(msg.getUserId(), callee) && !TextUtils.isEmpty(msg.getMsg())) {
            stateView.setText(msg.getMsg());
        }
    }

    /** The key of the door unit in this call, from the user's keys of the current estate. */
    private KeyDevice callingDevice() {
        AppContent content = UserSession.getAppContent();
        // Without a session or a key list there is no matching key, so the open button shows the
        // no-permission toast.
        if (content == null || content.getUser_has_device_unit() == null) {
            return null;
        }
        for (KeyDevice device : content.getUser_has_device_unit()) {
            // The key whose device unit client id equals callee is the one used to open the door.
            if (device != null && device.getDevice_unit() != null
                    && TextUtils.equals(callee, device.getDevice_unit().getClientuserId())) {
                return device;
            }
        }
        return null;
    }

    private View buildViews() {
        // 24 dp in pixels, e.g. density 2.0 gives 48, so the top padding is 192 px and the bottom
        // 96.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.parseColor("#222222"));
        root.setPadding(pad, pad * 4, pad, pad * 2);

        nameView = new TextView(this);
        nameView.setTextColor(Color.WHITE);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        nameView.setGravity(Gravity.CENTER);
        root.addView(nameView);

        stateView = new TextView(this);
        stateView.setTextColor(Color.LTGRAY);
        stateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        stateView.setGravity(Gravity.CENTER);
        stateView.setPadding(0, pad, 0, 0);
        root.addView(stateView);

        View space = new View(this);
        // A zero-height view with weight 1 takes the free space and pushes the buttons to the
        // bottom.
        root.addView(space, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        answerButton = button("接听", "#43A047", root, pad);
        answerButton.setVisibility(View.GONE);
        // The button only asks to answer; the screen changes when onAnswer receives the matching
        // event.
        answerButton.setOnClickListener(v -> UCSCall.answer(callId));
        button("开门", "#1E88E5", root, pad).setOnClickListener(v -> {
            KeyDevice device = callingDevice();
            if (device == null) {
                ToastUtils.showShort("无开门权限");
            } else {
                doorOpener.open(device);
            }
        });
        // The screen closes at once without waiting for the hang-up event.
        button("挂断", "#E53935", root, pad).setOnClickListener(v -> {
            ringPlayer.stop();
            UCSCall.hangUp(callId);
            finish();
        });
        return root;
    }

    private Button button(String text, String color, LinearLayout root, int pad) {
        Button button = new Button(this);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(Color.parseColor(color));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Half the padding separates each button from the view above it.
        params.topMargin = pad / 2;
        root.addView(button, params);
        return button;
    }

    /** Opens the calling door through the server, as the home screen's remote open does. */
    private static class DoorOpener extends BasePresenter {
        DoorOpener(AppCompatActivity activity) {
            super(activity);
        }

        @Override
        protected ToolbarConfig createModel() {
            // It has no screen of its own, so it gives no toolbar config.
            return null;
        }

        void open(KeyDevice device) {
            // The key's estate id and device number identify the door to open.
            subscribe2(localRepository.remoteOpenDoor(device.getVillage_all_id(), device.getDevice_no()),
                    new SubscriberCallBack(new ResultCallBack() {
                        @Override
                        public void onSuccess(Object o) {
                            // The success toast shows the message the server returned.
                            ToastUtils.showShort(((JsonMsg) o).getMessage());
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            ToastUtils.showShort(msg);
                        }

                        @Override
                        public void onCompleted() {
                        }
                    }));
        }
    }
}
