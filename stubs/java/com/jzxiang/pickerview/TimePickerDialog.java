/*
 * Stand-in for the jzxiang TimePickerDialog (com.jzxiang.pickerview, not served by any registry):
 * a bottom dialog with a title bar (cancel, title, sure) over NumberPicker wheels, either hour and
 * minute (the time is taken as today's) or year, month and day (midnight of that date). Sure
 * passes the chosen time in milliseconds to the callback and closes the dialog. The cancel, title
 * and sure views carry the framework ids android.R.id.button2, android.R.id.title and
 * android.R.id.button1.
 */
package com.jzxiang.pickerview;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {

    private Builder config;
    private NumberPicker yearPicker, monthPicker, dayPicker, hourPicker, minutePicker;

    public TimePickerDialog() {
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(requireContext());
        bar.setBackgroundColor(config.themeColor);
        TextView cancel = barText(android.R.id.button2, config.cancelString, 0);
        cancel.setOnClickListener(v -> dismiss());
        TextView sure = barText(android.R.id.button1, config.sureString, 0);
        sure.setOnClickListener(v -> {
            if (config.callBack != null) {
                config.callBack.onDateSet(this, chosenMillis());
            }
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(barText(android.R.id.title, config.titleString, 1));
        bar.addView(sure);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(requireContext());
        wheels.setGravity(Gravity.CENTER);
        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(config.currentMillseconds > 0 ? config.currentMillseconds : System.currentTimeMillis());
        if (config.type == Type.YEAR_MONTH_DAY) {
            Calendar min = Calendar.getInstance();
            Calendar max = Calendar.getInstance();
            min.setTimeInMillis(config.minMillseconds);
            max.setTimeInMillis(config.maxMillseconds);
            int minYear = config.minMillseconds > 0 ? min.get(Calendar.YEAR) : current.get(Calendar.YEAR) - 100;
            int maxYear = config.maxMillseconds > 0 ? max.get(Calendar.YEAR) : current.get(Calendar.YEAR) + 100;
            yearPicker = wheel(wheels, minYear, maxYear, current.get(Calendar.YEAR), config.yearText);
            monthPicker = wheel(wheels, 1, 12, current.get(Calendar.MONTH) + 1, config.monthText);
            dayPicker = wheel(wheels, 1, current.getActualMaximum(Calendar.DAY_OF_MONTH),
                    current.get(Calendar.DAY_OF_MONTH), config.dayText);
            NumberPicker.OnValueChangeListener fitDays = (picker, oldVal, newVal) -> {
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
                dayPicker.setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
            };
            yearPicker.setOnValueChangedListener(fitDays);
            monthPicker.setOnValueChangedListener(fitDays);
        } else {
            hourPicker = wheel(wheels, 0, 23, current.get(Calendar.HOUR_OF_DAY), config.hourText);
            minutePicker = wheel(wheels, 0, 59, current.get(Calendar.MINUTE), config.minuteText);
        }
        root.addView(wheels);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = requireDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    private long chosenMillis() {
        Calendar chosen = Calendar.getInstance();
        chosen.set(Calendar.SECOND, 0);
        chosen.set(Calendar.MILLISECOND, 0);
        if (config.type == Type.YEAR_MONTH_DAY) {
            chosen.set(yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue(), 0, 0);
        } else {
            chosen.set(Calendar.HOUR_OF_DAY, hourPicker.getValue());
            chosen.set(Calendar.MINUTE, minutePicker.getValue());
        }
        long millis = chosen.getTimeInMillis();
        if (config.minMillseconds > 0) {
            millis = Math.max(millis, config.minMillseconds);
        }
        if (config.maxMillseconds > 0) {
            millis = Math.min(millis, config.maxMillseconds);
        }
        return millis;
    }

    private TextView barText(int id, String text, float weight) {
        TextView view = new TextView(requireContext());
        view.setId(id);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER);
        int padding = dp(14);
        view.setPadding(padding, padding, padding, padding);
        view.setLayoutParams(new LinearLayout.LayoutParams(weight > 0 ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    /** Adds a wheel (values min..max, showing value) and its unit label to the row. */
    private NumberPicker wheel(LinearLayout row, int min, int max, int value, String unit) {
        NumberPicker picker = new NumberPicker(requireContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setWrapSelectorWheel(config.cyclic);
        picker.setFormatter(i -> String.format("%02d", i));
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The wheel is drawn in the normal colour; the selected value is the picker's EditText.
            picker.setTextColor(config.wheelItemTextNormalColor);
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    config.wheelItemTextSize, getResources().getDisplayMetrics()));
            for (int i = 0; i < picker.getChildCount(); i++) {
                if (picker.getChildAt(i) instanceof EditText) {
                    ((EditText) picker.getChildAt(i)).setTextColor(config.wheelItemTextSelectorColor);
                }
            }
        }
        row.addView(picker);
        TextView label = new TextView(requireContext());
        label.setText(unit);
        label.setTextColor(config.wheelItemTextSelectorColor);
        label.setPadding(dp(4), 0, dp(12), 0);
        row.addView(label);
        return picker;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public static class Builder {
        private OnDateSetListener callBack;
        private String cancelString = "取消";
        private String sureString = "确定";
        private String titleString = "";
        private String yearText = "";
        private String monthText = "";
        private String dayText = "";
        private String hourText = "";
        private String minuteText = "";
        private boolean cyclic = true;
        private int themeColor = Color.DKGRAY;
        private Type type = Type.YEAR_MONTH_DAY;
        private int wheelItemTextNormalColor = Color.GRAY;
        private int wheelItemTextSelectorColor = Color.BLACK;
        private int wheelItemTextSize = 16;
        private long minMillseconds;
        private long maxMillseconds;
        private long currentMillseconds;

        public Builder setCallBack(OnDateSetListener listener) { callBack = listener; return this; }
        public Builder setCancelStringId(String text) { cancelString = text; return this; }
        public Builder setSureStringId(String text) { sureString = text; return this; }
        public Builder setTitleStringId(String text) { titleString = text; return this; }
        public Builder setYearText(String text) { yearText = text; return this; }
        public Builder setMonthText(String text) { monthText = text; return this; }
        public Builder setDayText(String text) { dayText = text; return this; }
        public Builder setHourText(String text) { hourText = text; return this; }
        public Builder setMinuteText(String text) { minuteText = text; return this; }
        public Builder setCyclic(boolean cyclic) { this.cyclic = cyclic; return this; }
        public Builder setThemeColor(int color) { themeColor = color; return this; }
        public Builder setType(Type type) { this.type = type; return this; }
        public Builder setWheelItemTextNormalColor(int color) { wheelItemTextNormalColor = color; return this; }
        public Builder setWheelItemTextSelectorColor(int color) { wheelItemTextSelectorColor = color; return this; }
        public Builder setWheelItemTextSize(int size) { wheelItemTextSize = size; return this; }
        /** Bounds the year wheel and the chosen time. */
        public Builder setMinMillseconds(long millis) { minMillseconds = millis; return this; }
        public Builder setMaxMillseconds(long millis) { maxMillseconds = millis; return this; }
        /** The time the wheels start at (now if unset). */
        public Builder setCurrentMillseconds(long millis) { currentMillseconds = millis; return this; }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.config = this;
            return dialog;
        }
    }
}
