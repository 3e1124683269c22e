/*
 * Builds a prescription from the drugs held in the shared SelectUtils.selectDrugsMap, a clinical
 * diagnosis typed into edit_title and the patient's name, sex and age, then saves it and sends it
 * as a private chat message. Patient fields come from SelectUtils.selectPatientByV3, from the
 * patient picked through request 23, or from a patient-detail response. A nonzero prescription id
 * loads an existing prescription into the shared map and posts SelectDrugs, which rebuilds the
 * visible list. After a successful save, sendMessage sends the stored sendObject and closes the
 * pages. The isShowEditKeyword flag is off while code writes into edit_title, so only typing
 * starts a keyword lookup.
 */
package com.bralanex.aywz.ui.page.chat;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.Drug;
import com.bralanex.aywz.bean.MedicationRecord;
import com.bralanex.aywz.bean.NewPrescriptionResult;
import com.bralanex.aywz.bean.NewPrescriptionV3;
import com.bralanex.aywz.bean.PatientByV3;
import com.bralanex.aywz.bean.PrescriptionDatailsV3;
import com.bralanex.aywz.bean.PrescriptionUseByType;
import com.bralanex.aywz.bean.PrescriptionV3;
import com.bralanex.aywz.bean.SelectKeyword;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataBean;
import com.bralanex.aywz.bean.base.ListBean;
import com.bralanex.aywz.tool.event.EventTool;
import com.bralanex.aywz.tool.event.EventType;
import com.bralanex.aywz.tool.event.SelectDrugs;
import com.bralanex.aywz.tool.rong.message.PrescriptionMessage;
import com.bralanex.aywz.ui.DrugsType;
import com.bralanex.aywz.ui.adapter.ClinicalDiagnosisAdapter;
import com.bralanex.aywz.ui.adapter.PrescriptionAdapter;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.bralanex.aywz.ui.dialog.TipDialog;
import com.bralanex.aywz.ui.page.inquiry.RecommendedMedicationFgm;
import com.bralanex.aywz.ui.page.shopcart.SelectRecommendObjectFgm;
import com.bralanex.aywz.utils.ParamsObj;
import com.bralanex.aywz.utils.SelectUtils;
import com.bralanex.aywz.utils.date.DateUtil;
import com.cn.galnovo.rongcloud.RongImTool;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
import com.cn.ql.frame.mgr.AppManager;
import com.cn.ql.frame.tool.event.EventBusTool;
import com.cn.ql.frame.utils.StringUtils;
import com.cn.ql.frame.widget.NoScrollRecyclerView;
import com.google.gson.JsonElement;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContinuePrescriptionFgm extends BaseControllerFragment {

    EditText edit_name;
    EditText edit_sex;
    EditText edit_age;
    TextView text_time;
    ImageView image_title_back;
    LinearLayout linear_recommend;
    EditText edit_title;
    NoScrollRecyclerView recycler_view;
    Button button_submit;
    RecyclerView recycler_view_clinical_diagnosis;
    private PrescriptionAdapter adapter;
    /**
     * Gates the diagnosis TextWatcher. It starts false and becomes true in InitLoad when there is
     * no prescription to load, or after the detail response arrives or fails, so the loaded
     * diagnosis text does not fire a keyword request.
     */
    private boolean isShowEditKeyword = false;

    private ClinicalDiagnosisAdapter adapte_clinical_diagnosis;
    /**
     * Holds the keyword suggestions shown under edit_title. showKeywordList clears and refills it
     * on every keyword response.
     */
    private List<SelectKeyword> list_clinical_diagnosis = new ArrayList<>();
    /**
     * Mirrors the values of SelectUtils.selectDrugsMap for PrescriptionAdapter. showSelectDrugs
     * rebuilds it, and Judge treats an empty list as having no drugs.
     */
    private List<NewPrescriptionV3> list = new ArrayList<>();
    // 续方的处方
    private int id;
    /**
     * Comes from the bundle, but showInitRecommend replaces it with the selected patient's
     * accountId, or patient_id when accountId is 0. InitLoad asks for patient details only when
     * the value is nonzero.
     */
    private int patient_id;
    /**
     * Passed through unchanged as the last argument of PrescriptionMessage.obtain when the message
     * is sent.
     */
    private String toId;
    /**
     * Read by sendMessage for the receiver's accountId and display name. showPantientdetail can
     * replace the value first taken from SelectUtils.
     */
    private PatientByV3 patientByV3;
    //发送消息的内容
    private JSONObject sendObject;
    private PrescriptionV3 prescriptionV3;


    @Override
    protected void InitData(Bundle savedInstanceState) {
        super.InitData(savedInstanceState);
        // A value of 0 means there is no prescription to continue. InitLoad then skips the detail
        // request and turns the keyword watcher on at once.
        id = savedInstanceState.getInt("id");
        patient_id = savedInstanceState.getInt("patient_id");
        toId = savedInstanceState.getString("toId");
    }


    @Override
    public int layoutId() {
        return R.layout.fragment_v2_new_prescription;
    }

    @Override
    public void InitView() {
        setTitle("推荐用药", "", false);
        image_title_back.setVisibility(View.VISIBLE);

        showInitRecommend();
        initRecyclerView();

        showInit();
    }

    private void showInitRecommend() {
        linear_recommend.setVisibility(View.VISIBLE);
        button_submit.setVisibility(View.VISIBLE);
        // The visit date is always today, written through DateUtil.getYYYYMMDD1.
        text_time.setText(DateUtil.getYYYYMMDD1(new Date()));
        patientByV3 = SelectUtils.selectPatientByV3;
        if (patientByV3 != null) {
            String name = getStr(patientByV3.remarks, patientByV3.realName);

            if (StringUtils.isEmpty(name)) {
                name = getStr(patientByV3.nick);
            }

            edit_name.setText(getStr(name));

            // rSex overrides sex whenever it is not null, even if it holds 0. Example: sex 1 with
            // rSex 2 gives 2.
            int sex = patientByV3.sex;
            if (patientByV3.rSex != null) {
                sex = patientByV3.rSex;
            }

            edit_sex.setText(ParamsObj.getSex(sex));

            // A null or zero rAge falls back to age. Example: rAge null with age 35 writes "35";
            // rAge 40 writes "40" whatever age is.
            Integer age = patientByV3.rAge;
            if (age == null) {
                age = 0;
            }
            if (age == 0) {
                age = patientByV3.age;
            }

            edit_age.setText(getStr(String.valueOf(age), ""));

            patient_id = patientByV3.accountId;
            if (patient_id == 0) {
                patient_id = patientByV3.patient_id;
            }
        }
    }

    private void showInit() {
        edit_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The flag keeps programmatic setText calls from querying keywords. Clearing the
                // field hides the suggestion list without a request.
                if (isShowEditKeyword) {
                    String title = getText(edit_title);
                    if (StringUtils.isEmpty(title)) {
                        recycler_view_clinical_diagnosis.setVisibility(View.GONE);
                    } else {
                        // The adapter gets the whole field text, while infokeywordlist sends only
                        // the part after the last separator.
                        adapte_clinical_diagnosis.text = title;
                        recycler_view_clinical_diagnosis.setVisibility(View.VISIBLE);
                        infokeywordlist();
                    }
                }
            }
        });

        initRecyclerViewClinicalDiagnosis();
    }

    //初始化临床诊断
    private void initRecyclerViewClinicalDiagnosis() {
        recycler_view_clinical_diagnosis.setLayoutManager(new LinearLayoutManager(act));
        if (adapte_clinical_diagnosis == null) {
            adapte_clinical_diagnosis = new ClinicalDiagnosisAdapter(list_clinical_diagnosis);
        }
        recycler_view_clinical_diagnosis.setAdapter(adapte_clinical_diagnosis);
        adapte_clinical_diagnosis.setItemViewOnClickListener(new ItemViewOnClickListener<SelectKeyword>() {
            @Override
            public void onClick(View v, SelectKeyword obj, int position) {
                int vId = v.getId();
                if (vId == R.id.layout_item) {
                    // nowValue was set by the last showText call to everything up to and including
                    // the last separator. Example: with "发热，咳" typed, nowValue is "发热，", and
                    // picking "咳嗽" writes "发热，咳嗽，".
                    String value = nowValue + obj.name + "，";
                    // The flag is off during setText so that filling in the chosen keyword does
                    // not start another lookup. It is turned on again after the list is hidden.
                    isShowEditKeyword = false;
                    edit_title.setText(value);
                    // Puts the cursor at the end so the next typed keyword follows the full-width
                    // comma just added.
                    edit_title.setSelection(value.length());
                    //临床诊断列表
                    recycler_view_clinical_diagnosis.setVisibility(View.GONE);
                    isShowEditKeyword = true;
                }
            }
        });
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        hideKeyboard();
        // Saves straight away, without the confirmation dialog or the map-empty and Judge checks
        // that the submit button runs first.
        prescriptionsave();
    }


    public void ViewClick(View v) {
        switch (v.getId()) {
            case R.id.button_submit:
                // The shared map, not the local list, is checked first; Judge then checks the list
                // and the diagnosis.
                if (SelectUtils.selectDrugsMap.size() == 0) {
                    showToast("药品不能为空");
                    return;
                }

                // The patient-field checks below repeat the ones prescriptionsave makes in
                // recommend mode. Here they run for every drugs type and before the dialog is
                // shown.
                if (Judge()) {
                    String name = getText(edit_name);
                    String sex = getText(edit_sex);
                    String age = getText(edit_age);

                    if (StringUtils.isEmpty(name)) {
                        showToast("请输入患者姓名");
                        return;
                    }

                    if (StringUtils.isEmpty(sex)) {
                        showToast("请输入患者性别");
                        return;
                    }

                    if (StringUtils.isEmpty(age)) {
                        showToast("请输入患者年龄");
                        return;
                    }

                    TipDialog tipDialog = new TipDialog();
                    tipDialog.setText("是否确定要发送处方?");
                    tipDialog.show(act);
                    tipDialog.setViewClick(new TipDialog.ViewClick() {
                        @Override
                        public void onViewClick(View v) {
                            // Only the dialog's btn2 confirms; any other button just closes it
                            // without saving.
                            if (v.getId() == R.id.btn2) {
                                prescriptionsave();
                            }
                        }
                    });
                }
                break;
            case R.id.image_title_back:
                showTip("退出处方编辑，编辑内容将不做保存， 您确认退出吗？");
                break;
            case R.id.linear_select_patient:
                // Request code 23 is the one handled in onActResult, which fills the patient
                // fields from the returned record.
                StartTool.INSTANCE.start(
                        act,
                        PageEnum.CallInformation,
                        23
                );
                break;
            case R.id.linear_new:
                Bundle bundle = new Bundle();
                StartTool.INSTANCE.start(
                        act,
                        PageEnum.GeneralMedicineV3,
                        bundle
                );
                break;

        }
    }

    @Override
    public boolean onBackPressed() {
        showTip("退出处方编辑，编辑内容将不做保存， 您确认退出吗？");
        // Returning true consumes the back press, so leaving is possible only through the dialog's
        // confirm button.
        return true;
    }


    //提示框
    private void showTip(String text) {
        TipDialog tipDialog = new TipDialog();
        tipDialog.setText(text);
        tipDialog.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View v) {
                if (v.getId() == R.id.btn2) {
                    // Confirming discards the selection: the shared map is cleared and
                    // AddPrescription is broadcast before the page closes, so other listeners see
                    // the emptied selection.
                    SelectUtils.selectDrugsMap.clear();
                    EventTool.getInstance().send(EventType.AddPrescription);
                    finish();
                }
            }
        });
        tipDialog.show(act);
    }

    @Override
    protected void onActResult(int requestCode, int resultCode, Intent data) {
        super.onActResult(requestCode, resultCode, data);
        // Only results for request 23 are handled. The watcher flag is turned back on afterwards,
        // whether or not data is present.
        if (requestCode == 23) {
            isShowEditKeyword = false;
            if (data != null) {
                if (data.getExtras() != null) {
                    //患者信息
                    String data_use_str = data.getStringExtra("data");
                    if (!StringUtils.isEmpty(data_use_str)) {
                        MedicationRecord medicationRecord = getBean(data_use_str, MedicationRecord.class);
                        if (medicationRecord != null) {
                            String remarks = medicationRecord.remarks;
                            if (!StringUtils.isEmpty(remarks)) {
                                // The "未备注" placeholder counts as having no remark, so the name
                                // falls back to patientName.
                                if (remarks.equals("未备注")) {
                                    remarks = "";
                                    medicationRecord.remarks = remarks;
                                }
                            }
                            String name = getStr(remarks, medicationRecord.patientName);

                            edit_name.setText(getStr(name, ""));

                            edit_sex.setText(ParamsObj.getSex(medicationRecord.patientSex));

                            Integer age = medicationRecord.patientAge;
                            if (age == null) {
                                age = 0;
                            }

                            String age_str = "";
                            // An age of 0 or null leaves the field empty, so the submit check asks
                            // for the age instead of sending "0".
                            if (age != 0) {
                                age_str = "" + age;
                            }

                            edit_age.setText(age_str);

                            String patientInfo = medicationRecord.patientInfo;
                            // This write happens while the flag is false, so setting the record's
                            // patientInfo does not trigger a keyword lookup.
                            edit_title.setText(getStr(patientInfo));
                        }
                    }
                }
            }
            isShowEditKeyword = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDrugs selectDrugs) {
        showSelectDrugs();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding on every resume picks up drugs added or edited on other pages that wrote into
        // the shared map.
        showSelectDrugs();
    }

    private void showSelectDrugs() {
        Map<Integer, NewPrescriptionV3> map = SelectUtils.selectDrugsMap;
        // The list is cleared and refilled in the map's key iteration order. A null map leaves it
        // empty; the adapter is notified in both cases.
        list.clear();
        if (map != null) {
            for (Integer i : map.keySet()) {
                NewPrescriptionV3 newPrescriptionV3 = map.get(i);
                list.add(newPrescriptionV3);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void initRecyclerView() {
        recycler_view.setLayoutManager(new LinearLayoutManager(act));
        if (adapter == null) {
            adapter = new PrescriptionAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<NewPrescriptionV3>() {
            @Override
            public void onClick(View v, NewPrescriptionV3 obj, int position) {
                switch (v.getId()) {
                    case R.id.text_delete:

                        TipDialog tipDialog = new TipDialog();
                        tipDialog.setText("是否要删除该药品");
                        tipDialog.show(act);
                        tipDialog.setViewClick(new TipDialog.ViewClick() {
                            @Override
                            public void onViewClick(View v) {
                                if (v.getId() == R.id.btn2) {
                                    // Both copies are removed: the list entry by the clicked
                                    // position, and the map entry by obj.id. Map keys are the drug
                                    // ids, as showPrescriptionDetail stores them under drugs_id,
                                    // which it also copies into id.
                                    list.remove(position);
                                    SelectUtils.selectDrugsMap.remove(obj.id);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        });
                        break;
                    case R.id.text_edit:
                        Bundle bundle = new Bundle();
                        // EditDrug gets only the drug id, the same value used as the key in the
                        // shared map.
                        bundle.putInt("id", obj.id);

                        StartTool.INSTANCE.start(
                                act,
                                PageEnum.EditDrug,
                                bundle
                        );
                        break;
                }
            }
        });
    }


    private boolean Judge() {
        // 判断输入内容是否正确
        if (StringUtils.isEmpty(getText(edit_title))) {
            showToast("请输入临床诊断");
            return false;
        }
        //判断列表是否为空
        if (list.size() == 0) {
            showToast("请添加药品");
            return false;
        }
        return true;
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // With an id, the flag stays false until the detail response handler turns it on.
        // Otherwise the watcher is enabled straight away.
        if (id != 0) {
            prescriptiondetail();
        } else {
            isShowEditKeyword = true;
        }

        if (patient_id != 0) {
            patientById(patient_id);
        }
    }

    private void patientById(int patient_id) {
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", getSessionId());
        params.put("id", "" + patient_id);

        getHttpTool().getApiV3().pantientdetail(params);
    }

    private void prescriptiondetail() {
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", getSessionId());
        params.put("id", id + "");

        getHttpTool().getApiV3().prescriptiondetail(params);
    }

    private void prescriptionsave() {
        String title = getText(edit_title);
        // Only the diagnosis is checked up front; each drug in the map is checked inside the loop.
        if (StringUtils.isEmpty(title)) {
            showToast("请输入临床诊断");
            return;
        }

        Map<Integer, NewPrescriptionV3> mapSelect = SelectUtils.selectDrugsMap;
        JSONArray array = new JSONArray();
        // The first drug that fails a check stops the whole save with a toast, so no request is
        // sent with only some of the drugs.
        for (Integer i : mapSelect.keySet()) {
            NewPrescriptionV3 newPrescriptionV3 = mapSelect.get(i);
            if (newPrescriptionV3 != null) {
                PrescriptionUseByType usage = newPrescriptionV3.usage;
                PrescriptionUseByType dosage = newPrescriptionV3.dosage;
                PrescriptionUseByType each_unit = newPrescriptionV3.eachUnit;
                PrescriptionUseByType period = newPrescriptionV3.period;

                // out_of_stock equal to 1 blocks the save, and the toast names the drug title.
                if (newPrescriptionV3.out_of_stock == 1) {
                    showToast(newPrescriptionV3.drug.title + "，缺货");
                    return;
                }

                // All four usage parts must exist and have non-empty content; any gap gives the
                // same "请修改药品用量" prompt.
                if (usage == null || dosage == null || each_unit == null || period == null) {
                    showToast("请修改药品用量");
                    return;
                }

                if (StringUtils.isEmpty(usage.content)) {
                    showToast("请修改药品用量");
                    return;
                }
                if (StringUtils.isEmpty(dosage.content)) {
                    showToast("请修改药品用量");
                    return;
                }
                if (StringUtils.isEmpty(each_unit.content)) {
                    showToast("请修改药品用量");
                    return;
                }
                if (StringUtils.isEmpty(period.content)) {
                    showToast("请修改药品用量");
                    return;
                }

                JSONObject object = new JSONObject();
                // Each put has its own try, so one failing field does not drop the fields after it
                // from the object.
                try {
                    object.put("drugs_id", newPrescriptionV3.id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // The same drug id goes out under both drugs_id and drugId.
                    object.put("drugId", newPrescriptionV3.id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    object.put("num", newPrescriptionV3.num);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    object.put("usage", usage.content);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    object.put("dosage", dosage.content);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    object.put("unit", each_unit.content);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // each is a float written as text. Example: 1.5f becomes "1.5".
                    object.put("once", newPrescriptionV3.each + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    object.put("period", period.content);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    object.put("remark", newPrescriptionV3.remark);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    object.put("drugs", newPrescriptionV3.drug.title);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                array.put(object);
            }
        }

        Map<String, String> params = new HashMap<>();

        // Only in RECOMMENTPRESCRIPTION mode are the patient fields checked and added to the
        // request, and only then is sendObject built; sendMessage stops with "数据异常" while
        // sendObject is null.
        if (SelectUtils.drugsType == DrugsType.RECOMMENTPRESCRIPTION) {
            String name = getText(edit_name);
            String sex = getText(edit_sex);
            String age = getText(edit_age);
            if (StringUtils.isEmpty(name)) {
                showToast("请输入患者姓名");
                return;
            }

            if (StringUtils.isEmpty(sex)) {
                showToast("请输入患者性别");
                return;
            }

            if (StringUtils.isEmpty(age)) {
                showToast("请输入患者年龄");
                return;
            }

            int sex_int = 0;
            // Only the exact text "男" maps to 1; any other sex text, including "女", is sent as 0.
            if (sex.equals("男")) {
                sex_int = 1;
            }
            JSONObject json_send = new JSONObject();
            // The same JSON goes into the chat message once the save succeeds, so it carries the
            // diagnosis, the drug array and the patient fields in one object.
            sendObject = json_send;
            try {
                json_send.put("patientInfo", title);
                json_send.put("list", array);
                json_send.put("patientName", name);
                json_send.put("patientSex", sex_int);
                json_send.put("patientAge", age);

                params.put("patientName", name);
                params.put("patientSex", sex_int + "");
                params.put("patientAge", age);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        params.put("sessionId", getSessionId());
        // type and the diagnosis are always sent, and the drug array is sent as one JSON string
        // under drugsList.
        params.put("type", "0");
        params.put("patientInfo", title);
        params.put("drugsList", array.toString());

        getHttpTool().getApiV3().prescriptionsave(params);
    }


    /**
     * Written only by showText and read when a suggestion is picked, to rebuild the field with the
     * chosen keyword.
     */
    String nowValue = "";

    // 取最后一个分隔符之后的文字作为关键词，分隔符之前的内容存入 nowValue
    private String showText() {
        String title = edit_title.getText().toString();
        String s = title;
        int len = title.length();
        int length = s.length();


        // The separators are full-width and ASCII periods, commas and colons, the enumeration
        // comma and a space. Each is located with lastIndexOf.
        String chars = "。.，,：:、 ";
        String value = "";
        String c = "";
        // It is reset on every call. With no separator in the text it stays empty, value stays
        // empty, and the whole text becomes the keyword. Example: "咳嗽" gives keyword "咳嗽" and
        // nowValue "".
        nowValue = "";
        int last = -1;
        for (int i = 0; i < chars.length(); i++) {
            String aChar = chars.substring(i, i + 1);
            int index = s.lastIndexOf(aChar);
            if (index > last) {
                last = index;
                value = s.substring(index);
                // A separator replaces the previous match only when it lies further right, so the
                // keyword starts after the rightmost separator in the text.
                // Example: "发热，咳嗽" gives the match at index 2, the value "，咳嗽",
                // nowValue "发热，" and the keyword "咳嗽".
                c = aChar;
                nowValue = s.substring(0, index) + aChar;
            }
        }


        if (!StringUtils.isEmpty(value)) {
            // c occurs in value only at index 0, because value starts at c's last occurrence, so
            // this removes just the leading separator. Example: "发热，" gives the keyword "".
            s = value.replace(c, "");
        }

        System.out.println("hello..." + s);
        return s;
    }

    private void infokeywordlist() {
        // An empty field sends nothing and leaves the list visibility unchanged.
        if (StringUtils.isEmpty(edit_title.getText().toString())) {
            return;
        }

        String keyword = showText();

        // A text that ends with a separator yields an empty keyword, which hides the suggestions
        // instead of querying.
        if (StringUtils.isEmpty(keyword)) {
            recycler_view_clinical_diagnosis.setVisibility(View.GONE);
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("sessionId", getSessionId());

        params.put("keyword", keyword);

        getHttpTool().getApiV3New().infokeywordlist(params);
    }

    @Override
    public void onNetStart(int requestCode) {
        // Code 43013, whose responses go to showKeywordList, skips the base start handling; every
        // other code still runs it.
        if (requestCode != 43013) {
            super.onNetStart(requestCode);
        }
    }

    @Override
    public void onNetSuccess(int requestCode, JsonElement data, String msg, BaseBean baseBean, boolean isSuccessful) {
        super.onNetSuccess(requestCode, data, msg, baseBean, isSuccessful);
        switch (requestCode) {
            case 30011:
                if (isSuccessful) {
                    showPrescriptionSave(msg);
                } else {
                    // A failed save only shows baseBean.desc, and no message is sent.
                    showToast(baseBean.desc);
                }
                break;

            case 41002:
                if (isSuccessful) {
                    showPantientdetail(msg);
                }
                break;

            case 30008:
                if (isSuccessful) {
                    showPrescriptionDetail(msg);
                } else {
                    showToast(baseBean.desc);
                    // When loading fails, the page falls back to a new prescription and turns on
                    // keyword lookup that InitLoad left off.
                    id = 0;
                    isShowEditKeyword = true;
                }
                break;

            case 43013:
                // Handled whether or not the request succeeded; showKeywordList copes with a
                // missing bean by clearing the list.
                showKeywordList(msg);
                break;

        }
    }

    //患者信息
    private void showPantientdetail(String msg) {
        DataBean<PatientByV3> dataBean = getBean(msg, DataBean.class, PatientByV3.class);
        if (dataBean != null) {
            PatientByV3 patientByV3 = dataBean.data;
            if (patientByV3 != null) {
                // Replaces the patient used by sendMessage, so the message goes to this response's
                // accountId.
                this.patientByV3 = patientByV3;
                if (this.patientByV3 != null) {
                    String remark = patientByV3.remarks;
                    if ("未备注".equals(remark)) {
                        patientByV3.remarks = "";
                    }

                    String name = getStr(patientByV3.remarks, patientByV3.realName);

                    if (StringUtils.isEmpty(name)) {
                        name = getStr(patientByV3.nick);
                    }

                    edit_name.setText(getStr(name));

                    // A null rSex falls back to sex, and so does an rSex of 2. Example: rSex 2
                    // with sex 1 resolves to 1.
                    Integer sex = patientByV3.rSex;
                    if (sex == null) {
                        sex = patientByV3.sex;
                    }

                    if (sex == 2) {
                        sex = patientByV3.sex;
                    }

                    String sex_str = ParamsObj.getSex(sex);

                    // The "未设置" label becomes an empty field, so the submit check asks for the
                    // sex.
                    if (sex_str.equals("未设置")) {
                        sex_str = "";
                    }

                    edit_sex.setText(sex_str);

                    Integer age = patientByV3.rAge;
                    if (age == null) {
                        age = 0;
                    }

                    if (age == 0) {
                        age = patientByV3.age;
                    }

                    // age can still be null after the fallback, so it is set to 0 before
                    // String.valueOf.
                    if (age == null) {
                        age = 0;
                    }

                    edit_age.setText(getStr(String.valueOf(age)));
                }
            }
        }
    }

    //处方详情
    private void showPrescriptionDetail(String msg) {
        DataBean<PrescriptionV3> dataBean = getBean(msg, DataBean.class, PrescriptionV3.class);
        if (dataBean != null) {
            PrescriptionV3 prescriptionV3 = dataBean.data;
            if (prescriptionV3 != null) {
                this.prescriptionV3 = prescriptionV3;
                // The flag is still off at this point, so filling in the saved diagnosis does not
                // query keywords.
                edit_title.setText(getStr(prescriptionV3.patientInfo));

                List<PrescriptionDatailsV3> list = prescriptionV3.list;
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {

                        PrescriptionDatailsV3 prescriptionDatailsV3 = list.get(i);

                        if (prescriptionDatailsV3 == null) {
                            continue;
                        }

                        NewPrescriptionV3 newPrescriptionV3 = new NewPrescriptionV3();
                        Drug drug = new Drug();
                        drug.title = prescriptionDatailsV3.drugs;
                        // The drug's own id comes from pdId, while the map key and the entry id
                        // come from drugs_id.
                        drug.id = prescriptionDatailsV3.pdId;

                        newPrescriptionV3.id = prescriptionDatailsV3.drugs_id;
                        newPrescriptionV3.drug = drug;

                        newPrescriptionV3.out_of_stock = prescriptionDatailsV3.out_of_stock;
                        newPrescriptionV3.num = prescriptionDatailsV3.num;

                        try {
                            // once comes back as text; if it cannot be parsed, each keeps its
                            // default value and the error is only printed.
                            newPrescriptionV3.each = Float.parseFloat(prescriptionDatailsV3.once);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        PrescriptionUseByType usage = new PrescriptionUseByType();
                        usage.content = prescriptionDatailsV3.usage;

                        PrescriptionUseByType dosage = new PrescriptionUseByType();
                        dosage.content = prescriptionDatailsV3.dosage;

                        PrescriptionUseByType each_unit = new PrescriptionUseByType();
                        each_unit.content = prescriptionDatailsV3.unit;

                        PrescriptionUseByType period = new PrescriptionUseByType();
                        period.content = prescriptionDatailsV3.period;

                        newPrescriptionV3.usage = usage;
                        newPrescriptionV3.dosage = dosage;
                        newPrescriptionV3.eachUnit = each_unit;
                        newPrescriptionV3.period = period;

                        newPrescriptionV3.remark = prescriptionDatailsV3.remark;

                        // Entries go into the shared map keyed by drugs_id. A repeated drugs_id
                        // overwrites the earlier entry, and drugs already in the map stay.
                        SelectUtils.selectDrugsMap.put(prescriptionDatailsV3.drugs_id, newPrescriptionV3);
                    }
                }
            }

        }

        // Posted even when the response could not be parsed, so the list is always refreshed and
        // the watcher always re-enabled.
        EventBusTool.Companion.getInstance().send(new SelectDrugs());
        isShowEditKeyword = true;
    }

    //处方保存(保存成功后，发送消息)
    private void showPrescriptionSave(String msg) {
        DataBean<NewPrescriptionResult> dataBean = getBean(msg, DataBean.class, NewPrescriptionResult.class);
        if (dataBean != null) {
            NewPrescriptionResult newPrescriptionResult = dataBean.data;
            if (newPrescriptionResult != null) {
                // The saved prescription's id is passed on as text and becomes the prescriptionId
                // of the chat message.
                int id_send = newPrescriptionResult.id;
                sendMessage(sendObject, id_send + "");
            }
        }
    }

    //发送消息
    private void sendMessage(JSONObject sendObject, String prescriptionId) {
        System.out.println("hello send:::" + sendObject);
        // Both the JSON built in prescriptionsave and a known patient are required; without
        // either, nothing is sent and the page stays open.
        if (sendObject == null) {
            showToast("数据异常");
            return;
        }

        if (patientByV3 == null) {
            showToast("数据异常");
            return;
        }

        int accountId = patientByV3.accountId;

        // The receiver is the patient's accountId, and the body is the sendObject JSON as a
        // string.
        PrescriptionMessage prescriptionMessage = PrescriptionMessage.obtain(accountId + "", sendObject.toString(), prescriptionId, toId);

        RongImTool rongImTool = new RongImTool();

        rongImTool.sendMessag(
                prescriptionMessage,
                Conversation.ConversationType.PRIVATE,
                patientByV3.accountId + "",
                "",
                ""
        );

        // The success toast appears right after sendMessag returns; this method does not check
        // whether delivery succeeded.
        showToast("发送成功");


        // The receiver's name comes from remarks with the "未备注" placeholder cleared, then
        // realName, then nick, the same order used when the fields are filled.
        String remark = patientByV3.remarks;
        if ("未备注".equals(remark)) {
            patientByV3.remarks = "";
        }
        String name = getStr(patientByV3.remarks, patientByV3.realName);
        if (StringUtils.isEmpty(name)) {
            name = getStr(patientByV3.nick);
        }

        new RongImTool().startConversation(
                act,
                Conversation.ConversationType.PRIVATE,
                accountId + "",
                getStr(name, patientByV3.realName)
        );


        // Both selection pages and this one are closed so that the opened conversation is what
        // remains on screen.
        AppManager.getAppManager().finishActivity(SelectRecommendObjectFgm.class);
        AppManager.getAppManager().finishActivity(RecommendedMedicationFgm.class);

        finish();
    }

    //临床诊断
    private void showKeywordList(String msg) {
        ListBean<SelectKeyword> listBean = getBean(msg, ListBean.class, SelectKeyword.class);
        // Old suggestions are dropped first, so a null bean or null data leaves an empty list and
        // the view is hidden.
        list_clinical_diagnosis.clear();
        if (listBean != null) {
            List<SelectKeyword> list = listBean.data;
            if (list != null) {
                list_clinical_diagnosis.addAll(list);
            }
        }
        adapte_clinical_diagnosis.notifyDataSetChanged();

        if (list_clinical_diagnosis.size() == 0) {
            recycler_view_clinical_diagnosis.setVisibility(View.GONE);
        } else {
            recycler_view_clinical_diagnosis.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map is shared static state, so it is cleared here so that the next prescription page
        // does not start with these drugs.
        SelectUtils.selectDrugsMap.clear();
    }
}
