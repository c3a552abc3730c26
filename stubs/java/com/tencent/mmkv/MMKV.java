/*
 * Stand-in for the MMKV library (com.tencent:mmkv), whose native code can't load on the JVM:
 * a key-value store kept in one SharedPreferences file ("mmkv"). Writes are committed at once.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.Map;
import java.util.Set;

public class MMKV implements SharedPreferences, SharedPreferences.Editor {

    private static MMKV defaultInstance;

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Opens the store for this app; returns the root directory, as the real library does. */
    public static String initialize(Context context) {
        Context app = context.getApplicationContext();
        defaultInstance = new MMKV(app.getSharedPreferences("mmkv", Context.MODE_PRIVATE));
        return new File(app.getFilesDir(), "mmkv").getAbsolutePath();
    }

    public static MMKV defaultMMKV() {
        if (defaultInstance == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return defaultInstance;
    }

    public String decodeString(String key) {
        return prefs.getString(key, null);
    }

    public void clearAll() {
        prefs.edit().clear().commit();
    }

    private MMKV save(SharedPreferences.Editor editor) {
        editor.commit();
        return this;
    }

    // SharedPreferences

    @Override public Map<String, ?> getAll() { return prefs.getAll(); }
    @Override public String getString(String key, String defValue) { return prefs.getString(key, defValue); }
    @Override public Set<String> getStringSet(String key, Set<String> defValues) { return prefs.getStringSet(key, defValues); }
    @Override public int getInt(String key, int defValue) { return prefs.getInt(key, defValue); }
    @Override public long getLong(String key, long defValue) { return prefs.getLong(key, defValue); }
    @Override public float getFloat(String key, float defValue) { return prefs.getFloat(key, defValue); }
    @Override public boolean getBoolean(String key, boolean defValue) { return prefs.getBoolean(key, defValue); }
    @Override public boolean contains(String key) { return prefs.contains(key); }
    @Override public Editor edit() { return this; }
    /**
     * Here change listeners are passed through to the SharedPreferences file. MMKV itself throws
     * UnsupportedOperationException for register and unregister, and for getAll.
     */
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { prefs.registerOnSharedPreferenceChangeListener(l); }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { prefs.unregisterOnSharedPreferenceChangeListener(l); }

    // SharedPreferences.Editor: every put/remove is written at once

    @Override public Editor putString(String key, String value) { return save(prefs.edit().putString(key, value)); }
    @Override public Editor putStringSet(String key, Set<String> values) { return save(prefs.edit().putStringSet(key, values)); }
    @Override public Editor putInt(String key, int value) { return save(prefs.edit().putInt(key, value)); }
    @Override public Editor putLong(String key, long value) { return save(prefs.edit().putLong(key, value)); }
    @Override public Editor putFloat(String key, float value) { return save(prefs.edit().putFloat(key, value)); }
    @Override public Editor putBoolean(String key, boolean value) { return save(prefs.edit().putBoolean(key, value)); }
    @Override public Editor remove(String key) { return save(prefs.edit().remove(key)); }
    @Override public Editor clear() { clearAll(); return this; }
    @Override public boolean commit() { return true; }
    @Override public void apply() { }
}
