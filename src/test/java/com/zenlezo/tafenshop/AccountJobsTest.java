/*
 * Drives the account screens under Robolectric against the server that AppTest starts. Each test
 * opens a screen, types into its fields, clicks, and follows each started Intent with next(). It
 * then checks toasts, dialog texts and the user id kept in SPUtil. Server replies arrive on the
 * main looper, so the tests wait for them through waitFor, and later() moves the clock past the
 * screens' delayed closing. Helpers create accounts by direct form posts (account), run the SMS
 * step shared by registration and password reset (smsStep), and reach settings only after the home
 * screen has cached the user's flags.
 */
package com.zenlezo.tafenshop;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zenlezo.tafenshop.http.URLgenerator;
import com.zenlezo.tafenshop.ui.ForgetPwdActivity;
import com.zenlezo.tafenshop.ui.ForgetYuePasswordActivity;
import com.zenlezo.tafenshop.ui.LoginActivity;
import com.zenlezo.tafenshop.ui.MainActivity;
import com.zenlezo.tafenshop.ui.RegisteredOneActivity;
import com.zenlezo.tafenshop.ui.RegisteredTwoActivity;
import com.zenlezo.tafenshop.ui.SettingActivity;
import com.zenlezo.tafenshop.utils.ACache;
import com.zenlezo.tafenshop.utils.Code;
import com.zenlezo.tafenshop.utils.SPUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Register, log in, reset the login password, set the trade password, log out.
 */
public class AccountJobsTest extends AppTest {

    /**
     * One generator for every endpoint URL, used both for direct posts and to match what the
     * screens send.
     */
    private static final URLgenerator URLS = URLgenerator.getURLgenerator();

    @Test
    public void registerOpensLoginAndTheAccountLogsIn() {
        LoginActivity login = open(LoginActivity.class, new Intent());
        click(login, R.id.tv_register);
        RegisteredOneActivity one = next(login, RegisteredOneActivity.class);
        String phone = newPhone();
        RegisteredTwoActivity two = next(smsStep(one, phone), RegisteredTwoActivity.class);
        type(two, R.id.editText_register_pwd, "abc1234");
        // The captcha is typed upper-cased, so this test expects the captcha check to accept that
        // form.
        type(two, R.id.editText_image_code, Code.getInstance().getCode().toUpperCase());
        click(two, R.id.registered_checkbox);
        click(two, R.id.registered_button_commit);
        waitFor(() -> dialogText().contains("注册成功"));
        // The success dialog closes the registration screens after a delay; without idling the
        // clock, step one would not be finishing yet.
        later();
        assertTrue(one.isFinishing());
        next(two, LoginActivity.class);
        // post asserts a non-negative error code, so this login succeeds only if the account was
        // really created with the typed password.
        post(URLS.getLoginUrl(), "userName=" + phone + "&pwd=abc1234&type=0");
    }

    @Test
    public void logInStoresTheUserAndOpensMain() {
        String phone = newPhone(), id = account(phone);
        // Nobody is stored in SPUtil yet, so the main screen is expected to send the user to the
        // login screen.
        LoginActivity login = next(open(MainActivity.class, new Intent()), LoginActivity.class);
        logIn(login, phone, "123456");
        // The id stored after login must be the one the server returned at registration.
        assertEquals(id, SPUtil.getString("user_id"));
        assertTrue(login.isFinishing());
        next(login, MainActivity.class);
    }

    @Test
    public void forgottenPasswordIsResetAndUsed() {
        String phone = newPhone();
        account(phone);
        LoginActivity login = open(LoginActivity.class, new Intent());
        click(login, R.id.tv_forget);
        RegisteredOneActivity one = next(login, RegisteredOneActivity.class);
        // describe lists only visible texts, so this checks that step one opened in
        // forgotten-password mode rather than registration mode.
        assertTrue(describe(one).contains("忘记密码"));
        ForgetPwdActivity reset = next(smsStep(one, phone), ForgetPwdActivity.class);
        type(reset, R.id.editText_register_pwd, "newpass1");
        type(reset, R.id.editText_register_pwd_re, "newpass1");
        type(reset, R.id.editText_image_code, Code.getInstance().getCode());
        click(reset, R.id.btn_commit);
        waitFor(() -> dialogText().contains("密码重置成功"));
        later();
        // Logging in with the new password proves that the reset reached the server.
        logIn(next(reset, LoginActivity.class), phone, "newpass1");
    }

