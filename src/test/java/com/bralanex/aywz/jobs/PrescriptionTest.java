/*
 * Tests for writing prescriptions and sending them to a patient in the Rong IM chat, driven
 * through AppDriver against the fake server. Prescriptions saved as templates have type 1, and
 * those sent to a patient have type 0; both are checked in server.store's "prescriptions" table.
 * openChat() receives a message from patient 103 and opens that conversation, plugin() opens a
 * chat extension such as the drug recommender, and the dosage helpers (setUsage, send and inRow,
 * from AppDriver) fill and submit the prescription. back() presses the back key, so the pages' own
 * back handling runs.
 */
package com.bralanex.aywz.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bralanex.aywz.AppDriver;
import com.bralanex.aywz.R;
import com.bralanex.aywz.base.rong.BaseRongControllerActivity;
import com.bralanex.aywz.tool.rong.message.MedicationMessage;
import com.bralanex.aywz.tool.rong.message.PrescriptionMessage;
import com.bralanex.aywz.ui.page.home.NewPrescriptionFgm;
import com.bralanex.aywz.ui.page.inquiry.RecommendedMedicationFgm;
import com.cn.ql.frame.mgr.AppManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Prescriptions: templates, dosage, recommending drugs to a patient and sending them. */
public class PrescriptionTest extends AppDriver {
    /**
     * One of drug 3 with every dosage field set, used to seed saved prescriptions.
     */
    private static final String DRUG3 = "[{\"drugId\":3,\"num\":1,\"usage\":\"口服\",\"dosage\":\"每日1次\",\"unit\":\"片\",\"once\":\"1.0\",\"period\":\"7天\",\"remark\":\"\"}]";
    private static final Conversation.ConversationType PRIVATE = Conversation.ConversationType.PRIVATE;

    /** A new common prescription with a suggested diagnosis and one drug set up, saved. */
    @Test
    public void newCommonPrescriptionIsSavedWithItsDrugAndDosage() throws Exception {
        signedIn();
        tap("医院药房");
        tap(waitFor("+ 新建处方"));
        assertEquals(NewPrescriptionFgm.class, page().getClass());
        tap("保存");
        assertEquals("请输入临床诊断", ShadowToast.getTextOfLatestToast());
        type(R.id.edit_title, "头痛，高脂");
        tap(waitFor("高脂血症"));
        // Picking the suggestion replaces the partial word typed last and adds a separator after
        // it.
        assertEquals("头痛，高脂血症，", text(R.id.edit_title));
        tap("保存");
        assertEquals("请先选择处方药品", ShadowToast.getTextOfLatestToast());
        tap("+ 添加药品");
        tap(waitFor("降压药"));
        TextView toggle = (TextView) inRow(waitFor("硝苯地平缓释片"), R.id.text_other);
        // The toggle in the drug's row adds it to the prescription, and its text changes to show
        // that.
        tap(toggle);
        assertEquals("已加入常用处方", toggle.getText().toString());
        // Two back presses leave the drug list and the category list, returning to the new
        // prescription.
        back();
        back();
        tap("保存");
        // A drug added without a dosage stops the save with this toast.
        assertEquals("请修改药品用量", ShadowToast.getTextOfLatestToast());
        tap("编辑");
        waitFor("硝苯地平缓释片");
        tap(R.id.button_submit);
        assertEquals("请先选择用法", ShadowToast.getTextOfLatestToast());
        pick(R.id.linear_usage, "口服");
        pick(R.id.linear_dosage, "每日2次");
        pick(R.id.linear_each, "片");
        tap(R.id.frame_medication_cycle);
        tap("自定义");
        tap(R.id.text_submit);
        // A custom period cannot be submitted empty.
        assertEquals("请先填写信息", ShadowToast.getTextOfLatestToast());
        type(R.id.edit_text, "连服5天");
        tap(R.id.text_submit);
        tap("确定");
        // image_add and image_each_add change the amounts, giving the saved num of 2 and once of
        // 1.0 checked below.
        tap(R.id.image_add);
        tap(R.id.image_each_add);
        type(R.id.edit_remark, "饭后");
        // The remark is two characters long and is limited to 100.
        assertEquals("2/100", text(R.id.text_remark_size));
        tap(R.id.button_submit);
        waitFor("口服");
        tap("保存");
        waitUntil("saved", () -> !server.store.list("prescriptions").isEmpty());
        JsonObject p = server.store.list("prescriptions").get(0);
        assertEquals("头痛，高脂血症，", p.get("patientInfo").getAsString());
        JsonObject d = p.getAsJsonArray("items").get(0).getAsJsonObject();
        // The saved item, in order: drug id, num, usage, dosage, unit, once, period and remark.
        assertEquals("[1, 2, 口服, 每日2次, 片, 1.0, 连服5天, 饭后]", Arrays.asList(d.get("drugs_id"), d.get("num"), d.get("usage").getAsString(),
                d.get("dosage").getAsString(), d.get("unit").getAsString(), d.get("once").getAsString(), d.get("period").getAsString(),
                d.get("remark").getAsString()).toString());
        waitFor("临床诊断：头痛，高脂血症，");
        tap("+ 新建处方");
        assertEquals(NewPrescriptionFgm.class, page().getClass());
        // A new prescription starts empty and keeps no drug from the one just saved.
        assertFalse(screenText().contains("硝苯地平缓释片"));
    }

