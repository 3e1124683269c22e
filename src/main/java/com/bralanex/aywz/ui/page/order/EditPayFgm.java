/*
 * Lets the user review the drugs of an order, fill in patient details and go on to order
 * confirmation. InitData reads the drug JSON and a type flag. InitView prefills the patient fields
 * and builds the drug rows, either directly from that JSON or, for type 3, from the shared map in
 * SelectUtils by way of a SelectDrugs event. The list and SelectUtils.selectDrugsMap are kept in
 * step on load, on delete and on refresh, and the map is cleared in onDestroy. Judge validates
 * every row and every patient field before it passes the list and the shared address book to the
 * ConfirmOrder page.
 */
package com.bralanex.aywz.ui.page.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.AddressBook;
import com.bralanex.aywz.bean.Drug;
import com.bralanex.aywz.bean.MedicationRecord;
import com.bralanex.aywz.bean.NewPrescriptionV3;
import com.bralanex.aywz.bean.PrescriptionUseByType;
import com.bralanex.aywz.tool.event.SelectDrugs;
import com.bralanex.aywz.ui.DrugsType;
import com.bralanex.aywz.ui.adapter.PrescriptionAdapter;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.bralanex.aywz.ui.dialog.TipDialog;
import com.bralanex.aywz.utils.Constants;
import com.bralanex.aywz.utils.ParamsObj;
import com.bralanex.aywz.utils.SelectUtils;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
import com.cn.ql.frame.tool.event.EventBusTool;
import com.cn.ql.frame.utils.StringUtils;
import com.cn.ql.frame.widget.NoScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * v2pay提交
 */

