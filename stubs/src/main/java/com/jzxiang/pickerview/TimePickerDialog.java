// Stand-in for the TimePickerDialog library (com.jzxiang.pickerview), written for this project from its callers.
package com.jzxiang.pickerview;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

/**
 * A dialog with a bar (cancel, title, confirm) over one number wheel per field of its {@link Type}.
 * It opens on the builder's current time, keeps the choice between the builder's lower and upper
 * bounds, and hands the chosen time in milliseconds to the listener when confirmed. Fields the type
 * does not show (the time of day for a date, the date for a time) keep the current time's values.
 */
public class TimePickerDialog extends DialogFragment {

    private Type type = Type.YEAR_MONTH_DAY;
    private String cancelText;
    private String sureText;
    private String titleText = "";
    private String yearText = "";
    private String monthText = "";
    private String dayText = "";
    private String hourText = "";
    private String minuteText = "";
    private long currentMillis = System.currentTimeMillis();
    private long minMillis = defaultBound(1900, Calendar.JANUARY, 1, 0, 0);
    private long maxMillis = defaultBound(2100, Calendar.DECEMBER, 31, 23, 59);
    private int themeColor = 0xFF3A9EFB;
    private OnDateSetListener callBack;

    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;
    private NumberPicker hourPicker;
    private NumberPicker minutePicker;

