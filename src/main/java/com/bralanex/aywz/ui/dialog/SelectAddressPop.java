/*
 * Opens a province, city and district wheel picker filled from the city.json asset, which Gson
 * parses into Province objects. The picker starts on a fixed province, city and district. It
 * reports the final choice to the OnLinkageListener passed in by the caller.
 */
package com.bralanex.aywz.ui.dialog;

import android.app.Activity;

import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.listeners.OnLinkageListener;
import cn.addapp.pickers.picker.AddressPicker;
import cn.addapp.pickers.util.ConvertUtils;

import com.cn.ql.frame.tool.gson.GsonTool;

import java.util.ArrayList;

/**
 *  选择地址
 */
public class SelectAddressPop {

    public void show(Activity activity, OnLinkageListener onLinkageListener) {

        try{
            ArrayList<Province> data = new ArrayList<>();

            String json = ConvertUtils.toString(activity.getAssets().open("city.json"));
            data.addAll(GsonTool.INSTANCE.getList(json, Province.class));

            AddressPicker picker = new AddressPicker(activity, data);
            picker.setCanLoop(true);//不禁用循环
            picker.setWheelModeEnable(false);
            picker.setSelectedItem("广东省", "广州市", "白云区");
            picker.setOnLinkageListener(onLinkageListener);
            picker.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