public class EditPayFgm extends BaseControllerFragment {
    /**
     * Views assigned by EditPayFgm_ViewBinding; they are null before binding and after unbind.
     */
    NoScrollRecyclerView recycler_view;
    EditText edit_name;
    EditText edit_sex;
    EditText edit_age;
    EditText edit_title;
    /**
     * Drugs parsed from the "shop" bundle string; they are only read in showInitData to build the
     * rows.
     */
    private List<Drug> drugList = new ArrayList<>();
    /**
     * Rows shown by the adapter and sent on submit; the adapter holds this same instance, so it is
     * cleared and refilled in place, never replaced.
     */
    private List<NewPrescriptionV3> list = new ArrayList<>();
    private PrescriptionAdapter adapter;
    /**
     * Chooses where the rows come from and which Drug fields give the id, count and title: 0, 1 or
     * 3 as handled in showInitData; other values are also passed on to ConfirmOrder.
     */
    private int type;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        //订单药品
        String shop = bundle.getString("shop");
        type = bundle.getInt("type");
        // A missing drug payload ends the page with a toast.
        if (StringUtils.isEmpty(shop)) {
            showToast("信息异常");
            finish();
        }
        drugList = getList(shop, Drug.class);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_v2_edit_pay;
    }

    @Override
    public void InitView() {
        setTitle("立即购买", "", true);
        initRecyclerView();
        showInitData();
    }

    private void showInitData() {
        // Prefills the patient fields from the address book another page left in SelectUtils, if
        // there is one.
        AddressBook addressBook = SelectUtils.selectAddresBook;
        if (addressBook != null) {
            edit_name.setText(getStr(addressBook.nickname));
            edit_sex.setText(ParamsObj.getSex(addressBook.sex));
            edit_age.setText(addressBook.age + "");
            edit_title.setText(addressBook.remarks);
        }
        // Type 3 builds nothing here: the SelectDrugs event leads to showSelectDrugs, which fills
        // the list from the shared map.
        if (type == 3)
            EventBusTool.Companion.getInstance().send(new SelectDrugs());
        else {
            list.clear();
            if (drugList != null) {
                for (int i = 0; i < drugList.size(); i++) {
                    // Stays 0 for any type other than 0 or 1, so with such a type every drug goes
                    // into the map under key 0, each replacing the last, while the list still gets
                    // them all.
                    int drug_id = 0;
                    Drug drug = drugList.get(i);
                    if (drug == null) continue;
                    NewPrescriptionV3 prescription = new NewPrescriptionV3();
                    // The row shares the Drug object, so the title assignments below also change
                    // the entries in drugList.
                    prescription.drug = drug;
                    prescription.num = drug.number;
                    // Type 1 takes drugs_id, num and drugs_title; type 0 takes id, number and
                    // title.
                    if (type == 1) {
                        drug_id = drug.drugs_id;
                        prescription.num = drug.num;
                        prescription.id = drug_id;
                        prescription.drug.title = drug.drugs_title;
                    } else if (type == 0) {
                        drug_id = drug.id;
                        prescription.num = drug.number;
                        prescription.id = drug_id;
                        prescription.drug.title = drug.title;
                    }
                    // Registering each row in the shared map by drug id lets the picker and edit
                    // pages find it again by that id.
                    SelectUtils.selectDrugsMap.put(drug_id, prescription);
                    list.add(prescription);
                }
            }
        }
    }

    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.button_submit:
                Judge();
                break;
            case R.id.linear_new:
                // The picker page reads these shared settings, so they must be set before it is
                // started.
                Constants.drug_list_type = 2;
                Bundle bundle = new Bundle();
                SelectUtils.drugsType = DrugsType.ORDERPRESCRIPTION;
                StartTool.INSTANCE.start(act, PageEnum.GeneralMedicineV3, bundle);
                break;
            //选择就诊人
            case R.id.linear_select_patient:
                // Request code 23 is the one onActResult checks to take the chosen patient.
                StartTool.INSTANCE.start(act, PageEnum.CallInformation, 23);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The selection map is static and shared, so clearing it here means the next page that
        // uses it starts empty.
        SelectUtils.selectDrugsMap.clear();
    }

    private void initRecyclerView() {
        recycler_view.setLayoutManager(new LinearLayoutManager(act));
        // Created only once, so a second InitView keeps the same adapter bound to the same list.
        if (adapter == null)
            adapter = new PrescriptionAdapter(list);
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<NewPrescriptionV3>() {
            @Override
            public void onClick(View v, NewPrescriptionV3 data, int position) {
                switch (v.getId()) {
                    case R.id.text_edit:
                        Bundle bundle = new Bundle();
                        // The edit page gets only the drug id and finds the row through the shared
                        // map.
                        bundle.putInt("id", data.id);
                        StartTool.INSTANCE.start(act, PageEnum.EditDrug, bundle);
                        break;
                    case R.id.text_delete:
                        TipDialog dialog = new TipDialog();
                        dialog.setText("是否要删除该药品");
                        dialog.show(act);
                        dialog.setViewClick(new TipDialog.ViewClick() {
                            @Override
                            public void onViewClick(View view) {
                                switch (view.getId()) {
                                    case R.id.btn2:
                                        // Removes the row from both the map and the list, then
                                        // redraws; position is the one captured when the delete
                                        // button was tapped.
                                        SelectUtils.selectDrugsMap.remove(data.id);
                                        list.remove(position);
                                        adapter.notifyDataSetChanged();
                                        break;
                                }
                            }
                        });
                        break;
                }
            }
        });
    }


    @Override
    protected void onActResult(int requestCode, int resultCode, Intent data) {
        super.onActResult(requestCode, resultCode, data);
        // Only a result for request 23 with a non-empty "data" string is used; it is parsed as a
        // MedicationRecord.
        if (requestCode == 23 && data != null && data.getExtras() != null) {
            String temp = data.getStringExtra("data");
            if (StringUtils.isEmpty(temp)) return;
            MedicationRecord bean = getBean(temp, MedicationRecord.class);
            if (bean != null) {
                // The remark "未备注" is cleared so that getStr can fall back to patientName.
                if (!StringUtils.isEmpty(bean.remarks) && bean.remarks.equals("未备注"))
                    bean.remarks = "";
                String remarks = getStr(bean.remarks, bean.patientName);
                edit_name.setText(getStr(remarks, ""));
                edit_sex.setText(ParamsObj.getSex(bean.patientSex));
                // A missing or zero age leaves the age field empty, not "0".
                Integer age = bean.patientAge;
                if (age == null)
                    age = 0;
                edit_age.setText(age != 0 ? age + "" : "");
                edit_title.setText(getStr(bean.patientInfo));
            }
        }
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
    }

    private void Judge() {
        // Checks run in order and stop at the first failure with its own toast: empty list, then
        // per row out of stock, then any missing or empty usage, dosage, each-unit or period
        // entry.
        if (list.size() == 0) {
            showToast("药品不能为空");
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            NewPrescriptionV3 prescription = list.get(i);
            if (prescription == null) continue;
            PrescriptionUseByType usage = prescription.usage;
            PrescriptionUseByType dosage = prescription.dosage;
            PrescriptionUseByType each_unit = prescription.eachUnit;
            PrescriptionUseByType period = prescription.period;
            if (prescription.out_of_stock == 1) {
                showToast(prescription.drug.title + "，缺货");
                return;
            }
            if (usage == null || dosage == null || each_unit == null || period == null) {
                showToast("请先完善购买信息");
                return;
            }
            if (StringUtils.isEmpty(usage.content)) {
                showToast("请先完善购买信息");
                return;
            }
            if (StringUtils.isEmpty(dosage.content)) {
                showToast("请先完善购买信息");
                return;
            }
            if (StringUtils.isEmpty(each_unit.content)) {
                showToast("请先完善购买信息");
                return;
            }
            if (StringUtils.isEmpty(period.content)) {
                showToast("请先完善购买信息");
                return;
            }
        }
        //提交订单，处理信息
        String title = getText(edit_title);
        String name = getText(edit_name);
        String age = getText(edit_age);
        String sex = getText(edit_sex);
        // The patient fields are written into the shared address book, so one is created if none
        // was chosen.
        if (SelectUtils.selectAddresBook == null)
            SelectUtils.selectAddresBook = new AddressBook();
        if (StringUtils.isEmpty(name)) {
            showToast("请先填写患者姓名");
            return;
        } else SelectUtils.selectAddresBook.name = name;
        if (StringUtils.isEmpty(title)) {
            showToast("请先填写患者临床诊断");
            return;
        } else SelectUtils.selectAddresBook.title = title;
        if (StringUtils.isEmpty(sex)) {
            showToast("请先填写患者性别");
            return;
        } else
            SelectUtils.selectAddresBook.sex = sex.equals("男") ? 0 : 1;
        if (StringUtils.isEmpty(age)) {
            showToast("请先填写患者年龄");
            return;
        } else SelectUtils.selectAddresBook.age = Integer.parseInt(age);
        Bundle bundle = new Bundle();
        // ConfirmOrder gets the rows as JSON, the patient as JSON and the same type flag.
        bundle.putString("shop", toJson(list));
        if (SelectUtils.selectAddresBook != null)
            bundle.putString("user", toJson(SelectUtils.selectAddresBook));
        bundle.putInt("type", type);
        StartTool.INSTANCE.start(act, PageEnum.ConfirmOrder, bundle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDrugs event) {
        showSelectDrugs();
    }

    private void showSelectDrugs() {
        // Rebuilds the rows from the shared map so rows added, edited or removed on other pages
        // show up; the order follows the map's key iteration.
        Map<Integer, NewPrescriptionV3> selectDrugsMap = SelectUtils.selectDrugsMap;
        list.clear();
        if (selectDrugsMap != null) {
            for (Integer in : selectDrugsMap.keySet()) {
                NewPrescriptionV3 prescription = selectDrugsMap.get(in);
                list.add(prescription);
            }
        }
        // Also called when the map is null, so the list is then shown empty.
        adapter.notifyDataSetChanged();
    }
}
