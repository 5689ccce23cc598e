/*
 * Robolectric tests that drive the shop's secondary screens end to end against `server` and the
 * backend it answers for: referral wealth and withdrawals, invite sharing and the web page's JS
 * bridge, system and activity notices, customer service, feedback, the web entries of the person
 * and about screens, and the update check. Each test builds its own users through `register` or
 * `signUp`, sets `user_id` in SPUtil when needed, then opens a screen and polls with `waitFor`
 * until the asynchronous reply reaches the views. Screen hops are checked by taking the next
 * started activity or service, and the main looper is advanced by hand wherever the app posts
 * delayed work. Private helpers at the end simulate finger pulls on SpringView, read list rows and
 * colours, and switch the network off.
 */
package com.zenlezo.tafenshop;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlezo.tafenshop.http.URLgenerator;
import com.zenlezo.tafenshop.ui.AboutUsActivity;
import com.zenlezo.tafenshop.ui.ContactUsActivity;
import com.zenlezo.tafenshop.ui.FeedbackActivity;
import com.zenlezo.tafenshop.ui.FundsCenterActivity;
import com.zenlezo.tafenshop.ui.InviteActivity;
import com.zenlezo.tafenshop.ui.MainActivity;
import com.zenlezo.tafenshop.ui.MemberPrivilegeActivity;
import com.zenlezo.tafenshop.ui.MessageXQActivity;
import com.zenlezo.tafenshop.ui.MyWealthActivity;
import com.zenlezo.tafenshop.ui.NewsCenterActivity;
import com.zenlezo.tafenshop.ui.StartPageActivity;
import com.zenlezo.tafenshop.ui.WealthRecordActivity;
import com.zenlezo.tafenshop.ui.fragment.NewsActFragment;
import com.zenlezo.tafenshop.ui.fragment.NewsPersonFragment;
import com.zenlezo.tafenshop.ui.web.AndroidtoJs;
import com.zenlezo.tafenshop.ui.web.PublicWebActivity;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.SPUtil;
import com.zenlezo.tafenshop.utils.UpdateService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Wealth, invite and share, messages, service, feedback, web pages, update check.
 */
public class MiscJobsTest extends AppTest {

    @Test
    public void wealthReferralMoneyIsWithdrawnAndRecorded() {
        // The inviter registers with an empty referee, so only the referral below pays into this
        // account.
        String[] inviter = register("");
        becomeMember(inviter[0]);
        // A friend registered with the inviter's phone as referee and made a member credits the
        // inviter 20.00, the balance the screen waits for.
        becomeMember(register(inviter[1])[0]);
        SPUtil.put("user_id", inviter[0]);
        MyWealthActivity wealth = open(MyWealthActivity.class, new Intent());
        waitFor(() -> text(wealth, R.id.tv_account_balance).equals("￥20.00"));
        click(wealth, R.id.tv_withdraw);
        // The withdrawal dialog must offer the whole balance: "you can withdraw 20.00 yuan".
        assertTrue(dialogText(), dialogText().contains("您可提现20.00元"));
        ShadowDialog.getLatestDialog().findViewById(R.id.relat_butt_crad).performClick();
        waitFor(() -> "提现成功，资金将转入您的银行卡".equals(toast()));
        assertEquals("￥20.00", text(wealth, R.id.tv_invite_user_vertify));
        // Advances the main looper 1.3 s so the work posted after the success toast runs before
        // FundsCenterActivity is taken as the next started screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        FundsCenterActivity funds = next(wealth, FundsCenterActivity.class);
        click(funds, R.id.relat_withdrawal_record);
        ListView rows = funds.findViewById(R.id.message_listview);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        assertTrue(row(rows, 0), row(rows, 0).contains("￥20.00"));
        assertTrue(row(rows, 0), row(rows, 0).contains("提现成功"));
        // Checks the backend as well as the UI: after withdrawing all 20.00, useableMoney reads
        // 0.00.
        assertEquals("0.00", post(URLgenerator.getURLgenerator().getMyWealthUrl(), "userId=" + inviter[0])
                .getAsJsonObject("data").get("useableMoney").getAsString());
    }

