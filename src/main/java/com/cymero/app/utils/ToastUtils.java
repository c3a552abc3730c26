package com.cymero.app.utils;

import android.content.Context;
import android.widget.Toast;

import com.cymero.app.base.BaseApplication;

public class ToastUtils {

    public static void showShort(String msg) {
        showShort(BaseApplication.getContext(), msg);
    }

    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