    /** From the chat, drugs picked in the tabs are sent to the patient as a prescription card, then viewed. */
    @Test
    public void recommendedDrugsAreSentToThePatientAndCanBeViewed() throws Exception {
        savedUser();
        // Drug 3 is added to the favourites first, so the frequently used tab can list it.
        post("api/collection/addDrugs", "id", "3");
        openChat();
        plugin("推荐用药");
        tap(waitFor("明星药品"));
        tap(inRow(waitFor("硝苯地平缓释片"), R.id.text_other));
        tap("常用药");
        tap(inRow(waitFor("阿托伐他汀钙片"), R.id.text_other));
        tap("搜索药品");
        type(R.id.edit_search, "铝碳");
        search();
        tap(inRow(waitFor("铝碳酸镁咀嚼片"), R.id.text_other));
        back();
        back();
        // Three drugs were picked across the three tabs.
        assertEquals("3", text(R.id.text_num_1));
        tap("全部药品");
        waitFor("降压药");
        tap("消化系统");
        tap(waitFor("胃药"));
        tap(inRow(waitFor("奥美拉唑肠溶胶囊"), R.id.text_other));
        // The out-of-stock drug is refused, so the count stays at 3.
        assertEquals("该商品已缺货", ShadowToast.getTextOfLatestToast());
        back();
        back();
        assertEquals("3", text(R.id.text_num_1));
        tap(R.id.frame_temporary_prescription);
        waitFor("硝苯地平缓释片");
        for (String d : new String[]{"阿托伐他汀钙片", "铝碳酸镁咀嚼片"}) {
            // Each delete asks for confirmation before it takes effect.
            tap(inRow(findText(d), R.id.text_delete));
            tap("确定");
        }
        assertFalse(screenText().contains("阿托伐他汀钙片"));
        // The patient's name, sex and age are taken from the chat's patient.
        assertEquals("陈叔叔 男 68", text(R.id.edit_name) + " " + text(R.id.edit_sex) + " " + text(R.id.edit_age));
        tap("发送处方");
        assertEquals("请输入临床诊断", ShadowToast.getTextOfLatestToast());
        type(R.id.edit_title, "高血压");
        send();
        assertEquals("请修改药品用量", ShadowToast.getTextOfLatestToast());
        setUsage("硝苯地平缓释片");
        send();
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        JsonObject p = server.store.list("prescriptions").get(0);
        // Sent as type 0, with sex 1 for 男.
        assertEquals("0 陈叔叔 1 68 高血压", p.get("type") + " " + p.get("patientName").getAsString() + " " + p.get("patientSex") + " "
                + p.get("patientAge") + " " + p.get("patientInfo").getAsString());
        assertTrue(top() instanceof BaseRongControllerActivity);
        assertFalse(AppManager.getAppManager().haveFragment(RecommendedMedicationFgm.class));
        // The incoming text is message 0, so the prescription card is message 1.
        assertTrue(RongIMClient.getInstance().getHistoryMessages(PRIVATE, "103").get(1).getContent() instanceof PrescriptionMessage);
        waitFor("针对你目前的状态，建议使用以下药 品临床诊断：高血压");
        tap("查看处方");
        // The card opens the prescription, which no one has bought yet.
        waitFor("订单状态:未购买");
        assertEquals("陈叔叔 男 68 高血压", text(R.id.text_name) + " " + text(R.id.text_sex) + " " + text(R.id.text_age) + " " + text(R.id.text_titles));
        waitFor("硝苯地平缓释片");
    }

