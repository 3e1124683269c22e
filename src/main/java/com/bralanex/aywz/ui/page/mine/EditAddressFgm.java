/*
 * Lets the user create an address or edit an existing one, with a panel that sends pasted text for
 * automatic recognition. InitData picks the mode from the bundle, InitView and showInit fill the
 * form, and the region picker, the recognition dialog or the loaded address set sheng, shi and qu.
 * addressAdd later sends those three together with the typed fields. Requests go out through
 * getHttpTool and their replies come back to onNetSuccess, told apart by a numeric code.
 */
package com.bralanex.aywz.ui.page.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.listeners.OnLinkageListener;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.Address;
import com.bralanex.aywz.bean.AreaGetByName;
import com.bralanex.aywz.bean.AutoAddress;
import com.bralanex.aywz.bean.User;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataBean;
import com.bralanex.aywz.ui.dialog.SelectAddressPop;
import com.bralanex.aywz.ui.dialog.ShowAutoAddressDialog;
import com.cn.ql.frame.tool.SystemTool;
import com.cn.ql.frame.utils.StringUtils;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

public class EditAddressFgm extends BaseControllerFragment {
    TextView text_region;
    EditText edit_name;
    EditText edit_phone;
    EditText edit_address;
    LinearLayout linear_smart;
    EditText edit_smart;

    /**
     * 0 means a new address and 1 means editing the one held in address.
     */
    private int type = 0;
    private Address address;

    /**
     * These are the values sent as the sheng, shi and qu request fields. They are kept apart from
     * text_region's text, which addressAdd only checks for emptiness.
     */
    private String sheng, shi, qu;

    /**
     * The last names picked or loaded, kept so showAreaGetByName can tell which of sheng, shi or
     * qu a lookup reply belongs to.
     */
    private String provinceTmp, cityTmp, countyTmp;


    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // A type of 1 without data falls back to 0. The screen then opens as a new address, shows
        // the recognition panel and saves instead of updating.
        type = bundle.getInt("type");
        if (type == 1) {
            String data = bundle.getString("data");
            if (!StringUtils.isEmpty(data)) {
                address = getBean(data, Address.class);
            } else {
                type = 0;
            }
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_v2_mine_edit_address;
    }

    @Override
    public void InitView() {
        // The recognition panel is shown for new addresses only.
        linear_smart.setVisibility(View.VISIBLE);
        String title = "新增地址";
        if (type == 1) {
            linear_smart.setVisibility(View.GONE);
            title = "编辑地址";
        }
        setTitle(title, "保存", true);
        showInit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume in add mode. Returning to the screen reads the clipboard again
        // and, if it holds text, sends a fresh recognition request.
        if (type != 1) {
            Window window = requireActivity().getWindow();
            View v = window.getDecorView();

            // Offer clipboard text for smart address recognition once the window is laid out
            v.post(new Runnable() {
                @Override
                public void run() {
                    String copy = SystemTool.INSTANCE.getCopy(requireContext());
                    if (!StringUtils.isEmpty(copy)){
                        edit_smart.setText(copy);
                        addressorderautoAddress();
                    }
                }
            });

        }
    }

    private void showInit() {
        if (address != null) {
            edit_name.setText(address.rec_name);
            edit_phone.setText(address.rec_mobile);
            provinceTmp = address.province;
            cityTmp = address.city;
            countyTmp = address.region;
            text_region.setText(provinceTmp + cityTmp + countyTmp);
            // sheng, shi and qu start equal to the loaded names, so saving without opening the
            // picker keeps the stored region.
            sheng = provinceTmp;
            shi = cityTmp;
            qu = countyTmp;

            edit_address.setText(address.detailed_address);
        }
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        hideKeyboard();
        addressAdd();
    }

