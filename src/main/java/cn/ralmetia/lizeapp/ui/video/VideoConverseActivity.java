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

import com.yzxtcp.UCSManager;

/**
 * The call screen of a video call to a door unit. Started by VideoCallController with the extras
 * "userName" (the door's name), "userId" and "call_phone" (the unit's intercom client id). It shows
 * whom is being called and the state of the intercom connection; hanging up closes it. The screen is
 * built in code (no layout).
 */
public class VideoConverseActivity extends AppCompatActivity {
    private TextView nameView;
    private TextView stateView;
    private String callee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(buildViews());
        showCall(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showCall(intent);
    }

    private void showCall(Intent intent) {
        String userName = intent.getStringExtra("userName");
        callee = intent.getStringExtra("call_phone");
        if (TextUtils.isEmpty(callee)) {
            callee = intent.getStringExtra("userId");
        }
        nameView.setText(TextUtils.isEmpty(userName) ? callee : userName);
        if (TextUtils.isEmpty(callee) || !UCSManager.isConnect()) {
            stateView.setText("视频对讲发起失败，请重试");
        } else {
            stateView.setText("正在呼叫…");
        }
    }

    private View buildViews() {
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
        root.addView(space, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        Button hangUp = new Button(this);
        hangUp.setText("挂断");
        hangUp.setTextColor(Color.WHITE);
        hangUp.setBackgroundColor(Color.parseColor("#E53935"));
        hangUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(hangUp, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }
}
