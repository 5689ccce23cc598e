/*
 * Runs the personal-centre, membership, bank card, job, contact and certification screens end to
 * end under Robolectric against the test server that the tests reach through server and post. Each
 * test signs up a fresh user and sets server state directly where needed. It then drives the real
 * activities with the click, type, next and waitFor helpers and checks both the widgets and the
 * user flags the home endpoint reports. PhoneBook is registered before every test so any contact
 * picking reads its rows. The private helpers chain: personTab opens the 我的 tab and waits for its
 * data, centre builds on it, and fillCard, pick and pickContact fill the forms the tests share.
 */
package com.zenlezo.tafenshop;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.view.View;
import android.widget.TextView;

import com.zenlezo.tafenshop.http.URLgenerator;
import com.zenlezo.tafenshop.ui.AboutUsActivity;
import com.zenlezo.tafenshop.ui.AvailableCreditActivity;
import com.zenlezo.tafenshop.ui.BankCardApproveActivity;
import com.zenlezo.tafenshop.ui.BankCardCertificationActivity;
import com.zenlezo.tafenshop.ui.BorrowingRecordActivity;
import com.zenlezo.tafenshop.ui.BrowseRecordActivity;
import com.zenlezo.tafenshop.ui.CertificationCenterActivity;
import com.zenlezo.tafenshop.ui.InviteActivity;
import com.zenlezo.tafenshop.ui.MainActivity;
import com.zenlezo.tafenshop.ui.MemberPrivilegeActivity;
import com.zenlezo.tafenshop.ui.MyColloctRecordActivity;
import com.zenlezo.tafenshop.ui.MyOrderRecordActivity;
import com.zenlezo.tafenshop.ui.MyWealthActivity;
import com.zenlezo.tafenshop.ui.RelationActivity;
import com.zenlezo.tafenshop.ui.SettingActivity;
import com.zenlezo.tafenshop.ui.WorkMessageActivity;
import com.zenlezo.tafenshop.ui.manager.CertificationCallbackManager;
import com.zenlezo.tafenshop.ui.web.PublicWebActivity;
import com.zenlezo.tafenshop.utils.ACache;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Personal centre, membership purchase, bank cards, job information, emergency contacts, certification centre.
 */
public class PersonJobsTest extends AppTest {

    /**
     * Endpoint builder shared by every test; it supplies the order, login, home and person URLs
     * posted to directly.
     */
    private static final URLgenerator URLS = URLgenerator.getURLgenerator();

    /** The phone book the contacts picker reads: contact n is "联系人n" with number 138-0013-800n. */
    public static class PhoneBook extends ContentProvider {
        /**
         * Answers every query with exactly one row built from the requested id. The id is the
         * first selection argument when there is one, else the last path segment of the URI, so a
         * query on the picked contact URI and one that passes the id as an argument resolve to the
         * same row. For id "7" the row is _ID 7, name 联系人7, has-number 1 and number 138-0013 8007;
         * projection, selection text and sort order are ignored.
         */
        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            String id = args != null ? args[0] : uri.getLastPathSegment();
            // All four columns sit in one cursor, so a read of either the Contacts or the Phone
            // columns finds its value in the same row.
            MatrixCursor c = new MatrixCursor(new String[]{Contacts._ID, Contacts.DISPLAY_NAME, Contacts.HAS_PHONE_NUMBER, Phone.NUMBER});
            c.addRow(new Object[]{id, "联系人" + id, "1", "138-0013 800" + id});
            return c;
        }

        /**
         * onCreate returns true so the provider counts as loaded; the write methods change
         * nothing, since the picker flows only read.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Runs before each test and registers PhoneBook under the authority of Contacts.CONTENT_URI,
     * so contact queries made during the test are served by it.
     */
    @Before
    public void phoneBook() {
        Robolectric.setupContentProvider(PhoneBook.class, Contacts.CONTENT_URI.getAuthority());
    }