    /**
     * Handles every click bound to this page by view id; ids not listed are ignored.
     */
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.text_region:
                new SelectAddressPop().show(act, new OnLinkageListener() {
                    @Override
                    public void onAddressPicked(Province province, City city, County county) {
                        // The picked names go into both the tmp fields and sheng/shi/qu, matching
                        // what showInit does for a loaded address.
                        provinceTmp = province.getAreaName();
                        cityTmp = city.getAreaName();
                        countyTmp = county.getAreaName();
                        text_region.setText(province.getAreaName() + city.getAreaName() + county.getAreaName());
                        sheng = provinceTmp;
                        shi = cityTmp;
                        qu = countyTmp;
                    }
                });
                break;
            case R.id.text_smart_submit:
                addressorderautoAddress();
                break;
            case R.id.text_smart_cancel:
                edit_smart.setText("");
                break;
            case R.id.button_submit:
                hideKeyboard();
                addressAdd();
                break;
        }
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
    }

    private void areagetByName(String provinceOrCity) {
        Map<String, String> map = new HashMap<>();
        map.put("name", provinceOrCity);
        getHttpTool().getApiV3().areagetByName(map);
    }

    private void token() {
        getHttpTool().getAccount().token();
    }

    private void addressAdd() {
        // Checks run in this order, and the first failure shows its toast and stops: name present,
        // phone present, phone format, region present, detail present.
        String name = getText(edit_name);
        String phone = getText(edit_phone);
        String region = getText(text_region);
        // This local shadows the address field, which is why the update branch below must use
        // this.address.
        String address = getText(edit_address);
        if (StringUtils.isEmpty(name)) {
            showToast("请输入姓名");
            return;
        } else if (StringUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        } else if (!StringUtils.isChinaMobile(phone)) {
            showToast("请输入正确的电话号码");
            return;
        } else if (StringUtils.isEmpty(region)) {
            showToast("请选择地区");
            return;
        } else if (StringUtils.isEmpty(address)) {
            showToast("请输入详细地址");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("mobile", phone);
        map.put("name", name);
        map.put("sheng", sheng);
        map.put("shi", shi);
        map.put("qu", qu);
        map.put("address", address);
        // Type 0 saves a new record; any other type updates the loaded address by its id.
        if (type == 0) {
            getHttpTool().getApiV3().addressordersave(map);
        } else {
            map.put("addressId", "" + this.address.id);
            getHttpTool().getApiV3().addressorderupdate(map);
        }
    }

    private void addressorderautoAddress() {
        String smart = getText(edit_smart);
        // Empty text stops here with a toast and sends nothing.
        if (StringUtils.isEmpty(smart)) {
            showToast("请粘贴地址信息");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("text", smart);
        getHttpTool().getApiV3New().addressorderautoAddress(map);
    }

    @Override
    public void onNetSuccess(int what, JsonElement object, String data, final BaseBean bean, boolean isok) {
        // Replies are told apart by what; codes not listed here are ignored.
        switch (what) {
            case 19001:
                if (isok) {
                    showAreaGetByName(data);
                } else {
                    showToast(bean.desc);
                    // A failed lookup clears the region label, so addressAdd refuses to submit
                    // until a region is chosen again.
                    text_region.setText("");
                }
                break;
            // These four codes share one handling. The server's message is always shown, and only
            // a success passes an empty Intent to setActResult.
            case 403:
            case 404:
            case 38003:
            case 38005:
                showToast(bean.desc);
                if (isok) {
                    setActResult(new Intent());
                }
                break;
            case 6:
                // On success the reply's desc is stored as the user's token, and the user is
                // written back through setInstance.
                if (isok) {
                    User user = User.getInstance();
                    user.user_token = bean.desc;
                    User.setInstance(user);
                } else {
                    showToast(bean.desc);
                }
                break;
            case 43018:
                if (isok) {
                    showAutoAddress(data);
                } else {
                    showToast(bean.desc);
                }
                break;
        }

    }

    private void showAreaGetByName(String data) {
        DataBean<AreaGetByName> bean = getBean(data, DataBean.class, AreaGetByName.class);
        if (bean != null && bean.data != null) {
            AreaGetByName result = bean.data;
            String name = result.name;
            // The reply carries one name. Each tmp field it equals has its matching value
            // overwritten, so a name equal to both provinceTmp and cityTmp updates both sheng and
            // shi.
            if (name.equals(provinceTmp)) {
                sheng = result.name;
            }
            if (name.equals(cityTmp)) {
                shi = result.name;
            }
            if (name.equals(countyTmp)) {
                qu = result.name;
            }
        }
    }

    private void showAutoAddress(String data) {
        DataBean<AutoAddress> bean = getBean(data, DataBean.class, AutoAddress.class);
        if (bean != null && bean.data != null) {
            AutoAddress autoAddress = bean.data;
            showAutoAddressValue(autoAddress);
        }
    }

    private void showAutoAddressValue(final AutoAddress data) {
        ShowAutoAddressDialog dialog = new ShowAutoAddressDialog();
        dialog.autoAddress = data;
        dialog.show(act);
        // The listener is attached after show. Only btn2 copies the recognized values into the
        // form; any other button leaves the form as it was.
        dialog.setViewClick(new ShowAutoAddressDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                switch (view.getId()) {
                    case R.id.btn2:
                        // sheng, shi and qu take the raw fields, while the visible text passes
                        // each one through getStr first.
                        sheng = data.province;
                        shi = data.city;
                        qu = data.county;
                        edit_name.setText(getStr(data.person));
                        edit_phone.setText(getStr(data.phonenum));
                        text_region.setText("" + getStr(data.province) + getStr(data.city) + getStr(data.county));
                        // The detail field is town and detail joined with no separator between
                        // them.
                        edit_address.setText("" + getStr(data.town) + getStr(data.detail));
                        break;
                }
            }
        });
    }
}
