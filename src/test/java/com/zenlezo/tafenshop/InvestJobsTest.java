/*
 * Drives the investor screens under Robolectric against the server that AppTest starts. Helpers
 * build the state each test needs through direct form posts: borrowers with loans open for funding
 * (openLoan), investors with a trade password and balance (investor), and loans already paid for
 * (fund). Tests then open the screens, act on them and check what they show against the server's
 * numbers read back through account, onloan and openTo. Each helper that signs up stores its user
 * in SPUtil, so the user created last is the one the screens act for. That is why every test opens
 * its loans before it creates its investor. Lists are read by rebuilding their rows from the
 * adapter (rows).
 */
package com.zenlezo.tafenshop;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenlezo.tafenshop.http.URLgenerator;
import com.zenlezo.tafenshop.ui.ApplyForInvestorsActivity;
import com.zenlezo.tafenshop.ui.BorrowerDetailsLineActivity;
import com.zenlezo.tafenshop.ui.BorrowerDetailsRecordActivity;
import com.zenlezo.tafenshop.ui.FundsCenterActivity;
import com.zenlezo.tafenshop.ui.InvestPersonActivity;
import com.zenlezo.tafenshop.ui.InvestRecordActivity;
import com.zenlezo.tafenshop.ui.InvestRecordDetailActivity;
import com.zenlezo.tafenshop.ui.InvestmentListActivity;
import com.zenlezo.tafenshop.ui.MainActivity;
import com.zenlezo.tafenshop.ui.MyWantCollectionActivity;
import com.zenlezo.tafenshop.ui.MyYaoPutMoneyActivity;
import com.zenlezo.tafenshop.ui.OverdueListActivity;
import com.zenlezo.tafenshop.ui.TopUpActivity;
import com.zenlezo.tafenshop.ui.WithdrawalActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Becoming an investor, the dashboard, funding loans from the balance or by card, investment records,
 * funded loans by state, overdue borrowers, top-up, withdrawal and the money records.
 */
public class InvestJobsTest extends AppTest {
    /**
     * Endpoint URLs for the direct posts, and to match what the screens send.
     */
    private static final URLgenerator URLS = URLgenerator.getURLgenerator();
    /**
     * The trade password that investor() sets for every investor it creates.
     */
    private static final String PAY_PWD = "135790";

    @Test
    public void becomeAnInvestorFromThePersonPage() {
        signUp();
        MainActivity main = personPage();
        click(main, R.id.line_applay_investor);
        // The apply screen starts only after the server's answer, so the test waits for the Intent
        // rather than reading it at once.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("请提交投资人申请", toast());
        ApplyForInvestorsActivity apply = next(main, ApplyForInvestorsActivity.class);
        // Questions 1 to 7 answered yes and question 8 left open should make the screen ask for a
        // choice.
        for (int i = 1; i <= 7; i++) answer(apply, "yes", i);
        click(apply, R.id.button_commit);
        assertEquals("请选择申请投资人选项,谢谢配合", toast());
        // A single no is enough for the screen to reject the application locally.
        answer(apply, "no", 8);
        click(apply, R.id.button_commit);
        assertEquals("您申请的资料未达到要求,申请不通过~", toast());
        answer(apply, "yes", 8);
        click(apply, R.id.button_commit);
        waitFor(() -> prompt().equals("申请成功，您已成为投资人"));
        // The success prompt closes the screen after a delay, so the clock must move on.
        waitLater(apply::isFinishing);

        // The page still holds its old answer, so it asks again: only error 0 opens the form.
        click(main, R.id.line_applay_investor);
        waitFor(() -> "您已是投资人".equals(toast()));
        // The old page refuses locally, so no screen may be started.
        assertNull(shadowOf(main).getNextStartedActivity());
        // A fresh page reads the new investor state, and the same row now opens the dashboard.
        MainActivity again = personPage();
        click(again, R.id.line_applay_investor);
        next(again, InvestPersonActivity.class);
    }

    @Test
    public void dashboardShowsTheAccount() {
        investor(1500);
        InvestPersonActivity home = dashboard();
        // The balance is the 1500 topped up by investor(); with nothing invested, both loan totals
        // read zero.
        assertEquals("1500.00元", text(home, R.id.tv_account_balance));
        assertEquals("0", text(home, R.id.tv_invest_number));
        assertEquals("0.00元/0笔", text(home, R.id.my_put_text_dhk));
        assertEquals("0.00元/0笔", text(home, R.id.my_put_text_yyq));
    }

