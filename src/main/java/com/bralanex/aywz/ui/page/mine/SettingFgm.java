/*
 * Settings page with three actions routed through ViewClick: opening the change-password page,
 * checking for a newer build, and logging out after confirmation. The version check is answered
 * under id 5001 and compared with the installed versionCode in showNewVersion. The logout request
 * is sent only after the dialog's confirming button, and its completion in onNetEnd always ends
 * the local session. The version label is filled once in InitView.
 */
package com.bralanex.aywz.ui.page.mine;

import android.view.View;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.NewVersion;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataBean;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.bralanex.aywz.ui.dialog.TipDialog;
import com.bralanex.aywz.ui.dialog.VersionUpdateDialog;
import com.cn.ql.frame.tool.SystemTool;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置页面: 修改密码, 检查更新, 退出登录
 */
public class SettingFgm extends BaseControllerFragment {
    TextView text_version;

    @Override
    public int layoutId() {
        return R.layout.fragment_v2_setting;
    }

    @Override
    public void InitView() {
        setTitle("设置", "", true);
        // Shows the installed version name prefixed with V.
        text_version.setText("V" + SystemTool.INSTANCE.getLocalVersionName(act));
    }

    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.linear_update_password:
                StartTool.INSTANCE.start(act, PageEnum.UpdatePassword);
                break;
            case R.id.linear_version:
                appversiongetAppNewVersion();
                break;
            case R.id.button_logout:
                TipDialog dialog = new TipDialog();
                dialog.setText("确定要退出登录吗？");
                dialog.show(act);
                dialog.setViewClick(new TipDialog.ViewClick() {
                    @Override
                    public void onViewClick(View v) {
                        // The handler runs for any dialog button; only btn2 sends the logout
                        // request, and any other button sends nothing.
                        if (v.getId() == R.id.btn2) {
                            accountlogOut();
                        }
                    }
                });
                break;
        }
    }

    private void appversiongetAppNewVersion() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("appType", "0");
        getHttpTool().getApiV3().appversiongetAppNewVersion(map);
    }

    private void accountlogOut() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        getHttpTool().getApiV3().accountlogOut(map);
    }

    @Override
    public void onNetSuccess(int urlId, JsonElement jsonElement, String json, BaseBean bean, boolean success) {
        super.onNetSuccess(urlId, jsonElement, json, bean, success);
        // Only the version check answer is handled here; the logout request is handled on
        // completion in onNetEnd instead.
        switch (urlId) {
            case 5001:
                showNewVersion(json, success, bean);
                break;
        }
    }

    /**
     * Only a versionCode above the installed one counts as an update.
     */
    private void showNewVersion(String json, boolean success, BaseBean bean) {
        // A failed check shows the server's message and no version dialog or toast.
        if (!success) {
            showToast(bean.desc);
            return;
        }
        DataBean dataBean = getBean(json, DataBean.class, NewVersion.class);
        NewVersion version = dataBean == null ? null : (NewVersion) dataBean.data;
        // For example, a server versionCode of 12 against an installed 11 opens the update dialog,
        // while 11, or an answer without data, shows the up-to-date toast.
        if (version != null && version.versionCode > SystemTool.INSTANCE.getLocalVersion(act)) {
            new VersionUpdateDialog().show(act);
        } else {
            showToast("已是最新版本");
        }
    }

    @Override
    public void onNetEnd(int urlId) {
        super.onNetEnd(urlId);
        // The local logout follows the logout request whatever its outcome, so a failed request
        // cannot keep the user signed in.
        if (urlId == 42002) {
            logoutToLogin();
        }
    }
}
