/*
 * Composes a reminder text and sends it as a group message to patients chosen on a separate picker
 * page. The doctor's groups are loaded from the server first. The picker returns its choice
 * through an activity result with request code 16. After confirmation, the text and group ids are
 * posted to the server. When that request succeeds, a worker thread gathers the patients of the
 * sent groups, removes duplicates by user id and sends each one a private IM text. It then resets
 * the form and opens the history page. The selection fields, content and sendList carry state from
 * one step to the next, so the order of these calls matters.
 */
package com.bralanex.aywz.ui.page.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.AddresBookParentV3;
import com.bralanex.aywz.bean.PatientByV3;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.ListBean;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.bralanex.aywz.ui.dialog.TipDialog;
import com.bralanex.aywz.utils.date.DateUtil;
import com.cn.galnovo.rongcloud.RongImTool;
import com.cn.ql.frame.utils.StringUtils;
import com.google.gson.JsonElement;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NewGroupFgm extends BaseControllerFragment {


    /**
     * These fields are not private because NewGroupFgm_ViewBinding, in the same package, assigns
     * them directly.
     */
    EditText edit_text;
    LinearLayout linear_select;
    TextView text_number;
    TextView text_people_tip;
    TextView text_select_tip;
    TextView text_time;


    /**
     * Extras last returned by the picker. They are handed back when the picker is reopened and set
     * to null after a successful send.
     */
    private Bundle selectBundle;
    private boolean isAll = false;//是否全选择
    /**
     * While this is -2, submitting is blocked in ViewClick, in the dialog's confirm button and
     * again in groupSend.
     */
    private int selectType = -2;//-2未选择 0选择的人可收件 1选择的人不可收件

    private List<AddresBookParentV3> selectList = new ArrayList<>();//选择的人
    /**
     * Filled from the picker's "all_data" extra and read only when isAll is true.
     */
    private List<AddresBookParentV3> allList = new ArrayList<>();//所有人
    /**
     * Filled by showGroupList from the server's group list. It is the base from which the picked
     * groups are removed when selectType is 1.
     */
    private List<AddresBookParentV3> addressBookList = new ArrayList<>();//所有分组


    @Override
    public int layoutId() {
        return R.layout.fragment_v2_main_new_group;
    }

    @Override
    public void InitView() {
        setTitle("新建群发", "群发历史", true);
        showInitData();
    }

    /**
     * Shows today's date and keeps a live length counter. Typing "abc" shows "3/200". The counter
     * only reports the length; this code does not cut the text.
     */
    private void showInitData() {
        Date now = new Date();
        String nowData = DateUtil.getYYYYMMDD(now);
        text_time.setText(getStr(nowData));
        //内容字数修改
        edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
            }

            @Override
            public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
            }

            @Override
            public void afterTextChanged(Editable p1) {
                String content = getText(edit_text);
                int num = content.length();
                text_number.setText(num + "/200");
            }
        });
    }


    @Override
    public void onRightClick() {
        super.onRightClick();
        // Besides handling the title button, success() calls this to open the history page after a
        // send.
        StartTool.INSTANCE.start(act, PageEnum.NewGroupHistory);
    }

    /**
     * The binding class routes clicks on the submit text and on the recipient row here.
     */
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.linear_select_recipient://选择收件人
                if (addressBookList == null) {
                    showToast("请添加邀请患者");
                } else {
                    // Request code 16 must match the check in onActResult, or the picker's result
                    // is ignored.
                    StartTool.INSTANCE.start(act, PageEnum.Recipient, selectBundle, 16);
                }
                break;
            case R.id.text_submit://提交
                // Only the first checks are made here; the same checks run again when the dialog's
                // btn2 is pressed, because the text or selection can change while the dialog is
                // open.
                if (StringUtils.isEmpty(getText(edit_text))) {
                    showToast("请输入您的医嘱提醒");
                } else {
                    if (selectType == -2) {
                        showToast("请先选择收件人");
                    } else {
                        showTip("是否确定要发送医嘱提醒");
                    }
                }
                break;
        }
    }

    /**
     * Only btn2 acts. Any other button in the dialog does nothing in this listener.
     */
    private void showTip(String msg) {
        TipDialog tipDialog = new TipDialog();
        tipDialog.setText(msg);
        tipDialog.show(act);
        tipDialog.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                switch (view.getId()) {
                    case R.id.btn2:
                        if (StringUtils.isEmpty(getText(edit_text))) {
                            showToast("请输入您的医嘱提醒");
                        } else {
                            if (selectType == -2) {
                                showToast("请先选择收件人");
                            } else {
                                groupSend();
                            }
                        }
                        break;
                }
            }
        });
    }


    @Override
    protected void onActResult(int requestCode, int resultCode, Intent data) {
        super.onActResult(requestCode, resultCode, data);
        // Results with no data intent or no extras leave the earlier selection unchanged.
        if (requestCode == 16 && data != null) {//选择收件人
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                selectBundle = bundle;
                isAll = bundle.getBoolean("isAll");
                selectType = bundle.getInt("type");
                String selectData = bundle.getString("data");
                String allData = bundle.getString("all_data");
                // An empty or missing list string keeps the previous list rather than clearing it.
                if (!StringUtils.isEmpty(selectData))
                    selectList = getList(selectData, AddresBookParentV3.class);
                if (!StringUtils.isEmpty(allData))
                    allList = getList(allData, AddresBookParentV3.class);

                // The size is taken from selectList even when this result did not replace it.
                int length = selectList.size();
                linear_select.removeAllViews();
                if (!isAll) {
                    // At most three names are shown; with 5 selected, only the first 3 appear as
                    // labels.
                    for (int i = 0; i < (length > 3 ? 3 : length); i++) {//最多显示3个
                        String tabName = selectList.get(i).name;//姓名
                        addLabel(tabName);
                    }

                    // Type 0 labels the names as recipients. Any other type, meaning 1 here,
                    // labels them as excluded.
                    if (selectType == 0) {
                        text_people_tip.setText("收件人");
                    } else {
                        text_people_tip.setText("不可收件人");
                    }
                } else {
                    String tabName = "所有患者";
                    addLabel(tabName);
                }
                // Hides the placeholder hint and shows the row of name labels in its place.
                text_select_tip.setVisibility(View.GONE);
                linear_select.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Inflates one label item without a parent and appends it to linear_select.
     */
    private void addLabel(String name) {
        View view = View.inflate(act, R.layout.item_v2_recipient, null);
        TextView textLabel = view.findViewById(R.id.text_label);
        textLabel.setText(name);
        linear_select.addView(view);
    }


    @Override
    public void InitLoad() {
        super.InitLoad();
        grouplist();
    }

    /**
     * The reply arrives in onNetSuccess under request code 40003, where showGroupList stores it.
     */
    private void grouplist() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        getHttpTool().getApiV3().grouplist(map);
    }

    /**
     * Holds the text of the last send request. The worker thread in success() reads it from here,
     * not from the edit box, which is emptied afterwards.
     */
    private String content;

    /**
     * The groups of the last server call, whose patients then get the IM texts.
     */
    private List<AddresBookParentV3> sendList;

    /**
     * Builds the recipient group list in one of three ways. If isAll is set, it takes allList. For
     * type 1, it takes addressBookList minus the picked ids. Otherwise it takes selectList.
     * Example: groups 1, 2 and 3 with group 2 picked under type 1 give the list 1, 3 and labIds
     * "1,3".
     */
    private void groupSend() {
        content = getText(edit_text);
        if (StringUtils.isEmpty(content)) {
            showToast("请输入您的医嘱提醒");
        } else if (selectType == -2) {
            showToast("请先选择收件人");
        } else {
            List<AddresBookParentV3> list = new ArrayList<>();
            if (isAll) {
                list.addAll(allList);
            } else {
                if (selectType == 1) {//排除选择的人
                    for (int i = 0; i < addressBookList.size(); i++) {
                        AddresBookParentV3 allBean = addressBookList.get(i);
                        if (allBean != null) {
                            boolean isSame = false;
                            for (int j = 0; j < selectList.size(); j++) {
                                AddresBookParentV3 b = selectList.get(j);
                                // Groups are matched by id only, so a picked entry removes every
                                // group sharing its id.
                                if (b.id == allBean.id) {
                                    isSame = true;
                                    break;
                                }
                            }
                            if (!isSame) {
                                list.add(allBean);//收集不选择的
                            }
                        }
                    }
                } else {
                    list.addAll(selectList);//收集选择的
                }
            }
            StringBuffer buffer = new StringBuffer();
            // An empty list stops here with a toast, and no request is sent.
            if (list.size() == 0) {
                showToast("请前去添加患者");
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                AddresBookParentV3 b = list.get(i);
                // Null entries are skipped, so a list holding only nulls yields an empty string
                // and reaches the "数据异常" toast below.
                if (b != null) {
                    buffer.append(b.id);
                    buffer.append(",");
                }
            }
            String ids = buffer.toString();
            if (!StringUtils.isEmpty(ids)) {
                // Removes the trailing comma: "1,3," becomes "1,3".
                ids = ids.substring(0, ids.length() - 1);
                // Stored before the request so that success() sends IM texts to the patients of
                // exactly these groups.
                sendList = list;
                Map<String, String> map = new HashMap<>();
                map.put("sessionId", getSessionId());
                map.put("labIds", ids);
                map.put("content", content);
                map.put("type", "0");
                getHttpTool().getApiV3().messagegroupSend(map);
            } else {
                showToast("数据异常");
            }
        }
    }

    @Override
    public void onNetSuccess(int requestCode, JsonElement data, String returnStr, BaseBean bean, boolean isSuccess) {
        super.onNetSuccess(requestCode, data, returnStr, bean, isSuccess);
        // The reply for code 40003 is parsed whether or not isSuccess is true. For code 34006, a
        // failure only shows the server's desc.
        switch (requestCode) {
            case 40003://小组列表
                showGroupList(returnStr);
                break;
            case 34006://群发
                if (isSuccess) {
                    selectBundle = null;
                    success();
                } else {
                    showToast(bean.desc);
                }
                break;
        }
    }

    private RongImTool rongImTool;

    private void success() {
        // The loading indicator stays up until the final UI runnable in the worker thread hides
        // it.
        showLoading();
        rongImTool = new RongImTool();
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Keyed by user id, so a patient found in several groups gets one message; a later
                // entry replaces an earlier one.
                Map<Integer, PatientByV3> userMap = new HashMap<>();
                // The IM recipients are the groups of the server request.
                for (int i = 0; i < sendList.size(); i++) {
                    AddresBookParentV3 b = sendList.get(i);
                    if (b != null) {
                        List<PatientByV3> userList = b.patientList;
                        // When a group's patientList is empty, its userLabels list is used
                        // instead.
                        if (userList.size() == 0)
                            userList = b.userLabels;
                        if (userList != null) {
                            for (int j = 0; j < userList.size(); j++) {
                                PatientByV3 u = userList.get(j);
                                // An accountId of 0 falls back to patient_id. For example,
                                // accountId 0 with patient_id 57 gives the key 57.
                                int userId = u.accountId;
                                if (userId == 0)
                                    userId = u.patient_id;
                                userMap.put(userId, u);
                            }
                        }
                    }
                }

                Set<Integer> key = userMap.keySet();
                for (int id : key) {
                    PatientByV3 u = userMap.get(id);
                    try {
                        // Waits 400 ms before each recipient. With 10 patients, the sends take
                        // about 4 s before the success toast.
                        sleep(400);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (u != null) {
                        Uri uri = null;
                        if (!StringUtils.isEmpty(u.avatar)) {
                            uri = Uri.parse(u.avatar);
                        }
                        // A remark equal to "未备注" is cleared before it is passed with realName to
                        // getStr, so that value is not used as the nickname.
                        String nick = u.remarks;
                        if (!StringUtils.isEmpty(nick) && nick.equals("未备注"))
                            nick = "";
                        nick = getStr(nick, u.realName);
                        int userId = u.accountId;
                        if (userId == 0)
                            userId = u.patient_id;
                        // The same id, as a string, is used for the user info registered with
                        // rongImTool and as the target of the private text.
                        UserInfo info = new UserInfo("" + userId, nick, uri);
                        rongImTool.addUser(info);
                        // A final copy is needed because the anonymous Runnable captures it.
                        final int finalUserId = userId;
                        act.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // sendText runs on the UI thread. Its callbacks are empty, so the
                                // outcome of each send has no effect on the toast below.
                                rongImTool.sendText(content, Conversation.ConversationType.PRIVATE, "" + finalUserId, new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {
                                    }

                                    @Override
                                    public void onSuccess(Message message) {
                                    }

                                    @Override
                                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                    }
                                });
                            }
                        });
                    }
                }
                // This is posted after every send has been posted, so it runs after them in the UI
                // queue. It restores the initial selection state and opens the history page.
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        showToast("发送成功");

                        //恢复初始值
                        edit_text.setText("");
                        isAll = false;
                        selectType = -2;
                        selectList.clear();
                        allList.clear();
                        linear_select.removeAllViews();
                        text_select_tip.setVisibility(View.VISIBLE);

                        //新建群发-->跳转到群发历史
                        onRightClick();
                    }
                });
            }
        }.start();
    }


    /**
     * Replaces the stored groups. A reply that does not parse, or has null data, leaves the list
     * empty.
     */
    private void showGroupList(String returnStr) {
        ListBean<AddresBookParentV3> dataBean = getBean(returnStr, ListBean.class, AddresBookParentV3.class);
        addressBookList.clear();
        if (dataBean != null) {
            List<AddresBookParentV3> l = dataBean.data;
            if (l != null) {
                addressBookList.addAll(l);
            }
        }
    }


}
