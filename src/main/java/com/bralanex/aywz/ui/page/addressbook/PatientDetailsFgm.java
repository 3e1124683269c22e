/*
 * Shows one patient's profile and a paged list of medical records, and opens the pages that edit
 * them. InitLoad resets to page 1 and fires two requests, one for the detail and one for the first
 * record page. Their responses arrive in onNetSuccess by url id: the detail fills patient and the
 * header, and the records fill list, which the adapter shares. Edits come back either by request
 * code 1 or 2, which reloads only the detail, or by the UpdateAddPatientRecord event, which
 * reloads both.
 */
package com.bralanex.aywz.ui.page.addressbook;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.GroupLabel;
import com.bralanex.aywz.bean.Label;
import com.bralanex.aywz.bean.PatientByV3;
import com.bralanex.aywz.bean.PatientRecord;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataBean;
import com.bralanex.aywz.bean.base.DataListBean;
import com.bralanex.aywz.tool.event.EventTool;
import com.bralanex.aywz.tool.event.EventType;
import com.bralanex.aywz.ui.adapter.PatientMedicationRecordAdapter;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.bralanex.aywz.url.Result;
import com.bralanex.aywz.utils.ParamsObj;
import com.cn.galnovo.rongcloud.RongImTool;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
import com.cn.ql.frame.tool.GlideImage;
import com.cn.ql.frame.tool.refresh.RefreshLoadListener;
import com.cn.ql.frame.tool.refresh.RefreshLoadTool;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.model.Conversation;

/**
 * 患者详情: 资料, 分组, 标签, 备注, 诊疗记录, 发消息. "id" is the patient id pantientdetail takes.
 */
public class PatientDetailsFgm extends BaseControllerFragment {
    /**
     * Filled by PatientDetailsFgm_ViewBinding, so they stay package-private and non-final.
     */
    ImageView image_head;
    TextView text_name;
    TextView text_info;
    TextView text_group;
    TextView text_label;
    TextView text_remark;
    RecyclerView recycler_view;
    SmartRefreshLayout refresh_layout;

