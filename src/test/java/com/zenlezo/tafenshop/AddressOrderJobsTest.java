/*
 * Drives the address, checkout, payment and order-history screens under Robolectric. It seeds data
 * by posting straight to the StandIn server, then checks what the screens show through describe,
 * toast and prompt. Each test first signs up a fresh user, because signUp stores the user id that
 * the screens read. Later screens are opened from the intent the previous one started (next), so
 * the order of clicks matters. The static helpers at the end place and list orders, list addresses
 * and drive the pay dialog for other tests too.
 */
package com.zenlezo.tafenshop;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.suke.widget.SwitchButton;
import com.zenlezo.tafenshop.http.URLgenerator;
import com.zenlezo.tafenshop.ui.CartActivity;
import com.zenlezo.tafenshop.ui.CommitOrderActivity;
import com.zenlezo.tafenshop.ui.GoodsDetailsActivity;
import com.zenlezo.tafenshop.ui.MainActivity;
import com.zenlezo.tafenshop.ui.ManageAddressActivity;
import com.zenlezo.tafenshop.ui.MemberPrivilegeActivity;
import com.zenlezo.tafenshop.ui.MyOrderRecordActivity;
import com.zenlezo.tafenshop.ui.NewAddressActivity;
import com.zenlezo.tafenshop.ui.OrderStateActivity;
import com.zenlezo.tafenshop.utils.ACache;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static com.zenlezo.tafenshop.CartOrderJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Addresses, checkout and payment, my orders and one order, run through the screens against the stand-in.
 */
public class AddressOrderJobsTest extends AppTest {

