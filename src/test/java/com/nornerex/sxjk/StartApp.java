/*
 * Starts the BackendServer and then starts the app as the launcher would. It prints the splash
 * screen's view tree, advances three seconds so the splash moves on, and prints the tree of the
 * screen that follows. print walks the tree depth first, giving each visible view's class,
 * resource name and text.
 */
package com.nornerex.sxjk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stub.backend.BackendServer;

/**
 * Starts the backend stand-in and points the app at it, then starts the app under Robolectric as
 * the launcher would (README: the start command), lets the splash's 3 s pass and prints the screen
 * then shown. Not a test: surefire's default includes skip
 * it; run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in at " + BackendServer.startForApp().url());
        // The launch intent comes from the manifest's launcher entry, so the same activity as on a
        // device is started.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("== " + launcher.getSimpleName());
        print(splash.getWindow().getDecorView(), "");
        // Advancing the looper clock by three seconds fires the splash's delayed start of the next
        // screen, which is then read from the shadow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Class<? extends Activity> shown = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(shown, next).setup().visible().get();
        // About three seconds of real time in 10 ms steps, idling each time, so background replies
        // can reach the screen before it is printed.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        System.out.println("== " + shown.getSimpleName());
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // Hidden views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        String id = "";
        // The top byte of an id is its package: 0x7f for app resources, 0x01 for the framework. A
        // view without an id (-1) gives 0xff and is not looked up.
        int idPackage = view.getId() >>> 24;
        if (idPackage == 0x7f || idPackage == 0x01) {
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException unnamed) {
                id = "";
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
