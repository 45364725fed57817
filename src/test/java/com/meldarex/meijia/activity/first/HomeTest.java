/*
 * Drives the home tab, its dashboard lists and the team screens the user tab opens, through the
 * helpers of AppTestBase. Each test logs in, or signs up a fresh account and seeds it over HTTP,
 * then opens a screen and waits with waitUntil until the server's rows show. It then taps rows or
 * footers, or pulls the list down, and checks paging, refresh and the values handed to the next
 * screen. The private helpers build rows straight from the adapter and feed synthetic touch events
 * for the refresh gesture.
 */
package com.meldarex.meijia.activity.first;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;
import com.meldarex.meijia.AppTestBase;
import com.meldarex.meijia.activity.MainActivity;
import com.meldarex.meijia.activity.WebActivity;
import com.meldarex.meijia.activity.user.CompanyInfoActivity;
import com.meldarex.meijia.activity.user.DesignTeamActivity;
import com.meldarex.meijia.activity.user.MyProductDetailActivity;
import com.meldarex.meijia.manager.UserPreferenceManager;
import com.meldarex.meijia.widget.MyLineChart;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.mjbang.enterprise.R;

/** The home tab's jobs, from the dashboard to the screens it and the user tab open. */
public class HomeTest extends AppTestBase {

    /** A fresh start: no account signed in, so no list cached by an earlier test's account. */
    @Before
    public void signedOut() {
        UserPreferenceManager.getInstance().logout(RuntimeEnvironment.getApplication());
    }

    @Test
    public void dashboardShowsViewCountsAndOffersToGrab() {
        MainActivity main = login(COMPANY_PHONE, COMPANY_PWD);
        ListView list = (ListView) main.findViewById(R.id.listView);
        waitUntil("offers", () -> rows(list).contains("上海市闵行区示例新城 7 号"));
        // contains on the List compares each string with equals against whole row texts, so the
        // spacing inside the date string must match the shown text exactly.
        assertTrue(rows(list).containsAll(java.util.Arrays.asList("上海市长宁区示例公寓 1201", "2015年6月7号   14:00:00", "120-250万")));
        MyLineChart chart = (MyLineChart) main.findViewById(R.id.myLineChart1);
        // The chart fills in after its request returns, so the wait is on the first point; only
        // then are all four values read in order.
        waitUntil("view counts", () -> chart.getData().getDataSets().get(0).getYVals().get(0).getVal() == 120f);
        List<Float> values = new ArrayList<>();
        for (Entry entry : chart.getData().getDataSets().get(0).getYVals()) values.add(entry.getVal());
        // Float.toString renders each value with one decimal, so a list of 120f, 180f, 150f and
        // 230f prints as this exact string.
        assertEquals("[120.0, 180.0, 150.0, 230.0]", values.toString());
    }

    @Test
    public void assignedOrdersListAndRefresh() {
        MainActivity main = login(COMPANY_PHONE, COMPANY_PWD);
        rowView((ListView) main.findViewById(R.id.listView), "查看已分配订单").performClick();
        AssignedOrderActivity assigned = follow(main, AssignedOrderActivity.class);
        ListView list = (ListView) assigned.findViewById(R.id.listView);
        waitUntil("assigned orders", () -> rows(list).contains("上海市长宁区示例公寓 1201"));
        assertTrue(rows(list).contains("上海市闵行区示例新城 7 号"));
        // The row count taken before the pull is compared after the reload; an equal count shows
        // that page 1 replaced the rows instead of being appended to them.
        int count = list.getAdapter().getCount();
        pullDown(list);
        // The pull's header shows its loading text at once, before any answer; the wait that
        // follows is for the header's idle text once the reload ends.
        assertTrue(texts(list).contains("正在加载..."));
        waitUntil("reloaded", () -> texts(list).contains("下拉刷新"));
        assertTrue(rows(list).contains("上海市长宁区示例公寓 1201"));
        assertEquals("page 1 replaces the list", count, list.getAdapter().getCount());
    }

