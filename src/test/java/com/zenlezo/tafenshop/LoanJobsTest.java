/*
 * Drives the borrower side end to end. Server-side helpers make certified members, loans in given
 * states and funded loans. Tests then check the home button's label and routing, the borrowing
 * form's figures, paged loan records, the video step and the repayment dialogs. Each test starts
 * from fresh users, and home() waits until the main screen has its reply before any check.
 * Repayment and extension run through a code dialog: a code is sent, the order is marked paid on
 * the test server, then the code is confirmed; an unpaid order or a wrong code leaves the loan as
 * it was.
 */
package com.zenlezo.tafenshop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenlezo.tafenshop.http.URLgenerator;
import com.zenlezo.tafenshop.ui.AvailableCreditActivity;
import com.zenlezo.tafenshop.ui.BorrowingActivity;
import com.zenlezo.tafenshop.ui.BorrowingRecordActivity;
import com.zenlezo.tafenshop.ui.CertificationCenterActivity;
import com.zenlezo.tafenshop.ui.MainActivity;
import com.zenlezo.tafenshop.ui.MemberPrivilegeActivity;
import com.zenlezo.tafenshop.ui.RefundActivity;
import com.zenlezo.tafenshop.ui.StartPageActivity;
import com.zenlezo.tafenshop.ui.UploadVideoActivtiy;
import com.zenlezo.tafenshop.ui.VideoCardActivity;
import com.zenlezo.tafenshop.ui.WorkMessageActivity;
import com.zenlezo.tafenshop.ui.web.PublicWebActivity;
import com.zenlezo.tafenshop.utils.SPUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Borrowing from the home button and the available-credit screen, loan records, the loan video,
 * repayment in full and by extension.
 */
public class LoanJobsTest extends AppTest {
    /**
     * Shared endpoint source for the direct posts that build users and loans.
     */
    private static final URLgenerator URLS = URLgenerator.getURLgenerator();

    @Test
    public void borrowFromTheHomeButton() {
        // A certified member with no loan, so home shows the borrow label and a 5000 limit.
        certifiedMember();
        MainActivity main = home();
        assertEquals("我要借款", text(main, R.id.tv_borrow));
        assertEquals("5000", text(main, R.id.tv_money));
        click(main, R.id.tv_borrow);
        BorrowingActivity borrow = next(main, BorrowingActivity.class);
        SeekBar money = borrow.findViewById(R.id.seekbar);
        // Below its floor each slider shows the floor: progress 100 reads 500.0, and 3 days reads
        // 7.
        money.setProgress(100);
        assertEquals("500.0", text(borrow, R.id.borrowing_text_money));
        money.setProgress(3000);
        ((SeekBar) borrow.findViewById(R.id.seekbar_day)).setProgress(3);
        assertEquals("7", text(borrow, R.id.borrowing_text_count));
        // Interest at 36% a year for 7 days is 3000 × 0.36 × 7 / 365 = 20.71, so 3020.71 is due.
        assertEquals("本金3000.0+利息20.71", text(borrow, R.id.borrowing_text_lx));
        assertEquals("¥3020.71", text(borrow, R.id.borrowing_text_yhje));
        // The min and max labels are expected to be blank.
        assertEquals("", text(borrow, R.id.text_seekbar_min) + text(borrow, R.id.text_seekbar_max) + text(borrow, R.id.text_seekbar_max_day));
        click(borrow, R.id.borrowing_button_commit);
        assertEquals("请阅读并同意借款与还款协议", toast());
        click(borrow, R.id.borrowing_checkbox);
        click(borrow, R.id.borrowing_button_commit);
        // After the application, the main screen that opened the form switches to the details
        // label and the loan amount.
        waitFor(() -> text(main, R.id.tv_borrow).equals("查看详情"));
        assertEquals("借款金额", text(main, R.id.tv_borrow_state));
        assertEquals("3000.00", text(main, R.id.tv_money));
    }

