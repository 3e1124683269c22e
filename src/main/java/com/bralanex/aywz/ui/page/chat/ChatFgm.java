/*
 * Drives a chat screen built on the RongIM kit. It reads the conversation type, target user id and
 * title from the hosting activity's intent, wires RongIM send, receive, user-info and click
 * listeners, and requests the patient's details, the doctor's outpatient schedule and the
 * consultation start time through the HTTP tool. Responses come back through onNetSuccess, keyed
 * by result code, and fill the fields patientByV3, timeSb and chatStartTime, which later plugin
 * clicks and page results read. In a private chat, sending a message while no start time is known
 * starts a new consultation cycle. A known start time drives a countdown of up to a day in a
 * draggable badge. onDestroy removes the listeners and onResume sets them again.
 */
package com.bralanex.aywz.ui.page.chat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.base.rong.BaseConversationFragment;
import com.bralanex.aywz.bean.ChatStartTime;
import com.bralanex.aywz.bean.OutpatientTime;
import com.bralanex.aywz.bean.PatientByV3;
import com.bralanex.aywz.bean.Prescription;
import com.bralanex.aywz.bean.Service;
import com.bralanex.aywz.bean.User;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataBean;
import com.bralanex.aywz.bean.base.ListBean;
import com.bralanex.aywz.tool.event.EventType;
import com.bralanex.aywz.tool.rong.message.PrescriptionMessage;
import com.bralanex.aywz.tool.rong.message.ServerMessage;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.bralanex.aywz.ui.dialog.TipDialog;
import com.bralanex.aywz.ui.dialog.TipOutpatientTimeDialog;
import com.bralanex.aywz.utils.Constants;
import com.bralanex.aywz.utils.SelectUtils;
import com.bralanex.aywz.utils.date.DateUtil;
import com.cn.galnovo.rongcloud.RongImTool;
import com.cn.ql.frame.utils.StringUtils;
import com.google.gson.JsonElement;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.InformationNotificationMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ChatFgm extends BaseControllerFragment {

    /**
     * Parsed in InitView from the last path segment of the intent URI. CUSTOMER_SERVICE hides the
     * countdown badge and the fee tip. PRIVATE turns on the consultation-cycle start in onSend and
     * patient-details navigation.
     */
    private Conversation.ConversationType mConversationType;
    private String name;
    /**
     * Patient record from the last successful detail response, and null until one arrives. While
     * it is null, toFee sends no money and the medication plugin hands over null.
     */
    private PatientByV3 patientByV3;
    @BindView(R.id.linear_tip)
    LinearLayout linear_tip;
    @BindView(R.id.text_consulation_tip)
    TextView text_consulation_tip;
    @BindView(R.id.frame_parent)
    FrameLayout frame_parent;

    @BindView(R.id.image_time_1)
    ImageView image_time_1;

    @BindView(R.id.layout_time_end)
    FrameLayout layout_time_end;

    @BindView(R.id.image_null_bg)
    ImageView image_null_bg;

    @BindView(R.id.frame_start)
    FrameLayout frame_start;

    @BindView(R.id.text_countdown_time)
    TextView text_countdown_time;


    private RongImTool rongImTool;
    private BaseConversationFragment conversationFragment;
    /**
     * Patient id parsed from the intent. It stays 0 for customer-service chats or an empty user
     * id, and InitLoad then makes none of its requests.
     */
    private int id = 0;
    /**
     * Outpatient-schedule text built by showOutpatientTime. The outpatient-time plugin refuses to
     * run while this is still null.
     */
    private StringBuffer timeSb;
    private boolean isFirstRequest = true;
    /**
     * Latest start-time record from the server. A null record or an empty start_time tells onSend
     * that no consultation cycle is running.
     */
    private ChatStartTime chatStartTime;
    private boolean endChat = false;

    @Override
    public int layoutId() {
        return R.layout.fragment_chat;
    }

    @Override
    public void InitView() {
        rongImTool = new RongImTool();
        String rUserId = rongImTool.getRUserId(act.getIntent());
        conversationFragment = (BaseConversationFragment) getChildFragmentManager()
                .findFragmentById(R.id.conversation);

        // Requires the intent to carry a data URI. The upper-cased last segment must match a
        // ConversationType constant name, for example "private" becoming PRIVATE, or valueOf
        // throws.
        mConversationType = Conversation.ConversationType.valueOf(act.getIntent().getData().getLastPathSegment().toUpperCase(Locale.getDefault()));
        name = rongImTool.getRTitle(act.getIntent());
        if (mConversationType != Conversation.ConversationType.CUSTOMER_SERVICE) {
            if (!StringUtils.isEmpty(rUserId)) {
                // Integer.parseInt throws NumberFormatException if the intent's user id is not
                // numeric.
                id = Integer.parseInt(rUserId);
            }
            setTitle(name, R.mipmap.xxxq_nav_icon_02, true);
        } else {
            //客服
            setTitle(name, "", true);
            layout_time_end.setVisibility(View.GONE);
            linear_tip.setVisibility(View.GONE);
        }
        // The drag handler is attached before the RongIM listeners are registered.
        touch();
        initRong();
    }

    private void initRong() {

        // Every outgoing message passes through onSend and is returned unchanged. The hook only
        // starts a consultation cycle for a private chat that has no known start time.
        RongIM.getInstance().setSendMessageListener(new RongIM.OnSendMessageListener() {
            @Override
            public Message onSend(Message message) {
                DateUtil.getAll();
                if (mConversationType == Conversation.ConversationType.PRIVATE) {
                    if (chatStartTime == null || StringUtils.isEmpty(chatStartTime.start_time)) {
                        //开始新的会话周期
                        isFirstRequest = true;
                        consultationcoststart();
                    }
                }
                return message;
            }


            @Override
            public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
                return false;
            }
        });
        RongIMClient.OnReceiveMessageListener onReceiveMessageListener = new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(Message message, int i) {
                // The check and any follow-up request run on the UI thread rather than on the
                // thread that delivered the callback.
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only messages whose target is the current patient id are checked. An
                        // information notification whose text equals the fixed send-failure notice
                        // makes the page fetch the start time again.
                        if (message.getTargetId().equals(String.valueOf(id))) {
                            if (message.getObjectName().equals("RC:InfoNtf")) {
                                // The cast and the getMessage().equals call are wrapped so that an
                                // unexpected content type or null text is only printed and does
                                // not crash the handler.
                                try {
                                    InformationNotificationMessage notificationMessage = (InformationNotificationMessage) message.getContent();
                                    if (notificationMessage != null && notificationMessage.getMessage().equals("消息发送未成功")) {
                                        consultationcostgetStartTime();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });
                return false;
            }
        };
        RongIM.setOnReceiveMessageListener(onReceiveMessageListener);

        RongIM.UserInfoProvider userInfoProvider = new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String s) {
                return rongImTool.getUser(s);
            }
        };
        // Names and avatars in the conversation are looked up through rongImTool.getUser by user
        // id.
        RongIM.setUserInfoProvider(userInfoProvider, true);

        RClick();
    }

    private void touch() {
        // Lets the user drag the countdown badge inside frame_parent by changing its margins.
        // Returning true claims the whole gesture, so move events keep arriving.
        layout_time_end.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = (int) event.getRawX();//获取触摸事件触摸位置的原始X坐标
                        lastY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Deltas are measured from the previous event, not from the initial press,
                        // because lastX and lastY are refreshed after every move.
                        int dx = (int) event.getRawX() - lastX;
                        int dy = (int) event.getRawY() - lastY;

                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) v.getLayoutParams();
                        //移动后的边距
                        int l = layoutParams.leftMargin + dx;
                        int t = layoutParams.topMargin + dy;
                        // Bottom and right margins are derived so that left + width + right equals
                        // the parent width, and likewise top + height + bottom equals the parent
                        // height.
                        int b = frame_parent.getHeight() - t - v.getHeight();
                        int r = frame_parent.getWidth() - l - v.getWidth();
                        // Clamping keeps the badge fully inside the parent: a negative margin is
                        // pinned to 0 and the opposite margin takes the rest. Example: parent
                        // width 1000, badge width 200, leftMargin 750 and dx 100 give l 850 and r
                        // -50, so r becomes 0 and l becomes 800.
                        if (l < 0) {
                            l = 0;
                            r = frame_parent.getWidth() - v.getWidth();
                        }
                        if (t < 0) {
                            t = 0;
                            b = frame_parent.getHeight() - v.getHeight();
                        }
                        if (r < 0) {
                            r = 0;
                            l = frame_parent.getWidth() - v.getWidth();
                        }
                        if (b < 0) {
                            b = 0;
                            t = frame_parent.getHeight() - v.getHeight();
                        }
                        layoutParams.leftMargin = l;
                        layoutParams.topMargin = t;
                        layoutParams.bottomMargin = b;
                        layoutParams.rightMargin = r;
                        // Applying the new params moves the badge to its new position.
                        v.setLayoutParams(layoutParams);
                        lastX = (int) event.getRawX();//获取触摸事件触摸位置的原始X坐标
                        lastY = (int) event.getRawY();
                        v.postInvalidate();
                        break;
                }
                return true;
            }
        });

    }

    /**
     * Raw screen coordinates of the last handled touch event, used as the base for the next drag
     * delta.
     */
    private int lastX, lastY;


    /**
     * Click handler for text_tip_desc, image_time_1 and image_hide, wired by the generated view
     * binding.
     */
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.text_tip_desc:
                toFee();
                break;
            case R.id.image_time_1:
                TipDialog tipDialog = new TipDialog();
                tipDialog.setText("是否立即结束会话?");
                tipDialog.setLeftRight("否", "是");
                tipDialog.show(act);
                tipDialog.setViewClick(new TipDialog.ViewClick() {
                    @Override
                    public void onViewClick(View view) {
                        switch (view.getId()) {
                            case R.id.btn2:
                                // Confirming the dialog marks the chat as ended and asks the
                                // server to shut down the consultation. onNetSuccess closes the
                                // page when a 390051 result succeeds.
                                endChat = true;
                                isFirstRequest = true;
                                consultationcostshutDown();
                                break;
                        }
                    }
                });
                break;
            case R.id.image_hide:
                linear_tip.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    public void onRightClick() {
        super.onRightClick();
        toDetails();
    }


    private void toDetails() {
        // Patient details only exist for private chats, so the title-bar button and portrait
        // clicks do nothing elsewhere.
        if (mConversationType == Conversation.ConversationType.PRIVATE) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", id);
            StartTool.INSTANCE.start(act, PageEnum.PatientDetails, bundle);
        }
    }

    @Override
    protected void onActResult(int requestCode, int resultCode, Intent data) {
        super.onActResult(requestCode, resultCode, data);
        // Request codes match those passed to StartTool: 17 for recommended medication, 7 for
        // outpatient-time editing and 20 for the personal service fee.
        switch (requestCode) {
            case 17:
                if (data != null) {
                    sendPrescription(data.getExtras());
                }
                break;

            case 7:
                // Reloads the schedule so that timeSb reflects any edits made on the
                // outpatient-time page.
                docschelist();
                break;

            case 5:
                if (data != null) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        String value = extras.getString("data");
                        if (!StringUtils.isEmpty(value)) {
                            act.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Puts the returned text into the conversation's input box.
                                    conversationFragment.setInputText(value);
                                }
                            });
                        }
                    }
                }
                break;
            case 20:
                if (data != null) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        String jsonStr = extras.getString("data");
                        if (StringUtils.isEmpty(jsonStr))
                            return;
                        // Empty data or JSON that does not parse leaves the method without sending
                        // anything.
                        Service service = getBean(jsonStr, Service.class);
                        if (service == null)
                            return;
                        // The service JSON is sent unchanged inside a ServerMessage addressed to
                        // the patient id, with the parsed service id passed alongside.
                        ServerMessage prescriptionMessage = ServerMessage.obtain(id + "", jsonStr, service.id + "");
                        rongImTool.sendMessag(prescriptionMessage, Conversation.ConversationType.PRIVATE, id + "", "", "");
                    }
                }
                break;
        }
    }

    /**
     * 处理会话插件点击
     *
     * @param i
     */
    public void onClickPlugin(int i) {
        Bundle bundle = new Bundle();
        switch (i) {
            case 17:
                bundle.putInt("id", id);
                // The patient record travels through a static field on SelectUtils instead of the
                // bundle. It is null if details have not loaded yet.
                SelectUtils.selectPatientByV3 = patientByV3;
                StartTool.INSTANCE.start(act, PageEnum.RecommendedMedication, bundle, 17);
                break;
            case 20:
                bundle.putInt("id", id);
                bundle.putString("name", name);
                StartTool.INSTANCE.start(act, PageEnum.PersonalServiceFee, bundle, 20);
                break;
            case 8:
                bundle.putInt("id", id);
                StartTool.INSTANCE.start(act, PageEnum.PatientDetails, bundle);
                break;
            case 7:
                //门诊时间
                if (timeSb == null) {
                    showToast("您的问诊时间为空,请联系客服");
                    return;
                }
                TipOutpatientTimeDialog dialog = new TipOutpatientTimeDialog();
                String time_str = timeSb.toString();
                // Removes the last character of the built text, which is the separator after the
                // final slot. The dialog shows the trimmed string, and btn2 copies that same
                // string into the input box.
                String finalTime = dialog.text = time_str.substring(0, time_str.length() - 1);
                dialog.show(act);
                dialog.setViewClick(new TipOutpatientTimeDialog.ViewClick() {
                    @Override
                    public void onViewClick(View view) {
                        switch (view.getId()) {
                            case R.id.btn1:
                                // Opens schedule editing with request code 7, so onActResult
                                // reloads the schedule when that page returns.
                                StartTool.INSTANCE.start(act, PageEnum.OutpatientTime, 7);
                                break;
                            case R.id.btn2:
                                // 返回输入框
                                conversationFragment.setInputText(finalTime);
                                break;
                        }
                    }
                });
                break;
            case 6:
                toFee();
                break;
        }
    }


    private void toFee() {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putString("name", name);
        // The fee page gets a money value only after patient details have loaded.
        if (patientByV3 != null) {
            bundle.putDouble("money", patientByV3.money);
        }
        StartTool.INSTANCE.start(act, PageEnum.MedicalExpenses, bundle, 6);
    }

    @Override
    protected void EventMessage(int eventId, Bundle bundle) {
        super.EventMessage(eventId, bundle);
        // A fee change made elsewhere reloads the patient details, which rewrites the fee tip
        // text.
        if (eventId == EventType.UpdateFee.get()) {
            pantientdetail();
        }
    }

    /**
     * Sends the prescription JSON from the result bundle to the patient as a PrescriptionMessage.
     * A null bundle, empty data or JSON that does not parse means nothing is sent.
     */
    private void sendPrescription(Bundle bundle) {
        if (bundle == null)
            return;
        String data = bundle.getString("data");
        if (StringUtils.isEmpty(data)) {
            return;
        }
        Prescription prescription = getBean(data, Prescription.class);
        if (prescription == null)
            return;
        PrescriptionMessage prescriptionMessage = PrescriptionMessage.obtain(id + "", data, prescription.id + "", "");
        rongImTool.sendMessag(prescriptionMessage, Conversation.ConversationType.PRIVATE, id + "", "", "");
    }


    @Override
    public void InitLoad() {
        super.InitLoad();
        // An id of 0, as in customer-service chats, means there is no patient to load data for.
        if (id == 0)
            return;
        docschelist();
        pantientdetail();
        consultationcostgetStartTime();
    }

    /**
     * 获取患者信息
     */
    private void pantientdetail() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("id", id + "");
        getHttpTool().getApiV3().pantientdetail(map);
    }

    /**
     * 获取门诊时间
     */
    private void docschelist() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        getHttpTool().getApiV3().docschelist(map);
    }

    private void consultationcostgetStartTime() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("patientId", id + "");
        getHttpTool().getApiV3().consultationcostgetStartTime(map);
    }

    private void consultationcoststart() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("patientId", id + "");
        getHttpTool().getApiV3().consultationcoststart(map);
    }

    private void consultationcostshutDown() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("patientId", id + "");
        getHttpTool().getApiV3().consultationcostshutDown(map);
    }

    @Override
    public void onNetSuccess(int what, JsonElement jsonElement, String msg, BaseBean bean, boolean success) {
        super.onNetSuccess(what, jsonElement, msg, bean, success);
        // Results are dispatched by result code. A failed 39003 result is ignored, while failures
        // of the other codes show bean.desc in a toast.
        switch (what) {
            case 39003:
                if (success) {
                    showScheList(msg);
                }
                break;
            case 41002:
                if (success) {
                    showPantientDetail(msg);
                } else {
                    showToast(bean.desc);
                }
                break;
            case 380050:
                if (success) {
                    showStartTime(msg);
                } else {
                    showToast(bean.desc);
                }
                break;
            case 390052:
                if (success) {
                    // On success the start time is fetched again, so the countdown follows the
                    // server's record.
                    consultationcostgetStartTime();
                } else {
                    showToast(bean.desc);
                }
                break;
            case 390051:
                if (success) {
                    finish();
                } else {
                    showToast(bean.desc);
                }
                break;
        }
    }

    private void showStartTime(String msg) {
        DataBean<ChatStartTime> dataBean = getBean(msg, DataBean.class, ChatStartTime.class);
        if (dataBean != null) {
            ChatStartTime data = dataBean.data;
            if (data != null) {
                // Stored before it is displayed, so that onSend and the timer's onFinish see the
                // same record.
                chatStartTime = data;
                showStartTime(data);
            }
        }
    }

    /**
     * Shows either the empty background, when there is no start time, or the countdown. The
     * countdown lasts one day (86,400,000 ms) minus the time since start_time, measured on the
     * device clock. Example: a start 10 minutes ago gives diff 600,000 and a countdown of
     * 85,800,000 ms, shown first as 23:50:00.
     */
    private void showStartTime(ChatStartTime data) {
        String start_time = data.start_time;
        String nowTime = data.nowTime;
        if (StringUtils.isEmpty(start_time)) {
            frame_start.setVisibility(View.GONE);
            image_null_bg.setVisibility(View.VISIBLE);

        } else {
            frame_start.setVisibility(View.VISIBLE);
            image_null_bg.setVisibility(View.GONE);
            long p_time = DateUtil.getMillis(start_time);
            long c_time = System.currentTimeMillis();
            long diff_time = c_time - p_time;
            System.out.println("hello...." + diff_time);
            // A start time up to 5 seconds in the future is accepted, giving a countdown slightly
            // over a day. Anything further ahead clears start_time, and the recursive call then
            // takes the empty branch.
            if (diff_time >= -5000) {
                startTimer(86400000 - diff_time);
            } else {
                data.start_time = "";
                showStartTime(data);
            }
        }
    }

    private void showScheList(String msg) {
        ListBean<OutpatientTime> listBean = getBean(msg, ListBean.class, OutpatientTime.class);
        if (listBean != null) {
            List<OutpatientTime> data = listBean.data;
            if (data != null) {
                showOutpatientTime(data);
            }
        }
    }

    private CountDownTimer timer;

    private void startTimer(long time) {
        // Cancels any running timer first, so only one countdown writes to text_countdown_time.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new CountDownTimer(time, 1000) {
            public void onTick(long millisUntilFinished) {
                // millis holds whole seconds here. Example: 3,725 s gives hour 1, min (3725 -
                // 3600) / 60 = 2 and second 5, shown as 01:02:05. Each part below 10 gets a
                // leading zero.
                int millis = (int) (millisUntilFinished / 1000);
                int hour = millis / 3600;
                int min = (millis - hour * 60 * 60) / 60;
                int second = millis % 60;
                StringBuffer stringBuffer = new StringBuffer()
                        .append(hour > 9 ? hour : "0" + hour).append(":")
                        .append(min > 9 ? min : "0" + min).append(":")
                        .append(second > 9 ? second : "0" + second);
                text_countdown_time.setText(stringBuffer.toString());
            }

            public void onFinish() {
                if (timer != null) {
                    timer.cancel();
                }
                // When the day runs out, the stored start time is cleared. The page switches to
                // the empty background, and the next sent private message starts a new cycle
                // through onSend.
                chatStartTime.start_time = "";
                showStartTime(chatStartTime);
            }
        }.start();
    }


    /**
     * Rebuilds timeSb from scratch: a greeting line, then one entry for each open slot, each
     * ending in a separator. day indexes Constants.weeks from 1. am, pm and night are flags, where
     * 1 adds that slot. Example: day 1 with am 1 and night 1 appends weeks[0] with the morning
     * label, then weeks[0] with the evening label.
     */
    private void showOutpatientTime(List<OutpatientTime> data) {
        if (data == null)
            return;
        timeSb = new StringBuffer();
        timeSb.append("你好，我在医院的门诊时间是：\n");
        for (int i = 0; i < data.size(); i++) {
            OutpatientTime outpatientTime = data.get(i);
            int day = outpatientTime.day;
            int am = outpatientTime.am;
            int pm = outpatientTime.pm;
            int night = outpatientTime.night;
            timeSb.append(am == 1 ? Constants.weeks[day - 1] + "早上、" : "")
                    .append(pm == 1 ? Constants.weeks[day - 1] + "下午、" : "")
                    .append(night == 1 ? Constants.weeks[day - 1] + "晚上、" : "");
        }
    }

    private void showPantientDetail(String msg) {
        DataBean<PatientByV3> listBean = getBean(msg, DataBean.class, PatientByV3.class);
        if (listBean == null)
            return;
        PatientByV3 patientByV3 = listBean.data;
        if (patientByV3 == null)
            return;

        //更新抬头
        this.patientByV3 = patientByV3;
        // The placeholder remark is blanked before the display name is built from remarks and
        // realName. The nickname is used when that result is empty.
        if ("未备注".equals(this.patientByV3.remarks)) {
            this.patientByV3.remarks = "";
        }
        String remarks = getStr(patientByV3.remarks, patientByV3.realName);
        if (StringUtils.isEmpty(remarks)) {
            remarks = getStr(patientByV3.nick);
        }
        Uri rUri = null;
        if (!StringUtils.isEmpty(patientByV3.avatar)) {
            rUri = Uri.parse(patientByV3.avatar);
        }
        // Registers the patient under accountId through RongImTool with the chosen name. The
        // avatar URI stays null when the patient has no avatar.
        UserInfo userInfo = new UserInfo(patientByV3.accountId + "", remarks, rUri);
        new RongImTool().addUser(userInfo);
        setTitle(remarks, R.mipmap.xxxq_nav_icon_02, true);

        // The fee tip shows the per-consultation price from this detail response.
        text_consulation_tip.setText("当前患者已设置图文咨询收费（" + listBean.data.money + "元/次）");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        RongIM.getInstance().setSendMessageListener(null);
        RongIM.setOnReceiveMessageListener(null);
        RongIM.setConversationClickListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Another chat page closed above this one clears the shared listeners, so they are set again.
        initRong();
    }


    /**
     * 设置会话界面点击监听
     */
    protected void RClick() {

        // A click on the logged-in user's own portrait is ignored. Any other portrait opens
        // patient details through toDetails, which acts only in private chats. Every callback
        // returns false.
        RongIM.setConversationClickListener(new RongIM.ConversationClickListener() {

            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType type, UserInfo userInfo, String s) {
                if ((User.getInstance().id + "").equals(userInfo.getUserId())) {
                    return false;
                }
                toDetails();
                return false;
            }

            @Override
            public boolean onMessageClick(Context context, View view, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLinkClick(Context context, String s, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLongClick(Context context, View view, Message message) {
                return false;
            }

            @Override
            public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType type, UserInfo userInfo, String s) {
                return false;

            }
        });
    }
}
