/*
 * Robolectric UI tests, built on the AppDriver base class, that drive the Mine tab and the pages
 * reached from it. Each test signs in or launches the app, taps views by id or by text, and waits
 * for text to appear before it asserts on toasts, on-screen text, WebView content and the rows
 * held in the test server's store. Private helpers read what the screen exposes: the HTML or URL a
 * WebView was given, read through its shadow; the latest toast; a RecyclerView's item count; and
 * the text of a QR code, decoded with ZXing from an ImageView's bitmap. Some tests seed the store
 * through row() before the page opens, so the seeded data appears once the page loads. Paged lists
 * are checked twice: first for a page of 20 rows, then for the full count after a load-more pull.
 */
package com.bralanex.aywz.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralanex.aywz.AppDriver;
import com.bralanex.aywz.R;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.page.common.BigImageFgm;
import com.bralanex.aywz.ui.page.common.ReportFgm;
import com.bralanex.aywz.ui.page.common.WebViewActivity;
import com.bralanex.aywz.ui.page.mine.AboutAppFgm;
import com.bralanex.aywz.ui.page.mine.IntegralDetailsFgm;
import com.bralanex.aywz.ui.page.mine.ServiceAgreementFgm;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/** Mine-tab jobs: agreements, about, feedback, customer service, check-in, points, data, invitations, photos, report, version. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes the QR images the pages show
public class MineTest extends AppDriver {

    /** Signed in, on the Mine tab with the account loaded. */
    private void mine() throws Exception {
        signedIn();
        tap(R.id.text_mine);
        waitFor("北京朝阳医院");
    }

    private String html() {
        // The page loads its text only after it opens, so this polls until the shadow has recorded
        // a loadDataWithBaseURL call. Reading it earlier would give null, and the next line would
        // throw a NullPointerException.
        waitUntil("the page's text", () -> shadowOf((WebView) view(R.id.web_view)).getLastLoadDataWithBaseURL() != null);
        return shadowOf((WebView) view(R.id.web_view)).getLastLoadDataWithBaseURL().data;
    }

    private void back() {
        tap(R.id.image_title_back);
    }

    private String toast() {
        // Robolectric keeps the text of the most recently shown toast. A check after a second tap
        // therefore sees that text even if the second tap showed no new toast.
        return ShadowToast.getTextOfLatestToast();
    }

    private JsonObject row(Object... kv) {
        JsonObject o = new JsonObject();
        // The arguments are read as key/value pairs, and each value is stored as a string through
        // toString(). For example, row("uid", 1) gives {"uid":"1"}. An odd argument count throws
        // ArrayIndexOutOfBoundsException, a non-String key throws ClassCastException, and a null
        // value throws NullPointerException.
        for (int i = 0; i < kv.length; i += 2) o.addProperty((String) kv[i], kv[i + 1].toString());
        return o;
    }

    private static String day(long ms, String pattern) {
        // The pattern uses the default locale and time zone. Digits, colons and non-ASCII
        // characters in the pattern are not pattern letters, so "yyyy-MM-dd 08:00:00" copies the
        // fixed time as it stands.
        return new SimpleDateFormat(pattern).format(new Date(ms));
    }

    /** Rows of the page's own list (item rows may hold lists of the same id). */
    private int rows() {
        // This throws a NullPointerException if the list has no adapter yet. Callers therefore
        // poll it through waitUntil only after the page has opened.
        return ((RecyclerView) page().getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    /** Pulls the list up past its end, as a person loads the next page. */
    private void loadMore(int expectedRows) {
        ((SmartRefreshLayout) view(R.id.refresh_layout)).autoLoadmore();
        // The load runs asynchronously, so the count is polled rather than read once.
        waitUntil(expectedRows + " rows", () -> rows() == expectedRows);
    }

    /** A tap on the wheel one row above its middle: the item before the shown one. */
    private void pickAbove(int wheelId) {
        View w = view(wheelId);
        // The tap point sits one fifth of the wheel's height above its centre. For a 500-pixel
        // wheel that is 250 - 100 = 150.
        float y = w.getHeight() / 2f - w.getHeight() / 5f;
        // The down and up events land at the same point 10 ms apart, so the wheel sees a tap
        // rather than a drag. settle() then lets it finish scrolling to the tapped item.
        w.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, w.getWidth() / 2f, y, 0));
        w.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, w.getWidth() / 2f, y, 0));
        settle();
    }

    /** The text of the QR code the image view shows, or null while it shows none. */
    private String qr(int id) {
        Drawable d = ((ImageView) view(id)).getDrawable();
        // When the view shows a placeholder or no drawable at all, the result is null instead of
        // an error, so waitUntil can keep polling.
        if (!(d instanceof BitmapDrawable)) return null;
        Bitmap b = ((BitmapDrawable) d).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        // This fills one ARGB int per pixel, row by row, with a stride equal to the width, which
        // is the layout RGBLuminanceSource expects.
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
        } catch (Exception e) {
            // A bitmap that holds no readable code throws here; that case becomes null, the same
            // as no image.
            return null;
        }
    }

    @Test
    public void aboutShowsAgreementsPrivacyAndAboutUs() throws Exception {
        mine();
        tap(R.id.linear_about_app);
        assertEquals(AboutAppFgm.class, page().getClass());
        tap(R.id.linear_user_agreement);
        assertEquals(ServiceAgreementFgm.class, page().getClass());
        assertTrue(screenText().startsWith("用户协议"));
        assertTrue(html().contains("用户服务协议"));
        back();
        tap(R.id.linear_privacy_agreement);
        assertTrue(screenText().startsWith("隐私政策"));
        assertTrue(html().contains("隐私政策：平台仅在"));
        back();
        tap(R.id.linear_about_us);
        assertTrue(html().contains("本平台为医生提供在线问诊"));
    }

    @Test
    public void registrationShowsItsAgreement() {
        launch();
        tap("同意");
        later(3);
        tap("跳过");
        tap(R.id.button_register);
        tap(R.id.text_agreement);
        assertTrue(screenText().startsWith("注册协议"));
        assertTrue(html().contains("用户服务协议"));
    }

    @Test
    public void feedbackChecksItsFieldsAndIsKept() throws Exception {
        mine();
        tap(R.id.linear_about_app);
        tap(R.id.linear_feedback);
        tap(R.id.button_submit);
        assertEquals("请填写意见内容", toast());
        type(R.id.edit_content, "希望增加夜间模式");
        // The counter drops by the 8 characters typed, so 992 + 8 gives a 1000-character limit.
        assertEquals("您还可以输入992个字", ((TextView) view(R.id.text_tip)).getText().toString());
        // A 5-digit number must be rejected before the 11-digit one is accepted.
        type(R.id.edit_phone, "12345");
        tap(R.id.button_submit);
        assertEquals("请填写正确的联系方式", toast());
        type(R.id.edit_phone, "13912345678");
        tap(R.id.button_submit);
        waitUntil("the page to close", () -> page() instanceof AboutAppFgm);
        assertEquals("提交成功,感谢您的反馈", toast());
        // The first stored feedback row is taken to be the one this test submitted.
        JsonObject kept = server.store.list("feedback").get(0);
        assertEquals("希望增加夜间模式", kept.get("content").getAsString());
        assertEquals("13912345678", kept.get("contact").getAsString());
    }

    @Test
    public void onlineServiceOpensTheCustomerServicePage() throws Exception {
        mine();
        tap(R.id.linear_server);
        assertEquals(WebViewActivity.class, top().getClass());
        assertTrue(screenText().startsWith("在线客服"));
        assertEquals("https://customer-service.example/chat/h5/v2/index.html?sysnum=YOUR_SYSNUM&source=2",
                shadowOf((WebView) view(R.id.web_view)).getLastLoadedUrl());
        // The back key is sent to the activity itself, so the WebViewActivity closes and the Mine
        // tab shows again.
        top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settle();
        assertNotNull(findText("北京朝阳医院"));
    }

    @Test
    public void checkInOncePerDayMarksTheCalendar() throws Exception {
        mine();
        tap(R.id.linear_check_in);
        waitFor("立即签到");
        tap(R.id.text_submit);
        waitFor("已签到");
        assertEquals("签到成功，获得5积分", toast());
        assertTrue(screenText(), screenText().contains("已获得5积分 | 已连续签到1天"));
        // DAY_OF_MONTH has no padding, for example "7" rather than "07", which is the text findDay
        // matches against a calendar cell.
        String today = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        assertTrue(findDay((ViewGroup) view(R.id.sign_date), today).isSelected());
        // The second tap on the same day must not add a second sign row. The assertion two lines
        // down checks that the store still holds exactly one.
        tap(R.id.text_submit);
        network();
        assertEquals(1, server.store.list("signs").size());
        assertEquals("签到成功，获得5积分", toast());
    }

    private View findDay(ViewGroup g, String text) {
        // Children are searched last to first. If the same day number appears twice in the
        // calendar, the later cell is the one returned.
        for (int i = g.getChildCount() - 1; i >= 0; i--) {
            View c = g.getChildAt(i);
            View f = c instanceof ViewGroup ? findDay((ViewGroup) c, text) : c instanceof TextView && ((TextView) c).getText().toString().equals(text) ? c : null;
            if (f != null) return f;
        }
        return null;
    }

    @Test
    public void checkInHistoryIsPaged() throws Exception {
        for (int i = 1; i <= 25; i++) {
            // The L suffix keeps the product a long. At i = 25, 25 × 86,400,000 = 2,160,000,000,
            // which is beyond the int maximum of 2,147,483,647 and would wrap negative.
            String at = day(System.currentTimeMillis() - i * 86400000L, "yyyy-MM-dd 08:00:00");
            server.store.add("signs", row("doc_id", 1, "uid", 1, "credits", 5, "per_credits", 5, "sign_time", 1, "sign_date", at, "create_time", at));
        }
        mine();
        tap(R.id.linear_check_in);
        tap(R.id.frame_title_right);
        // Of the 25 seeded days, the first page shows 20, and the load-more pull adds the other 5.
        waitUntil("20 rows", () -> rows() == 20);
        assertNotNull(findText(day(System.currentTimeMillis() - 86400000L, "yyyy-MM-dd 08:00:00")));
        assertNotNull(findText("签到获得5分"));
        loadMore(25);
    }

    @Test
    public void myPointsShowTotalsAndOpenAnEntry() throws Exception {
        savedUser();
        post("api/sign/save");
        launch();
        later(3);
        tap(R.id.text_mine);
        tap(R.id.linear_integral);
        // The expected figures are summed from the store's own credit rows. This way the test
        // matches whatever entries exist, including the one the save call just added.
        double total = 0, month = 0;
        String thisMonth = day(System.currentTimeMillis(), "yyyy-MM");
        for (JsonObject e : server.store.list("credits")) {
            total += e.get("credits").getAsDouble();
            if (e.get("create_time").getAsString().startsWith(thisMonth)) month += e.get("credits").getAsDouble();
        }
        // String.valueOf on a double prints a trailing ".0". A single 5-point entry this month is
        // therefore expected as "…5.0".
        waitFor("本月积分：" + month);
        assertEquals(String.valueOf(total), ((TextView) view(R.id.text_total)).getText().toString());
        assertNotNull(findText(day(System.currentTimeMillis(), "yyyy年MM月dd日")));
        tap("获得签到积分");
        assertEquals(IntegralDetailsFgm.class, page().getClass());
        waitFor("+5.0");
        assertNotNull(findText("签到"));
        // a check-in entry has no patient or order
        assertNull(findText("订单编号："));
        assertNull(findText("患者："));
    }

    @Test
    public void pointsHistoryIsPagedByYear() throws Exception {
        // This seeds one entry per year from 2000 to 2021, 22 years in all.
        for (int y = 2000; y < 2022; y++) {
            server.store.add("credits", row("doc_id", 1, "add", 1, "credits", 3, "type", 4, "reason", "活动", "create_time", y + "-03-01 10:00:00"));
        }
        mine();
        tap(R.id.linear_integral);
        tap(R.id.frame_title_right);
        waitUntil("20 years", () -> rows() == 20);
        assertNotNull(findText(day(System.currentTimeMillis(), "yyyy") + " 年"));
        loadMore(23);
    }

    @Test
    public void orderPointsEntryShowsTheOrder() throws Exception {
        // The null check skips credit entries that carry no order_id, so getAsInt runs only on
        // rows that have one.
        JsonObject entry = server.store.where("credits", e -> e.get("order_id") != null && e.get("order_id").getAsInt() == 1).get(0);
        JsonObject order = server.store.find("orders", 1);
        signedIn();
        Bundle b = new Bundle();
        b.putInt("id", entry.get("id").getAsInt());
        open(PageEnum.IntegralDetails, b);
        waitFor(order.get("oid").getAsString());
        String text = screenText();
        assertTrue(text, text.contains("订单积分") && text.contains("+" + entry.get("credits").getAsDouble()));
        assertTrue(text, text.contains("姓名：李华 | 性别：男 | 年龄：56 | 高血压"));
        assertTrue(text, text.contains("硝苯地平缓释片 | x2"));
    }

    @Test
    public void dailyDataForTodayYesterdayAndAPickedDate() throws Exception {
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        String picked = day(lastYear.getTimeInMillis(), "yyyy-MM-dd");
        // Two patients created on the picked date make that day's new-patient count 2.
        for (String name : new String[]{"周伟", "吴静"}) server.store.add("patients", row("doc_id", 1, "realName", name, "create_time", picked + " 09:00:00"));
        mine();
        tap(R.id.linear_preliminary_data);
        waitFor("活跃患者：40%");
        assertEquals("5人", ((TextView) view(R.id.text_total_patient)).getText().toString());
        assertEquals("0", ((TextView) view(R.id.text_new_patient)).getText().toString());
        assertEquals("2", ((TextView) view(R.id.text_love_score)).getText().toString());
        tap(R.id.linear_yesterday);
        waitUntil("yesterday's new patient", () -> "1".equals(((TextView) view(R.id.text_new_patient)).getText().toString()));
        assertEquals("3", ((TextView) view(R.id.text_love_score)).getText().toString());
        tap(R.id.linear_select_day);
        pickAbove(R.id.wheel_view_year);
        tap("确定");
        assertEquals(picked, ((TextView) view(R.id.text_select_date)).getText().toString());
        waitUntil("that day's new patients", () -> "2".equals(((TextView) view(R.id.text_new_patient)).getText().toString()));
        assertEquals("活跃患者：0%", ((TextView) view(R.id.text_active_patient_percent)).getText().toString());
    }

    @Test
    public void monthlyDataForAPickedMonth() throws Exception {
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        server.store.add("patients", row("doc_id", 1, "realName", "周伟", "create_time", day(lastYear.getTimeInMillis(), "yyyy-MM-dd 09:00:00")));
        server.store.add("services", row("doc_id", 1, "patient_id", 101, "create_time", day(lastYear.getTimeInMillis(), "yyyy-MM-dd 10:00:00")));
        mine();
        tap(R.id.linear_preliminary_data);
        tap(R.id.text_monthly_data);
        waitFor(day(System.currentTimeMillis(), "yyyy-MM") + "-01 至");
        network();
        tap(R.id.linear_year_month);
        pickAbove(R.id.wheel_view_year);
        tap("确定");
        // The month is 0-based in Calendar, hence the +1, and %02d pads it so that March gives
        // "03".
        String ym = String.format("%d-%02d", lastYear.get(Calendar.YEAR), lastYear.get(Calendar.MONTH) + 1);
        // getActualMaximum gives the real last day of that month. February in a non-leap year ends
        // the range on day 28.
        assertEquals(ym + "-01 至 " + ym + "-" + lastYear.getActualMaximum(Calendar.DAY_OF_MONTH), ((TextView) view(R.id.text_select_time)).getText().toString());
        waitUntil("that month's new patient", () -> "1".equals(((TextView) view(R.id.text_new_patient)).getText().toString()));
        assertEquals("1", ((TextView) view(R.id.text_server_patient)).getText().toString());
        tap(R.id.iv_back);
        assertTrue(screenText().startsWith("问诊数据"));
    }

    @Test
    public void invitePatientsShowsMyQrAndShareFindsNoWeChat() throws Exception {
        mine();
        tap(R.id.image_qrcode);
        waitFor("邀请患者");
        assertEquals(server.baseUrl() + "H5/aiDist/getCode.html?code=invitePatient&ids=1", qr(R.id.image_qrcode));
        assertTrue(screenText().contains("张明 | 心内科 | 主治医师 | 北京朝阳医院"));
        // The invitation code is stored on the doctor's row only once the network calls finish, so
        // network() runs before the store is read.
        network();
        assertEquals(1, server.store.find("doctors", 1).get("invitationCode").getAsInt());
        tap(R.id.frame_title_right);
        tap("微信好友");
        assertNull(findText("分享到"));
        assertTrue(screenText().startsWith("邀请患者"));
    }

    @Test
    public void inviteDoctorsShowsTheQrImageAndRecords() throws Exception {
        // Suffixes 1000 to 1020 give 21 distinct 11-digit mobile numbers.
        for (int i = 0; i < 21; i++) server.store.add("doctors", row("mobile", "1370000" + (1000 + i), "realName", "医生" + i, "inviterId", 1, "auditStatus", 1, "hospital", "协和医院", "createTime", "2020-01-01 10:00:00"));
        mine();
        tap(R.id.linear_invite_doctor);
        // The QR image appears after the page opens, so qr() is polled until it decodes.
        waitUntil("the QR image", () -> qr(R.id.image_qrcode) != null);
        assertEquals(server.baseUrl() + "H5/aiDist/index.html#/StaffRegister?parentId=1", qr(R.id.image_qrcode));
        tap(R.id.text_share);
        tap("朋友圈");
        assertFalse(screenText().contains("分享到"));
        tap(R.id.frame_title_right);
        waitUntil("20 rows", () -> rows() == 20);
        assertNotNull(findText("王芳"));
        assertNotNull(findText("认证中"));
        loadMore(22);
    }

    @Test
    public void photosOpenFullScreenAndSwipe() throws Exception {
        String base = server.baseUrl() + "files/";
        JsonObject r = server.store.add("records", row("doc_id", 1, "patient_id", 101, "type", 1, "intro", "复查血压",
                "order_p1", base + "a.jpg", "order_p2", base + "b.jpg", "order_p3", base + "c.jpg"));
        signedIn();
        Bundle b = new Bundle();
        b.putInt("id", r.get("id").getAsInt());
        open(PageEnum.MedicalRecordDetails, b);
        waitFor("复查血压");
        RecyclerView grid = (RecyclerView) view(R.id.recycler_view);
        // Tapping the second grid cell should open the viewer at index 1, the 0-based position of
        // the second photo.
        tap(grid.getChildAt(1));
        assertEquals(BigImageFgm.class, page().getClass());
        ViewPager pager = (ViewPager) ((ViewGroup) view(R.id.frame_big)).getChildAt(0);
        assertEquals(1, pager.getCurrentItem());
        float y = pager.getHeight() / 2f;
        // The finger goes down at 80% of the width and moves left by 12% five times, ending at
        // 20%. This 60% leftward drag pages forward from item 1 to item 2.
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, pager.getWidth() * 0.8f, y, 0));
        for (int i = 1; i <= 5; i++) pager.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, MotionEvent.ACTION_MOVE, pager.getWidth() * (0.8f - i * 0.12f), y, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 60, MotionEvent.ACTION_UP, pager.getWidth() * 0.2f, y, 0));
        settle();
        assertEquals(2, pager.getCurrentItem());
        tap(R.id.relative_title);
        waitFor("复查血压");
    }

    @Test
    public void reportNeedsContentAndIsKept() throws Exception {
        signedIn();
        Bundle b = new Bundle();
        b.putInt("id", 103);
        open(PageEnum.PatientDetails, b);
        tap(waitFor("举报"));
        tap("提交");
        assertEquals("请先输入举报内容", toast());
        type(R.id.edit_text, "发布不实信息");
        tap("提交");
        // The page is expected to close after a successful submit, so the test waits for the
        // report page to go away before it reads the toast.
        waitUntil("the page to close", () -> !(page() instanceof ReportFgm));
        assertEquals("提交成功", toast());
        JsonObject kept = server.store.list("reports").get(0);
        assertEquals("发布不实信息", kept.get("content").getAsString());
        assertEquals("4", kept.get("type").getAsString());
        assertEquals("103", kept.get("toAccountId").getAsString());
    }

    @Test
    public void settingsOfferANewerVersionOnly() throws Exception {
        mine();
        tap(R.id.linear_setting);
        tap("检查更新");
        waitUntil("a reply", () -> "已是最新版本".equals(toast()));
        // Raising the server's versionCode to 2 is what turns the first check's "latest version"
        // reply into the new-version dialog.
        server.store.config.getAsJsonObject("version").addProperty("versionCode", 2);
        tap("检查更新");
        waitFor("发现新版本，请更新到最新版本");
        tap("知道了");
        // Tapping the dialog's button dismisses it, so its text is no longer found.
        assertNull(findText("发现新版本"));
    }
}
