// Stand-in for the TimePickerDialog library (com.jzxiang.pickerview), written for this project from its callers.
package com.jzxiang.pickerview.data;

/**
 * Which fields the picker dialog offers.
 */
public enum Type {
    /** Year, month and day. */
    YEAR_MONTH_DAY,
    /** Hour of day and minute. */
    HOURS_MINS
}
