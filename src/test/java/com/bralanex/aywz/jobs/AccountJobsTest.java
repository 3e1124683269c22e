/*
 * Drives the app's start, sign-in, registration, password, account-status and profile flows
 * through AppDriver, checking both what the screens show and what the test server's store
 * recorded. Each test seeds state first, through SaveTool, direct posts or edits to server.store.
 * It then launches, taps and types, and waits through settle, later, network or waitUntil so the
 * main looper can handle server replies. Helpers here add what AppDriver lacks: tapping link
 * spans, reading WebView HTML, a dragged pull gesture, and activity classes registered in the
 * package manager to answer dial and pick intents.
 */
package com.bralanex.aywz.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.bralanex.aywz.AppDriver;
import com.bralanex.aywz.R;
import com.bralanex.aywz.bean.Account;
import com.bralanex.aywz.tool.SaveTool;
import com.bralanex.aywz.tool.rong.message.MedicationMessage;
import com.bralanex.aywz.tool.rong.message.PrescriptionMessage;
import com.bralanex.aywz.tool.rong.message.ServerMessage;
import com.bralanex.aywz.tool.rong.plugin.MyExtensionModule;
import com.bralanex.aywz.tool.rong.provider.MedicationProvider;
import com.bralanex.aywz.tool.rong.provider.MessagePrescriptionProvider;
import com.bralanex.aywz.tool.rong.provider.MessageServerProvider;
import com.bralanex.aywz.ui.page.GuideFgm;
import com.bralanex.aywz.ui.page.account.PasswordLoginFgm;
import com.bralanex.aywz.ui.page.account.SelectLoginRegisterFgm;
import com.bralanex.aywz.ui.page.common.ArticleDetailsFgm;
import com.bralanex.aywz.ui.page.common.WebViewActivity;
import com.bralanex.aywz.ui.page.main.MainNewFgm;
import com.bralanex.aywz.ui.page.mine.ServiceAgreementFgm;
import com.bralanex.aywz.ui.page.mine.SettingFgm;
import com.bralanex.aywz.url.http.HttpTool;
import com.bralanex.aywz.utils.Constants;
import com.cn.ql.frame.mgr.AppManager;
import com.cn.ql.frame.tool.SystemTool;
import com.cn.ql.frame.tool.gson.GsonTool;
import com.google.gson.JsonObject;

import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Start, sign-in, registration and profile, driven through the app's pages. */
public class AccountJobsTest extends AppDriver {

    /**
     * Builds a new SaveTool on the application context for each call; the tests use it to seed and
     * then inspect the saved user and the accepted version.
     */
    private SaveTool saved() {
        return new SaveTool(context());
    }

    /** From the launcher, the agreement already accepted and no user saved, to login/register. */
    private void toLogin() {
        // Storing the local version marks the agreement as accepted, so the launch skips it; with
        // no user saved, the start screen's wait ends on login/register.
        saved().putVersion(SystemTool.INSTANCE.getLocalVersion(context()));
        launch();
        // later(3) advances the app's clock by three seconds in 100 ms steps, which lets the start
        // screen's timer fire before the page is checked.
        later(3);
        assertEquals(SelectLoginRegisterFgm.class, page().getClass());
    }

