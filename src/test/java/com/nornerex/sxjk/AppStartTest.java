/*
 * Checks that the package's launch intent targets SplashActivity and that, after three seconds of
 * main-looper time, the splash has started MainActivity. It then builds MainActivity from that
 * intent and checks that its navigation bar shows the three tab labels.
 */
package com.nornerex.sxjk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nornerex.sxjk.activity.MainActivity;
import com.nornerex.sxjk.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** J1: the launcher's splash leads to MainActivity with its three tabs. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashOpensMainWithThreeTabs() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.nornerex.sxjk");
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Advances the paused main looper by three seconds, so work posted with a delay up to that
        // point runs without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        List<String> texts = new ArrayList<>();
        collectTexts(main.findViewById(R.id.navigationBar), texts);
        // containsAll allows other texts in the bar and any order of the three labels.
        assertEquals(true, texts.containsAll(java.util.Arrays.asList("首页", "预约", "我的")));
    }

    /**
     * Recursively appends the text of every TextView under view, parents before children, in child
     * order.
     */
    static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
