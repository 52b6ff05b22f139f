/*
 * Shows the crash screen that CustomActivityOnCrash opens, configured by the CaocConfig carried in
 * the launching intent. onCreate reads that config once and uses it to decide three things:
 * whether the single button restarts the app through the configured restart activity or closes it,
 * whether the details button opens a dialog with the full error report or is hidden, and whether a
 * custom image replaces the layout's default. The error report is read from the same launching
 * intent both when the dialog shows it and when copyErrorDetails puts it on the clipboard.
 */
package cn.ralmetia.lizeapp.crash;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.ralmetia.lizeapp.R;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

public final class DefaultErrorActivity extends AppCompatActivity {

    /**
     * Silences lint's private-resource warning for the AppCompat styleable and theme referenced in
     * this method.
     */
    @SuppressLint("PrivateResource")
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fall back to an AppCompat theme when the current theme lacks the checked AppCompat attribute.
        TypedArray typedArray = obtainStyledAttributes(R.styleable.AppCompatTheme);
        boolean hasAppCompat = typedArray.hasValue(R.styleable.AppCompatTheme_windowActionBar);
        // The TypedArray has to be recycled after use, so the result is first kept in a local
        // boolean.
        typedArray.recycle();
        if (!hasAppCompat) {
            // The theme has to be set before setContentView so that the inflated layout uses the
            // AppCompat theme.
            setTheme(R.style.Theme_AppCompat_Light_DarkActionBar);
        }

        setContentView(R.layout.customactivityoncrash_default_error_activity);

        Button restartButton = (Button) findViewById(R.id.customactivityoncrash_error_activity_restart_button);

        // Every choice below about buttons, the details dialog and the image depends on this
        // config.
        final CaocConfig config = CustomActivityOnCrash.getConfigFromIntent(getIntent());

        // The button restarts the app only when both conditions hold, so showing the restart
        // button with no restart activity class still falls through to the close behaviour.
        if (config.isShowRestartButton() && config.getRestartActivityClass() != null) {
            restartButton.setText(R.string.customactivityoncrash_error_activity_restart_app);
            restartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomActivityOnCrash.restartApplication(DefaultErrorActivity.this, config);
                }
            });
        } else {
            // With restart disabled or no restart target, the same button closes the app instead
            // and keeps the label it has in the layout.
            restartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomActivityOnCrash.closeApplication(DefaultErrorActivity.this, config);
                }
            });
        }

        Button moreInfoButton = (Button) findViewById(R.id.customactivityoncrash_error_activity_more_info_button);

        if (config.isShowErrorDetails()) {
            moreInfoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The message TextView exists only once the dialog is shown, so it is looked
                    // up on the result of show() and then resized.
                    TextView textView = (TextView) new AlertDialog.Builder(DefaultErrorActivity.this)
                            .setTitle(R.string.customactivityoncrash_error_activity_error_details_title)
                            .setMessage(CustomActivityOnCrash.getAllErrorDetailsFromIntent(DefaultErrorActivity.this, getIntent()))
                            .setPositiveButton(R.string.customactivityoncrash_error_activity_error_details_close, null)
                            .setNeutralButton(R.string.customactivityoncrash_error_activity_error_details_copy,
                                    new DialogInterface.OnClickListener() {
                                        @Override public void onClick(DialogInterface dialog, int which) {
                                            // The copy button copies the same report that the
                                            // dialog shows, then confirms it with a short toast.
                                            copyErrorDetails();
                                            Toast.makeText(DefaultErrorActivity.this,
                                                    R.string.customactivityoncrash_error_activity_error_details_copied, Toast.LENGTH_SHORT).show();
                                        }
                                    })
                            .show()
                            .findViewById(android.R.id.message);
                    // getDimension already returns pixels, so the size is applied with
                    // COMPLEX_UNIT_PX to avoid scaling it a second time.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimension(R.dimen.customactivityoncrash_error_activity_error_details_text_size));
                }
            });
        } else {
            // GONE, rather than INVISIBLE, leaves no empty space where the button was.
            moreInfoButton.setVisibility(View.GONE);
        }

        Integer backgroundId = config.getErrorDrawable();
        ImageView errorImageView = (ImageView) findViewById(R.id.customactivityoncrash_error_activity_image);
        // A null error drawable leaves the image that the layout defines.
        if (backgroundId != null) {
            errorImageView.setImageDrawable(ResourcesCompat.getDrawable(getResources(), backgroundId, getTheme()));
        }
    }

    /**
     * Reads the error details from the intent again and puts them on the clipboard as a plain-text
     * clip, labelled with a string resource.
     */
    private void copyErrorDetails() {
        String fullStackTrace = CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, getIntent());
        ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText(getString(R.string.customactivityoncrash_error_activity_error_details_clipboard_label),
                fullStackTrace));
    }
}
