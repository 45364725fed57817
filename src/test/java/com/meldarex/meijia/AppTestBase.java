package com.meldarex.meijia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.TabActivity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.meldarex.meijia.activity.LoginActivity;
import com.meldarex.meijia.activity.MainActivity;
import com.meldarex.meijia.activity.TextEnterActivity;
import com.meldarex.meijia.manager.UserPreferenceManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import meijia.server.Server;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        return followController(from, expected).get();
    }

    /** Waits until {@code from} starts {@code expected}, then opens it. */
    public static <T extends Activity> T awaitStarted(Activity from, Class<T> expected) {
        return awaitStartedController(from, expected).get();
    }

    /** Like awaitStarted, but keeps the controller, to take the screen through its life. */
    protected static <T extends Activity> ActivityController<T> awaitStartedController(Activity from, Class<T> expected) {
        waitUntil("start of " + expected.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return followController(from, expected);
    }

    /** Like follow, but keeps the controller, to take the screen through its life as the system would. */
    protected static <T extends Activity> ActivityController<T> followController(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup();
    }

    /** Takes the intents started so far off the queue (system screens the test played itself). */
    protected static void drainStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
    }

    /** Gives the result a finished child screen set back to the screen that started it. */
    protected static void returnResult(Activity parent, Activity child) {
        assertTrue(child.getClass().getSimpleName() + " finished", child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** The activity a tab hosts, started from the intent the tab holds (Robolectric's TabHost launches none). */
    protected static <T extends Activity> ActivityController<T> tab(TabActivity host, String tag, Class<T> cls) {
        TabHost.TabSpec spec = shadowOf(host.getTabHost()).getSpecByTag(tag);
        assertNotNull("no tab " + tag, spec);
        Intent content = shadowOf(spec).getContentAsIntent();
        assertEquals(cls.getName(), content.getComponent().getClassName());
        return Robolectric.buildActivity(cls, content).setup();
    }

    /** Logs in through the login screen and returns the main screen that it opens. */
    public static MainActivity login(String phone, String password) {
        return loginController(phone, password).get();
    }

    /** Like login, but keeps the main screen's controller, to take it through its life. */
    protected static ActivityController<MainActivity> loginController(String phone, String password) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_username, phone);
        type(login, R.id.et_pwd, password);
        login.findViewById(R.id.btn_login).performClick();
        return awaitStartedController(login, MainActivity.class);
    }

    private static final java.net.ProxySelector NETWORK = java.net.ProxySelector.getDefault();

    @org.junit.After
    public void networkBack() {
        network(true);
    }

    /** Takes the network away (each request fails to connect, through a proxy that is not there) or gives it back. */
    protected static void network(boolean up) {
        java.net.ProxySelector.setDefault(up ? NETWORK : new java.net.ProxySelector() {
            @Override public List<java.net.Proxy> select(java.net.URI uri) {
                return Collections.singletonList(new java.net.Proxy(java.net.Proxy.Type.HTTP, new java.net.InetSocketAddress("127.0.0.1", 1)));
            }
            @Override public void connectFailed(java.net.URI uri, java.net.SocketAddress address, java.io.IOException e) { }
        });
    }

    /** Logs in and opens the user tab ("我的"), waiting until it has fetched the user afresh. */
    protected static MainActivity userTab(String phone, String password) {
        return userTab(login(phone, password));
    }

    /** Opens the user tab ("我的") of the main screen, waiting until it has fetched the user afresh. */
    protected static MainActivity userTab(MainActivity main) {
        UserPreferenceManager users = UserPreferenceManager.getInstance();
        Object saved = users.getLoginUserInfo();
        main.findViewById(R.id.radioButton3).performClick();
        waitUntil("user refreshed", () -> users.getLoginUserInfo() != saved);
        return main;
    }

    /** Taps the user tab's info row and opens the info screen (the company's or the designer's). */
    protected static <T extends Activity> T userInfo(MainActivity main, Class<T> cls) {
        main.findViewById(R.id.view_info).performClick();
        return follow(main, cls);
    }

    /** The page of the guide that leads on (the last one). */
    protected static View clickablePage(ViewPager pager) {
        View current = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) current = pager.getChildAt(i);
        }
        assertNotNull("no page of the guide leads on", current);
        return current;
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

    // ---- screens: typing, tapping, lists ----

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Presses the keyboard's action key: the action that the field offers the keyboard. */
    protected static void imeAction(TextView field) {
        android.view.inputmethod.EditorInfo info = new android.view.inputmethod.EditorInfo();
        field.onCreateInputConnection(info);
        field.onEditorAction(info.imeOptions & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
    }

    /** Presses and releases a hardware Enter key once. */
    protected static void pressEnter(TextView field) {
        field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the first shown view whose text is one of {@code labels}, as a finger would: its nearest clickable view, or its list row. */
    protected static void tap(Activity a, String... labels) {
        View v = find(a.getWindow().getDecorView(), Arrays.asList(labels));
        assertNotNull("no view shows " + Arrays.toString(labels) + " in " + screenText(a), v);
        while (!v.isClickable() && !(v.getParent() instanceof AdapterView) && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        if (!v.isClickable() && v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int pos = list.getPositionForView(v);
            list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
        } else {
            v.performClick();
        }
    }

    private static View find(View v, List<String> labels) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && labels.contains(String.valueOf(((TextView) v).getText()).trim())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), labels);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The texts of every row a list's adapter holds, headers included, on screen or not. */
    protected static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) out.addAll(texts(adapter.getView(i, null, list)));
        return out;
    }

    /** Taps the row of a list that shows {@code text} (as text, or as hint), on screen or not: the row's own click, else the list's item click. */
    protected static void tapRow(ListView list, String text) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            if (!texts(row).contains(text) && !showsHint(row, text)) continue;
            if (row.hasOnClickListeners()) row.performClick();
            else list.performItemClick(row, i, list.getItemIdAtPosition(i));
            return;
        }
        throw new AssertionError("no row shows " + text + " in " + rows(list));
    }

    /** Whether a view tree shows the text as the hint of a field. */
    protected static boolean showsHint(View v, String text) {
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getHint()))) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (showsHint(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** Taps {@code row}, which opens the text entry screen; types {@code text} there, saves, and hands the result back. */
    protected static void enterText(Activity from, int row, String text) {
        enterText(from, row, null, text);
    }

    /** Like enterText, and first checks the entry screen: it shows {@code title}, and save waits for a text. */
    protected static void enterText(Activity from, int row, String title, String text) {
        from.findViewById(row).performClick();
        shadowOf(from).getNextStartedActivityForResult();
        TextEnterActivity enter = follow(from, TextEnterActivity.class);
        if (title != null) {
            assertTrue(screenText(enter), screenText(enter).contains(title));
            assertFalse(enter.findViewById(R.id.btn_save).isEnabled());
        }
        type(enter, R.id.et_value, text);
        enter.findViewById(R.id.btn_save).performClick();
        returnResult(from, enter);
    }

    /** A button of the popup window shown last (the picture source choice). */
    protected static View popupButton(int id) {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    // ---- pictures: the album, the camera, the crop screen ----

    /** A small PNG picture in the app's storage, as the album would leave it. */
    protected static File picture(String name) throws Exception {
        return png(new File(RuntimeEnvironment.getApplication().getCacheDir(), name));
    }

    private static File png(File f) throws Exception {
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF3366CC);
        f.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Plays the system album that {@code a} started: hands back the picked picture. */
    protected static void albumPick(Activity a, Uri picture) {
        Intent album = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(album, Activity.RESULT_OK, new Intent().setData(picture));
    }

    /** Plays the camera that {@code a} started: writes a picture where its intent asks and returns OK without data. */
    protected static void takePhoto(Activity a) throws Exception {
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        png(new File(out.getPath()));
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /** Plays the system crop screen that {@code a} started: returns the cropped bitmap under "data". */
    protected static void cropTo(Activity a) {
        Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
    }

    // ---- the server, as another device would use it ----

    private static final AtomicLong lastPhone = new AtomicLong(13910000000L + System.nanoTime() % 80000000L);

    /** A phone number that no account has yet. */
    protected static String freshPhone() {
        return String.valueOf(lastPhone.incrementAndGet());
    }

    /** Signs up a new account on the server with the SMS code it issues, as the register screen does; returns the phone. */
    protected static String signup(String phone, String password, String role) throws Exception {
        post("/captcha/sms", "mobile=" + phone);
        post("/signup", "mobile=" + phone + "&password=" + password + "&smsvcode=" + server.lastSmsCode(phone) + "&role_type=" + role);
        return phone;
    }

    /** Logs in over HTTP (as another device would) and returns the session cookie. */
    protected static String httpLogin(String phone, String password) throws Exception {
        HttpURLConnection c = request("/login", "mobile=" + phone + "&password=" + password, null);
        String body = read(c);
        assertTrue(body, body.contains("\"status\":200"));
        return c.getHeaderField("Set-Cookie").split(";")[0];
    }

    /** Posts a form to the server and checks that it answers with status 200; returns the answer. */
    protected static String post(String path, String form) throws Exception {
        String body = http(path, form, null);
        assertTrue(body, body.contains("\"status\":200"));
        return body;
    }

    /** Posts a form to the server (with a null form, gets the path), in the session of {@code cookie} if not null; returns the answer. */
    protected static String http(String path, String form, String cookie) throws Exception {
        return read(request(path, form, cookie));
    }

    private static HttpURLConnection request(String path, String form, String cookie) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        if (cookie != null) c.setRequestProperty("Cookie", cookie);
        if (form != null) {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        return c;
    }

    private static String read(HttpURLConnection c) throws Exception {
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
