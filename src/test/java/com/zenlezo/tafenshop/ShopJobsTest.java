/*
 * Runs the shop screens end to end under Robolectric: the main tabs, home, topic page, categories,
 * search, goods list and goods details. Each test signs up, opens a real activity and waits for
 * the server's data to appear before it taps views. It checks what is shown, the intents started
 * and the cached values. Waiting is done in two ways: waitFor polls conditions on data replies,
 * while shows and waitLater let the clock run for layout and animation. Most of the view lookups
 * go through fixed child positions, so the helpers depend on the layout order of tab bars,
 * banners, flow rows and the pull-to-refresh footer.
 */
package com.zenlezo.tafenshop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlezo.tafenshop.bean.CartBean;
import com.zenlezo.tafenshop.bean.GoodsListBean;
import com.zenlezo.tafenshop.ui.CommitOrderActivity;
import com.zenlezo.tafenshop.ui.GoodsDetailsActivity;
import com.zenlezo.tafenshop.ui.GoodsListActivity;
import com.zenlezo.tafenshop.ui.HomeAdviseActivity;
import com.zenlezo.tafenshop.ui.InviteActivity;
import com.zenlezo.tafenshop.ui.MainActivity;
import com.zenlezo.tafenshop.ui.MemberPrivilegeActivity;
import com.zenlezo.tafenshop.ui.SeachGoodsActivity;
import com.zenlezo.tafenshop.ui.web.PublicWebActivity;
import com.zenlezo.tafenshop.utils.ACache;
import com.zenlezo.tafenshop.utils.SPUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Main screen tabs, home, topic page, categories, search, goods list, goods details.
 */
public class ShopJobsTest extends AppTest {

    @Test
    public void mainScreenTabsSwitchFragments() {
        signUp();
        MainActivity main = open(MainActivity.class, new Intent());
        shows(main, "我要借款");
        tab(main, 1);
        shows(main, "智能手机");
        assertFalse(describe(main).contains("我要借款"));
        tab(main, 2);
        shows(main, "商城账单");
        assertFalse(describe(main).contains("智能手机"));
        tab(main, 0);
        shows(main, "我要借款");
    }

