package com.cymero.app.utils;

import android.content.Context;

public class DisplayUtil {

    /**
     * px 转 dip
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
