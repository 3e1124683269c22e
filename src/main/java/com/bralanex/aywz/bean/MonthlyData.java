package com.bralanex.aywz.bean;

/**
 * Monthly statistics, all ints; conversion can only hold whole numbers.
 */
public class MonthlyData {

    /** 医生担心所有问诊计费 */
    public int consulationCredits;
    /** 订单计费 */
    public int orderCredits;
    /** 服务问诊计费 */
    public int serverCredits;
    /** 医生所有能否回复问诊患者 (fala+图文) */
    public int consulationNum;
    /** 转化率 */
    public int conversion;
    /**  购买量 */
    public int buyNum;
    /** 推荐本周药品量 */
    public int recommendNum;
    /** 医生能回复问诊患者 (fala)*/
    public int consulationRevert;
    /** 购买药品 */
    public int consulationPatient;
    /** 新增成就患者 新增一个问诊患者+1 */
    public int newPatient;
    /** 完成订单 */
    public int orderNum;
    /** 服务患者（fala三方和预约）*/
    public int serverPatient;
}
