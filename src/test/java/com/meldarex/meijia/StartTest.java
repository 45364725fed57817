package com.meldarex.meijia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.meldarex.meijia.activity.GuideActivity;
import com.meldarex.meijia.activity.LoginActivity;
import com.meldarex.meijia.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.mjbang.enterprise.R;

/**
 * The start, as the host does it: the manifest's launcher intent opens the splash screen, its
 * redirect leads to the guide (first launch) and on to login; the example company logs in and the
 * main screen's four tabs are opened in turn. Each screen reached is printed with the texts it shows.
 */
public class StartTest extends AppTestBase {

    @Test
    public void launcherToMainWithFourTabs() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("the manifest declares no launcher activity", launch);
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        print(splash);

        idleFor(2500); // the splash redirect
        GuideActivity guide = follow(splash, GuideActivity.class);
        print(guide);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.pager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        idleFor(100);
        clickablePage(pager).performClick(); // the last page leads on to login

        LoginActivity login = follow(guide, LoginActivity.class);
        print(login);
        type(login, R.id.et_username, COMPANY_PHONE);
        type(login, R.id.et_pwd, COMPANY_PWD);
        login.findViewById(R.id.btn_login).performClick();

        MainActivity main = awaitStarted(login, MainActivity.class);
        int[] tabs = {R.id.radioButton0, R.id.radioButton1, R.id.radioButton2, R.id.radioButton3};
        String[] names = {"首页", "订单", "消息", "我的"};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            settle();
            print(main, "MainActivity tab " + (i + 1) + " " + texts(main.findViewById(tabs[i])));
            assertEquals(names[i], text(main, tabs[i]));
            assertTrue(((android.widget.RadioButton) main.findViewById(tabs[i])).isChecked());
            assertTrue("tab " + names[i] + " shows nothing",
                    ((ViewGroup) main.findViewById(R.id.framelayout)).getChildCount() > 0);
        }
    }

    /** Lets the screen's requests come back from the server stand-in. */
    private static void settle() {
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            idleFor(50);
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    private static void print(Activity a) {
        print(a, a.getClass().getSimpleName());
    }

    private static void print(Activity a, String name) {
        System.out.println("== " + name);
        for (String t : texts(a.getWindow().getDecorView())) System.out.println("   " + t.replace('\n', ' '));
    }
}
