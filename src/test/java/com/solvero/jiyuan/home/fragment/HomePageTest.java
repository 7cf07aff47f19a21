package com.solvero.jiyuan.home.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.NewsServer;
import com.google.gson.Gson;
import com.solvero.jiyuan.App;
import com.solvero.jiyuan.MainActivity;
import com.solvero.jiyuan.R;
import com.solvero.jiyuan.WebViewActivity;
import com.solvero.jiyuan.home.adapter.DoubleListAdapter;
import com.solvero.jiyuan.local_utils.AppUtils;
import com.solvero.jiyuan.login.LoginActivity;
import com.solvero.jiyuan.tourism.SpUtil;
import com.solvero.jiyuan.tourism.bean.IconMainBean;
import com.sun.net.httpserver.HttpServer;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
    private static final String GUIDE = "http://localhost:8086/guide.html";
    private HttpServer server;
    private ActivityController<MainActivity> controller;
    private HomeCardFragment page;

    @Before
    public void startBackend() throws Exception {
        server = NewsServer.start(App.instance.getString(R.string.base_url));
    }

    @After
    public void stopBackend() {
        server.stop(0);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void open(boolean signedIn) throws InterruptedException {
        SpUtil.setParam(AppUtils.IS_LOGIN, signedIn);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        page = (HomeCardFragment) controller.get().getFragmentManager().findFragmentById(android.R.id.content);
        await(() -> page.recyclerView.getChildCount() > 0);
    }

    private void click(int slot) {
        ((ViewGroup) page.recyclerView.getChildAt(0).findViewById(R.id.slots)).getChildAt(slot).performClick();
    }

    private View entry(int index) {
        return ((ViewGroup) page.recyclerView.getChildAt(1).findViewById(R.id.list)).getChildAt(index);
    }

    private static Intent next() {
        return shadowOf(App.instance).getNextStartedActivity();
    }

    private static Activity build(Class<? extends Activity> type) {
        Intent intent = next();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void showsAndCachesTheRowsForTheCityFromSpUtil() throws Exception {
        SpUtil.setParam("picked_city_code", "410100");
        open(true);
        assertEquals(1, page.recyclerView.getChildCount());
        assertTrue(((String) SpUtil.getParam("1info", "")).contains("\"name\":\"Zoo\""));
    }

    @Test
    public void logsTheErrorWithoutBackend() throws Exception {
        server.stop(0);
        open(true);
        assertTrue(ShadowLog.getLogsForTag("HomeCardFragment").get(0).msg.startsWith("errorMsg: "));
        assertEquals(0, page.recyclerView.getChildCount());
    }

    @Test
    public void unbindsTheViewsOnce() throws Exception {
        open(true);
        controller.destroy();
        assertNull(page.recyclerView);
        assertNull(page.SmartRefresh);
        assertThrows(IllegalStateException.class, page::onDestroyView);
    }

    @Test
    public void signedOutClickOpensSignInFirst() throws Exception {
        open(false);
        click(0);
        Activity login = build(LoginActivity.class);
        assertNull(next());
        shadowOf(login).getContentView().performClick();
        assertTrue(login.isFinishing());
        click(0);
        assertEquals(GUIDE, next().getStringExtra("url"));
    }

    @Test
    public void slotClickOpensTheWebPageUnlessTheUrlIsEmpty() throws Exception {
        open(true);
        click(2);
        assertNull(next());
        click(0);
        Activity web = build(WebViewActivity.class);
        assertEquals("City guide", web.getTitle());
        assertEquals(GUIDE, shadowOf((WebView) shadowOf(web).getContentView()).getLastLoadedUrl());
    }

    @Test
    public void typeOneRoutesBySign() throws Exception {
        open(true);
        click(1);
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        entry(1).performClick();
        assertNull(next());
        assertEquals(App.instance.getString(R.string.not_open), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nestedListShowsAndOpensItsEntries() throws Exception {
        open(true);
        ImageView icon = entry(2).findViewById(R.id.home_one_item_iv);
        await(() -> icon.getDrawable() != null);
        assertNotNull(icon.getDrawable());
        assertEquals("Museums", ((TextView) entry(2).findViewById(R.id.home_one_item_tv)).getText().toString());
        entry(2).performClick();
        assertEquals("http://localhost:8086/museums.html", next().getStringExtra("url"));
    }

    @Test
    public void iconListBindsNamesAndLoadsPicturesButNoEmptyUrl() throws Exception {
        RecyclerView list = new RecyclerView(App.instance, null);
        DoubleListAdapter adapter = new DoubleListAdapter(App.instance);
        list.setAdapter(adapter);
        adapter.setNewData(Arrays.asList(new Gson().fromJson(
                "[{iconName:'Parks',icon:'http://localhost:8086/red.png'},{iconName:'Zoo',icon:''}]", IconMainBean.DataBean[].class)));
        ImageView icon = list.getChildAt(0).findViewById(R.id.icon_iv);
        await(() -> icon.getDrawable() != null);
        assertNotNull(icon.getDrawable());
        assertNull(((ImageView) list.getChildAt(1).findViewById(R.id.icon_iv)).getDrawable());
        assertEquals("Zoo", ((TextView) list.getChildAt(1).findViewById(R.id.one_tv)).getText().toString());
    }
}
