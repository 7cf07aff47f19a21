/*
 * Routes an icon's code: 1 opens MainActivity, and any other code shows the not_open toast. There
 * is one shared instance.
 */
package com.solvero.jiyuan.tourism.util;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.solvero.jiyuan.MainActivity;
import com.solvero.jiyuan.R;

public class IconJumpUtils {
    private static final IconJumpUtils INSTANCE = new IconJumpUtils();

    public static IconJumpUtils getInstace() {
        return INSTANCE;
    }

    public void iconJump(Context context, int code) {
        if (code == 1) { // the home page
            context.startActivity(new Intent(context, MainActivity.class));
        } else {
            Toast.makeText(context, R.string.not_open, Toast.LENGTH_SHORT).show();
        }
    }
}