    private void waitToast(String text) {
        // Only the latest toast counts, so a toast that was shown and then replaced does not
        // satisfy the wait; waitUntil fails after ten seconds and reports the screen text.
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps the link span that covers the text, as a touch on it does. */
    private void tapLink(String text) {
        // The view found is the one whose text contains the label; its text must be a Spanned, or
        // the cast throws.
        TextView v = (TextView) findText(text);
        Spanned s = (Spanned) v.getText();
        // Only the first occurrence of the label is used, and the span must start and end exactly
        // there, so a span that covers a wider run of text does not match.
        int at = s.toString().indexOf(text);
        for (ClickableSpan span : s.getSpans(0, s.length(), ClickableSpan.class)) {
            if (s.getSpanStart(span) == at && s.getSpanEnd(span) == at + text.length()) {
                // The span's onClick is called directly instead of dispatching touches, then
                // settle opens whatever page the click started.
                span.onClick(v);
                settle();
                return;
            }
        }
        throw new AssertionError("no link on " + text);
    }

    private String html() {
        // This reads the last loadDataWithBaseURL call recorded on the web view; while nothing has
        // been loaded that way it gives an empty string, so the waits that call it keep polling.
        ShadowWebView.LoadDataWithBaseURL load = shadowOf((WebView) view(R.id.web_view)).getLastLoadDataWithBaseURL();
        return load == null ? "" : load.data;
    }

    @Test
    public void agreementLinksOpenTheirTextsAndTheHotlineIsFetched() {
        // The hotline value is seeded on the server so that the final assertion can show the app
        // fetched it into Constants.service_phone, which startServer had reset to empty.
        server.store.meta.put("contactCustomerService", "400-600-7788");
        launch();
        // No version is saved in this test, so the agreement text with its two link spans is on
        // screen right after launch; each link opens ServiceAgreementFgm with its own title.
        tapLink("《用户协议》");
        assertEquals(ServiceAgreementFgm.class, page().getClass());
        assertEquals("用户协议", ((TextView) view(R.id.text_bar_title)).getText().toString());
        waitUntil("agreement text", () -> html().contains("用户服务协议"));
        // Back returns to the agreement so the second link can be tapped on the same text.
        top().onBackPressed();
        settle();
        tapLink("《隐私政策》");
        assertEquals("隐私政策", ((TextView) view(R.id.text_bar_title)).getText().toString());
        waitUntil("privacy text", () -> html().contains("隐私政策：平台仅在"));
        assertEquals("400-600-7788", Constants.service_phone);
    }

    @Test
    public void savedUserWithArticleIdOpensTheArticleToo() throws Exception {
        // A saved user plus an articleId extra makes the start screen resume Main and then open
        // the article as well.
        savedUser();
        Bundle extras = new Bundle();
        extras.putString("articleId", "2");
        launch(extras);
        later(3);
        // the article opens over Main
        assertEquals(ArticleDetailsFgm.class, page().getClass());
        // AppManager still holding MainNewFgm shows the article was stacked above Main rather than
        // replacing it.
        assertTrue(AppManager.getAppManager().haveFragment(MainNewFgm.class));
        // Reading is recorded by the server as a marks entry of kind read with ref 2; the store is
        // polled until the article page's request has arrived.
        waitUntil("article 2 read", () -> !server.store.where("marks", m -> m.get("kind").getAsString().equals("read")
                && m.get("ref").getAsInt() == 2).isEmpty());
    }

    @Test
    public void guideSwipesToItsLastPageSavesTheVersionAndResumesTheUser() throws Exception {
        savedUser();
        // Version 0 differs from the local version, so the agreement and then the guide are shown
        // even though a user is saved.
        saved().putVersion(0);
        launch();
        tap("同意");
        later(3);
        assertEquals(GuideFgm.class, page().getClass());
        ViewPager pager = (ViewPager) view(R.id.view_pager);
        // The start button is on the last guide page only: it is absent at first and appears once
        // setCurrentItem(2) moves to the third page.
        assertNull(findText("立即体验"));
        pager.setCurrentItem(2); // swiped to the last page
        settle();
        tap("立即体验");
        // Finishing the guide stores the local version, which later launches compare against to
        // skip the agreement and guide.
        assertEquals(SystemTool.INSTANCE.getLocalVersion(context()), saved().getVersion());
        assertEquals(MainNewFgm.class, page().getClass());
        tap(R.id.text_mine);
        // The mine tab showing the seeded doctor's hospital proves the saved user was resumed
        // after the guide.
        waitFor("北京朝阳医院");
        assertEquals(MainNewFgm.class, page().getClass());
    }

    @Test
    public void passwordLoginChecksInputAndRoutesByAudit() throws Exception {
        toLogin();
        // Bad input is tried before good input, so the app's local check, the server's refusal and
        // the review route are each seen in turn.
        tap("登录");
        type(R.id.edit_phone, "1380000");
        type(R.id.edit_password, PASSWORD);
        tap(R.id.button_submit);
        // Seven digits fail the app's own phone check, so the toast is already set after settle
        // and no wait is needed.
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        type(R.id.edit_phone, MOBILE);
        type(R.id.edit_password, "wrong1");
        tap(R.id.button_submit);
        // A wrong password does reach the server, and its toast comes from the reply, so the test
        // waits for it.
        waitToast("手机号或密码错误");
        // the seed's second doctor is still in review
        type(R.id.edit_phone, "13800000002");
        type(R.id.edit_password, PASSWORD);
        tap(R.id.button_submit);
        // An account still in review opens the status page instead of Main.
        waitFor("账号认证中，认证后登录");
        top().onBackPressed();
        settle();
        type(R.id.edit_phone, MOBILE);
        type(R.id.edit_password, PASSWORD);
        tap(R.id.button_submit);
        waitUntil("Main", () -> page() instanceof MainNewFgm);
        Account account = GsonTool.INSTANCE.getBean(saved().getUser(), Account.class);
        // The sessionId the app saved must be one the server issued, and the server's sessions map
        // gives it the value 1.
        assertEquals(1, (int) server.store.sessions.get(account.sessionId));
        // One screen left means the login activities were finished as Main opened, not kept
        // beneath it.
        assertEquals(1, screens.size());
    }

    @Test
    public void codeLoginCountsDownRefusesAWrongCodeAndOpensMain() {
        toLogin();
        tap("登录");
        tap("验证码登录");
        type(R.id.edit_phone, MOBILE);
        tap(R.id.button_submit);
        // Submitting without a code is refused locally before any request is made.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        TextView getCode = (TextView) view(R.id.text_get_code);
        tap(getCode);
        // Once the code is requested, the button shows 59S and is disabled; later(60) runs the
        // full minute, after which it shows its idle label and is enabled again.
        waitUntil("countdown", () -> getCode.getText().toString().equals("59S") && !getCode.isEnabled());
        later(60);
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isEnabled());
        // The server keeps the last code it sent to each phone; the wrong code is picked so that
        // it differs from the real one, which is 000000 unless that happens to be the real code.
        String code = server.lastSmsCode(MOBILE);
        type(R.id.edit_code, code.equals("000000") ? "111111" : "000000");
        tap(R.id.button_submit);
        waitToast("验证码错误");
        type(R.id.edit_code, code);
        tap(R.id.button_submit);
        waitUntil("Main", () -> page() instanceof MainNewFgm);
        assertEquals(1, screens.size());
    }

