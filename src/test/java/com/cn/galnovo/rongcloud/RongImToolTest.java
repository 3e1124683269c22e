/*
 * Runs RongImTool with two custom message types. setUp initialises the tool, connects as doc1 and
 * sets the current user. The test registers both types, sends one of each to the private
 * conversation 1002 and reads them back from the client's history. It then writes both to one
 * Parcel and reads them back in the same order, so each field must survive both the send path and
 * parceling.
 */
package com.cn.galnovo.rongcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Parcel;

import com.bralanex.aywz.tool.rong.message.MedicationMessage;
import com.bralanex.aywz.tool.rong.message.PrescriptionMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RongImToolTest {
    private final RongImTool tool = new RongImTool();

    @Before
    public void setUp() {
        tool.Init(RuntimeEnvironment.getApplication(), "key");
        // Every callback outcome is ignored; nothing here waits for or checks the connection
        // result.
        tool.connect("doc1", new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }

            @Override
            public void onTokenIncorrect() {
            }
        });
        tool.setUser(new UserInfo("doc1", "王医生", null));
    }

    @Test
    public void customMessagesSurviveParcelAndWire() {
        RongIM.registerMessageType(PrescriptionMessage.class);
        RongIM.registerMessageType(MedicationMessage.class);
        tool.sendMessag(PrescriptionMessage.obtain("doc1", "处方已开具", "http://h/p?id=9", "1002"), Conversation.ConversationType.PRIVATE, "1002", "处方", null);
        tool.sendMessag(MedicationMessage.obtain("doc1", "请确认用药", "http://h/m", "3,5", null), Conversation.ConversationType.PRIVATE, "1002", "用药", null);
        // History comes back in send order: index 0 holds the prescription and index 1 the
        // medication.
        List<Message> kept = RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "1002");
        PrescriptionMessage p = (PrescriptionMessage) kept.get(0).getContent();
        assertEquals("doc1|处方已开具|http://h/p?id=9|1002", p.getUserid() + "|" + p.getMessage() + "|" + p.getUrl() + "|" + p.getToId());
        MedicationMessage m = (MedicationMessage) kept.get(1).getContent();
        assertEquals("doc1|请确认用药|http://h/m|3,5", m.getUserid() + "|" + m.getMessage() + "|" + m.getUrl() + "|" + m.getDrugsIds());
        // The null extra given to obtain must stay null after sending, not become an empty string.
        assertNull(m.getExtra());

        Parcel parcel = Parcel.obtain();
        p.writeToParcel(parcel, 0);
        m.writeToParcel(parcel, 0);
        // Rewinds so reading starts at the first message. The two CREATOR reads must follow the
        // write order, because both messages share one parcel.
        parcel.setDataPosition(0);
        PrescriptionMessage p2 = PrescriptionMessage.CREATOR.createFromParcel(parcel);
        MedicationMessage m2 = MedicationMessage.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("1002|http://h/p?id=9", p2.getToId() + "|" + p2.getUrl());
        assertEquals("3,5|请确认用药", m2.getDrugsIds() + "|" + m2.getMessage());
        assertNull(m2.getExtra());
    }
}
