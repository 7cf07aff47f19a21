/*
 * Downloads an image on a new thread and sets it on the ImageView through the main looper. A
 * failed download is only logged.
 */
package com.solvero.jiyuan.local_utils.bzz;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.smarttop.library.utils.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class Utils {
    public static void displayImage(Context context, String url, ImageView imageView) {
        // A null or empty URL returns at once, and the view keeps its current image.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // A new Handler on the main looper is needed because views may only be changed on
                // the main thread.
                new Handler(Looper.getMainLooper()).post(() -> imageView.setImageBitmap(bitmap));
            } catch (IOException e) {
                // Logs the URL with the exception under the tag "Utils"; the view is left
                // unchanged.
                LogUtil.d("Utils", url + ": " + e);
            }
        }).start();
    }
}
