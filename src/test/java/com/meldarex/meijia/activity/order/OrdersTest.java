/*
 * Exercises the orders tab and the screens reached from it, for the company account and for a
 * freshly signed-up designer, checking both what the screens show and, through serverGet, what the
 * server then holds. ordersTab logs in and waits for the open design order's row, which openOrder
 * finds among the laid-out rows and opens. The offer tests go through confirm, pickFromPopup and
 * cameraPicture, which work on DesignOfferActivity's imagePaths list, whose last entry is the
 * grid's add cell. The two address constants tie rows on screen to the order numbers used in
 * server calls.
 */
package com.meldarex.meijia.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.meldarex.meijia.AppTestBase;
import com.meldarex.meijia.activity.CashierActivity;
import com.meldarex.meijia.activity.MainActivity;
import com.meldarex.meijia.photo.aibum.PhotoAibumActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import cn.mjbang.enterprise.R;

/** The orders tab: list, details, offers, history, customers, invite, album viewer, cashier. */
public class OrdersTest extends AppTestBase {

    private static final String DESIGN_ADDRESS = "上海市静安区示例路 12 弄";          // open design order 201505300002
    private static final String CONSTRUCTION_ADDRESS = "上海市浦东新区示例小区 3 号 502"; // open construction order 201505300001

    @Test
    public void orderListShowsOpenOrdersRefreshesAndOpensDesignDetail() {
        MainActivity main = ordersTab(COMPANY_PHONE, COMPANY_PWD);
        // The loading view is expected visible with rows listed, and the no-orders view hidden.
        assertEquals(View.VISIBLE, main.findViewById(R.id.lly_loading).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.lly_order_no).getVisibility());
        String text = screenText(main);
        assertTrue(text, text.contains("设计预算: 100-200元/㎡") && text.contains("等待支付定金"));
        // A whole-number acreage shows without decimals.
        assertTrue("a whole acreage stays whole", text.contains("面积: 60㎡"));
        assertFalse("closed orders stay in the history", text.contains("杭州市西湖区示例苑"));

        // Pull to refresh: page 1 again, replacing the rows instead of adding to them.
        ListView list = (ListView) main.findViewById(R.id.xlv_order);
        int rows = list.getAdapter().getCount();
        ((OrderListFragment) main.getSupportFragmentManager().findFragmentById(R.id.framelayout)).onRefresh();
        idleFor(300);
        waitUntil("refresh", () -> screenText(main).contains(DESIGN_ADDRESS));
        // An equal count shows the rows were replaced; for example 3 rows would become 6 if page 1
        // were appended.
        assertEquals(rows, list.getAdapter().getCount());

