/*
 * Builds, edits or recommends a prescription. The screen collects a clinical diagnosis, the
 * patient's name, sex and age, and a drug list held in the static SelectUtils.selectDrugsMap;
 * other pages fill that map, and this fragment copies it into its adapter list on resume and on
 * each SelectDrugs event. A non-zero id in the arguments loads an existing prescription through
 * prescriptiondetail, and the result refills the fields and the shared map. Typing in the
 * diagnosis box asks for keyword suggestions for the text after the last delimiter, and picking
 * one splices it back in. Saving checks each drug's usage fields, turns the map into a JSON array
 * and posts it through prescriptionsave; leaving clears the map.
 */
package com.bralanex.aywz.ui.page.home;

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
import com.bralanex.aywz.tool.event.UpdatePrescription;
import com.bralanex.aywz.ui.DrugsType;
import com.bralanex.aywz.ui.adapter.ClinicalDiagnosisAdapter;
import com.bralanex.aywz.ui.adapter.PrescriptionAdapter;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.bralanex.aywz.ui.dialog.TipDialog;
import com.bralanex.aywz.utils.ParamsObj;
import com.bralanex.aywz.utils.SelectUtils;
import com.bralanex.aywz.utils.date.DateUtil;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
import com.cn.ql.frame.tool.event.EventBusTool;
import com.cn.ql.frame.utils.StringUtils;
import com.cn.ql.frame.widget.NoScrollRecyclerView;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fragment whose drug state lives mostly in the static SelectUtils fields (selectDrugsMap and
 * drugsType), not in its own fields, so it shares that state with the pages it opens.
 */
public class NewPrescriptionFgm extends BaseControllerFragment {

    @BindView(R.id.button_submit) Button button_submit;
    @BindView(R.id.recycler_view) NoScrollRecyclerView recycler_view;
    //临床诊断
    @BindView(R.id.edit_title) EditText edit_title;
    @BindView(R.id.text_time) TextView text_time;
    @BindView(R.id.edit_name) EditText edit_name;
    @BindView(R.id.edit_sex) EditText edit_sex;
    @BindView(R.id.edit_age) EditText edit_age;
    //推荐用药
    @BindView(R.id.linear_recommend) LinearLayout linear_recommend;
    //标题栏返回图标
    @BindView(R.id.image_title_back) ImageView image_title_back;
    //关键词
    @BindView(R.id.recycler_view_clinical_diagnosis) RecyclerView recycler_view_clinical_diagnosis;


    private PrescriptionAdapter adapter;
    private ClinicalDiagnosisAdapter adapte_clinical_diagnosis;
    /**
     * Zero means a new prescription. It is also reset to zero when loading the detail fails, so a
     * later save is sent without an "id" parameter.
     */
    private int id;//编辑处方的时候
    private PatientByV3 patientByV3;
    private PrescriptionV3 prescriptionV3;

    /**
     * Gates the diagnosis TextWatcher. It is false while the text is set from code (loaded detail,
     * picked keyword), so those writes do not start a keyword request.
     */
    private boolean isShowEditKeyword = false;


    /**
     * Backing list for the keyword suggestion adapter. showKeywordList clears and refills it on
     * each keyword response.
     */
    private List<SelectKeyword> list_clinical_diagnosis = new ArrayList<>();

    @Override public int layoutId() {
        return R.layout.fragment_v2_new_prescription;
    }