    @Test
    public void addressIsAddedThroughThePickerEditedMadeDefaultAndDeleted() {
        String user = signUp();
        // A non-default address is seeded first, so the list already has a row before the new one
        // is added and can later be edited around and deleted.
        post(URLgenerator.getURLgenerator().getADDADDRESSUrl(), "user_id=" + user + "&id_default=0&consignee=王五&province=北京市&city=北京市"
                + "&district=海淀区&address=中关村1号&mobile=13800001111");
        ManageAddressActivity manage = open(ManageAddressActivity.class, new Intent());
        click(manage, R.id.txt_add_address);
        NewAddressActivity add = next(manage, NewAddressActivity.class);
        click(add, R.id.txt_add_address);
        // The empty form must be refused with the contact toast before any other field is checked.
        assertEquals("联系人不能为空", toast());
        type(add, R.id.edit_receiver, "张三");
        // Twelve digits: the form refuses this with the phone toast asserted next, even though the
        // field is not empty, so the number is retyped with eleven.
        type(add, R.id.edit_contact_number, "139123456789");
        click(add, R.id.txt_add_address);
        assertEquals("手机号不能为空", toast());
        type(add, R.id.edit_contact_number, "13912345678");
        type(add, R.id.edit_address, "文三路100号");
        click(add, R.id.rela_choice);
        waitLater(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Each pass clicks an item in whatever alert dialog is latest at that moment. The picks 3,
        // 0 and 2 must yield the combined region text asserted next.
        for (int item : new int[]{3, 0, 2}) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        assertEquals("浙江省杭州市西湖区", ((TextView) add.findViewById(R.id.txt_choicec)).getText().toString());
        click(add, R.id.txt_add_address);
        // Saving finishes the form, and the manage list it returns to is rebuilt from the intent
        // it started.
        waitLater(add::isFinishing);
        ManageAddressActivity list = next(add, ManageAddressActivity.class);
        waitLater(() -> describe(list).contains("浙江省杭州市西湖区文三路100号"));

        click(list, R.id.txt_manage);
        // Row 1 is expected to be the address just added; the receiver assertion on the edit form
        // confirms this.
        row(list, R.id.overdue_list, 1).findViewById(R.id.linear_edit_address).performClick();
        NewAddressActivity edit = next(list, NewAddressActivity.class);
        assertEquals("张三", ((TextView) edit.findViewById(R.id.edit_receiver)).getText().toString());
        type(edit, R.id.edit_receiver, "李四");
        type(edit, R.id.edit_address, "文三路100号 3#楼");
        SwitchButton sw = edit.findViewById(R.id.switch_button);
        // A down and an up at the same point make a tap on the SwitchButton. waitLater advances
        // the clock until it reports checked, which gives id_default 1 in the final server check.
        sw.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        sw.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        waitLater(sw::isChecked);
        click(edit, R.id.txt_add_address);
        waitLater(edit::isFinishing);
        ManageAddressActivity after = next(edit, ManageAddressActivity.class);
        waitLater(() -> describe(after).contains("李四"));
        click(after, R.id.txt_manage);
        // After the edit, row 1 is expected to hold the seeded address, so deleting it must drop
        // that consignee from the list.
        row(after, R.id.overdue_list, 1).findViewById(R.id.linear_delete_address).performClick();
        waitLater(() -> !describe(after).contains("王五"));
        // The server is queried directly, so the result does not rest on the screen: one address
        // is left, with the edited name, id_default 1 from the switch and the edited address line.
        JsonObject left = addresses(user).get(0).getAsJsonObject();
        assertEquals(1, addresses(user).size());
        assertEquals("李四 1 文三路100号 3#楼", left.get("consignee").getAsString() + " " + left.get("id_default") + " " + left.get("address").getAsString());
    }

    @Test
    public void orderIsPlacedForTheDefaultAddressBehindTheMembershipAndPaidOnceMarkedPaid() {
        String user = signUp();
        // The seeded address is the default (id_default=1), which checkout is expected to
        // preselect.
        post(URLgenerator.getURLgenerator().getADDADDRESSUrl(), "user_id=" + user + "&id_default=1&consignee=张三&province=浙江省&city=杭州市"
                + "&district=西湖区&address=文三路100号&mobile=13912345678");
        // One + tap in the add dialog, so the cart line holds the X2 asserted at checkout.
        GoodsDetailsActivity details = CartOrderJobsTest.addToCart("3", 1);
        click(details, R.id.linear_goods_cart);
        CartActivity cart = next(details, CartActivity.class);
        waitLater(() -> describe(cart).contains("快充数据线"));
        // The line must be selected first; with no selection the cart refuses to check out.
        row(cart, R.id.listview, 0).findViewById(R.id.cb_pay_select).performClick();
        click(cart, R.id.txt_to_pay);
        // The checkout intent is kept so it can be opened twice, first for a non-member and then
        // for a member. home("0") must run before each checkout starts, because it caches the
        // membership flag that checkout reads.
        Intent checkout = shadowOf(cart).getNextStartedActivity();
        home("0");
        ActivityController<CommitOrderActivity> first = start(CommitOrderActivity.class, checkout);
        CommitOrderActivity commit = first.get();
        waitLater(() -> describe(commit).contains("张三  13912345678"));
        assertTrue(describe(commit), describe(commit).contains("[快充数据线 1.5米] [￥39.00] [X2]"));
        click(commit, R.id.txt_commit_order);
        // For a non-member, committing shows a dialog whose open control must start
        // MemberPrivilegeActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.linear_open_member).performClick();
        assertEquals(MemberPrivilegeActivity.class.getName(), shadowOf(commit).getNextStartedActivity().getComponent().getClassName());
        // The first checkout is destroyed here, so only the member checkout stays alive for the
        // rest of the test; closeScreens then skips it.
        first.pause().stop().destroy();

        becomeMember(user);
        // home("1") waits until the cached flag reads 1, so the checkout opened next sees the new
        // status.
        home("1");
        CommitOrderActivity member = open(CommitOrderActivity.class, checkout);
        waitLater(() -> describe(member).contains("张三  13912345678"));
        assertEquals("", text(member, R.id.txt_total_number));
        click(member, R.id.txt_commit_order);
        // payDialog resets ShadowDialog's record, so after every commit a fresh payDialog call is
        // needed to get the new dialog. Confirming an empty code is refused by toast.
        Dialog pay = payDialog();
        pay.findViewById(R.id.relat_confirm).performClick();
        assertEquals("验证码不能为空", toast());
        click(member, R.id.txt_commit_order);
        pay = payDialog();
        // A wrong code shows the error in a prompt dialog, read through prompt rather than as a
        // toast.
        code(pay, "000000");
        waitLater(() -> prompt().equals("验证码错误"));
        // The commits so far have created an order on the server. Its number is used to read the
        // SMS code the server recorded for it.
        String orderNo = server.lastOrderNo(user);
        click(member, R.id.txt_commit_order);
        // Even the right code gets a prompt starting with the unfinished-payment text while the
        // order is still unpaid. Only after markPaid does the same flow finish checkout.
        code(payDialog(), server.lastSms(orderNo));
        waitLater(() -> prompt().startsWith("支付未完成"));
        server.markPaid(orderNo);
        click(member, R.id.txt_commit_order);
        code(payDialog(), server.lastSms(orderNo));
        waitLater(member::isFinishing);
        MyOrderRecordActivity orders = next(member, MyOrderRecordActivity.class);
        // Success finishes checkout and starts the order list. The order shows as awaiting
        // shipment, with a total of 2 × 39.00 = 78.00.
        waitLater(() -> describe(orders).contains("[待发货] [快充数据线 1.5米] [￥39.00] [X2] [共1件商品，需付款78.00元]"));
        // Lines that were checked out are gone from the server's cart.
        assertEquals(0, CartOrderJobsTest.cart(user).size());
    }

    @Test
    public void checkoutNeedsAnAddressAndTakesOnePickedFromTheList() {
        String user = signUp();
        GoodsDetailsActivity details = CartOrderJobsTest.details("3");
        // Buy now skips the cart: confirming its dialog starts checkout directly with one unit,
        // shown as X1.
        click(details, R.id.txt_buy_now);
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm).performClick();
        CommitOrderActivity commit = next(details, CommitOrderActivity.class);
        // With no address yet, checkout shows the no-address row, and committing is refused with a
        // toast.
        waitLater(() -> commit.findViewById(R.id.rela_no_address).getVisibility() == View.VISIBLE);
        assertTrue(describe(commit), describe(commit).contains("[快充数据线 1.5米] [￥39.00] [X1]"));
        click(commit, R.id.txt_commit_order);
        assertEquals("请先选择收件地址等相关信息", toast());

        // Two addresses are added on the server while checkout stays open. The one picked below is
        // the non-default one.
        post(URLgenerator.getURLgenerator().getADDADDRESSUrl(), "user_id=" + user + "&id_default=1&consignee=张三&province=浙江省&city=杭州市"
                + "&district=西湖区&address=文三路100号&mobile=13912345678");
        post(URLgenerator.getURLgenerator().getADDADDRESSUrl(), "user_id=" + user + "&id_default=0&consignee=王五&province=北京市&city=北京市"
                + "&district=海淀区&address=中关村1号&mobile=13800001111");
        click(commit, R.id.rela_no_address);
        ManageAddressActivity manage = next(commit, ManageAddressActivity.class);
        // Waiting for the second consignee makes sure both rows have loaded before row 1 is
        // clicked.
        waitLater(() -> describe(manage).contains("王五"));
        ListView list = manage.findViewById(R.id.overdue_list);
        list.performItemClick(row(manage, R.id.overdue_list, 1), 1, 1);
        // isFinishing is asserted without waiting, so the list finishes inside the item click.
        // Checkout then shows the picked address after its reply arrives.
        assertTrue(manage.isFinishing());
        waitLater(() -> describe(commit).contains("[王五  13800001111] [北京市北京市海淀区中关村1号]"));
    }

