/*
 * Shows the splash screen: two images slide vertically into place over one second. After three
 * seconds a delayed task opens MainActivity and finishes this activity. The pending task is posted
 * on the handler field, and onDestroy clears that handler, so the two must stay paired.
 */
package com.nornerex.sxjk.activity;

import android.content.Intent;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import butterknife.BindView;

import com.nornerex.sxjk.R;
import com.nornerex.sxjk.base.BaseActivity;

/**
 * 功能：app启动页
 */
public class SplashActivity extends BaseActivity {
    @BindView(R.id.splash_top)
    ImageView splash_top;
    @BindView(R.id.splash_bottom)
    ImageView splash_bottom;   //启动页上下顶点
    /**
     * Created together with the activity on the main thread, so the delayed task runs there and
     * can start activities directly.
     */
    private Handler handler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
//      启动页动画
        DisplayMetrics dm = new DisplayMetrics();
        int height = dm.heightPixels;
        // Y offsets are pixels relative to each view's laid-out position: the top image starts 300
        // px above its place and ends at 0.
        TranslateAnimation topAnim = new TranslateAnimation(0, 0, -300, 0);
        TranslateAnimation bottomAnim = new TranslateAnimation(0, 0, height + 300, height);
        topAnim.setDuration(1000);
        bottomAnim.setDuration(1000);
        splash_top.startAnimation(topAnim);
        splash_bottom.startAnimation(bottomAnim);
        // Three seconds lets both one-second animations finish before the screen switches.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.setClass(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                // Finishing removes the splash from the back stack, so Back from the main screen
                // does not come back here.
                finish();
            }
        }, 3000);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onDestroy() {
        //离开启动页后不再打开首页
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