        OrderDesignDetailActivity detail = openOrder(main, DESIGN_ADDRESS);
        String d = screenText(detail);
        // An open design order offers design/quote and both upload actions.
        assertTrue(d, d.contains("设计/报价") && d.contains("上传效果图") && d.contains("上传施工图"));
    }

    @Test
    public void constructionDetailShowsProgressAndEndsTheOrder() throws Exception {
        MainActivity main = ordersTab(COMPANY_PHONE, COMPANY_PWD);
        OrderDesignDetailActivity detail = openOrder(main, CONSTRUCTION_ADDRESS);
        String d = screenText(detail);
        assertTrue(d, d.contains("装修进行中") && d.contains("装修/报价"));
        tap(detail, "装修完成");
        // The tap opens a confirm dialog; the latest dialog is that one.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("确认已经完成装修了吗?"));
        confirm.findViewById(R.id.btn_dialogConfir).performClick();
        waitUntil("end toast", () -> "完成订单".equals(lastToast()));
        // The server's copy of the order, read with its own session, now has status Complete.
        assertTrue(serverGet(COMPANY_PHONE, COMPANY_PWD, "/order/detail?id=201505300001").contains("\"status\":\"Complete\""));

        // Ending an order offered to grab (not the company's yet) fails, and the loading dialog closes.
        OrderDesignDetailActivity offered = start(OrderDesignDetailActivity.class, new Intent().putExtra("orderID", "201506010004"));
        waitUntil("offered detail", () -> screenText(offered).contains("订单完成"));
        tap(offered, "装修完成");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialogConfir).performClick();
        // The order is not the company's, so the server refuses with this toast.
        waitUntil("end refused", () -> "订单不存在".equals(lastToast()));
        // The latest dialog, the loading one, has been closed after the refusal.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void designOfferNeedsAPriceThenSubmitsPriceAndPictures() throws Exception {
        MainActivity main = ordersTab(COMPANY_PHONE, COMPANY_PWD);
        OrderDesignDetailActivity detail = openOrder(main, DESIGN_ADDRESS);
        // Either label is accepted for the offer button.
        tap(detail, "设计/报价", "重新设计/报价");
        DesignOfferActivity offer = follow(detail, DesignOfferActivity.class);
        assertTrue(screenText(offer).contains("设计/报价"));

        confirm(offer);
        // Confirming with no price is refused before anything is sent.
        assertEquals("装修报价金额不能为空", lastToast());

        // One picture from the album (compressed first; one no longer there is left out) and one from the camera.
        pickFromPopup(offer, R.id.item_popupwindows_Photo);
        ShadowActivity.IntentForResult album = shadowOf(offer).getNextStartedActivityForResult();
        assertEquals(PhotoAibumActivity.class.getName(), album.intent.getComponent().getClassName());
        // gone.jpg is never created, so this path names a file that is absent.
        File gone = new File(picture("album.png").getParentFile(), "gone.jpg");
        shadowOf(offer).receiveResult(album.intent, Activity.RESULT_OK,
                new Intent().putExtra("list", new ArrayList<>(Arrays.asList(gone.getPath(), picture("album.png").getPath()))));
        // The missing file is dropped; one compressed picture plus the add cell make 2 entries.
        waitUntil("compressed picture", () -> offer.imagePaths.size() == 2);
        // Entry 0 is the compressed file and must hold data.
        assertTrue(new File(offer.imagePaths.get(0)).length() > 0);
        cameraPicture(offer);
        // Album picture, camera picture and add cell make 3 grid cells.
        assertEquals(3, offer.gridView.getAdapter().getCount());

        type(offer, R.id.et_pice, "188");
        confirm(offer);
        waitUntil("offer sent", () -> offer.isFinishing());
        assertEquals("提交成功", lastToast());
        String order = serverGet(COMPANY_PHONE, COMPANY_PWD, "/order/detail?id=201505300002");
        assertTrue(order, order.contains("\"price\":\"188\""));
        // Splitting with limit -1 keeps a trailing empty piece, so pieces minus one counts each
        // match; 3 pieces mean 2 Quotation entries.
        assertEquals(order, 2, order.split("\"type\":\"Quotation\"", -1).length - 1);
    }

    @Test
    public void constructionDrawingsViewedInTheAlbumDeletedAndUploaded() throws Exception {
        MainActivity main = ordersTab(COMPANY_PHONE, COMPANY_PWD);
        OrderDesignDetailActivity detail = openOrder(main, DESIGN_ADDRESS);
        tap(detail, "上传施工图");
        DesignOfferActivity offer = follow(detail, DesignOfferActivity.class);
        assertTrue(screenText(offer).contains("施工图上传完以后只能删除"));
        cameraPicture(offer);
        cameraPicture(offer);
        // imagePaths is [first, second, add cell]; the second picture is the one expected to
        // remain.
        String kept = offer.imagePaths.get(1);

        // The album viewer pages over the pictures; deleting the only one left returns the list.
        offer.gridView.performItemClick(offer.gridView.getChildAt(0), 0, 0);
        ShadowActivity.IntentForResult viewerIntent = shadowOf(offer).getNextStartedActivityForResult();
        // The viewer gets a parceled copy of the intent, so it cannot share list objects with the
        // offer screen.
        OrderAibumActivity viewer = start(OrderAibumActivity.class, parceled(viewerIntent.intent));
        // The indicator counts the two pictures, not the add cell.
        assertEquals("1/2", text(viewer, R.id.indicator));
        // Deleting the shown picture leaves one: 1/1.
        viewer.findViewById(R.id.rly_del).performClick();
        assertEquals("1/1", text(viewer, R.id.indicator));
        viewer.findViewById(R.id.btnBack).performClick();
        assertTrue(viewer.isFinishing());
        // The viewer's result is passed back as a parceled copy, as across screens.
        shadowOf(offer).receiveResult(viewerIntent.intent, shadowOf(viewer).getResultCode(), parceled(shadowOf(viewer).getResultIntent()));
        // Only the kept picture and the add cell remain.
        assertEquals(Arrays.asList(kept, ""), offer.imagePaths);

        // A picture taken while the upload runs joins the grid.
        offer.findViewById(R.id.head_right_first).performClick();
        // Confirming starts the upload; the picture below is taken while it runs.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialogConfir).performClick();
        cameraPicture(offer);
        waitUntil("drawings sent", () -> offer.isFinishing());
        String order = serverGet(COMPANY_PHONE, COMPANY_PWD, "/order/detail?id=201505300002");
        assertTrue(order, order.contains("\"type\":\"Construction\""));
    }

    @Test
    public void historyOrdersListTheClosedOnes() {
        MainActivity main = ordersTab(COMPANY_PHONE, COMPANY_PWD);
        // head_right_first on the orders tab opens the history.
        main.findViewById(R.id.head_right_first).performClick();
        HistoryOrdersActivity history = follow(main, HistoryOrdersActivity.class);
        waitUntil("history", () -> screenText(history).contains("杭州市西湖区示例苑 8 幢"));
        assertTrue(screenText(history).contains("完成的订单"));
        // Open orders are not listed in the history.
        assertFalse(screenText(history).contains(DESIGN_ADDRESS));
    }

    @Test
    public void focusAndIntentCustomersWithAnOfferForNoOrder() {
        MainActivity main = ordersTab(COMPANY_PHONE, COMPANY_PWD);
        main.findViewById(R.id.lly_focus).performClick();
        FocusCustomerActivity focus = follow(main, FocusCustomerActivity.class);
        assertTrue(screenText(focus).contains("重点客户"));
        // At least one customer row has been laid out.
        assertTrue(((ListView) focus.findViewById(R.id.lv_customer)).getChildCount() > 0);

        main.findViewById(R.id.lly_intent).performClick();
        IntentCustomerActivity intent = follow(main, IntentCustomerActivity.class);
        String text = screenText(intent);
        assertTrue(text, text.contains("意向客户") && text.contains("量房时间已过,是否报价?") && text.contains("联系TA"));
        tap(intent, "设计/报价");
        DesignOfferActivity offer = follow(intent, DesignOfferActivity.class);
        confirm(offer);
        // This customer has no order, so the server refuses the offer.
        assertEquals("订单不存在", lastToast());
    }

    @Test
    public void designerWithoutOrdersInvitesOwners() throws Exception {
        // A new designer account has no orders yet.
        MainActivity main = login(signup(freshPhone(), "pw123456", "Designer"), "pw123456");
        main.findViewById(R.id.radioButton1).performClick();
        waitUntil("no orders", () -> main.findViewById(R.id.lly_order_no).getVisibility() == View.VISIBLE);
        assertTrue(screenText(main).contains("暂时还没有订单"));
        // btn_submit on the empty list opens the invite screen.
        main.findViewById(R.id.btn_submit).performClick();
        InviteOwnersActivity invite = follow(main, InviteOwnersActivity.class);
        assertTrue(screenText(invite).contains("邀请业主在线下单"));
    }

    @Test
    public void cashierChoosesOnePayType() {
        // The cashier is started directly with the order number in orderID.
        CashierActivity cashier = start(CashierActivity.class, new Intent().putExtra("orderID", "201505300002"));
        cashier.findViewById(R.id.view_byVisa).performClick();
        // Boxes are read in the order cb_byAli, cb_byVisa, cb_byUnicon.
        assertEquals(Arrays.asList(false, true, false), checked(cashier));
        ListView banks = (ListView) cashier.findViewById(R.id.listViewSV);
        // Picking a bank row clears all three pay-type boxes and checks the row's own box.
        banks.getChildAt(1).performClick();
        idleFor(50);
        assertEquals(Arrays.asList(false, false, false), checked(cashier));
        assertTrue(((CheckBox) banks.getChildAt(1).findViewById(R.id.cb_checked)).isChecked());
        cashier.findViewById(R.id.view_byAli).performClick();
        // Choosing a pay type again checks that one box only.
        assertEquals(Arrays.asList(true, false, false), checked(cashier));
        cashier.findViewById(R.id.btn_sure).performClick();
        assertEquals("todo", lastToast());
    }

    // ---- helpers ----

    private static MainActivity ordersTab(String phone, String pwd) {
        MainActivity main = login(phone, pwd);
        main.findViewById(R.id.radioButton1).performClick();
        // Waiting for the open design order's address ensures the list has loaded before any row
        // is searched.
        waitUntil("orders", () -> screenText(main).contains(DESIGN_ADDRESS));
        return main;
    }

    private static OrderDesignDetailActivity openOrder(MainActivity main, String address) {
        ListView list = (ListView) main.findViewById(R.id.xlv_order);
        // Only laid-out children are searched; adding getFirstVisiblePosition turns the child
        // index into the adapter position.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(address)) {
                list.performItemClick(list.getChildAt(i), list.getFirstVisiblePosition() + i, 0);
                OrderDesignDetailActivity detail = awaitStarted(main, OrderDesignDetailActivity.class);
                // "订单完成" shows once the detail has loaded, alongside the order's address.
                waitUntil("detail", () -> screenText(detail).contains(address) && screenText(detail).contains("订单完成"));
                return detail;
            }
        }
        // The message carries the screen text, so a failure shows which rows were present.
        throw new AssertionError("no row for " + address + ": " + screenText(main));
    }

    /** The head's "确定", then the confirm dialog's button. */
    private static void confirm(DesignOfferActivity offer) {
        offer.findViewById(R.id.head_right_first).performClick();
        // The head button only opens the confirm dialog; its button does the submit.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialogConfir).performClick();
        idleFor(50);
    }

    /** The "+" cell opens the picker popup; clicks one of its buttons. */
    private static void pickFromPopup(DesignOfferActivity offer, int button) {
        // The add cell is always the last entry: with [a, b, ""] it is index 2.
        int add = offer.imagePaths.size() - 1;
        offer.gridView.performItemClick(offer.gridView.getChildAt(add), add, 0);
        popupButton(button).performClick();
    }

    /** Takes a picture: the camera writes the file the app named, then returns RESULT_OK. */
    private static void cameraPicture(DesignOfferActivity offer) throws Exception {
        int before = offer.imagePaths.size();
        pickFromPopup(offer, R.id.item_popupwindows_camera);
        takePhoto(offer);
        idleFor(50);
        // Each picture taken adds exactly one entry.
        assertEquals(before + 1, offer.imagePaths.size());
        Thread.sleep(2); // the next camera file gets another millisecond name
    }

    /** Extras cross to another screen as a copy, as the system passes them. */
    private static Intent parceled(Intent intent) {
        // Writing to a Parcel and reading back from position 0 gives copies of every extra, the
        // way the system hands them to another screen.
        Parcel p = Parcel.obtain();
        try {
            intent.writeToParcel(p, 0);
            p.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(p);
        } finally {
            // Recycled in finally, so the Parcel is returned even when reading fails.
            p.recycle();
        }
    }

    private static java.util.List<Boolean> checked(CashierActivity c) {
        return Arrays.asList(((CheckBox) c.findViewById(R.id.cb_byAli)).isChecked(),
                ((CheckBox) c.findViewById(R.id.cb_byVisa)).isChecked(),
                ((CheckBox) c.findViewById(R.id.cb_byUnicon)).isChecked());
    }

    /** What the server holds, read with a session of its own. */
    private static String serverGet(String phone, String pwd, String path) throws Exception {
        // Logs in afresh for each read, so the check does not depend on the app's own session.
        return http(path, null, httpLogin(phone, pwd));
    }
}
