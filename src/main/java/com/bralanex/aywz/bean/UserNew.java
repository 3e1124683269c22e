/*
 * Process-wide holder of a second user profile shape, with camelCase fields and age stored as a
 * String. setInstance only replaces the instance, or clears it on null so the next getInstance
 * builds an empty one. It does no token merging or chat connection.
 */
package com.bralanex.aywz.bean;

public class UserNew {//单例模式
    private static UserNew instance = null;
    public String mobile;    //手机
    public String local;
    public String hospital;    //医院
    public String nick;    //昵称
    public int id;
    public String avatar;    //头像
    public String realName;    //真实姓名
    public String specialty;    //擅长领域
    public String titles;    //职称
    public int sex;    //性别
    public int auditStatus;
    public String pqc;
    public String dept;    //科室
    public String phone;
    public String workCert;
    public String shiId;
    public String quId;
    public String shengId;
    public String phoneType;
    public String invitingDocQr;
    public String age;
    public String lastLoginTime;
    public String invitingPatientsQr;




    private UserNew() {
    }

    public static UserNew getInstance() {
        if (instance == null) {
            // Locks on User.class, so this creation path shares its monitor with User.getInstance
            // and with the connect block in User.setInstance.
            synchronized (User.class) {
                if (instance == null) {
                    instance = new UserNew();
                }
            }
        }
        return instance;
    }

    public static void setInstance(final UserNew user) {
        if (user == null) {
            instance = null;
            return;
        }
        instance = user;
    }
}