    private static long defaultBound(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, hour, minute);
        return calendar.getTimeInMillis();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        android.content.Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(themeColor);
        TextView cancel = barText(context, cancelText != null ? cancelText : context.getString(android.R.string.cancel));
        TextView title = barText(context, titleText);
        TextView sure = barText(context, sureText != null ? sureText : context.getString(android.R.string.ok));
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(sure, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(type == Type.YEAR_MONTH_DAY ? clamp(currentMillis) : currentMillis);
        NumberPicker.OnValueChangeListener reRange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                applyRanges();
            }
        };
        // Type here has only these two values, so the else branch is HOURS_MINS. The library's
        // Type also has combined kinds such as ALL and YEAR_MONTH, which this dialog cannot show.
        if (type == Type.YEAR_MONTH_DAY) {
            yearPicker = wheel(wheels, yearText, start.get(Calendar.YEAR), reRange);
            monthPicker = wheel(wheels, monthText, start.get(Calendar.MONTH) + 1, reRange);
            dayPicker = wheel(wheels, dayText, start.get(Calendar.DAY_OF_MONTH), null);
        } else {
            hourPicker = wheel(wheels, hourText, start.get(Calendar.HOUR_OF_DAY), null);
            hourPicker.setMinValue(0);
            hourPicker.setMaxValue(23);
            hourPicker.setValue(start.get(Calendar.HOUR_OF_DAY));
            minutePicker = wheel(wheels, minuteText, start.get(Calendar.MINUTE), null);
            minutePicker.setMinValue(0);
            minutePicker.setMaxValue(59);
            minutePicker.setValue(start.get(Calendar.MINUTE));
        }
        applyRanges();
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long chosen = chosenMillis();
                dismiss();
                if (callBack != null) {
                    callBack.onDateSet(TimePickerDialog.this, chosen);
                }
            }
        });
        return root;
    }

    private TextView barText(android.content.Context context, String text) {
        TextView view = new TextView(context);
        int pad = dp(context, 12);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setText(text);
        return view;
    }

    private NumberPicker wheel(LinearLayout parent, String unit, int value, NumberPicker.OnValueChangeListener onChange) {
        NumberPicker picker = new NumberPicker(parent.getContext());
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int v) {
                return v < 10 ? "0" + v : String.valueOf(v);
            }
        });
        picker.setMaxValue(Math.max(value, 0));
        picker.setMinValue(Math.max(value, 0));
        picker.setValue(value);
        if (onChange != null) {
            picker.setOnValueChangedListener(onChange);
        }
        parent.addView(picker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView label = new TextView(parent.getContext());
        label.setText(unit);
        label.setTextColor(themeColor);
        label.setPadding(0, 0, dp(parent.getContext(), 8), 0);
        parent.addView(label, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return picker;
    }

    private static int dp(android.content.Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    /** Narrows the month and day wheels so that only days between the bounds can be reached. */
    private void applyRanges() {
        if (yearPicker == null) {
            return;
        }
        Calendar low = Calendar.getInstance();
        low.setTimeInMillis(minMillis);
        Calendar high = Calendar.getInstance();
        high.setTimeInMillis(maxMillis);
        setRange(yearPicker, low.get(Calendar.YEAR), high.get(Calendar.YEAR));
        int year = yearPicker.getValue();
        boolean lowYear = year == low.get(Calendar.YEAR);
        boolean highYear = year == high.get(Calendar.YEAR);
        setRange(monthPicker, lowYear ? low.get(Calendar.MONTH) + 1 : 1, highYear ? high.get(Calendar.MONTH) + 1 : 12);
        int month = monthPicker.getValue();
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int daysInMonth = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        int dayLow = lowYear && month == low.get(Calendar.MONTH) + 1 ? low.get(Calendar.DAY_OF_MONTH) : 1;
        int dayHigh = highYear && month == high.get(Calendar.MONTH) + 1 ? high.get(Calendar.DAY_OF_MONTH) : daysInMonth;
        setRange(dayPicker, dayLow, Math.min(dayHigh, daysInMonth));
    }

    private static void setRange(NumberPicker picker, int low, int high) {
        int value = picker.getValue();
        high = Math.max(low, high);
        picker.setMinValue(Math.min(low, picker.getMaxValue()));
        picker.setMaxValue(high);
        picker.setMinValue(low);
        picker.setValue(Math.max(low, Math.min(high, value)));
    }

    private long clamp(long millis) {
        return Math.max(minMillis, Math.min(maxMillis, millis));
    }

    /** The time the wheels show, kept between the bounds. */
    private long chosenMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentMillis);
        if (yearPicker != null) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.YEAR, yearPicker.getValue());
            calendar.set(Calendar.MONTH, monthPicker.getValue() - 1);
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(dayPicker.getValue(), calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        if (hourPicker != null) {
            calendar.set(Calendar.HOUR_OF_DAY, hourPicker.getValue());
            calendar.set(Calendar.MINUTE, minutePicker.getValue());
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
        }
        return clamp(calendar.getTimeInMillis());
    }

    /**
     * Collects the dialog's settings; {@link #build()} makes the dialog, which the caller shows with
     * {@code show(FragmentManager, tag)}.
     */
    public static class Builder {
        private final TimePickerDialog dialog = new TimePickerDialog();

        public Builder setType(Type type) {
            dialog.type = type;
            return this;
        }

        public Builder setCancelStringId(String text) {
            dialog.cancelText = text;
            return this;
        }

        public Builder setSureStringId(String text) {
            dialog.sureText = text;
            return this;
        }

        public Builder setTitleStringId(String text) {
            dialog.titleText = text;
            return this;
        }

        public Builder setYearText(String text) {
            dialog.yearText = text;
            return this;
        }

        public Builder setMonthText(String text) {
            dialog.monthText = text;
            return this;
        }

        public Builder setDayText(String text) {
            dialog.dayText = text;
            return this;
        }

        public Builder setHourText(String text) {
            dialog.hourText = text;
            return this;
        }

        public Builder setMinuteText(String text) {
            dialog.minuteText = text;
            return this;
        }

        public Builder setCurrentMillseconds(long millis) {
            dialog.currentMillis = millis;
            return this;
        }

        public Builder setMinMillseconds(long millis) {
            dialog.minMillis = millis;
            return this;
        }

        public Builder setMaxMillseconds(long millis) {
            dialog.maxMillis = millis;
            return this;
        }

        public Builder setThemeColor(int color) {
            dialog.themeColor = color;
            return this;
        }

        public Builder setCallBack(OnDateSetListener listener) {
            dialog.callBack = listener;
            return this;
        }

        public TimePickerDialog build() {
            return dialog;
        }
    }
}
