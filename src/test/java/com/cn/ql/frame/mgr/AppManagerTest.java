/*
 * Checks how AppManager finishes open activities. BaseActivity subclasses are started under
 * Robolectric, some hosting a fragment added by tag. The finish methods are then called by
 * activity class or by fragment class, and the result is read from isFinishing. Every controller
 * is kept in started so tearDown can destroy it.
 */
package com.cn.ql.frame.mgr;

import android.app.Application;
import android.support.v4.app.Fragment;

import com.cn.ql.frame.base.BaseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppManagerTest {
    public static class Page extends BaseActivity {
        @Override
        public int layoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void InitView() {
        }
    }

    public static class Start extends Page {
    }

    public static class FgmA extends Fragment {
    }

    public static class FgmB extends Fragment {
    }

    private final List<ActivityController<? extends Page>> started = new ArrayList<>();
    private final AppManager manager = AppManager.getAppManager();

    private Page open(Class<? extends Page> cls, Fragment fgm) {
        ActivityController<? extends Page> c = Robolectric.buildActivity(cls).setup();
        started.add(c);
        // commitNow adds the container-less fragment at once, so it is findable by class as soon
        // as open returns.
        if (fgm != null) c.get().getSupportFragmentManager().beginTransaction().add(fgm, "page").commitNow();
        return c.get();
    }

    @After
    public void tearDown() {
        // Each started activity is destroyed so none stays open into the next test.
        for (ActivityController<? extends Page> c : started) c.destroy();
    }

    @Test
    public void finishActivityClosesByActivityClassAndByHostedFragment() {
        Page start = open(Start.class, null);
        Page a = open(Page.class, new FgmA());
        Page b = open(Page.class, new FgmB());
        // Start extends Page, but a and b are plain Page instances, so only start finishes.
        manager.finishActivity(Start.class);
        assertTrue(start.isFinishing());
        assertFalse(a.isFinishing() || b.isFinishing());

        // Given a fragment class, both calls close the activity that hosts that fragment.
        manager.finishActivity(FgmB.class);
        assertTrue(b.isFinishing());
        manager.finishActivityFragment(FgmA.class);
        assertTrue(a.isFinishing());
    }

    @Test
    public void finishActivityToFragmentStopsAtTheHostOrClosesAll() {
        Page a = open(Page.class, new FgmA());
        Page b = open(Page.class, new FgmB());
        Page top = open(Page.class, null);
        assertTrue(manager.haveFragment(FgmB.class));
        // Activities above FgmA's host close from the top down, and the host itself stays open, so
        // b and top finish but a does not.
        manager.finishActivityToFragment(FgmA.class);
        assertTrue(b.isFinishing() && top.isFinishing());
        assertFalse(a.isFinishing());
        assertFalse(manager.haveFragment(FgmB.class));

        // FgmB's host is already finishing and is no longer found, so the remaining activities are
        // closed as well, including a.
        manager.finishActivityToFragment(FgmB.class);
        assertTrue(a.isFinishing());
    }
}
