/*
 * Drives the user tab's screens for data display, profile edits, licence uploads and "my products"
 * in-process, checking each step against what the server returns. Most tests register a fresh
 * account with signup and freshPhone, so their edits do not touch the shared example accounts. A
 * typical flow logs in, opens a screen with follow, acts on it, hands results back with
 * returnResult, then logs in again to check the change was stored. Some tests set up albums and
 * cases directly over HTTP with a login cookie before the screens read them. The camera rows need
 * a mounted storage card, so that state is set before every test.
 */
package com.meldarex.meijia.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.meldarex.meijia.AppDirectories;
import com.meldarex.meijia.AppTestBase;
import com.meldarex.meijia.activity.MainActivity;
import com.meldarex.meijia.activity.SelectStyleActivity;
import com.meldarex.meijia.activity.SiteActivity;
import com.meldarex.meijia.activity.first.MyGoodAtActivity;
import com.meldarex.meijia.manager.UserPreferenceManager;
import com.meldarex.meijia.photo.aibum.PhotoAibumActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import cn.mjbang.enterprise.R;

/**
 * User tab, part A: user data, info edit, licence upload and my products, through the real screens
 * against the server stand-in. Edits are made on fresh accounts registered here.
 */
public class UserTabATest extends AppTestBase {
    /**
     * Password used for every account these tests register themselves.
     */
    private static final String PWD = "pw123456";

    /** The device has its storage card mounted (the camera rows check it). */
    @Before
    public void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void companyUserData() throws Exception {
        MainActivity main = userTab(COMPANY_PHONE, COMPANY_PWD);
        waitUntil("company data", () -> screenText(main).contains("示例装饰"));
        String shown = screenText(main);
        assertTrue(shown, shown.contains("专注住宅整装十年，设计施工一体。"));
        assertTrue(shown, shown.contains("粉丝(2)"));
        // The team: the two designers and the foremen (another test may add one).
        int foremen = http("/foreman/list", "limit=100", httpLogin(COMPANY_PHONE, COMPANY_PWD)).split("\"real_name\"").length - 1;
        assertTrue(shown, shown.contains((2 + foremen) + "人公司团队"));
    }

    /** The designer's data: name, city, years, price, and the scan entry (joining a team by its code is UserTabBTest's). */
    @Test
    public void designerUserData() {
        MainActivity main = userTab(DESIGNER_PHONE, DESIGNER_PWD);
        waitUntil("designer data", () -> screenText(main).contains("陈设计"));
        String shown = screenText(main);
        assertTrue(shown, shown.contains("6年经验") && shown.contains("300元/m²") && shown.contains("上海"));
        tap(main, "扫一扫");
        // The scan row starts its screen for a result; a non-null intent is all that is checked
        // here.
        assertNotNull("scanner started", shadowOf(main).getNextStartedActivityForResult());
    }

    @Test
    public void companyInfoEdit() throws Exception {
        // The third argument chooses the account's role, which decides whether the info screen is
        // the company or the designer one.
        String phone = signup(freshPhone(), PWD, "DecorationCompany");
        CompanyInfoActivity info = userInfo(userTab(phone, PWD), CompanyInfoActivity.class);

        // Each edit is checked through the row's label, waited for because the new value shows
        // only after the save reply comes back.
        enterText(info, R.id.view_short_name, "新名装饰");
        waitUntil("short name", () -> text(info, R.id.tv_short_name).equals("新名装饰"));
        enterText(info, R.id.view_introduce, "只做好装修");
        waitUntil("introduction", () -> text(info, R.id.ui_myintroduce).equals("只做好装修"));
        info.findViewById(R.id.view_address).performClick();
        SiteActivity site = follow(info, SiteActivity.class);
        tapRow(site.findViewById(R.id.listView), "杭州");
        // Hands the city screen's result back to the info screen, which then fills in the chosen
        // city.
        returnResult(info, site);
        waitUntil("city", () -> text(info, R.id.ui_myadress).equals("杭州"));
        // the price and decoration type rows open their screens
        enterText(info, R.id.view_price, "200");
        // The row shows the entered number with a per-square-metre unit, so "200" appears as
        // "200元/m²".
        waitUntil("price", () -> text(info, R.id.ui_price).equals("200元/m²"));
        info.findViewById(R.id.view_goodAtType).performClick();
        // Only checks that the decoration type row opens its screen; nothing is picked there.
        follow(info, MyGoodAtActivity.class);

        // Logo from the album: the picked picture is cropped, then uploaded.
        info.findViewById(R.id.view_logo).performClick();
        popupButton(R.id.item_popupwindows_Photo).performClick();
        albumPick(info, Uri.fromFile(picture("logo.png")));
        cropTo(info);
        // The toast is the only sign that the logo upload finished.
        waitUntil("logo uploaded", () -> "头像上传成功".equals(lastToast()));

        drainStarted();
        // A second login reloads the profile from the server, so the reloaded texts prove the
        // edits were stored and not just shown locally.
        MainActivity again = userTab(phone, PWD);
        waitUntil("reloaded", () -> screenText(again).contains("新名装饰") && screenText(again).contains("只做好装修"));
        CompanyInfoActivity reloaded = userInfo(again, CompanyInfoActivity.class);
        assertEquals("杭州", text(reloaded, R.id.ui_myadress));
        // The stored login info now points the user picture at a file served by id, which is set
        // only by a finished upload.
        assertTrue(UserPreferenceManager.getInstance().getLoginUserInfo().getUserUrl().contains("/file?id="));
    }