    @Test
    public void unpaidOrderIsListedUnderItsTabCancelledAndDeleted() {
        String user = signUp();
        unpaidOrder(user);
        // unpaidOrder makes the user a member and places the order on the server. The screen opens
        // on tab type 1, where the order shows with cancel and pay buttons.
        MyOrderRecordActivity orders = open(MyOrderRecordActivity.class, new Intent().putExtra("type", 1));
        waitLater(() -> describe(orders).contains("[等待付款] [快充数据线 1.5米] [￥39.00] [X2] [共1件商品，需付款78.00元] [取消订单] [立即支付]"));
        row(orders, R.id.overdue_list, 0).findViewById(R.id.txt_cancle).performClick();
        // The test takes lv_loading becoming visible as the sign that this tab has emptied after
        // the cancel.
        waitLater(() -> orders.findViewById(R.id.lv_loading).getVisibility() == View.VISIBLE);
        click(orders, R.id.relat_all_order);
        // Under the all-orders tab the cancelled order shows as closed. The same txt_now_pay
        // control now carries the delete label, so clicking it deletes the order.
        waitLater(() -> describe(orders).contains("[交易关闭] [快充数据线 1.5米] [￥39.00] [X2] [共1件商品，需付款78.00元] [删除订单]"));
        row(orders, R.id.overdue_list, 0).findViewById(R.id.txt_now_pay).performClick();
        // The server's list must empty first, then the screen shows lv_loading again.
        waitLater(() -> orders(user).size() == 0);
        waitLater(() -> orders.findViewById(R.id.lv_loading).getVisibility() == View.VISIBLE);
    }