    @Test
    public void dashboardStopsRefreshingWhenTheServerRefuses() {
        // A plain user, not an investor, so the dashboard's loads are refused.
        signUp();
        InvestPersonActivity home = open(InvestPersonActivity.class, new Intent());
        // refused twice: the first load and the refresh the screen starts
        waitFor(() -> ShadowToast.shownToastCount() == 2 && "您还不是投资人".equals(toast()));
        ViewGroup refresh = home.findViewById(R.id.refreshLayout);
        // Once refreshing stops, the refresh layout's last child must be gone.
        assertEquals(View.GONE, refresh.getChildAt(refresh.getChildCount() - 1).getVisibility());
    }

    @Test
    public void fundedLoansPullEndsWhenOffline() {
        signUp();
        BorrowerDetailsRecordActivity due = open(BorrowerDetailsRecordActivity.class, new Intent().putExtra("type", "2"));
        ConnectivityManager cm = (ConnectivityManager) due.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network, so the pull must end at once with the network toast.
        shadowOf(cm).setActiveNetworkInfo(null);
        ViewGroup spring = due.findViewById(R.id.springView_lccp);
        // A press at y=100 released at y=400 is a 300-pixel downward pull.
        spring.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        spring.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 400, 0));
        assertEquals("请检查您的网络!", toast());
        // Every child after the first must be gone once the pull has ended.
        for (int i = 1; i < spring.getChildCount(); i++) assertEquals(View.GONE, spring.getChildAt(i).getVisibility());
    }

    @Test
    public void browseLoansToFundAndABorrowersDetail() {
        // Six loans are opened, so that ticking all six hits the five-loan limit.
        String small = openLoan(815);
        for (int money : new int[]{2345, 3100, 3200, 3300, 3400}) openLoan(money);
        // Created last, so this investor is the stored user.
        investor(0);
        InvestPersonActivity home = dashboard();
        click(home, R.id.rela_mine_invest);
        InvestmentListActivity list = next(home, InvestmentListActivity.class);
        ListView loans = list.findViewById(R.id.listview);
        // At least six rows, since the listing may also hold loans from earlier tests.
        waitFor(() -> rows(loans).size() >= 6);
        click(list, R.id.tv_pay);
        assertEquals("请先选择借款人", toast());
        for (int i = 0; i < 6; i++) tick(loans, i);
        // The sixth tick is refused, leaving the title at 5 of 5.
        assertEquals("最多投资5人", toast());
        assertEquals("已选择:5/5", text(list, R.id.title));

        click(list, R.id.relat_money);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Picks the second amount range; the test then expects 2345.00 gone while 815.00 stays
        // first.
        shadowOf(picker).clickOnItem(1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !rows(loans).toString().contains("2345.00"));
        assertEquals(0, at(loans, "815.00"));

        loans.performItemClick(null, 0, 0);
        BorrowerDetailsLineActivity detail = next(list, BorrowerDetailsLineActivity.class);
        waitFor(() -> text(detail, R.id.borrower_jkje_text).equals("815.00"));
        assertEquals("张*", text(detail, R.id.borrower_name_text));
        click(detail, R.id.relat_v);
        // The video row opens the URL that openLoan posted for this loan.
        assertEquals("http://video.example/" + small + ".mp4", shadowOf(detail).getNextStartedActivity().getDataString());
        click(detail, R.id.button_commit);
        // Both agreements are checked in turn, the loan agreement before the risk notice.
        assertEquals("请阅读并同意借款协议", toast());
        click(detail, R.id.appcove_checkbox);
        click(detail, R.id.button_commit);
        assertEquals("请阅读并同意风险提示书", toast());
        click(detail, R.id.appcove_checkbox1);
        click(detail, R.id.button_commit);
        // The pay screen receives the single loan id from the detail screen.
        assertEquals(small, next(detail, MyYaoPutMoneyActivity.class).getIntent().getStringExtra("loanIds"));
    }

    @Test
    public void investInTwoLoansFromTheBalance() {
        String a = openLoan(1200), b = openLoan(1960);
        String investor = investor(3000);
        InvestmentListActivity list = open(InvestmentListActivity.class, new Intent());
        ListView loans = list.findViewById(R.id.listview);
        // Waits for the second loan, so both rows are there before ticking.
        waitFor(() -> rows(loans).toString().contains("1960.00"));
        tick(loans, at(loans, "1200.00"));
        tick(loans, at(loans, "1960.00"));
        assertEquals("已选择:2/5", text(list, R.id.title));
        click(list, R.id.tv_pay);
        MyYaoPutMoneyActivity pay = next(list, MyYaoPutMoneyActivity.class);
        // The sum of the two loans is 1200 + 1960 = 3160.
        waitFor(() -> text(pay, R.id.my_yao_put_sum_mmoney_text).equals("¥3160.00"));

        payFromBalance(pay, "000000");
        String url = sent();
        // The trade-password field name must not appear in the sent URL.
        assertTrue(url, url.contains("UnderLineInvest") && !url.contains("changePassword"));
        waitFor(() -> prompt().equals("交易密码错误"));
        payFromBalance(pay, PAY_PWD);
        // The right password now meets a balance of 3000, which is short of 3160.
        waitFor(() -> prompt().equals("可用余额不足"));
        // Topping up 500 raises the balance to 3500.
        topUp(investor, 500);
        payFromBalance(pay, PAY_PWD);
        waitLater(() -> shadowOf(pay).peekNextStartedActivity() != null);
        // 3500 - 3160 leaves 340.00.
        assertEquals("340.00", balance(investor));
        InvestRecordActivity records = next(pay, InvestRecordActivity.class);
        waitFor(() -> rows(records.findViewById(R.id.invest_listview)).size() == 1);
        assertTrue(rows(records.findViewById(R.id.invest_listview)).get(0).contains("￥3160.00"));
        // Type "2" is the state these tests use for loans just funded.
        assertTrue(onloan(investor, "2").containsAll(List.of(a, b)));
    }

    @Test
    public void investByCardOnlyWhenTheBankConfirmsAndCancelReleasesTheLoan() {
        String loan = openLoan(1500);
        // other only watches the listing; investor is created last, so it is the user of the pay
        // screens.
        String other = investor(0);
        String investor = investor(0);
        ActivityController<MyYaoPutMoneyActivity> first = payScreen(loan);
        // While the pay screen holds the loan, other's listing must not offer it.
        assertFalse(openTo(other).contains(loan));
        click(first.get(), R.id.button_commit_lianlian);
        codeDialog().findViewById(R.id.relat_cancle).performClick();
        // Cancelling the code dialog must release the loan back to the listing.
        waitFor(() -> openTo(other).contains(loan));
        // The first screen is closed fully before a second one locks the loan again.
        first.pause().stop().destroy();

        MyYaoPutMoneyActivity pay = payScreen(loan).get();
        click(pay, R.id.button_commit_lianlian);
        Dialog dialog = codeDialog();
        String orderNo = server.lastOrderNo(investor);
        confirm(dialog, server.lastSms(orderNo));
        // A correct code with an unpaid order must still be refused.
        waitFor(() -> prompt().equals("支付未完成，银行尚未确认扣款"));
        // The refusal must leave no investment recorded.
        assertEquals("0笔", invested(investor));
        server.markPaid(orderNo);
        click(pay, R.id.button_commit_lianlian);
        confirm(codeDialog(), server.lastSms(orderNo));
        waitLater(() -> shadowOf(pay).peekNextStartedActivity() != null);
        // The retry must reuse the same order rather than open a new one.
        assertEquals(orderNo, server.lastOrderNo(investor));
        next(pay, InvestRecordActivity.class);
        assertEquals(List.of(loan), onloan(investor, "2"));
    }

    @Test
    public void investmentRecordsAndTheirDetail() {
        String a = openLoan(1000), b = openLoan(2000);
        // The 1000 and 2000 loans take the whole 3000 balance.
        fund(investor(3000), 3000, a, b);
        InvestPersonActivity home = dashboard();
        // The amount due is above the 3000 invested, counted over 2 loans.
        assertEquals("3041.43元/2笔", text(home, R.id.my_put_text_dhk));
        click(home, R.id.rela_invest_record);
        InvestRecordActivity records = next(home, InvestRecordActivity.class);
        ListView list = records.findViewById(R.id.invest_listview);
        waitFor(() -> rows(list).size() == 1);
        // Both loans were paid in one balance payment, so one record row shows it.
        assertTrue(rows(list).get(0), rows(list).get(0).contains("余额支付成功"));
        list.performItemClick(null, 0, 0);
        InvestRecordDetailActivity detail = next(records, InvestRecordDetailActivity.class);
        ListView items = detail.findViewById(R.id.listview);
        waitFor(() -> rows(items).size() == 2);
        assertTrue(rows(items).toString(), rows(items).get(1).contains("￥2000.00") && rows(items).get(1).contains("14天"));
        View row = items.getAdapter().getView(1, null, items);
        String lent = ((TextView) row.findViewById(R.id.invest_item_item_jksj)).getText().toString();
        // The lending date must sort before the repayment date; comparing the strings works while
        // both use the same format.
        assertTrue(lent, lent.compareTo(((TextView) row.findViewById(R.id.invest_item_item_hksj)).getText().toString()) < 0);
    }

    @Test
    public void fundedLoansByState() {
        String loan = openLoan(1800);
        fund(investor(1800), 1800, loan);
        InvestPersonActivity home = dashboard();
        click(home, R.id.my_put_relat_zzfk);
        BorrowerDetailsRecordActivity lending = next(home, BorrowerDetailsRecordActivity.class);
        // Nothing is still being paid out, so the list shows its empty message.
        waitFor(() -> shown(lending, R.id.lv_loading).contains("列表没有数据哦"));

        click(home, R.id.my_put_relat_dhk);
        BorrowerDetailsRecordActivity due = next(home, BorrowerDetailsRecordActivity.class);
        ListView list = due.findViewById(R.id.borrower_List);
        waitFor(() -> rows(list).size() == 1);
        assertTrue(rows(list).get(0), rows(list).get(0).contains("待还款") && rows(list).get(0).contains("1800.00元"));
        list.performItemClick(null, 0, 0);
        BorrowerDetailsLineActivity detail = next(due, BorrowerDetailsLineActivity.class);
        waitFor(() -> text(detail, R.id.borrower_jkje_text).equals("1800.00"));
        // A funded loan's detail hides the invest button.
        assertEquals(View.GONE, detail.findViewById(R.id.button_commit).getVisibility());
    }

    @Test
    public void overdueBorrowersByDayRangeAndTheirCollectionSheet() {
        String loan = openLoan(2200);
        String investor = investor(2200);
        fund(investor, 2200, loan);
        // Ages the 14-day loan by 24 days; the test expects it to show as 11 days overdue, in the
        // 8 to 15 day range.
        server.ageLoan(loan, 24);
        InvestPersonActivity home = dashboard();
        assertEquals("2351.38元/1笔", text(home, R.id.my_put_text_yyq));
        click(home, R.id.my_put_relat_yyq);
        BorrowerDetailsRecordActivity late = next(home, BorrowerDetailsRecordActivity.class);
        waitFor(() -> rows(late.findViewById(R.id.borrower_List)).toString().contains("已逾期"));
        click(home, R.id.rela_my_put_cs);
        OverdueListActivity overdue = next(home, OverdueListActivity.class);
        ListView list = overdue.findViewById(R.id.overdue_list);
        waitFor(() -> rows(list).size() == 1);
        assertTrue(rows(list).get(0), rows(list).get(0).contains("逾期11天"));
        click(overdue, R.id.relat_1_7);
        // The 1 to 7 day filter finds no one.
        waitFor(() -> shown(overdue, R.id.lv_loading).contains("没有逾期用户"));
        click(overdue, R.id.relat_8_15);
        // The loading view is hidden again once the 8 to 15 day filter finds the borrower.
        waitFor(() -> shown(overdue, R.id.lv_loading).isEmpty());
        assertEquals(1, rows(list).size());

        // The row's view is passed in, since this list's click handler may read it.
        list.performItemClick(list.getChildAt(0), 0, 0);
        MyWantCollectionActivity sheet = next(overdue, MyWantCollectionActivity.class);
        waitFor(() -> text(sheet, R.id.my_want_name).equals("张三"));
        assertEquals("2200.00", text(sheet, R.id.my_want_bj_text));
        click(sheet, R.id.my_want_button_rela_call);
        // Calling dials the number that the sheet shows.
        assertEquals("tel:" + text(sheet, R.id.my_want_phone), shadowOf(sheet).getNextStartedActivity().getDataString());
        click(sheet, R.id.my_want_button_rela_sms);
        Intent sms = shadowOf(sheet).getNextStartedActivity();
        assertEquals("smsto:" + text(sheet, R.id.my_want_phone), sms.getDataString());
        // The prepared SMS names the borrower.
        assertTrue(sms.getStringExtra("sms_body").contains("张三"));
    }

    @Test
    public void topUpPaysOnlyWhenTheBankConfirms() {
        String investor = investor(0);
        InvestPersonActivity home = dashboard();
        click(home, R.id.tv_topup);
        TopUpActivity top = next(home, TopUpActivity.class);
        click(top, R.id.forget_sms_commit);
        // An empty amount is refused before any code is sent.
        assertEquals("金额有误", toast());
        type(top, R.id.edit_forget_money, "800");
        // Typing updates the shown amount without a click.
        assertEquals("￥800.00", text(top, R.id.topup_text_czhye));
        click(top, R.id.forget_sms_commit);
        waitFor(() -> prompt().equals("验证码已发送"));
        click(top, R.id.recharge_button_commit);
        assertEquals("验证码不能为空", toast());
        // The order the send created has the code that the server recorded for it.
        String orderNo = server.lastOrderNo(investor);
        type(top, R.id.edit_forget_sms, server.lastSms(orderNo));
        click(top, R.id.recharge_button_commit);
        // A correct code alone is not enough while the bank has not confirmed the order.
        waitFor(() -> prompt().equals("支付未完成，银行尚未确认扣款"));
        assertEquals("0.00", balance(investor));
        server.markPaid(orderNo);
        // After markPaid, the same code and order succeed.
        click(top, R.id.recharge_button_commit);
        waitFor(() -> prompt().equals("充值成功"));
        assertEquals("800.00", balance(investor));
        waitLater(top::isFinishing);
    }

    @Test
    public void withdrawChecksAmountPasswordAndBalance() {
        String investor = investor(1000);
        InvestPersonActivity home = dashboard();
        click(home, R.id.tv_withdraw);
        WithdrawalActivity out = next(home, WithdrawalActivity.class);
        assertEquals("1000.00元", text(out, R.id.tv_withdrawal_yue));
        // 3446 is the last four digits of the card bound in becomeMember.
        assertEquals("工商银行(3446)", text(out, R.id.tv_withdrawal_crad));
        click(out, R.id.recharge_button_commit);
        assertEquals("请输入提现金额！", toast());
        type(out, R.id.et_withdrawal_money, "300");
        click(out, R.id.recharge_button_commit);
        // Committing opens a confirm dialog that shows the amount as 300.0 yuan.
        assertTrue(dialogText().contains("提现300.0元"));
        ShadowDialog.getLatestDialog().findViewById(R.id.relat_butt_crad).performClick();
        assertEquals("交易密码不能为空", toast());
        type(out, R.id.et_withdrawal_money, "1200");
        type(out, R.id.et_withdrawal_psw, PAY_PWD);
        withdraw(out);
        // 1200 is over the 1000 balance, and the password is right.
        waitFor(() -> prompt().equals("提现金额超出可用余额"));
        type(out, R.id.et_withdrawal_money, "300");
        type(out, R.id.et_withdrawal_psw, "111111");
        withdraw(out);
        String url = sent();
        // The trade-password field name must not appear in the sent URL.
        assertTrue(url, url.contains("InvestorWithdrawCash") && !url.contains("changePassword"));
        waitFor(() -> prompt().equals("交易密码错误"));
        type(out, R.id.et_withdrawal_psw, PAY_PWD);
        withdraw(out);
        waitFor(() -> prompt().equals("提现申请成功"));
        // 1000 - 300 leaves 700.00.
        assertEquals("700.00", balance(investor));
        waitLater(out::isFinishing);
    }

    @Test
    public void moneyRecordsByTopUpAndWithdrawal() {
        String investor = investor(600);
        // The withdrawal is posted directly, so only the records screen is exercised.
        post(URLS.getWITHDRAWUrl(), "userId=" + investor + "&money=250&changePassword=" + PAY_PWD);
        InvestPersonActivity home = dashboard();
        click(home, R.id.my_put_relat_zjmx);
        FundsCenterActivity funds = next(home, FundsCenterActivity.class);
        ListView list = funds.findViewById(R.id.message_listview);
        waitFor(() -> rows(list).size() == 1);
        assertTrue(rows(list).get(0), rows(list).get(0).contains("￥600.00") && rows(list).get(0).contains("充值成功"));
        click(funds, R.id.relat_withdrawal_record);
        // The withdrawal tab lists the 250 posted above.
        waitFor(() -> rows(list).toString().contains("￥250.00"));
    }

    // ---- helpers ----

    /** A member approved as investor, trade password PAY_PWD, the money topped up by card (marked paid); stored as the user. */
    private static String investor(int money) {
        // signUp stores this user, so the last investor() call decides who the screens act for.
        String id = signUp();
        becomeMember(id);
        post(URLS.getApplyForInvestorsUrl(), "userId=" + id);
        // The trade-password SMS goes to the phone the server holds for the user.
        String phone = post(URLS.getPERSONUrl(), "userId=" + id).getAsJsonObject("data").get("mobilePhone").getAsString();
        post(URLS.getSMSYueUrl(), "mobile=" + phone);
        post(URLS.getUpdateZFPwdUrl(), "phone=" + phone + "&changePwd=" + PAY_PWD + "&u_ip=" + server.lastSms(phone));
        // With 0, no top-up is made and the balance stays 0.
        if (money > 0) topUp(id, money);
        return id;
    }

    private static void topUp(String id, int money) {
        String orderNo = post(URLS.getTOPUPUrl(), "userId=" + id + "&money=" + money).getAsJsonObject("data").get("orderNo").getAsString();
        // The order is marked paid before confirming; the top-up test shows that confirmation
        // fails until then.
        server.markPaid(orderNo);
        post(URLS.getTOPUPCONFIRMUrl(), "userId=" + id + "&orderNo=" + orderNo + "&checkCode=" + server.lastSms(orderNo));
    }

    /** A certified member's 14-day loan, approved and with its video: open for funding. */
    private static String openLoan(int money) {
        // The borrower is stored as user too, until a later investor() replaces it.
        String id = signUp();
        becomeMember(id);
        server.setUserFlag(id, "is_idno");
        server.setUserFlag(id, "is_taobao");
        post(URLS.getWorkMessageUrl(), "userId=" + id + "&companyName=某科技公司&companyline=互联网&companyphone=010-62345678");
        post(URLS.getRelationUrl(), "userId=" + id + "&contactname=张父&contactRelationship=父母&contactPhone=" + newPhone()
                + "&contactname2=李同事&contactRelationship2=同事&contactPhone2=" + newPhone());
        post(URLS.getAUTHMOBILE_CORD_URL(), "userId=" + id);
        post(URLS.getAUTHZM_CORD_URL(), "user_id=" + id + "&result=1&task_id=T" + id);
        post(URLS.getBorrowingUrl(), "userId=" + id + "&jkMoney=" + money + ".0&jkDays=14&annualRate=36.0");
        // The new loan's id is read from the borrower's home data.
        String loan = post(URLS.getHomeUrl(), "user_id=" + id).getAsJsonObject("data").getAsJsonObject("userLoan").get("id").getAsString();
        // Approval makes the loan open to investors.
        server.reviewLoan(loan, true);
        post(URLS.getVideoUrl(), "userId=" + id + "&videoUrl=http://video.example/" + loan + ".mp4");
        return loan;
    }

    /** Locks the loans and pays them from the investor's balance, as the pay screen does. */
    private static void fund(String investor, int total, String... loans) {
        String ids = String.join(",", loans);
        // Locks the loans as the pay screen does, before paying.
        post(URLS.getMyYaoPutMoneyUrl(), "userId=" + investor + "&loanId=" + ids);
        // total is the sum the caller passes, sent with ".0" appended.
        post(URLS.getYueInvestUrl(), "userId=" + investor + "&loanId=" + ids + "&money=" + total + ".0&changePassword=" + PAY_PWD);
    }

    /** The ids of a listing's first page (no data when there is nothing to list). */
    private static List<String> ids(JsonObject page) {
        List<String> out = new ArrayList<>();
        // A null page gives an empty list.
        for (JsonElement row : page == null ? new JsonArray() : page.getAsJsonArray("data")) out.add(row.getAsJsonObject().get("id").getAsString());
        return out;
    }

    private static List<String> openTo(String investor) {
        // Page 1 with every filter left empty.
        JsonObject data = post(URLS.getInvestmentListUrl(), "userId=" + investor + "&curPage=1&minLoan_amount=&maxLoan_amount=&gender=")
                .getAsJsonObject("data");
        // The data may be absent, and ids() turns that into an empty list.
        return ids(data == null ? null : data.getAsJsonObject("investorList"));
    }

    private static List<String> onloan(String investor, String type) {
        // type picks the loan state asked for.
        return ids(post(URLS.getBorrowerDetailUrl(), "userId=" + investor + "&type=" + type + "&curPage=1").getAsJsonObject("data"));
    }

    private static JsonObject account(String investor) {
        return post(URLS.getInvestPersonUrl(), "userId=" + investor).getAsJsonObject("data");
    }

    private static String balance(String investor) {
        return account(investor).get("investUsableSum").getAsString();
    }

    private static String invested(String investor) {
        // The count gets the same unit as the dashboard's texts.
        return account(investor).get("investmentPen").getAsInt() + "笔";
    }

    /** The person page once it has shown the user's data. */
    private static MainActivity personPage() {
        MainActivity main = open(MainActivity.class, new Intent());
        // Filled once the user data has arrived.
        waitFor(() -> text(main, R.id.txt_phone).length() > 0);
        return main;
    }

    private static InvestPersonActivity dashboard() {
        InvestPersonActivity home = open(InvestPersonActivity.class, new Intent());
        // Filled once the account data has arrived.
        waitFor(() -> text(home, R.id.my_put_text_dhk).length() > 0);
        return home;
    }

    /** The pay screen as the loan list opens it, once it has locked the loans. */
    private static ActivityController<MyYaoPutMoneyActivity> payScreen(String loans) {
        // Returns the controller, so that a caller can pause, stop and destroy the screen.
        ActivityController<MyYaoPutMoneyActivity> pay = start(MyYaoPutMoneyActivity.class, new Intent().putExtra("loanIds", loans));
        // The sum appears once the server has locked the loans.
        waitFor(() -> text(pay.get(), R.id.my_yao_put_sum_mmoney_text).startsWith("¥"));
        return pay;
    }

    private static void answer(Activity a, String yesNo, int question) {
        // Looks up the checkbox id by name, such as appcove_checkbox_yes3 for question 3.
        a.findViewById(a.getResources().getIdentifier("appcove_checkbox_" + yesNo + question, "id", a.getPackageName())).performClick();
    }

    /** The row that shows this amount. */
    private static int at(ListView list, String money) {
        List<String> rows = rows(list);
        // Rows start with a space and each text ends with one, so " 815.00 " matches a whole text
        // and not, say, 1815.00.
        for (int i = 0; i < rows.size(); i++) if (rows.get(i).contains(" " + money + " ")) return i;
        throw new AssertionError(money + " not in " + rows);
    }

    private static void tick(ListView list, int row) {
        // Clicks the tick on a freshly built row view, so rows need not be laid out on screen.
        list.getAdapter().getView(row, null, list).findViewById(R.id.image_chack).performClick();
    }

    private static void payFromBalance(MyYaoPutMoneyActivity pay, String password) {
        click(pay, R.id.button_commit_yue);
        // No confirm click follows: the tests expect the request to go out once the password is
        // set.
        field(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText(password);
    }

    /** The SMS code dialog of the card payment, once the code was sent. */
    private static Dialog codeDialog() {
        // Waits until the dialog showing is the one holding the code input.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.verificationCodeInput) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static void confirm(Dialog dialog, String code) {
        // The code goes into the first text field inside the code input.
        field(dialog.findViewById(R.id.verificationCodeInput)).setText(code);
        dialog.findViewById(R.id.relat_confirm).performClick();
    }

    private static void withdraw(WithdrawalActivity out) {
        click(out, R.id.recharge_button_commit);
        // Committing opens a confirm dialog, and its button sends the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.relat_butt_crad).performClick();
    }

    private static EditText field(View v) {
        if (v instanceof EditText) return (EditText) v;
        // Depth-first search; the first EditText found wins.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = field(((ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        // Null when the subtree holds no EditText.
        return null;
    }

    /** What the view shows: its texts while visible, else nothing. */
    private static String shown(Activity a, int id) {
        View v = a.findViewById(id);
        // A hidden view counts as showing nothing.
        return v.getVisibility() == View.VISIBLE ? allText(v) : "";
    }

    /** The texts each row of the list shows, one string a row. */
    private static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        // An empty list comes back while no adapter is set.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh with a leading space, so at() can match " amount " there.
            out.add(" " + allText(list.getAdapter().getView(i, null, list)));
        }
        return out;
    }
}
