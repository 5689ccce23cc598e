/*
 * Walks the app's cold start in one Robolectric test, in an order each step depends on. It opens
 * the launcher screen and waits for the values it saves through SPUtil. It then runs the delayed
 * main-looper work and follows each screen to the next one, from guide to main to login. The guide
 * click must come before the main screen is looked for.
 */
package com.zenlezo.tafenshop;

import android.content.Intent;
import android.os.Looper;

import com.zenlezo.tafenshop.ui.GuideActivity;
import com.zenlezo.tafenshop.ui.LoginActivity;
import com.zenlezo.tafenshop.ui.MainActivity;
import com.zenlezo.tafenshop.ui.StartPageActivity;
import com.zenlezo.tafenshop.utils.SPUtil;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher screen loads the H5 links, then guide, main screen and, with no user yet, login.
 * The README's start command runs this test: it prints each screen it reaches.
 */
public class StartJobTest extends AppTest {

    @Test
    public void startGoesFromSplashThroughGuideToLogin() {
        StartPageActivity splash = open(StartPageActivity.class, new Intent());
        System.out.println(describe(splash));
        // Blocks until the stored ZZXY value is non-empty, so the HELP check below runs only after
        // the launcher has saved its links.
        waitFor(() -> !SPUtil.getString("ZZXY").isEmpty());
        assertTrue(SPUtil.getString("HELP").startsWith("http"));
        // Advances the paused main looper by 2.1 seconds so that tasks posted with delays up to
        // that run before the guide screen is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));

        GuideActivity guide = next(splash, GuideActivity.class);
        System.out.println(describe(guide));
        click(guide, R.id.btn_start);

        MainActivity main = next(guide, MainActivity.class);
        assertTrue(main.isFinishing());
        LoginActivity login = next(main, LoginActivity.class);
        System.out.println(describe(login));
        // Confirms no user_id was saved along the way, the state in which main is expected to give
        // way to login.
        assertEquals("", SPUtil.getString("user_id"));
    }
}
