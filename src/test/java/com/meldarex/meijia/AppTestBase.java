package com.meldarex.meijia;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldarex.meijia.activity.LoginActivity;
import com.meldarex.meijia.activity.MainActivity;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import meijia.server.Server;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.mjbang.enterprise.R;

/**
 * Runs the app's real screens under Robolectric against the server stand-in, started in-process
 * with the example data; the base-URL setting points the app at it. Every Robolectric test extends it:
 * the app reads its base URL once, when it starts for the first test of the run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public static final String COMPANY_PHONE = "13800000001", COMPANY_PWD = "company123";
    public static final String DESIGNER_PHONE = "13800000002", DESIGNER_PWD = "designer123";
    protected static Server server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = Server.start(0, Paths.get("stubs/server/example-data.json"));
            System.setProperty("meijia.baseUrl", server.baseUrl());
        }
    }

    /** The host's task list: a device lists the app's own task, with the screen on top. */
    @Before
    public void hostTask() {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), "com.meldarex.meijia.activity.MainActivity");
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setTasks(Collections.singletonList(task));
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive from a background thread). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    /** Lets the main looper run delayed tasks for the given time. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Opens the activity that {@code from} started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertTrue("started " + next.getComponent(), next.getComponent().getClassName().equals(expected.getName()));
        return (T) Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Waits until {@code from} starts {@code expected}, then opens it. */
    public static <T extends Activity> T awaitStarted(Activity from, Class<T> expected) {
        final Intent[] seen = new Intent[1];
        waitUntil("start of " + expected.getSimpleName(), () -> (seen[0] = shadowOf(from).peekNextStartedActivity()) != null);
        return follow(from, expected);
    }

    /** Logs in through the login screen and returns the main screen that it opens. */
    public static MainActivity login(String phone, String password) {
        LoginActivity login = start(LoginActivity.class);
        ((TextView) login.findViewById(R.id.et_username)).setText(phone);
        ((TextView) login.findViewById(R.id.et_pwd)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return awaitStarted(login, MainActivity.class);
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every text that a view tree shows, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    public static String screenText(Activity a) {
        return String.join(" | ", texts(a.getWindow().getDecorView()));
    }
}