    @Test
    public void orderRowsShowTheirOwnGoodsAndATapOpensThatOrder() {
        String user = signUp();
        String id = unpaidOrder(user);
        // The cable order comes first, then a newer order of goods 10. Row 0 of the list is
        // expected to be the newer one.
        order(user, "10", 1, "29.0");
        MyOrderRecordActivity orders = open(MyOrderRecordActivity.class, new Intent());
        waitLater(() -> describe(orders).contains("[星辰 X10 手机壳] [￥29.00] [X1]") && describe(orders).contains("[快充数据线 1.5米] [￥39.00] [X2]"));
        ListView list = orders.findViewById(R.id.overdue_list);
        ListView newer = row(orders, R.id.overdue_list, 0).findViewById(R.id.listview_order);
        // Each order row holds its own inner goods list. Rendering item 0 of row 0's inner adapter
        // checks that it shows the newer order's goods.
        assertTrue(allText(newer.getAdapter().getView(0, null, newer)).contains("星辰 X10 手机壳"));
        View row = row(orders, R.id.overdue_list, 1);
        View goods = row.findViewById(R.id.listview_order);
        // Touch point in the outer list's coordinates: row top + inner list top + half the inner
        // height. The tap lands on the nested goods list, and it must still open that row's order.
        float y = row.getTop() + goods.getTop() + goods.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, y, 0));
        // The activity start may come from a posted task, so the test waits for it before next
        // takes the intent.
        waitLater(() -> shadowOf(orders).peekNextStartedActivity() != null);
        OrderStateActivity state = next(orders, OrderStateActivity.class);
        // Row 1 is the first order, so its detail shows the unpaid state, address and goods. The
        // order number must equal the id that unpaidOrder returned.
        waitLater(() -> describe(state).contains("[待支付] [张三  13912345678] [浙江省杭州市西湖区文三路100号] [快充数据线 1.5米] [￥39.00] [X2]"));
        assertTrue(describe(state).contains("[订单编号:" + id + "]"));
    }

    /** An unpaid order of two cables for a member, placed straight on the stand-in. */
    static String unpaidOrder(String user) {
        // The user becomes a member before the order is posted. The amount 78.0 is 2 × 39.00,
        // passed explicitly.
        becomeMember(user);
        order(user, "3", 2, "78.0");
        // The first entry of the user's order list is taken as this order. That is right here
        // because the user was just signed up and has no other orders.
        return orders(user).get(0).getAsJsonObject().get("id").getAsString();
    }

    /** An unpaid order of one goods line for the member, to 张三's address, placed straight on the stand-in. */
    static void order(String user, String goodsId, int number, String amount) {
        // The whole order is one form field, data, holding JSON built by string concatenation.
        // goods_amount is sent as given, not derived from number, and goods_cart_id is empty since
        // no cart line is involved.
        post(URLgenerator.getURLgenerator().getCOMMITORDERUrl(), "data={\"goods_amount\":\"" + amount + "\",\"user_id\":\"" + user + "\",\"addressBean\":"
                + "{\"address\":\"文三路100号\",\"consignee\":\"张三\",\"mobile\":\"13912345678\",\"district\":\"浙江省杭州市西湖区\"},"
                + "\"goodBeanList\":[{\"goods_id\":\"" + goodsId + "\",\"goods_attr\":\"\",\"goods_number\":\"" + number + "\",\"goods_cart_id\":\"\"}]}");
    }

    static JsonArray orders(String user) {
        // Page 1 of the order list with type=0; the rows sit under data.data in the reply.
        return post(URLgenerator.getURLgenerator().getOrderListUrl(), "user_id=" + user + "&curPage=1&type=0").getAsJsonObject("data").getAsJsonArray("data");
    }

    /** The main screen, whose home page caches the user's membership flag for checkout. */
    static void home(String member) {
        open(MainActivity.class, new Intent());
        // The clock is advanced until the ACache entry acache_rzstatus equals the expected flag,
        // "0" or "1". This must finish before a checkout screen starts.
        waitLater(() -> member.equals(ACache.get(RuntimeEnvironment.getApplication()).getAsString("acache_rzstatus")));
    }

    static Dialog payDialog() {
        // Waits for a dialog that contains the code input, then resets ShadowDialog, so a later
        // dialog cannot be mistaken for this one.
        waitLater(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.verificationCodeInput) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        ShadowDialog.reset();
        return d;
    }

    /**
     * The code is written into the first child of the code input, cast to EditText, and the
     * confirm control then submits it.
     */
    static void code(Dialog pay, String code) {
        ((EditText) ((ViewGroup) pay.findViewById(R.id.verificationCodeInput)).getChildAt(0)).setText(code);
        pay.findViewById(R.id.relat_confirm).performClick();
    }

    static JsonArray addresses(String user) {
        // Page 1 of the user's addresses; the rows sit under data.data.
        return post(URLgenerator.getURLgenerator().getADDRESSRECORDUrl(), "curPage=1&user_id=" + user).getAsJsonObject("data").getAsJsonArray("data");
    }
}
