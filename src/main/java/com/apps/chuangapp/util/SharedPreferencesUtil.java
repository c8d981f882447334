/*
 * Wraps a single private preferences file. saveData picks a typed setter from the class of the
 * value, and getData picks a typed getter from the class of the default, so a key must always be
 * read with a default of the type it was written with. Anything that is not an Integer, Long,
 * Float or Boolean is stored as text.
 */
package com.apps.chuangapp.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings: login state, user, chosen exam.
 */
public class SharedPreferencesUtil {
    private static final String FILE_NAME = "chuangapp";

    /**
     * Every call fetches the file by the same name, and the platform keeps one instance per name
     * within a process.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores a String, Integer, Long, Float or Boolean; anything else as its text.
     */
    public static void saveData(Context context, String key, Object data) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (data instanceof Integer) {
            editor.putInt(key, (Integer) data);
        } else if (data instanceof Long) {
            editor.putLong(key, (Long) data);
        } else if (data instanceof Float) {
            editor.putFloat(key, (Float) data);
        } else if (data instanceof Boolean) {
            editor.putBoolean(key, (Boolean) data);
        } else {
            // A null value is stored as an empty string through Tools.isNull, so reading it back
            // gives "" rather than the default.
            editor.putString(key, Tools.isNull(data));
        }
        // apply writes to disk in the background; reads in the same process already see the new
        // value.
        editor.apply();
    }

    /**
     * Reads a value of the default's type.
     */
    public static Object getData(Context context, String key, Object defValue) {
        SharedPreferences sp = sp(context);
        if (defValue instanceof Integer) {
            // If the key holds another type, SharedPreferences throws ClassCastException: a uid
            // saved as the text "7" and read with default 0 fails here.
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        } else if (defValue instanceof Float) {
            return sp.getFloat(key, (Float) defValue);
        } else if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        }
        // A null default reads back as "" when the key is missing.
        return sp.getString(key, Tools.isNull(defValue));
    }

    /**
     * Same result as saveData with a Boolean, without the type checks.
     */
    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }
}
