/*
 * Stand-in for the jzxiang TimePickerDialog's callback (com.jzxiang.pickerview.listener, not
 * served by any registry): receives the chosen time when the sure button is pressed.
 */
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