    @Test
    public void designerInfoEdit() throws Exception {
        String phone = signup(freshPhone(), PWD, "Designer");
        DesignerInfoActivity info = userInfo(userTab(phone, PWD), DesignerInfoActivity.class);

        enterText(info, R.id.view_name, "周设计");
        waitUntil("name", () -> text(info, R.id.ui_mynickname).equals("周设计"));
        enterText(info, R.id.view_introduce, "少即是多");
        waitUntil("introduction", () -> text(info, R.id.ui_myintroduce).equals("少即是多"));
        enterText(info, R.id.view_designerYears, "7");
        waitUntil("years", () -> text(info, R.id.ui_myDesignYears).equals("7"));
        info.findViewById(R.id.view_address).performClick();
        SiteActivity site = follow(info, SiteActivity.class);
        tapRow(site.findViewById(R.id.listView), "北京");
        returnResult(info, site);
        waitUntil("city", () -> text(info, R.id.ui_myadress).equals("北京"));

        // Avatar from the camera: the photo it leaves in the named file is cropped, then uploaded.
        info.findViewById(R.id.view_logo).performClick();
        popupButton(R.id.item_popupwindows_camera).performClick();
        takePhoto(info);
        cropTo(info);
        waitUntil("avatar uploaded", () -> "头像上传成功".equals(lastToast()));

        drainStarted();
        MainActivity again = userTab(phone, PWD);
        waitUntil("reloaded", () -> screenText(again).contains("周设计"));
        String shown = screenText(again);
        assertTrue(shown, shown.contains("北京") && shown.contains("7年经验") && shown.contains("少即是多"));
        assertTrue(UserPreferenceManager.getInstance().getLoginUserInfo().getUserUrl().contains("/file?id="));
    }

    @Test
    public void companyLicenceUpload() throws Exception {
        String phone = signup(freshPhone(), PWD, "DecorationCompany");
        CompanyInfoActivity info = userInfo(userTab(phone, PWD), CompanyInfoActivity.class);
        info.findViewById(R.id.view_licenses).performClick();
        CompanyUploadLicencesActivity up = follow(info, CompanyUploadLicencesActivity.class);
        GridView grid = (GridView) up.findViewById(R.id.noScrollGridView);
        // A count of 1 means the grid holds only the add tile, with no licence yet.
        waitUntil("add tile", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1);

        // The only tile is the add tile, which opens the photo source popup.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        popupButton(R.id.item_popupwindows_Photo).performClick();
        ShadowActivity.IntentForResult album = shadowOf(up).getNextStartedActivityForResult();
        assertEquals(PhotoAibumActivity.class.getName(), album.intent.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture("licence.png").getPath());
        // The album screen returns the picked paths as a string list under "list"; one path is
        // sent here.
        shadowOf(up).receiveResult(album.intent, Activity.RESULT_OK, new Intent().putExtra("list", picked));
        // Two tiles: the picked licence plus the add tile.
        waitUntil("picture added", () -> grid.getAdapter().getCount() == 2);

        up.findViewById(R.id.head_right_first).performClick();
        // The header button's label changes once the upload is done; the next tap on it closes the
        // screen.
        waitUntil("uploaded", () -> text(up, R.id.head_right_first_text).equals("完成"));
        up.findViewById(R.id.head_right_first).performClick();
        assertTrue(up.isFinishing());

        info.findViewById(R.id.view_licenses).performClick();
        CompanyUploadLicencesActivity again = follow(info, CompanyUploadLicencesActivity.class);
        GridView grid2 = (GridView) again.findViewById(R.id.noScrollGridView);
        // Reopening loads the licences from the server, so two tiles mean the uploaded licence
        // plus the add tile.
        waitUntil("server's licence shown", () -> grid2.getAdapter() != null && grid2.getAdapter().getCount() == 2);
    }

