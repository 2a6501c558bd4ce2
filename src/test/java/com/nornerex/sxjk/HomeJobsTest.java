/*
 * Exercises MainActivity's home tab through Robolectric and BackendServer: service grids, banner,
 * headline marquee, column pager, column paging, tile routing by login state, and the city picker
 * with its recent cities. setUp builds a visible MainActivity and waits for pager, banner and
 * marquee content. The small accessors look views up again on every call, so they stay valid after
 * recreate. The @After clears the backend's down flag that the paging test sets.
 */
package com.nornerex.sxjk;

import static com.nornerex.sxjk.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.nornerex.sxjk.activity.CitySelectActivity;
import com.nornerex.sxjk.activity.LoginActivity;
import com.nornerex.sxjk.activity.MainActivity;
import com.nornerex.sxjk.activity.PerfectInfoActivity;
import com.nornerex.sxjk.activity.ThirdWebViewActivity;
import com.nornerex.sxjk.activity.WebViewActivity;
import com.nornerex.sxjk.db.DatabaseHelper;
import com.nornerex.sxjk.fragment.HomeFragment;
import com.nornerex.sxjk.mvp.model.InfoModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import stub.backend.BackendServer;

/** J8-J11: the home tab against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private ActivityController<MainActivity> screen;
    private MainActivity main;

    @Before
    public void setUp() {
        screen = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().visible();
        main = screen.get();
        // The pager adapter, banner adapter and marquee lines must all be present before any test
        // touches the screen.
        waitFor(() -> pager().getAdapter() != null && banner().getAdapter() != null && marquee().getChildCount() > 0);
    }

    @After
    public void hostUp() {
        backend().down = false;
    }

    private ViewPager pager() {
        return main.findViewById(R.id.viewpager);
    }

    private ViewPager banner() {
        // The banner's first child is the ViewPager that holds its slides.
        return (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
    }

    private ViewGroup marquee() {
        return main.findViewById(R.id.mv_view);
    }

    private View page(int position) {
        // Returns the view of the fragment the adapter gives for position, which is null until
        // that fragment has a view.
        return ((FragmentPagerAdapter) pager().getAdapter()).getItem(position).getView();
    }

    private RecyclerView list(int position) {
        return page(position).findViewById(R.id.mRecyclerView);
    }

    private TextView footer() {
        // The load-more footer is taken to be the list's last child when that child is a TextView;
        // otherwise null.
        View last = list(0).getChildAt(list(0).getChildCount() - 1);
        return last instanceof TextView ? (TextView) last : null;
    }

    private BaseQuickAdapter articles() {
        return (BaseQuickAdapter) list(0).getAdapter();
    }

    /** Scrolls the first column to its end page by page; a page never repeats a row. */
    private void pageToTheEnd() {
        // Expects 10 rows, then 20, then 23; one more scroll must add nothing, which marks 23 as
        // the column's total.
        waitFor(() -> articles() != null && articles().getData().size() == 10);
        for (int expected : new int[]{20, 23}) {
            list(0).scrollToPosition(articles().getItemCount() - 1);
            waitFor(() -> articles().getData().size() >= expected);
            assertEquals(expected, articles().getData().size());
        }
        list(0).scrollToPosition(articles().getItemCount() - 1);
        idle();
        assertEquals(23, articles().getItemCount());
        assertEquals(23, ((List<?>) articles().getData()).stream().map(row -> ((InfoModel) row).getUrl()).distinct().count());
    }

    private String tile(int position) {
        // Clicks the tile at position and returns the short class name of the started activity, or
        // the latest toast text when nothing was started.
        GridView grid = main.findViewById(R.id.gv_models);
        grid.performItemClick(grid.getChildAt(position), position, position);
        idle();
        Intent started = shadowOf(main).getNextStartedActivity();
        return started == null ? ShadowToast.getTextOfLatestToast() : started.getComponent().getShortClassName();
    }

    /** J8 */
    @Test
    public void homeShowsServicesColumnsBannersAndHeadlinesRefreshKeepsOnePagePerColumnAndPagesComeBackWithTheScreen() {
        // Expected contents: 8 service tiles, 2 nearby organizations, titles on columns 0 and 2, 3
        // banner slides and 4 headlines.
        assertEquals(8, ((GridView) main.findViewById(R.id.gv_models)).getAdapter().getCount());
        assertEquals(2, ((GridView) main.findViewById(R.id.gv_nearby_organization)).getAdapter().getCount());
        SlidingTabLayout tabs = main.findViewById(R.id.tablayout);
        assertEquals("健康资讯", tabs.getTitleView(0).getText().toString());
        assertEquals("健康科普", tabs.getTitleView(2).getText().toString());
        assertEquals(3, banner().getAdapter().getCount());
        assertEquals(4, marquee().getChildCount());

        // A manual refresh must end with the spinner off and still exactly three columns and three
        // tabs, so refreshing does not add columns.
        SwipeRefreshLayout refresh = main.findViewById(R.id.sr_home);
        refresh.setRefreshing(true);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        home.onRefresh();
        waitFor(() -> !refresh.isRefreshing());
        assertEquals(3, pager().getAdapter().getCount());
        assertEquals(3, tabs.getTabCount());

        // After recreation the first column's page must come back with rows in its list.
        screen.recreate();
        main = screen.get();
        waitFor(() -> pager().getAdapter() != null && page(0) != null && list(0).getChildCount() > 0);
    }

    /** J9 */
    @Test
    public void columnPagesTenAtATimeUntilTotalRetriesAFailedPageStartsAgainOnRefreshOrReturnAndOpensArticles() {
        waitFor(() -> articles() != null && articles().getData().size() == 10);
        // With the backend down, scrolling to row 10 makes the second page fail and the footer
        // offers a retry; clicking it after the backend is back loads rows 11 to 20, starting with
        // url /jkzx/11.jhtml.
        backend().down = true;
        list(0).scrollToPosition(10);
        waitFor(() -> footer() != null && "加载失败，点击重试".contentEquals(footer().getText()));
        backend().down = false;
        click(footer());
        waitFor(() -> articles().getData().size() == 20);
        assertEquals("/jkzx/11.jhtml", ((InfoModel) articles().getData().get(10)).getUrl());

        list(0).scrollToPosition(0);
        idle();
        ((HomeFragment) main.getSupportFragmentManager().getFragments().get(0)).onRefresh();
        // Waits for the count to move away from 20, then idles so the refreshed list has settled
        // before asserting the first page of ten.
        waitFor(() -> articles().getData().size() != 20);
        idle();
        assertEquals(10, articles().getData().size());
        assertEquals("/jkzx/1.jhtml", ((InfoModel) articles().getData().get(0)).getUrl());

        pageToTheEnd();
        // The third column shows its empty-data view, and after switching back the first column
        // must page to the same total again.
        pager().setCurrentItem(2);
        waitFor(() -> page(2) != null && page(2).findViewById(R.id.ly_no_data).getVisibility() == View.VISIBLE);
        pager().setCurrentItem(0);
        pageToTheEnd();

        list(0).scrollToPosition(0);
        idle();
        // Clicking the first row's info area opens WebViewActivity with that row's url.
        click(list(0).getChildAt(0).findViewById(R.id.ll_info));
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("/jkzx/1.jhtml", article.getStringExtra("url"));
    }

    /** J10 */
    @Test
    public void tilesBannersAndHeadlinesGoWhereHomeSendsThem() throws Exception {
        // While logged out, tiles 0 and 1 open login and tiles 3 to 7 show a toast; tile 2 is not
        // checked logged out.
        assertEquals(".activity.LoginActivity", tile(0));
        assertEquals(".activity.LoginActivity", tile(1));
        for (int i = 3; i < 8; i++) {
            assertEquals("建设中...", tile(i));
        }
        click(banner().getChildAt(0));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Logged in without name or ID, tile 0 opens the profile screen; with both stored, its url
        // carries a code that BackendServer.decrypt turns into name, ID number and phone joined by
        // vertical bars.
        storeLogin("13800000001", "1001", "", "");
        assertEquals(".activity.PerfectInfoActivity", tile(0));
        storeLogin("13800000001", "1001", "张三", "610102199001011231");
        GridView grid = main.findViewById(R.id.gv_models);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        String url = shadowOf(main).getNextStartedActivity().getStringExtra("url");
        String code = Uri.parse(url).getQueryParameter("code");
        assertTrue(BackendServer.decrypt(code).startsWith("张三|610102199001011231|13800000001|"));
        // Once the profile is complete, tiles 1 and 2 open ThirdWebViewActivity.
        assertEquals(".activity.ThirdWebViewActivity", tile(1));
        assertEquals(".activity.ThirdWebViewActivity", tile(2));

        // The second banner slide and the first headline both open url /jkzx/1.jhtml.
        click(banner().getChildAt(1));
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals("/jkzx/1.jhtml", link.getStringExtra("url"));
        click(marquee().getChildAt(0));
        assertEquals("/jkzx/1.jhtml", shadowOf(main).getNextStartedActivity().getStringExtra("url"));
    }

    /** J11 */
    @Test
    public void pickACityFromTheLetterBarAndRecentCities() {
        // Seeds four recent cities with increasing dates, so the last one inserted is the newest.
        SQLiteDatabase db = new DatabaseHelper(main).getWritableDatabase();
        String[] recent = {"成都", "北京", "上海", "广州"};
        for (int i = 0; i < recent.length; i++) {
            ContentValues row = new ContentValues();
            row.put("name", recent[i]);
            row.put("date", 1000L + i);
            db.insert("recent_city", null, row);
        }
        db.close();
        TextView city = main.findViewById(R.id.tv_toolbar_right);
        assertTrue(city.isShown());
        // The toolbar city starts as 全部 with a drawable on its right side.
        assertEquals("全部", city.getText().toString());
        assertNotNull(city.getCompoundDrawables()[2]);
        click(city);
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        ActivityController<CitySelectActivity> picker = Robolectric.buildActivity(CitySelectActivity.class, request.intent).setup().visible();
        CitySelectActivity cities = picker.get();
        ListView list = cities.findViewById(R.id.select_city_container);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(4 + 13, list.getAdapter().getCount());
        GridView recentGrid = list.getChildAt(1).findViewById(R.id.gv_city_header);
        // Three recent cities show, newest first, so the oldest one seeded is left out.
        assertEquals("广州,上海,北京", join(recentGrid));

        View letters = cities.findViewById(R.id.select_city_letter);
        // Touches the middle of slot 4 + 23 among 30 equal slots down the letter bar; e.g. a 600
        // px bar gives y = 600 * 27.5 / 30 = 550.
        float y = letters.getHeight() * (4 + 23 + 0.5f) / 30;
        long now = SystemClock.uptimeMillis();
        letters.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        letters.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, y, 0));
        idle();
        // That letter is expected to scroll row 4 + 11 into view, and the city name in that row is
        // checked and clicked.
        int x = 4 + 11;
        assertTrue(list.getFirstVisiblePosition() <= x && x <= list.getLastVisiblePosition());
        View xian = list.getChildAt(x - list.getFirstVisiblePosition()).findViewById(R.id.tv_city_name);
        assertEquals("西安", ((TextView) xian).getText().toString());
        click(xian);
        assertTrue(cities.isFinishing());
        Intent picked = shadowOf(cities).getResultIntent();
        assertEquals("西安", picked.getStringExtra("city"));
        // While the picker exists, one window rooted in a bare TextView is present; destroying the
        // picker must remove it.
        assertEquals(1, letterOverlays());
        picker.destroy();
        idle();
        assertEquals(0, letterOverlays());

        // Passing the picker's result back updates the toolbar city, and a new picker then lists
        // the chosen city first among three recent ones.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, picked);
        idle();
        assertEquals("西安", ((TextView) main.findViewById(R.id.tv_toolbar_right)).getText().toString());
        CitySelectActivity again = Robolectric.buildActivity(CitySelectActivity.class, request.intent).setup().visible().get();
        ListView list2 = again.findViewById(R.id.select_city_container);
        waitFor(() -> list2.getAdapter() != null);
        assertEquals("西安,广州,上海", join(list2.getChildAt(1).findViewById(R.id.gv_city_header)));
    }

    /** Windows that hold only the picker's letter overlay. */
    private static long letterOverlays() {
        // Counts the window roots registered in WindowManagerGlobal whose root view is a TextView.
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        return Arrays.stream(windows.getViewRootNames()).filter(name -> windows.getRootView(name) instanceof TextView).count();
    }

    private static String join(GridView grid) {
        // Joins the adapter's items with commas in adapter order, using each item's string form.
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            names.append(i == 0 ? "" : ",").append(grid.getAdapter().getItem(i));
        }
        return names.toString();
    }
}
