/*
 * Collects a doctor's registration form, checks it and submits it through the V3 API, then moves
 * on to the registration result page. Every text field and the agreement box feed changeState,
 * which only toggles the submit button's selected look. ViewClick sends taps to the code request,
 * the submit check, the area picker, the sex picker or the agreement page. Picking an area fires
 * three name lookups whose replies fill shengId, shiId and quId, and accountregister refuses to
 * send until all three are set. Replies arrive in onNetSuccess keyed by request code, which starts
 * the resend countdown, stores the returned user or account, or shows the server's message.
 */
package com.bralanex.aywz.ui.page.account;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.listeners.OnLinkageListener;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.Account;
import com.bralanex.aywz.bean.AreaGetByName;
import com.bralanex.aywz.bean.User;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataBean;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.bralanex.aywz.ui.dialog.SelectAddressPop;
import com.bralanex.aywz.ui.dialog.SelectSexPop;
import com.bralanex.aywz.url.bean.QualificationNoImage;
import com.cn.ql.frame.utils.StringUtils;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

public class DoctorRegisterInfoFgm extends BaseControllerFragment {

    TextView text_get_code;
    EditText edit_phone;
    EditText edit_code;
    EditText edit_password;
    EditText edit_password_1;
    Button button_submit;
    EditText edit_name;
    TextView text_address;
    TextView text_sex;
    EditText edit_hospital;
    EditText edit_department;
    EditText edit_job_title;
    CheckBox check_agreement;

    /**
     * One watcher is shared by all ten text views, so any edit re-evaluates the whole form; only
     * afterTextChanged acts, once the new text is in place.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged(Editable s) {
            changeState();
        }
    };
    /**
     * Sex picked in SelectSexPop: it stays -1 until a pick is made, and 1 is shown as the male
     * label; it is sent as its decimal string, so an unpicked form sends "-1".
     */
    private int selectSex = -1;
    /**
     * Names from the last area pick; showAreaGetByName compares lookup replies against these to
     * decide which id slot a reply fills, and checkCert joins them into the location string.
     */
    private String provinceTmp, cityTmp, countyTmp;


    @Override
    public int layoutId() {
        return R.layout.fragment_v2_doctor_register_info;
    }

    @Override
    public void InitView() {
        setTitle("医生注册", "", true);
        initEditText();
    }

