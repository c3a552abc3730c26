package com.cymero.app.base;

import android.app.Application;
import android.content.Context;

import com.tencent.mmkv.MMKV;

public class BaseApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Held for the whole process; getContext returns null until this line has run.
        context = this;
        // Activities and adapters call MMKV.defaultMMKV() in field initialisers.
        MMKV.initialize(this);
    }

    /**
     * App-wide context (ToastUtils, LiveDataCallAdapter)
     */
    public static Context getContext() {
        return context;
    }
}