    @Override protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // getInt returns 0 when the bundle has no "id" key, which selects new-prescription mode.
        id = bundle.getInt("id");
    }

    /**
     * Sets the titles in order, so recommend mode's title, with an empty right label, replaces the
     * new or edit title set before it.
     */
    @Override public void InitView() {
        linear_recommend.setVisibility(View.GONE);
        setTitle("新建处方", "保存", false);
        if (id != 0) {
            setTitle("修改处方", "保存", false);
        }
        if (SelectUtils.drugsType == DrugsType.RECOMMENTPRESCRIPTION) {
            setTitle("推荐用药", "", false);
            showInitRecommend();
        }

        image_title_back.setVisibility(View.VISIBLE);
        initRecyclerView();

        // Must run after initRecyclerView and before any text input. It attaches the watcher and
        // creates adapte_clinical_diagnosis, which the watcher writes to.
        showInit();
    }

    @OnClick({R.id.linear_select_patient, R.id.linear_new, R.id.button_submit, R.id.image_title_back}) public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.button_submit:
                // The map is checked first, then Judge checks the diagnosis and the adapter list,
                // then the patient fields. The first failure shows a toast and stops.
                if (SelectUtils.selectDrugsMap.size() == 0) {
                    showToast("药品不能为空");
                    return;
                }
                if (Judge()) {
                    //判断患者信息是否填写完整
                    String patientName = getText(edit_name);
                    String patientSex = getText(edit_sex);
                    String patientAge = getText(edit_age);

                    if (StringUtils.isEmpty(patientName)) {
                        showToast("请输入患者姓名");
                        return;
                    }
                    if (StringUtils.isEmpty(patientSex)) {
                        showToast("请输入患者性别");
                        return;
                    }
                    if (StringUtils.isEmpty(patientAge)) {
                        showToast("请输入患者年龄");
                        return;
                    }

                    // Nothing is sent until the user taps btn2 in the dialog. Any other button
                    // just closes it.
                    final TipDialog tipDialog = new TipDialog();
                    tipDialog.setText("是否确定要发送处方?");
                    tipDialog.show(act);
                    tipDialog.setViewClick(new TipDialog.ViewClick() {
                        @Override public void onViewClick(View view) {
                            if (view.getId() == R.id.btn2) {
                                prescriptionsave();
                            }
                        }
                    });
                }
                break;
            case R.id.linear_select_patient:
                // Request code 23 is matched in onActResult to read the chosen patient back.
                StartTool.INSTANCE.start(act, PageEnum.CallInformation, 23);
                break;
            case R.id.linear_new:
                Bundle bundle = new Bundle();
                // The shared drug type is set before opening the picker; recommend mode keeps its own.
                if (SelectUtils.drugsType != DrugsType.RECOMMENTPRESCRIPTION) {
                    SelectUtils.drugsType = DrugsType.NEWPRESCRIPTION;
                }
                StartTool.INSTANCE.start(act, PageEnum.GeneralMedicineV3, bundle);
                break;
            case R.id.image_title_back:
                // The back icon and the system back key both use showTip, so both need the same
                // confirmation before the screen closes.
                showTip("退出常用处方编辑，编辑内容将不做保存， 您确认退出吗？");
                break;
            default:
                break;

        }
    }

    @Override public boolean onBackPressed() {
        showTip("退出常用处方编辑，编辑内容将不做保存， 您确认退出吗？");
        // Returning true consumes the back press. The fragment only closes if the user confirms in
        // the dialog.
        return true;
    }

    private void showTip(String s) {
        final TipDialog tipDialog = new TipDialog();
        tipDialog.setText(s);
        tipDialog.setViewClick(new TipDialog.ViewClick() {
            @Override public void onViewClick(View view) {
                // On confirm the shared drug map is cleared before finishing, so a later
                // prescription screen does not start with these drugs. AddPrescription is also
                // sent to EventTool listeners.
                if (view.getId() == R.id.btn2) {
                    SelectUtils.selectDrugsMap.clear();
                    EventTool.getInstance().send(EventType.AddPrescription);
                    finish();
                }
            }
        });
        tipDialog.show(act);
    }

    @Override protected void onActResult(int requestCode, int resultCode, Intent data) {
        super.onActResult(requestCode, resultCode, data);
        if (requestCode == 23) {
            if (data != null && data.getExtras() != null) {
                // The picked record comes back as a JSON string under "data". getBean turns it
                // into a MedicationRecord, and a null result leaves the fields unchanged.
                String info = data.getStringExtra("data");
                if (!StringUtils.isEmpty(info)) {
                    MedicationRecord med = getBean(info, MedicationRecord.class);
                    if (med != null) {
                        // A remark equal to the placeholder 未备注 is blanked before getStr chooses
                        // between the remark and patientName for the name field.
                        if (!StringUtils.isEmpty(med.remarks) && med.remarks.equals("未备注")) {
                            med.remarks = "";
                        }
                        String name = getStr(med.remarks, med.patientName);
                        edit_name.setText(getStr(name, ""));
                        edit_sex.setText(ParamsObj.getSex(med.patientSex));
                        // A missing age is treated as 0, and 0 shows as an empty field rather than
                        // "0".
                        Integer age = med.patientAge;
                        if (age == null) {
                            age = 0;
                        }
                        edit_age.setText(age == 0 ? "" : age + "");
                        edit_title.setText(getStr(med.patientInfo));
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread because it touches the adapter. showPrescriptionDetail posts
     * SelectDrugs after filling the map, so this refreshes the list once the detail has loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDrugs info) {
        showSelectDrugs();
    }

    @Override public void onResume() {
        super.onResume();
        // Resuming from the drug picker or the edit page rebuilds the list from the shared map, so
        // changes made there appear here.
        showSelectDrugs();
    }

    /**
     * Rebuilds list in the map's key iteration order, so the display order follows the map, not
     * the order in which drugs were added. A null map leaves the list empty.
     */
    private void showSelectDrugs() {
        Map<Integer, NewPrescriptionV3> selectDrugsMap = SelectUtils.selectDrugsMap;

        list.clear();
        if (selectDrugsMap != null) {
            Set<Integer> integers = selectDrugsMap.keySet();
            for (Integer key : integers) {
                NewPrescriptionV3 drug = selectDrugsMap.get(key);
                list.add(drug);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Adapter-backed copy of the shared map's values. Judge checks its size, while
     * prescriptionsave reads the map directly.
     */
    private List<NewPrescriptionV3> list = new ArrayList<>();

    private void initRecyclerView() {
        recycler_view.setLayoutManager(new LinearLayoutManager(act));
        // The adapter is created once and reused if the view is rebuilt, so it keeps pointing at
        // the same list instance.
        if (adapter == null) {
            adapter = new PrescriptionAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<NewPrescriptionV3>() {
            @Override public void onClick(View view_id, final NewPrescriptionV3 data, final int position) {
                switch (view_id.getId()) {
                    case R.id.text_edit:
                        Bundle bundle = new Bundle();
                        // The drug's id is also its key in selectDrugsMap, so the EditDrug page
                        // can find the entry to change.
                        bundle.putInt("id", data.id);
                        StartTool.INSTANCE.start(act, PageEnum.EditDrug, bundle);
                        break;
                    case R.id.text_delete:

                        final TipDialog tipDialog = new TipDialog();
                        tipDialog.setText("是否要删除该药品");
                        tipDialog.show(act);
                        tipDialog.setViewClick(new TipDialog.ViewClick() {
                            @Override public void onViewClick(View view) {
                                if (view.getId() == R.id.btn2) {
                                    // Removes the entry from both the list, by adapter position,
                                    // and the shared map, by data.id, so the next showSelectDrugs
                                    // does not bring the deleted drug back.
                                    list.remove(position);
                                    Map<Integer, NewPrescriptionV3> drug = SelectUtils.selectDrugsMap;
                                    drug.remove(data.id);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        });

                        break;
                    default:
                        break;
                }
            }
        });
    }

    //判断能不能保存
    private boolean Judge() {
        // Only checks the diagnosis text and the list size; the per-drug usage checks happen
        // later, in prescriptionsave.
        if (StringUtils.isEmpty(getText(edit_title))) {
            showToast("请输入临床诊断");
            return false;
        }
        if (list.size() == 0) {
            showToast("请添加药品");
            return false;
        }

        return true;
    }

    /**
     * The title-bar save goes straight to prescriptionsave. It skips Judge, the patient field
     * checks and the confirmation dialog that the submit button uses.
     */
    @Override public void onRightClick() {
        super.onRightClick();
        hideKeyboard();
        prescriptionsave();
    }

    @Override public void InitLoad() {
        super.InitLoad();
        // For a new prescription, keyword suggestions are on at once. For an edit they stay off
        // until showPrescriptionDetail has written the loaded diagnosis.
        if (id != 0) {
            prescriptiondetail();
        } else {
            isShowEditKeyword = true;
        }
    }

    private void prescriptiondetail() {
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", getSessionId());
        params.put("id", id + "");
        // The response arrives in onNetSuccess as flag 30008 and is handled by
        // showPrescriptionDetail.
        getHttpTool().getApiV3().prescriptiondetail(params);
    }

    /**
     * Sent as the "type" parameter of every save. Nothing in this fragment changes it from 1.
     */
    private int type = 1;

    /**
     * Checks before sending: the diagnosis, a non-empty map, and then, for each drug, stock
     * (recommend mode only) and the four usage beans with their content. The first failure shows a
     * toast and returns without sending.
     */
    private void prescriptionsave() {
        String patientInfo = getText(edit_title);

        if (StringUtils.isEmpty(patientInfo)) {
            showToast("请输入临床诊断");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("sessionId", getSessionId());
        params.put("type", type + "");
        params.put("patientInfo", patientInfo);

        Map<Integer, NewPrescriptionV3> drugsMap = SelectUtils.selectDrugsMap;
        if (drugsMap.size() == 0) {
            showToast("请先选择处方药品");
            return;
        }
        JSONArray array = new JSONArray();
        Set<Integer> integers = drugsMap.keySet();
        for (Integer key : integers) {
            NewPrescriptionV3 item = drugsMap.get(key);
            if (item != null) {
                PrescriptionUseByType usageBean = item.usage;
                PrescriptionUseByType dosageBean = item.dosage;
                PrescriptionUseByType eachUnitBean = item.eachUnit;
                PrescriptionUseByType periodBean = item.period;

                // Out-of-stock drugs only block the save in recommend mode. In other modes they
                // are sent as usual.
                if (SelectUtils.drugsType == DrugsType.RECOMMENTPRESCRIPTION) {
                    if (item.out_of_stock == 1) {
                        showToast(item.drug.title + "，缺货");
                        return;
                    }
                }

                if (usageBean == null || dosageBean == null || eachUnitBean == null || periodBean == null) {
                    showToast("请修改药品用量");
                    return;
                }
                if (StringUtils.isEmpty(usageBean.content)) {
                    showToast("请先选择用法");
                    return;
                }
                if (StringUtils.isEmpty(dosageBean.content)) {
                    showToast("请先选择用量");
                    return;
                }
                if (StringUtils.isEmpty(eachUnitBean.content)) {
                    showToast("请先选择每次单位");
                    return;
                }
                if (StringUtils.isEmpty(periodBean.content)) {
                    showToast("请先选择用药周期");
                    return;
                }

                JSONObject object = new JSONObject();

                // Each field is put in its own try, so a failure on one key is only logged and the
                // other keys are still added to the object.
                try {
                    object.put("drugId", item.id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    object.put("num", item.num);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    object.put("usage", usageBean.content);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    object.put("dosage", dosageBean.content);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    object.put("unit", eachUnitBean.content);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // The numeric each value is sent as a string under "once". For example, each
                    // 1.5 becomes "1.5", and showPrescriptionDetail parses it back with
                    // Float.parseFloat.
                    object.put("once", item.each + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    object.put("period", periodBean.content);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    object.put("remark", item.remark);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    object.put("drugs", item.drug.title);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                array.put(object);
            }
        }

        // The whole drug list goes as one JSON-array string parameter. The response returns as
        // flag 30011.
        params.put("drugsList", array.toString());
        if (id != 0) {
            // With a non-zero id the same save call also carries "id", which marks the request as
            // an update of that prescription.
            params.put("id", id + "");
            getHttpTool().getApiV3().prescriptionsave(params);
        } else {
            getHttpTool().getApiV3().prescriptionsave(params);
        }
    }

    /**
     * Splits the diagnosis at delimiters. It returns the text after the match as the keyword and
     * stores everything up to and including that delimiter in nowValue, which the keyword click
     * handler reuses.
     */
    private String showText() {
        String string = edit_title.getText().toString();
        String s = "";
        String key = "";
        // Tries the eight delimiter characters in order. When several occur, the one later in the
        // delimiter string wins, not the one closest to the end. Example: "头痛，发热" matches "，" at
        // index 2, so s is "，发热", nowValue is "头痛，" and the result is "发热".
        for (int j = 0; j < 8; j++) {
            String work = "。.，,：:、 ".substring(j, j + 1);
            int lastIndexOf = string.lastIndexOf(work);
            if (lastIndexOf != -1) {
                s = string.substring(lastIndexOf);
                nowValue = string.substring(0, lastIndexOf) + work;

                key = work;
            }
        }

        //是否需要最后显示
        if (!StringUtils.isEmpty(s)) {
            // The matched delimiter is stripped from the tail. When no delimiter is found, s stays
            // empty and the whole text is returned as the keyword.
            string = s.replace(key, "");
        }

        System.out.println("hello..." + string);
        return string;
    }

    /**
     * Prefix kept by showText, written before a picked keyword in the diagnosis box.
     */
    String nowValue = "";

    private void showInit() {
        edit_title.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override public void afterTextChanged(Editable editable) {
                // Skipped while isShowEditKeyword is false, so text set from code neither shows
                // the suggestion list nor sends a request.
                if (isShowEditKeyword) {
                    String text = getText(edit_title);
                    if (StringUtils.isEmpty(text)) {
                        recycler_view_clinical_diagnosis.setVisibility(View.GONE);
                    } else {
                        // The adapter gets the full current text, and the list is made visible
                        // before the request returns. showKeywordList hides it again if no
                        // suggestions come back.
                        adapte_clinical_diagnosis.text = text;
                        recycler_view_clinical_diagnosis.setVisibility(View.VISIBLE);
                        infokeywordlist();
                    }
                }
            }
        });
        initRecyclerViewClinicalDiagnosis();
    }

    private void infokeywordlist() {
        String text = edit_title.getText().toString();

        if (StringUtils.isEmpty(text)) {
            return;
        }
        // Only the part after the last delimiter is sent as the keyword. An empty tail, such as
        // text ending in "，", hides the list and sends nothing.
        String key = showText();
        if (StringUtils.isEmpty(key)) {
            recycler_view_clinical_diagnosis.setVisibility(View.GONE);
            return;
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("sessionId", getSessionId());
            params.put("keyword", key);
            getHttpTool().getApiV3New().infokeywordlist(params);
        }
    }

    private void initRecyclerViewClinicalDiagnosis() {
        recycler_view_clinical_diagnosis.setLayoutManager(new LinearLayoutManager(act));
        if (adapte_clinical_diagnosis == null) {
            adapte_clinical_diagnosis = new ClinicalDiagnosisAdapter(list_clinical_diagnosis);
        }
        recycler_view_clinical_diagnosis.setAdapter(adapte_clinical_diagnosis);
        adapte_clinical_diagnosis.setItemViewOnClickListener(new ItemViewOnClickListener<SelectKeyword>() {
            @Override public void onClick(View view_id, SelectKeyword data, int position) {
                switch (view_id.getId()) {
                    case R.id.layout_item:
                        // Rebuilds the text as prefix + keyword + "，". For example, with nowValue
                        // "头痛，" and keyword "发热" the result is "头痛，发热，", and setSelection(length -
                        // 1) places the cursor just before the trailing comma.
                        String s = nowValue + data.name + "，";
                        // The flag is turned off around setText so the watcher does not start a
                        // new request for the inserted text.
                        isShowEditKeyword = false;
                        edit_title.setText(s);
                        edit_title.setSelection(s.length() - 1);
                        recycler_view_clinical_diagnosis.setVisibility(View.GONE);
                        isShowEditKeyword = true;
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override public void onNetStart(int flag) {
        // 关键词联想请求不显示加载
        if (flag == 43013) {
            return;
        }
        super.onNetStart(flag);
    }

    @Override public void onNetSuccess(int flag, JsonElement result, String msg, BaseBean bean, boolean isSuccess) {
        super.onNetSuccess(flag, result, msg, bean, isSuccess);
        switch (flag) {
            case 30008:
                if (isSuccess) {
                    // Only on success are the fields and the drug map filled. On failure the desc
                    // is shown and id is cleared.
                    showPrescriptionDetail(msg);
                } else {
                    showToast(bean.desc);
                    id = 0;
                }
                break;
            case 30011:
                // The server's desc is shown either way. On success UpdatePrescription is posted
                // and the screen closes, leaving the shared map as it is.
                showToast(bean.desc);
                if (isSuccess) {
                    EventBusTool.Companion.getInstance().send(new UpdatePrescription());
                    finish();
                }
                break;
            case 43013:
                // Flag 43013 fills the suggestion list whether or not isSuccess is set; an
                // unparsable body just empties it.
                showKeywordList(msg);
            default:
                break;
        }
    }

    private void showPrescriptionDetail(String msg) {

        // DataBean is parsed with PrescriptionV3 as its data type, so die.data is cast to
        // PrescriptionV3.
        DataBean die = getBean(msg, DataBean.class, PrescriptionV3.class);
        if (die != null) {
            PrescriptionV3 data = (PrescriptionV3) die.data;
            if (data != null) {
                prescriptionV3 = data;
                edit_title.setText(getStr(prescriptionV3.patientInfo));
                if (prescriptionV3 != null) {
                    edit_name.setText(getStr(prescriptionV3.patientName));
                    // A template saved without a patient holds no sex or age: the fields stay empty.
                    edit_sex.setText(prescriptionV3.patientSex == null ? "" : ParamsObj.getSex(prescriptionV3.patientSex));
                    edit_age.setText(prescriptionV3.patientAge == null ? "" : String.valueOf(prescriptionV3.patientAge));
                }
                // Each detail row becomes a NewPrescriptionV3 keyed by drugs_id in the shared map.
                // A repeated drugs_id replaces the earlier entry, and null rows are skipped.
                LinkedList<PrescriptionDatailsV3> list = data.list;
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        PrescriptionDatailsV3 item = list.get(i);
                        if (item != null) {
                            NewPrescriptionV3 newPrescriptionV3 = new NewPrescriptionV3();
                            Drug drug = new Drug();
                            drug.title = item.drugs;
                            // The Drug gets the row's pdId, while the prescription entry's own id,
                            // which is also the map key, is drugs_id.
                            drug.id = item.pdId;

                            newPrescriptionV3.id = item.drugs_id;
                            newPrescriptionV3.drug = drug;

                            newPrescriptionV3.out_of_stock = item.out_of_stock;
                            newPrescriptionV3.num = item.num;
                            try {
                                // An unparsable once string is logged, and each keeps the value
                                // NewPrescriptionV3 starts with.
                                newPrescriptionV3.each = Float.parseFloat(item.once);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Each text field is wrapped in a fresh PrescriptionUseByType holding
                            // only content, which is all prescriptionsave checks and sends.
                            PrescriptionUseByType usageBean = new PrescriptionUseByType();
                            usageBean.content = item.usage;

                            PrescriptionUseByType dosageBean = new PrescriptionUseByType();
                            dosageBean.content = item.dosage;

                            PrescriptionUseByType eachUnitBean = new PrescriptionUseByType();
                            eachUnitBean.content = item.unit;

                            PrescriptionUseByType periodBean = new PrescriptionUseByType();
                            periodBean.content = item.period;

                            newPrescriptionV3.usage = usageBean;
                            newPrescriptionV3.dosage = dosageBean;
                            newPrescriptionV3.eachUnit = eachUnitBean;
                            newPrescriptionV3.period = periodBean;
                            newPrescriptionV3.remark = item.remark;

                            SelectUtils.selectDrugsMap.put(item.drugs_id, newPrescriptionV3);
                        }
                    }
                }
            }
        }
        // Posted even when parsing gave nothing, so the list is redrawn and keyword suggestions
        // are turned back on in every case.
        EventBusTool.Companion.getInstance().send(new SelectDrugs());
        isShowEditKeyword = true;
    }

    private void showKeywordList(String msg) {
        ListBean bean = getBean(msg, ListBean.class, SelectKeyword.class);
        // The old suggestions are dropped before the new ones are added, so results from an
        // earlier keyword never mix with the current ones.
        list_clinical_diagnosis.clear();
        if (bean != null) {
            List<SelectKeyword> data = bean.data;
            if (data != null) {
                list_clinical_diagnosis.addAll(data);
            }
        }
        adapte_clinical_diagnosis.notifyDataSetChanged();
        // Only hides the list when it is empty. Showing it is left to the diagnosis watcher.
        if (list_clinical_diagnosis.size() == 0) {
            recycler_view_clinical_diagnosis.setVisibility(View.GONE);
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // drugsType is static and may have been set by InitView's caller or by linear_new, so it
        // is reset here. Otherwise the next screen would start in this screen's mode.
        SelectUtils.drugsType = DrugsType.NORMAL;
    }

    private void showInitRecommend() {
        linear_recommend.setVisibility(View.VISIBLE);
        button_submit.setVisibility(View.VISIBLE);
        // Recommend mode shows the date section with today's date and the submit button.
        text_time.setText(DateUtil.getYYYYMMDD1(new Date()));
    }
}
