/*
 * Process-wide holder of the signed-in account's data, read through getInstance and replaced
 * through setInstance. setInstance keeps the previous user_token when the new object lacks one.
 * Then, if access_token is present and RongIMClient is not already connected, it calls connect.
 * connect hands the token to RongImTool and, on success, registers the current id, nickname and
 * portrait Uri as the chat UserInfo.
 */
package com.bralanex.aywz.bean;

import android.net.Uri;

import com.cn.galnovo.rongcloud.RongImTool;
import com.cn.ql.frame.utils.StringUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

public class User {//单例模式

    private static User instance = null;
    public String local;    //地区
    public String mobile;    //手机
    public String access_token;
    public String user_token;
    public String hospital;    //医院
    public String representative;    //代表作
    public String doc_number;    //工号
    public String nickname;    //昵称
    public String inviting_doc_qr;    //邀请用户二维码
    public String dept;    //科室
    public double ayzs;    //爱医币
    public int id;
    public String inviting_patients_qr;    //邀请用户二维码
    public String openid;    //openid
    public String portrait;    //头像
    public String real_name;    //真实姓名
    public String specialty;    //擅长领域
    public String phone_type;    //设备号
    public String titles;    //职称
    public int sex;    //性别
    public int role_type;    //账号类型
    public String token;
    public int age;
    public String create_time;
    public int audit_status;
    public String pqc;
    public String last_login_time;
    public String update_time;
    public int fz;
    public String work_cert;

    private User() {
    }

    /**
     * Lazily creates an empty User on first call, so callers get a non-null object even before any
     * login data is set.
     */
    public static User getInstance() {
        if (instance == null) {
            synchronized (User.class) {
                if (instance == null) {
                    instance = new User();
                }
            }
        }
        return instance;
    }

    /**
     * Passing null clears the singleton, so the next getInstance call builds a fresh empty User.
     */
    public static void setInstance(final User user) {
        if (user == null) {
            instance = null;
            return;
        }
        // When the incoming user has no user_token, the current instance's token is copied over.
        // If no instance existed yet, getInstance creates an empty User here, which has no token
        // to copy.
        if (StringUtils.isEmpty(user.user_token)) {
            User old = User.getInstance();
            if (!StringUtils.isEmpty(old.user_token)) {
                user.user_token = old.user_token;
            }
        }
        instance = user;
        if (user != null) {
            if (StringUtils.isEmpty(user.access_token)) {//如果是空的,就直接return
                return;
            }
            // Skips connecting when the chat client already reports CONNECTED. The check is
            // repeated inside the lock so that two callers racing past this point do not both call
            // connect.
            if(RongIMClient.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED){
                return;//如果已经是连接的就return,
            }
            synchronized (User.class) {
                if(RongIMClient.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED){
                    return;//如果已经是连接的就return,
                }
                if (StringUtils.isEmpty(user.access_token)) {//如果是空的,就直接return
                    return;
                }
                connect();
            }
        }
    }

    //连接融云
    public static void connect() {
        // connect reads the static instance rather than a parameter, so it uses whatever
        // setInstance last stored.
        if (instance == null) {
            return;
        }

        String token = instance.access_token;

        if (StringUtils.isEmpty(token)) {
            return;
        }
        final RongImTool rongImTool = new RongImTool();
        rongImTool.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {//Token 错误。请检查 Token 是否正确。
                System.out.println("");
            }

            @Override
            public void onSuccess(String s) {
                // uri stays null when portrait is empty, so the UserInfo is built without a
                // portrait Uri.
                Uri uri = null;
                if (!StringUtils.isEmpty(instance.portrait)) {
                    uri = Uri.parse(instance.portrait);
                }

                // The int id becomes the chat user id through string concatenation; for example,
                // id 42 gives "42".
                UserInfo userInfo = new UserInfo(instance.id + "", instance.nickname, uri);

                rongImTool.setUser(userInfo);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                System.out.println("");
            }
        });
    }
}