    @Test
    public void wealthWithdrawalNeedsTenYuanAndABankCard() {
        String[] inviter = register("");
        SPUtil.put("user_id", inviter[0]);
        MyWealthActivity wealth = open(MyWealthActivity.class, new Intent());
        // Waits for the query-success dialog so the zero balance has loaded before the withdraw
        // button is tried.
        waitFor(() -> dialogText().equals("查询成功"));
        click(wealth, R.id.tv_withdraw);
        // With no referrals the balance is below 10 yuan, so the click is refused with a toast and
        // opens no dialog.
        assertEquals("您可提现金额不足10元,快邀请好友赚钱吧~", toast());

        becomeMember(register(inviter[1])[0]);
        // A fresh screen is opened so the 20.00 credited by the new member is fetched again.
        MyWealthActivity again = open(MyWealthActivity.class, new Intent());
        waitFor(() -> text(again, R.id.tv_account_balance).equals("￥20.00"));
        click(again, R.id.tv_withdraw);
        ShadowDialog.getLatestDialog().findViewById(R.id.relat_butt_crad).performClick();
        waitFor(() -> "您还未进行实名认证".equals(toast()));
        // The 1.3 s idle lets the screen move on after the no-real-name toast, which must lead to
        // MemberPrivilegeActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        assertEquals(MemberPrivilegeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wealthRecordListsInviteIncome() {
        String[] inviter = register("");
        String[] friend = register(inviter[1]);
        becomeMember(friend[0]);
        SPUtil.put("user_id", inviter[0]);
        MyWealthActivity wealth = open(MyWealthActivity.class, new Intent());
        click(wealth, R.id.line_invite_record);
        WealthRecordActivity records = next(wealth, WealthRecordActivity.class);
        ListView rows = records.findViewById(R.id.record_listview);
        waitFor(() -> rows.getAdapter().getCount() == 1);
        // Each row reads as the invited user's phone followed by the +20.00 yuan income.
        assertTrue(row(rows, 0), row(rows, 0).startsWith("邀请用户 " + friend[1] + "    +20.00元"));
    }

    /** A server refusal on pull-to-refresh ends the refresh (the reply's event reaches the screen). */
    @Test
    public void wealthRecordRefreshEndsOnServerError() {
        // User id 1 is not one the tests register, so every reply is the user-does-not-exist
        // refusal.
        SPUtil.put("user_id", "1");
        WealthRecordActivity records = open(WealthRecordActivity.class, new Intent());
        waitFor(() -> describe(records).contains("用户不存在"));
        View header = pull(records.findViewById(R.id.springView_record));
        // The header being visible right after the pull shows the refresh has started; it must
        // become GONE again once the error reply arrives.
        assertEquals(View.VISIBLE, header.getVisibility());
        waitFor(() -> header.getVisibility() == View.GONE);
        assertEquals("用户不存在", toast());
    }

    @Test
    public void inviteSharesTheLinkWithTheUser() {
        String user = signUp();
        InviteActivity invite = open(InviteActivity.class, new Intent());
        waitFor(() -> describe(invite).contains("invite.html?from=app&user=" + user));
        click(invite, R.id.btn_share);
        shadowOf(Looper.getMainLooper()).idle();
        // Item 1 of the share dialog sends a chooser; the real send intent is nested in its
        // EXTRA_INTENT.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent chooser = shadowOf(invite).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("invite.html?from=app&user=" + user));
    }

    /** The page's JS bridge: openShare opens the link with the user, share offers the share panel. */
    @Test
    public void webPageBridgeOpensShareLinkAndSharePanel() {
        String user = signUp();
        PublicWebActivity web = open(PublicWebActivity.class, new Intent().putExtra("URL", "http://shop.example/h5/invite-rule.html")
                .putExtra("title", "邀请有礼"));
        // Takes the object the page registered under the JS name android, so its methods can be
        // called as the page's script would.
        AndroidtoJs bridge = (AndroidtoJs) shadowOf((WebView) web.findViewById(R.id.web_view)).getJavascriptInterface("android");
        bridge.openShare("http://shop.example/h5/invite.html?from=web");
        PublicWebActivity shared = next(web, PublicWebActivity.class);
        // openShare must append the signed-in user's id to the link before loading it in a new web
        // screen.
        assertEquals("http://shop.example/h5/invite.html?from=web&user=" + user,
                shadowOf((WebView) shared.findViewById(R.id.web_view)).getLastLoadedUrl());
        bridge.share("http://shop.example/h5/invite.html", "邀请有礼", "注册即可分期购物");
        shadowOf(Looper.getMainLooper()).idle();
        // The share panel offered by share lists four entries.
        assertEquals(4, ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());
    }

