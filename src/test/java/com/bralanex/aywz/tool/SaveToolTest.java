package com.bralanex.aywz.tool;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SaveToolTest {

    @Test
    public void keepsUserVersionAndSearchAcrossInstances() {
        Application app = RuntimeEnvironment.getApplication();
        SaveTool first = new SaveTool(app);
        // Nothing saved yet: no user, and a version lower than any installed one.
        assertEquals("", first.getUser());
        assertEquals("", first.getSearch());
        assertEquals(0, first.getVersion());

        String history = "[{\"type\":0,\"list\":[{\"content\":\"b\"},{\"content\":\"a\"}]}]";
        first.putUser("{\"id\":7}");
        first.putVersion(12);
        first.putSearch(history);

        SaveTool second = new SaveTool(app);
        assertEquals("{\"id\":7}", second.getUser());
        assertEquals(12, second.getVersion());
        assertEquals(history, second.getSearch());

        second.putUser("");
        assertEquals("", new SaveTool(app).getUser());
    }
}
