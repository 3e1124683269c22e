/*
 * Shows a patient's record in an editable form and saves changes through the V3 API. InitData
 * takes the record id from the arguments, InitLoad requests the detail, and onNetSuccess routes
 * each response by its code. The detail fills the form and a "use" row per field that shows what
 * the patient entered. Region names are resolved to ids, and a successful update reloads the
 * detail and sends an event. The region names and resolved ids sit in fields that the area lookups
 * fill as their answers arrive, so the save and the "use region" action send whichever ids have
 * arrived by then.
 */
package com.bralanex.aywz.ui.page.addressbook;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.listeners.OnLinkageListener;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.AreaGetByName;
import com.bralanex.aywz.bean.PatientByV3;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataBean;
import com.bralanex.aywz.tool.event.EventTool;
import com.bralanex.aywz.tool.event.EventType;
import com.bralanex.aywz.ui.dialog.SelectAddressPop;
import com.bralanex.aywz.utils.ParamsObj;
import com.cn.ql.frame.utils.StringUtils;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

public class EditPatientInfoFgm extends BaseControllerFragment {

    EditText edit_name;
    TextView text_patient_name;
    TextView text_use_name;
    LinearLayout linear_use_name;
    EditText edit_age;
    TextView text_patient_age;
    TextView text_use_age;
    LinearLayout linear_use_age;
    EditText edit_phone;
    TextView text_patient_phone;
    TextView text_use_phone;
    LinearLayout linear_use_phone;
    TextView text_address;
    TextView text_patient_address;
    TextView text_use_address;
    LinearLayout linear_use_address;
    RadioGroup radio_group;
    RadioButton radio_man;
    RadioButton radio_woman;
    TextView text_patient_sex;
    LinearLayout linear_use_sex;

    /**
     * Record id read from the arguments; it is sent with every detail and update request.
     */
    private int id;
    /**
     * Last loaded detail. It stays null until the first successful detail response, and ViewClick
     * ignores clicks until then.
     */
    private PatientByV3 patientByV3;

    /**
     * Province, city and county names split from the patient-entered region (local); their
     * resolved ids land in shengId, shiId and quId.
     */
    private String provinceTmp;
    private String cityTmp;
    private String countyTmp;
    /**
     * Names of the editable region, taken from rLocal or from the address picker; their resolved
     * ids land in shengId1, shiId1 and quId1, which the save button sends.
     */
    private String provinceTmp1;
    private String cityTmp1;
    private String countyTmp1;
    private String shengId;
    private String shiId;
    private String quId;

    private String shengId1;
    private String shiId1;
    private String quId1;

    /**
     * Set by areagetByName to the kind of lookup last requested: callers pass 0 for the patient's
     * region and 1 for the editable one.
     */
    private int type;

    @Override
    protected void InitData(Bundle bundle) {
        // 初始化数据
        id = bundle.getInt("id");

    }

    @Override
    public int layoutId() {
        return R.layout.fragment_v2_edit_patient_info;
    }

    @Override
    public void InitView() {
        // 初始化View
        setTitle("患者详情","保存",true);
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        hideKeyboard();

        // Saves the whole form in one request, so a cleared field is sent as a reset value rather
        // than omitted (see patientInfoUpdate1).
        String remarks = getText(edit_name);
        // If neither button is checked (rSex was 2 on load), the save sends -1.
        int sex = radio_man.isChecked()?1:(radio_woman.isChecked()?0:-1);
        String age = getText(edit_age);
        String phone = getText(edit_phone);
        // The region ids come from the editable-region lookups, so if the picker's lookups have
        // not answered yet, the ids resolved earlier are sent.
        patientInfoUpdate1(remarks,""+sex,age,phone,shengId1,shiId1,quId1);

    }

