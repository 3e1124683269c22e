package com.bralanex.aywz.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Full detail of one drug; many fields share names with Drug but not always types.
 */
public class DrugDetails {
    public int id;
    public String title;
    /**
     * price is a BigDecimal here, while Drug keeps price as a double; convert with care.
     */
    public BigDecimal price;
    public String manu_enterprise;

    public String details;// 详情
    public int sales_volume;

    public int star_drug; //0没收藏 1已经收藏
    public String approval_number;//批准文号
    public String intro;//简介

    public String express;//快递
    public String spec;//规格

    public String create_time; // createTime
    public int deleted;// 是否被删除(1,删除 0正常)
    /**
     * 状态(0->待启用， 1->启用，-1->禁用)
     */
    public int state;
    public String update_time;// 取订单信息时药品上架时间
    public String sort;

    public String remark;//备注
    public int out_of_stock;
    public int ayzs;
    public int stock;
    public int activitied;

    public int rx; //是否是处方 1-不是处方,2-甲类处方,3-乙类处方

    public String show_image;

    public String general_name; //通用名

    public List<ImageUrl> pic;

    public int collection;// 改品点收藏次数
    public boolean collect;//(1、收藏，2未收藏)

    /** 购物车商品 */
    public int cart_num;
}
