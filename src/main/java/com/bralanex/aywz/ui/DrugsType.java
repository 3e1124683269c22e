package com.bralanex.aywz.ui;

/**
 * Drugs type list.
 * 普通,
 * 新处方,
 * 推荐处方,
 * 订单处方
 *
 */

public enum DrugsType {

    /**
     * The constants follow the same order as the four kinds listed above.
     */
    NORMAL
    ,
    NEWPRESCRIPTION,
    RECOMMENTPRESCRIPTION,
    ORDERPRESCRIPTION
}