    /** An earlier prescription renewed, then a saved common prescription recommended; each goes to the patient. */
    @Test
    public void renewedAndCommonPrescriptionsAreSentWithTheirDrugs() throws Exception {
        savedUser();
        // One earlier prescription for a patient (type 0) and one template (type 1), both holding
        // DRUG3.
        post("api/prescription/save", "type", "0", "patientInfo", "冠心病", "patientName", "陈刚", "patientSex", "1", "patientAge", "68", "drugsList", DRUG3);
        post("api/prescription/save", "type", "1", "patientInfo", "高脂血症", "drugsList", DRUG3);
        openChat();
        plugin("推荐用药");
        tap(inRow(waitFor("冠心病"), R.id.text_1));
        waitFor("阿托伐他汀钙片");
        // The diagnosis is filled in asynchronously, so the test waits for it before sending.
        waitUntil("diagnosis", () -> text(R.id.edit_title).equals("冠心病"));
        send();
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        plugin("推荐用药");
        tap("常用处方");
        tap(inRow(waitFor("临床诊断：高脂血症"), R.id.text_1));
        waitFor("阿托伐他汀钙片");
        // The template brings only its diagnosis, and the patient's name comes from the chat.
        assertEquals("高脂血症 陈叔叔", text(R.id.edit_title) + " " + text(R.id.edit_name));
        send();
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> sent = server.store.where("prescriptions", x -> x.get("type").getAsInt() == 0);
        // The seeded type 0 prescription plus the two just sent.
        assertEquals(3, sent.size());
        for (JsonObject x : sent) assertEquals("每日1次", x.getAsJsonArray("items").get(0).getAsJsonObject().get("dosage").getAsString());
        // The two sends follow the seeded one in store order.
        assertEquals("冠心病 高脂血症", sent.get(1).get("patientInfo").getAsString() + " " + sent.get(2).get("patientInfo").getAsString());
        // The patient's first message plus the two prescription cards.
        assertEquals(3, RongIMClient.getInstance().getHistoryMessages(PRIVATE, "103").size());
    }

    /** The patient's drug-consultation card opens a prescription holding its drugs; once set up it is sent. */
    @Test
    public void drugConsultationIsAnsweredWithAPrescription() throws Exception {
        // A drug-consultation card from patient 103, listing two drugs, with "88" as its third
        // argument.
        RongIMClient.getInstance().receiveMessage(PRIVATE, "103", "103", MedicationMessage.obtain("103", "硝苯地平缓释片,阿托伐他汀钙片", "88", "1_2,3", ""));
        openChat();
        waitFor("2、阿托伐他汀钙片 x1");
        tap("开处方");
        waitFor("阿托伐他汀钙片");
        assertEquals("陈叔叔", text(R.id.edit_name));
        type(R.id.edit_title, "高血压");
        setUsage("硝苯地平缓释片");
        send();
        // The second drug still has no dosage, so sending is refused.
        assertEquals("请修改药品用量", ShadowToast.getTextOfLatestToast());
        setUsage("阿托伐他汀钙片");
        send();
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        JsonArray items = server.store.list("prescriptions").get(0).getAsJsonArray("items");
        // The items come out as drug 1 with num 2 and drug 3 with num 1.
        assertEquals("1 2 3 1", items.get(0).getAsJsonObject().get("drugs_id") + " " + items.get(0).getAsJsonObject().get("num") + " "
                + items.get(1).getAsJsonObject().get("drugs_id") + " " + items.get(1).getAsJsonObject().get("num"));
        List<Message> history = RongIMClient.getInstance().getHistoryMessages(PRIVATE, "103");
        PrescriptionMessage m = (PrescriptionMessage) history.get(history.size() - 1).getContent();
        // The sent card is addressed to the consultation's "88".
        assertEquals("88", m.getToId());
    }