    /**
     * Handles the "use" buttons, each of which copies one patient-entered value into the record
     * with a single-key update, and the region field, which opens the picker.
     */
    public void ViewClick(View view) {
        hideKeyboard();
        if(patientByV3 == null){
            return;
        }
        switch (view.getId()) {
            case R.id.text_use_name://患者真实姓名
                patientInfoUpdate("remarks",patientByV3.realName);
                break;
            case R.id.text_use_sex://患者真实性别
                patientInfoUpdate("rSex",patientByV3.sex+"");
                break;
            case R.id.text_use_age://患者真实年龄
                // A missing patient age is sent as -1 and a missing phone as an empty string.
                patientInfoUpdate("rAge",patientByV3.age==null?"-1":patientByV3.age+"");
                break;
            case R.id.text_use_phone://患者真实电话
                patientInfoUpdate("rPhone",patientByV3.phone==null?"":patientByV3.phone);
                break;
            case R.id.text_address://修改地区
                new SelectAddressPop().show(act, new OnLinkageListener() {
                    @Override
                    public void onAddressPicked (Province province, City city, County county) {
                        // Only the editable-region names change here. The shown text updates at
                        // once, and the three lookups fill shengId1, shiId1 and quId1 when their
                        // responses arrive.
                        provinceTmp1 = province.getAreaName();
                        cityTmp1 = city.getAreaName();
                        countyTmp1 = county.getAreaName();
                        text_address.setText(province.getAreaName() + city.getAreaName() + county.getAreaName());
                        areagetByName(provinceTmp1,1);
                        areagetByName(cityTmp1,1);
                        areagetByName(countyTmp1,1);
                    }
                });
                break;
            case R.id.text_use_address://患者真实地区
                // Uses the ids resolved from the patient-entered region; any still unresolved are
                // left out of the request.
                patientInfoUpdate(shengId, shiId, quId);
                break;
        }


    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // Also called after each successful update, so the form is refreshed from the server.
        patientInfo();
    }

    //----------自定义--------------

    private void patientInfo(){
        // Requests the detail for id; the answer comes back to onNetSuccess with code 41002.
        Map<String,String> map = new HashMap<>();
        map.put("sessionId",getSessionId());
        map.put("id",id+"");
        getHttpTool().getApiV3().pantientdetail(map);
    }
    /**
     * Partial update: only non-empty arguments are put in the request, and the rest are omitted.
     * The answer arrives as code 41005.
     */
    private void patientInfoUpdate(String remarks,String rSex,String rAge,String rPhone,String shengId,String shiId,String quId){
        Map<String,String> map = new HashMap<>();
        map.put("sessionId",getSessionId());
        map.put("id",id+"");



        if(!StringUtils.isEmpty(remarks)){
            map.put("remarks",remarks);
        }


        if(!StringUtils.isEmpty(rSex)){
            map.put("rSex",rSex);
        }

        if(!StringUtils.isEmpty(rAge)){
            map.put("rAge",rAge);

        }

        if(!StringUtils.isEmpty(rPhone)){
            map.put("rPhone",rPhone);

        }

        if(!StringUtils.isEmpty(shengId)){
            map.put("shengId",shengId);

        }

        if(!StringUtils.isEmpty(shiId)){
            map.put("shiId",shiId);

        }

        if(!StringUtils.isEmpty(quId)){
            map.put("quId",quId);

        }

        getHttpTool().getApiV3().pantientupdate(map);

    }

    /**
     * Full update used by the save button. Every field starts at a reset value ("" for text, "-1"
     * for sex, age and region ids) and is overwritten only by a non-empty argument. For example,
     * an empty age field sends rAge=-1, while "35" sends rAge=35.
     */
    private void patientInfoUpdate1(String remarks,String rSex,String rAge,String rPhone,String shengId,String shiId,String quId){
        Map<String,String> map = new HashMap<>();
        map.put("sessionId",getSessionId());
        map.put("id",id+"");

        map.put("remarks","");
        map.put("rSex","-1");
        map.put("rAge","-1");
        map.put("rPhone","");
        map.put("shengId","-1");
        map.put("shiId","-1");
        map.put("quId","-1");

        if(!StringUtils.isEmpty(remarks)){
            map.put("remarks",remarks);
        }


        if(!StringUtils.isEmpty(rSex)){
            map.put("rSex",rSex);
        }

        if(!StringUtils.isEmpty(rAge)){
            map.put("rAge",rAge);

        }

        if(!StringUtils.isEmpty(rPhone)){
            map.put("rPhone",rPhone);

        }

        if(!StringUtils.isEmpty(shengId)){
            map.put("shengId",shengId);

        }

        if(!StringUtils.isEmpty(shiId)){
            map.put("shiId",shiId);

        }

        if(!StringUtils.isEmpty(quId)){
            map.put("quId",quId);

        }

        getHttpTool().getApiV3().pantientupdate(map);

    }

    /**
     * Single-field update: sends sessionId, id and the one key with the given value, even when
     * that value is empty.
     */
    private void patientInfoUpdate(String key,String name){
        Map<String,String> map = new HashMap<>();
        map.put("sessionId",getSessionId());
        map.put("id",id+"");
        map.put(key,name);
        getHttpTool().getApiV3().pantientupdate(map);

    }