    /**
     * Sets up a member with the ID-verified flag and one committed order, then checks the header
     * and counters on the 我的 tab and that every entry opens its screen or shows the placeholder
     * toast.
     */
    @Test
    public void personalCentreShowsMyInfoAndOpensEachEntry() throws Exception {
        String userId = signUp();
        becomeMember(userId);
        // Setting is_idno on the server is what makes txt_sm read 已实名 below.
        server.setUserFlag(userId, "is_idno");
        // The order is sent as URL-encoded JSON in a data form field: one line of goods 3 at
        // quantity 1. With this single order tv_number1 is expected to read 1 while tv_number2
        // stays hidden.
        post(URLS.getCOMMITORDERUrl(), "data=" + URLEncoder.encode("{\"user_id\":\"" + userId + "\",\"address\":{\"consignee\":\"张三\","
                + "\"mobile\":\"13900000000\",\"district\":\"东城区\",\"address\":\"一号\"},\"goods\":[{\"goods_id\":\"3\",\"goods_number\":\"1\"}]}", "UTF-8"));
        MainActivity main = personTab();
        assertEquals("已实名", text(main, R.id.txt_sm));
        assertEquals("5000.00", text(main, R.id.tv_available_money));
        assertEquals("39.00", text(main, R.id.tv_refund_money));
        assertEquals("1", text(main, R.id.tv_number1));
        assertEquals(View.GONE, main.findViewById(R.id.tv_number2).getVisibility());

        // Each pair is a clickable view id and the activity class it must start. Several entries
        // share a target, such as the five order entries that all open MyOrderRecordActivity.
        Object[][] entries = {{R.id.linear_wait_pay, MyOrderRecordActivity.class}, {R.id.linear_wait_dfh, MyOrderRecordActivity.class},
                {R.id.linear_wait_get_goos, MyOrderRecordActivity.class}, {R.id.rela_my_order, MyOrderRecordActivity.class},
                {R.id.linear_renturn_pay, MyOrderRecordActivity.class}, {R.id.linear_setting, SettingActivity.class},
                {R.id.rela_signup, PublicWebActivity.class}, {R.id.rela_mall_bill, BorrowingRecordActivity.class},
                {R.id.rela_cash_bill, BorrowingRecordActivity.class}, {R.id.rela_available_credit, AvailableCreditActivity.class},
                {R.id.line_open_member, MemberPrivilegeActivity.class}, {R.id.line_certify_center, CertificationCenterActivity.class},
                {R.id.line_my_bankcard, BankCardCertificationActivity.class}, {R.id.line_my_put_cf, MyWealthActivity.class},
                {R.id.line_invite_award, InviteActivity.class}, {R.id.line_collect, MyColloctRecordActivity.class},
                {R.id.line_browsing_history, BrowseRecordActivity.class}, {R.id.line_helpcenter, PublicWebActivity.class},
                {R.id.line_about_app, AboutUsActivity.class}};
        // next is called after every click, so each started intent is consumed before the next
        // tap. AvailableCreditActivity must also receive the shown amount, 5000.00, as its amt
        // extra.
        for (Object[] e : entries) {
            click(main, (Integer) e[0]);
            @SuppressWarnings("unchecked")
            Activity screen = next(main, (Class<Activity>) e[1]);
            if (screen instanceof AvailableCreditActivity) assertEquals("5000.00", screen.getIntent().getStringExtra("amt"));
        }
        // These two entries start nothing: each shows the placeholder toast, and a null
        // getNextStartedActivity shows that no screen was queued.
        for (int id : new int[]{R.id.line_my_auction, R.id.line_my_coupon}) {
            click(main, id);
            assertEquals("程序猿正在加速赶来...", toast());
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }

    /**
     * Follows a purchase from the privilege screen: the 199.00 price, the card form, an SMS code,
     * a resend after the countdown, a commit refused while unpaid and one accepted after
     * server.markPaid.
     */
    @Test
    public void membershipIsBoughtOnlyOnceTheBankReportsItPaid() throws Exception {
        String userId = signUp();
        MainActivity main = personTab();
        click(main, R.id.line_open_member);
        MemberPrivilegeActivity privilege = next(main, MemberPrivilegeActivity.class);
        waitFor(() -> text(privilege, R.id.tv_member_open_money).equals("199.00元，立即开通"));
        click(privilege, R.id.tv_open);
        BankCardApproveActivity approve = next(privilege, BankCardApproveActivity.class);
        // A pair of ID and card number that the form accepts; the refused variants are exercised
        // in cardFormChecksIdNumberAndCardNumberBeforeSending.
        fillCard(approve, "110101199003078515", "6222020200112233446");
        click(approve, R.id.appcove_checkbox);
        click(approve, R.id.btn_send_sms);
        // Requesting the SMS creates the order on the server. The first code is kept so the resend
        // can be shown to produce a different one.
        waitFor(() -> server.lastOrderNo(userId) != null);
        String orderNo = server.lastOrderNo(userId);
        String firstCode = server.lastSms(orderNo);
        // After a send the button shows a countdown ending in s后重试. Idling the main looper for 60
        // simulated seconds lets that countdown run out, so the second tap is accepted.
        waitFor(() -> text(approve, R.id.btn_send_sms).endsWith("s后重试"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        click(approve, R.id.btn_send_sms);
        waitFor(() -> !firstCode.equals(server.lastSms(orderNo)));
        // The resend issues a new code for the same order: the order number last recorded for the
        // user is unchanged.
        assertEquals(orderNo, server.lastOrderNo(userId));

        type(approve, R.id.edit_phone_code, server.lastSms(orderNo));
        click(approve, R.id.approce_button_commit);
        // A commit with the correct code still fails while the bank has not confirmed payment, and
        // is_blackmember stays 0.
        waitFor(() -> "支付未完成，银行尚未确认扣款".equals(prompt()));
        assertEquals("0", flag(userId, "is_blackmember"));

        // Once the order is marked paid, the same commit succeeds.
        server.markPaid(orderNo);
        click(approve, R.id.approce_button_commit);
        waitFor(() -> "会员开通成功".equals(prompt()));
        // Three simulated seconds let the success path finish the card screen and start
        // MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(approve.isFinishing());
        next(approve, MainActivity.class);
        // MainActivity is declared singleTask, so this start returns to the existing main screen
        // instead of stacking a second one.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, approve.getPackageManager().getActivityInfo(new ComponentName(approve, MainActivity.class), 0).launchMode);
        // The main screen's cache records the new member status as rzstatus 1, matching
        // is_blackmember 1 on the server.
        waitFor(() -> "1".equals(ACache.get(main).getAsString("acache_rzstatus")));
        assertEquals("1", flag(userId, "is_blackmember"));
        // A freshly opened privilege screen for a member hides the open-membership block.
        MemberPrivilegeActivity again = open(MemberPrivilegeActivity.class, new Intent());
        assertEquals(View.GONE, again.findViewById(R.id.linear_open_member).getVisibility());
    }

    /**
     * The card list must show the bank name and a masked number that keeps only the last four
     * digits, here 3446.
     */
    @Test
    public void myBankCardsListTheCardBoundWithTheMembership() {
        becomeMember(signUp());
        MainActivity main = personTab();
        click(main, R.id.line_my_bankcard);
        BankCardCertificationActivity cards = next(main, BankCardCertificationActivity.class);
        waitFor(() -> describe(cards).contains("[工商银行] [**** **** **** 3446]"));
    }

    /**
     * Industry item 4 reads 教育. The phone number is typed in two parts, area code 010 and number
     * 12345678. After the commit the isjob cache flag turns 1, the centre shows 已认证, and the form
     * closes within 1.5 simulated seconds.
     */
    @Test
    public void jobInformationIsSubmittedAndSeenDoneInTheCentre() {
        CertificationCenterActivity centre = centre(signUp());
        click(centre, R.id.line_job);
        WorkMessageActivity work = next(centre, WorkMessageActivity.class);
        pick(work, R.id.work_text_sshy, 4);
        type(work, R.id.work_edit_gsname, "星辰科技");
        type(work, R.id.work_edit_top_call, "010");
        type(work, R.id.work_edit_end_call, "12345678");
        click(work, R.id.work_button_commit);
        waitFor(() -> "1".equals(ACache.get(work).getAsString("acache_isjob")));
        assertEquals("已认证", text(centre, R.id.tv_state_job));
        assertEquals("教育", text(work, R.id.work_text_sshy));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(work.isFinishing());
    }

    /**
     * The primary contact takes type item 0 (父母) and PhoneBook contact 7. The second takes item 2
     * (同学) and contact 8. Names and numbers come straight from the provider rows.
     */
    @Test
    public void twoContactsPickedFromThePhoneBookAreSubmittedAndSeenDone() {
        String userId = signUp();
        CertificationCenterActivity centre = centre(userId);
        click(centre, R.id.line_lianxi);
        RelationActivity relation = next(centre, RelationActivity.class);
        pick(relation, R.id.relation_zx_text_type, 0);
        pickContact(relation, R.id.relation_zx_button, "7");
        pick(relation, R.id.relation_text_type, 2);
        pickContact(relation, R.id.relation_button, "8");
        // texts joins the six fields in this order with List.toString, giving the bracketed,
        // comma-separated form.
        assertEquals("[联系人7, 138-0013 8007, 父母, 联系人8, 138-0013 8008, 同学]", texts(relation, R.id.relation_zx_text_name,
                R.id.relation_zx_text_phone, R.id.relation_zx_text_type, R.id.relation_text_name, R.id.relation_text_phone, R.id.relation_text_type));
        click(relation, R.id.relation_commit);
        waitFor(() -> "联系人认证成功".equals(prompt()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(relation.isFinishing());
        // The centre shows 已认证 once the relation screen has closed, and the islianxi cache flag is
        // 1.
        waitFor(() -> "已认证".equals(text(centre, R.id.tv_state_lianxi)));
        assertEquals("1", ACache.get(centre).getAsString("acache_islianxi"));
    }

    /**
     * All seven checks start at 未认证. The carrier and Zhima checks then reach 已认证, while the
     * identity check fails and stays unchanged.
     */
    @Test
    public void certificationCentreRecordsTheCarrierAndZhimaChecks() {
        String userId = signUp();
        CertificationCenterActivity centre = centre(userId);
        assertEquals("[未认证, 未认证, 未认证, 未认证, 未认证, 未认证, 未认证]", texts(centre, R.id.tv_state_shenfen, R.id.tv_state_job,
                R.id.tv_state_lianxi, R.id.tv_state_yyshang, R.id.tv_state_zhima, R.id.tv_state_taobao, R.id.tv_state_jingdong));
        // Posts a login for this user with the phone number read back through phoneOf, ahead of
        // the carrier tap.
        post(URLS.getLoginUrl(), "userName=" + phoneOf(userId) + "&pwd=123456");
        click(centre, R.id.line_yyshang);
        waitFor(() -> "已认证".equals(text(centre, R.id.tv_state_yyshang)));
        // A Zhima callback with result "0" must show the not-passed toast. Tapping the Zhima line
        // afterwards still ends in 已认证, and the server then reports both is_carrier and is_zhima
        // as 1.
        new CertificationCallbackManager("test", centre).getCertificationCallbackServer(userId, CertificationCallbackManager.CALLBACK_ZM, "0", "t1");
        waitFor(() -> "芝麻认证未通过".equals(toast()));
        click(centre, R.id.line_zhima);
        waitFor(() -> "已认证".equals(text(centre, R.id.tv_state_zhima)));
        assertEquals("1", flag(userId, "is_carrier"));
        assertEquals("1", flag(userId, "is_zhima"));

        click(centre, R.id.line_shenfen);
        assertEquals("身份识别失败，请重试", toast());
        assertEquals("未认证", text(centre, R.id.tv_state_shenfen));
    }

    /**
     * Opens the card form directly with a money extra of 199.00, through a controller so the test
     * can destroy it at the end.
     */
    @Test
    public void cardFormChecksIdNumberAndCardNumberBeforeSending() {
        String userId = signUp();
        Intent intent = new Intent().putExtra("money", "199.00");
        ActivityController<BankCardApproveActivity> screen = start(BankCardApproveActivity.class, intent);
        BankCardApproveActivity approve = screen.get();
        // The two ID numbers used here differ only in their last digit, as do the two card
        // numbers; the ...514 ID and the ...445 card must each be refused with their own toast.
        fillCard(approve, "110101199003078514", "6222020200112233446");
        click(approve, R.id.btn_send_sms);
        assertEquals("请输入正确的身份证(银行卡开户证件)", toast());
        fillCard(approve, "110101199003078515", "6222020200112233445");
        click(approve, R.id.btn_send_sms);
        assertEquals("请输入有效的银行卡号", toast());
        // Commit is refused with the card toast as well, before any SMS step.
        click(approve, R.id.approce_button_commit);
        assertEquals("请输入有效的银行卡号", toast());
        // After a simulated second no order exists for the user, so none of the refused taps
        // reached the server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(server.lastOrderNo(userId));
        // Destroying the screen must leave it unregistered from the default EventBus.
        screen.destroy();
        assertFalse(EventBus.getDefault().isRegistered(approve));
    }

    /**
     * Checks that a job form without a company name and a contact form naming the same person
     * twice are both refused. It then shows that finishing the job form leaves the relation screen
     * open.
     */
    @Test
    public void jobWithoutCompanyAndTheSameContactTwiceAreRefused() {
        String userId = signUp();
        // Both screens are opened directly rather than through the centre, so both stay alive for
        // the final check.
        WorkMessageActivity work = open(WorkMessageActivity.class, new Intent());
        type(work, R.id.work_edit_top_call, "010");
        type(work, R.id.work_edit_end_call, "12345678");
        click(work, R.id.work_button_commit);
        assertEquals("请填写公司名称!", toast());

        RelationActivity relation = open(RelationActivity.class, new Intent());
        pick(relation, R.id.relation_zx_text_type, 1);
        pickContact(relation, R.id.relation_zx_button, "7");
        pick(relation, R.id.relation_text_type, 1);
        // Both slots pick contact 7, so both hold the same phone number and the server refuses the
        // pair; is_workinfo and is_contact stay 0.
        pickContact(relation, R.id.relation_button, "7");
        click(relation, R.id.relation_commit);
        waitFor(() -> "联系人手机号不能重复或为本人号码".equals(prompt()));
        assertEquals("0", flag(userId, "is_workinfo"));
        assertEquals("0", flag(userId, "is_contact"));
        // 工作信息提交后的首页刷新不关闭联系人页面
        pick(work, R.id.work_text_sshy, 4);
        type(work, R.id.work_edit_gsname, "星辰科技");
        click(work, R.id.work_button_commit);
        // Waits until the job form has finished after its successful submission.
        waitLater(work::isFinishing);
        assertFalse(relation.isFinishing());
    }

    /** The main screen on the 我的 tab once MyInfoHome has answered (and the home page has cached the user's flags). */
    private static MainActivity personTab() {
        // Returns the main screen showing the 我的 tab.
        MainActivity main = open(MainActivity.class, new Intent());
        ArrayList<View> tabs = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the label. The loop keeps only
        // exact 我的 matches and clicks the parent that holds the label.
        main.getWindow().getDecorView().findViewsWithText(tabs, "我的", View.FIND_VIEWS_WITH_TEXT);
        for (View v : tabs) if (((TextView) v).getText().toString().equals("我的")) ((View) v.getParent()).performClick();
        // The tab is ready once the phone number is shown and the rzstatus flag has been cached;
        // tests read both straight after.
        waitFor(() -> text(main, R.id.txt_phone).length() > 0 && ACache.get(main).getAsString("acache_rzstatus") != null);
        return main;
    }

    /**
     * Reaches the certification centre the way a user does, through the 我的 tab.
     */
    private static CertificationCenterActivity centre(String userId) {
        MainActivity main = personTab();
        click(main, R.id.line_certify_center);
        return next(main, CertificationCenterActivity.class);
    }

    /**
     * Types the holder name, ID number, card number and phone. The name and phone are fixed, so
     * only the ID and card vary between cases.
     */
    private static void fillCard(Activity approve, String idNo, String cardNo) {
        type(approve, R.id.edit_bank_name, "张三");
        type(approve, R.id.edit_bank_account_crad, idNo);
        type(approve, R.id.edit_bank_crad, cardNo);
        type(approve, R.id.edit_phone, "13912345678");
    }

    /** Opens the picker behind the view, chooses the item and confirms. */
    private static void pick(Activity a, int id, int item) {
        // clickOnItem selects the item without closing the dialog. The positive button confirms
        // the choice, and idling runs the work it posts.
        click(a, id);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(picker).clickOnItem(item);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the button that opens the contacts picker and returns the given contact from it. */
    private static void pickContact(Activity a, int button, String contactId) {
        click(a, button);
        // Checks that the picker intent is ACTION_PICK on Contacts.CONTENT_URI. It then returns
        // that URI with the contact id appended, which PhoneBook answers by its last path segment.
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        assertEquals(Contacts.CONTENT_URI, picker.getData());
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(Contacts.CONTENT_URI, contactId)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the text of each id in order and joins them as "[a, b, ...]".
     */
    private static String texts(Activity a, int... ids) {
        ArrayList<String> out = new ArrayList<>();
        for (int id : ids) out.add(text(a, id));
        return out.toString();
    }

    /** A user flag as the home page (GetIndex) reports it. */
    private static String flag(String userId, String name) {
        // Reads data.user.<name> from the home endpoint's reply as a string, such as "0" or "1".
        return post(URLS.getHomeUrl() + "&user_id=" + userId, "").getAsJsonObject("data").getAsJsonObject("user").get(name).getAsString();
    }

    private static String phoneOf(String userId) {
        // Reads data.mobilePhone from the person endpoint for the given user id.
        return post(URLS.getPERSONUrl() + "&userId=" + userId, "").getAsJsonObject("data").get("mobilePhone").getAsString();
    }
}