    @Test
    public void homeShowsCatalogueAndUserStateAndOpensItsScreens() {
        String user = signUp();
        MainActivity main = open(MainActivity.class, new Intent());
        shows(main, "我要借款");
        String home = describe(main);
        // The screen description is passed as the message, so a failure prints what was on screen.
        assertTrue(home, home.contains("[可用额度] [5000]") && home.contains("[手机专区]") && home.contains("[数码好物]")
                && home.contains("[无线手持吸尘器] [￥899.00]"));
        ACache cache = ACache.get(main);
        // Home caches the member flag, the loan state and the maximum amount; -1 is the loan state
        // expected for a user with no loan.
        assertEquals("0", cache.getAsString("acache_blackmember"));
        assertEquals("-1", cache.getAsString("STATELOAN"));
        assertEquals("5000", cache.getAsString("MAXMONEY"));

        // 开通会员后下拉刷新,缓存的会员标志跟着变
        becomeMember(user);
        View refresh = main.findViewById(R.id.refreshLayout);
        // A drag from y 10 down to y 400 on the refresh layout, 390 pixels, starts a
        // pull-to-refresh. After becomeMember that refresh flips the cached member flag to 1.
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 400, 0));
        waitFor(() -> "1".equals(cache.getAsString("acache_blackmember")));

        click(main, R.id.seach_linea);
        assertEquals(SeachGoodsActivity.class.getName(), started(main).getComponent().getClassName());
        ViewGroup banner = main.findViewById(R.id.convenientBanner);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        assertEquals("http://shop.example/h5/new-user.html", started(main, PublicWebActivity.class).getStringExtra("url"));
        // In the first grid, item 0 shows the placeholder toast, item 2 opens InviteActivity and
        // item 3 opens MemberPrivilegeActivity.
        gridClick(main.findViewById(R.id.recyclerView_one), 0);
        assertEquals("程序猿正在加速赶来...", toast());
        gridClick(main.findViewById(R.id.recyclerView_one), 2);
        started(main, InviteActivity.class);
        gridClick(main.findViewById(R.id.recyclerView_one), 3);
        started(main, MemberPrivilegeActivity.class);
        gridClick(main.findViewById(R.id.recyclerView_two), 1);
        Intent topic = started(main, HomeAdviseActivity.class);
        // Item 1 of the second grid opens the topic page with type_id 7 and title 品质家电.
        assertEquals("7 品质家电", topic.getStringExtra("type_id") + " " + topic.getStringExtra("title"));
        // The first row of the third list has a header image that opens topic 5 and an inner grid
        // whose item 1 opens goods 2.
        View qualify = ((RecyclerView) main.findViewById(R.id.recyclerView_three)).getChildAt(0);
        qualify.findViewById(R.id.img).performClick();
        assertEquals("5", started(main, HomeAdviseActivity.class).getStringExtra("type_id"));
        gridClick(qualify.findViewById(R.id.recyclerView_three_item), 1);
        assertEquals("2", started(main, GoodsDetailsActivity.class).getStringExtra("type_id"));
        ((RecyclerView) main.findViewById(R.id.recyclerView_four)).getChildAt(2).performClick();
        assertEquals("3", started(main, GoodsDetailsActivity.class).getStringExtra("type_id"));
    }

    @Test
    public void topicPageShowsItsTypeGoods() {
        signUp();
        Intent intent = new Intent().putExtra("type_id", "5").putExtra("title", "精选手机电脑");
        HomeAdviseActivity topic = open(HomeAdviseActivity.class, intent);
        shows(topic, "游戏笔记本");
        String shown = describe(topic);
        assertTrue(shown, shown.contains("[精选手机电脑]") && shown.contains("星辰 X10 Pro") && !shown.contains("智能电视"));
        ViewGroup banner = topic.findViewById(R.id.convenientBanner);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        assertEquals("http://shop.example/h5/new-user.html", started(topic, PublicWebActivity.class).getStringExtra("url"));
        gridClick(topic.findViewById(R.id.recyclerView_one), 0);
        assertEquals("1", started(topic, GoodsDetailsActivity.class).getStringExtra("type_id"));
    }

    @Test
    public void categoriesShowChildrenOfTheSelectedGroupAndOpenItsGoods() {
        signUp();
        MainActivity main = open(MainActivity.class, new Intent());
        tab(main, 1);
        shows(main, "智能手机");
        ((RecyclerView) main.findViewById(R.id.rv_category_left)).getChildAt(1).performClick();
        shows(main, "吸尘器");
        String shown = describe(main);
        assertTrue(shown, shown.contains("[大家电] [电视] [冰箱] [生活电器] [吸尘器]") && !shown.contains("智能手机"));
        View row = ((ListView) main.findViewById(R.id.rv_category_right)).getChildAt(0);
        gridClick(row.findViewById(R.id.rv_category_right_item), 0);
        GoodsListActivity list = next(main, GoodsListActivity.class);
        assertEquals("6,12", ids(list, null));
    }

    @Test
    public void searchOpensTheListForTypedHotAndRecentWords() {
        signUp();
        SPUtil.remove("RECENTSEACH");
        SeachGoodsActivity search = open(SeachGoodsActivity.class, new Intent());
        shows(search, "吸尘器");
        // The typed word has spaces around it. The list for it holds goods 4 and 11, and it is
        // recorded trimmed, as 笔记本.
        type(search, R.id.seacher, " 笔记本 ");
        enter(search);
        GoodsListActivity list = next(search, GoodsListActivity.class);
        assertEquals("4,11", ids(list, null));
        assertEquals("笔记本", tags(search.findViewById(R.id.fl_recent_keyword)));
        // 空词也能搜,只是不记入最近搜索
        type(search, R.id.seacher, "  ");
        enter(search);
        assertEquals("", started(search, GoodsListActivity.class).getStringExtra("keyword"));
        assertNull("one key press opens one list", shadowOf(search).getNextStartedActivity());

        // A new search screen still shows the recorded word, so recent words are stored and not
        // held by the screen. The newest word comes first, as 电视 before 笔记本 shows.
        SeachGoodsActivity again = open(SeachGoodsActivity.class, new Intent());
        shows(again, "手机");
        assertEquals("笔记本", tags(again.findViewById(R.id.fl_recent_keyword)));
        ((ViewGroup) again.findViewById(R.id.fl_recent_keyword)).getChildAt(0).performClick();
        assertEquals("笔记本", started(again, GoodsListActivity.class).getStringExtra("keyword"));
        ((ViewGroup) again.findViewById(R.id.fl_hot_keyword)).getChildAt(0).performClick();
        assertEquals("手机", started(again, GoodsListActivity.class).getStringExtra("keyword"));
        type(again, R.id.seacher, "电视");
        enter(again);
        assertEquals("电视 笔记本", tags(again.findViewById(R.id.fl_recent_keyword)));
        // The delete icon clears the stored value to "" and removes every recent tag.
        click(again, R.id.img_delete);
        assertEquals("", SPUtil.getString("RECENTSEACH"));
        assertEquals(0, ((ViewGroup) again.findViewById(R.id.fl_recent_keyword)).getChildCount());
    }

    @Test
    public void goodsListSortsByKeywordAndCategory() {
        signUp();
        GoodsListActivity phones = open(GoodsListActivity.class, new Intent().putExtra("keyword", "手机"));
        assertEquals("1,2,9,10", ids(phones, null));
        assertEquals("10,1,2,9", ids(phones, () -> click(phones, R.id.relat_sales)));
        assertEquals("2,1,9,10", ids(phones, () -> click(phones, R.id.relat_price)));
        assertEquals("10,9,1,2", ids(phones, () -> click(phones, R.id.relat_price)));
        assertEquals("1,2,9,10", ids(phones, () -> click(phones, R.id.relat_zh)));

        GoodsListActivity smart = open(GoodsListActivity.class, new Intent().putExtra("category_id", "111"));
        assertEquals("1,2,9", ids(smart, null));
        assertEquals("2,1,9", ids(smart, () -> click(smart, R.id.relat_price)));
        // 筛选:打开侧栏,恢复默认排序;侧栏的标签只提示
        assertEquals("1,2,9", ids(smart, () -> click(smart, R.id.relat_filter)));
        DrawerLayout drawer = smart.findViewById(R.id.dlShow);
        waitLater(() -> { drawer.computeScroll(); return drawer.isDrawerOpen(Gravity.END); });
        ((ViewGroup) smart.findViewById(R.id.fl_goods_list)).getChildAt(1).performClick();
        assertEquals("华为", toast());
        click(smart, R.id.fram_ok_but);
        waitLater(() -> { drawer.computeScroll(); return !drawer.isDrawerOpen(Gravity.END); });

        ListView lv = smart.findViewById(R.id.goods_list);
        // Row 2 of the category list is goods 9, so that id is what reaches the details screen.
        lv.performItemClick(lv.getChildAt(2), 2, 2);
        assertEquals("9", started(smart, GoodsDetailsActivity.class).getStringExtra("type_id"));

        GoodsListActivity none = open(GoodsListActivity.class, new Intent().putExtra("keyword", "洗衣机"));
        shows(none, "暂无商品");
    }

    @Test
    public void goodsListLoadsTheNextPageAndStopsAtTheLast() {
        signUp();
        GoodsListActivity all = open(GoodsListActivity.class, new Intent().putExtra("keyword", ""));
        assertEquals("1,2,3,4,5,6,7,8,9,10", ids(all, null));
        ListView lv = all.findViewById(R.id.goods_list);
        pullUp(all);
        waitFor(() -> lv.getAdapter().getCount() == 12);
        assertEquals("11", ((GoodsListBean.DataBeanX.DataBean) lv.getAdapter().getItem(10)).getId());
        assertEquals("没有更多了", footer(all));
        // 已在最后一页:再上拉不再请求(请求第3页的回复会换回"正在加载"底部)
        pullUp(all);
        int[] turns = {0};
        // Lets 25 polling rounds pass so a stray request would have time to reply. The footer and
        // the count of 12 must be unchanged afterwards.
        waitFor(() -> ++turns[0] > 25);
        assertEquals("没有更多了 12", footer(all) + " " + lv.getAdapter().getCount());
    }

    @Test
    public void goodsDetailShowsPriceGalleryPlanAndBuysTheChosenAttributes() {
        signUp();
        GoodsDetailsActivity details = open(GoodsDetailsActivity.class, new Intent().putExtra("type_id", "1"));
        shows(details, "星辰 X10 智能手机 64G");
        assertEquals("2399.0", text(details, R.id.tv_shop_Price));
        assertEquals("￥199.92 x 12期", text(details, R.id.tv_instal_puchse));
        // 1/2 shows the first of two gallery images.
        assertEquals("1/2", text(details, R.id.tv_indicator));
        assertEquals("http://shop.example/h5/goods.html?goods_id=1", shadowOf((android.webkit.WebView) details.findViewById(R.id.webview)).getLastLoadedUrl());

        // 分期: 选 30%首付、3期(费率 0.03 按期摊)
        click(details, R.id.linea_instal_puchse);
        Dialog plan = ShadowDialog.getLatestDialog();
        assertEquals("首付比例: 0%首付 10%首付 30%首付", labelled(plan.findViewById(R.id.fl_first_pay)));
        assertEquals("分期期数: 3期 6期 12期", labelled(plan.findViewById(R.id.fl_peroid_number)));
        ((ViewGroup) plan.findViewById(R.id.fl_peroid_number)).getChildAt(0).performClick();
        ((ViewGroup) plan.findViewById(R.id.fl_first_pay)).getChildAt(0).performClick();
        assertEquals("￥0.00", ((TextView) plan.findViewById(R.id.tv_supplay_money)).getText().toString());
        ((ViewGroup) plan.findViewById(R.id.fl_first_pay)).getChildAt(2).performClick();
        assertEquals("首付金额 ￥719.70", child((View) plan.findViewById(R.id.tv_supplay_money).getParent(), 0) + " "
                + ((TextView) plan.findViewById(R.id.tv_supplay_money)).getText());
        plan.findViewById(R.id.rela_details).performClick();
        Dialog rows = ShadowDialog.getLatestDialog();
        ListView table = rows.findViewById(R.id.listview);
        assertEquals(3, table.getAdapter().getCount());
        // getView builds row 2, the last of the three periods, without scrolling the table.
        View last = table.getAdapter().getView(2, null, table);
        assertEquals("3 583.76 559.77 23.99", text(last, R.id.tv_repay_number) + " " + text(last, R.id.tv_supplay_month)
                + " " + text(last, R.id.tv_buy_money) + " " + text(last, R.id.tv_interest));

        // 立即购买: 属性没选全不放行; 选全后带加价进入下单
        click(details, R.id.txt_buy_now);
        Dialog choice = ShadowDialog.getLatestDialog();
        // Confirm with no attributes chosen only shows a toast. The dialog is fetched again after
        // the second tap so the test works on the newly shown one.
        choice.findViewById(R.id.txt_confirm).performClick();
        assertEquals("请先选择属性", toast());
        click(details, R.id.txt_buy_now);
        choice = ShadowDialog.getLatestDialog();
        ListView groups = choice.findViewById(R.id.lv_goods_choice);
        // Lets the attribute list lay out its rows before their children are clicked.
        idle();
        ((ViewGroup) groups.getChildAt(0).findViewById(R.id.fl_goods_choice)).getChildAt(1).performClick();
        ((ViewGroup) groups.getChildAt(1).findViewById(R.id.fl_goods_choice)).getChildAt(1).performClick();
        // Option 1 in each of the two groups raises the price from 2399.0 to 2799.0. One plus
        // makes the quantity 2, so the order money is 2799.0 × 2 = 5598.0, with attribute ids
        // 102,104.
        assertEquals("￥2799.0", ((TextView) choice.findViewById(R.id.txt_goods_price)).getText().toString());
        choice.findViewById(R.id.gold_number_more).performClick();
        choice.findViewById(R.id.txt_confirm).performClick();
        Intent order = started(details, CommitOrderActivity.class);
        assertEquals("5598.0", order.getStringExtra("money"));
        CartBean.DataBeanX.DataBean line = ((List<CartBean.DataBeanX.DataBean>) order.getSerializableExtra("data")).get(0);
        assertEquals("102,104 2", line.getGoods_attr_id() + " " + line.getGoods_number());
    }

    @Test
    public void unknownGoodsShowsTheServerMessage() {
        signUp();
        open(GoodsDetailsActivity.class, new Intent().putExtra("type_id", "999"));
        waitFor(() -> "商品不存在或已下架".equals(toast()));
    }

    /**
     * Runs 100 simulated milliseconds of main-looper work, enough for posted layout steps.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Lets the clock run (layout passes, animations) until the screen shows the text. */
    private static void shows(Activity a, String text) {
        // Uses waitLater rather than waitFor because the text appears only after layout passes.
        waitLater(() -> describe(a).contains(text));
    }

    /**
     * Child 1 of the tab view holds the tab buttons in order: 0 home, 1 categories, 2 personal.
     */
    private static void tab(MainActivity main, int position) {
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tabView)).getChildAt(1)).getChildAt(position).performClick();
    }

    /**
     * Clicks the child at the given position, passing the position as both the position and the
     * id.
     */
    private static void gridClick(AdapterView<?> grid, int position) {
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    /** One press of the Enter / search key: down and up. */
    private static void enter(Activity a) {
        // Both events go to the search field; the search test expects exactly one list per press.
        a.findViewById(R.id.seacher).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        a.findViewById(R.id.seacher).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    /**
     * Consumes the next started intent and fails if there is none, so each call checks one start.
     */
    private static Intent started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen started", intent != null);
        return intent;
    }

    /**
     * Also checks the started component's class name.
     */
    private static Intent started(Activity from, Class<? extends Activity> screen) {
        Intent intent = started(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Runs the action (if any), waits for the list the reply brings and gives its goods ids in order. */
    private static String ids(GoodsListActivity a, Runnable action) {
        // The adapter set before the action is recorded, and the wait lasts until a different
        // adapter object appears. Each reply must therefore install a new adapter; with no action
        // any adapter will do.
        ListView lv = a.findViewById(R.id.goods_list);
        Object before = action == null ? null : lv.getAdapter();
        if (action != null) action.run();
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter() != before);
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            ids.add(((GoodsListBean.DataBeanX.DataBean) lv.getAdapter().getItem(i)).getId());
        }
        return String.join(",", ids);
    }

    /** Scrolls the list to its end and pulls up, as a user asks for more. */
    private static void pullUp(GoodsListActivity a) {
        // Selects the last row and idles so the list is at its end before the drag. The drag runs
        // from y 400 up to y 10, both events stamped with the same uptime.
        ListView lv = a.findViewById(R.id.goods_list);
        lv.setSelection(lv.getAdapter().getCount() - 1);
        idle();
        View spring = a.findViewById(R.id.springView_lccp);
        long t = SystemClock.uptimeMillis();
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 10, 0));
    }

    private static String footer(GoodsListActivity a) {
        // The footer is the spring view's last child, read as a TextView.
        ViewGroup spring = a.findViewById(R.id.springView_lccp);
        return ((TextView) spring.getChildAt(spring.getChildCount() - 1)).getText().toString();
    }

    /** The label above a tag row, then its tags. */
    private static String labelled(ViewGroup flow) {
        // The label is the sibling just before the flow row in its parent, so labelled gives
        // "label: tag tag ...".
        ViewGroup parent = (ViewGroup) flow.getParent();
        return child(parent, parent.indexOfChild(flow) - 1) + ": " + tags(flow);
    }

    /**
     * Joins the text of every child of the flow row with single spaces; an empty row gives "".
     */
    private static String tags(ViewGroup flow) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < flow.getChildCount(); i++) out.add(((TextView) flow.getChildAt(i)).getText().toString());
        return String.join(" ", out);
    }

    /**
     * Reads the text of the child at the given index, which must be a TextView.
     */
    private static String child(View parent, int index) {
        return ((TextView) ((ViewGroup) parent).getChildAt(index)).getText().toString();
    }

    /**
     * Works on any view, so it can read rows built by an adapter as well as dialog content.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