    /**
     * Region-only update; ids that are empty or null are left out.
     */
    private void patientInfoUpdate(String shengId, String shiId, String quId){
        Map<String,String> map = new HashMap<>();
        map.put("sessionId",getSessionId());
        map.put("id",id+"");

        if(!StringUtils.isEmpty(shengId)){
            map.put("shengId",shengId);

        }

        if(!StringUtils.isEmpty(shiId)){
            map.put("shiId",shiId);

        }

        if(!StringUtils.isEmpty(quId)){
            map.put("quId",quId);

        }

        getHttpTool().getApiV3().pantientupdate(map);
    }

    /**
     * Looks up the id of one area by its name. The answer arrives as code 19001 and is matched
     * back by name in showAreaGetByName. An empty name sends nothing, but type is still recorded.
     */
    private void areagetByName(String name, int type){
        this.type = type;
        if(StringUtils.isEmpty(name)){
            return;
        }
        Map<String,String> map = new HashMap<>();
        map.put("name",name);
        getHttpTool().getApiV3().areagetByName(map);

    }

    @Override
    public void onNetSuccess(int code, JsonElement result, String resultStr, BaseBean baseBean, boolean success) {
        super.onNetSuccess(code, result, resultStr, baseBean, success);

        switch (code){
            case 41002://patientInfo
                if(success){
                    showPantientdetail(resultStr);
                }else {
                    showToast(baseBean.desc);
                    // Without a detail there is nothing to edit, so the page closes.
                    finish();
                }
                break;
            case 41005://更新
                if(success){
                    // Reloads the detail so the form and the "use" rows reflect the saved values,
                    // then sends UpdateAddPatientRecord through EventTool.
                    InitLoad();
                    EventTool.getInstance().send(EventType.UpdateAddPatientRecord);
                }
                // The server's message is shown on success and failure alike.
                showToast(baseBean.desc);
                break;
            case 19001://areagetByName
                if(success){
                    showAreaGetByName(resultStr);
                }else {
                    showToast(baseBean.desc);
                    // A failed lookup clears the region text, but ids resolved earlier stay in
                    // their fields.
                    text_address.setText("");
                }
            break;
        }



    }

    //--------------------------------------逻辑处理--------------------------------------//

    private void showPantientdetail(String resultStr){
        // If the payload parses to nothing or carries no data, the previous record and form stay
        // as they were.
        DataBean noDataBean = getBean(resultStr, DataBean.class, PatientByV3.class);
        if (noDataBean != null) {
            PatientByV3 patientByV3 = (PatientByV3) noDataBean.data;
            if (patientByV3 != null) {
                this.patientByV3 = patientByV3;
                showUserValue(patientByV3);

            }
        }
    }

