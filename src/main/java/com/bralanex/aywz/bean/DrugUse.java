package com.bralanex.aywz.bean;

public class DrugUse {


    public int id; //处方单药品id

    /**
     * doc_order_id is a boxed Integer and may be null, while order_id is a String.
     */
    public Integer doc_order_id;
    public String order_id;

    public int drugs_id; //商品id
    public String drugs_title; //商品名称
    public String drugs_image; //商品主图
    public String drugs_spec; //商品规格

    /** 爱艺诊赏 */
    public int ayzs;

    /** 处方 1=非处方药 2=甲类处方药 3=乙类处方 */
    public int rx;
    public String manu_enterprise;//生产厂家

    public String dosage;//用药天数
    public String usage;//用法
    /**
     * usage and usago both carry usage text; check which one is filled.
     */
    public String usago;//用法

    public String period;//疗程

    public String remark;//备注

    public int number;

    public  double price;

    public String once;
    public String unit;
    public int out_of_stock;
}