    /**
     * text_address and text_sex are filled in code by the pickers, and setText fires the watcher
     * too, so a pick updates the button state without any typing.
     */
    private void initEditText() {
        edit_phone.addTextChangedListener(textWatcher);
        edit_code.addTextChangedListener(textWatcher);
        edit_password.addTextChangedListener(textWatcher);
        edit_password_1.addTextChangedListener(textWatcher);

        edit_name.addTextChangedListener(textWatcher);
        text_address.addTextChangedListener(textWatcher);
        text_sex.addTextChangedListener(textWatcher);
        edit_hospital.addTextChangedListener(textWatcher);
        edit_department.addTextChangedListener(textWatcher);
        edit_job_title.addTextChangedListener(textWatcher);
        check_agreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                changeState();
            }
        });
    }

    /**
     * The selected state is visual only: ViewClick sends every submit tap to accountregister,
     * which runs its own checks whatever this shows. All ten texts must be non-empty and the box
     * checked; clearing any one of them drops the selection.
     */
    private void changeState() {
        String phone = getText(edit_phone);
        String code = getText(edit_code);
        String password = getText(edit_password);
        String password1 = getText(edit_password_1);

        String name = getText(edit_name);
        String hospital = getText(edit_hospital);
        String address = getText(text_address);
        String sex = getText(text_sex);
        String department = getText(edit_department);
        String job_title = getText(edit_job_title);
        boolean check = check_agreement.isChecked();

        if (!StringUtils.isEmpty(phone) &&
                !StringUtils.isEmpty(code) &&
                !StringUtils.isEmpty(password) &&
                !StringUtils.isEmpty(password1) &&

                !StringUtils.isEmpty(name) &&
                !StringUtils.isEmpty(hospital) &&
                !StringUtils.isEmpty(address) &&
                !StringUtils.isEmpty(sex) &&
                !StringUtils.isEmpty(department) &&
                !StringUtils.isEmpty(job_title) &&

                check) {
            button_submit.setSelected(true);
        } else {
            button_submit.setSelected(false);
        }
    }

    public void ViewClick(View v) {
        // The keyboard is hidden before any branch runs, so every tapped control, the pickers
        // included, starts with it closed.
        hideKeyboard();
        switch (v.getId()){

            case R.id.text_get_code://获取验证码
                getCode();
                break;

            case R.id.button_submit://注册
                accountregister();
                break;

            case R.id.text_address://选择地区
                SelectAddressPop pop = new SelectAddressPop();
                pop.show(act, new OnLinkageListener() {
                    @Override
                    public void onAddressPicked(Province province, City city, County county) {
                        // The names are stored before the lookups start because each reply is
                        // matched back by name, not by the order the requests were sent.
                        provinceTmp = province.getAreaName();

                        cityTmp = city.getAreaName();
                        countyTmp = county.getAreaName();

                        text_address.setText(province.getAreaName() + city.getAreaName() + county.getAreaName());

                        // Three separate requests; each reply is handled on its own under code
                        // 19001, so none depends on the order in which they return.
                        areagetByName(provinceTmp);
                        areagetByName(cityTmp);
                        areagetByName(countyTmp);
                    }
                });

                break;

            case R.id.text_sex://选择性别
                SelectSexPop genderPop = new SelectSexPop();
                genderPop.show(act,v, new SelectSexPop.ViewClick() {
                    @Override
                    public void onViewClick(View view, int sex) {
                        selectSex = sex;
                        text_sex.setText(sex == 1 ? "男" : "女");
                    }
                });
                break;

            case R.id.text_agreement://服务协议
                Bundle bundle = new Bundle();
                bundle.putInt("type",0);
                StartTool.INSTANCE.start(act, PageEnum.ServiceAgreement,bundle);
                break;
        }
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
    }

    private String mobile;
    private void getCode() {
        mobile = edit_phone.getText().toString();
        // The request is sent only for numbers StringUtils.isChinaMobile accepts; anything else
        // gets a toast and no call.
        if (!StringUtils.isChinaMobile(mobile)) {
            showToast("请输入正确手机号");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("key", mobile);
        map.put("type", "1");

        getHttpTool().getApiV3().accountgetVerificationCode(map);
    }


    /**
     * Ids for province, city and county; each stays null until a matching lookup reply arrives,
     * and accountregister treats any null as no area chosen.
     */
    private String shengId, shiId, quId;
    private void areagetByName(String name){
        Map< String, String > map = new HashMap<>();
        map.put("name",name);

        getHttpTool().getApiV3().areagetByName(map);
    }



    /**
     * The check order decides which toast appears: phone, code, password, match, length, name,
     * hospital, department, title, area, then agreement.
     */
    private void accountregister() {
        String phone = getText(edit_phone);
        String code = getText(edit_code);
        String password = getText(edit_password);
        String password1 = getText(edit_password_1);

        String name = getText(edit_name);
        String hospital = getText(edit_hospital);
        String department = getText(edit_department);
        String job_title = getText(edit_job_title);

        if (!StringUtils.isChinaMobile(phone)) {
            showToast("请输入正确手机号");
            return;
        }

        if (StringUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        if (StringUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }

        if (!password.equals(password1)) {
            showToast("两次密码不一致");
            return;
        }

        if (password.length() < 6) {
            showToast("密码长度不能小于6位");
            return;
        }

        if (StringUtils.isEmpty(name)) {
            showToast("请输入真实姓名");
            return;
        }

        if (StringUtils.isEmpty(hospital)) {
            showToast("请输入医院");
            return;
        }


        if (StringUtils.isEmpty(department)) {
            showToast("请输入科室");
            return;
        }

        if (StringUtils.isEmpty(job_title)) {
            showToast("请输入职称");
            return;
        }

        // Checks the ids rather than the address text, so submitting is blocked while lookups are
        // outstanding even though the address is already displayed.
        if (shengId == null || shiId == null || quId == null) {
            showToast("请选择所在地区");
            return;
        }

        if(!check_agreement.isChecked()){
            showToast("请先勾选爱医问诊注册协议");
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("password", password);
        map.put("realName", name);
        map.put("sex", "" + selectSex);
        map.put("shengId", shengId);
        map.put("shiId", shiId);
        map.put("quId", quId);
        map.put("hospital", hospital);
        map.put("dept", department);
        map.put("titles", job_title);
        map.put("code", code);

        getHttpTool().getApiV3().accountregister(map);
    }


    private QualificationNoImage qualificationNoImage;
    /**
     * Repeats the form's personal checks on the visible texts; on any failure it returns false
     * with qualificationNoImage still null, which is why the field is reset first, and
     * QualificationCert then sends nothing.
     */
    private boolean checkCert() {
        qualificationNoImage = null;
        String name = getText(edit_name);
        String sex = getText(text_sex);
        String address = getText(text_address);
        String hospital = getText(edit_hospital);
        String department = getText(edit_department);
        String job_title = getText(edit_job_title);

        if (StringUtils.isEmpty(name)) {
            showToast("请输入真实姓名");
            return false;
        }

        if (StringUtils.isEmpty(sex)) {
            showToast("请选择性别");
            return false;
        }

        if (StringUtils.isEmpty(address)) {
            showToast("请选择所在地区");
            return false;
        }

        if (StringUtils.isEmpty(hospital)) {
            showToast("请输入医院");
            return false;
        }


        if (StringUtils.isEmpty(department)) {
            showToast("请输入科室");
            return false;
        }

        if (StringUtils.isEmpty(job_title)) {
            showToast("请输入职称");
            return false;
        }

        // Joins the three picked names with slashes, e.g. names P, C and X give "P/C/X".
        String address_str = provinceTmp + "/" + cityTmp + "/" + countyTmp;
        qualificationNoImage = new QualificationNoImage();
        qualificationNoImage.real_name = name;
        qualificationNoImage.sex = selectSex;
        qualificationNoImage.local = address_str;
        qualificationNoImage.hospital = hospital;
        qualificationNoImage.dept = department;
        qualificationNoImage.titles = job_title;
        return true;
    }

    /**
     * A null bean, as left by a failed checkCert, means no request is made.
     */
    private void QualificationCert(QualificationNoImage bean) {
        if (bean == null) {
            return;
        }
        getHttpTool().getAccount().QualificationCertNoImg(bean);
    }


    @Override
    public void onNetSuccess(int reqFalg, JsonElement data, String json, BaseBean basebean, boolean getSuccess) {
        switch (reqFalg) {
            // The server's message is shown either way; on success the returned user becomes the
            // shared User instance before the qualification data is built and sent, and on failure
            // the page closes.
            case 3:
                showToast(basebean.desc);
                if (getSuccess) {
                    DataBean<User> bean = getBean(json, DataBean.class, User.class);
                    if (bean == null) return;
                    User user = bean.data;
                    if (user == null) return;
                    User.setInstance(user);

                    //提交实名认证
                    checkCert();
                    QualificationCert(qualificationNoImage);

                } else {
                    finish();
                }


                break;

            // On success the account reply is stored and the page moves on; on failure only the
            // server's message appears and the form stays open.
            case 13006://注册
                if(getSuccess){
                    showAccountRegister(json);
                } else {
                    showToast(basebean.desc);
                }

                break;

            case 606:
                showToast(basebean.desc);
                // Only success leaves for the result page; on failure the message shown above is
                // the only effect.
                if (getSuccess) {
                    StartTool.INSTANCE.start(act, PageEnum.DoctorRegisterResult);
                    finish();
                }

                break;

            case 13007://获取验证码
                // needCode is cleared and the 60 second countdown starts only after the server
                // accepts the request, so a failed send leaves the label tappable.
                if (getSuccess) {
                    needCode = false;
                    startTimer();
                } else {
                    showToast(basebean.desc);
                }

                break;

            case 19001://按名称查询地区
                if(getSuccess){
                    showAreaGetByName(json);
                }else {
                    showToast(basebean.desc);
                    // Clearing the address text also fires the watcher, so the submit button loses
                    // its selected look.
                    text_address.setText("");
                }
                break;
        }
    }

    /**
     * 注册成功返回的用户基本信息
     * @param json
     */
    private void showAccountRegister(String json) {
        // A reply that cannot be parsed or has no data returns without any message and keeps the
        // user on the form.
        DataBean<Account> bean = getBean(json,DataBean.class,Account.class);
        if(bean == null){
            return;
        }
        Account account = bean.data;
        if(account == null){
            return;
        }

        Account.setInstance(account);
        StartTool.INSTANCE.start(act, PageEnum.DoctorRegisterResult);
        finish();
    }

    private void showAreaGetByName(String json) {
        DataBean<AreaGetByName> dataBean = getBean(json,DataBean.class,AreaGetByName.class);
        if(dataBean == null){
            return;
        }
        AreaGetByName data = dataBean.data;
        if(data == null){
            return;
        }
        // One reply can fill more than one slot: if the city has the same name as the province,
        // both ids take this reply's id.
        String name = data.name;
        if(name.equals(provinceTmp)){
            shengId = data.id;
        }
        if(name.equals(cityTmp)){
            shiId = data.id;
        }
        if(name.equals(countyTmp)){
            quId = data.id;
        }
    }

    private CountDownTimer timer;
    private boolean needCode = true;
    private void startTimer() {
        // Cancelling a running timer first keeps two countdowns from writing to the same label
        // when a code is requested again.
        if (timer != null) {
            timer.cancel();
        }
        // Runs 60000 ms in 1000 ms steps; each tick shows whole seconds left, e.g. 42500 ms left
        // shows "42S", with the label disabled until onFinish restores it.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                text_get_code.setSelected(false);
                text_get_code.setEnabled(false);
                text_get_code.setText((millisUntilFinished / 1000) + "S");
            }

            @Override
            public void onFinish() {
                text_get_code.setText("获取验证码");
                text_get_code.setEnabled(true);
                text_get_code.setSelected(true);
            }
        };
        timer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no tick touches the label after the fragment is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