    @Test
    public void designerLicenceUploadRetriesFailedOne() throws Exception {
        String phone = signup(freshPhone(), PWD, "Designer");
        DesignerInfoActivity info = userInfo(userTab(phone, PWD), DesignerInfoActivity.class);
        info.findViewById(R.id.view_licenses).performClick();
        DesignerUploadLicencesActivity up = follow(info, DesignerUploadLicencesActivity.class);
        GridView grid = (GridView) up.findViewById(R.id.noScrollGridView);
        waitUntil("add tile", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1);

        grid.performItemClick(grid.getChildAt(0), 0, 0);
        popupButton(R.id.item_popupwindows_camera).performClick();
        takePhoto(up);
        // Taking the photo adds its tile at once, before any upload.
        assertEquals(2, grid.getAdapter().getCount());

        // The picture's copy is lost on the way (an empty file): the server takes nothing, and the
        // item shows its error mark. Once the file is back, the mark's retry uploads it.
        File copy = newestFile(new File(AppDirectories.ORDER_IMAGES_DIR));
        byte[] bytes = Files.readAllBytes(copy.toPath());
        // Opening an output stream and closing it truncates the copy to zero bytes, so the upload
        // sends nothing.
        new FileOutputStream(copy).close();
        // The header still offers upload, so no upload has run yet.
        assertEquals("上传", text(up, R.id.head_right_first_text));
        up.findViewById(R.id.head_right_first).performClick();
        // The picture is the first tile; its error mark shows once the upload of the empty file
        // fails.
        waitUntil("error mark", () -> grid.getChildAt(0).findViewById(R.id.view_error).getVisibility() == View.VISIBLE);
        Files.write(copy.toPath(), bytes);
        // The bytes are restored before the retry, so the second upload sends the real picture.
        grid.getChildAt(0).findViewById(R.id.view_error).performClick();
        assertEquals("重新上传", lastToast());
        // Neither the error mark nor the progress bar showing means the retried upload finished.
        waitUntil("uploaded", () -> grid.getChildAt(0).findViewById(R.id.view_error).getVisibility() != View.VISIBLE
                && grid.getChildAt(0).findViewById(R.id.progressBar).getVisibility() != View.VISIBLE);
        up.finish();

        info.findViewById(R.id.view_licenses).performClick();
        DesignerUploadLicencesActivity again = follow(info, DesignerUploadLicencesActivity.class);
        GridView grid2 = (GridView) again.findViewById(R.id.noScrollGridView);
        waitUntil("server's licence shown", () -> grid2.getAdapter() != null && grid2.getAdapter().getCount() == 2);
    }