    @Test
    public void forgottenPasswordIsResetBySmsCode() {
        toLogin();
        tap("登录");
        tap("忘记密码");
        type(R.id.edit_phone, MOBILE);
        tap(R.id.text_get_code);
        // The button becoming disabled shows the code request went out, so lastSmsCode is read
        // only after that.
        waitUntil("code sent", () -> !view(R.id.text_get_code).isEnabled());
        type(R.id.edit_code, server.lastSmsCode(MOBILE));
        type(R.id.edit_password, "new4567");
        // The two passwords differ only in their last digit, which the app's match check rejects
        // without a request.
        type(R.id.edit_password_1, "new4568");
        tap(R.id.button_submit);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(R.id.edit_password_1, "new4567");
        tap(R.id.button_submit);
        waitToast("密码修改成功");
        // A successful reset leads back to the password login page.
        assertEquals(PasswordLoginFgm.class, page().getClass());
        type(R.id.edit_phone, MOBILE);
        type(R.id.edit_password, PASSWORD);
        tap(R.id.button_submit);
        // The old password is now refused, which shows the reset reached the server.
        waitToast("手机号或密码错误");
        type(R.id.edit_password, "new4567");
        tap(R.id.button_submit);
        waitUntil("Main", () -> page() instanceof MainNewFgm);
    }

