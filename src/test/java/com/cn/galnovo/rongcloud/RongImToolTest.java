package com.cn.galnovo.rongcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;
import android.os.Parcel;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.rong.BaseConversationListFragment;
import com.bralanex.aywz.bean.ConversationState;
import com.bralanex.aywz.tool.event.ConversationStateList;
import com.bralanex.aywz.tool.rong.message.MedicationMessage;
import com.bralanex.aywz.tool.rong.message.PrescriptionMessage;
import com.cn.galnovo.rongcloud.customize.CustomExtensionModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

import io.rong.eventbus.EventBus;
import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RongImToolTest {
    private final RongImTool tool = new RongImTool();
    private final String[] connected = new String[1];

    @Before
    public void setUp() {
        tool.Init(RuntimeEnvironment.getApplication(), "key");
        tool.connect("doc1", new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                connected[0] = userId;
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
    public void connectsAndKeepsCurrentUser() {
        assertEquals("doc1", connected[0]);
        assertEquals("王医生", tool.getUser("doc1").getName());
        assertEquals("doc1", RongIM.getInstance().getCurrentUserId());
        assertNull(tool.getUser("nobody"));
        tool.logout();
        assertNull(RongIM.getInstance().getCurrentUserId());
    }

    @Test
    public void customMessagesSurviveParcelAndWire() {
        RongIM.registerMessageType(PrescriptionMessage.class);
        RongIM.registerMessageType(MedicationMessage.class);
        tool.sendMessag(PrescriptionMessage.obtain("doc1", "处方已开具", "http://h/p?id=9", "1002"), Conversation.ConversationType.PRIVATE, "1002", "处方", null);
        tool.sendMessag(MedicationMessage.obtain("doc1", "请确认用药", "http://h/m", "3,5", null), Conversation.ConversationType.PRIVATE, "1002", "用药", null);
        List<Message> kept = RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "1002");
        PrescriptionMessage p = (PrescriptionMessage) kept.get(0).getContent();
        assertEquals("doc1|处方已开具|http://h/p?id=9|1002", p.getUserid() + "|" + p.getMessage() + "|" + p.getUrl() + "|" + p.getToId());
        MedicationMessage m = (MedicationMessage) kept.get(1).getContent();
        assertEquals("doc1|请确认用药|http://h/m|3,5", m.getUserid() + "|" + m.getMessage() + "|" + m.getUrl() + "|" + m.getDrugsIds());
        assertNull(m.getExtra());

        Parcel parcel = Parcel.obtain();
        p.writeToParcel(parcel, 0);
        m.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        PrescriptionMessage p2 = PrescriptionMessage.CREATOR.createFromParcel(parcel);
        MedicationMessage m2 = MedicationMessage.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("1002|http://h/p?id=9", p2.getToId() + "|" + p2.getUrl());
        assertEquals("3,5|请确认用药", m2.getDrugsIds() + "|" + m2.getMessage());
        assertNull(m2.getExtra());
    }

    @Test
    public void textToPatientIsListedInItsConversation() {
        tool.sendText("今天感觉如何？", Conversation.ConversationType.PRIVATE, "1001");
        List<Message> kept = RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "1001");
        assertEquals(1, kept.size());
        assertEquals("doc1", kept.get(0).getSenderUserId());
        assertEquals("今天感觉如何？", ((TextMessage) kept.get(0).getContent()).getContent());

        tool.addUser(new UserInfo("1001", "李患者", null));
        BaseConversationListFragment list = new BaseConversationListFragment();
        list.setUri(Uri.parse("rong://com.bralanex.aywz/conversationlist?private=false"));
        FragmentActivity act = Robolectric.setupActivity(FragmentActivity.class);
        act.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        ConversationState state = new ConversationState();
        state.patient_id = 1001;
        state.defaulted = 1;
        EventBus.getDefault().post(new ConversationStateList(Collections.singletonList(state)));

        ListView rows = list.getView().findViewById(R.id.rc_list);
        View row = null;
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View v = rows.getAdapter().getView(i, null, rows);
            if ("李患者".equals(((TextView) v.findViewById(R.id.rc_conversation_title)).getText().toString())) row = v;
        }
        assertEquals("今天感觉如何？", ((TextView) row.findViewById(R.id.rc_conversation_content)).getText().toString());
        assertEquals("沟通中", ((TextView) row.findViewById(R.id.text_conversation_state)).getText().toString());
    }

    @Test
    public void appModuleReplacesDefaultModule() {
        CustomExtensionModule mine = new CustomExtensionModule();
        tool.setMyExtensionModule(mine);
        List<IExtensionModule> modules = RongExtensionManager.getInstance().getExtensionModules();
        assertTrue(modules.contains(mine));
        for (IExtensionModule m : modules) assertTrue(m == mine || !(m instanceof DefaultExtensionModule));
    }
}
