/*
 * Patient entry in a doctor's address book with profile fields, its group label and total spend.
 * The label list stays null until filled.
 */
package com.bralanex.aywz.bean;

import java.util.List;

public class AddressBook {

    public int id;
    public String realname; // 真实姓名
    public String icon; //头像
    public String title;
    public String name;
    public String nickname; //昵称
    public int sex;
    public String remarks;
    public int age;
    public String label;//标签
    public int label_id;//分组id
    public String money;//累计消费
    public List<Label> list = null;

}
