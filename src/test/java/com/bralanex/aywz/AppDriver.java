package com.bralanex.aywz;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bralanex.aywz.bean.Account;
import com.bralanex.aywz.tool.SaveTool;
import com.bralanex.aywz.ui.DrugsType;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.bralanex.aywz.url.http.HttpTool;
import com.bralanex.aywz.utils.Constants;
import com.bralanex.aywz.utils.SelectUtils;
import com.cn.ql.frame.tool.SystemTool;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.rong.imlib.RongIMClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Runs the app under Robolectric against the backend stand-in as a person uses it: started from its
 * launcher (or a page opened through StartTool), taps and typing on the views of the topmost window,
 * and waits that let the main looper answer the server. Activities the app starts are opened, the ones
 * it finishes are closed and their results handed back, as the system would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppDriver {
    /** the approved doctor of the stand-in's seed */
    protected static final String MOBILE = "13800000001";
    protected static final String PASSWORD = "abc12345";

    protected StubServer server;
    protected final List<Screen> screens = new ArrayList<>();

    protected static class Screen {
        ActivityController<? extends Activity> controller;
        Activity activity;
        Intent intent;
        int requestCode;
        Screen parent;
    }

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        HttpTool.Companion.setBaseUrl(server.baseUrl());
        HttpTool.Companion.setBaseUrlV3(server.baseUrl());
        // the app's process-wide state starts as in a new process
        Account.setInstance(null);
        SelectUtils.drugsType = DrugsType.NORMAL;
        SelectUtils.selectDrugList.clear();
        SelectUtils.selectDrugsMap.clear();
        SelectUtils.selectAddresBook = null;
        SelectUtils.selectAddressBookV3 = null;
        SelectUtils.selectPatientByV3 = null;
        Constants.service_phone = "";
        Constants.drug_list_type = 0;
        Constants.select_drug_type = 0;
        // the IM stand-in keeps its conversations in this process: each test starts with none
        for (String name : new String[]{"conversations", "messages"}) {
            Field field = RongIMClient.class.getDeclaredField(name);
            field.setAccessible(true);
            ((java.util.Map<?, ?>) field.get(RongIMClient.getInstance())).clear();
        }
    }

    @After
    public void stopServer() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            try {
                screens.get(i).controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already destroyed
            }
        }
        screens.clear();
        server.stop();
    }

    protected Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the app from its launcher, as the home screen does. */
    protected Activity launch() {
        return launch(new Bundle());
    }

    protected Activity launch(Bundle extras) {
        Intent intent = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        assertNotNull("no launcher activity", intent);
        intent.putExtras(extras);
        open(intent, null, -1);
        settle();
        return top();
    }

    /** Saves the seeded doctor's login as the login page does, so the start screen resumes it. */
    protected void savedUser() throws Exception {
        JsonObject reply = post("api/account/loginByMobile", "mobile", MOBILE, "password", PASSWORD, "phoneType", "test");
        SaveTool saveTool = new SaveTool(context());
        saveTool.putUser(reply.get("data").toString());
        saveTool.putVersion(SystemTool.INSTANCE.getLocalVersion(context()));
    }

    /** From the launcher with a saved user, through the start screen's wait, to Main. */
    protected Activity signedIn() throws Exception {
        savedUser();
        launch();
        later(3);
        return top();
    }

    /** Opens a page from the topmost screen through StartTool, the way the app opens pages. */
    protected Activity open(PageEnum page, Bundle bundle) {
        StartTool.INSTANCE.start(top(), page, bundle);
        settle();
        return top();
    }

    /** The server's reply to a form post, for state a test needs before it starts the app. */
    protected JsonObject post(String route, String... kv) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            if (body.length() > 0) body.append('&');
            body.append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + route).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return new JsonParser().parse(s.useDelimiter("\\A").next()).getAsJsonObject();
        }
    }

    private void open(Intent intent, Screen parent, int requestCode) {
        String name;
        if (intent.getComponent() != null) {
            name = intent.getComponent().getClassName();
        } else {
            ResolveInfo info = context().getPackageManager().resolveActivity(intent, 0);
            assertNotNull("nothing handles " + intent, info);
            name = info.activityInfo.name;
        }
        Screen screen = new Screen();
        try {
            screen.controller = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        screen.intent = intent;
        screen.parent = parent;
        screen.requestCode = requestCode;
        Screen below = screens.isEmpty() ? null : screens.get(screens.size() - 1);
        if (below != null && !below.activity.isFinishing()) below.controller.pause();
        screens.add(screen);
        screen.controller.setup();
        screen.activity = screen.controller.get();
        if (below != null && !below.activity.isFinishing()) below.controller.stop();
    }

    /** Opens what was started and closes what finished, until nothing changes. */
    private boolean route() {
        boolean changed = false;
        // Robolectric hands the most recent start first: open them in the order they were started
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        ShadowActivity.IntentForResult next;
        while (!screens.isEmpty() && (next = shadowOf(top()).getNextStartedActivityForResult()) != null) started.add(0, next);
        for (ShadowActivity.IntentForResult start : started) {
            open(start.intent, screens.get(screens.size() - 1), start.requestCode);
            changed = true;
        }
        for (int i = screens.size() - 1; i >= 0; i--) {
            Screen s = screens.get(i);
            if (!s.activity.isFinishing()) continue;
            boolean wasTop = i == screens.size() - 1;
            screens.remove(i);
            if (wasTop) s.controller.pause();
            if (s.requestCode >= 0 && s.parent != null && screens.contains(s.parent)) {
                ShadowActivity child = shadowOf(s.activity);
                shadowOf(s.parent.activity).callOnActivityResult(s.requestCode, child.getResultCode(), child.getResultIntent());
            }
            if (wasTop && !screens.isEmpty()) {
                Screen now = screens.get(screens.size() - 1);
                now.controller.restart().resume();
            }
            s.controller.stop().destroy();
            changed = true;
        }
        return changed;
    }

    /** Runs the main looper and routes screens until both are quiet. */
    protected void settle() {
        do {
            shadowOf(Looper.getMainLooper()).idle();
        } while (route());
    }

    /** Lets the given seconds pass on the app's clock (timers, countdowns). */
    protected void later(int seconds) {
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            settle();
        }
    }

    /** Waits, answering the server, until the condition holds. */
    protected void waitUntil(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            settle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) fail("timed out waiting for " + what + "; screen shows: " + screenText());
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the screen shows the text. */
    protected View waitFor(String text) {
        waitUntil("\"" + text + "\"", () -> findText(text) != null);
        return findText(text);
    }

    /** Waits for requests in flight to be answered. */
    protected void network() {
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            settle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        settle();
    }

    protected Activity top() {
        return screens.get(screens.size() - 1).activity;
    }

    /** The page the topmost host shows. */
    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T page() {
        Activity a = top();
        if (a instanceof FragmentActivity) {
            List<Fragment> fragments = ((FragmentActivity) a).getSupportFragmentManager().getFragments();
            for (int i = fragments.size() - 1; i >= 0; i--) {
                if (fragments.get(i).getClass().getName().startsWith("com.bralanex")) return (T) fragments.get(i);
            }
        }
        return null;
    }

    /** The window roots a person can reach, topmost last: the top activity's, its dialogs' and pop-ups'. */
    @SuppressWarnings("unchecked")
    protected List<View> windows() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> roots = new ArrayList<>();
            for (View v : (List<View>) views.get(instance)) {
                Context c = v.getContext();
                while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
                if (v.isShown() && !screens.isEmpty() && (c == top() || v == top().getWindow().getDecorView())) roots.add(v);
            }
            return roots;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private View search(View v, java.util.function.Predicate<View> p) {
        if (!v.isShown()) return null;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View found = search(g.getChildAt(i), p);
                if (found != null) return found;
            }
        }
        return p.test(v) ? v : null;
    }

    private View find(java.util.function.Predicate<View> p) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = search(roots.get(i), p);
            if (found != null) return found;
        }
        return null;
    }

    /** A shown view whose text is or contains the given text, in the topmost window that has one. */
    protected View findText(String text) {
        View exact = find(v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
        return exact != null ? exact : find(v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text));
    }

    protected View view(int id) {
        View v = find(x -> x.getId() == id);
        assertNotNull("no shown view " + context().getResources().getResourceEntryName(id) + "; screen shows: " + screenText(), v);
        return v;
    }

    /** Taps the view, or its nearest clickable parent. */
    protected void tap(View v) {
        View target = v;
        while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
        (target.isClickable() ? target : v).performClick();
        settle();
    }

    protected void tap(String text) {
        View v = findText(text);
        assertNotNull("no \"" + text + "\" on screen; it shows: " + screenText(), v);
        tap(v);
    }

    protected void tap(int id) {
        tap(view(id));
    }

    protected void type(int id, String text) {
        ((EditText) view(id)).setText(text);
        settle();
    }

    /** 编辑 on the drug's row, then 用法/用量/单位/周期 from the server's lists. */
    protected void setUsage(String drug) {
        tap(inRow(findText(drug), R.id.text_edit));
        network();
        pick(R.id.linear_usage, "口服");
        pick(R.id.linear_dosage, "每日1次");
        pick(R.id.linear_each, "片");
        pick(R.id.frame_medication_cycle, "7天");
        tap(R.id.button_submit);
    }

    /** 发送处方, confirmed. */
    protected void send() {
        tap("发送处方");
        tap("确定");
        network();
    }

    /** Opens one of EditDrug's pickers and chooses an option. */
    protected void pick(int row, String option) {
        tap(row);
        tap(option);
        tap("确定");
    }

    /** The view of that id in the row holding v. */
    protected View inRow(View v, int id) {
        View p = v;
        while (p.getParent() instanceof ViewGroup && p.findViewById(id) == null) p = (View) p.getParent();
        return p.findViewById(id);
    }

    /** Every text the topmost window shows, in order. */
    protected String screenText() {
        List<View> roots = windows();
        if (roots.isEmpty()) return "";
        StringBuilder sb = new StringBuilder();
        collect(roots.get(roots.size() - 1), sb);
        return sb.toString().trim();
    }

    private void collect(View v, StringBuilder sb) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append(" | ");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }
}
