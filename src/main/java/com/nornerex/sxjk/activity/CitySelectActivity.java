/*
 * Lets the user pick a city from a sectioned list with a side letter bar and a floating letter
 * overlay. initData seeds four header rows, a fixed hot-city list and the three most recent picks
 * from the recent_city table, then asks the presenter for the city list. onCityListSuccess appends
 * those cities after the headers, attaches the scroll and letter listeners and creates the
 * adapter. Scrolling and letter touches both update the same overlay window, which one shared
 * HideOverlayTask hides after a one-second delay, and onDestroy removes that window.
 */
package com.nornerex.sxjk.activity;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornerex.sxjk.R;
import com.nornerex.sxjk.adapter.cityselector.CityListAdapter;
import com.nornerex.sxjk.base.BaseMvpActivity;
import com.nornerex.sxjk.db.DatabaseHelper;
import com.nornerex.sxjk.mvp.model.CityModel;
import com.nornerex.sxjk.mvp.persenter.CitySelectPresenter;
import com.nornerex.sxjk.mvp.view.CitySelectView;
import com.nornerex.sxjk.utils.DensityUtil;
import com.nornerex.sxjk.widget.LetterListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public class CitySelectActivity extends BaseMvpActivity<CitySelectPresenter> implements CitySelectView, LetterListView.OnTouchingLetterChangedListener, AbsListView.OnScrollListener {

    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.iv_toolbar_left)
    ImageView iv_toolbar_left;

    /**
     * Positions 0 to 3 hold the four header rows from initCity, and real cities follow from index
     * 4; onScroll relies on this split.
     */
    private List<CityModel> allCities = new ArrayList<>();
    private List<CityModel> hotCities = new ArrayList<>();
    /**
     * Names only, newest first, at most three entries.
     */
    private List<String> historyCities = new ArrayList<>();
    /**
     * Passed empty to CityListAdapter; onTouchingLetterChanged jumps only for letters that have an
     * entry here by then.
     */
    private Map<String, Integer> letterIndex = new HashMap<>();
    private CityListAdapter cityListAdapter;
    private DatabaseHelper databaseHelper;

    private Handler handler;
    private HideOverlayTask hideOverlayTask;
    LetterListView select_city_letter; // 字母表
    @BindView(R.id.select_city_container)
    ListView select_city_container;
    private TextView letterOverlay; // 对话框首字母textview
    /**
     * True after a user drag or fling. Letter-bar touches clear it, so the list movement caused by
     * setSelection does not overwrite the overlay text.
     */
    private boolean isScroll;
    /**
     * Set in initOverlay; onScroll leaves the overlay alone until then.
     */
    private boolean isOverlayReady;

    @Override
    protected CitySelectPresenter createPresenter() {
        return new CitySelectPresenter(this);
    }

    @Override
    protected void initListener() {
    }


    @Override
    protected void initView() {
        tv_toolbar_title.setText(R.string.app_select_city_title);
        iv_toolbar_left.setVisibility(View.VISIBLE);
        select_city_letter = findViewById(R.id.select_city_letter);
    }

    @Override
    protected void initData() {
        databaseHelper = new DatabaseHelper(this);
        handler = new Handler();
        // The header rows must be in allCities before onCityListSuccess appends the real cities
        // behind them.
        initCity();
        initHotCity();
        initHistoryCity();
        presenter.getCityList();
        initOverlay();
    }

    private void initCity() {
        // Every field except the name is an empty string, so these rows have no letter, and
        // onScroll shows their name instead.
        CityModel city = new CityModel("", "定位", "", "");
        allCities.add(city);
        city = new CityModel("", "最近", "", "");
        allCities.add(city);
        city = new CityModel("", "热门", "", "");
        allCities.add(city);
        city = new CityModel("", "全部", "", "");
        allCities.add(city);
    }

    public void initHotCity() {
        CityModel city = new CityModel("", "北京", "", "");
        hotCities.add(city);

        city = new CityModel("", "上海", "", "");
        hotCities.add(city);

        city = new CityModel("", "广州", "", "");
        hotCities.add(city);

        city = new CityModel("", "深圳", "", "");
        hotCities.add(city);

        city = new CityModel("", "武汉", "", "");
        hotCities.add(city);

        city = new CityModel("", "天津", "", "");
        hotCities.add(city);

        city = new CityModel("", "西安", "", "");
        hotCities.add(city);

        city = new CityModel("", "南京", "", "");
        hotCities.add(city);

        city = new CityModel("", "杭州", "", "");
        hotCities.add(city);

        city = new CityModel("", "成都", "", "");
        hotCities.add(city);

        city = new CityModel("", "重庆", "", "");
        hotCities.add(city);
    }

    private void initHistoryCity() {
        // Reads at most three rows, newest date first; column 1 of each row is taken as the city
        // name.
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from recent_city order by date desc limit 0, 3", null);
        while (cursor.moveToNext()) {
            historyCities.add(cursor.getString(1));
        }
        cursor.close();
        db.close();
    }

    /**
     * Keeps one row per name. An existing row is deleted and a new one is inserted with the
     * current time in milliseconds, so picking a city again moves it to the top of the recent
     * list.
     */
    public void addHistoryCity(String name) {
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from recent_city where name = ?", new String[]{name});
        if (cursor.getCount() > 0) {
            db.delete("recent_city", "name = ?", new String[]{name});
        }
        cursor.close();
        db.execSQL("insert into recent_city(name, date) values(?, ?)", new Object[]{name, System.currentTimeMillis()});
        db.close();
    }

    /**
     * A separate 65 dp square window, about 130 px at density 2.0. It is not focusable or
     * touchable, so touches still reach the list underneath. onDestroy removes it.
     */
    private void initOverlay() {
        hideOverlayTask = new HideOverlayTask();
        isOverlayReady = true;
        LayoutInflater inflater = LayoutInflater.from(this);
        letterOverlay = (TextView) inflater.inflate(R.layout.v_letter_overlay, null);
        letterOverlay.setVisibility(View.INVISIBLE);
        int width = DensityUtil.dip2px(this, 65.0f);
        int height = width;
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                width, height, WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(letterOverlay, lp);
    }

    @OnClick({R.id.iv_toolbar_left})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left://左侧返回图标
                finish();
                break;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Idle leaves the flag unchanged.
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL || scrollState == SCROLL_STATE_FLING) {
            isScroll = true;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!isScroll) {
            return;
        }
        if (isOverlayReady) {
            // Worked case: with firstVisibleItem 2 the overlay shows 热门 at size 20. From index 4
            // on, the row's letter is uppercased, so a key a shows A at size 40.
            String text = allCities.get(firstVisibleItem).getName();
            if (firstVisibleItem >= 4) {
                text = allCities.get(firstVisibleItem).getLetter().toUpperCase();
            }
            // Only text made entirely of ASCII letters gets the large size; anything else,
            // including header names, gets 20.
            if (Pattern.compile("^[A-Za-z]+$").matcher(text).matches()) {
                letterOverlay.setTextSize(40.0f);
            } else {
                letterOverlay.setTextSize(20.0f);
            }
            letterOverlay.setText(text);
            letterOverlay.setVisibility(View.VISIBLE);
            // Cancelling the pending hide before posting a new one restarts the one-second timer,
            // so the overlay stays up while updates keep coming.
            handler.removeCallbacks(hideOverlayTask);
            handler.postDelayed(hideOverlayTask, 1000);
        }
    }

    @Override
    public void onTouchingLetterChanged(final String s) {
        isScroll = false;
        // A letter with no index entry leaves the list and the overlay unchanged.
        if (letterIndex.get(s) != null) {
            int position = letterIndex.get(s);
            select_city_container.setSelection(position);
            if (Pattern.compile("^[A-Za-z]+$").matcher(s).matches()) {
                letterOverlay.setTextSize(40.0f);
            } else {
                letterOverlay.setTextSize(20.0f);
            }
            letterOverlay.setText(s);
            letterOverlay.setVisibility(View.VISIBLE);
            handler.removeCallbacks(hideOverlayTask);
            //延迟一秒后执行，让overlay为不可见
            handler.postDelayed(hideOverlayTask, 1000);
        }
    }

    @Override
    public void onCityListSuccess(Object data) {
        // The presenter's result is treated as a map from letter to cities. Each city gets its key
        // as letter and is appended in the map's key iteration order; null or empty lists are
        // skipped.
        Map<String, List<CityModel>> map = (Map<String, List<CityModel>>) data;
        Set<String> set = map.keySet();
        for (String key : set) {
            if (map.get(key) != null && map.get(key).size() > 0) {
                for (CityModel cityModel : map.get(key)) {
                    cityModel.setLetter(key);
                    allCities.add(cityModel);
                }
            }
        }
        // The listeners are attached only here, so scrolling and the letter bar do nothing until
        // the list has loaded.
        select_city_container.setOnScrollListener(this);
        select_city_letter.setOnTouchingLetterChangedListener(this);
        cityListAdapter = new CityListAdapter(this, allCities, hotCities, historyCities, letterIndex);
        select_city_container.setAdapter(cityListAdapter);
    }

    /**
     * Posted on the UI handler; hides the letter overlay one second after its last update.
     */
    private class HideOverlayTask implements Runnable {

        @Override
        public void run() {
            letterOverlay.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_selector;
    }

    /**
     * The overlay was added straight to the WindowManager, so it is removed here before the
     * activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        //移除首字母浮层窗口
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).removeView(letterOverlay);
        super.onDestroy();
    }
}
