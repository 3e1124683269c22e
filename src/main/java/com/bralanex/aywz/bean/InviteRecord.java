/*
 * Record of an invited doctor with audit status, real name, hospital and creation time.
 */
package com.bralanex.aywz.bean;

public class InviteRecord {
    public int id;
    public int accountId;
    public int auditStatus;
    public String realName;
    public String hospital;
    public String createTime;
}
