/*
 * Walks the rest of the user tab: the design team and adding members, fans and their search,
 * potential customers and private letters, settings, password change, the community map and
 * decoration protection. Each test logs in through the base class, opens screens with follow, and
 * checks lists, toasts and dialogs as the user sees them. Team joining is checked end to end: the
 * QR code shown to the company is read back with zxing and fed to a designer's scan result. Share
 * records are counted from a baseline before each share, and the map test passes its places and
 * location through system properties that it always clears afterwards.
 */
package com.meldarex.meijia.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ListView;
import android.widget.TextView;

import com.meldarex.meijia.AppTestBase;
import com.meldarex.meijia.activity.MainActivity;
import com.meldarex.meijia.activity.first.DesignerListActivity;
import com.meldarex.meijia.activity.first.GongZhangListActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import cn.mjbang.enterprise.R;

/** User tab, part B: design team, fans, customers, private letters, settings, mark map, protection. */
public class UserTabBTest extends AppTestBase {

    /** The screen under a finished one comes back to the front. */
    private static void backTo(Activity a) {
        // A fresh Instrumentation calls onPause then onResume directly, so whatever the screen
        // does on resume runs; the 10 ms idle lets its posted work start.
        android.app.Instrumentation in = new android.app.Instrumentation();
        in.callActivityOnPause(a);
        in.callActivityOnResume(a);
        idleFor(10);
    }

    /** The texts of every row in the screen's list, as the user sees them when scrolling. */
    private static String rows(Activity a) {
        // Joins the row texts of the screen's list with " | ", the same separator the tests match
        // against.
        return String.join(" | ", rows((ListView) a.findViewById(R.id.listView)));
    }

    @Test
    public void designTeamTabsAndAddForeman() {
        MainActivity main = userTab(COMPANY_PHONE, COMPANY_PWD);
        main.findViewById(R.id.tv_teamNums).performClick();
        DesignTeamActivity team = follow(main, DesignTeamActivity.class);
        // The back label is removed, leaving the two tab labels and the add entry in order.
        assertEquals("设计师 | 工长 | 新增", screenText(team).replace("返回 | ", ""));
        // Each tab hosts its own activity; tab gives the controller of the one under the given
        // tag.
        DesignerListActivity designers = tab(team, "msg", DesignerListActivity.class).get();
        waitUntil("designers", () -> rows(designers).contains("陈设计"));
        team.findViewById(R.id.raBtn_private).performClick();
        // The foremen button switches the tab host to its "private" tag.
        assertEquals("private", team.getTabHost().getCurrentTabTag());
        ActivityController<GongZhangListActivity> foremenTab = tab(team, "private", GongZhangListActivity.class);
        GongZhangListActivity foremen = foremenTab.get();
        waitUntil("foremen", () -> rows(foremen).contains("刘工长 | 13700000001"));

        team.findViewById(R.id.rightFirstLayout).performClick();
        DesignTeam_addActivity add = follow(team, DesignTeam_addActivity.class);
        add.findViewById(R.id.swBtn_foremen).performClick();
        DesignTeam_addForemenActivity form = follow(add, DesignTeam_addForemenActivity.class);
        // Saving with no picture chosen is refused with a toast asking for one.
        form.findViewById(R.id.head_right_first).performClick();
        assertEquals("请选择头像", lastToast());

        form.findViewById(R.id.view_logo).performClick();
        popupButton(R.id.item_popupwindows_Photo).performClick();
        // The picked picture is given as a media content URI.
        albumPick(form, android.net.Uri.parse("content://media/external/images/media/7"));
        cropTo(form);
        enterText(form, R.id.view_name, "钱工长");
        enterText(form, R.id.view_tel, "13700000009");
        form.findViewById(R.id.head_right_first).performClick();
        waitUntil("foreman added", () -> "工长添加成功".equals(lastToast()));
        assertTrue(form.isFinishing());
        // The foremen tab's activity is cycled through pause and resume, and the list is then
        // waited on for the new row.
        foremenTab.pause().resume();
        waitUntil("foreman listed", () -> rows(foremen).contains("钱工长 | 13700000009"));
    }

