/*
 * Stand-in for the jzxiang TimePickerDialog's wheel sets (com.jzxiang.pickerview.data.Type, not
 * served by any registry): which wheels the dialog shows.
 */
package com.jzxiang.pickerview.data;

public enum Type {
    YEAR_MONTH_DAY,
    HOURS_MINS
}
