/*
 * Holds fixed labels and permission sets, plus static fields that pages set and read as shared
 * state for the life of the process.
 */
package com.bralanex.aywz.utils;

import android.Manifest;

/**
 * 常量与页面间共享的状态
 */
public class Constants {
    /**
     * 客服电话, empty until the meta key "contactCustomerService" is fetched.
     */
    public static String service_phone = "";

    public static final String wx_appid = "wx_appid_placeholder";

    /**
     * 药品列表类型，打开药品页前设置
     */
    public static int drug_list_type = 0;

    //普通药品为0  临时处方是！0
    public static int select_drug_type = 0;

    public static final String[] permission_camera = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Same as permission_camera without READ_EXTERNAL_STORAGE.
     */
    public static final String[] permission_camera_1 = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Day labels, index = day - 1.
     */
    public static final String[] weeks = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    /**
     * Index = month - 1, so a DateUtil.getThisMonth() result of 3 maps to months[2], "3月".
     */
    public static final String[] months = {"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月",
            "9月", "10月", "11月", "12月"};
}
