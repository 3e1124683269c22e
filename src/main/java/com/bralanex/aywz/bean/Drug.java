package com.bralanex.aywz.bean;

import java.util.List;

/**
 * Drug record used in lists, the cart and orders; list and pic stay null until set.
 */
public class Drug {
    public List<ImageUrl> list; //json 细节图片

    public List<ImageUrl> pic;

    public String general_name; //通用名
    public int changed; //是否改价 1是 0否

    public int activitied; //1,正常价 同时间询价商品不能使用优惠券，优惠券与满减活动互相互斥 2,爱艺诊赏 3,限时抢购 4.抽奖所得 5,拼团商品 6,满减活动商品

    public int star_drug; //0没收藏 1已经收藏 是否收藏改品
    public String change_desc; //改价背后说辞


    /**
     * Defaults to 1 rather than 0 when no value is assigned.
     */
    public int collection = 1;// 改品点收藏次数

    /**
     * collect is a boolean flag beside the int star_drug, which uses 0 and 1.
     */
    public boolean collect;

    public int isAdd;

    /** 是否开启了购物车 1开启 0停用 */
    public int cart_on_off = 0;
    /** 购物车商品 */
    public int cart_num = 0;
    public int rx; //是否是处方 1-不是处方,2-甲类处方,3-乙类处方
    public int ayzs; //爱艺诊赏
    public double price;
    public int sales_volume;
    public int out_of_stock;
    public int stock;

    /** 使用用药人id (常用药用) **/
    public int user_id;
    /** 常用药id (常用药用) **/
    public int pid;

    public String details;// 详情
    public String show_image;//主图

    public String manu_enterprise;//生产厂家
    public String approval_number;//批准文号
    public String intro;//简介

    public String express;//快递
    public String spec;//规格

    public int num; //购买数量（加入购物车，提交订单使用）
    public String drugs_title; //商品名称（加入购物车，提交 订单使用）
    public int drugs_id; //商品id（加入购物车，提交订单使用）
    public String drugs_image; //商品主图（加入购物车，提交订单使用）
    public String drugs_spec; //商品规格（加入购物车，提交订单 使用）


    public String create_time; // createTime
    public int deleted;// 是否被删除(1,删除 0正常)
    /**
     * 状态(0->待启用， 1->启用，-1->禁用)
     */
    public int state;
    public String update_time;// 取订单信息时药品上架时间
    public String sort;//药品分类(sort_1|sort_2|sort)
    public int number;

    /**
     * id, drug_id and drugs_id are separate fields; check which one a caller fills.
     */
    public int id;
    public int drug_id;
    public String image; // image基本上用不上
    public String title;
    public int uid;//账号id;(如果没有登录，商品是添加到本地的，根据账号 id区分)
    public String remark;//备注
    public String sysmsg;//提示/系统信息

    /** 是否点击加入常用药  1，是 0 不是 */
    public int often_on_off;

    public  boolean select;	//是否选择 超级医院用
}