    /**
     * Fills the editors from the r-prefixed (edited) values and the text_patient_* labels from the
     * patient-entered values. It then decides, field by field, whether the "use" row is shown by
     * comparing the two values.
     */
    private void showUserValue(PatientByV3 patientByV3) {
        String realName = patientByV3.realName;
        String old_remarks = patientByV3.remarks; // 备注
        String remarks = old_remarks;
        // The placeholder remark is treated as no remark, so it is neither put in the name field
        // nor compared with the real name.
        if("未备注".equals(old_remarks)){
            remarks = "";
        }
        Integer sex = patientByV3.sex; // 性别
        Integer rSex = patientByV3.rSex; // 性别
        Integer age = patientByV3.age; // 年龄
        Integer rAge = patientByV3.rAge; // 年龄
        String phone = patientByV3.phone; // 电话
        String rPhone = patientByV3.rPhone; // 电话
        String local = patientByV3.local; // 地区
        String rLocal = patientByV3.rLocal; // 地区

        if (!StringUtils.isEmpty(local)) {

            // The region is a slash-separated path; for example "A/B/C" gives province A, city B
            // and county C. With fewer parts, the missing names keep their earlier values. Each
            // name is then looked up to get its id.
            String tmpStr[] = local.split("/");
            if (tmpStr != null) {
                int len = tmpStr.length;
                if (len > 0) {
                    provinceTmp = tmpStr[0];
                }
                if (len > 1) {
                    cityTmp = tmpStr[1];
                }
                if (len > 2) {
                    countyTmp = tmpStr[2];
                }
                areagetByName(provinceTmp,0);
                areagetByName(cityTmp,0);
                areagetByName(countyTmp,0);


            }
        }

        if (!StringUtils.isEmpty(rLocal)) {
            // Same split for the edited region, whose ids are the ones the save button sends.
            String tmpStr[] = rLocal.split("/");
            if (tmpStr != null) {
                int len = tmpStr.length;
                if (len > 0) {
                    provinceTmp1 = tmpStr[0];
                }
                if (len > 1) {
                    cityTmp1 = tmpStr[1];
                }
                if (len > 2) {
                    countyTmp1 = tmpStr[2];
                }
                areagetByName(provinceTmp1,1);
                areagetByName(cityTmp1,1);
                areagetByName(countyTmp1,1);


            }
        }

        if (age == null) {
            age = 0;
        }
        edit_name.setText(getStr(remarks));

        // Clearing first lets rSex 2 leave both buttons unchecked; 1 checks man, 0 checks woman,
        // and null defaults to man.
        radio_group.clearCheck();
        if(rSex!=null){
            if(rSex != 2){
                radio_man.setChecked(rSex==1);
                radio_woman.setChecked(rSex==0);
            }
        }else {
            radio_man.setChecked(true);
        }




        // A null edited age shows as 0.
        if(rAge!=null){
            edit_age.setText(getStr(rAge+"","0"));
        }else {
            edit_age.setText("0");
        }

        edit_phone.setText(""+getStr(rPhone));

        text_address.setText(""+getStr(rLocal));


        // The patient-entered values are shown as read-only text next to each editor.
        text_patient_name.setText("患者填写了姓名为：“" + getStr(realName) + "”");
        if (sex != null) {
            text_patient_sex.setText("患者填写了性别为：“" + ParamsObj.getSex(sex) + "”");
        }
        text_patient_age.setText("患者填写了年龄为：“" + age + "”");
        text_patient_phone.setText("患者填写了电话为：“" + getStr(phone) + "”");
        text_patient_address.setText("患者填写了地区为：“" + getStr(local) + "”");

        // The name row is hidden when both names are empty or when they are equal, and shown when
        // only one is present or they differ.
        if (StringUtils.isEmpty(realName) && StringUtils.isEmpty(remarks)) {
            linear_use_name.setVisibility(View.GONE);
        } else if (!StringUtils.isEmpty(realName) && !StringUtils.isEmpty(remarks)) {
            if (remarks.equals(realName)) {
                linear_use_name.setVisibility(View.GONE);
            } else {
                linear_use_name.setVisibility(View.VISIBLE);
            }

        } else {
            linear_use_name.setVisibility(View.VISIBLE);
        }

        if (sex == null) {
            linear_use_sex.setVisibility(View.GONE);
        } else if (sex == rSex) {
            linear_use_sex.setVisibility(View.GONE);

        } else {
            linear_use_sex.setVisibility(View.VISIBLE);

        }

        if (age == null) {
            linear_use_age.setVisibility(View.GONE);
        } else if (age == rAge) {
            linear_use_age.setVisibility(View.GONE);
        } else {
            linear_use_age.setVisibility(View.VISIBLE);
        }

        // Same rule as the name row: hidden when both phones are empty or equal, shown otherwise.
        if (StringUtils.isEmpty(phone) && StringUtils.isEmpty(rPhone)) {
            linear_use_phone.setVisibility(View.GONE);
        } else if (!StringUtils.isEmpty(rPhone) && !StringUtils.isEmpty(phone)){
            if(phone.equals(rPhone)){
                linear_use_phone.setVisibility(View.GONE);
            }else {
                linear_use_phone.setVisibility(View.VISIBLE);
            }

        }else {
            linear_use_phone.setVisibility(View.VISIBLE);

        }

        // Same rule again for the region text as a whole.
        if (StringUtils.isEmpty(local) && StringUtils.isEmpty(rLocal)) {
            linear_use_address.setVisibility(View.GONE);
        } else if (!StringUtils.isEmpty(local) && !StringUtils.isEmpty(rLocal)){
            if(rLocal.equals(local)){
                linear_use_address.setVisibility(View.GONE);

            }else {
                linear_use_address.setVisibility(View.VISIBLE);

            }
        }else {
            linear_use_address.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Each lookup response carries one area's name and id. The name is compared with all six
     * stored names, so responses may arrive in any order. A name present in both regions fills
     * both ids, and a name matching none is ignored.
     */
    private void showAreaGetByName(String resultStr ){
        DataBean dataBean = getBean(resultStr,DataBean.class, AreaGetByName.class);
        if(dataBean!=null){
            AreaGetByName areaGetByName = (AreaGetByName) dataBean.data;
            if(areaGetByName !=null) {
                String name = areaGetByName.name;
                if(name.equals(provinceTmp)){
                    shengId = areaGetByName.id;
                }
                if(name.equals(cityTmp)){
                    shiId = areaGetByName.id;
                }
                if(name.equals(countyTmp)){
                    quId = areaGetByName.id;
                }
                if(name.equals(provinceTmp1)){
                    shengId1 = areaGetByName.id;
                }
                if(name.equals(cityTmp1)){
                    shiId1 = areaGetByName.id;
                }
                if(name.equals(countyTmp1)){
                    quId1 = areaGetByName.id;
                }
            }
        }

    }

}