    @Test
    public void doctorRegistersAndWaitsForReview() {
        toLogin();
        tap("注册");
        String phone = "13900000001";
        type(R.id.edit_phone, phone);
        tap(R.id.text_get_code);
        // Waiting on the server's record rather than on the button guarantees the code exists
        // before it is typed.
        waitUntil("code sent", () -> server.lastSmsCode(phone) != null);
        type(R.id.edit_code, server.lastSmsCode(phone));
        type(R.id.edit_password, "abc123");
        type(R.id.edit_password_1, "abc123");
        type(R.id.edit_name, "李医生");
        tap(R.id.text_sex);
        tap("女");
        // The sex picker takes an option and is confirmed; the address picker is confirmed with
        // its initial choice, which the next assertion pins.
        tap("确定");
        tap(R.id.text_address);
        tap("确定");
        assertEquals("广东省广州市白云区", ((TextView) view(R.id.text_address)).getText().toString());
        type(R.id.edit_hospital, "广州市第一人民医院");
        type(R.id.edit_department, "内科");
        type(R.id.edit_job_title, "主治医师");
        // network() gives requests still in flight 300 ms of looper time before the form is
        // submitted.
        network();
        tap(R.id.button_submit);
        // The agreement box is left unchecked on the first try so that its own refusal toast can
        // be seen.
        assertEquals("请先勾选爱医问诊注册协议", ShadowToast.getTextOfLatestToast());
        tap(R.id.check_agreement);
        tap(R.id.button_submit);
        waitFor("账号认证中，认证后登录");
        JsonObject d = server.store.doctor(phone);
        // A new registration is stored with auditStatus 0, the female choice becomes sex 0, and
        // the address is saved as province and city codes plus a slash-joined text.
        assertEquals(0, d.get("auditStatus").getAsInt());
        assertEquals(0, d.get("sex").getAsInt());
        assertEquals("440000", d.get("shengId").getAsString());
        assertEquals("440100", d.get("shiId").getAsString());
        assertEquals("广东省/广州市/白云区", d.get("local").getAsString());
        assertEquals("李医生|广州市第一人民医院|内科|主治医师", d.get("realName").getAsString() + "|" + d.get("hospital").getAsString()
                + "|" + d.get("dept").getAsString() + "|" + d.get("titles").getAsString());
    }

    /** Stands for the phone app: it takes the dial intents. */
    public static class Dialer extends Activity {
    }

    /**
     * Registers Dialer for ACTION_DIAL with tel: data in the default category, so AppDriver can
     * resolve the dial intent the app starts and open it as a screen.
     */
    private void phoneApp() {
        ComponentName dialer = new ComponentName(context(), Dialer.class);
        ShadowPackageManager pm = shadowOf(context().getPackageManager());
        pm.addActivityIfNotPresent(dialer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_DIAL);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("tel");
        pm.addIntentFilterForActivity(dialer, filter);
    }

    @Test
    public void statusPageShowsReviewOrRejectionDialsTheHotlineAndOpensOnlineService() {
        // Dialer must be registered before the hotline is dialled, or AppDriver's resolve
        // assertion fails.
        phoneApp();
        toLogin();
        tap("登录");
        type(R.id.edit_phone, "13800000002");
        type(R.id.edit_password, PASSWORD);
        tap(R.id.button_submit);
        waitFor("账号认证中，认证后登录");
        // Tapping the hotline first asks for confirmation: cancelling leaves no Dialer on top,
        // while confirming opens Dialer with a tel: URI.
        tap(waitFor("400-800-1234"));
        assertNotNull(findText("呼叫400-800-1234"));
        tap("取消");
        assertFalse(top() instanceof Dialer);
        tap("400-800-1234");
        tap("确定");
        assertEquals("tel:400-800-1234", top().getIntent().getDataString());
        // Finishing Dialer lets route close it and resume the status page below it.
        top().finish();
        settle();
        tap("在线客服");
        assertEquals(WebViewActivity.class, top().getClass());
        top().finish();
        settle();
        // Back from the status page returns to the password form, which still holds the reviewing
        // doctor's login for the retry.
        top().onBackPressed();
        settle();
        // staff reject him
        server.store.doctor("13800000002").addProperty("auditStatus", 3);
        tap(R.id.button_submit);
        waitFor("认证失败，请重新注册");
    }

