/*
 * Checks the stored login flag and, when it is not set, opens LoginActivity from the application
 * context.
 */
package com.solvero.jiyuan.local_utils;

import android.content.Intent;

import com.solvero.jiyuan.App;
import com.solvero.jiyuan.login.LoginActivity;
import com.solvero.jiyuan.tourism.SpUtil;

public class AppUtils {
    public static final String IS_LOGIN = "is_login";
    private static final AppUtils INSTANCE = new AppUtils();

    public static AppUtils getInstance() {
        return INSTANCE;
    }

    public boolean checkIsLoginAndJump() {
        // SpUtil keeps text, so the flag reads back as "true" or "false". A missing key yields
        // "false", which counts as signed out.
        if (Boolean.parseBoolean((String) SpUtil.getParam(IS_LOGIN, false))) {
            return true;
        }
        // FLAG_ACTIVITY_NEW_TASK is set because the start comes from the application, not from an
        // activity.
        App.instance.startActivity(new Intent(App.instance, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return false;
    }
}