    @Test
    public void memberSetsTradePasswordFromSettings() {
        String phone = newPhone();
        // Storing the id makes this user the logged-in one for every screen opened afterwards.
        SPUtil.put("user_id", account(phone));
        becomeMember(SPUtil.getString("user_id"));
        SettingActivity setting = settings();
        click(setting, R.id.line_update_pwd);
        // The login-password row reuses step one in forgotten-password mode.
        assertTrue(describe(next(setting, RegisteredOneActivity.class)).contains("忘记密码"));
        // The trade-password row shows for a member; the log-out test expects it INVISIBLE for a
        // plain user.
        assertEquals(View.VISIBLE, setting.findViewById(R.id.line_update_pay_pwd).getVisibility());
        click(setting, R.id.line_update_pay_pwd);
        ForgetYuePasswordActivity pay = next(setting, ForgetYuePasswordActivity.class);
        type(pay, R.id.edit_forget_phone, phone);
        click(pay, R.id.forget_sms_commit);
        // The code exists only once the screen's SMS request has been answered.
        waitFor(() -> server.lastSms(phone) != null);
        type(pay, R.id.edit_forget_sms, server.lastSms(phone));
        type(pay, R.id.edit_forget_password, "654321");
        type(pay, R.id.edit_forget_new_password, "654321");
        click(pay, R.id.forget_button_commit);
        // The request is read from the queue before its reply is delivered, so the endpoint name
        // can be checked in its URL.
        String url = sent();
        assertTrue(url, url.contains("UpdateChangePassword") && !url.contains("changePwd"));
        waitFor(() -> dialogText().contains("交易密码设置成功"));
        later();
        assertTrue(pay.isFinishing());
        // The server is expected to drop the SMS code once it has been used.
        assertNull(server.lastSms(phone));
    }

    @Test
    public void logOutClearsTheUserAndClosesMain() {
        SPUtil.put("user_id", account(newPhone()));
        MainActivity main = open(MainActivity.class, new Intent());
        SettingActivity setting = settings(main);
        // A new account is not a member, so the trade-password row stays hidden.
        assertEquals(View.INVISIBLE, setting.findViewById(R.id.line_update_pay_pwd).getVisibility());
        click(setting, R.id.txt_exit_user);
        // Log-out is confirmed in a dialog whose button is found by its text.
        clickInDialog("确定");
        later();
        assertTrue(main.isFinishing());
        assertTrue(setting.isFinishing());
        // After log-out the stored user id reads as an empty string, not null.
        assertEquals("", SPUtil.getString("user_id"));
        assertNull(ACache.get(setting).getAsString("acache_rzstatus"));
        next(setting, LoginActivity.class);
    }

    @Test
    public void registerRefusesBadInput() {
        // The extra type 1 is passed as the other step-one screens pass it.
        RegisteredOneActivity one = open(RegisteredOneActivity.class, new Intent().putExtra("type", 1));
        click(one, R.id.send_sms_commit);
        assertEquals("输入手机号码", toast());
        // Ten digits are refused locally, before any request is sent.
        type(one, R.id.editText_phone, "2380000000");
        click(one, R.id.send_sms_commit);
        assertEquals("请输入正确的手机号码", toast());
        String taken = newPhone();
        account(taken);
        type(one, R.id.editText_phone, taken);
        // A captcha of "?" cannot match, so the check fails before the number is checked.
        type(one, R.id.editText_image_code, "?");
        click(one, R.id.send_sms_commit);
        assertEquals("图形验证码错误", toast());
        type(one, R.id.editText_image_code, Code.getInstance().getCode());
        click(one, R.id.send_sms_commit);
        // The already-registered refusal comes from the server, so the test waits for it.
        waitFor(() -> "该手机号已注册".equals(toast()));
        click(one, R.id.btn_next_commit);
        assertEquals("验证码不能为空", toast());

        String phone = newPhone();
        // A real code is sent for this number, but the screen below is handed the wrong code
        // "000000x", so the server must refuse it.
        post(URLS.getRegisteredSMSURL(), "mobile=" + phone + "&type=0");
        RegisteredTwoActivity two = open(RegisteredTwoActivity.class, new Intent().putExtra("phone", phone).putExtra("sms", "000000x"));
        type(two, R.id.editText_register_pwd, "abc1234");
        type(two, R.id.editText_image_code, Code.getInstance().getCode());
        click(two, R.id.registered_button_commit);
        // The agreement box is checked before the codes, so an unticked box stops the request.
        assertEquals("请阅读并同意注册协议!", toast());
        click(two, R.id.registered_checkbox);
        click(two, R.id.registered_button_commit);
        waitFor(() -> dialogText().contains("短信验证码错误"));
        later();
        // After the refusal and the delay, no next screen may have been started.
        assertNull(shadowOf(two).getNextStartedActivity());
    }

