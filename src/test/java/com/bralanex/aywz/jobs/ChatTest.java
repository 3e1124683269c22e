/*
 * Exercises the chat side against the Rong IM client and the in-process server store. receive
 * injects a message as if a patient sent it. inquiryTab finds the 消息 tab among the current page's
 * child fragments, and openChat clicks that patient's row, which must land on a
 * BaseRongControllerActivity. Tests then drive the chat's plugins (image, quick replies, clinic
 * hours, charging) and the fee screens, and check results on screen, in the client's message
 * history and in store tables such as consults, replies, sche, services and patients. A consults
 * row with an empty end_time marks a session in progress.
 */
package com.bralanex.aywz.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bralanex.aywz.AppDriver;
import com.bralanex.aywz.R;
import com.bralanex.aywz.base.rong.BaseRongControllerActivity;
import com.bralanex.aywz.ui.page.addressbook.PatientDetailsFgm;
import com.bralanex.aywz.ui.page.home.InvitePatientsFgm;
import com.bralanex.aywz.ui.page.main.InquiryFgm;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.push.PushType;
import io.rong.push.notification.PushNotificationMessage;

/** The 消息 tab, the chat with a patient and its tools: quick replies, clinic hours, fees. */
public class ChatTest extends AppDriver {

    private static final Conversation.ConversationType PRIVATE = Conversation.ConversationType.PRIVATE;

    private void receive(int pid, String text) {
        // The patient id is both target and sender id, so the message lands in a private
        // conversation keyed by that id, which row and openChat look up later.
        RongIMClient.getInstance().receiveMessage(PRIVATE, "" + pid, "" + pid, TextMessage.obtain(text));
    }

    /** Main ▸ 消息: the InquiryFgm tab, once its states have loaded. */
    private Fragment inquiryTab() throws Exception {
        signedIn();
        tap("消息");
        // Replies to the tab's requests must arrive before the fragment and its rows are
        // inspected.
        network();
        // The tab is a child fragment of the current page, not an activity of its own, so it is
        // found by type in the child fragment manager.
        for (Fragment f : page().getChildFragmentManager().getFragments()) if (f instanceof InquiryFgm) return f;
        throw new AssertionError("no 消息 tab");
    }