    @Test
    public void systemNoticeOpenedIsShownRead() {
        String user = signUp();
        // One notice is sent, yet two rows are expected: the account already holds one other
        // notice.
        server.sendNotice(user, "账单提醒", "您本月的账单已出，请按时还款。");
        NewsCenterActivity news = open(NewsCenterActivity.class, new Intent());
        View page = page(news, NewsPersonFragment.class);
        ListView list = page.findViewById(R.id.message_listview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Unread notices show their title in the theme red.
        assertEquals(red(), titleColour(list, 0));
        assertEquals(red(), titleColour(list, 1));
        list.performItemClick(null, 0, 0);
        MessageXQActivity detail = next(news, MessageXQActivity.class);
        assertTrue(describe(detail), describe(detail).contains("[账单提醒]") && describe(detail).contains("[您本月的账单已出，请按时还款。]"));
        // Polls the backend until the opened notice (row 0) is marked read with status 1, so the
        // refresh below sees the new state.
        waitFor(() -> post("http://shop.example/servlet/current/user/UserAction?function=GetSystemNotice&curPage=1&userId=" + user, "")
                .getAsJsonObject("data").getAsJsonObject("notices").getAsJsonArray("data").get(0).getAsJsonObject().get("status").getAsInt() == 1);
        detail.finish();
        pull(page.findViewById(R.id.springView_lccp));
        // After the pull-to-refresh, only the opened notice turns to the read colour hui_fent; row
        // 1 stays red.
        waitFor(() -> titleColour(list, 0) != red());
        assertEquals(news.getResources().getColor(R.color.hui_fent), titleColour(list, 0));
        assertEquals(red(), titleColour(list, 1));
    }

    /** The second page comes from the load-more host (api.example) and is added below the first. */
    @Test
    public void systemNoticesLoadMore() {
        String user = signUp();
        // Ten sent notices plus the account's existing one make eleven, so the first page shows
        // ten and loading more adds exactly one.
        for (int i = 1; i <= 10; i++) server.sendNotice(user, "通知" + i, "第" + i + "条");
        NewsCenterActivity news = open(NewsCenterActivity.class, new Intent());
        View page = page(news, NewsPersonFragment.class);
        ListView list = page.findViewById(R.id.message_listview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
        // Scrolls to the last row and idles 100 ms so the list is at its bottom before the upward
        // pull asks for more.
        list.setSelection(9);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        pull(page.findViewById(R.id.springView_lccp), -1);
        waitFor(() -> list.getAdapter().getCount() == 11);
        // The extra row is the older notice already on the account, which contains the welcome
        // text.
        assertTrue(row(list, 10), row(list, 10).contains("欢迎加入"));
    }

    @Test
    public void systemNoticesNeedTheNetwork() {
        signUp();
        noNetwork();
        NewsCenterActivity news = open(NewsCenterActivity.class, new Intent());
        // With no active network the screen shows the network-error text instead of loading.
        assertTrue(describe(news), describe(news).contains("您当前的网络异常,请检查后重试"));
    }

    @Test
    public void activityNoticeOpensItsPage() {
        signUp();
        NewsCenterActivity news = open(NewsCenterActivity.class, new Intent());
        click(news, R.id.relat_msg_act);
        ListView list = page(news, NewsActFragment.class).findViewById(R.id.message_listview);
        // The activity tab holds two notices; clicking the first opens its page with the notice
        // title as the web screen's title.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        list.performItemClick(null, 0, 0);
        PublicWebActivity web = next(news, PublicWebActivity.class);
        assertTrue(describe(web), describe(web).contains("[会员日分期免息]"));
        assertEquals("http://shop.example/h5/member-day.html", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void contactUsCallsTheServiceNumber() {
        signUp();
        AboutUsActivity about = open(AboutUsActivity.class, new Intent());
        click(about, R.id.contat_us_liner);
        ContactUsActivity contact = next(about, ContactUsActivity.class);
        // The service number, the QQ-style number and the account id all come from the server
        // reply, hence the wait.
        waitFor(() -> describe(contact).contains("[400-800-1234]"));
        assertTrue(describe(contact), describe(contact).contains("[800012345]") && describe(contact).contains("[loanmall_service]"));
        click(contact, R.id.text_kf_bd_button);
        Intent call = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // The call button opens the dialer with the number, not a direct call.
        assertEquals("tel:400-800-1234", call.getDataString());
        click(contact, R.id.text_kf_button_zxwx);
        assertEquals("com.tencent.mm", shadowOf(contact).getNextStartedActivity().getComponent().getPackageName());
        ClipboardManager clip = (ClipboardManager) contact.getSystemService(Context.CLIPBOARD_SERVICE);
        // Besides opening the chat app's package, the second button copies the service account id
        // to the clipboard.
        assertEquals("loanmall_service", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void feedbackIsStored() {
        String user = signUp();
        AboutUsActivity about = open(AboutUsActivity.class, new Intent());
        click(about, R.id.advice_commit_liner);
        FeedbackActivity feedback = next(about, FeedbackActivity.class);
        // The text includes an ampersand to show it reaches the server intact inside a form body.
        type(feedback, R.id.edit_opinion, "分期页面加载慢 & 希望加快");
        click(feedback, R.id.submit_btn);
        waitFor(() -> dialogText().contains("感谢您的反馈"));
        assertEquals("分期页面加载慢 & 希望加快", server.feedback(user).get(0));
        // The screen closes itself 1.3 s after the thank-you dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void feedbackRefusesEmptyTextAndNoNetwork() {
        String user = signUp();
        FeedbackActivity feedback = open(FeedbackActivity.class, new Intent());
        click(feedback, R.id.submit_btn);
        // An empty text is refused locally: feedback must be non-empty and at most 300 characters.
        assertEquals("意见反馈格式不正确(不允许为空以及超出300字)", toast());
        type(feedback, R.id.edit_opinion, "好用");
        noNetwork();
        click(feedback, R.id.submit_btn);
        assertEquals("请检查您的网络", dialogText());
        // Neither refusal may reach the server.
        assertTrue(server.feedback(user).isEmpty());
    }

    @Test
    public void personAndAboutWebEntriesOpenTheirPages() throws Exception {
        // The start page fetches the help and agreement links into SPUtil; the test waits until
        // HELP is set before the main screen uses it.
        open(StartPageActivity.class, new Intent());
        waitFor(() -> !SPUtil.getString("HELP").isEmpty());
        String user = signUp();
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.rela_signup);
        // The sign-in page link carries the signed-in user's id.
        assertWebPage(next(main, PublicWebActivity.class), "签到中心", "http://www.signin-host.example/signin/signin.html?userid=" + user);
        click(main, R.id.line_helpcenter);
        assertWebPage(next(main, PublicWebActivity.class), "帮助中心", SPUtil.getString("HELP"));
        click(main, R.id.line_my_auction);
        // My auction is not built yet and only shows a coming-soon toast.
        assertEquals("程序猿正在加速赶来...", toast());
        click(main, R.id.line_about_app);
        AboutUsActivity about = next(main, AboutUsActivity.class);
        assertTrue(describe(about), describe(about).contains("[版本号:1.0.0]"));
        click(about, R.id.contract_agreement_liner);
        assertWebPage(next(about, PublicWebActivity.class), "合同和协议", SPUtil.getString("XY"));
        click(about, R.id.good_advice_liner);
        // Robolectric has no app market, so rating the app ends in the cannot-open-market toast.
        assertEquals("无法打开应用市场", toast());
    }

    @Test
    public void updateDialogOnlyForAHigherVersionAndDownloads() throws Exception {
        signUp();
        Updates updates = new Updates();
        EventBus.getDefault().register(updates);
        open(MainActivity.class, new Intent());
        // A counted UPDATE event shows the version check has answered; since the server's version
        // equals the app's, no dialog may follow.
        waitFor(() -> updates.count >= 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Raising the server's version code to 2 makes the same check offer an update.
        server.setVersionCode(2);
        try {
            MainActivity main = open(MainActivity.class, new Intent());
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialogText(), dialogText().contains("发布了新的版本啦") && dialogText().contains("本次更新版本号:v1.1"));
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Confirming must start UpdateService; Robolectric only records started services, so
            // the test builds and starts it itself.
            Intent start = shadowOf(main).getNextStartedService();
            assertEquals(UpdateService.class.getName(), start.getComponent().getClassName());
            Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1);
            waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The download is saved as update.apk in the cache directory with exactly the body the
            // server serves for the APK path.
            assertEquals("stand-in update /download/tafenshop-2.apk",
                    new String(Files.readAllBytes(new File(main.getCacheDir(), "update.apk").toPath()), "UTF-8"));
        } finally {
            // Restores version code 1 even on failure so later tests see no update.
            server.setVersionCode(1);
        }
    }

    public static class Updates {
        int count;

        @Subscribe
        public void onEvent(MyEvents event) {
            // Events whose status_type is not the UPDATE tag are ignored.
            if (event.status_type == "UPDATE") count++;
        }
    }

    /** A user registered on the stand-in (as signUp does) with the given referee phone, not stored: {user_id, phone}. */
    private static String[] register(String referee) {
        // Requests a registration SMS and then registers with the code read back from the server,
        // sent in the u_ip field; returns the new id and phone without signing in.
        String phone = newPhone();
        URLgenerator urls = URLgenerator.getURLgenerator();
        post(urls.getRegisteredSMSURL(), "mobile=" + phone + "&type=0");
        String id = post(urls.getRegisteredUrl(), "mobile=" + phone + "&pwd=123456&refferee=" + referee + "&rating=0&channel=test&u_ip="
                + server.lastSms(phone)).getAsJsonObject("data").get("user_id").getAsString();
        return new String[]{id, phone};
    }

    private static void noNetwork() {
        // Clearing the active network info makes the app's connectivity checks see no network for
        // the rest of the test.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    private static View page(NewsCenterActivity news, Class<? extends Fragment> type) {
        // Returns the view of the first fragment of the given type; fails the test naming the type
        // if none is attached.
        for (Fragment f : news.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError(type.getSimpleName());
    }

    /** Pulls the SpringView down as a finger would; returns its header. */
    private static View pull(View springView) {
        pull(springView, 1);
        // Pulls down, then returns child 1 of the SpringView as its header.
        return ((android.view.ViewGroup) springView).getChildAt(1);
    }

    /** A finger pull: down (1) refreshes, up (-1) loads more. */
    private static void pull(View springView, int direction) {
        // The finger goes down at y=400 and lifts 300 ms later at 400+300×direction: 700 for a
        // refresh pull, 100 for load more.
        long t = SystemClock.uptimeMillis();
        springView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 400, 0));
        springView.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 10, 400 + 300 * direction, 0));
    }

    /** Texts of one row of a list. */
    private static String row(ListView list, int i) {
        // Builds a fresh row view with no recycled view, so the text reflects the adapter's
        // current data.
        return allText(list.getAdapter().getView(i, null, list));
    }

    private static int titleColour(ListView list, int row) {
        // Reads the title colour from a freshly built row, which is how read and unread notices
        // differ.
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.message_title)).getCurrentTextColor();
    }

    private static int red() {
        // Theme red, the colour of unread notice titles.
        return RuntimeEnvironment.getApplication().getResources().getColor(R.color.theme_red);
    }

    private static void assertWebPage(PublicWebActivity web, String title, String url) throws Exception {
        // The web screen shows the title in its texts and loads exactly the given URL.
        assertTrue(describe(web), describe(web).contains("[" + title + "]"));
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        // Also fetches the URL itself to prove the link serves an HTML page with a body.
        assertTrue(url, new String(new URL(url).openStream().readAllBytes(), "UTF-8").contains("<body>"));
    }
}
