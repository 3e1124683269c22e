/*
 * Result of confirming an order, with id, order number, payment state and total price.
 */
package com.bralanex.aywz.bean;

public class ConfirmOrder {
    public int id;
    public String oid;
    public int state;           // 支付状态(0->待支付，1 ->订单支付成功
    // ,-1->订单支付失败)
    public double totalPrice;
    public String express_code;// 快递公司编码
}
