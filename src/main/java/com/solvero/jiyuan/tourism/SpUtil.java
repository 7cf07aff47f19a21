/*
 * Stores and reads every value as a string in the private "jiyuan" preferences file, converting
 * with String.valueOf.
 */
package com.solvero.jiyuan.tourism;

import android.content.Context;
import android.content.SharedPreferences;

import com.solvero.jiyuan.App;

public class SpUtil {
    private static SharedPreferences preferences() {
        return App.instance.getSharedPreferences("jiyuan", Context.MODE_PRIVATE);
    }

    public static Object getParam(String key, Object defaultObject) {
        // Always returns a String. A default of false comes back as "false", and a null default
        // comes back as "null".
        return preferences().getString(key, String.valueOf(defaultObject));
    }

    public static void setParam(String key, Object object) {
        preferences().edit().putString(key, String.valueOf(object)).apply();
    }
}
