/*
 * Stand-in for uCrop's DensityUtil (com.yalantis.ucrop.util, LuckSiege fork), which no registry
 * serves: converts dp to pixels with the display density.
 */
package com.yalantis.ucrop.util;

import android.content.Context;

public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
