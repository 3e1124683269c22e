/*
 * Screen for building a prescription, editing a saved one, recommending drugs to a contact or
 * renewing an earlier prescription, selected by the bundle's "type". The drug rows live in the
 * shared SelectUtils.selectDrugList, which other pages fill; onResume copies it into the local
 * list that the adapter shows. Saving is a chain of server calls driven from onNetSuccess. The
 * chain fetches a token, creates the prescription (or, for a template, first deletes its old
 * drugs), sets title and patient, adds drugs one at a time, fetches the details, then writes
 * usage, count and remark for all drugs in one batch. Each response code starts the next step, so
 * the steps must run in this order, and the fields getTokenIndex, index, del_drug_index and result
 * record where the chain stands.
 */
package com.bralanex.aywz.ui.page.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.AddressBook;
import com.bralanex.aywz.bean.Cart;
import com.bralanex.aywz.bean.CreatePrescription;
import com.bralanex.aywz.bean.DoctorBean;
import com.bralanex.aywz.bean.Drug;
import com.bralanex.aywz.bean.NewPrescription;
import com.bralanex.aywz.bean.NewPrescriptionV3;
import com.bralanex.aywz.bean.PatientBy;
import com.bralanex.aywz.bean.PatientDoctor;
import com.bralanex.aywz.bean.Prescription;
import com.bralanex.aywz.bean.PrescriptionDatails;
import com.bralanex.aywz.bean.PrescriptionUseByType;
import com.bralanex.aywz.bean.User;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataBean;
import com.bralanex.aywz.tool.event.EventTool;
import com.bralanex.aywz.tool.event.EventType;
import com.bralanex.aywz.tool.rong.message.PrescriptionMessage;
import com.bralanex.aywz.ui.adapter.PrescriptionAdapter;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.bralanex.aywz.ui.dialog.TipDialog;
import com.bralanex.aywz.ui.page.chat.ChatFgm;
import com.bralanex.aywz.ui.page.inquiry.RecommendedMedicationFgm;
import com.bralanex.aywz.ui.page.shopcart.SelectRecommendObjectFgm;
import com.bralanex.aywz.utils.Constants;
import com.bralanex.aywz.utils.ParamsObj;
import com.bralanex.aywz.utils.SelectUtils;
import com.bralanex.aywz.utils.date.DateUtil;
import com.cn.galnovo.rongcloud.RongImTool;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
import com.cn.ql.frame.mgr.AppManager;
import com.cn.ql.frame.utils.StringUtils;
import com.cn.ql.frame.widget.NoScrollRecyclerView;
import com.google.gson.JsonElement;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewPrescription1Fgm extends BaseControllerFragment {

    ImageView     image_title_back;
    EditText      edit_title;
    NoScrollRecyclerView recycler_view;
    LinearLayout linear_recommend;
    Button button_submit;
    TextView text_time;

    EditText edit_name;
    EditText edit_sex;
    EditText edit_age;

    //处方模板数据
    private int type         = 0; //0 新建处方，1 聊天界面-新增处方，2 模板，3 推荐用药，4，处方详情(续方)
    /**
     * Clinical diagnosis text shown in edit_title for types 2, 3 and 4.
     */
    private String titles;
    /**
     * Only the value 2 makes InitData read url and lets readMsg send a read record.
     */
    private int status = 0;
    /**
     * Compared with each detail id sent in updatePrescription; a match triggers readMsg.
     */
    private String  url;
    /**
     * -1 means no patient was passed, and patientInfo then makes no request.
     */
    private int patient_id = -1;
    /**
     * Used as the prescription id for types 2 and 4; other types take the id from the create
     * response.
     */
    private int pre_id;//处方ID
    private User patient;
    private PatientBy patientBy;
    /**
     * Target of every join, detail and delete call during a save. For type 2 it is built from
     * pre_id in showInitData; otherwise it is set from the 317 response, so it is null until then.
     */
    private CreatePrescription createPrescription;
    /**
     * Snapshot of the template's drugs taken on the first non-empty onResume.
     * deletePrescriptionDetail removes these on the server before the current list is added again.
     */
    private List<NewPrescription> list_old_tmp = new ArrayList<>();
    /**
     * Rows shown by the adapter. They are kept at the same positions as
     * SelectUtils.selectDrugList, so removing a row by position removes it from both lists.
     */
    private List<NewPrescription> list = new ArrayList<>();
    private PrescriptionAdapter adapter;
    /**
     * Chooses what runs after a token arrives: 0 creates the prescription, 1 starts adding drugs,
     * 2 updates title and patient. It is incremented after each dispatch.
     */
    private int getTokenIndex = 0;
    /**
     * Set on the 318 response and read in showDetail: 1 returns the prescription to the chat, 2
     * sends it as a recommendation, 0 runs the batch update.
     */
    private int result = 0;
    /**
     * Position in list of the next drug to add; joinPrescription stops when it passes the end.
     */
    private int index = 0;
    /**
     * Set to 1 after the first detail response, so for type 4 only that first response fills the
     * form. Later responses go to showDetail.
     */
    private int isShowDetails = 0;
    /**
     * Position in list_old_tmp of the next drug to delete on the server; each 614 success moves it
     * on by calling deletePrescriptionDetail again.
     */
    private int del_drug_index = 0;//用于保存模板时使用

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // Missing int extras read as 0, so a bundle without "type" opens the screen as a new
        // prescription.
        type = bundle.getInt("type");
        titles = bundle.getString("titles");
        pre_id = bundle.getInt("pre_id");
        status = bundle.getInt("status");
        if (status == 2) {
            url = bundle.getString("url");
        }
        System.out.println("hello...." + type);
        patient_id = bundle.getInt("patient_id", -1);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_v2_new_prescription;
    }

    /**
     * Type 2 keeps the "处方详情" title and types 3 and 4 get their own titles without right-hand
     * text; those two save through button_submit instead of onRightClick.
     */
    @Override
    public void InitView() {
        String title = type == 2 ? "处方详情" : "新建处方";
        if (type == 3) {
            setTitle("推荐用药", "", false);
        } else if (type == 4) {
            setTitle("续方", "", false);
        } else {
            setTitle(title, "保存", false);
        }
        image_title_back.setVisibility(View.VISIBLE);
        initRecyclerView();
        showInitData();
    }

    /**
     * Fills the form before any server data arrives and shows or hides the recommendation section
     * for each type.
     */
    private void showInitData() {
        if (type == 2) {
            if (!StringUtils.isEmpty(titles)) {
                edit_title.setText(getStr(titles));
            }
            // Builds a local object holding only the existing id, so the delete, join and detail
            // calls act on the saved template instead of a new prescription.
            createPrescription = new CreatePrescription();
            createPrescription.id = pre_id;
        } else if (type == 3) {
            if (!StringUtils.isEmpty(titles)) {
                edit_title.setText(getStr(titles));
            }
            linear_recommend.setVisibility(View.VISIBLE);
            button_submit.setVisibility(View.VISIBLE);
            // For a recommendation, the patient fields come from the contact that an earlier page
            // stored in SelectUtils.selectAddresBook.
            AddressBook str = SelectUtils.selectAddresBook;
            if (str != null) {
                edit_name.setText(getStr(str.nickname));
                edit_sex.setText(ParamsObj.getSex(str.sex));
                edit_age.setText(str.age + "");
            }
        } else if (type == 4) {
            if (!StringUtils.isEmpty(titles)) {
                edit_title.setText(getStr(titles));
            }
            linear_recommend.setVisibility(View.VISIBLE);
            button_submit.setVisibility(View.VISIBLE);
        }
        // The date shown is always the current day, formatted by DateUtil.
        text_time.setText(DateUtil.getYYYYMMDD1(new Date()));
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        hideKeyboard();
        send();
    }

    /**
     * Starts the save chain after Judge passes. result is reset so that a detail response produced
     * by this save is read as a new batch update unless 318 changes it.
     */
    private void send() {
        result = 0;
        if (Judge()) {
            // The template path deletes the old drug rows first. When list_old_tmp runs out,
            // deletePrescriptionDetail requests a token with getTokenIndex 2 and the chain joins
            // the common path at updatePrescriptionImg.
            if (type == 2) {//先删除用药，在批量添加用药
                deletePrescriptionDetail();
            } else {
                // Both counters are reset so that the token response creates the prescription and
                // the drug loop begins at the first row.
                index = 0;
                getTokenIndex = 0;
                getToken();
            }
        }
    }

    public void ViewClick(View v) {
        switch (v.getId()) {
            case R.id.linear_new:
                // Both shared flags are set before opening the drug list page, which reads them
                // from Constants.
                Constants.drug_list_type = 2;
                Constants.select_drug_type = 2;
                System.out.println("hello....new type..." + type);
                Bundle bundle = new Bundle();
                // Recommendation and renewal open the drug list with type 3; the other cases open
                // it with type 2.
                if (type == 3 || type == 4) {
                    bundle.putInt("type", 3);
                } else {
                    bundle.putInt("type", 2);
                }
                StartTool.INSTANCE.start(act, PageEnum.GeneralMedicine, bundle);
                break;
            case R.id.button_submit:
                // Checks the shared selection directly. Judge checks the local list, which
                // onResume keeps in step with it.
                if (SelectUtils.selectDrugList.size() == 0) {
                    showToast("药品不能为空");
                    return;
                }
                if (Judge()) {
                    TipDialog dialog = new TipDialog();
                    dialog.setText("是否确定要发送处方?");
                    dialog.show(act);
                    dialog.setViewClick(new TipDialog.ViewClick() {
                        @Override
                        public void onViewClick(View view) {
                            if (view.getId() == R.id.btn2) {
                                send();
                            }
                        }
                    });
                }
                break;
            case R.id.image_title_back:
                showTip("退出常用处方编辑，编辑内容将不做保存， 您确认退出吗？");
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        showTip("退出常用处方编辑，编辑内容将不做保存， 您确认退出吗？");
        return true;
    }

    /**
     * Confirms leaving the screen. On confirm the shared drug selection is cleared, so the next
     * screen does not start with these drugs.
     */
    private void showTip(String text) {
        TipDialog dialog = new TipDialog();
        dialog.setText(text);
        dialog.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                if (view.getId() == R.id.btn2) {
                    SelectUtils.selectDrugList.clear();
                    finish();
                }
            }
        });
        dialog.show(act);
    }

    /**
     * Runs on each return from the drug list or edit page, which change
     * SelectUtils.selectDrugList. The adapter check skips the call that comes before InitView has
     * built it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adapter == null) {
            return;
        }
        list.clear();
        list.addAll(SelectUtils.selectDrugList);
        adapter.notifyDataSetChanged();
        // Only the first non-empty state is kept, so it holds the drugs the template had before
        // any edits; later returns do not overwrite it.
        if (type == 2 && list_old_tmp.size() == 0) {
            list_old_tmp.addAll(list);
        }
    }

    private void initRecyclerView() {
        recycler_view.setLayoutManager(new LinearLayoutManager(act));
        if (adapter == null) adapter = new PrescriptionAdapter(list);
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<NewPrescriptionV3>() {
            @Override
            public void onClick(View view, NewPrescriptionV3 bean, final int position) {
                switch (view.getId()) {
                    case R.id.text_edit:
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", position);
                        // The edit page gets only the row position, so it must edit the same
                        // position in SelectUtils.selectDrugList.
                        StartTool.INSTANCE.start(act, PageEnum.EditDrug, bundle);
                        break;
                    case R.id.text_delete:
                        TipDialog dialog = new TipDialog();
                        dialog.setText("是否要删除该药品");
                        dialog.show(act);
                        dialog.setViewClick(new TipDialog.ViewClick() {
                            @Override
                            public void onViewClick(View view) {
                                if (view.getId() == R.id.btn2) {
                                    // Removes the same position from the local and shared lists so
                                    // that the next onResume shows the same rows.
                                    list.remove(position);
                                    SelectUtils.selectDrugList.remove(position);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        });
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 验证字段是否填写
     */
    private boolean Judge() {
        if (StringUtils.isEmpty(getText(edit_title))) {
            showToast("请输入临床诊断");
            return false;
        }
        if (list.size() == 0) {
            showToast("请添加药品");
            return false;
        }
        if (type == 3 || type == 4) {
            for (int i = 0; i < list.size(); i++) {
                NewPrescription newPrescription = list.get(i);
                if (newPrescription!=null){
                    PrescriptionUseByType usage = newPrescription.usage;
                    PrescriptionUseByType dosage = newPrescription.dosage;
                    PrescriptionUseByType eachUnit = newPrescription.eachUnit;
                    if (usage == null || dosage == null || eachUnit == null) {
                        showToast("请先完善信息");
                        return false;
                    }

                    if (StringUtils.isEmpty(usage.content)) {
                        showToast("请先完善信息");
                        return false;
                    }

                    if (StringUtils.isEmpty(dosage.content)) {
                        showToast("请先完善信息");
                        return false;
                    }

                    if (StringUtils.isEmpty(eachUnit.content)) {
                        showToast("请先完善信息");
                        return false;
                    }
                    if (StringUtils.isEmpty(eachUnit.content)) {
                        showToast("请先完善信息");
                        return false;
                    }
                }
            }
        }
        return true;
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        if (type == 4) {//续方
            prescriptionDetail();
        } else if (type != 3) {
            patientInfo();
        }
    }


    private void patientInfo() {
        if (patient_id != -1) {
            getHttpTool().getUser().patientInfo(
                    patient_id
            );
        }
    }


    /**
     * 获取Token
     */
    public void getToken() {
        getHttpTool().getAccount().token();
    }

    /**
     * 创建药方
     */
    private void addPrescription() {
        if (type == 0) {
            getHttpTool().getMedicine().addPrescription(
                    1
            );
        } else {
            getHttpTool().getMedicine().addPrescription(
                    0
            );
        }
    }

    /**
     * 填写名称
     */
    private void updatePrescriptionImg(int pre_id) {
        String title = getText(edit_title);
        String name = getText(edit_name);
        String sex = getText(edit_sex);
        String age = getText(edit_age);
        // The sex text is mapped to 1 when it is "男" or empty and to 2 for any other text.
        int sexType = 1;
        if (!StringUtils.isEmpty(sex)) {
            if (!sex.equals("男")) {
                sexType = 2;
            }
        }
        int age_int = 0;
        if (!StringUtils.isEmpty(age)) {
            // Age text that is not a whole number makes Integer.parseInt throw
            // NumberFormatException, which is not caught here.
            age_int = Integer.parseInt(age);
        }
        getHttpTool().getMedicine().updatePrescriptionImg(
                pre_id,
                title,
                name,
                sexType, age_int
        );
    }

    /**
     * 逐个添加药品
     */
    private void joinPrescription() {
        int id = -1;
        if (list.size() > index) {
            NewPrescription newPrescription = list.get(index);
            if (newPrescription != null) {
                Drug drug = newPrescription.drug;
                Cart cart = newPrescription.cart;
                if (drug != null) {
                    id = drug.id;
                } else if (cart != null) {
                    id = cart.drugs_id;
                }
            }
        }

        // Both the end of the list and a row with neither drug nor cart give -1. Either one ends
        // the loop at that point and fetches the details for the next step.
        if (id == -1) {
            prescriptionDetail();
            return;
        }
        getHttpTool().getMedicine().joinPrescription(
                id, createPrescription.id
        );
    }

    /**
     * 获取药方详情
     */
    private void prescriptionDetail() {
        // Only the first detail request for a renewal uses pre_id. After that, and for every other
        // type, the id of the prescription being saved is used, and nothing is sent while it is
        // unknown.
        if (type == 4 && isShowDetails == 0) {//续方
            getHttpTool().getMedicine().prescriptionDetail(
                    pre_id
            );
        } else {
            if (createPrescription == null) {
                return;
            }
            getHttpTool().getMedicine().prescriptionDetail(
                    createPrescription.id
            );
        }
    }

    /**
     * 批量修改处方中的药品
     */
    private void updatePrescription(List<PrescriptionDatails> keep) throws JSONException {
        JSONArray jsonList = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            //id=13*&remark=**&num=20&usg=**
            JSONObject bean = new JSONObject();
            NewPrescription newPrescription = list.get(i);
            if (newPrescription != null) {
                Drug drug = newPrescription.drug;
                Cart cart = newPrescription.cart;
                if (drug != null) {
                    for (int j = 0; j < keep.size(); j++) {
                        PrescriptionDatails prescriptionDatails = keep.get(j);
                        if (prescriptionDatails.drugs_id == drug.id) {
                            bean.put("id", prescriptionDatails.id);
                        }
                    }
                } else if (cart != null) {
                    for (int j = 0; j < keep.size(); j++) {
                        PrescriptionDatails prescriptionDatails = keep.get(j);
                        if (prescriptionDatails.drugs_id == cart.drugs_id) {
                            bean.put("id", prescriptionDatails.id);
                        }
                    }
                }

                bean.put("remark", newPrescription.remark);
                bean.put("num", newPrescription.num);

                PrescriptionUseByType usage = newPrescription.usage;
                PrescriptionUseByType dosage = newPrescription.dosage;
                PrescriptionUseByType eachUnit = newPrescription.eachUnit;
                if (usage != null && dosage != null && eachUnit != null) {
                    // Usage text is joined as usage, dosage and "一次" plus amount plus unit. For
                    // example "A", "B", each 2.0 and unit "片" give "A,B,一次2.0片", the form that
                    // showPrescriptionDetail splits apart again.
                    bean.put("usg", usage.content + "," + dosage.content + ",一次" + newPrescription.each +
                            eachUnit.content
                    );
                } else {
                    bean.put("usg", "");
                }
            }

            // optInt returns 0 when no id was put, so such a row never matches a numeric url.
            int id = bean.optInt("id");
            if (!StringUtils.isEmpty(url)) {
                if ((id + "").equals(url)) {
                    readMsg();
                }
            }
            jsonList.put(bean);
        }

        // The whole array is sent as one string; the 318 response then decides how the save ends
        // for each type.
        getHttpTool().getMedicine().updatePrescription(
                jsonList.toString()
        );
    }

    /**
     * 删除处方
     */
    private void delPrescription() {
        if (createPrescription == null) {
            return;
        }
        getHttpTool().getMedicine().delPrescription(
                createPrescription.id
        );
    }

    /**
     * 处方药品删除(用于修改处方时)
     */
    private void deletePrescriptionDetail() {
        // Sends one delete per call, using createPrescription.id and the old drug's pid. A null
        // row only moves the index on without a request.
        if (list_old_tmp.size() > del_drug_index) {
            NewPrescription newPrescription = list_old_tmp.get(del_drug_index);
            if (newPrescription != null) {
                Drug drug = newPrescription.drug;
                getHttpTool().getMedicine().deletePrescriptionDetail(
                        createPrescription.id,
                        drug.pid
                );
            }
            del_drug_index++;
        } else {
            getTokenIndex = 2;
            getToken();
        }
    }

    /**
     * 处方阅读记录
     */
    private void readMsg() {
        if (status == 2) {
            if (!StringUtils.isEmpty(url)) {
                getHttpTool().getMedicine().readMsg(
                        url
                );
            }
        }
    }


    @Override
    public void onNetSuccess(int controller,
                             JsonElement jElement,
                             String data, BaseBean baseBean, boolean isSuccess) {
        super.onNetSuccess(controller, jElement, data, baseBean, isSuccess);
        DataBean dataBean = null;
        switch (controller) {
            // The token comes back in baseBean.desc and is stored on the User singleton before the
            // waiting step runs.
            case 6: // 获取Token
                if (isSuccess) {
                    User user = User.getInstance();
                    user.user_token = baseBean.desc;
                    User.setInstance(user);
                    switch (getTokenIndex) {
                        case 0:
                            addPrescription();
                            break;
                        case 1:
                            joinPrescription();
                            break;
                        case 2:
                            updatePrescriptionImg(pre_id);
                            break;

                    }
                    // Incrementing here is not what moves the chain on: 319 resets the value to 1,
                    // and the template path sets 2 before its own token request.
                    getTokenIndex++;
                } else {
                    showToast(baseBean.desc);
                }
                break;
            case 317://创建药方
                if (isSuccess) {
                    // getBean parses data as a DataBean wrapping a CreatePrescription; a null
                    // result ends the chain silently.
                    dataBean = getBean(data, DataBean.class, CreatePrescription.class);
                    if (dataBean != null) {
                        showCreatePrescription(((CreatePrescription) dataBean.data));
                    }
                } else {
                    showToast(baseBean.desc);
                }
                break;
            case 318://批量修改药品
                if (isSuccess) {
                    // A new prescription or a template only returns an empty result to the caller.
                    // A chat prescription or a recommendation fetches the saved details first, and
                    // showDetail uses result to finish the flow.
                    if (type == 0 || type == 2) {
                        setActResult(new Intent());
                    } else if (type == 1) {//聊天界面-新增处方
                        result = 1;
                        prescriptionDetail();
                    } else if (type == 3 || type == 4) {//推荐用药、续方
                        result = 2;
                        prescriptionDetail();
                    }

                } else {
                    showToast(baseBean.desc);
                }
                break;
            case 319://填写名称后再获取token，逐个添加药品
                if (isSuccess) {
                    getTokenIndex = 1;
                    getToken();
                } else {
                    showToast(baseBean.desc);
                }
                break;
            case 320://逐个添加药品
                if (isSuccess) {
                    index++;
                    joinPrescription();
                } else {
                    showToast(baseBean.desc);
                    // One failed add deletes the whole prescription created in this save. The 322
                    // success then closes the screen. A template keeps its existing prescription.
                    if (type != 2) {
                        delPrescription();
                    }
                }
                break;
            case 321://获取药方详情
                if (isSuccess) {
                    // The same detail response fills the form on the first renewal load and
                    // finishes a save every other time; isShowDetails tells the two apart.
                    dataBean = getBean(data, DataBean.class, Prescription.class);
                    if (dataBean != null) {
                        if (type == 4 && isShowDetails == 0) {
                            showPrescriptionDetail(((Prescription) dataBean.data));
                        } else {
                            showDetail(((Prescription) dataBean.data));
                        }
                        isShowDetails = 1;

                    }
                } else {
                    showToast(baseBean.desc);
                }
                break;
            case 322:
                if (isSuccess) {
                    finish();
                } else {
                    showToast(baseBean.desc);
                }
                break;
            case 323:
                if (isSuccess) {
                    // The parsed patient record is only stored in patientBy; this screen reads
                    // nothing else from it.
                    dataBean = getBean(data, DataBean.class, PatientBy.class);
                    if (dataBean != null) {
                        showPatientBy(
                                ((PatientBy) dataBean.data));
                    }
                } else {
                    showToast(baseBean.desc);
                }
                break;
            case 612://获取患者信息
                if (isSuccess) {
                    // A parse failure returns from onNetSuccess without showing a message.
                    dataBean = getBean(data, DataBean.class, PatientDoctor.class);
                    if (dataBean == null) {
                        return;
                    }
                    showPatientDoctor(((PatientDoctor) dataBean.data));
                } else {
                    showToast(baseBean.desc);
                }
                break;
            // Each successful delete calls deletePrescriptionDetail for the next old drug until
            // none are left.
            case 614://处方药品删除
                if (isSuccess) {
                    deletePrescriptionDetail();
                } else {
                    showToast(baseBean.desc);
                }
                break;
        }
    }

    /**
     * Finishes a save once the saved details have arrived. Result 1 sends the prescription JSON as
     * a ConfirmPrescription event and as the activity result, then closes pages back to ChatFgm.
     * Result 2 sends it to the contact. Result 0 runs the batch update.
     */
    private void showDetail(Prescription data) {
        if (data == null) {
            return;
        }

        showToast("保存成功");
        if (result == 1) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("data", toJson(data));
            EventTool.getInstance()
                    .send(EventType.ConfirmPrescription, bundle);//确定 返回处方内容
            intent.putExtras(bundle);
            setActResult(intent);
            AppManager.getAppManager().
                    finishActivityToFragment(ChatFgm.class);

        } else if (result == 2) {
            sendPrescription(data);
        } else {
            List<PrescriptionDatails> keep = data.prescriptionDatails;
            // The batch update needs the server's detail rows to pair with local rows by drug id.
            // When the counts differ, nothing more is sent and the save stops here.
            if (keep.size() == list.size()) {
                try {
                    updatePrescription(keep);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 获取新建药方
     */
    private void showCreatePrescription(CreatePrescription data) {
        // Stores the created prescription so that later join, detail and delete calls use its id,
        // then sends the title and patient fields for it.
        if (data == null) {
            return;
        }
        createPrescription = data;
        updatePrescriptionImg(data.id);
    }

    /**
     * 推荐药品给用户
     */
    private void sendPrescription(Prescription prescription) {
        if (prescription != null) {
            String data_str = toJson(prescription);
            AddressBook addressBook = SelectUtils.selectAddresBook;
            if (addressBook == null) {
                showToast("推荐用户信息异常");
                return;
            }
            int id = addressBook.id;
            PrescriptionMessage message = PrescriptionMessage.obtain(id + "", data_str, prescription.id + "", "");
            new RongImTool().sendMessag(message, Conversation.ConversationType.PRIVATE, "" + id, "", "");
            showToast("发送成功");
            new RongImTool().startConversation(act, Conversation.ConversationType.PRIVATE, "" + id, addressBook.nickname);
            // Closes both recommendation pages and this screen, so returning from the chat does
            // not land on the picker flow.
            AppManager.getAppManager().finishActivity(SelectRecommendObjectFgm.class);
            AppManager.getAppManager().finishActivity(RecommendedMedicationFgm.class);
            finish();
        }
    }

    /**
     * 显示处方明细
     */
    private void showPrescriptionDetail(Prescription prescription) {
        if (prescription == null) {
            return;
        }
        list.clear();
        List<PrescriptionDatails> prescriptionDatails = prescription.prescriptionDatails;
        for (int i = 0; i < prescriptionDatails.size(); i++) {
            PrescriptionDatails details = prescriptionDatails.get(i);
            if (details != null) {
                Drug drug = new Drug();
                drug.title = details.drugs;
                drug.drug_id = details.drugs_id;
                drug.id = details.drugs_id;


                NewPrescription newPrescription = new NewPrescription();
                newPrescription.drug = drug;
                newPrescription.num = details.num;
                String remark = details.remark;
                // The server may send "空" as the remark; it is shown as an empty remark.
                if (StringUtils.isEmpty(remark) || remark.equals("空")) {
                    remark = "";
                }
                newPrescription.remark = remark;

                String usago = details.usago;
                if (!StringUtils.isEmpty(usago)) {
                    String[] strings = usago.split(",");
                    // Only a usage string with exactly three comma-separated parts is parsed.
                    // Otherwise usage, dosage and unit stay null, and Judge will ask for them
                    // before sending.
                    if (strings.length == 3) {
                        String usage = strings[0];
                        String dosage = strings[1];
                        String eachUnit = strings[2];

                        PrescriptionUseByType usageBean = new PrescriptionUseByType();
                        PrescriptionUseByType dosageBean = new PrescriptionUseByType();
                        PrescriptionUseByType each_unitBean = new PrescriptionUseByType();

                        usageBean.type = 1;
                        usageBean.content = usage;
                        newPrescription.usage = usageBean;

                        dosageBean.type = 2;
                        dosageBean.content = dosage;
                        newPrescription.dosage = dosageBean;

                        each_unitBean.type = 3;
                        // The third part is "一次" + amount + unit, so "一次2.0片" gives the amount 2.0
                        // and the unit "片", its last character.
                        try {
                            newPrescription.each = Float.parseFloat(eachUnit.substring(2, eachUnit.length() - 1));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The unit is taken as exactly the last character of the third part.
                        eachUnit = eachUnit.substring(eachUnit.length() - 1, eachUnit.length());
                        each_unitBean.content = eachUnit;
                        newPrescription.eachUnit = each_unitBean;
                    }
                }

                list.add(newPrescription);
            }
        }

        adapter.notifyDataSetChanged();
        // The shared selection is replaced with these rows, so the next onResume shows them and
        // the drug pages edit them.
        SelectUtils.selectDrugList.clear();
        SelectUtils.selectDrugList.addAll(list);

        edit_title.setText(getStr(prescription.title));
        edit_name.setText(getStr(prescription.patientName));
        edit_sex.setText(ParamsObj.getSex(prescription.patientSex));
        edit_age.setText(String.valueOf(prescription.patientAge));
    }

    private void showPatientBy(PatientBy data) {
        if (data == null) return;
        patientBy = data;

    }

    /**
     * 显示信息
     */
    private void showPatientDoctor(PatientDoctor data) {
        if (data == null) {
            return;
        }
        patient = data.patient;
        DoctorBean doctor = data.doctor;
        String patName = "";
        Integer patSex = 0;
        Integer patAge = 0;
        String patPhone = "";
        String patLocal = "";

        String docName = "";
        Integer docSex = 0;
        Integer docAge = 0;
        String docPhone = "";
        String docLocal = "";
        if (patient != null) {
            patName = patient.real_name;
            patSex = patient.sex;
            patAge = patient.age;
            patPhone = patient.mobile;
            patLocal = patient.local;

        }
        if (doctor != null) {
            docName = doctor.remarks;
            if (doctor.sex != null) {
                docSex = doctor.sex;
            }
            if (doctor.age != null) {
                docAge = doctor.age;
            }
            docPhone = doctor.phone;
            docLocal = doctor.local;
        }
        // patient.age is an Integer and can be null; 0 is shown instead so String.valueOf does not
        // print "null".
        if (patAge == null) {
            patAge = 0;
        }
        if (docAge == null) {
            docAge = 0;
        }

        if (!StringUtils.isEmpty(docName) && !docName.equals("未备注")) {
            edit_name.setText(getStr(docName));
            edit_sex.setText(ParamsObj.getSex(docSex));
            edit_age.setText(String.valueOf(docAge));
        } else {
            //姓名
            edit_name.setText(getStr(patName));
            //性别
            edit_sex.setText(ParamsObj.getSex(patSex));
            //年龄
            edit_age.setText(String.valueOf(patAge));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