    /** A saved template opened for editing; a past record fills the patient; one drug without a period is not saved, then deleted; back asks and keeps the saved copy. */
    @Test
    public void editedTemplateTakesARecordAndBackLeavesItUnchanged() throws Exception {
        savedUser();
        // A template with DRUG3 and a second item, drug 1, that has no once and no period.
        post("api/prescription/save", "type", "1", "patientInfo", "头痛", "drugsList", DRUG3.replace("]", ",{\"drugId\":1,\"num\":1,\"usage\":\"口服\",\"dosage\":\"每日2次\",\"unit\":\"片\"}]"));
        signedIn();
        tap("医院药房");
        tap(waitFor("临床诊断：头痛"));
        waitFor("硝苯地平缓释片");
        // the template holds no patient
        assertEquals("", text(R.id.edit_name) + text(R.id.edit_sex) + text(R.id.edit_age));
        // A past record is searched for by name and chosen to fill the patient and the diagnosis.
        tap("调用信息");
        type(R.id.edit_search, "陈");
        search();
        tap(waitFor("临床诊断：高脂血症"));
        tap("确定");
        assertEquals("陈叔叔 男 68 高脂血症", text(R.id.edit_name) + " " + text(R.id.edit_sex) + " " + text(R.id.edit_age) + " " + text(R.id.edit_title));
        tap("保存");
        // The item without a period blocks the save.
        assertEquals("请先选择用药周期", ShadowToast.getTextOfLatestToast());
        // Deleting drug 1 removes it from the screen only; the stored template is never saved
        // again.
        tap(inRow(findText("硝苯地平缓释片"), R.id.text_delete));
        tap("确定");
        assertFalse(screenText().contains("硝苯地平缓释片"));
        back();
        // Backing out of a template being edited asks for confirmation, and confirming discards
        // the edits.
        waitFor("退出常用处方编辑，编辑内容将不做保存， 您确认退出吗？");
        tap("确定");
        waitFor("我的药房");
        JsonObject t = server.store.list("prescriptions").get(0);
        // The stored template still has its first diagnosis and both items.
        assertEquals("头痛 2", t.get("patientInfo").getAsString() + " " + t.getAsJsonArray("items").size());
    }

    /** 消息 ▸ the row of patient 103 (陈刚, remark 陈叔叔), who has just written. */
    private void openChat() throws Exception {
        // The incoming message creates the conversation row that the test then opens from the
        // message list.
        RongIMClient.getInstance().receiveMessage(PRIVATE, "103", "103", TextMessage.obtain("医生您好"));
        signedIn();
        tap("消息");
        View row = waitFor("医生您好");
        while (!(row.getParent() instanceof ListView)) row = (View) row.getParent();
        ListView list = (ListView) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
        settle();
        assertTrue(top() instanceof BaseRongControllerActivity);
        // network() lets the chat page finish loading its patient before the test goes on.
        network();
    }

    private void plugin(String title) {
        // The plus toggle opens the plugin panel, where the title is tapped.
        tap(R.id.rc_plugin_toggle);
        tap(title);
        network();
    }

    /** The keyboard's search key in the search box. */
    private void search() {
        ((EditText) view(R.id.edit_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The results are loaded from the server, so network() waits for them.
        network();
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void back() {
        // onBackPressed runs the page's own back handling, which is how the exit confirmation in
        // the template test appears.
        top().onBackPressed();
        settle();
    }
}