    @Test
    public void homeBorrowButtonSendsToTheMissingStepFirst() {
        String id = signUp();
        // Each gate is checked with only the steps before it done: member, then ID, then work
        // info, then Taobao or JD.
        assertGate("请先开通会员", MemberPrivilegeActivity.class);
        becomeMember(id);
        assertGate("身份证未认证,请认证", CertificationCenterActivity.class);
        server.setUserFlag(id, "is_idno");
        assertGate("工作信息未认证,请认证", WorkMessageActivity.class);
        // certify adds work info plus contacts, carrier and Zhima, which leaves only the
        // shopping-account check.
        certify(id);
        assertGate("淘宝京东都4认证,请至少选择一个认证!", CertificationCenterActivity.class);
        // JD alone is enough to pass the last gate.
        server.setUserFlag(id, "is_jingdong");
        MainActivity main = home();
        click(main, R.id.tv_borrow);
        assertEquals(BorrowingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loanRecordsPageByPage() {
        String id = certifiedMember();
        // Ten rejected loans of 1000 to 1009, then one pending 2000 loan, eleven in all.
        for (int i = 0; i < 10; i++) {
            apply(id, 1000 + i, 7);
            server.reviewLoan(userLoan(id).get("id").getAsString(), false);
        }
        apply(id, 2000, 7);
        MainActivity main = home();
        assertEquals("查看详情", text(main, R.id.tv_borrow));
        click(main, R.id.tv_borrow);
        BorrowingRecordActivity records = next(main, BorrowingRecordActivity.class);
        ListView list = records.findViewById(R.id.borrowing_listview);
        waitFor(() -> list.getAdapter() != null);
        // Pages hold ten rows, newest first: the pending 2000 loan, then 1009 down to 1001;
        // loading more adds 1000 as the eleventh row.
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("审核中 审批金额: 2000.00元", row(list, 0));
        assertEquals("审核失败 申请金额: 1009.00元", row(list, 1));
        records.onLoadmore();
        waitFor(() -> list.getAdapter().getCount() == 11);
        assertEquals("审核失败 申请金额: 1000.00元", row(list, 10));
    }

    @Test
    public void uploadTheLoanVideoOnceApproved() {
        String id = certifiedMember();
        // A 30-day loan: 3000 × 0.36 × 30 / 365 = 88.77 interest.
        apply(id, 3000, 30);
        server.reviewLoan(userLoan(id).get("id").getAsString(), true);
        MainActivity main = home();
        assertEquals("上传视频", text(main, R.id.tv_borrow));
        click(main, R.id.tv_borrow);
        UploadVideoActivtiy upload = next(main, UploadVideoActivtiy.class);
        waitFor(() -> text(upload, R.id.upload_text_lx).length() > 0);
        assertEquals("¥3000.00", text(upload, R.id.upload_text_pfje));
        assertEquals("¥88.77", text(upload, R.id.upload_text_lx));
        click(upload, R.id.button_upload_commit);
        assertEquals("请阅读借款费用明细并勾选", toast());
        click(upload, R.id.appcove_checkbox);
        click(upload, R.id.button_upload_commit);
        VideoCardActivity video = next(upload, VideoCardActivity.class);
        assertEquals("本人张三，申请借款3000.00元，同意借款协议并按时还款。", text(video, R.id.tv_video_read));
        click(video, R.id.btn_video_record);
        // The record button starts a capture for a result, and the test hands back a video URI as
        // that result.
        Intent capture = shadowOf(video).getNextStartedActivityForResult().intent;
        shadowOf(video).receiveResult(capture, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/video/media/7")));
        waitFor(() -> prompt().equals("上传成功"));
        assertEquals(1, userLoan(id).get("video_states").getAsInt());
        // After 1.5 seconds both the video and upload screens close, and the loan has moved to
        // state 5.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(video.isFinishing() && upload.isFinishing());
        assertEquals(5, userLoan(id).get("loan_state").getAsInt());
    }

    @Test
    public void repayInFullAfterThePaidCall() {
        lentLoan(3000, 7);
        // The borrower signs up last inside lentLoan, so the stored user id is the borrower's.
        String id = SPUtil.getString("user_id");
        MainActivity main = home();
        assertEquals("请还款", text(main, R.id.tv_borrow));
        assertEquals("3020.71", text(main, R.id.tv_money));
        click(main, R.id.tv_borrow);
        RefundActivity refund = next(main, RefundActivity.class);
        waitFor(() -> text(refund, R.id.refund_text_number).equals("3020.71"));
        // Before the due date the second pay option is hidden; extendAnOverdueLoan uses it for an
        // overdue loan.
        assertEquals(View.GONE, refund.findViewById(R.id.relat_refund_zfb).getVisibility());
        click(refund, R.id.relat_refund_yhk);
        Dialog pay = payDialog();
        String orderNo = server.lastOrderNo(id);
        // Marked paid before the code is entered, so the first confirmation succeeds.
        server.markPaid(orderNo);
        enter(pay, server.lastSms(orderNo));
        waitFor(() -> prompt().equals("还款成功"));
        // Two seconds pass before the screen returns to the main screen; the loan is then in state
        // 9.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        next(refund, MainActivity.class);
        assertEquals(9, userLoan(id).get("loan_state").getAsInt());
    }

    @Test
    public void repaymentRefusesAWrongCodeAndAnUnpaidOrder() {
        lentLoan(3000, 7);
        String id = SPUtil.getString("user_id");
        RefundActivity refund = open(RefundActivity.class, new Intent().putExtra("jkid", userLoan(id).get("id").getAsString()));
        waitFor(() -> text(refund, R.id.refund_text_number).equals("3020.71"));
        click(refund, R.id.relat_refund_yhk);
        // A wrong code is rejected, and a new attempt then asks for a code again.
        enter(payDialog(), "000000");
        waitFor(() -> prompt().equals("验证码错误"));
        click(refund, R.id.relat_refund_yhk);
        Dialog pay = payDialog();
        String orderNo = server.lastOrderNo(id);
        enter(pay, server.lastSms(orderNo));
        waitFor(() -> prompt().equals("支付未完成，银行尚未确认扣款"));
        // The order is kept rather than replaced, and the loan stays in state 7.
        assertEquals(orderNo, server.lastOrderNo(id));
        assertEquals(7, userLoan(id).get("loan_state").getAsInt());
    }

    @Test
    public void extendAnOverdueLoan() {
        String loan = lentLoan(3000, 7);
        String id = SPUtil.getString("user_id");
        // Aged 10 days on a 7-day loan, the amount due adds a 60.00 overdue fee: 3020.71 + 60.00 =
        // 3080.71.
        server.ageLoan(loan, 10);
        MainActivity main = home();
        assertEquals("请还款", text(main, R.id.tv_borrow));
        assertEquals("3080.71", text(main, R.id.tv_money));
        click(main, R.id.tv_borrow);
        RefundActivity refund = next(main, RefundActivity.class);
        waitFor(() -> text(refund, R.id.refund_text_data_count).equals("4天"));
        assertTrue(describe(refund), describe(refund).contains("[应还金额] [3080.71]") && describe(refund).contains("[逾期费用] [¥60.00]")
                && describe(refund).contains("[先息后本还款]"));
        // Both options are opened and cancelled in turn. The order number after the second cancel
        // is kept to show that the next card attempt opens a new order.
        click(refund, R.id.relat_refund_yhk);
        payDialog().findViewById(R.id.relat_cancle).performClick();
        click(refund, R.id.relat_refund_zfb);
        payDialog().findViewById(R.id.relat_cancle).performClick();
        String interestOrder = server.lastOrderNo(id);
        click(refund, R.id.relat_refund_yhk);
        waitFor(() -> !server.lastOrderNo(id).equals(interestOrder));
        payDialog().findViewById(R.id.relat_cancle).performClick();
        // Paying through this option extends the loan: the state stays 7, the due amount returns
        // to 3020.71, and the repay time moves more than six days ahead.
        click(refund, R.id.relat_refund_zfb);
        Dialog pay = payDialog();
        String orderNo = server.lastOrderNo(id);
        server.markPaid(orderNo);
        enter(pay, server.lastSms(orderNo));
        waitFor(() -> prompt().startsWith("续期成功"));
        JsonObject after = userLoan(id);
        assertEquals(7, after.get("loan_state").getAsInt());
        assertEquals("3020.71", after.get("repaymoney").getAsString());
        // sys_repay_time is in seconds, and 6 × 86400000 ms is six days.
        assertTrue(after.get("sys_repay_time").getAsLong() * 1000 > System.currentTimeMillis() + 6 * 86400000L);
    }

    @Test
    public void availableCreditOpensBorrowingOnlyWhenCertifiedAndFree() {
        open(StartPageActivity.class, new Intent());
        // The start page stores the market link under SUPERLOAN; the test waits for it before
        // signing up.
        waitFor(() -> !SPUtil.getString("SUPERLOAN").isEmpty());
        String id = signUp();
        home();
        AvailableCreditActivity credit = credit();
        click(credit, R.id.line_market);
        Intent web = shadowOf(credit).getNextStartedActivity();
        assertEquals(PublicWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(SPUtil.getString("SUPERLOAN"), web.getStringExtra("URL"));
        // An uncertified user is sent to certification instead of borrowing.
        click(credit, R.id.line_I_Topup);
        assertEquals(CertificationCenterActivity.class.getName(), shadowOf(credit).getNextStartedActivity().getComponent().getClassName());

        becomeMember(id);
        certify(id);
        server.setUserFlag(id, "is_idno");
        server.setUserFlag(id, "is_taobao");
        home();
        credit = credit();
        click(credit, R.id.line_I_Topup);
        BorrowingActivity borrow = next(credit, BorrowingActivity.class);
        // With all checks done, the form opens at 5000 with the 7-day minimum.
        assertEquals("5000", text(borrow, R.id.borrowing_text_money));
        assertEquals("您最低需借7天", text(borrow, R.id.borrowing_end_day));

        apply(id, 1000, 7);
        home();
        click(credit(), R.id.line_I_Topup);
        // A loan application in progress blocks opening another one.
        assertEquals("有借款正在进行中", toast());
    }

    // ---- helpers ----

    /** Job, contacts, carrier and Zhima checks through their endpoints. */
    private static void certify(String id) {
        post(URLS.getWorkMessageUrl(), "userId=" + id + "&companyName=某科技公司&companyline=互联网&companyphone=010-62345678");
        post(URLS.getRelationUrl(), "userId=" + id + "&contactname=张父&contactRelationship=父母&contactPhone=" + newPhone()
                + "&contactname2=李同事&contactRelationship2=同事&contactPhone2=" + newPhone());
        post(URLS.getAUTHMOBILE_CORD_URL(), "userId=" + id);
        // Zhima is reported with result 1 and a task id built from the user id.
        post(URLS.getAUTHZM_CORD_URL(), "user_id=" + id + "&result=1&task_id=T" + id);
    }

    /** A new member with every check a loan needs (ID and Taobao reported by the hook, having no endpoint). */
    private static String certifiedMember() {
        String id = signUp();
        becomeMember(id);
        certify(id);
        server.setUserFlag(id, "is_idno");
        server.setUserFlag(id, "is_taobao");
        return id;
    }

    private static void apply(String id, int money, int days) {
        // tokenkey is sent with a fixed value, and money is sent as a decimal, so 1000 becomes
        // 1000.0.
        post(URLS.getBorrowingUrl(), "userId=" + id + "&jkMoney=" + money + ".0&jkDays=" + days + "&tokenkey=t&annualRate=36.0");
    }

    /** A certified member's loan, approved, with its video, funded by a new investor's card payment marked paid. */
    private static String lentLoan(int money, int days) {
        // The investor needs no trade password or balance, because the loan is paid by card.
        String investor = signUp();
        becomeMember(investor);
        post(URLS.getApplyForInvestorsUrl(), "userId=" + investor);
        String id = certifiedMember();
        apply(id, money, days);
        String loan = userLoan(id).get("id").getAsString();
        server.reviewLoan(loan, true);
        post(URLS.getVideoUrl(), "userId=" + id + "&videoUrl=http://video.example/" + loan + ".mp4");
        // Locks the loan, then asks for a card code, which opens an order; the order is marked
        // paid and confirmed with its SMS code.
        post(URLS.getMyYaoPutMoneyUrl(), "userId=" + investor + "&loanId=" + loan);
        String orderNo = post(URLS.getINVEST_PAY_CODEUrl(), "userId=" + investor + "&loanIds=" + loan)
                .getAsJsonObject("data").get("orderNo").getAsString();
        server.markPaid(orderNo);
        post(URLS.getINVESTCONFIRMPAYUrl(), "userId=" + investor + "&orderNo=" + orderNo + "&checkCode=" + server.lastSms(orderNo));
        return loan;
    }

    private static JsonObject userLoan(String id) {
        // The tests read id, loan_state, video_states, repaymoney and sys_repay_time from the
        // userLoan object.
        return post(URLS.getHomeUrl(), "user_id=" + id + "&platform=yingyongbao").getAsJsonObject("data").getAsJsonObject("userLoan");
    }

    /** The main screen once its home tab has shown the reply (the button shows the layout's "立即借款" until then). */
    private static MainActivity home() {
        MainActivity main = open(MainActivity.class, new Intent());
        waitFor(() -> !text(main, R.id.tv_borrow).equals("立即借款"));
        return main;
    }

    private static AvailableCreditActivity credit() {
        // The credit screen is given its amount as the amt extra.
        return open(AvailableCreditActivity.class, new Intent().putExtra("amt", "5000.00"));
    }

    private static void assertGate(String message, Class<? extends Activity> step) {
        MainActivity main = home();
        click(main, R.id.tv_borrow);
        assertEquals(message, toast());
        // Each gate must both toast its message and start the screen for the missing step.
        assertEquals(step.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static String row(ListView list, int i) {
        // Joins type, name and amount with spaces, to match assertions such as "审核中 审批金额:
        // 2000.00元".
        View v = list.getAdapter().getView(i, null, list);
        return ((TextView) v.findViewById(R.id.text_borrowing_item_type)).getText() + " "
                + ((TextView) v.findViewById(R.id.text_borrowing_item_name)).getText()
                + " " + ((TextView) v.findViewById(R.id.text_borrowing_item_money)).getText();
    }

    /** The pay dialog once the screen shows it (the code has been sent). */
    private static Dialog payDialog() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.verificationCodeInput) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static void enter(Dialog pay, String code) {
        ((EditText) ((ViewGroup) pay.findViewById(R.id.verificationCodeInput)).getChildAt(0)).setText(code);
        pay.findViewById(R.id.relat_confirm).performClick();
    }

}
