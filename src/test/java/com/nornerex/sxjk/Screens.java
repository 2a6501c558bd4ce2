/*
 * Static helpers that drive activities the way a user would, shared by the tests. start builds an
 * activity, next follows the last intent it started, and click and type act on views. waitFor and
 * idle advance the main looper so posted and background results get delivered. prefs and
 * storeLogin write the same shared-preference file the app reads, which lets a test seed a
 * signed-in user before building a screen.
 */
package com.nornerex.sxjk;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stub.backend.BackendServer;

/** Drives the app's screens in tests as a user would: type, click, wait for the reply. */
final class Screens {

    private Screens() {
    }

    static BackendServer backend() {
        try {
            // The IOException is rethrown unchecked so callers need no throws clause.
            return BackendServer.startForApp();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup drives the activity through creation and resume, so its views exist and its
        // start-up code has run on return.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Starts the activity that the given one started last. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Consumes the started intent and fails on none or a different class; fail throws, so
        // start is never reached with a wrong intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !cls.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + cls.getSimpleName() + " to start, got " + intent);
        }
        return start(cls, intent);
    }

    static void idle() {
        // Runs the tasks that are due on the main looper, delivering what clicks and background
        // threads posted there.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier condition) {
        // Polls every 10 ms for up to 10000 ms, idling each round so results posted from other
        // threads are handled before the next check.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(View view) {
        view.performClick();
        // Idling after the click lets handlers posted by it run before the caller asserts.
        idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Clicks and waits for a new toast, then returns its text. */
    static String clickForToast(Activity activity, int id) {
        // New toasts are detected by identity, so a repeat of the same text still counts; if none
        // appears, waitFor times out.
        android.widget.Toast before = ShadowToast.getLatestToast();
        click(activity, id);
        waitFor(() -> ShadowToast.getLatestToast() != before);
        return ShadowToast.getTextOfLatestToast();
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static SharedPreferences prefs() {
        // The file name must match the one the app reads, or seeded logins would go unseen.
        return RuntimeEnvironment.getApplication().getSharedPreferences("share_data", Context.MODE_PRIVATE);
    }

    static void storeLogin(String phone, String userId, String userName, String carId) {
        // commit writes synchronously, so an activity built right after already reads these
        // values.
        prefs().edit().putString("username", phone).putString("userId", userId)
                .putString("userName", userName).putString("carId", carId).commit();
    }
}
