package com.meldarex.meijia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.meldarex.meijia.AppTestBase;
import com.meldarex.meijia.activity.user.CompanyInfoActivity;
import com.meldarex.meijia.activity.user.MyProductUploadActivity;
import com.meldarex.meijia.activity.user.SettingsActivity;
import com.meldarex.meijia.api.MerchantApi;
import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.manager.UserPreferenceManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.mjbang.enterprise.R;

public class AccountTest extends AppTestBase {

    /** First launch: splash -> guide -> (last page) login -> main; the next launch, logged in, goes straight to main. */
    @Test
    public void splashRedirectsByFirstLaunchAndSavedLogin() {
        Activity splash = launch();
        idleFor(2500);
        ActivityController<GuideActivity> guide = followController(splash, GuideActivity.class);
        ViewPager pager = (ViewPager) guide.get().findViewById(R.id.pager);
        pager.setCurrentItem(3, false);
        idleFor(100);
        clickablePage(pager).performClick();
        assertTrue(guide.get().isFinishing());
        LoginActivity login = follow(guide.get(), LoginActivity.class);
        guide.pause().stop().destroy();

        type(login, R.id.et_username, COMPANY_PHONE);
        type(login, R.id.et_pwd, COMPANY_PWD);
        login.findViewById(R.id.btn_login).performClick();
        MainActivity main = awaitStarted(login, MainActivity.class);
        assertTrue(screenText(main).contains("首页"));

        Activity again = launch();
        idleFor(2500);
        follow(again, MainActivity.class);

        // back during the splash leaves the app: no screen opens after it
        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class, again.getIntent()).setup();
        left.get().onBackPressed();
        left.pause().stop().destroy();
        idleFor(2500);
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    /** A short password keeps the login button disabled; a wrong one is refused by the server. */
    @Test
    public void loginMistakes() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_username, COMPANY_PHONE);
        type(login, R.id.et_pwd, "12345");
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());

        type(login, R.id.et_pwd, "wrong-password");
        login.findViewById(R.id.btn_login).performClick();
        waitUntil("login refused", () -> "手机号或密码错误".equals(lastToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** Signup as a company with the SMS code, then the profile after signup: name and address through text entry. */
    @Test
    public void registerCompanyWithSmsCodeThenFillProfile() {
        String phone = freshPhone();
        RegisterActivity register = signupScreen(R.id.view_company, "装修公司入驻", phone);
        RegisterEditCompanyActivity edit = awaitStarted(register, RegisterEditCompanyActivity.class);
        // the keyboard's Done on a blank text saves nothing, as the disabled save button does
        edit.findViewById(R.id.nameLayout).performClick();
        shadowOf(edit).getNextStartedActivityForResult();
        TextEnterActivity blank = follow(edit, TextEnterActivity.class);
        type(blank, R.id.et_value, "  ");
        ((TextView) blank.findViewById(R.id.et_value)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertFalse(blank.isFinishing());
        enterText(edit, R.id.nameLayout, "公司简称", "新星装饰");
        enterText(edit, R.id.addressLayout, "公司地址", "上海市徐汇区1号");
        assertTrue(screenText(edit).contains("新星装饰"));
        // logo: the popup's album choice, then the crop result
        MainActivity main = pictureThenConfirm(edit, R.id.logoLayout);

        // the company data screen's city row opens the city picker, which lists the cities and hands the chosen one back
        CompanyInfoActivity info = userInfo(userTab(main), CompanyInfoActivity.class);
        info.findViewById(R.id.view_address).performClick();
        SiteActivity site = follow(info, SiteActivity.class);
        ListView cities = (ListView) site.findViewById(R.id.listView);
        String listed = screenText(site);
        assertTrue(listed, listed.contains("北京") && listed.contains("杭州") && listed.contains("上海"));
        cities.performItemClick(null, cities.getHeaderViewsCount() + 1, 0); // 杭州: the cities come by initial B, H, S
        returnResult(info, site);
        waitUntil("city shown", () -> screenText(info).contains("杭州"));

        // reload: log in again, the company data screen shows what the server now holds
        String text = screenText(userInfo(userTab(phone, "secret123"), CompanyInfoActivity.class));
        assertTrue(text, text.contains("新星装饰") && text.contains("杭州"));
        assertTrue(UserPreferenceManager.getInstance().getLoginUserInfo().getUserUrl().contains("/file?id="));
    }

    /** Signup as a designer, then an avatar and the name through text entry, years left blank; the user tab shows them after reload. */
    @Test
    public void registerDesignerThenFillProfile() {
        String phone = freshPhone();
        RegisterActivity register = signupScreen(R.id.view_designer, "设计师入驻", phone);
        RegisterEditDesignerActivity edit = awaitStarted(register, RegisterEditDesignerActivity.class);
        enterText(edit, R.id.nameLayout, "姓名", "周设计");
        pictureThenConfirm(edit, R.id.headLayout);

        MainActivity main = userTab(phone, "secret123");
        String text = screenText(main);
        assertTrue(text, text.contains("周设计") && text.contains("0年经验"));
        assertTrue(UserPreferenceManager.getInstance().getLoginUserInfo().getUserUrl().contains("/file?id="));
    }

    /** A picture alone is something to save: the logo or avatar cropped after signup is uploaded on confirm. */
    @Test
    public void registerWithOnlyAPicture() {
        for (int entry : new int[] {R.id.view_company, R.id.view_designer}) {
            String phone = freshPhone();
            RegisterActivity register = signupScreen(entry, entry == R.id.view_company ? "装修公司入驻" : "设计师入驻", phone);
            Class<? extends Activity> screen = entry == R.id.view_company ? RegisterEditCompanyActivity.class : RegisterEditDesignerActivity.class;
            pictureThenConfirm(awaitStarted(register, screen), entry == R.id.view_company ? R.id.logoLayout : R.id.headLayout);
            userTab(phone, "secret123");
            assertTrue(phone, UserPreferenceManager.getInstance().getLoginUserInfo().getUserUrl().contains("/file?id="));
        }
    }

    /** The profile screen after signup: a picture from the album through the popup and the crop, then confirm; returns the main screen. */
    private static MainActivity pictureThenConfirm(Activity edit, int row) {
        edit.findViewById(row).performClick();
        popupButton(R.id.item_popupwindows_Photo).performClick();
        albumPick(edit, Uri.parse("content://media/external/images/1"));
        cropTo(edit);
        drainStarted();
        edit.findViewById(R.id.head_right_first).performClick();
        return awaitStarted(edit, MainActivity.class);
    }

    /** Login -> the signup entry for a role -> SMS code from the server -> the filled signup screen, ready to go on. */
    private static RegisterActivity signupScreen(int entry, String title, String phone) {
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(entry).performClick();
        RegisterActivity register = follow(login, RegisterActivity.class);
        assertTrue(screenText(register).contains(title));
        type(register, R.id.et_phone, phone);
        ShadowToast.reset();
        register.findViewById(R.id.btn_gain).performClick();
        waitUntil("SMS code", () -> "请注意查收验证码".equals(lastToast()));
        type(register, R.id.et_code, server.lastSmsCode(phone));
        type(register, R.id.et_psw, "secret123");
        assertTrue(register.findViewById(R.id.next).isEnabled());
        register.findViewById(R.id.next).performClick();
        return register;
    }

    /** The style picker lists the server's styles and hands the chosen one back to the screen that asked. */
    @Test
    public void selectStyle() {
        login(COMPANY_PHONE, COMPANY_PWD);
        MyProductUploadActivity upload = start(MyProductUploadActivity.class);
        upload.findViewById(R.id.view_style).performClick();
        SelectStyleActivity select = follow(upload, SelectStyleActivity.class);
        ListView list = (ListView) select.findViewById(R.id.listView_selectstyle);
        waitUntil("styles", () -> list.getAdapter().getCount() == 6);
        assertFalse(screenText(select).contains("正在加载..."));
        list.layout(0, 0, 480, 800);
        assertEquals("北欧", ((TextView) list.getChildAt(1).findViewById(R.id.tv_child)).getHint().toString());
        list.performItemClick(list.getChildAt(1), 1, 1);
        returnResult(upload, select);
        assertTrue(screenText(upload), texts(upload.findViewById(R.id.view_style)).contains("北欧"));
    }

    /** Find the password by phone: SMS code, the new password twice, then log in with it. */
    @Test
    public void findPasswordByPhone() throws Exception {
        String phone = signup(freshPhone(), "oldpass123", "Designer");
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.find).performClick();
        PhoneFindActivity find = follow(login, PhoneFindActivity.class);
        type(find, R.id.et_phone, phone);
        find.findViewById(R.id.btn_AuthCode).performClick();
        waitUntil("SMS code", () -> "请注意查收验证码！".equals(lastToast()));
        type(find, R.id.et_authCode, server.lastSmsCode(phone));
        find.findViewById(R.id.btn_next).performClick();

        VerifyActivity verify = awaitStarted(find, VerifyActivity.class);
        type(verify, R.id.et_psw1, "newpass123");
        type(verify, R.id.et_psw2, "newpass124");
        verify.findViewById(R.id.btn_sure).performClick();
        assertEquals("密码不一致", lastToast());
        type(verify, R.id.et_psw2, "newpass123");
        verify.findViewById(R.id.btn_sure).performClick();
        LoginActivity again = awaitStarted(verify, LoginActivity.class);
        type(again, R.id.et_username, phone);
        type(again, R.id.et_pwd, "newpass123");
        again.findViewById(R.id.btn_login).performClick();
        awaitStarted(again, MainActivity.class);
    }

    @Test
    public void licenceAndServiceShowsItsText() {
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.tv_LicenseAndService).performClick();
        LicenseAndService licence = follow(login, LicenseAndService.class);
        String shown = text(licence, R.id.tv_text);
        assertTrue(screenText(licence).contains("许可协议"));
        assertTrue(shown.length() > 100);
    }

    /** Settings -> logout -> confirm: back to login, the saved login is gone. */
    @Test
    public void logoutFromSettings() {
        ActivityController<MainActivity> screen = loginController(COMPANY_PHONE, COMPANY_PWD);
        MainActivity main = userTab(screen.get());
        main.findViewById(R.id.userLayout).findViewById(R.id.head_right_first).performClick();
        SettingsActivity settings = follow(main, SettingsActivity.class);
        settings.findViewById(R.id.logoutLayout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("确定要退出账号吗？"));
        dialog.findViewById(R.id.btn_dialogConfir).performClick();
        follow(settings, LoginActivity.class);
        assertFalse(UserPreferenceManager.getInstance().isLogin());
        waitUntil("server session ended", () -> authStatus() == 401);
        idleFor(1000); // the login screen slides in, then closes the screens behind it
        assertTrue(main.isFinishing() && settings.isFinishing());
        // Destroyed, the main screen leaves no receiver registered.
        Intent tabRefresh = new Intent("reflesh_tab2");
        assertEquals(1, shadowOf(main.getApplication()).getReceiversForIntent(tabRefresh).size());
        screen.pause().stop().destroy();
        assertEquals(0, shadowOf(main.getApplication()).getReceiversForIntent(tabRefresh).size());
    }

    /** The server ends the session; the next request of a screen gets 401 and the login dialog leads to login. */
    @Test
    public void unauthorisedRequestShowsLoginDialog() {
        MainActivity main = login(DESIGNER_PHONE, DESIGNER_PWD);
        final boolean[] done = new boolean[1];
        MerchantApi.getInstance().logout(new BaseRequest.ResponseCallback() {
            public void onSuccess(Object response) { done[0] = true; }
            public void onFailure(int errCode, String errMsg) { done[0] = true; }
        });
        waitUntil("server logout", () -> done[0]);
        main.findViewById(R.id.radioButton2).performClick();
        waitUntil("login dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("登录已失效，请重新登录"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_confir).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(UserPreferenceManager.getInstance().isLogin());

        // a later 401, after a new login, shows the dialog on the new screen
        MainActivity again = login(DESIGNER_PHONE, DESIGNER_PWD);
        MerchantApi.getInstance().logout(new BaseRequest.ResponseCallback() {
            public void onSuccess(Object response) { done[0] = false; }
            public void onFailure(int errCode, String errMsg) { done[0] = false; }
        });
        waitUntil("server logout", () -> !done[0]);
        again.findViewById(R.id.radioButton2).performClick();
        waitUntil("login dialog on the new screen", () -> ShadowDialog.getLatestDialog() != dialog
                && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("登录已失效，请重新登录"));
    }

    // ---- helpers ----

    /** What /auth answers to the app's session now: 200, or the error status. */
    private static int authStatus() {
        final int[] status = new int[1];
        MerchantApi.getInstance().authenticate(new BaseRequest.ResponseCallback() {
            public void onSuccess(Object response) { status[0] = 200; }
            public void onFailure(int errCode, String errMsg) { status[0] = errCode; }
        });
        waitUntil("auth answer", () -> status[0] != 0);
        return status[0];
    }

    private static Activity launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
    }
}
