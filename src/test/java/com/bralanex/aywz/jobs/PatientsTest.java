/*
 * Tests for the doctor's patient features against the fake server's seeded patients 101, 102 and
 * 103, their groups and labels. They drive screens through AppDriver and check results in
 * server.store rows and in the RongIMClient stub's message history. inRow() finds a control in the
 * same list row as a given text, and onTop() waits for text on the topmost window, which also
 * covers dialogs and popups. details() opens a patient page directly, as the address book would.
 * Several tests depend on the seed data: patient 103 has labels 1 and 2, group 2 holds patients
 * 101 and 103, and patient 102 is in no group.
 */
package com.bralanex.aywz.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.bralanex.aywz.AppDriver;
import com.bralanex.aywz.R;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.page.addressbook.EditLabelFgm;
import com.bralanex.aywz.ui.page.addressbook.MedicalRecordDetailsFgm;
import com.bralanex.aywz.ui.page.addressbook.PatientDetailsFgm;
import com.bralanex.aywz.ui.page.home.NewGroupHistoryFgm;
import com.bralanex.aywz.ui.page.search.SearchPatientFgm;
import com.bralanex.aywz.ui.page.search.SearchPatientResultFgm;
import com.bralanex.aywz.utils.Constants;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/** Patients: the address book, search, details, groups, labels, info and treatment records. */
public class PatientsTest extends AppDriver {

    private JsonObject row(String table, int id) {
        // Returns null when the row is missing, which the delete tests assert.
        return server.store.find(table, id);
    }

    /** A view with the id in the same list row as the text. */
    private View inRow(String text, int id) {
        // The starting view comes from the text, so the text must be on screen; otherwise this
        // fails with the screen's text in the message.
        View v = findText(text);
        assertNotNull("no \"" + text + "\"; screen shows: " + screenText(), v);
        // Each ancestor's whole subtree is searched, and the first ancestor that holds the id
        // wins. If the text's own row lacks the id, a control from another row can be returned.
        while (v.getParent() instanceof ViewGroup) {
            v = (View) v.getParent();
            View found = v.findViewById(id);
            if (found != null) return found;
        }
        throw new AssertionError("no row of " + text);
    }

    /** Waits until the topmost window shows the text. */
    private View onTop(String text) {
        waitUntil("\"" + text + "\" on top", () -> screenText().contains(text));
        // Returns the view after the wait, so callers can tap it directly.
        return findText(text);
    }

    private void back() {
        // finish() closes the top activity without running its back-press handling, so any
        // confirm-on-back dialog is skipped.
        top().finish();
        settle();
    }

