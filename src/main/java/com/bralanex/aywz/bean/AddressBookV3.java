/*
 * Patient entry for the newer address book. age is text, accountId may be null, and labelList
 * starts as an empty list.
 */
package com.bralanex.aywz.bean;

import java.util.ArrayList;
import java.util.List;

public class AddressBookV3 {
    public int patient_id;

    public String realName; // 真实姓名
    public String avatar; //头像

    public String nick; //昵称
    public int sex;

    public String age;


    public String money;//累计消费

    public Integer accountId;

    public List<Label> labelList =new ArrayList<Label>();

}
