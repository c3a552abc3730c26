/*
 * Stand-in for VerificationCodeInputView (com.wynsbin.vciv), which no registry serves: a row of
 * boxes showing the digits typed into the EditText that is its first child (one pixel wide, so
 * only the boxes show). android:maxLength in the layout sets the number of digits (6 if absent)
 * and android:inputType="numberPassword" shows dots instead of digits. OnInputListener.onInput
 * runs on each change before the last digit, onComplete with the code once every box is filled.
 * Focus given to the view goes to the EditText; a tap focuses it and asks for the keyboard.
 */
package com.wynsbin.vciv;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class VerificationCodeInputView extends LinearLayout {

    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    public interface OnInputListener {
        void onComplete(String code);

        void onInput();
    }

    private final EditText editText;
    private final TextView[] boxes;
    private final boolean password;
    private OnInputListener onInputListener;

    public VerificationCodeInputView(Context context) {
        this(context, null);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int number = attrs == null ? 6 : attrs.getAttributeIntValue(ANDROID, "maxLength", 6);
        int inputType = attrs == null ? InputType.TYPE_CLASS_NUMBER
                : attrs.getAttributeIntValue(ANDROID, "inputType", InputType.TYPE_CLASS_NUMBER);
        password = (inputType & InputType.TYPE_MASK_VARIATION) == InputType.TYPE_NUMBER_VARIATION_PASSWORD;

        editText = new EditText(context);
        editText.setInputType(inputType);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(number)});
        editText.setBackground(null);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        addView(editText, new LayoutParams(1, LayoutParams.MATCH_PARENT));

        boxes = new TextView[number];
        int size = Math.round(44 * getResources().getDisplayMetrics().density);
        int margin = Math.round(4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < number; i++) {
            boxes[i] = new TextView(context);
            boxes[i].setGravity(Gravity.CENTER);
            boxes[i].setTextSize(20);
            boxes[i].setTextColor(Color.parseColor("#333333"));
            GradientDrawable frame = new GradientDrawable();
            frame.setCornerRadius(margin);
            boxes[i].setBackground(frame);
            LayoutParams params = new LayoutParams(0, size, 1f);
            params.setMargins(margin, 0, margin, 0);
            addView(boxes[i], params);
        }
        showCode("");

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                showCode(code);
                if (onInputListener == null) {
                    return;
                }
                if (code.length() == boxes.length) {
                    onInputListener.onComplete(code);
                } else {
                    onInputListener.onInput();
                }
            }
        });
        // Being clickable makes this view focusable too; focus still goes to the EditText first.
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        setOnClickListener(v -> {
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        });
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    /** Fills one box per typed character; the filled boxes and the next one get a dark frame. */
    private void showCode(String code) {
        for (int i = 0; i < boxes.length; i++) {
            boxes[i].setText(i < code.length() ? (password ? "●" : String.valueOf(code.charAt(i))) : "");
            ((GradientDrawable) boxes[i].getBackground()).setStroke(2,
                    Color.parseColor(i <= code.length() ? "#333333" : "#CCCCCC"));
        }
    }
}
