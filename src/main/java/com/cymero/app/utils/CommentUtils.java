/*
 * Stateless static helpers for text, numbers, time and installed apps, plus a search history
 * stored in MMKV under Constants.spSearch as a JSON array that historyInsert rewrites and
 * historyList reads back.
 */
package com.cymero.app.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.cymero.app.net.Constants;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 通用工具
 */
public class CommentUtils {

    /**
     * 搜索历史最多保存条数
     */
    private static final int HISTORY_MAX = 10;

    /**
     * null and "" are empty; anything else (the text "null", an empty list, false, 0) is not.
     */
    public static boolean isNotEmpty(Object o) {
        if (o == null) {
            return false;
        }
        if (o instanceof CharSequence) {
            return ((CharSequence) o).length() > 0;
        }
        return true;
    }

    /**
     * 乘法，结果保留两位小数（四舍五入）
     */
    public static BigDecimal multiply(BigDecimal a, BigDecimal b) {
        // Example: 1.235 × 1 gives 1.24, since HALF_UP rounds the dropped 5 up.
        return a.multiply(b).setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * 当前时间是否在营业时间内（"HH:mm"），关门时间早于开门时间时视为跨天营业。
     * Throws on text that is not "HH:mm".
     */
    public static boolean inBusiness(String open, String close) {
        int now = minutes(getCurrentTime());
        int start = minutes(open);
        int end = minutes(close);
        // Equal open and close times make this branch always false, so such a shop counts as
        // closed all day.
        if (start <= end) {
            return now >= start && now < end;
        }
        // Overnight hours: open 22:00 and close 02:00 give start 1320 and end 120, so 23:30 (1410)
        // and 01:00 (60) both count as open.
        return now >= start || now < end;
    }

    private static int minutes(String time) {
        String[] hm = time.trim().split(":");
        return Integer.parseInt(hm[0]) * 60 + Integer.parseInt(hm[1]);
    }

    /**
     * 去掉多余的0和小数点："12.0" -> "12"，"2.50" -> "2.5"
     */
    public static String subZeroAndDot(String s) {
        // indexOf > 0 leaves text without a dot untouched, so "100" keeps its zeros; text starting
        // with a dot is also left as is.
        if (s != null && s.indexOf(".") > 0) {
            // Removes every trailing zero, because the lazy quantifier still has to reach the end
            // of the text.
            s = s.replaceAll("0+?$", "");
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }

    /**
     * 是否安装了某个APP
     */
    public static boolean checkApkExist(Context context, String packageName) {
        if (!isNotEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 当前时间 "HH:mm"
     */
    public static String getCurrentTime() {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
    }

    /**
     * 保存搜索记录：最新的在前，不重复
     */
    public static void historyInsert(String keyword) {
        List<String> list = historyList();
        // Removing first moves a repeated keyword to the front instead of listing it twice.
        list.remove(keyword);
        list.add(0, keyword);
        // With 10 entries and a new keyword, 11 remain and the oldest is dropped.
        while (list.size() > HISTORY_MAX) {
            list.remove(list.size() - 1);
        }
        MMKV.defaultMMKV().putString(Constants.spSearch, new Gson().toJson(list));
    }

    /**
     * 搜索记录（可修改的列表）
     */
    public static List<String> historyList() {
        List<String> list = new Gson().fromJson(MMKV.defaultMMKV().getString(Constants.spSearch, ""),
                new TypeToken<ArrayList<String>>() {
                }.getType());
        // Gson gives null for the empty default, so a first run returns a new list.
        return list == null ? new ArrayList<>() : list;
    }
}
