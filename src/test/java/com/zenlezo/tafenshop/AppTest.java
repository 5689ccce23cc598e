package com.zenlezo.tafenshop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenlezo.tafenshop.http.HttpRequestUtils;
import com.zenlezo.tafenshop.http.URLgenerator;
import com.zenlezo.tafenshop.task.ITask;
import com.zenlezo.tafenshop.utils.SPUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import standin.StandIn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: starts the server stand-in once per JVM, runs the app's screens and waits for replies.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StandIn server;

    @BeforeClass
    public static void startServer() {
        server = StandIn.start();
    }

    private static final List<ActivityController<?>> screens = new ArrayList<>();

    /**
     * Robolectric leaves a test's screens alive: they are closed here, with the app's background tasks and requests,
     * so nothing of one test answers in the next. The next test also starts with a fresh bus.
     */
    @After
    public void closeScreens() throws Exception {
        for (ActivityController<?> c : screens) if (!c.get().isDestroyed()) c.destroy();
        screens.clear();
        for (Thread t : Thread.getAllStackTraces().keySet()) if (t instanceof ITask) ((ITask) t).stopTask();
        HttpRequestUtils.requestQueue.cancelAll(request -> true);
        // A request leaves the queue only when its delivery ran on the main looper, which Robolectric empties after
        // each test; one left behind would hold back every later request for the same URL (Volley's staging).
        Field current = RequestQueue.class.getDeclaredField("mCurrentRequests");
        current.setAccessible(true);
        Set<?> requests = (Set<?>) current.get(HttpRequestUtils.requestQueue);
        waitFor(() -> {
            synchronized (requests) {
                return requests.isEmpty();
            }
        });
        Field f = EventBus.class.getDeclaredField("defaultInstance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** A new user registered on the stand-in with password 123456 and stored as LoginActivity stores it. */
    protected static String signUp() {
        String phone = newPhone();
        URLgenerator urls = URLgenerator.getURLgenerator();
        post(urls.getRegisteredSMSURL(), "mobile=" + phone + "&type=0");
        JsonObject reply = post(urls.getRegisteredUrl(), "mobile=" + phone + "&pwd=123456&refferee=&rating=0&channel=test&u_ip="
                + server.lastSms(phone));
        String userId = reply.getAsJsonObject("data").get("user_id").getAsString();
        SPUtil.put("user_id", userId);
        return userId;
    }

    /** Buys the membership for the user through the stand-in's card payment, which this test marks paid. */
    protected static void becomeMember(String userId) {
        URLgenerator urls = URLgenerator.getURLgenerator();
        String orderNo = post(urls.getCardBindingUrl(), "userId=" + userId + "&name=张三&idno=110101199003078515"
                + "&bankCardNo=6222020200112233446&phone=" + newPhone() + "&money=199.00")
                .getAsJsonObject("data").get("orderNo").getAsString();
        server.markPaid(orderNo);
        post(urls.getBANKPAYUrl(), "userId=" + userId + "&orderNo=" + orderNo + "&checkCode=" + server.lastSms(orderNo));
    }

    protected static String newPhone() {
        return "139" + String.format("%08d", (System.nanoTime() / 1000) % 100000000);
    }

    /** A form POST straight to the stand-in, for setting up what a test does not exercise. */
    protected static JsonObject post(String url, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            JsonObject reply = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
            assertTrue(reply.toString(), reply.get("error").getAsInt() >= 0);
            return reply;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs the main looper until the condition holds (server replies arrive on it), at most 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Like waitFor, but the app's clock moves on too, so its delayed posts, animations and layout run. */
    protected static void waitLater(BooleanSupplier condition) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return start(screen, intent).get();
    }

    protected static <T extends Activity> ActivityController<T> start(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        screens.add(c);
        return c;
    }

    /** The next screen the given one started, opened as Android would open it. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen started", intent != null);
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(screen.getName()));
        return open(screen, intent);
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of the prompt dialog showing last, "" when none shows. */
    protected static String prompt() {
        Dialog d = ShadowDialog.getLatestDialog();
        View v = d == null || !d.isShowing() ? null : ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
        return v instanceof TextView ? ((TextView) v).getText().toString() : "";
    }

    /** The URLs of the requests the app has sent and whose replies the main looper has not yet taken, one a line. */
    protected static String sent() {
        StringBuilder urls = new StringBuilder();
        HttpRequestUtils.requestQueue.cancelAll(request -> { // cancels none: the filter only reads each request
            urls.append(request.getUrl()).append('\n');
            return false;
        });
        return urls.toString();
    }

    /** The texts of the dialog shown last, "" when there is none. */
    protected static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null ? "" : allText(d.getWindow().getDecorView()).trim();
    }

    /** Every text a view and its children hold, each followed by a space. */
    protected static String allText(View v) {
        StringBuilder sb = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + " " : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) sb.append(allText(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The screen's name and the texts it shows, one line. */
    protected static String describe(Activity a) {
        StringBuilder sb = new StringBuilder(a.getClass().getSimpleName()).append(":");
        texts(a.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void texts(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(" [").append(((TextView) v).getText()).append("]");
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
        }
    }
}
