/*
 * Edits one drug entry of a prescription. InitData reads an id, and showInit copies the matching
 * NewPrescriptionV3 from SelectUtils.selectDrugsMap into the form. showResult then validates the
 * four option choices and writes them, along with the remark, quantity and per-dose amount, back
 * into that same shared object before sending a SelectDrugs event and closing. The option lists
 * come from a request started in InitLoad, and until a response is parsed into useList,
 * showEditDrug refuses to open a picker. Extra entries returned through onActResult are appended
 * both to useList and to the currently open picker.
 */
package com.bralanex.aywz.ui.page.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.NewPrescriptionV3;
import com.bralanex.aywz.bean.PrescriptionUseByType;
import com.bralanex.aywz.bean.UseList;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataBean;
import com.bralanex.aywz.tool.event.SelectDrugs;
import com.bralanex.aywz.ui.dialog.SelectEditDrugPop;
import com.bralanex.aywz.utils.SelectUtils;
import com.cn.ql.frame.tool.event.EventBusTool;
import com.cn.ql.frame.utils.StringUtils;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditDrugFgm extends BaseControllerFragment {
    TextView text_name;

    EditText text_drug_number;

    TextView text_usage;

    TextView text_dosage;

    TextView text_each_number;

    TextView text_each_unit;

    EditText edit_remark;

    TextView text_remark_size;

    FrameLayout frame_medication_cycle;

    TextView text_medication_period;

    /**
     * Option lists for the four pickers. This stays null until showUseList stores a parsed
     * response, and it grows when setKeywork appends custom entries.
     */
    private UseList useList;
    /**
     * Key into SelectUtils.selectDrugsMap, read from the bundle under "id".
     */
    private int id;
    /**
     * The shared map entry itself, edited in place. The remark is written on every keystroke,
     * while the other values are written only in showResult.
     */
    private NewPrescriptionV3 newPrescriptionV3;

    /**
     * Current picker choices. They start from the entry's values and are written back to it only
     * when showResult passes validation.
     */
    private PrescriptionUseByType usage;
    private PrescriptionUseByType dosage;
    private PrescriptionUseByType eachUnit;
    private PrescriptionUseByType period;




    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        id = bundle.getInt("id");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_v2_edit_drug;
    }

    @Override
    public void InitView() {
        setTitle("编辑药品","",true);

        initEt();
        showInit();
    }

    private void initEt(){
        edit_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including the setText in showInit, because initEt
                // registers this watcher first. The counter therefore shows the loaded remark's
                // length at once; for example, 12 characters give "12/100".
                String text = getText(edit_remark);
                int size = text.length();

                text_remark_size.setText(size+"/100");

                // Writing here changes the shared entry's remark even if the user leaves without
                // submitting. The null check covers an id that has no entry in the map.
                if(newPrescriptionV3!=null){
                    newPrescriptionV3.remark = text;
                }
            }
        });
    }


    private void showInit(){
        // A missing entry leaves every field blank and all four choices null.
        newPrescriptionV3 = SelectUtils.selectDrugsMap.get(id);

        if(newPrescriptionV3!=null){
            text_name.setText(getStr(newPrescriptionV3.drug.title,newPrescriptionV3.drug.drugs_title));

            usage = newPrescriptionV3.usage;
            dosage = newPrescriptionV3.dosage;
            eachUnit = newPrescriptionV3.eachUnit;
            period = newPrescriptionV3.period;

            if(usage!=null)
                text_usage.setText(getStr(usage.content));

            if(dosage!=null)
                text_dosage.setText(getStr(dosage.content));

            if(eachUnit!=null)
                text_each_unit.setText(getStr(eachUnit.content));

            if(period!=null)
                text_medication_period.setText(getStr(period.content));

            edit_remark.setText(getStr(newPrescriptionV3.remark));

            // A quantity of 0 leaves the box empty instead of showing "0".
            if(newPrescriptionV3.num!=0)
                text_drug_number.setText(""+newPrescriptionV3.num);

            // Concatenating the float yields text such as "1.0" or "1.5", which showEachNumber
            // later parses back.
            text_each_number.setText(""+newPrescriptionV3.each);
        }
    }

    public void ViewClick(View view){
        // Every click bound in EditDrugFgm_ViewBinding arrives here. The index 0 to 3 passed to
        // showEditDrug selects both the option list and the field that the picker fills.
        switch (view.getId()){
            case R.id.linear_usage:
                showEditDrug(0);
                break;
            case R.id.linear_dosage:
                showEditDrug(1);
                break;
            case R.id.linear_each:
                showEditDrug(2);
                break;
            case R.id.frame_medication_cycle:
                showEditDrug(3);
                break;
            case R.id.image_less:
                showNumber(-1);
                break;
            case R.id.image_add:
                showNumber(1);
                break;
            case R.id.button_submit:
                showResult();
                break;
            case R.id.image_each_less:
                showEachNumber(-0.5f);
                break;
            case R.id.image_each_add:
                showEachNumber(0.5f);
                break;
        }
    }

    private void showResult(){
        // The null checks come first because the content checks below dereference each choice.
        // Both stages show the same message for a given option.
        if(usage==null){
            showToast("请先选择用法");
            return;
        }
        if(dosage==null){
            showToast("请先选择用量");
            return;
        }
        if(eachUnit==null){
            showToast("请先选择每次单位");
            return;
        }
        if(period==null){
            showToast("请先选择用药周期");
            return;
        }

        if(StringUtils.isEmpty(usage.content)){
            showToast("请先选择用法");
            return;
        }
        if(StringUtils.isEmpty(dosage.content)){
            showToast("请先选择用量");
            return;
        }
        if(StringUtils.isEmpty(eachUnit.content)){
            showToast("请先选择每次单位");
            return;
        }
        if(StringUtils.isEmpty(period.content)){
            showToast("请先选择用药周期");
            return;
        }

        String remark = getText(edit_remark);
        String num = getText(text_drug_number);
        String each = getText(text_each_number);

        newPrescriptionV3.usage = usage;
        newPrescriptionV3.dosage = dosage;
        newPrescriptionV3.eachUnit = eachUnit;
        newPrescriptionV3.period = period;

        newPrescriptionV3.remark = remark;

        // A quantity or amount that fails to parse, such as an empty quantity box, is only logged.
        // The entry keeps its previous number while everything else is still saved.
        try {
            newPrescriptionV3.num = Integer.parseInt(num);
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            newPrescriptionV3.each = Float.parseFloat(each);
        }catch (Exception e){
            e.printStackTrace();
        }

        // The event carries no data; the changes travel through the shared entry updated above.
        EventBusTool.Companion.getInstance().send(new SelectDrugs());
        finish();
    }

    private void showNumber(int number) {
        String text_0 = getText(text_drug_number);
        // an empty or invalid entry counts as zero
        int maxNum = 0;
        try {
            maxNum = Integer.parseInt(text_0);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // The result never drops below 1. For example, "3" minus 1 gives 2, "1" minus 1 gives 0
        // which becomes 1, and an empty box plus 1 gives 1.
        maxNum = maxNum + number;
        if(maxNum<1)
            maxNum = 1;

        text_drug_number.setText(""+maxNum);
    }

    private void showEachNumber(float number) {
        String text_0 = getText(text_each_number);
        // Steps by 0.5 with a floor of 0.5. For example, "1.0" minus 0.5 gives 0.5, and "0.5"
        // minus 0.5 gives 0.0, which is raised back to 0.5.
        float maxNum = Float.parseFloat(text_0) + number;
        if(maxNum<0.5f)
            maxNum = 0.5f;

        text_each_number.setText(""+maxNum);
    }

    private int editDrugType;
    private SelectEditDrugPop selectEditDrugPop;
    private List<PrescriptionUseByType> list = new ArrayList<>();
    private void showEditDrug(int type){
        // Cleared before the useList check, so that when this opening fails, setKeywork cannot
        // feed an entry into a popup from an earlier opening.
        selectEditDrugPop = null;
        // Remembered for setKeywork, which files a returned entry under the picker that was opened
        // last.
        editDrugType = type;

        hideKeyboard();
        if(useList==null){
            showToast("数据加载中，请稍后再试");
            return;
        }
        // The same list object is handed to the popup and read in the click callback, so it is
        // refilled here instead of being replaced.
        list.clear();

        switch (type){
            case 0:
                list.addAll(useList.list1);
                break;
            case 1:
                list.addAll(useList.list2);
                break;
            case 2:
                list.addAll(useList.list3);
                break;
            case 3:
                list.addAll(useList.list4);
                break;
        }

        selectEditDrugPop = new SelectEditDrugPop();
        selectEditDrugPop.list = list;
        selectEditDrugPop.show(act, text_drug_number, new SelectEditDrugPop.ViewClick() {
            @Override
            public void onViewClick(View view,int position) {
                // The popup reports an index, and an out-of-range index changes nothing. The type
                // used below is this call's parameter, so each popup fills the field it was opened
                // for.
                if(list.size()>position){
                    PrescriptionUseByType dataBean = list.get(position);


                    String doses = dataBean.content;
                    switch (type){
                        case 0:
                            usage = dataBean;
                            text_usage.setText(doses);
                            break;
                        case 1:
                            dosage = dataBean;
                            text_dosage.setText(doses);
                            break;
                        case 2:
                            eachUnit = dataBean;
                            text_each_unit.setText(doses);
                            break;
                        case 3:
                            period = dataBean;
                            text_medication_period.setText(doses);
                            break;
                    }
                }
            }

        });
    }

    @Override
    protected void onActResult(int requestCode, int resultCode, Intent data) {
        super.onActResult(requestCode, resultCode, data);
        switch (requestCode){
            // Only request code 24 is handled, and only when the result carries a non-empty "data"
            // string.
            case 24:
                if(data!=null){
                    Bundle bundle = data.getExtras();
                    if(bundle!=null){
                        String keywork = bundle.getString("data");
                        if(!StringUtils.isEmpty(keywork)){
                            setKeywork(keywork);
                        }
                    }
                }
                break;
        }
    }

    public void setKeywork(String keywork){
        // The new entry takes the last opened picker's type and id 1. It is appended to the
        // matching useList list so later openings include it, and it is passed to the open popup
        // for the current one.
        PrescriptionUseByType dataBean = new PrescriptionUseByType();
        dataBean.content = keywork;
        dataBean.type = editDrugType;
        dataBean.id = 1;

        // With no useList yet, the entry is not kept for later openings.
        if(useList!=null){
            switch (editDrugType){
                case 0:
                    useList.list1.add(dataBean);
                    break;
                case 1:
                    useList.list2.add(dataBean);
                    break;
                case 2:
                    useList.list3.add(dataBean);
                    break;
                case 3:
                    useList.list4.add(dataBean);
                    break;
            }
        }

        if(selectEditDrugPop!=null){
            selectEditDrugPop.setKeywork(dataBean);
        }

    }

    public void InitLoad(){
        super.InitLoad();

        // Starts loading the option lists. Until a response is stored, useList stays null and
        // every picker shows the wait message.
        prescriptionuseList();
    }


    private void prescriptionuseList() {
        Map<String, String> map = new HashMap<>();

        map.put("sessionId", getSessionId());

        getHttpTool().getApiV3().prescriptionuseList(map);
    }

    @Override
    public void onNetSuccess(int request, JsonElement result, String json, BaseBean baseBean, boolean isSuccess) {
        super.onNetSuccess(request, result, json, baseBean, isSuccess);

        switch (request){
            // A failed load shows the server's desc text and closes the screen, since none of the
            // pickers can open without the lists.
            case 30006:
                if(isSuccess){
                    showUseList(json);
                }else {
                    showToast(baseBean.desc);
                    finish();
                }
                break;
        }
    }

    private void showUseList(String json){
        // The previous useList is kept when parsing yields no bean or a bean with no data.
        DataBean<UseList> dataBean = getBean(json, DataBean.class, UseList.class);
        if(dataBean!=null){
            UseList useList = dataBean.data;
            if(useList!=null){
                this.useList = useList;
            }
        }
    }
}
