package com.bralanex.aywz.bean;

/**
 * Audit result; its codes differ from Account.auditStatus, where 1 means pending.
 */
public class Audit {

        public int id;
        public int audit_status;//审核状态 0待审核 1未通过 2通过
        public String remark;

}