    /** Reads a QR code off the screen, as a scanner would. */
    private static String scanQr(android.widget.ImageView image) throws Exception {
        // The drawable must be a bitmap drawable here; other drawables fail the cast.
        Bitmap b = ((android.graphics.drawable.BitmapDrawable) image.getDrawable()).getBitmap();
        // One ARGB int per pixel, so a 300 by 300 code needs 90000 entries.
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        com.google.zxing.LuminanceSource src = new com.google.zxing.RGBLuminanceSource(b.getWidth(), b.getHeight(), px);
        // The hybrid binarizer turns luminance into black and white before decoding; zxing throws
        // when no QR code is found, failing the test.
        return new com.google.zxing.qrcode.QRCodeReader().decode(
                new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(src))).getText();
    }

    @Test
    public void addDesignerBySharedQrCodeAndScan() throws Exception {
        String companyPhone = signup(freshPhone(), "pwd12345", "DecorationCompany");
        MainActivity company = userTab(companyPhone, "pwd12345");
        // A new company has nobody in its team yet.
        assertTrue(screenText(company), screenText(company).contains("0人公司团队"));
        company.findViewById(R.id.tv_teamNums).performClick();
        DesignTeamActivity team = follow(company, DesignTeamActivity.class);
        team.findViewById(R.id.rightFirstLayout).performClick();
        DesignTeam_addActivity add = follow(team, DesignTeam_addActivity.class);
        add.findViewById(R.id.swBtn_designer).performClick();
        DesignTeam_addDesignerActivity qr = follow(add, DesignTeam_addDesignerActivity.class);
        // The code image is set after the screen opens, so the drawable is waited for.
        waitUntil("team QR code", () -> qr.codeImage.getDrawable() != null);
        String code = scanQr(qr.codeImage);
        // The count before sharing is taken so only this share's record is checked.
        int shares = com.umeng.socialize.controller.UMSocialService.getShareRecords().size();
        qr.findViewById(R.id.btn_sure).performClick();
        android.app.Dialog share = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        share.findViewById(R.id.btn_share_wechat).performClick();
        java.util.List<String> records = com.umeng.socialize.controller.UMSocialService.getShareRecords();
        assertEquals(shares + 1, records.size());
        // The new record is pipe-separated and carries the WeChat platform name followed by the
        // share title and text.
        assertTrue(records.get(shares), records.get(shares).contains("|WEIXIN|筑梦屋|找专业设计师,就是筑梦屋|"));

        String phone = signup(freshPhone(), "pwd12345", "Designer");
        MainActivity designer = userTab(phone, "pwd12345");
        designer.findViewById(R.id.view_scan).performClick();
        // Peeking leaves the start in place, so the next line can still take it and reply to it.
        assertEquals(1000, shadowOf(designer).peekNextStartedActivityForResult().requestCode);
        Intent scan = shadowOf(designer).getNextStartedActivity();
        // The scan screen's result carries the decoded text under "code", as a real scan would.
        shadowOf(designer).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("code", code));
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("确定加入该团队吗?"));
        confirm.findViewById(R.id.btn_dialogConfir).performClick();
        waitUntil("joined", () -> "已成功加入该团队".equals(lastToast()));
        // A foreman added (from another device) counts in the team too.
        http("/foreman/add", "real_name=" + java.net.URLEncoder.encode("钱工长", "UTF-8") + "&mobile=13700000009", httpLogin(companyPhone, "pwd12345"));
        MainActivity again = userTab(companyPhone, "pwd12345");
        assertTrue(screenText(again), screenText(again).contains("2人公司团队"));
    }

    @Test
    public void fansListRefreshAndSearch() {
        MainActivity main = userTab(COMPANY_PHONE, COMPANY_PWD);
        main.findViewById(R.id.view_fans).performClick();
        FansActivity fans = follow(main, FansActivity.class);
        waitUntil("fans", () -> screenText(fans).contains("李女士"));
        // onRefresh is called directly, as a pull-to-refresh would; the list then holds both fans.
        fans.onRefresh();
        waitUntil("refreshed", () -> fans.attentionList.size() == 2);
        fans.findViewById(R.id.search).performClick();
        com.meldarex.meijia.activity.FansSearchActivity search = follow(fans, com.meldarex.meijia.activity.FansSearchActivity.class);
        TextView key = (TextView) search.findViewById(R.id.etSearchKey);
        // Submitting an empty key only shows a toast asking for a keyword.
        imeAction(key);
        assertEquals("请输入关键字", lastToast());
        // "0001" matches a fan by phone number, not by name.
        key.setText("0001");
        imeAction(key);
        waitUntil("found by phone", () -> screenText(search).contains("王先生") && !screenText(search).contains("李女士"));
        key.setText("李");
        // The key is changed and the cancel button tapped; the results then show matches for the
        // new key.
        search.findViewById(R.id.btn_cancel).performClick();
        waitUntil("found", () -> screenText(search).contains("李女士"));
        assertTrue(!screenText(search).contains("王先生"));
    }

    @Test
    public void potentialCustomerPrivateLetter() {
        MainActivity main = login(DESIGNER_PHONE, DESIGNER_PWD);
        // Switches the main screen to its second tab; the short idle lets the tab's views appear
        // before one is clicked.
        main.findViewById(R.id.radioButton2).performClick();
        idleFor(100);
        main.findViewById(R.id.threeLayout).performClick();
        PotentialCustomers customers = follow(main, PotentialCustomers.class);
        waitUntil("customers", () -> screenText(customers).contains("李女士"));
        tap(customers, "李女士");
        PrivateLetterActivity letter = follow(customers, PrivateLetterActivity.class);
        idleFor(100);
        letter.findViewById(R.id.send).performClick();
        // Sending an empty letter is refused with a toast.
        assertEquals("内容不能为空", lastToast());
        type(letter, R.id.et_review, "李女士您好，方案已备好。");
        letter.findViewById(R.id.send).performClick();
        waitUntil("sent and listed", () -> screenText(letter).contains("李女士您好，方案已备好。"));
    }

    @Test
    public void settingsShareClearCacheAboutFeedback() throws Exception {
        MainActivity main = userTab(COMPANY_PHONE, COMPANY_PWD);
        tap(main, "设置");
        SettingsActivity settings = follow(main, SettingsActivity.class);

        // Baseline count of share records, so only the QQ share made here is checked.
        int shares = com.umeng.socialize.controller.UMSocialService.getShareRecords().size();
        settings.findViewById(R.id.shareLayout).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_share_qq).performClick();
        java.util.List<String> records = com.umeng.socialize.controller.UMSocialService.getShareRecords();
        assertEquals(shares + 1, records.size());
        assertTrue(records.get(shares), records.get(shares).contains("找专业设计师"));
        assertTrue(records.get(shares), records.get(shares).contains("|QQ|乐居宝|"));

        // A file under the cache folder shows the cache was wiped when it is gone.
        java.io.File cached = new java.io.File(settings.getCacheDir(), "img/cached.png");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        settings.findViewById(R.id.wipecacheLayout).performClick();
        assertEquals("已清除缓存", lastToast());
        assertTrue(!cached.exists());

        // A device without an app store: rating does not crash the screen.
        shadowOf(settings.getApplication()).checkActivities(true);
        settings.findViewById(R.id.scoreLayout).performClick();
        assertEquals("未找到应用市场", lastToast());
        shadowOf(settings.getApplication()).checkActivities(false);

        // Checking for a new version: none past the installed one, then one that is offered.
        settings.findViewById(R.id.versionLayout).performClick();
        waitUntil("latest", () -> "已是最新版本".equals(lastToast()));
        // With the installed version code set to 0, the version the server offers counts as newer,
        // so the second check shows the offer dialog.
        shadowOf(settings.getPackageManager()).getInternalMutablePackageInfo(settings.getPackageName()).versionCode = 0;
        settings.findViewById(R.id.versionLayout).performClick();
        waitUntil("offer", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
        android.app.AlertDialog offer = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(texts(offer.getWindow().getDecorView()).contains("发现新版本 1.0"));
        offer.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("download page", () -> shadowOf(settings).peekNextStartedActivity() != null);
        // Accepting the offer starts a view intent for the download page.
        assertEquals(android.content.Intent.ACTION_VIEW, shadowOf(settings).getNextStartedActivity().getAction());

        settings.findViewById(R.id.aboutLayout).performClick();
        AboutActivity about = follow(settings, AboutActivity.class);
        assertTrue(screenText(about).contains("关于"));

        settings.findViewById(R.id.feedbackLayout).performClick();
        FeedbackActivity feedback = follow(settings, FeedbackActivity.class);
        TextView text = (TextView) feedback.findViewById(R.id.et_suggest);
        // Text of spaces only leaves the commit button disabled.
        text.setText("   ");
        assertTrue(!feedback.findViewById(R.id.btn_commit).isEnabled());
        text.setText("希望增加夜间模式");
        assertTrue(feedback.findViewById(R.id.btn_commit).isEnabled());
        feedback.findViewById(R.id.btn_commit).performClick();
        waitUntil("feedback sent", () -> "感谢反馈".equals(lastToast()));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void accountChangePassword() throws Exception {
        String phone = signup(freshPhone(), "old12345", "Designer");
        DesignerInfoActivity info = userInfo(userTab(phone, "old12345"), DesignerInfoActivity.class);
        info.findViewById(R.id.view_account).performClick();
        AccountActivity account = follow(info, AccountActivity.class);
        assertTrue(screenText(account), screenText(account).contains(phone));
        account.findViewById(R.id.twoLayout).performClick();
        ChangePwdActivity change = follow(account, ChangePwdActivity.class);
        type(change, R.id.et_old, "old12345");
        type(change, R.id.et_pwd1, "new12345");
        // The two new passwords differ on purpose, so the first save is refused.
        type(change, R.id.et_pwd2, "new54321");
        change.findViewById(R.id.head_right_first).performClick();
        assertEquals("两次密码输入不一致", lastToast());
        type(change, R.id.et_pwd2, "new12345");
        change.findViewById(R.id.head_right_first).performClick();
        // A successful change sends the user back to the login screen; logging in with the new
        // password proves it was stored.
        awaitStarted(change, com.meldarex.meijia.activity.LoginActivity.class);
        userTab(phone, "new12345");
    }

    @Test
    public void markMapLocateSearchMarkSave() throws Exception {
        // Each place row has five tab-separated fields; the fourth is the latitude the saved mark
        // carries later.
        java.io.File places = java.io.File.createTempFile("places", ".tsv");
        java.nio.file.Files.write(places.toPath(), ("陆家嘴花园\t上海市\t浦东新区陆家嘴\t31.2400\t121.5000\n"
                + "西溪花园\t杭州市\t西湖区\t30.2700\t120.0700\n").getBytes("UTF-8"));
        // The map screen reads its places and current location from these properties; the finally
        // block clears them so other tests see none.
        System.setProperty("meijia.places", places.getPath());
        System.setProperty("meijia.location.lat", "31.2304");
        System.setProperty("meijia.location.lng", "121.4737");
        System.setProperty("meijia.location.city", "上海市");
        try {
            login(COMPANY_PHONE, COMPANY_PWD);
            MyProductUploadActivity upload = start(MyProductUploadActivity.class);
            upload.findViewById(R.id.view_xq).performClick();
            MarkMapActivity map = follow(upload, MarkMapActivity.class);
            map.findViewById(R.id.save).performClick();
            // Saving before any place is chosen is refused with a toast.
            assertEquals("未选择地点", lastToast());

            idleFor(100);
            android.app.Dialog city = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            // The located city differs from the map's, so a dialog offers to switch; confirming it
            // limits the search to that city.
            assertTrue(texts(city.getWindow().getDecorView()).contains("系统定位您现在在上海,是否切换到上海?"));
            city.findViewById(R.id.btn_dialogConfir).performClick();
            android.widget.AutoCompleteTextView search = (android.widget.AutoCompleteTextView) map.findViewById(R.id.searchkey);
            search.setText("花园");
            idleFor(100);
            // Both places contain the search word, but only the one in the chosen city is
            // suggested.
            assertEquals(1, search.getAdapter().getCount());
            assertEquals("陆家嘴花园", search.getAdapter().getItem(0));
            search.setText("陆家嘴花园");
            idleFor(100);
            // The listener is called directly with position 0, picking the first suggestion.
            search.getOnItemClickListener().onItemClick(null, null, 0, 0);
            map.findViewById(R.id.save).performClick();
            returnResult(upload, map);
            assertEquals("陆家嘴花园", text(upload, R.id.Tv_xq));

            upload.findViewById(R.id.view_xq).performClick();
            MarkMapActivity again = follow(upload, MarkMapActivity.class);
            // Reopening the map shows a single mark at the saved place's latitude, 31.24.
            java.util.List<com.baidu.mapapi.map.Marker> marks = ((com.baidu.mapapi.map.MapView) again.findViewById(R.id.bmapView)).getMap().getMarkers();
            assertEquals(1, marks.size());
            assertEquals(31.24, marks.get(0).getPosition().latitude, 1e-6);
        } finally {
            System.clearProperty("meijia.places");
            System.clearProperty("meijia.location.lat");
            System.clearProperty("meijia.location.lng");
            System.clearProperty("meijia.location.city");
        }
    }

    /** Applies for decoration protection and cancels it again (the example company starts without it). */
    @Test
    public void decorationProtectionApplyAndCancel() {
        MainActivity main = userTab(COMPANY_PHONE, COMPANY_PWD);
        main.findViewById(R.id.view_protection).performClick();
        com.meldarex.meijia.activity.ProtectionActivity protection = follow(main, com.meldarex.meijia.activity.ProtectionActivity.class);
        TextView apply = (TextView) protection.findViewById(R.id.btn_apply);
        assertEquals("开通装修保", apply.getText().toString());
        apply.performClick();
        // The first dialog's confirm button has its own id, unlike the cancel dialog below.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_Confir).performClick();
        waitUntil("applied", () -> "您已开通装修保".equals(lastToast()));
        assertEquals("取消装修保", apply.getText().toString());

        protection.finish();
        // Brings the main screen to the front again so the protection row opens from it.
        backTo(main);
        main.findViewById(R.id.view_protection).performClick();
        com.meldarex.meijia.activity.ProtectionActivity again = follow(main, com.meldarex.meijia.activity.ProtectionActivity.class);
        TextView cancel = (TextView) again.findViewById(R.id.btn_apply);
        assertEquals("取消装修保", cancel.getText().toString());
        cancel.performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialogConfir).performClick();
        waitUntil("cancelled", () -> "您已取消装修保".equals(lastToast()));
        assertEquals("开通装修保", cancel.getText().toString());
    }
}
