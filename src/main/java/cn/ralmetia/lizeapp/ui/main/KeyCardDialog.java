/*
 * Bottom-anchored slide-to-open dialog for one KeyDevice: show() stores the device in the fragment
 * arguments under "key", and onCreateDialog reads it back and titles the dialog with its name.
 * Dragging the SeekBar to 100 dismisses the dialog and posts the device on EventBus under
 * "tag_remote_open_door" for the subscriber that performs the remote opening. The hint TextView is
 * visible only while progress is 0.
 */
package cn.ralmetia.lizeapp.ui.main;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.ralmetia.lizeapp.R;

import com.ralmetia.commmodule.bean.KeyDevice;

import org.simple.eventbus.EventBus;

public class KeyCardDialog extends DialogFragment {
    /**
     * Controls both the AlertDialog's touch-outside cancel and taps on empty_view; nothing here
     * changes it, so both stay enabled.
     */
    boolean canceledOnTouchOutside = true;
    private KeyDevice device;

    /**
     * Keeping the device in arguments rather than a field lets the framework restore it when the
     * fragment is recreated; "keydialog" is the fragment tag.
     */
    public static void show(KeyDevice device, FragmentManager mgr) {
        KeyCardDialog dialog = new KeyCardDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key", device);
        dialog.setArguments(bundle);
        dialog.show(mgr, "keydialog");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
        // shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_key_card, null, false);
        builder.setView(contentView);

        final AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window win = alertDialog.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // Anchors the window to the bottom of the screen instead of the default centered position.
        params.gravity = Gravity.BOTTOM;
        win.setAttributes(params);

        final Bundle arguments = super.getArguments();

        if (arguments != null) {
            device = (KeyDevice) arguments.getSerializable("key");
        }
        SeekBar seekBar = (SeekBar) contentView.findViewById(R.id.seek);
        final TextView tv = (TextView) contentView.findViewById(R.id.tv);
        TextView title = (TextView) contentView.findViewById(R.id.title);
        title.setText(device.getMennane());
        // empty_view acts as an outside area inside the layout; tapping it dismisses only when
        // canceledOnTouchOutside is true.
        contentView.findViewById(R.id.empty_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canceledOnTouchOutside) {
                    alertDialog.dismiss();
                }
            }
        });

        // Sliding the bar all the way to the end requests a remote door opening
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Log.d("KeyCardDialog", "onProgressChanged: " + progress);
                // Example: dragging from 0 to 5 hides the hint and returning to 0 shows it again;
                // the visibility checks avoid redundant calls.
                if (seekBar.getProgress() == 0) {
                    if (tv.getVisibility() == View.GONE) {
                        tv.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (tv.getVisibility() == View.VISIBLE) {
                        tv.setVisibility(View.GONE);
                    }
                }
                // 100 is the default SeekBar maximum; fromUser is not checked, so any change
                // reaching 100 dismisses first and then posts the device.
                if (seekBar.getProgress() == 100) {
                    KeyCardDialog.this.dismiss();
                    EventBus.getDefault().post(device, "tag_remote_open_door");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        return alertDialog;
    }
}