    @Test
    public void productUploadAndDetail() throws Exception {
        // A fresh designer has no works, so the list starts empty.
        MyProductActivity list = myProducts(signup(freshPhone(), PWD, "Designer"));
        waitUntil("empty list", () -> screenText(list).contains("还没有相关作品哦~"));
        list.findViewById(R.id.head_right_first).performClick();
        ActivityController<MyProductUploadActivity> controller = followController(list, MyProductUploadActivity.class);
        MyProductUploadActivity up = controller.get();

        up.findViewById(R.id.head_right_first).performClick();
        // Tapping upload with an empty form only shows a toast asking for all fields.
        assertEquals("请输入完整信息后再上传", lastToast());

        enterText(up, R.id.view_zpmc, "滨江两居");
        up.findViewById(R.id.view_type).performClick();
        // The type is chosen from the list in the latest dialog.
        tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.listView1), "家装");
        up.findViewById(R.id.view_xq).performClick();
        ShadowActivity.IntentForResult map = shadowOf(up).getNextStartedActivityForResult();
        assertEquals(MarkMapActivity.class.getName(), map.intent.getComponent().getClassName());
        // The map screen's result is faked with the extras the upload screen reads: the community
        // name and its coordinates, with the longitude key spelled as shown.
        shadowOf(up).receiveResult(map.intent, Activity.RESULT_OK, new Intent().putExtra("community", "滨江花园")
                .putExtra("longtitude", 121.46).putExtra("latitude", 31.19));
        enterText(up, R.id.view_mj, "89");
        enterText(up, R.id.view_sjf, "12");
        enterText(up, R.id.view_zpjs, "采光好的两居室");
        pickStyle(up, "北欧");

        up.findViewById(R.id.head_right_first).performClick();
        // Every text field is filled by now, so the one thing still refused is the missing photo.
        assertEquals("至少上传一张照片", lastToast());

        GridView grid = (GridView) up.findViewById(R.id.noScrollGridView);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        popupButton(R.id.item_popupwindows_camera).performClick();
        // The upload screen is paused and stopped while the camera runs and restarted after, so
        // the photo result arrives the way it does when another app covers the screen.
        controller.pause().stop();
        takePhoto(up);
        controller.restart().start().resume();
        waitUntil("photo in grid", () -> grid.getAdapter().getCount() == 2);

        up.findViewById(R.id.head_right_first).performClick();
        // The screen finishes itself after a successful upload, which is what is waited for.
        waitUntil("uploaded", up::isFinishing);
        assertEquals("上传成功", lastToast());
        // Passing the upload screen's result to the list makes it reload and show the new work.
        returnResult(list, up);
        waitUntil("listed", () -> screenText(list).contains("滨江两居"));

        list.findViewById(R.id.relativeLayout1).performClick();
        MyProductDetailActivity detail = follow(list, MyProductDetailActivity.class);
        // The detail adapter holds one entry, for the single uploaded photo.
        waitUntil("detail", () -> detail.adapter.getCount() == 1);
        String shown = screenText(detail);
        for (String s : new String[] {"家装", "滨江花园", "89", "12", "采光好的两居室", "北欧"}) assertTrue(shown, shown.contains(s));
    }

    @Test
    public void productEditRemoveImageAndDelete() throws Exception {
        String phone = signup(freshPhone(), PWD, "Designer");
        String cookie = httpLogin(phone, PWD);
        // The album and its cases are created over HTTP with the login cookie, so the test starts
        // from an album with known fields.
        String created = http("/dcase/album-create", "name=" + enc("老房翻新") + "&type=" + enc("家装") + "&style_id=1&community="
                + enc("静安新村") + "&acreage=60&price=8&introduction=" + enc("旧貌换新颜"), cookie);
        // Pulls the new album's id out of the JSON reply: a body like
        // {"code":0,"data":{"id":42,...}} becomes "42". A reply of another shape is left whole.
        String albumId = created.replaceAll("^\\{.*?\"data\":\\{\"id\":(\\d+).*$", "$1");
        // Two cases with pictures 7 and 8, shown side by side in the edit screen's first row.
        http("/dcase/add-dcase", "case_album_id=" + albumId + "&picture_id=7&title=a&content=a", cookie);
        http("/dcase/add-dcase", "case_album_id=" + albumId + "&picture_id=8&title=b&content=b", cookie);

        MyProductActivity list = myProducts(phone);
        waitUntil("listed", () -> screenText(list).contains("老房翻新"));
        list.findViewById(R.id.relativeLayout1).performClick();
        MyProductDetailActivity detail = follow(list, MyProductDetailActivity.class);
        // The edit entry appears only after the detail has loaded.
        waitUntil("edit entry", () -> detail.findViewById(R.id.head_right_first).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.head_right_first).performClick();
        MyProductEditActivity edit = follow(detail, MyProductEditActivity.class);
        waitUntil("edit filled", () -> screenText(edit).contains("旧貌换新颜") && edit.adapter.getCount() == 1);
        // the back key asks first: the screen stays until the exit is confirmed
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(texts(exit.getWindow().getDecorView()).contains("确定要退出编辑么？"));
        assertFalse(edit.isFinishing());
        // Cancelling the exit dialog keeps editing with the form untouched.
        exit.findViewById(R.id.btn_dialogCancel).performClick();

        enterText(edit, R.id.view_zpmc, "老房新生");
        pickStyle(edit, "美式");
        // Removes the right-hand picture of the first row.
        ListView rows = (ListView) edit.findViewById(R.id.xListview);
        // Builds the first row below the list headers through the adapter, with no reused view,
        // and taps its right-hand delete icon.
        rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows).findViewById(R.id.imgDelete2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialogConfir).performClick();
        // Only picture 7 is left, so the right-hand picture was the one with id 8.
        waitUntil("picture removed", () -> edit.cases.size() == 1 && edit.cases.get(0).getAvatar_url().contains("id=7"));

        edit.findViewById(R.id.head_right_first).performClick();
        waitUntil("saved", edit::isFinishing);
        assertEquals("修改成功", lastToast());
        returnResult(detail, edit);
        // The detail finishes itself once it receives the edit screen's result.
        assertTrue(detail.isFinishing());

        list.findViewById(R.id.relativeLayout1).performClick();
        MyProductDetailActivity again = follow(list, MyProductDetailActivity.class);
        waitUntil("saved detail", () -> screenText(again).contains("老房新生") && screenText(again).contains("美式")
                && again.cases.size() == 1);

        // Deleting the case album, behind its confirmation, leads back to an empty list.
        again.findViewById(R.id.head_right_first).performClick();
        MyProductEditActivity edit2 = follow(again, MyProductEditActivity.class);
        waitUntil("edit filled", () -> screenText(edit2).contains("老房新生"));
        edit2.findViewById(R.id.btnDelete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("确定删除专辑?"));
        confirm.findViewById(R.id.btn_dialogConfir).performClick();
        // Deleting starts the product list again, and the test waits for that start.
        MyProductActivity after = awaitStarted(edit2, MyProductActivity.class);
        assertEquals("删除成功", lastToast());
        waitUntil("empty list", () -> screenText(after).contains("还没有相关作品哦~"));
        // The list under the detail takes that start (onNewIntent), closing the screens above it.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, after.getPackageManager().getActivityInfo(after.getComponentName(), 0).launchMode);

        // The designer's styles follow the works: the created album's style, then the edited one's.
        drainStarted();
        DesignerInfoActivity info = userInfo(userTab(phone, PWD), DesignerInfoActivity.class);
        // The designer's styles show as a comma-joined list, in the order the albums got them.
        assertEquals("现代简约,美式", text(info, R.id.ui_goodStyle));
    }

    /** Past ten cases, the product detail's load-more adds the next page, each case once. */
    @Test
    public void productDetailPagesPastTen() throws Exception {
        String phone = signup(freshPhone(), PWD, "Designer");
        String cookie = httpLogin(phone, PWD);
        String created = http("/dcase/album-create", "name=" + enc("十二张") + "&style_id=1", cookie);
        String albumId = created.replaceAll("^\\{.*?\"data\":\\{\"id\":(\\d+).*$", "$1");
        // Twelve cases, two more than the ten the detail loads for its first page.
        for (int i = 0; i < 12; i++) http("/dcase/add-dcase", "case_album_id=" + albumId + "&picture_id=7&title=c" + i + "&content=c", cookie);

        MyProductActivity list = myProducts(phone);
        waitUntil("listed", () -> screenText(list).contains("十二张"));
        list.findViewById(R.id.relativeLayout1).performClick();
        MyProductDetailActivity detail = follow(list, MyProductDetailActivity.class);
        // Ten entries is a full first page.
        waitUntil("page 1", () -> detail.cases.size() == 10);
        // Waiting half a second lets the second page-1 reply arrive before load-more, so it cannot
        // land after page 2 and skew the count.
        long settled = System.currentTimeMillis() + 500; // onCreate and onResume each ask for page 1
        waitUntil("page 1 twice", () -> System.currentTimeMillis() > settled);
        ListView rows = (ListView) detail.findViewById(R.id.xlv_pic);
        // Taps the adapter's last row, built fresh, which is the detail's load-more entry.
        rows.getAdapter().getView(rows.getAdapter().getCount() - 1, null, rows).performClick();
        waitUntil("page 2", () -> detail.cases.size() > 10);
        // A short extra wait, so a page added twice would show up as more than 12 cases.
        idleFor(300);
        assertEquals(12, detail.cases.size());
    }

    // ---- helpers ----

    /** Logs in and opens "my products" from the home tab's entry (shown while there are no orders). */
    private static MyProductActivity myProducts(String phone) {
        MainActivity main = login(phone, PWD);
        // The home entries are built after login, so the view is waited for before it is clicked.
        waitUntil("home entries", () -> main.findViewById(R.id.linear_publish_works) != null);
        main.findViewById(R.id.linear_publish_works).performClick();
        return follow(main, MyProductActivity.class);
    }

    private static void pickStyle(Activity from, String style) {
        from.findViewById(R.id.view_style).performClick();
        SelectStyleActivity styles = follow(from, SelectStyleActivity.class);
        // The style list fills after the screen opens, so the row is waited for before it is
        // tapped.
        waitUntil("styles", () -> showsHint(styles.findViewById(R.id.listView_selectstyle), style));
        tapRow(styles.findViewById(R.id.listView_selectstyle), style);
        returnResult(from, styles);
    }

    private static File newestFile(File dir) {
        File newest = null;
        // Keeps the file with the latest modification time; on a tie the one listed later wins.
        // Returns null for a folder with no files.
        for (File f : dir.listFiles()) if (newest == null || f.lastModified() >= newest.lastModified()) newest = f;
        return newest;
    }

    private static String enc(String s) throws Exception {
        // Encodes form values for the HTTP bodies, so the Chinese fields survive as UTF-8 percent
        // escapes; a space becomes "+".
        return URLEncoder.encode(s, "UTF-8");
    }
}
