package com.smarttop.library.utils;

import android.util.Log;

/** Stand-in for the smarttop library's LogUtil: writes to android.util.Log. */
public class LogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
