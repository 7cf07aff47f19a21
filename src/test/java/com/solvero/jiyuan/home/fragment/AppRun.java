package com.solvero.jiyuan.home.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.NewsServer;
import com.solvero.jiyuan.App;
import com.solvero.jiyuan.MainActivity;
import com.solvero.jiyuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: runs the backend stand-in and the app, and prints what each row of the page shows. */
@RunWith(RobolectricTestRunner.class)
public class AppRun {
    @Test
    public void run() throws Exception {
        NewsServer.start(App.instance.getString(R.string.base_url));
        ViewGroup rows = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.recyclerView);
        HomePageTest.await(() -> rows.getChildCount() > 0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            System.out.println("row " + i + ":" + shown(rows.getChildAt(i)));
        }
    }

    private static String shown(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
        String shown = TextUtils.isEmpty(text) ? "" : " " + text;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shown += shown(((ViewGroup) view).getChildAt(i));
        }
        return shown;
    }
}