    private View row(Fragment tab, int pid) {
        ListView list = tab.getView().findViewById(R.id.rc_list);
        // Only rows currently laid out are searched, and child i matches adapter position i only
        // while the list starts at its first item.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((UIConversation) list.getItemAtPosition(i)).getConversationTargetId().equals("" + pid)) return list.getChildAt(i);
        }
        throw new AssertionError("no conversation with " + pid);
    }

    private String state(Fragment tab, int pid) {
        return ((TextView) row(tab, pid).findViewById(R.id.text_conversation_state)).getText().toString();
    }

    /** 消息 ▸ the patient's row: the chat with him. */
    private void openChat(int pid) throws Exception {
        // A message must arrive first so the patient has a conversation row to click.
        receive(pid, "医生您好");
        Fragment tab = inquiryTab();
        ListView list = tab.getView().findViewById(R.id.rc_list);
        View row = row(tab, pid);
        // performItemClick with the row's adapter position stands in for a user tap; settle lets
        // the chat activity come up before its type is checked.
        list.performItemClick(row, list.getPositionForView(row), 0);
        settle();
        assertTrue(top() instanceof BaseRongControllerActivity);
        network();
    }

    private JsonObject activeConsult(int pid) {
        // The first consults row for the patient whose end_time is empty, or null when the patient
        // has none, which means no session in progress.
        return server.store.where("consults", c -> c.get("patient_id").getAsInt() == pid && c.get("end_time").getAsString().isEmpty())
                .stream().findFirst().orElse(null);
    }

    private void send(String text) {
        type(R.id.rc_edit_text, text);
        tap(R.id.rc_send_toggle);
        network();
    }

    /** Chat ▸ + ▸ the plugin with this title. */
    private void plugin(String title) {
        tap(R.id.rc_plugin_toggle);
        tap(title);
        network();
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** The list row (layout_item) that shows the text. */
    private View item(String text) {
        View v = waitFor(text);
        while (v.getId() != R.id.layout_item) v = (View) v.getParent();
        return v;
    }

    private boolean has(String table, String field, String value) {
        // True when any row of the table has the field equal to value; every row scanned must
        // carry the field, since its value is read as a string.
        return server.store.list(table).stream().anyMatch(r -> r.get(field).getAsString().equals(value));
    }

    @Test
    public void messageTabShowsEachConversationsStateAndTheMorePop() throws Exception {
        // Patient 102 gets no consult row, so his state should read ended; 103 gets an open
        // consult for doctor 1 before his message arrives, so his row shows 沟通中.
        receive(102, "我头晕");
        JsonObject consult = new JsonObject();
        consult.addProperty("doc_id", 1);
        consult.addProperty("patient_id", 103);
        consult.addProperty("end_time", "");
        server.store.add("consults", consult);
        receive(103, "我血压高");
        Fragment tab = inquiryTab();
        // the rows were built before the address book gave the names
        assertEquals("陈叔叔", ((TextView) row(tab, 103).findViewById(R.id.rc_conversation_title)).getText().toString());
        assertEquals("沟通中", state(tab, 103));
        assertEquals("已结束", state(tab, 102));
        // back from the chat, an empty state list shows the row as ended, not with its last state
        ListView list = tab.getView().findViewById(R.id.rc_list);
        list.performItemClick(row(tab, 103), list.getPositionForView(row(tab, 103)), 0);
        network();
        // Dropping doctor 1's patients from the store before going back is what empties the state
        // list the tab loads on return.
        server.store.list("patients").removeIf(p -> p.get("doc_id").getAsInt() == 1);
        top().onBackPressed();
        network();
        assertEquals("已结束", state(tab, 103));
        // The title's right button opens the more pop, and its invite entry replaces the page with
        // InvitePatientsFgm.
        tap(tab.getView().findViewById(R.id.frame_title_right));
        tap("邀请患者");
        assertEquals(InvitePatientsFgm.class, page().getClass());
    }

    @Test
    public void chatShowsThePatientAndSendsText() throws Exception {
        openChat(103);
        assertEquals("陈叔叔", text(R.id.text_bar_title));
        // The figure is the patient's money value printed as a double; the per-patient fee test
        // below shows the tip changing to 25.0 once money is set to 25.
        assertEquals("当前患者已设置图文咨询收费（30.0元/次）", text(R.id.text_consulation_tip));
        assertNotNull(findText("医生您好"));
        send("请按时服药");
        assertNotNull(findText("请按时服药"));
        // The sent text is also the last, newest entry in the Rong client's history for
        // conversation 103.
        List<Message> kept = RongIMClient.getInstance().getHistoryMessages(PRIVATE, "103");
        assertEquals("请按时服药", ((TextMessage) kept.get(kept.size() - 1).getContent()).getContent());
        File f = new File(context().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // An 8×8 PNG written to the cache directory gives the picker a real file to hand back.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // the system's image picker answers with the photo
        AccountJobsTest.Album.pick = Uri.fromFile(f);
        ComponentName gallery = new ComponentName(context(), AccountJobsTest.Album.class);
        // Registering the Album activity with a GET_CONTENT filter for image types gives the image
        // plugin a picker to resolve, and Album.pick is the Uri it returns.
        shadowOf(context().getPackageManager()).addActivityIfNotPresent(gallery);
        IntentFilter filter = new IntentFilter(Intent.ACTION_GET_CONTENT);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        shadowOf(context().getPackageManager()).addIntentFilterForActivity(gallery, filter);
        plugin("图片");
        kept = RongIMClient.getInstance().getHistoryMessages(PRIVATE, "103");
        assertEquals(AccountJobsTest.Album.pick, ((ImageMessage) kept.get(kept.size() - 1).getContent()).getLocalUri());
        ListView chat = (ListView) view(R.id.rc_list);
        // The first child of the newest row's rc_content is the image view, and its drawable is
        // polled until set.
        ImageView sent = (ImageView) ((ViewGroup) chat.getChildAt(chat.getChildCount() - 1).findViewById(R.id.rc_content)).getChildAt(0);
        waitUntil("the photo in the chat", () -> sent.getDrawable() != null);
        tap(R.id.frame_title_right);
        assertEquals(PatientDetailsFgm.class, page().getClass());
    }

    @Test
    public void sendingStartsTheSessionAndTheBadgeEndsIt() throws Exception {
        openChat(102);
        // image_null_bg is visible while the doctor has not yet written, that is, before any
        // session exists.
        assertEquals(View.VISIBLE, view(R.id.image_null_bg).getVisibility());
        send("您好，请描述症状");
        assertNotNull("no session on the server", activeConsult(102));
        String left = text(R.id.text_countdown_time);
        // A new session's countdown starts just under 24 hours, so right after sending it reads
        // 23:59 and some seconds.
        assertTrue(left, left.startsWith("23:59:"));
        // image_time_1 asks whether to end the session; confirming sets the consult's end_time and
        // leaves the chat activity.
        tap(R.id.image_time_1);
        waitFor("是否立即结束会话?");
        tap("是");
        network();
        assertNull(activeConsult(102));
        assertFalse(top() instanceof BaseRongControllerActivity);
    }

    @Test
    public void tappedPushNotificationOpensThatConversation() throws Exception {
        signedIn();
        PushNotificationMessage push = new PushNotificationMessage(PRIVATE, "101", "李华");
        // The broadcast carries the action the Rong push receiver handles, with pushType RONG and
        // the push message as extras; the app answers by opening that private conversation, titled
        // with the name in the push.
        Intent intent = new Intent("io.rong.push.intent.MESSAGE_CLICKED").setPackage(context().getPackageName());
        intent.putExtra("pushType", PushType.RONG);
        intent.putExtra("message", push);
        context().sendBroadcast(intent);
        settle();
        assertTrue(top() instanceof BaseRongControllerActivity);
        network();
        assertEquals("李华", text(R.id.text_bar_title));
    }

    @Test
    public void quickRepliesAreAddedDeletedAndInsertedIntoTheInput() throws Exception {
        openChat(101);
        plugin("快捷回复");
        waitFor("请按时服药，一周后复诊。");
        tap("新增快捷回复");
        // Saving an empty quick reply is refused with a toast before any request.
        tap("保存");
        assertEquals("新增的快捷回复内容不能为空", ShadowToast.getTextOfLatestToast());
        // The spaces around the text are trimmed before saving, so the store and the list hold it
        // without them.
        type(R.id.edit_text, " 明天上午来门诊复查 ");
        tap("保存");
        network();
        assertTrue(has("replies", "content", "明天上午来门诊复查"));
        waitFor("明天上午来门诊复查");
        tap("编辑");
        network();
        // In edit mode, delete first needs a selected reply; tapping a reply's row selects it.
        tap("删除");
        assertEquals("请先选择删除的快捷回复", ShadowToast.getTextOfLatestToast());
        tap(item("请按时服药，一周后复诊。"));
        tap("删除");
        waitFor("确定删除此快捷回复吗？");
        tap("确定");
        network();
        assertFalse(has("replies", "content", "请按时服药，一周后复诊。"));
        tap(R.id.image_title_back);
        // Outside edit mode, tapping a reply returns to the chat with its text placed in the
        // input, not sent.
        tap(item("明天上午来门诊复查"));
        assertTrue(top() instanceof BaseRongControllerActivity);
        assertEquals("明天上午来门诊复查", text(R.id.rc_edit_text));
    }

    @Test
    public void clinicHoursAreSetAndSentFromTheChat() throws Exception {
        openChat(101);
        plugin("门诊时间");
        assertEquals("你好，我在医院的门诊时间是：", text(R.id.text));
        tap("修改");
        network();
        // image_1 and image_2 toggle a weekday's morning and afternoon; saving writes one sche row
        // per day with am and pm set to 1 where chosen.
        tap(item("周一").findViewById(R.id.image_1));
        tap(item("周三").findViewById(R.id.image_2));
        tap("保存");
        network();
        List<JsonObject> week = server.store.where("sche", r -> r.get("doctor_id").getAsInt() == 1);
        assertEquals(1, week.stream().filter(r -> r.get("day").getAsInt() == 1).findFirst().get().get("am").getAsInt());
        assertEquals(1, week.stream().filter(r -> r.get("day").getAsInt() == 3).findFirst().get().get("pm").getAsInt());
        plugin("门诊时间");
        // The text lists each chosen half-day after the greeting, so day 1 am and day 3 pm read
        // 周一早上、周三下午 on a new line.
        assertEquals("你好，我在医院的门诊时间是：\n周一早上、周三下午", text(R.id.text));
        // 发送 copies the text into the chat's input rather than sending it.
        tap("发送");
        assertEquals("你好，我在医院的门诊时间是：\n周一早上、周三下午", text(R.id.rc_edit_text));
    }

    @Test
    public void personalServiceIsCreatedSentAsACardAndOpensReadOnly() throws Exception {
        openChat(101);
        plugin("立即收费");
        View submit = view(R.id.button_submit);
        assertEquals("立即推荐给李华", ((TextView) submit).getText().toString());
        // Submit checks the name first and then the price, each with its own toast, before any
        // request is made.
        tap(submit);
        assertEquals("请输入产品或服务名称", ShadowToast.getTextOfLatestToast());
        type(R.id.edit_service_name, "电话随访");
        tap(submit);
        assertEquals("请输入产品或服务价格", ShadowToast.getTextOfLatestToast());
        type(R.id.edit_service_money, "50");
        type(R.id.edit_service_desc, "每周电话随访一次");
        tap(submit);
        network();
        JsonObject service = server.store.list("services").get(0);
        assertEquals("电话随访", service.get("service_name").getAsString());
        assertEquals("101", service.get("patient_id").getAsString());
        assertTrue(top() instanceof BaseRongControllerActivity);
        // The sent card shows the price as 50.0元; climbing to the ancestor that holds rc_right
        // finds the message row, which shows the right-side bubble with the left side and avatar
        // hidden.
        View card = findText("50.0元");
        while (card.findViewById(R.id.rc_right) == null) card = (View) card.getParent();
        assertTrue(card.findViewById(R.id.rc_right).isShown());
        assertFalse(card.findViewById(R.id.rc_left).isShown() || card.findViewById(R.id.image_head).isShown());
        // Tapping the card opens the service again read-only: fields filled in and submit hidden.
        tap("每周电话随访一次");
        assertEquals("电话随访", text(R.id.edit_service_name));
        assertEquals(View.GONE, page().getView().findViewById(R.id.button_submit).getVisibility());
    }

    @Test
    public void onePatientsFeeIsSetFromTheChatTip() throws Exception {
        openChat(102);
        assertEquals("当前患者已设置图文咨询收费（0.0元/次）", text(R.id.text_consulation_tip));
        tap("去设置");
        network();
        assertEquals("赵敏", text(R.id.text_name));
        // An emptied price is refused with a toast before any request.
        type(R.id.edit_price, "");
        tap("保存");
        assertEquals("请先输入诊费", ShadowToast.getTextOfLatestToast());
        type(R.id.edit_price, "25");
        tap("保存");
        network();
        assertEquals(25.0, server.store.find("patients", 102).get("money").getAsDouble(), 0);
        assertEquals("当前患者已设置图文咨询收费（25.0元/次）", text(R.id.text_consulation_tip));
    }

    @Test
    public void oneFeeIsSetForManyPatients() throws Exception {
        signedIn();
        tap("我的");
        tap(R.id.linear_fees_set);
        network();
        tap("保存");
        assertEquals("请先输入诊费", ShadowToast.getTextOfLatestToast());
        // Saving with no fee at all gives 请先输入诊费; inside the price entry, saving an empty field or
        // a lone dot gives 请先输入设置的诊费 instead.
        tap(R.id.linear_fees_set_money);
        tap("保存");
        assertEquals("请先输入设置的诊费", ShadowToast.getTextOfLatestToast());
        // The next toast has the same text as this one, so resetting makes the next assertion
        // prove that a fresh toast appeared.
        ShadowToast.reset();
        type(R.id.edit_price, ".");
        tap("保存");
        assertEquals("请先输入设置的诊费", ShadowToast.getTextOfLatestToast());
        // The entered fee is rounded to two decimals: 20.456 shows as 20.46.
        type(R.id.edit_price, "20.456");
        tap("保存");
        assertEquals("20.46", text(R.id.text_price));
        tap("保存");
        assertEquals("请先选择患者", ShadowToast.getTextOfLatestToast());
        tap(R.id.linear_select_patients);
        network();
        // Select all picks all three of the doctor's patients; saving then writes money 20.46 on
        // every patient row and fee 20.46 on the doctor's record.
        tap(R.id.text_select_all);
        tap(R.id.text_submit);
        assertEquals("3", text(R.id.text_select_num));
        tap("保存");
        network();
        for (JsonObject p : server.store.list("patients")) assertEquals(20.46, p.get("money").getAsDouble(), 0);
        assertEquals(20.46, server.store.doctor(MOBILE).get("fee").getAsDouble(), 0);
    }
}
