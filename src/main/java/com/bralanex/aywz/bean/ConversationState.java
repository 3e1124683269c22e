package com.bralanex.aywz.bean;

/**
 * State per conversation; wait values 1 and 2 tell which side has not replied.
 */
public class ConversationState {

    public int wait; // 是否等待医生回复(0正常, 1医生未回复, 2患者未回复)
    public int patient_id;
    /** 是否处方患者 */
    public int defaulted; //1,甲类处方 2,乙类处方  3,非处方
}
