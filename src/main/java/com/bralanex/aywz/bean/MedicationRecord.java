package com.bralanex.aywz.bean;

import java.util.List;

/**
 * Order or prescription record; it overlaps MedicationRecordNew, which holds its drugs in od
 * instead of list.
 */
public class MedicationRecord {



    public int patientSex; //患者性别
    /**
     * patientAge is a boxed Integer and may be null, unlike patientSex.
     */
    public Integer patientAge; //患者年龄
    public String patientInfo;
    public String patientName;
    public String remarks;

    //处方整合中的 处方药品  	或者 电子处方
    public List<DrugUse> list;

    public String nowTime;

    /** 是否处方 1-不是处方,2-甲类处方,3-乙类处方  */
    public int delivery;
    public String oid; //订单编号
    public int doctor_id;

    public String dily_name;//自提人
    public String dily_mobile;//自提人手机
    public String dily_address;

    public String deliver_good_time;//预约时间(医生设置)
    public String deal_finished_time;//送货时间
    public String rec_address;
    public String address;
    /**
     * express_cost and total_price are doubles, so sums of them can carry rounding error.
     */
    public double express_cost;
    public String express_company;
    public String consigner;
    public String express_id;
    public String create_time;
    public String remark;
    public double total_price;
    public String shippers_information;//快递公司编码
    public String nick; //快递公司
    public String rec_mobile;
    public String express_code;
    public String rec_name;
    public String intro;
    public int relation; //快递单要填寄件人id，否则会配送失败
    public int payment;	//是否已支付 0->未支付,1->已支付

    /**
     * 用户id <br/>
     *
     */
    public int uid;
    /**
     * temp_order_id and free also appear in MedicationRecordNew with the same types; keep them
     * aligned.
     */
    public int temp_order_id;
    public String free;
    public String prescription_img;
    /** 患者id
     * 状态:<br/>
    -1->取消需要清理处方select,1->下单, 10->付款
     */
    public int patient_id;
    /** 物流信息 */
    public String express_info;
    /**
     * 状态:<br/>
    -1->取消需要清理处方select,<br/>
    1->下单,
    2->付款未就诊，<br/>
    3->医生找时间，5就诊中<br/>
    10->付款,<br/>
    11->配货中,
    12->快递取,转快递,13->就诊完成,14-发邮件<br/>
    100->自提<br/>
     */
    public int state;
    /** 总爱艺诊赏 */
    public int total_ayzs;
    /** (订单信息)收货人信息 */
    public String consignee_information;
    /** 取订单信息时间 */
    public String pay_finished_time;

    public int id;
    /** 是否删除 */
    public int deleted;
    /** 如果此字段不为空，则是针对咨询页面的聊天内容 */
    public Patient patient;
}
