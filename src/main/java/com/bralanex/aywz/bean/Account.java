/*
 * Holds the signed-in user's profile as one shared instance and opens a RongIM connection when a
 * profile with an access token is installed. setInstance replaces the shared object and carries
 * over the previous token when the new one has none. It then calls connect unless the client
 * already reports CONNECTED. connect and connect1 read the shared instance, do nothing without an
 * access token, and on success post an UpdateRongImUi event on the default EventBus so listeners
 * can refresh. getInstance never returns null, because it creates an empty Account when none is
 * set.
 */
package com.bralanex.aywz.bean;

import com.bralanex.aywz.tool.event.UpdateRongImUi;
import com.cn.galnovo.rongcloud.RongImTool;
import com.cn.ql.frame.utils.StringUtils;

import io.rong.imlib.RongIMClient;

import org.greenrobot.eventbus.EventBus;

public class Account {

	/**
	 * The shared profile is null until setInstance or getInstance assigns one, and
	 * setInstance(null) resets it to null.
	 */
	private static Account instance;

	public String sessionId;
	public String openId;
	public int id;
	public String account;
	public String token;
	public String mobile;
	public String email;
	/**
	 * 用户类型(1:普通用户, 2已关联患者, 3未关联患者, 4医诊患者, 5预留)
	 */
	public int type;
	public int state;
	public String registerTime;
	public String registerIp;
	public String sinaId;
	public String qqId;
	public String weichatId;
	public String xcxId;
	public String otherIds;
	public String createTime;
	public String updateTime;
	public String activateTime;

	//医生相关

	/**
	 * 审核状态(1待审, 2一审通过, 3一审未通过, 4二审通过, 5二审未通过)
     */
	public int auditStatus;
	/**
	 * 身份类型(1普通 2身份证 3专家 )
	 */
	public int roleType;
	/**
	 * 电话类型:1,关联之前 2,关联中 3,关联之后
     */
	public String phoneType;

	public boolean isExistBandingTag;
	public String accessToken;

	private Account() {}

	public static void setInstance(Account instance) {
		if (instance == null) {
			Account.instance = null;
			return;
		}
		// 新实例没有token时沿用旧实例的token
		if (StringUtils.isEmpty(instance.token)) {
			// If no profile exists, getInstance creates and stores a blank Account here. Its token
			// is empty, so nothing is copied, and the assignment below replaces it anyway.
			Account oldInstance = getInstance();
			if (!StringUtils.isEmpty(oldInstance.token)) {
				instance.token = oldInstance.token;
			}
		}
		Account.instance = instance;
		if (instance == null) {
			return;
		}
		String accessToken = instance.accessToken;
		if (StringUtils.isEmpty(accessToken)) {
			return;
		}
		// This check runs without the lock, so a client that is already connected skips the rest.
		if (RongIMClient.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED){
			return;
		}

		synchronized (User.class) {
			// The checks run again after taking the lock, so a caller that waited sees the
			// connection status and token as they are now.
			if (RongIMClient.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
				return;
			}
			if (StringUtils.isEmpty(instance.accessToken)) {
				return;
			}
			connect();
		}
	}

	public static Account getInstance() {
		if (instance == null) {
			synchronized (Account.class) {
				if (instance == null) {
					instance = new Account();
				}
			}
		}
		return instance;
	}

	public static void connect() {
		// The field is read directly rather than through getInstance, so no blank Account is
		// created when none is set.
		Account account = Account.instance;
		if (account == null) {
			return;
		}
		String accessToken = account.accessToken;
		if (StringUtils.isEmpty(accessToken)) {
			return;
		}
		RongImTool rongImTool = new RongImTool();
		rongImTool.connect(accessToken, new RongIMClient.ConnectCallback() {
			@Override
			public void onTokenIncorrect() {
				System.out.println("connect123 onTokenIncorrect");
			}

			@Override
			public void onSuccess(String s) {
				System.out.println("connect123 onSuccess");
				// Only a successful connection notifies the UI; token errors and other failures
				// are just printed.
				EventBus.getDefault().post(new UpdateRongImUi());

			}

			@Override
			public void onError(RongIMClient.ErrorCode errorCode) {
				System.out.println("connect123 onError:" + errorCode);
			}
		});
	}

	public static void connect1 () {
		Account account = Account.instance;
		if (account == null) {
			return;
		}
		String accessToken = account.accessToken;
		if (StringUtils.isEmpty(accessToken)) {
			return;
		}
		RongImTool rongImTool = new RongImTool();
		rongImTool.connect(accessToken, new RongIMClient.ConnectCallback() {
			@Override
			public void onTokenIncorrect() {
				System.out.println("connect123 onTokenIncorrect");
			}

			@Override
			public void onSuccess(String s) {
				System.out.println("connect123 onSuccess");
				EventBus.getDefault().post(new UpdateRongImUi());

			}

			@Override
			public void onError(RongIMClient.ErrorCode errorCode) {
				System.out.println("connect123 onError:" + errorCode);
			}
		});
	}

}
