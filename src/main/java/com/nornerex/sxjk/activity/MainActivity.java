/*
 * Hosts three bottom tabs (home, appointment, mine) in a navigation bar and requires stored login
 * and profile values before the appointment tab can be used. initView builds the three fragments
 * and passes them to the bar with titles and icons. The bar's click listener reads username,
 * userName and carId, and opens LoginActivity (request 10001) or PerfectInfoActivity (request
 * 10003) when one is missing. onActivityResult repeats those checks when those screens return,
 * reselects the remembered tab once they pass, and sends image-pick results to the mine fragment.
 * The back key must be pressed twice within TIME_INTERVAL to close.
 */
package com.nornerex.sxjk.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.next.easynavigation.view.EasyNavigationBar;
import com.nornerex.sxjk.R;
import com.nornerex.sxjk.base.BaseActivity;
import com.nornerex.sxjk.fragment.AppointFragment;
import com.nornerex.sxjk.fragment.HomeFragment;
import com.nornerex.sxjk.fragment.MineFragment;
import com.nornerex.sxjk.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * 确认退出的时间间隔
     */
    private static final long TIME_INTERVAL = 2000;
    @BindView(R.id.navigationBar)
    EasyNavigationBar navigationBar;
    /**
     * Time of the last back press that showed the toast. Starting at 0 makes the first press
     * always show the toast, because the current clock reading is far larger than TIME_INTERVAL.
     */
    private long lastBackTime = 0;
    private HomeFragment homeFragment;
    private AppointFragment appointFragment;
    /**
     * Kept as a field because onActivityResult passes image-pick results to it directly.
     */
    private MineFragment mineFragment;
    /**
     * Tab titles. Their order must match normalIcon, selectIcon and fragments, and index 1 is the
     * tab the click listener guards.
     */
    private String[] tabText = {"首页", "预约", "我的"};
    /**
     * Set on every tab click before the checks run, so a redirected click is remembered and
     * reselected once onActivityResult finds the checks passing.
     */
    private int currentTabIndex = 0;
    //未选中icon
    private int[] normalIcon = {R.drawable.icon_m_home, R.drawable.icon_m_yy, R.drawable.icon_m_my};
    //选中时icon
    private int[] selectIcon = {R.drawable.icon_m_home_hover, R.drawable.icon_m_yy_hover, R.drawable.icon_m_my_hover};
    /**
     * Filled in initView in the same order as tabText: home at 0, appointment at 1, mine at 2.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        homeFragment = HomeFragment.newInstance(getString(R.string.app_home));
        appointFragment = AppointFragment.newInstance(getString(R.string.title_appoint));
        mineFragment = MineFragment.newInstance(getString(R.string.title_mine));
        fragments.add(homeFragment);
        fragments.add(appointFragment);
        fragments.add(mineFragment);

        // Tabs, icons and fragments are passed as parallel arrays and must have the same length
        // (three here). build() at the end applies every setting.
        navigationBar.titleItems(tabText).normalIconItems(normalIcon).selectIconItems(selectIcon).fragmentList(fragments)
                .fragmentManager(getSupportFragmentManager()).iconSize(24)
                .tabTextSize(14).tabTextTop(3).normalTextColor(Color.parseColor("#595959"))
                .selectTextColor(Color.parseColor("#1590E3")).scaleType(ImageView.ScaleType.CENTER_INSIDE)
                .onTabClickListener(new EasyNavigationBar.OnTabClickListener() {
                    @Override
                    public boolean onTabClickEvent(View view, int position) {
                        // username and userName are separate keys. An empty username sends the
                        // user to LoginActivity, while an empty userName or carId sends them to
                        // PerfectInfoActivity; all three default to the empty string.
                        String username = (String) SPUtils.get(MainActivity.this, "username", "");
                        String userName = (String) SPUtils.get(MainActivity.this, "userName", "");
                        String carId = (String) SPUtils.get(MainActivity.this, "carId", "");
                        currentTabIndex = position;

                        // Only the appointment tab is guarded; clicks on tabs 0 and 2 go straight
                        // to return false. Example: a user with a username but no carId who taps
                        // tab 1 gets PerfectInfoActivity with request 10003, and the method
                        // returns true.
                        if (position == 1) {
                            if (TextUtils.isEmpty(username)) {
                                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                                startActivityForResult(intent, 10001);
                                return true;
                            } else {
                                if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(carId)) {
                                    Intent intent = new Intent(MainActivity.this, PerfectInfoActivity.class);
                                    startActivityForResult(intent, 10003);
                                    return true;
                                }
                            }
                        }
                        // Reached for every click that did not open another screen.
                        return false;
                    }
                }).build();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Worked example: a press at 10000 ms shows the toast and stores 10000. A press at 11500
        // comes 1500 ms later, within 2000, so the activity finishes. A press at 12500 would come
        // 2500 ms later, so it would show the toast again and restart the window.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - lastBackTime) > TIME_INTERVAL) {
                Toast.makeText(this, R.string.press_back_twice, Toast.LENGTH_SHORT).show();
                lastBackTime = currentTime;
            } else {
                finish();
            }
            // Back is always consumed here, so super never receives it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The branch is chosen by result code, not request code, so any returning screen that
        // reports 10002 or 10004 triggers the same checks as a tab click.
        if (resultCode == 10002 ||
                resultCode == 10004) {
            String username = (String) SPUtils.get(this, "username", "");
            String userName = (String) SPUtils.get(this, "userName", "");
            String carId = (String) SPUtils.get(this, "carId", "");

            // Each failing check opens the next screen and returns, so this method runs again when
            // that screen reports back with one of these codes.
            if (TextUtils.isEmpty(username)) {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivityForResult(intent, 10001);
                return;
            } else {
                if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(carId)) {
                    Intent intent = new Intent(this, PerfectInfoActivity.class);
                    startActivityForResult(intent, 10003);
                    return;
                }
            }

            // Only reached when all three values are present; it reselects the tab that was
            // clicked before the redirect.
            navigationBar.selectTab(currentTabIndex);

        } else if (requestCode == MineFragment.REQUEST_PICK_IMAGE) {
            // Switches to the mine tab first, then passes the result to mineFragment, which
            // handles that request code.
            navigationBar.selectTab(2);
            mineFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
