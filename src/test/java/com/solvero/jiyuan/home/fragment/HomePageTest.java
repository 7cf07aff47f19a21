/*
 * Robolectric tests of the home page against a local news server started on the host and port of
 * base_url. Each test opens MainActivity with the user signed in and waits for rows. It then
 * clicks slots or nested entries and checks the started intents, toasts, logs and preferences.
 * await keeps running the main looper, because NetPresenter and Utils deliver their results by
 * posting to it from background threads. AppRun prints what each row shows, with no assertions.
 */
package com.solvero.jiyuan.home.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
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
import com.solvero.jiyuan.tourism.bean.NewsSvBean;
import com.sun.net.httpserver.HttpServer;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
    private HttpServer server;
    private HomeCardFragment page;

    @Before
    public void start() throws Exception {
        // The server has to be up before open(), because opening the page sends the news request.
        server = NewsServer.start(App.instance.getString(R.string.base_url));
        // Signed in by default. The test that needs the signed-out path clears the flag after the
        // page is open.
        SpUtil.setParam(AppUtils.IS_LOGIN, true);
        open();
    }

    private void open() throws InterruptedException {
        // setup() drives the activity through its lifecycle, so the fragment transaction has
        // committed before the fragment is looked up.
        page = (HomeCardFragment) Robolectric.buildActivity(MainActivity.class).setup().get().getFragmentManager().findFragmentById(android.R.id.content);
        // Returns once rows appear or after about five seconds. It never fails on a timeout; the
        // later assertions do.
        await(() -> page.recyclerView.getChildCount() > 0);
    }

    @After
    public void stopBackend() {
        server.stop(0);
    }

    /**
     * Up to 100 rounds, each sleeping 50 ms and then idling the paused main looper to run posted
     * work. Example: a result posted after 120 ms is run in the third round and seen at the fourth
     * check.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Expects the first row to be in slot form.
     */
    private void click(int slot) {
        ((ViewGroup) page.recyclerView.getChildAt(0).findViewById(R.id.slots)).getChildAt(slot).performClick();
    }

    /**
     * Returns an entry of the nested list in the second row.
     */
    private View entry(int index) {
        return ((ViewGroup) page.recyclerView.getChildAt(1).findViewById(R.id.list)).getChildAt(index);
    }

    /**
     * Takes the next recorded activity start off the queue, or null when there is none, so each
     * call sees a different start.
     */
    private static Intent next() {
        return shadowOf(App.instance).getNextStartedActivity();
    }

    @Test
    public void showsAndCachesTheRowsForTheCityFromSpUtil() throws Exception {
        // Reopens after storing the city code; this replaces the page that start() opened.
        SpUtil.setParam("picked_city_code", "410100");
        open();
        assertEquals(1, page.recyclerView.getChildCount());
        // A failed response with null data has to leave the earlier rows cached under "1info".
        page.onResponse(46, new Object[]{new Gson().fromJson("{code:500}", NewsSvBean.class)});
        assertTrue(((String) SpUtil.getParam("1info", "")).contains("\"name\":\"Zoo\""));
    }

    @Test
    public void logsTheErrorWithoutBackend() throws Exception {
        // Stopping the server before reopening makes the request fail, so the fragment logs under
        // its own tag and adds no rows.
        server.stop(0);
        open();
        assertTrue(ShadowLog.getLogsForTag("HomeCardFragment").get(0).msg.startsWith("errorMsg: "));
        assertEquals(0, page.recyclerView.getChildCount());
    }

    @Test
    public void unbindsTheViewsOnce() {
        // commitNow destroys the view at once, so the bound fields are already null and a second
        // unbind throws.
        page.getFragmentManager().beginTransaction().remove(page).commitNow();
        assertNull(page.recyclerView);
        assertNull(page.SmartRefresh);
        assertThrows(IllegalStateException.class, page::onDestroyView);
    }

    @Test
    public void signedOutClickOpensSignInFirst() {
        // The flag is read at click time, so clearing it after the page opens is enough.
        SpUtil.setParam(AppUtils.IS_LOGIN, false);
        click(0);
        Intent signIn = next();
        assertEquals(LoginActivity.class.getName(), signIn.getComponent().getClassName());
        Activity login = Robolectric.buildActivity(LoginActivity.class, signIn).setup().get();
        // Only the sign-in screen was started; the tapped page needs a second click.
        assertNull(next());
        // The login screen's content view is its button, and clicking it stores the flag and
        // finishes.
        shadowOf(login).getContentView().performClick();
        assertTrue(login.isFinishing());
        click(0);
        assertEquals(WebViewActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void slotClickOpensTheWebPageUnlessTheUrlIsEmpty() {
        // Slot 2's entry has an empty URL here, so no activity may start.
        click(2);
        assertNull(next());
        click(0);
        // The web activity is built from slot 0's intent, so its title and loaded URL come from
        // that intent's extras.
        Activity web = Robolectric.buildActivity(WebViewActivity.class, next()).setup().get();
        assertEquals("City guide", web.getTitle());
        assertEquals("http://localhost:8086/guide.html", shadowOf((WebView) shadowOf(web).getContentView()).getLastLoadedUrl());
    }

    @Test
    public void typeOneRoutesBySign() {
        // Slot 1 must reach MainActivity. Nested entry 1 starts nothing and shows the not_open
        // toast, the other outcome of IconJumpUtils.
        click(1);
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        entry(1).performClick();
        assertNull(next());
        assertEquals(App.instance.getString(R.string.not_open), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nestedListShowsAndOpensItsEntries() throws Exception {
        ImageView icon = entry(2).findViewById(R.id.home_one_item_iv);
        // The picture loads on a background thread and is set through the main looper, hence the
        // polling.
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
        // setAdapter comes first, because setNewData rebuilds the rows only once the adapter is
        // attached.
        list.setAdapter(adapter);
        adapter.setNewData(Arrays.asList(new Gson().fromJson("[{iconName:'Parks',icon:'http://localhost:8086/red.png'},{icon:''}]", IconMainBean.DataBean[].class)));
        ImageView icon = list.getChildAt(0).findViewById(R.id.icon_iv);
        await(() -> icon.getDrawable() != null);
        assertEquals("Parks", ((TextView) list.getChildAt(0).findViewById(R.id.one_tv)).getText().toString());
        // The second entry has an empty icon URL, so no download starts and its view never gets a
        // drawable.
        assertNull(((ImageView) list.getChildAt(1).findViewById(R.id.icon_iv)).getDrawable());
        assertNotNull(icon.getDrawable());
    }

    /** The start; surefire skips nested classes. */
    @RunWith(RobolectricTestRunner.class)
    public static class AppRun {
        @Test
        public void run() throws Exception {
            // The outer start() does not run for this nested class, so the server is started here
            // and the login flag keeps whatever value is stored.
            HomePageTest app = new HomePageTest();
            app.server = NewsServer.start(App.instance.getString(R.string.base_url));
            app.open();
            for (int i = 0; i < app.page.recyclerView.getChildCount(); i++) {
                System.out.println("row " + i + ":" + shown(app.page.recyclerView.getChildAt(i)));
            }
            app.stopBackend();
        }

        /**
         * Joins the text or content description of a view and of its descendants, each with a
         * leading space. A view that is not VISIBLE adds nothing, and neither do its children.
         * Example: a row whose visible slots describe Zoo and Park gives " Zoo Park".
         */
        private static String shown(View view) {
            CharSequence text = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
            String shown = TextUtils.isEmpty(text) ? "" : " " + text;
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                shown += shown(((ViewGroup) view).getChildAt(i));
            }
            return view.getVisibility() == View.VISIBLE ? shown : "";
        }
    }
}
