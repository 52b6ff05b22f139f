// Stand-in for the TimePickerDialog library (com.jzxiang.pickerview), written for this project from its callers.
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

/**
 * Told the moment the user confirms a choice in a {@link TimePickerDialog}.
 */
public interface OnDateSetListener {

    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
