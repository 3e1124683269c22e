package com.bralanex.aywz.bean;

import java.util.List;

/**
 * Same order data as MedicationRecord, but drugs are in od, and there are no patient name, age,
 * sex, remarks or nowTime fields.
 */
public class MedicationRecordNew {

    //处方整合中的 处方药品
    public List<DrugUse> od;

    /** 是否处方 1-不是处方,2-甲类处方,3-乙类处方  */
    public int delivery;

    /**
     * 用户id <br/>
     *
     */
    public int uid;
    /** 订单编号 */
    public String oid;
    /**
     * prescription_img is a String; no format is fixed by this class.
     */
    public String prescription_img;
    /** 医生id */
    public int doctor_id;
    /** 患者id
     * 状态:<br/>
    -1->取消需要清理处方select,1->下单, 10->付款
     */
    public int patient_id;
    /** 取订单信息时间 */
    public String pay_finished_time;
    /** 预约时间 */
    public String deliver_good_time;
    /** 退款编号 */
    public String deal_finished_time;
    /** 配送方式 */
    public String consigner;
    /** 配送方式 */
    public String rec_address;
    /** 收件人电话 */
    public String rec_mobile;
    /** 快递费 */
    public double express_cost;
    /** 快递公司 */
    public String express_company;
    /** 物流信息 */
    public String express_info;
    /** 快递公司 */
    public String express_code;
    public String address;
    /** 创建时间 */
    public String create_time;
    /** 备注 */
    public String remark;
    /** 支付金额 */
    public double total_price;
    /** 状态:<br/>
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

    /** (订单信息)收货人信息 */
    public String consignee_information;
    /** 总爱艺诊赏 */
    public int total_ayzs;
    /** 快递公司编码 */
    public String shippers_information;
    /** 物流 */
    public String express_id;

    public String rec_name;
    public String intro;
    public int relation; //快递单要填寄件人id，否则会配送失败
    public int id;
    /** 是否删除 */
    public int deleted;
    /** 是否支付 0->未支付,1->已支付 */
    public int payment;
    public String dily_name;//自提人
    public String dily_mobile;//自提人手机
    public String dily_address;
    /** 如果此字段不为空，则是针对咨询页面的聊天内容 */
    public Patient patient;
    /**
     * temp_order_id and free match MedicationRecord, so values can move between the two beans
     * unchanged.
     */
    public int temp_order_id;
    public String free;
}
