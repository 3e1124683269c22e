/*
 * Shopping-cart line for one drug with quantity, price, prescription class and status flags.
 * select is local state that records whether the line is ticked.
 */
package com.bralanex.aywz.bean;

public class Cart {
    public int id;
    public int uid;
    public int drugs_id;
    public int num;
    public String remark;
    public int state;			//药品状态（0->待启用，1->启用，-1->禁用）
    public String sysmsg;		//提示/系统信息
    public boolean select;		//是否选择
    public int out_of_stock;	// 是否下架商品(0->未下架，1->已下架）
    public double price;
    public int rx; //是否是处方 1-不是处方,2-甲类处方,3-乙类处方
    public int ayzs;//爱艺诊赏
    public String drugs_image;
    public String drugs_spec;//规格
    public String drugs_title;//药品名称
    public String manu_enterprise;
}
