/*
 * Walks the app's start screen from a fresh launch using the AppDriver helpers. It taps on-screen
 * labels, moves time on with later, and then checks which page is shown or whether any activity
 * was started.
 */
package com.bralanex.aywz.ui.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.bralanex.aywz.AppDriver;
import com.bralanex.aywz.R;
import com.bralanex.aywz.ui.page.account.SelectLoginRegisterFgm;

import org.junit.Test;

/** The start screen from the launcher. */
public class StartTest extends AppDriver {

    @Test
    public void firstLaunchAgreeLeadsThroughTheGuideToLoginRegister() {
        launch();
        waitFor("《用户协议》");
        tap("同意");
        // Lets the wait after agreeing pass before the page is checked.
        later(3);
        assertEquals(GuideFgm.class, page().getClass());
        tap("跳过");
        assertEquals(SelectLoginRegisterFgm.class, page().getClass());
    }

    @Test
    public void declineClosesTheApp() {
        launch();
        tap("不同意");
        assertTrue(screens.isEmpty());
    }

    @Test
    public void leavingBeforeTheCountdownEndsOpensNothing() {
        Activity start = launch();
        tap("同意");
        // The user backs out before time is moved on, so the wait that follows must start no
        // activity.
        start.onBackPressed();
        later(3);
        assertNull(shadowOf(start).getNextStartedActivity());
    }
}