    private void search(int id, String text) {
        type(id, text);
        ((EditText) view(id)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The seeded patient's details, opened as the address book opens them. */
    private void details(int id) throws Exception {
        signedIn();
        Bundle b = new Bundle();
        b.putInt("id", id);
        open(PageEnum.PatientDetails, b);
        // network() lets the details request finish before the caller reads the page.
        network();
    }

    @Test
    public void addressBookGroupOpensPatientDetails() throws Exception {
        signedIn();
        tap(R.id.text_address_book);
        // Group 2 holds two patients in the seed.
        tap(waitFor("高血压  |  2 人"));
        tap("陈叔叔");
        assertEquals(PatientDetailsFgm.class, page().getClass());
        waitFor("复诊,慢病");
        String text = screenText();
        assertTrue(text, text.contains("陈叔叔") && text.contains("高血压") && text.contains("每月复诊") && text.contains("68岁"));
        tap("发消息");
        // The chat is opened for the patient's id, carried as targetId in the intent's data URI.
        assertEquals("103", top().getIntent().getData().getQueryParameter("targetId"));
    }

    @Test
    public void searchByKeywordKeepsHistoryAndOpensDetails() throws Exception {
        signedIn();
        tap(R.id.text_address_book);
        tap(R.id.edit_search);
        search(R.id.edit_search, "敏");
        waitUntil("results", () -> page() instanceof SearchPatientResultFgm);
        tap(onTop("赵敏"));
        assertEquals(PatientDetailsFgm.class, page().getClass());
        waitFor("13900000102");
        back();
        back();
        assertEquals(SearchPatientFgm.class, page().getClass());
        search(R.id.edit_search, "无此人");
        waitUntil("results", () -> page() instanceof SearchPatientResultFgm);
        assertTrue(view(R.id.linear_not_found).isShown());
        back();
        ViewGroup history = (ViewGroup) view(R.id.flow_layout);
        // Both searched keywords are kept, including the one that found nothing.
        assertEquals(2, history.getChildCount());
        tap(R.id.linear_delete_history);
        // btn2 confirms the clear-history dialog.
        tap(R.id.btn2);
        assertEquals(0, history.getChildCount());
    }

    @Test
    public void recentlyAddedPatientsNewestFirst() throws Exception {
        signedIn();
        tap(R.id.text_address_book);
        tap("添加记录");
        onTop("李华");
        String text = screenText();
        // The positions of the names in the screen text give the order on screen, newest first.
        assertTrue(text, text.indexOf("陈叔叔") < text.indexOf("赵敏") && text.indexOf("赵敏") < text.indexOf("李华"));
    }

    @Test
    public void reorderGroupsAndSave() throws Exception {
        signedIn();
        tap(R.id.text_address_book);
        tap(R.id.linear_group_management);
        tap(onTop("未分组  |  1 人"));
        // The ungrouped group is fixed, so tapping it only shows this toast.
        assertEquals("此分组不给编辑", toast());
        // Moving the hypertension group up puts it above the ungrouped one, and saving writes the
        // new order to the store.
        tap(inRow("高血压", R.id.image_upward));
        String text = screenText();
        assertTrue(text, text.indexOf("高血压") < text.indexOf("未分组"));
        tap("保存");
        network();
        // After saving, group 2 holds sort 1 and group 1 sort 2.
        assertEquals(1, row("groups", 2).get("sort").getAsInt());
        assertEquals(2, row("groups", 1).get("sort").getAsInt());
    }

    @Test
    public void createGroupWithPickedMembers() throws Exception {
        signedIn();
        tap(R.id.text_address_book);
        tap(R.id.linear_group_management);
        tap(R.id.text_new);
        tap("保存");
        assertEquals("请先输入分组名称", toast());
        type(R.id.edit_name, "糖尿病");
        // The first child of the member list is the entry that opens the patient picker.
        tap(((ViewGroup) view(R.id.recycler_view)).getChildAt(0));
        tap(onTop("未分组  |  1 人"));
        tap("确定");
        // Confirming with no patient ticked stops on this toast.
        assertEquals("请先选择患者", toast());
        tap("赵敏");
        tap("确定");
        onTop("分组成员  |  1 人");
        tap("保存");
        onTop("糖尿病  |  1 人");
        JsonObject g = server.store.where("groups", x -> x.get("name").getAsString().equals("糖尿病")).get(0);
        // Patient 102 was in no group, so its groupIds hold only the new group's id.
        assertEquals("[" + g.get("id") + "]", row("patients", 102).get("groupIds").toString());
    }

    @Test
    public void renameRemoveMemberAndDeleteGroup() throws Exception {
        signedIn();
        tap(R.id.text_address_book);
        tap(R.id.linear_group_management);
        tap(onTop("高血压  |  2 人"));
        onTop("分组成员  |  2 人");
        type(R.id.edit_name, "高血压随访");
        // The second child of the member list is tapped before the edit icon in a member's row can
        // be used.
        tap(((ViewGroup) view(R.id.recycler_view)).getChildAt(1));
        tap(inRow("李华", R.id.image_edit));
        tap("完成");
        tap("保存");
        onTop("高血压随访  |  1 人");
        // 101 leaves the renamed group and is left with none, while 103 stays in group 2.
        assertEquals("[]", row("patients", 101).get("groupIds").toString());
        assertEquals("[2]", row("patients", 103).get("groupIds").toString());
        tap("高血压随访  |  1 人");
        tap(onTop("删除分组"));
        onTop("删除后组成员会归类到未分组状态中");
        tap(R.id.btn2);
        // Deleting the group moves its remaining member back, so the ungrouped count goes from 1
        // to 3... one from before, plus 101 and 103.
        onTop("未分组  |  3 人");
        // The group row itself is removed from the store.
        assertNull(row("groups", 2));
    }

    @Test
    public void putPatientIntoGroups() throws Exception {
        details(102);
        onTop("未分组");
        tap(R.id.linear_group);
        onTop("高血压");
        tap("保存");
        // Saving with nothing ticked stops on this toast.
        assertEquals("请先选择分组", toast());
        tap("高血压");
        tap("保存");
        waitUntil("details", () -> page() instanceof PatientDetailsFgm && screenText().contains("高血压"));
        // Patient 102 now belongs to group 2 only.
        assertEquals("[2]", row("patients", 102).get("groupIds").toString());
        // a group made on the picker; after the reload the ticks are what was ticked
        tap(R.id.linear_group);
        onTop("高血压");
        tap("+ 新建分组");
        type(R.id.edit_name, "糖尿病");
        tap("保存");
        // Creating a group makes the picker reload, and the new group must appear beside the old
        // one.
        waitUntil("the picker reloaded", () -> screenText().contains("高血压") && screenText().contains("糖尿病"));
        // The hypertension group is ticked after the reload, so this tap unticks it and 糖尿病 is
        // ticked next; the saved groupIds then hold only the new group.
        tap("高血压");
        tap("糖尿病");
        tap("保存");
        waitUntil("details", () -> page() instanceof PatientDetailsFgm && screenText().contains("糖尿病"));
        JsonObject g = server.store.where("groups", x -> x.get("name").getAsString().equals("糖尿病")).get(0);
        assertEquals("[" + g.get("id") + "]", row("patients", 102).get("groupIds").toString());
    }

    @Test
    public void tagPatientWithUpToThreeLabels() throws Exception {
        savedUser();
        // The two added labels get ids 3 and 4 after the seeded labels 1 and 2.
        post("api/label/addLabel", "name", "高血脂");
        post("api/label/addLabel", "name", "糖尿病");
        details(103);
        tap(R.id.linear_label);
        onTop("糖尿病");
        tap("高血脂");
        tap("糖尿病");
        // Patient 103 already has labels 1 and 2; ticking 高血脂 makes three, so the fourth tick is
        // refused.
        assertEquals("最多选择3个", toast());
        // Unticking 慢病 (label 2) frees a place, so 糖尿病 can be ticked, leaving labels 1, 3 and 4.
        tap("慢病");
        tap("糖尿病");
        tap("确定");
        waitUntil("details", () -> page() instanceof PatientDetailsFgm && screenText().contains("复诊,高血脂,糖尿病"));
        assertEquals("[1,3,4]", row("patients", 103).get("labIds").toString());
    }

    @Test
    public void manageLabelList() throws Exception {
        details(103);
        tap(R.id.linear_label);
        tap("编辑");
        onTop("慢病");
        tap("新增");
        tap("确定");
        assertEquals("添加标签不能为空", toast());
        // The new label gets id 3, which the last assert checks by name.
        type(R.id.edit_content, "高血脂");
        tap("确定");
        waitUntil("list", () -> page() instanceof EditLabelFgm && screenText().contains("高血脂"));
        tap(inRow("慢病", R.id.image_delete));
        onTop("是否确定删除标签?");
        tap(R.id.btn2);
        // The delete is confirmed with btn2, then network() waits for the list reload before the
        // checks.
        network();
        assertFalse(screenText().contains("慢病"));
        assertNull(row("labels", 2));
        assertEquals("高血脂", row("labels", 3).get("name").getAsString());
    }

    @Test
    public void correctPatientInfoAndRemark() throws Exception {
        details(102);
        tap(R.id.linear_info);
        onTop("患者填写了电话为：“13900000102”");
        // The patient's own phone is copied into the phone field.
        tap(R.id.text_use_phone);
        waitUntil("phone copied", () -> "13900000102".equals(((EditText) view(R.id.edit_phone)).getText().toString()));
        tap("保存");
        network();
        // The first save sets no sex, and the stored 2 shows it was not forced to a value.
        assertEquals("an unset sex stays unset", 2, row("patients", 102).get("rSex").getAsInt());
        type(R.id.edit_name, "小赵");
        type(R.id.edit_age, "35");
        tap(R.id.radio_woman);
        tap(R.id.text_address);
        // Confirming the address picker without scrolling keeps its first choice, which the store
        // later shows as 广东省/广州市/白云区.
        tap("确定");
        network();
        tap("保存");
        network();
        JsonObject p = row("patients", 102);
        assertEquals("小赵", p.get("remarks").getAsString());
        assertEquals(35, p.get("rAge").getAsInt());
        // The woman option is stored as 0.
        assertEquals(0, p.get("rSex").getAsInt());
        assertEquals("13900000102", p.get("rPhone").getAsString());
        assertEquals("广东省/广州市/白云区", p.get("rLocal").getAsString());
        back();
        // After closing the info page, the details page shows the new remark name.
        onTop("小赵");
        tap(R.id.linear_remark);
        type(R.id.edit_label, "周三复查");
        tap(R.id.text_submit);
        waitUntil("details", () -> page() instanceof PatientDetailsFgm && screenText().contains("周三复查"));
        assertEquals("周三复查", row("patients", 102).get("label").getAsString());
    }

    /** Answers the system album the photo tool opens with a small image file. */
    private void pickPhoto() throws Exception {
        // The last child of the photo list is the add slot, which opens the photo tool's menu.
        tap(((ViewGroup) view(R.id.recycler_view)).getChildAt(((ViewGroup) view(R.id.recycler_view)).getChildCount() - 1));
        View album = view(R.id.text_1);
        album.performClick();
        // The album option must start a system pick activity for a result; the test answers that
        // same request.
        ShadowActivity.IntentForResult asked = shadowOf(top()).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, asked.intent.getAction());
        // A fresh 8×8 PNG in the cache directory is returned for each pick; nanoTime keeps the
        // file names apart.
        File f = new File(context().getCacheDir(), "photo" + System.nanoTime() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // receiveResult hands the file URI back as the album's answer, and settle() lets the
        // upload and list update finish.
        shadowOf(top()).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        settle();
    }

    /** The full-screen photo pager. */
    private static ViewPager pagerIn(View v) {
        // Depth-first search for the first ViewPager under v; null if none is found.
        if (v instanceof ViewPager) return (ViewPager) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ViewPager p = pagerIn(((ViewGroup) v).getChildAt(i));
            if (p != null) return p;
        }
        return null;
    }

    @Test
    public void addReadAndEditTreatmentRecordWithPhotos() throws Exception {
        // Camera permission is granted up front, so the photo tool opens its menu instead of
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constants.permission_camera);
        details(101);
        tap(R.id.text_add_record);
        type(R.id.edit_intro, "血压偏高，调整用药");
        pickPhoto();
        pickPhoto();
        tap("保存");
        // The save is asynchronous, so the test waits for the first record to reach the store.
        waitUntil("saved", () -> !server.store.list("records").isEmpty());
        JsonObject r = server.store.list("records").get(0);
        assertEquals("血压偏高，调整用药", r.get("intro").getAsString());
        // Both picked photos were uploaded, and their stored addresses point under /files/.
        assertTrue(r.toString(), r.get("order_p1").getAsString().contains("/files/") && r.get("order_p2").getAsString().contains("/files/"));
        onTop("血压偏高，调整用药");
        // The page reloads its records after the save, so the test waits again before tapping.
        network(); // the details page reloads its records after the save
        tap(onTop("血压偏高，调整用药"));
        onTop("就诊时间：");
        network();
        tap(((ViewGroup) view(R.id.recycler_view)).getChildAt(0));
        // Tapping the first photo opens a pager over both of the record's photos.
        assertEquals(2, pagerIn(onTop("关闭").getRootView()).getAdapter().getCount());
        back();
        tap("编辑");
        // r is read again below, relying on the store updating this same object when the record is
        // edited.
        String first = r.get("order_p1").getAsString(), kept = r.get("order_p2").getAsString();
        // The delete icon found next to the first 图片 text belongs to the first photo's row.
        tap(inRow("图片", R.id.image_delete));
        // the new photo takes the deleted photo's place, not the kept one's
        pickPhoto();
        type(R.id.edit_intro, "血压平稳");
        tap("保存");
        waitUntil("edited", () -> page() instanceof MedicalRecordDetailsFgm && screenText().contains("血压平稳"));
        assertTrue(r.toString(), r.get("order_p1").getAsString().contains("/files/") && !first.equals(r.get("order_p1").getAsString()));
        assertEquals(kept, r.get("order_p2").getAsString());
    }

