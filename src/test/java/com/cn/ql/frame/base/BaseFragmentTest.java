/*
 * Checks BaseFragment's hooks through a subclass that logs every call into a shared list. Adding
 * the fragment must run InitData with its arguments, InitSettring, InitView after the view is
 * bound and act is set, and then Init. Events sent through EventBusTool must reach EventMessage
 * while the fragment is attached. Removing it must clear the binding and stop delivery.
 */
package com.cn.ql.frame.base;

import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.cn.ql.frame.tool.event.EventBusTool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseFragmentTest {
    /**
     * Static because HookFgm is a static nested class with no link to the test instance. The test
     * clears it first, since it persists between tests.
     */
    static final List<String> calls = new ArrayList<>();

    public static class HookFgm extends BaseFragment {
        TextView text;

        @Override
        public int layoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected void InitData(Bundle bundle) {
            calls.add("InitData " + bundle.getString("k"));
        }

        @Override
        protected void InitSettring() {
            calls.add("InitSettring");
        }

        @Override
        public void InitView() {
            // bound is true only if ButterKnife set text and it is the root view.
            // simple_list_item_1's root is the text1 TextView itself.
            calls.add("InitView bound=" + (text != null && text == getView()) + " act=" + (act != null));
        }

        @Override
        public void Init() {
            calls.add("Init");
        }

        @Override
        protected void EventMessage(int code, Bundle bundle) {
            calls.add("EventMessage " + code + " " + bundle.getString("k"));
        }
    }

    /** found by ButterKnife.bind(target, view) by name, like the app's checked-in bindings */
    public static class HookFgm_ViewBinding implements Unbinder {
        private HookFgm target;

        public HookFgm_ViewBinding(HookFgm target, View source) {
            this.target = target;
            // Throws if text1 is missing or is not a TextView, so a layout change fails at bind
            // time.
            target.text = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'text'", TextView.class);
        }

        @Override
        public void unbind() {
            HookFgm t = target;
            // A second unbind throws IllegalStateException.
            if (t == null) throw new IllegalStateException("Bindings already cleared.");
            target = null;
            t.text = null;
        }
    }

    @Test
    public void hooksRunInOrderOnceTheViewIsBound() {
        calls.clear();
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        HookFgm fgm = new HookFgm();
        Bundle args = new Bundle();
        args.putString("k", "v");
        fgm.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fgm).commitNow();
        assertEquals(Arrays.asList("InitData v", "InitSettring", "InitView bound=true act=true", "Init"), calls);

        Bundle data = new Bundle();
        data.putString("k", "b");
        EventBusTool.Companion.getInstance().Send(3, data);
        EventBusTool.Companion.getInstance().Send(4);
        // subList(4, 6) skips the four lifecycle entries. Send(4) carries no bundle, yet
        // EventMessage must still get a non-null Bundle, or getString would throw; k then reads as
        // null.
        assertEquals(Arrays.asList("EventMessage 3 b", "EventMessage 4 null"), calls.subList(4, 6));

        activity.getSupportFragmentManager().beginTransaction().remove(fgm).commitNow();
        // A null text shows the binding was released when the view went away. The size check after
        // Send(5) shows the fragment stopped receiving events.
        assertNull(fgm.text);
        EventBusTool.Companion.getInstance().Send(5);
        assertEquals(6, calls.size());
    }
}