    @Test
    public void grabAnOfferedOrder() {
        // A different designer account is used because its offers include the one this test grabs.
        MainActivity main = login("13800000003", "designer456");
        ListView list = (ListView) main.findViewById(R.id.listView);
        waitUntil("offer", () -> rows(list).contains("上海市徐汇区示例花园 5 号"));
        assertTrue(rows(list).contains("2015年6月6号   09:30:00"));
        rowView(list, "上海市徐汇区示例花园 5 号").findViewById(R.id.bt_grapOrder).performClick();
        waitUntil("grab dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("抢单成功"));
        dialog.findViewById(R.id.btn_dialogConfir).performClick();
        // Checked without waiting: confirming the dialog is expected to have removed the row
        // already.
        assertFalse(rows(list).contains("上海市徐汇区示例花园 5 号"));
        // The server no longer offers it: the assigned orders are empty.
        rowView(list, "查看已分配订单").performClick();
        AssignedOrderActivity assigned = follow(main, AssignedOrderActivity.class);
        waitUntil("empty", () -> screenText(assigned).contains("暂无分配的订单"));
    }

    @Test
    public void announcementsPageAndOpen() {
        MainActivity main = login(COMPANY_PHONE, COMPANY_PWD);
        main.findViewById(R.id.head_right_first).performClick();
        AnnouncementActivity page = follow(main, AnnouncementActivity.class);
        ListView list = (ListView) page.findViewById(R.id.listView);
        waitUntil("announcements", () -> rows(list).contains("六月抢单活动"));
        // Page 1 must list the newer announcement first and must not yet hold the older one; the
        // footer tap then appends page 2, so the first item must still be there.
        List<String> first = rows(list);
        assertTrue(first.indexOf("六月抢单活动") < first.indexOf("平台服务升级公告"));
        assertFalse(first.contains("五月安全施工提示"));
        footer(list).performClick();
        waitUntil("page 2", () -> rows(list).contains("五月安全施工提示"));
        assertTrue(rows(list).contains("六月抢单活动"));

        // The opened screen's title and the URL its WebView last loaded both have to match the
        // announcement at position 1.
        list.performItemClick(list, 1, 0);
        WebActivity web = follow(page, WebActivity.class);
        assertTrue(screenText(web).contains("六月抢单活动"));
        String url = shadowOf((WebView) web.findViewById(R.id.wv_banner)).getLastLoadedUrl();
        // Built from server.baseUrl() so the check does not depend on the host or port the server
        // runs on.
        assertEquals(server.baseUrl() + "/announcement/show?id=3", url);
    }

    @Test
    public void albumStatisticsFromTheChart() {
        MainActivity main = login(COMPANY_PHONE, COMPANY_PWD);
        // With null text, rowView returns the chart's linearLayout1 container, which is the view
        // that opens the statistics screen.
        rowView((ListView) main.findViewById(R.id.listView), null).performClick();
        GraphViewSubActivity stats = follow(main, GraphViewSubActivity.class);
        ListView list = (ListView) stats.findViewById(R.id.listView);
        waitUntil("album clicks", () -> rows(list).contains("73"));
        assertTrue(rows(list).containsAll(java.util.Arrays.asList("徐汇滨江三居室", "58")));
        list.performItemClick(list, 1, 0);
        Intent next = shadowOf(stats).getNextStartedActivity();
        assertEquals(MyProductDetailActivity.class.getName(), next.getComponent().getClassName());
        // The default of 0 makes a missing albumID extra fail instead of passing by chance.
        assertEquals(1, next.getIntExtra("albumID", 0));
    }

    @Test
    public void myGoodAtShowsTheStyles() {
        CompanyInfoActivity info = userInfo(userTab(COMPANY_PHONE, COMPANY_PWD), CompanyInfoActivity.class);
        info.findViewById(R.id.view_goodAtStyle).performClick();
        MyGoodAtActivity goodAt = follow(info, MyGoodAtActivity.class);
        List<String> shown = rows((ListView) goodAt.findViewById(R.id.listView));
        assertTrue(screenText(goodAt).contains("擅长的风格"));
        assertTrue(shown.contains("现代简约"));
        assertTrue(shown.contains("新中式"));
    }

    @Test
    public void designerListShowsTheTeam() {
        MainActivity main = userTab(COMPANY_PHONE, COMPANY_PWD);
        main.findViewById(R.id.tv_teamNums).performClick();
        DesignTeamActivity team = follow(main, DesignTeamActivity.class);
        DesignerListActivity designers = tab(team, "msg", DesignerListActivity.class).get();
        ListView designerList = (ListView) designers.findViewById(R.id.listView);
        waitUntil("designers", () -> rows(designerList).contains("陈设计"));
        assertTrue(rows(designerList).contains("林设计"));
    }

    /** The team's foreman tab lists the company's foremen (adding one is UserTabBTest's job). */
    @Test
    public void foremanListShowsTheForemen() {
        MainActivity main = userTab(COMPANY_PHONE, COMPANY_PWD);
        main.findViewById(R.id.tv_teamNums).performClick();
        DesignTeamActivity team = follow(main, DesignTeamActivity.class);
        team.findViewById(R.id.raBtn_private).performClick();
        // The radio button must first switch the TabHost to the "private" tag; only then is that
        // tab's activity fetched.
        assertEquals("private", team.getTabHost().getCurrentTabTag());
        GongZhangListActivity foremen = tab(team, "private", GongZhangListActivity.class).get();
        ListView list = (ListView) foremen.findViewById(R.id.listView);
        waitUntil("foremen", () -> rows(list).contains("刘工长"));
        assertTrue(rows(list).contains("13700000002"));
    }

    /** Past ten rows: the home offers load page 2; exactly ten foremen, then eleven after a refresh, then reopened from the cache. */
    @Test
    public void listsPagePastTen() throws Exception {
        ListView offers = (ListView) login(COMPANY_PHONE, COMPANY_PWD).findViewById(R.id.listView);
        waitUntil("offers", () -> rows(offers).contains("上海市普陀区示例里 2 号"));
        footer(offers).performClick();
        waitUntil("offers page 2", () -> rows(offers).contains("上海市普陀区示例里 1 号"));

        // A fresh company starts with no foremen, so the count is known: the loop adds ten, with i
        // from 10 to 19, giving mobiles 13600000010 to 13600000019.
        String phone = signup(freshPhone(), "pwd12345", "DecorationCompany"), cookie = httpLogin(phone, "pwd12345");
        for (int i = 10; i < 20; i++) http("/foreman/add", "real_name=F" + i + "&mobile=136000000" + i, cookie);
        MainActivity main = userTab(phone, "pwd12345");
        main.findViewById(R.id.tv_teamNums).performClick();
        DesignTeamActivity team = follow(main, DesignTeamActivity.class);
        GongZhangListActivity foremen = tab(team, "private", GongZhangListActivity.class).get();
        ListView list = (ListView) foremen.findViewById(R.id.listView);
        // Exactly ten foremen fill page 1, so the footer's page 2 comes back empty; the list must
        // then show neither the empty-state text nor the load-more text.
        waitUntil("ten foremen", () -> rows(list).contains("13600000019"));
        footer(list).performClick();
        waitUntil("empty page 2", () -> !screenText(foremen).contains("正在加载..."));
        assertFalse(screenText(foremen).contains("暂无数据"));
        assertFalse(rows(list).contains("查看更多"));

        // An eleventh foreman, 13600000020, is added on the server; after the refresh it can only
        // arrive on page 2.
        http("/foreman/add", "real_name=F20&mobile=13600000020", cookie);
        pullDown(list);
        waitUntil("refreshed", () -> !screenText(foremen).contains("正在加载..."));
        footer(list).performClick();
        waitUntil("page 2", () -> rows(list).contains("13600000020"));

        // The tab's activity is fetched again. One more load-more must still leave the eleventh
        // foreman exactly once, with no copy from the cached rows.
        GongZhangListActivity again = tab(team, "private", GongZhangListActivity.class).get();
        ListView reopened = (ListView) again.findViewById(R.id.listView);
        footer(reopened).performClick();
        waitUntil("page 3", () -> !screenText(again).contains("正在加载..."));
        assertEquals(1, java.util.Collections.frequency(rows(reopened), "13600000020"));
    }

    /** Back on the designer tab, or after a failed page, load-more goes on from the right page; a refresh that finds no foreman left empties the list. */
    @Test
    public void teamListsAfterReturningAndAfterRemoval() throws Exception {
        String phone = signup(freshPhone(), "pwd12345", "DecorationCompany"), cookie = httpLogin(phone, "pwd12345");
        // Pulls the team token out of the response text. (?s) lets .* span line breaks, and the
        // captured group replaces the whole string; with no match the response comes back
        // unchanged.
        String token = http("/qrcode/fetch", "", cookie).replaceAll("(?s).*\"(meijia-team:\\w+)\".*", "$1");
        // Twenty designers, D10 to D29, each join the team with the token; pages of ten put D10 to
        // D19 on page 1 and D20 to D29 on page 2.
        for (int i = 10; i < 30; i++) {
            String designer = httpLogin(signup(freshPhone(), "pwd12345", "Designer"), "pwd12345");
            http("/user/edit-designer", "realname=D" + i, designer);
            http("/qrcode/commit", "token=" + token, designer);
        }
        // Extracts the numeric id that follows "data":{"id": in the add response; the deletion
        // further down needs it.
        String foreman = http("/foreman/add", "real_name=F1&mobile=13600000001", cookie).replaceAll("(?s).*\"data\":\\{\"id\":(\\d+).*", "$1");
        MainActivity main = userTab(phone, "pwd12345");
        main.findViewById(R.id.tv_teamNums).performClick();
        DesignTeamActivity team = follow(main, DesignTeamActivity.class);
        ActivityController<DesignerListActivity> designers = tab(team, "msg", DesignerListActivity.class);
        ListView list = (ListView) designers.get().findViewById(R.id.listView);
        waitUntil("page 1", () -> rows(list).contains("D19"));
        footer(list).performClick();
        waitUntil("page 2", () -> rows(list).contains("D29"));
        // Cycling the activity through stop and restart makes the list reload page 1; the wait
        // checks that the page 2 rows are gone before load-more is tried again.
        designers.pause().stop().restart().start().resume();
        waitUntil("page 1 again", () -> !rows(list).contains("D29"));
        footer(list).performClick();
        waitUntil("more", () -> !screenText(designers.get()).contains("正在加载..."));
        assertTrue(rows(list).contains("D20"));
        // Page 3 fails; retry starts again from page 1, and load-more goes on from there.
        View error = designers.get().findViewById(R.id.list_loader_error);
        // With the network off, the third load-more fails and shows the error view; a tap on that
        // view with the network back reloads from page 1.
        network(false);
        footer(list).performClick();
        waitUntil("page 3 failed", () -> error.getVisibility() == View.VISIBLE);
        network(true);
        error.performClick();
        waitUntil("retried page 1", () -> !rows(list).contains("D29") && rows(list).contains("D19"));
        // Page 2 fails; the next load-more asks for page 2 again.
        network(false);
        footer(list).performClick();
        waitUntil("page 2 failed", () -> error.getVisibility() == View.VISIBLE);
        network(true);
        footer(list).performClick();
        waitUntil("page 2 again", () -> rows(list).contains("D29"));

        GongZhangListActivity foremen = tab(team, "private", GongZhangListActivity.class).get();
        ListView foremanList = (ListView) foremen.findViewById(R.id.listView);
        waitUntil("foreman", () -> rows(foremanList).contains("F1"));
        // Deleting the only foreman on the server means the next refresh gets no rows; the list
        // must then show the empty-state text.
        http("/foreman/del", "id=" + foreman, cookie);
        pullDown(foremanList);
        waitUntil("refreshed", () -> screenText(foremen).contains("暂无数据"));
        assertFalse(rows(foremanList).contains("F1"));
    }

    // ---- private helpers ----

    /** The row whose texts hold {@code text} (its view with that text when that takes taps); with null, the chart. */
    private static View rowView(ListView list, String text) {
        // Rows are built fresh with getView(i, null, list), starting after any header views, so
        // rows that were never laid out can still be reached.
        ListAdapter adapter = list.getAdapter();
        for (int i = list.getHeaderViewsCount(); i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            // With null text, the first row holding linearLayout1 wins; every other row falls to
            // the next check and is skipped.
            if (text == null && row.findViewById(R.id.linearLayout1) != null) return row.findViewById(R.id.linearLayout1);
            if (text == null || !texts(row).contains(text)) continue;
            // getTouchables yields only views that take taps; a TextView whose whole text equals
            // the wanted text is returned so the tap reaches that button and not the row.
            for (View v : row.getTouchables())
                if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
            return row;
        }
        throw new AssertionError("no row " + text + " in " + rows(list));
    }

    private static View footer(ListView list) {
        // Takes the last adapter position to be the list's load-more footer.
        return list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
    }

    /** A finger pulling the list down from its top, as for refresh. */
    private static void pullDown(ListView list) {
        // Every event shares the time t. The finger goes down at y 100, moves in 50-pixel steps
        // from 150 to 900 (sixteen moves), then lifts at 900, an 800-pixel drag.
        long t = SystemClock.uptimeMillis();
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 150; y <= 900; y += 50) list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 900, 0));
    }
}