    @Test
    public void signedInElsewhereShowsTheRiskDialogAndLeadsBackToLogin() throws Exception {
        savedUser();
        // A second login from another phoneType makes the saved session stale, so the resumed
        // launch shows the risk dialog with that device and the server's lastLoginTime.
        post("api/account/loginByMobile", "mobile", MOBILE, "password", PASSWORD, "phoneType", "HUAWEI P30");
        launch();
        later(3);
        String risk = ((TextView) waitFor("当前账号于")).getText().toString();
        assertTrue(risk, risk.contains(server.store.doctor(MOBILE).get("lastLoginTime").getAsString()) && risk.contains("使用HUAWEI P30 设备登录"));
        tap("重新登录");
        assertEquals(SelectLoginRegisterFgm.class, page().getClass());
        // Only the login page remains and the saved user is cleared, so a later launch will not
        // resume it.
        assertEquals(1, screens.size());
        assertEquals("", saved().getUser());
    }

    @Test
    public void endedSessionShowsTheRiskDialogWithTheLastSignIn() throws Exception {
        savedUser();
        // Ending the saved session on the server also brings up the dialog, which then names the
        // phoneType test that savedUser used.
        post("api/account/logOut", "sessionId", GsonTool.INSTANCE.getBean(saved().getUser(), Account.class).sessionId);
        launch();
        later(3);
        String risk = ((TextView) waitFor("当前账号于")).getText().toString();
        assertTrue(risk, risk.contains(server.store.doctor(MOBILE).get("lastLoginTime").getAsString()) && risk.contains("使用test 设备登录"));
        tap("重新登录");
        assertEquals(SelectLoginRegisterFgm.class, page().getClass());
    }

    @Test
    public void frozenAccountOffersTheHotlineAndLeadsBackToLogin() throws Exception {
        phoneApp();
        savedUser();
        // With frozen set to 1 on the seeded doctor, the resumed login shows the frozen notice
        // instead of Main.
        server.store.doctor(MOBILE).addProperty("frozen", 1);
        launch();
        later(3);
        tap(waitFor("您的账号已被管理员冻结"));
        waitFor("呼叫400-800-1234");
        tap("取消");
        assertFalse(top() instanceof Dialer);
        // Tapping the notice again reopens the call prompt, which is confirmed this time.
        tap("您的账号已被管理员冻结");
        tap("确定");
        assertEquals("tel:400-800-1234", top().getIntent().getDataString());
        top().finish();
        settle();
        tap("返回登录");
        assertEquals(SelectLoginRegisterFgm.class, page().getClass());
        assertEquals("", saved().getUser());
    }

    @Test
    public void passwordIsChangedThenLogOutEndsTheSessionAndTheNewOneLogsIn() throws Exception {
        signedIn();
        // The sessionId is captured now so that the server's sessions map can be checked after
        // logout.
        String sid = GsonTool.INSTANCE.getBean(saved().getUser(), Account.class).sessionId;
        tap(R.id.text_mine);
        tap("设置");
        tap("修改密码");
        type(R.id.edit_old_password, "nope123");
        type(R.id.edit_new_password, "new4567");
        type(R.id.edit_once_new_password, "new4567");
        tap(R.id.button_submit);
        // The old password is checked by the server, so its toast is awaited, while the mismatch
        // below is caught locally.
        waitToast("原密码错误");
        type(R.id.edit_old_password, PASSWORD);
        type(R.id.edit_once_new_password, "new4568");
        tap(R.id.button_submit);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(R.id.edit_once_new_password, "new4567");
        tap(R.id.button_submit);
        waitToast("密码修改成功");
        assertEquals(SettingFgm.class, page().getClass());
        tap("退出登录");
        tap("确定");
        waitUntil("login page", () -> page() instanceof SelectLoginRegisterFgm);
        // Logout removed the session on the server and left only the login screen.
        assertFalse(server.store.sessions.containsKey(sid));
        assertEquals(1, screens.size());
        tap("登录");
        type(R.id.edit_phone, MOBILE);
        type(R.id.edit_password, "new4567");
        tap(R.id.button_submit);
        waitUntil("Main", () -> page() instanceof MainNewFgm);
    }