    @Test
    public void logInRefusesWrongPasswordAndEmptyFields() {
        String phone = newPhone();
        account(phone);
        LoginActivity login = open(LoginActivity.class, new Intent());
        type(login, R.id.et_phone, phone);
        click(login, R.id.btn_login);
        // With the phone filled but the password empty, the login screen refuses locally.
        assertEquals("密码不能为空", toast());
        type(login, R.id.et_password, "wrong1");
        click(login, R.id.btn_login);
        waitFor(() -> dialogText().contains("密码错误"));
        // A fresh number has no account, so the server answers that the number is not registered.
        type(login, R.id.et_phone, newPhone());
        type(login, R.id.et_password, "123456");
        click(login, R.id.btn_login);
        waitFor(() -> dialogText().contains("该手机号未注册"));
        // Neither failed login may store a user.
        assertEquals("", SPUtil.getString("user_id"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void passwordScreensRefuseMismatchAndStaleCodes() {
        String phone = newPhone();
        account(phone);
        post(URLS.getForgetPWDSMSUrl(), "mobile=" + phone + "&type=0");
        String code = server.lastSms(phone);
        // The screen is opened with the phone and code extras that step one would pass.
        ForgetPwdActivity reset = open(ForgetPwdActivity.class, new Intent().putExtra("phone", phone).putExtra("sms", code));
        type(reset, R.id.editText_register_pwd, "newpass1");
        type(reset, R.id.editText_register_pwd_re, "newpass2");
        click(reset, R.id.btn_commit);
        assertEquals("密码不一致", toast());
        // This direct reset uses up the code, so the screen's later submit with the same code is
        // refused.
        post(URLS.getForgetUrl(), "phone=" + phone + "&loginPwd=other12&u_ip=" + code);
        type(reset, R.id.editText_register_pwd_re, "newpass1");
        type(reset, R.id.editText_image_code, Code.getInstance().getCode());
        click(reset, R.id.btn_commit);
        waitFor(() -> dialogText().contains("短信验证码错误"));

        ForgetYuePasswordActivity pay = open(ForgetYuePasswordActivity.class, new Intent());
        type(pay, R.id.edit_forget_phone, phone);
        type(pay, R.id.edit_forget_sms, "123456");
        // Five digits break the six-digit trade-password rule.
        type(pay, R.id.edit_forget_password, "12345");
        click(pay, R.id.forget_button_commit);
        assertEquals("请输入正确的六位数字密码", toast());
        type(pay, R.id.edit_forget_password, "123456");
        type(pay, R.id.edit_forget_new_password, "123457");
        click(pay, R.id.forget_button_commit);
        assertEquals("两次密码输入不一致", toast());
        type(pay, R.id.edit_forget_new_password, "123456");
        click(pay, R.id.forget_button_commit);
        waitFor(() -> dialogText().contains("短信验证码错误"));
        // The clock moves on so that any delayed close would run; the screen must stay open after
        // a refusal.
        later();
        assertFalse(pay.isFinishing());
    }

    /** Step 1 of register / forgotten password: phone, the drawn captcha, the SMS code the stand-in sent. */
    private static Activity smsStep(RegisteredOneActivity one, String phone) {
        type(one, R.id.editText_phone, phone);
        type(one, R.id.editText_image_code, Code.getInstance().getCode());
        // Sending needs both the phone number and the captcha.
        click(one, R.id.send_sms_commit);
        // This toast means the server's send reply arrived, so the code can now be read from it.
        waitFor(() -> "验证码已发送".equals(toast()));
        type(one, R.id.editText_sms_code, server.lastSms(phone));
        click(one, R.id.btn_next_commit);
        // The step's own screen is returned so that the caller's next() can read the Intent it
        // started.
        return one;
    }

    private static void logIn(LoginActivity login, String phone, String pwd) {
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, pwd);
        click(login, R.id.btn_login);
        // Blocks until login stores an id; a refused login times out after 10 s and fails the
        // test.
        waitFor(() -> !SPUtil.getString("user_id").isEmpty());
    }

    /** A user registered on the stand-in with password 123456; not logged in here. */
    private static String account(String phone) {
        // Registration needs an SMS code first; the code the server recorded for the phone then
        // goes in u_ip.
        post(URLS.getRegisteredSMSURL(), "mobile=" + phone + "&type=0");
        // Returns data.user_id from the registration reply; nothing is stored in SPUtil.
        return post(URLS.getRegisteredUrl(), "mobile=" + phone + "&pwd=123456&refferee=&rating=0&channel=test&u_ip="
                + server.lastSms(phone)).getAsJsonObject("data").get("user_id").getAsString();
    }

    private static SettingActivity settings() {
        // Opens a new main screen, which reads whoever SPUtil holds at this point.
        return settings(open(MainActivity.class, new Intent()));
    }

    /** Main screen, home loaded (it caches the user's flags), Mine tab, settings. */
    private static SettingActivity settings(MainActivity main) {
        // The settings screen decides what to show from this cached flag, so it must be opened
        // after the home data has arrived.
        waitFor(() -> ACache.get(main).getAsString("acache_rzstatus") != null);
        click(main, R.id.linear_setting);
        return next(main, SettingActivity.class);
    }

    /** Lets the screens' 1.5 s delays run. */
    private static void later() {
        // 1600 ms is just past the 1.5 s delays, so all of them run in one call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
    }

    private static void clickInDialog(String text) {
        // Searches the latest dialog's whole view tree, because the button's id is not known.
        View v = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        // The assertion message is the text that was not found.
        assertTrue(text, v != null);
        v.performClick();
    }

    private static View find(View v, String text) {
        // Only Buttons whose text matches exactly count; a TextView with the same text is passed
        // over.
        if (v instanceof Button && ((Button) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) {
            // Depth-first in child order, so the first matching button wins.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // Null when no button in this subtree has the text.
        return null;
    }
}