    @Test
    public void sendReminderToChosenGroupsThenHistory() throws Exception {
        signedIn();
        tap(R.id.linear_new_group);
        tap("发送");
        // An empty reminder is refused before the recipients are checked.
        assertEquals("请输入您的医嘱提醒", toast());
        type(R.id.edit_text, "请按时服药");
        tap("发送");
        assertEquals("请先选择收件人", toast());
        tap(R.id.linear_select_recipient);
        tap(R.id.linear_have);
        // linear_have chooses groups that receive the reminder; here only the hypertension group,
        // id 2.
        tap(onTop("高血压"));
        tap("完成");
        tap("发送");
        tap(R.id.btn2);
        waitUntil("sent", () -> "发送成功".equals(toast()));
        waitUntil("history", () -> page() instanceof NewGroupHistoryFgm && screenText().contains("请按时服药"));
        JsonObject m = server.store.list("groupMsgs").get(0);
        assertEquals("2", m.get("label_id").getAsString());
        // Patients 101 and 103, the members of group 2, each get the text as their latest private
        // IM message.
        for (String id : new String[]{"101", "103"}) {
            List<Message> sent = RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, id);
            assertEquals("请按时服药", ((TextMessage) sent.get(sent.size() - 1).getContent()).getContent());
        }
    }

    @Test
    public void sendReminderToAllButChosenGroups() throws Exception {
        signedIn();
        tap(R.id.linear_new_group);
        type(R.id.edit_text, "周末停诊");
        tap(R.id.linear_select_recipient);
        // linear_no chooses groups to exclude, so the reminder goes to every other group.
        tap(R.id.linear_no);
        tap(onTop("高血压"));
        tap("完成");
        onTop("不可收件人");
        tap("发送");
        tap(R.id.btn2);
        waitUntil("sent", () -> "发送成功".equals(toast()));
        // Excluding group 2 leaves group 1, which holds patient 102.
        assertEquals("1", server.store.list("groupMsgs").get(0).get("label_id").getAsString());
        // the IM texts go to the patients of the groups sent, not of the excluded one
        assertEquals(1, RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "102").size());
        assertTrue(RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "103").isEmpty());
    }

    @Test
    public void groupSendHistoryIsPaged() throws Exception {
        savedUser();
        // 21 reminders, posted straight to the server, give one full page of 20 and a second page
        // of 1.
        for (int i = 1; i <= 21; i++) post("api/message/groupSend", "labIds", "2", "content", "提醒" + i, "type", "0");
        signedIn();
        tap(R.id.linear_new_group);
        tap("群发历史");
        // The newest reminder is listed first.
        onTop("提醒21");
        RecyclerView list = (RecyclerView) view(R.id.recycler_view);
        assertEquals(20, list.getAdapter().getItemCount());
        ((SmartRefreshLayout) view(R.id.refresh_layout)).autoLoadmore();
        waitUntil("page 2", () -> list.getAdapter().getItemCount() == 21);
    }
}
