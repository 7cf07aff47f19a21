/*
 * Runs a model request on a new background thread and hands the result, or the exception text, to
 * the fragment by posting to the main looper.
 */
package com.solvero.jiyuan.base;

import android.os.Handler;
import android.os.Looper;

public class NetPresenter {
    public interface Model {
        Object getData(int requestCode, Object... params) throws Exception;
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    MVPFragment<?, ?> view;
    Model model;

    public void getData(int requestCode, Object... params) {
        new Thread(() -> {
            try {
                Object result = model.getData(requestCode, params);
                // The result is wrapped in a one-element array, so a null result arrives as {null}
                // rather than as an empty array.
                mainHandler.post(() -> view.onResponse(requestCode, new Object[]{result}));
            } catch (Exception e) {
                mainHandler.post(() -> view.onError(e.toString()));
            }
        }).start();
    }
}
