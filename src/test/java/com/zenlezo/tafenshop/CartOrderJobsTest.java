/*
 * Drives the favourites, cart and browse-history screens under Robolectric against the StandIn
 * server. The static helpers here are also used by AddressOrderJobsTest to open goods details, add
 * to the cart and read list rows. Each test signs up a fresh user, acts through clicks, touches
 * and dialogs, then checks both the screen text and the server's own lists fetched by direct
 * posts. A list reload is detected by its adapter being replaced, and every check on a reply waits
 * on the main looper.
 */
package com.zenlezo.tafenshop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenlezo.tafenshop.http.URLgenerator;
import com.zenlezo.tafenshop.ui.BrowseRecordActivity;
import com.zenlezo.tafenshop.ui.CartActivity;
import com.zenlezo.tafenshop.ui.GoodsDetailsActivity;
import com.zenlezo.tafenshop.ui.MyColloctRecordActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Favourites, cart and browse history, run through the screens against the stand-in.
 */
public class CartOrderJobsTest extends AppTest {

    @Test
    public void favouriteFromDetailsIsListedOpenedAndRemoved() {
        String user = signUp();
        GoodsDetailsActivity details = details("3");
        click(details, R.id.linear_collect);
        // The collect icon switching to collect_red is taken as the sign that the favourite was
        // accepted.
        waitFor(() -> shadowOf(((ImageView) details.findViewById(R.id.img_collect)).getDrawable()).getCreatedFromResId() == R.drawable.collect_red);

        MyColloctRecordActivity favs = open(MyColloctRecordActivity.class, new Intent());
        waitLater(() -> describe(favs).contains("快充数据线 1.5米"));
        ListView list = favs.findViewById(R.id.colloct_listview);
        View row = row(favs, R.id.colloct_listview, 2);
        // The favourite is expected at position 2. Clicking it must start details with type_id 3,
        // the goods favourited above.
        list.performItemClick(row, 2, 2);
        assertEquals("3", shadowOf(favs).getNextStartedActivity().getStringExtra("type_id"));

        // A leftward swipe at the row's middle, from 10 px inside the right edge to 400 px further
        // left. It is expected to offer removal as item 0 of an alert.
        float x = list.getWidth() - 10, y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x - 400, y, 0));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        waitLater(() -> !describe(favs).contains("快充数据线"));
        assertTrue(favourites(user).isEmpty());
    }

    @Test
    public void addingToCartNeedsEveryAttributeAndShowsTheBadge() {
        String user = signUp();
        GoodsDetailsActivity details = details("1");
        // A new user's cart is empty, so the badge is hidden.
        assertEquals(View.GONE, details.findViewById(R.id.tv_cart_number).getVisibility());
        click(details, R.id.txt_add_shoppingCart);
        Dialog d = ShadowDialog.getLatestDialog();
        // Only attribute row 0 is picked, so confirming is refused with a toast and nothing
        // reaches the cart.
        pick(d, 0, 1);
        d.findViewById(R.id.txt_confirm).performClick();
        assertEquals("请先选择属性", toast());
        assertEquals(0, cart(user).size());
        addToCart("1", 1, 0, 1, 1, 1);
        // One + tap and the picks (0,1) and (1,1) give goods 1 with quantity 2. The two picked
        // values are joined by a comma in select.
        assertEquals("1|2|珍珠白,6G+128G|2799.0", line(cart(user), 0));
    }

    @Test
    public void cartEditsQuantitiesAndAttributesAndMovesALineToFavourites() {
        String user = signUp();
        addToCart("1", 1, 0, 1, 1, 1);
        GoodsDetailsActivity details = addToCart("4", 0, 0, 1);
        click(details, R.id.linear_goods_cart);
        CartActivity cart = next(details, CartActivity.class);
        waitLater(() -> describe(cart).contains("轻薄笔记本"));
        click(cart, R.id.txt_to_pay);
        // Nothing is selected yet, so paying is refused.
        assertEquals("请先选择结算商品", toast());

        ListView list = cart.findViewById(R.id.listview);
        // Each +/− changes the line and reloads the list. The wait for a new adapter must finish
        // before the next row is read.
        reloads(list, () -> row(cart, R.id.listview, 0).findViewById(R.id.gold_number_more).performClick());
        reloads(list, () -> row(cart, R.id.listview, 1).findViewById(R.id.gold_nember_less).performClick());
        assertTrue(line(cart(user), 0).startsWith("4|2|") && line(cart(user), 1).startsWith("1|1|"));
        row(cart, R.id.listview, 1).findViewById(R.id.rela_update).performClick();
        waitLater(() -> ShadowDialog.getLatestDialog().findViewById(R.id.lv_goods_choice) != null);
        Dialog edit = ShadowDialog.getLatestDialog();
        // Picking value 0 of row 0 replaces only the first attribute; the second pick is kept, as
        // the description asserted below shows.
        pick(edit, 0, 0);
        reloads(list, () -> edit.findViewById(R.id.txt_confirm).performClick());
        assertTrue(describe(cart).contains("[星辰 X10 智能手机 64G] [曜石黑,6G+128G] [￥2799.0] [－] [1]"));
        row(cart, R.id.listview, 1).findViewById(R.id.rela_update).performClick();
        // The wait needs a dialog other than the previous one. Confirming it without picks is
        // refused.
        waitLater(() -> ShadowDialog.getLatestDialog() != edit && ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm).performClick();
        assertEquals("请先选择规格属性", toast());
        ((ViewGroup) cart.findViewById(R.id.linear_total_money).getParent()).getChildAt(0).performClick();
        // The control that is the first child of the total-money row's parent is expected to
        // select every line. 12997.0 is the total the selected lines must give.
        assertEquals("12997.0", ((TextView) cart.findViewById(R.id.txt_pay_money)).getText().toString());

        click(cart, R.id.txt_manage);
        // In manage mode the checkbox marks the line for the favourite action. Moving it removes
        // the line from the cart and reloads the list.
        row(cart, R.id.listview, 1).findViewById(R.id.cb_pay_select).performClick();
        reloads(list, () -> click(cart, R.id.txt_add_collect));
        assertTrue(cart(user).size() == 1 && !describe(cart).contains("轻薄笔记本"));
        assertEquals("4", favourites(user).get(0).getAsJsonObject().get("goods_id").getAsString());
        click(cart, R.id.txt_to_pay);
        // With no selection, pay is refused with a different toast. Selecting the last line and
        // paying must then empty the server's cart.
        assertEquals("请先选择商品", toast());
        row(cart, R.id.listview, 0).findViewById(R.id.cb_pay_select).performClick();
        click(cart, R.id.txt_to_pay);
        waitLater(() -> cart(user).size() == 0);
    }

    @Test
    public void browseHistoryListsViewedGoodsNewestFirstAndLoadsTheNextPage() {
        String user = signUp();
        // Fetching details through the API records history for goods 1 to 7, so 7 is the newest
        // entry and 1 the oldest.
        for (int id = 1; id <= 7; id++) post(URLgenerator.getURLgenerator().getGOODSDETAILUrl(), "goods_id=" + id + "&user_id=" + user);
        BrowseRecordActivity history = open(BrowseRecordActivity.class, new Intent());
        waitLater(() -> describe(history).contains("双开门冰箱 450升"));
        ListView list = history.findViewById(R.id.message_listview);
        // The first page holds six entries, so goods 1 is left for page two.
        assertEquals(6, list.getCount());
        list.setSelection(5);
        // Scrolled to the bottom, a 200 px upward drag on the SpringView is expected to load the
        // next page.
        waitLater(() -> !list.canScrollVertically(1));
        View spring = history.findViewById(R.id.springView_lccp);
        spring.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
        spring.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 100, 0));
        waitLater(() -> list.getCount() == 7);
        // Position 6 chooses the item, the seventh entry, which is goods 1. The view passed along
        // only fills the argument.
        list.performItemClick(list.getChildAt(0), 6, 6);
        assertEquals("1", shadowOf(history).getNextStartedActivity().getStringExtra("type_id"));
    }

    // ---- helpers ----

    static JsonArray cart(String user) {
        // Page 1 of the user's cart lines; the rows sit under data.data.
        return post(URLgenerator.getURLgenerator().getCARTRECORDUrl(), "curPage=1&user_id=" + user).getAsJsonObject("data").getAsJsonArray("data");
    }

    /** goods_id|goods_number|select|total_price of cart line i. */
    static String line(JsonArray cart, int i) {
        JsonObject l = cart.get(i).getAsJsonObject();
        // goods_number and total_price are appended as JSON text, so they read as in the reply,
        // for example 2 and 2799.0. select is taken with getAsString, so it has no quotes.
        return l.get("goods_id").getAsString() + "|" + l.get("goods_number") + "|" + l.get("select").getAsString() + "|" + l.get("total_price");
    }

    static JsonArray favourites(String user) {
        // This endpoint takes userId rather than user_id, and its rows sit under
        // data.collects.data.
        return post(URLgenerator.getURLgenerator().getMYCOLLCTIONUrl(), "curPage=1&userId=" + user)
                .getAsJsonObject("data").getAsJsonObject("collects").getAsJsonArray("data");
    }

    static GoodsDetailsActivity details(String goodsId) {
        GoodsDetailsActivity details = open(GoodsDetailsActivity.class, new Intent().putExtra("type_id", goodsId));
        // The goods name filling in is the sign that the details reply has arrived.
        waitFor(() -> ((TextView) details.findViewById(R.id.txt_goods_name)).length() > 0);
        return details;
    }

    /** Adds goods to the cart through its details dialog: `more` taps on +, then (row, value) picks. */
    static GoodsDetailsActivity addToCart(String goodsId, int more, int... picks) {
        GoodsDetailsActivity details = details(goodsId);
        click(details, R.id.txt_add_shoppingCart);
        Dialog d = ShadowDialog.getLatestDialog();
        // Picks are applied before the + taps and are read as (row, value) pairs, so their count
        // must be even. The badge appearing is the sign the add succeeded.
        for (int i = 0; i < picks.length; i += 2) pick(d, picks[i], picks[i + 1]);
        for (int i = 0; i < more; i++) d.findViewById(R.id.gold_number_more).performClick();
        d.findViewById(R.id.txt_confirm).performClick();
        waitLater(() -> details.findViewById(R.id.tv_cart_number).getVisibility() == View.VISIBLE);
        return details;
    }

    /** Taps value i of attribute row r in a goods choice dialog. */
    static void pick(Dialog d, int r, int i) {
        // Idling first lets the dialog's attribute rows be built before they are read by child
        // index.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup rows = d.findViewById(R.id.lv_goods_choice);
        ((TagFlowLayout) rows.getChildAt(r).findViewById(R.id.fl_goods_choice)).getChildAt(i).performClick();
    }

    static View row(Activity a, int list, int i) {
        shadowOf(Looper.getMainLooper()).idle();
        // Child i counts the views the list currently holds, from the first one on screen, not
        // adapter positions.
        return ((ViewGroup) a.findViewById(list)).getChildAt(i);
    }

    /** Runs the action and waits until the list is reloaded (a new adapter). */
    static void reloads(ListView list, Runnable action) {
        Object before = list.getAdapter();
        action.run();
        // The adapter is compared by identity. If the action refreshes the list without a new
        // adapter, the wait times out after 10 s.
        waitLater(() -> list.getAdapter() != before);
    }

}