    private void pull(View v) {
        // Simulates a downward drag: down at y 10, moves to y 400 and then 800, and up at 800, 50
        // ms apart, sent straight to dispatchTouchEvent so the refresh layout sees a pull.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 400, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, 800, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 10, 800, 0));
        settle();
    }

    @Test
    public void mineShowsTheProfileAndAPullRefreshesIt() throws Exception {
        signedIn();
        tap(R.id.text_mine);
        waitFor("张明");
        assertNotNull(findText("心内科 | 主治医师"));
        assertNotNull(findText("北京朝阳医院"));
        assertNotNull(findText("认证通过"));
        // The status changes only on the server, so only a refresh can show it, and the pull
        // provides that refresh.
        server.store.doctor(MOBILE).addProperty("auditStatus", 3);
        pull(view(R.id.refresh_layout));
        waitFor("认证被拒");
    }

    /** Stands for the system album: it answers a pick with the image in pick. */
    public static class Album extends Activity {
        /**
         * pickFromAlbum sets this before each tap; onCreate returns it as RESULT_OK data and
         * finishes at once, and AppDriver's route hands that result back to the opener.
         */
        static Uri pick;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setResult(RESULT_OK, new Intent().setData(pick));
            finish();
        }
    }

    /**
     * Registers Album for ACTION_PICK with content data and grants camera and storage permissions,
     * so the pick intent resolves and the permission checks pass.
     */
    private void album() {
        ComponentName album = new ComponentName(context(), Album.class);
        ShadowPackageManager pm = shadowOf(context().getPackageManager());
        pm.addActivityIfNotPresent(album);
        IntentFilter filter = new IntentFilter(Intent.ACTION_PICK);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("content");
        pm.addIntentFilterForActivity(album, filter);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Taps the photo view and picks a photo of one colour from the album. */
    private void pickFromAlbum(int id, int color) throws Exception {
        // Each colour gets its own file name, so the three photos don't overwrite each other
        // before they are uploaded.
        File file = new File(context().getCacheDir(), "photo" + color + ".png");
        // An 8x8 image of a single colour lets the uploaded copy be identified later by its pixel
        // at (4,4).
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Album.pick = Uri.fromFile(file);
        tap(id);
        // The chooser's album option starts the pick, and Album answers with the file URI within
        // the same settle.
        tap("从相册选择");
    }

    @Test
    public void rejectedDoctorSubmitsTheCertificationWithPhotos() throws Exception {
        album();
        savedUser();
        // staff turned him down
        server.store.doctor(MOBILE).addProperty("auditStatus", 3);
        launch();
        later(3);
        tap(R.id.text_mine);
        waitFor("认证被拒");
        tap("资质认证");
        waitFor("北京朝阳医院");
        pickFromAlbum(R.id.frame_head, Color.RED);
        type(R.id.edit_long, "高血压、冠心病、心衰");
        // The counter reads 10/100 for the ten characters typed into the specialty field.
        assertNotNull(findText("10/100"));
        tap("上传资料");
        pickFromAlbum(R.id.image_physician_license, Color.GREEN);
        pickFromAlbum(R.id.image_work, Color.BLUE);
        assertTrue(view(R.id.image_delete_work).isShown());
        tap(R.id.image_title_back);
        // a second look keeps each photo in its place
        tap("上传资料");
        tap(R.id.image_title_back);
        tap("保存");
        waitToast("提交成功");
        assertEquals(MainNewFgm.class, page().getClass());
        waitFor("认证中");
        JsonObject d = server.store.doctor(MOBILE);
        assertEquals("高血压、冠心病、心衰", d.get("specialty").getAsString());
        // Each stored URL is fetched back and must be JPEG. Its pixel must be strongly red only
        // for the avatar and strongly blue only for the work certificate, which tells the three
        // uploads apart.
        String[] keys = {"avatar", "pqc", "workCert"};
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
        for (int i = 0; i < keys.length; i++) {
            HttpURLConnection c = (HttpURLConnection) new URL(d.get(keys[i]).getAsString()).openConnection();
            assertEquals(keys[i], "image/jpeg", c.getContentType());
            int pixel = BitmapFactory.decodeStream(c.getInputStream()).getPixel(4, 4);
            assertTrue(keys[i], Color.red(pixel) > 200 == (colors[i] == Color.RED) && Color.blue(pixel) > 200 == (colors[i] == Color.BLUE));
        }
    }

    @Test
    public void startupRegistersTheImPartsAndTheImFollowsTheAccount() throws Exception {
        // Logging out first means the IM client has no current user before the app signs in.
        RongIM.getInstance().logout();
        toLogin();
        assertTrue(RongContext.getInstance().getMessageTemplate(PrescriptionMessage.class) instanceof MessagePrescriptionProvider);
        assertTrue(RongContext.getInstance().getMessageTemplate(ServerMessage.class) instanceof MessageServerProvider);
        assertTrue(RongContext.getInstance().getMessageTemplate(MedicationMessage.class) instanceof MedicationProvider);
        List<IExtensionModule> modules = RongExtensionManager.getInstance().getExtensionModules();
        assertEquals(1, modules.size());
        assertTrue(modules.get(0) instanceof MyExtensionModule);
        assertNull(RongIMClient.getInstance().getCurrentUserId());
        tap("登录");
        type(R.id.edit_phone, MOBILE);
        type(R.id.edit_password, PASSWORD);
        tap(R.id.button_submit);
        waitUntil("Main", () -> page() instanceof MainNewFgm);
        // After login the IM client's current user id is the token the server issued for the
        // seeded doctor.
        assertEquals("rc-token-doctor-1", RongIMClient.getInstance().getCurrentUserId());
        // the connection drops; the network coming back reconnects it
        RongIMClient.getInstance().logout();
        // A connectivity broadcast, sent while the client is logged out, must reconnect it with
        // the same token.
        context().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
        assertEquals("rc-token-doctor-1", RongIMClient.getInstance().getCurrentUserId());
    }

    @Test
    public void aRequestFailingInTransportIsReported() throws Exception {
        signedIn();
        tap(R.id.text_mine);
        tap("设置");
        // Connections to port 1 on localhost are refused, so the version check fails in transport;
        // the base URL is restored right after, so the error report reaches the test server.
        HttpTool.Companion.setBaseUrlV3("http://127.0.0.1:1/app/");
        // performClick is called directly, not through tap, so no settle runs before the base URL
        // is restored.
        view(R.id.linear_version).performClick();
        HttpTool.Companion.setBaseUrlV3(server.baseUrl());
        waitUntil("error report", () -> !server.store.list("errors").isEmpty());
        JsonObject e = server.store.list("errors").get(0);
        // Each field of the report must match the signed-in mobile, the local version name and the
        // system model.
        assertEquals(MOBILE, e.get("mobile").getAsString());
        assertEquals(SystemTool.INSTANCE.getLocalVersionName(context()), e.get("appVersion").getAsString());
        assertEquals(SystemTool.INSTANCE.getSystemModel(), e.get("mobileType").getAsString());
        assertEquals("接口错误,接口是:5001", e.get("content").getAsString());
    }
}