    /**
     * Patient id from the arguments. It is sent as "id" for the detail and as "pid" for records,
     * and passed on as "id" to every edit page.
     */
    private int id;
    /**
     * Null until the detail response succeeds; the report and click paths check for that.
     */
    private PatientByV3 patient;
    /**
     * The adapter holds this same list object, so it is cleared and filled in place.
     */
    private List<PatientRecord> list = new ArrayList<>();
    private PatientMedicationRecordAdapter adapter;
    /**
     * 1-based record page; InitLoad resets it to 1 and load-more raises it.
     */
    private int pageNumber = 1;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // Bundle.getInt gives 0 when "id" is missing, and that 0 is then sent as is.
        id = bundle.getInt("id");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_v2_patient_details;
    }

    @Override
    public void InitView() {
        setTitle("患者详情", "举报", true);
        recycler_view.setLayoutManager(new LinearLayoutManager(act));
        // The adapter is kept across InitView calls, still wrapping the same list.
        if (adapter == null) {
            adapter = new PatientMedicationRecordAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<PatientRecord>() {
            @Override
            public void onClick(View view, PatientRecord record, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", record.id);
                StartTool.INSTANCE.start(act, PageEnum.MedicalRecordDetails, bundle);
            }
        });
        RefreshLoadTool.InitRefreshLoad(refresh_layout, new RefreshLoadListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads both the detail and the records from page 1.
                InitLoad();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is raised before the request, so the response handler sees the new
                // number and appends.
                pageNumber++;
                datailmedicalrecordpage();
            }
        });
    }

    /**
     * 举报: Report takes the patient's account id.
     */
    @Override
    public void onRightClick() {
        super.onRightClick();
        // Before the detail has loaded there is no account id, so the tap is ignored.
        if (patient == null) return;
        Bundle bundle = new Bundle();
        bundle.putInt("id", patient.accountId);
        StartTool.INSTANCE.start(act, PageEnum.Report, bundle);
    }

    /**
     * Group and label changes come back by request code; info, remark and record changes by the
     * UpdateAddPatientRecord event.
     */
    public void ViewClick(View view) {
        Bundle bundle = new Bundle();
        // Every target page gets the patient id as "id".
        bundle.putInt("id", id);
        switch (view.getId()) {
            case R.id.linear_group:
                // Current groups go as JSON; before the detail loads, the key is left out.
                if (patient != null) bundle.putString("groupList", toJson(patient.groupList));
                StartTool.INSTANCE.start(act, PageEnum.SelectGrouping, bundle, 1);
                break;
            case R.id.linear_label:
                bundle.putString("label", getLabels());
                // Label names go as one comma-joined string, or "" if the detail has not loaded
                // yet.
                StartTool.INSTANCE.start(act, PageEnum.SelectLabel, bundle, 2);
                break;
            case R.id.linear_remark:
                bundle.putString("label", patient == null ? "" : getStr(patient.label));
                StartTool.INSTANCE.start(act, PageEnum.EditNote, bundle);
                break;
            case R.id.linear_info:
                StartTool.INSTANCE.start(act, PageEnum.EditPatientInfo, bundle);
                break;
            case R.id.text_add_record:
                bundle.putInt("type", 0);
                StartTool.INSTANCE.start(act, PageEnum.EditMedicalRecord, bundle);
                break;
            case R.id.button_chat:
                // Chats are keyed by the patient's account id, as ContinuePrescription opens them.
                if (patient == null) return;
                // An accountId of 0 falls back to patient_id: accountId 0 with patient_id 57 opens
                // the chat with target "57".
                int accountId = patient.accountId != 0 ? patient.accountId : patient.patient_id;
                new RongImTool().startConversation(act, Conversation.ConversationType.PRIVATE, "" + accountId, getName());
                break;
        }
    }

    @Override
    protected void onActResult(int requestCode, int resultCode, Intent data) {
        super.onActResult(requestCode, resultCode, data);
        // Only the group and label pickers use these codes. The detail is fetched again whatever
        // resultCode came back, and UpdatePaientDetails tells other listeners of the change.
        if (requestCode == 1 || requestCode == 2) {
            pantientdetail();
            EventTool.getInstance().send(EventType.UpdatePaientDetails);
        }
    }

    @Override
    protected void EventMessage(int code, Bundle bundle) {
        super.EventMessage(code, bundle);
        if (code == EventType.UpdateAddPatientRecord.get()) {
            InitLoad();
        }
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // The two requests are independent, and either response may come first.
        pageNumber = 1;
        pantientdetail();
        datailmedicalrecordpage();
    }

    private void pantientdetail() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("id", "" + id);
        getHttpTool().getApiV3().pantientdetail(map);
    }

    private void datailmedicalrecordpage() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("pid", "" + id);
        map.put("pageNumber", "" + pageNumber);
        map.put("pageSize", "" + Result.pageSize);
        getHttpTool().getApiV3().datailmedicalrecordpage(map);
    }

    @Override
    public void onNetSuccess(int urlId, JsonElement jsonElement, String json, BaseBean bean, boolean success) {
        super.onNetSuccess(urlId, jsonElement, json, bean, success);
        switch (urlId) {
            // Parses the detail as PatientByV3. On failure or empty data it shows bean.desc and
            // keeps the previous patient on screen.
            case 41002: {
                DataBean dataBean = success ? getBean(json, DataBean.class, PatientByV3.class) : null;
                if (dataBean == null || dataBean.data == null) {
                    showToast(bean.desc);
                    return;
                }
                patient = (PatientByV3) dataBean.data;
                showPatient();
                break;
            }
            case 300044: {
                // Parsed whether or not success is set. On page 1 the list is cleared before
                // appending, so a failed or empty first page leaves it empty, while later pages
                // append after the items already shown.
                DataListBean<PatientRecord> page = getBean(json, DataListBean.class, PatientRecord.class);
                if (pageNumber == 1) list.clear();
                if (page != null && page.data != null && page.data.list != null) {
                    list.addAll(page.data.list);
                }
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    private void showPatient() {
        GlideImage.INSTANCE.loadImage(act, patient.avatar, image_head, R.mipmap.place_holder_head);
        text_name.setText(getName());
        // The values the doctor set (r-prefixed) win over the patient's own.
        Integer sex = patient.rSex == null || patient.rSex == 2 ? patient.sex : patient.rSex;
        // A null age leaves an empty slot between the two-space separators; age 30 shows as 30岁.
        Integer age = patient.rAge != null ? patient.rAge : patient.age;
        // The doctor's value is passed first, the patient's second.
        String phone = getStr(patient.rPhone, patient.phone);
        String local = getStr(patient.rLocal, patient.local);
        text_info.setText(ParamsObj.getSex(sex) + "  " + (age == null ? "" : age + "岁") + "  " + getStr(phone) + "\n" + getStr(local));
        String groups = "";
        if (patient.groupList != null) {
            for (GroupLabel group : patient.groupList) {
                // Group names are joined with 、, so groups A and B give A、B. No groups leave "",
                // which is passed with 未分组 as the fallback.
                groups += (groups.isEmpty() ? "" : "、") + getStr(group.name);
            }
        }
        text_group.setText(getStr(groups, "未分组"));
        text_label.setText(getStr(getLabels(), "未设置"));
        text_remark.setText(getStr(patient.label, "未备注"));
    }

    private String getRemarks() {
        // A remark equal to the literal 未备注 counts as empty, so the name falls through to the real
        // name.
        return "未备注".equals(patient.remarks) ? "" : getStr(patient.remarks);
    }

    /**
     * Remark first, then real name, then nickname.
     */
    private String getName() {
        // Needs a non-null patient; it is reached only from showPatient and the chat case, and
        // both run after patient is set.
        return getStr(getRemarks(), getStr(patient.realName, patient.nick));
    }

    /**
     * Comma-separated label names, as SelectLabel matches them ("label" is the remark EditNote sets).
     */
    private String getLabels() {
        if (patient == null) return "";
        String labels = "";
        if (patient.labelList != null) {
            for (Label label : patient.labelList) {
                // Labels X and Y give X,Y.
                labels += (labels.isEmpty() ? "" : ",") + getStr(label.name);
            }
        }
        return labels;
    }
}
