/*
 * Shows the signed-in doctor's profile page. Account user info is requested from the V3 API on
 * first load, on pull-to-refresh, on an UpdatePaientDetails event and on an UpdateUser bus event.
 * The reply is drawn into the head image, name, department/title, hospital and certification
 * views. Replies arrive in onNetSuccess, which dispatches on the request code: code 401 is parsed
 * as User and code 15001 as UserNew. Each is stored as its class's shared instance and pushed into
 * the RongCloud user cache. Row clicks open other pages through StartTool. refresh_layout is read
 * during InitView, so it has to be bound before then.
 */
package com.bralanex.aywz.ui.page.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.Account;
import com.bralanex.aywz.bean.User;
import com.bralanex.aywz.bean.UserNew;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataBean;
import com.bralanex.aywz.tool.SaveTool;
import com.bralanex.aywz.tool.event.EventType;
import com.bralanex.aywz.tool.event.UpdateUser;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.bralanex.aywz.ui.page.common.WebViewActivity;
import com.cn.galnovo.rongcloud.RongImTool;
import com.cn.ql.frame.tool.GlideImage;
import com.cn.ql.frame.tool.refresh.RefreshLoadListener;
import com.cn.ql.frame.tool.refresh.RefreshLoadTool;
import com.cn.ql.frame.utils.StringUtils;
import com.cn.ql.frame.widget.CircleImageView;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFgm extends BaseControllerFragment {


    private SaveTool saveTool;
    SmartRefreshLayout refresh_layout;

    private int audit_status = 0;
    CircleImageView image_head;
    TextView text_certification;
    TextView text_name;
    TextView text_desc;
    TextView text_hospital;


    @Override
    public int layoutId() {
        return R.layout.fragment_v2_mine;
    }


    @Override
    public void InitView() {
        saveTool = new SaveTool(act);
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        // Pull-to-refresh re-runs InitLoad, which sends the profile request again; load-more is
        // left empty, so paging does nothing here.
        RefreshLoadTool.InitRefreshLoad(refresh_layout, false, new RefreshLoadListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                InitLoad();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {

            }
        });
    }

    /**
     * Switches on the clicked view's id, which arrives through the listeners that
     * MineFgm_ViewBinding attaches; an id with no case does nothing.
     */
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.linear_certification:
                StartTool.INSTANCE.start(act, PageEnum.Certification);
                break;
            case R.id.linear_mine_order:
                StartTool.INSTANCE.start(act, PageEnum.MineOrder);
                break;
            case R.id.linear_address:
                StartTool.INSTANCE.start(act, PageEnum.MineAddress);
                break;
            case R.id.linear_integral:
                StartTool.INSTANCE.start(act, PageEnum.MineIntegral);
                break;
            case R.id.linear_setting:
                StartTool.INSTANCE.start(act, PageEnum.Setting);
                break;
            case R.id.linear_check_in:
                StartTool.INSTANCE.start(act, PageEnum.CheckIn);
                break;
            case R.id.image_qrcode:
                StartTool.INSTANCE.start(act, PageEnum.InvitePatients);
                break;
            case R.id.linear_inquiry_setting:
                StartTool.INSTANCE.start(act, PageEnum.OutpatientTime, 7);

                break;
            case R.id.linear_about_app:
                StartTool.INSTANCE.start(act, PageEnum.AboutApp);
                break;
            case R.id.linear_server:
                // This row opens WebViewActivity directly with no extras, instead of going through
                // StartTool like the other rows.
                startActivity(new Intent(act, WebViewActivity.class));
                break;
        }
    }

    public void ViewClickV3(View view) {
        switch (view.getId()) {
            case R.id.linear_preliminary_data:
                StartTool.INSTANCE.start(act, PageEnum.PreliminaryData);
                break;
            case R.id.linear_fees_set:
                StartTool.INSTANCE.start(act, PageEnum.FeesSet);
                break;
            case R.id.linear_invite_doctor:
                StartTool.INSTANCE.start(act, PageEnum.InviteDoctor);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void visibleToUser() {
        super.visibleToUser();
    }

    @Override
    protected void EventMessage(int what, Bundle bundle) {
        super.EventMessage(what, bundle);
        // Only UpdatePaientDetails starts a reload here; any other event code is handled by the
        // base class alone.
        if (what == EventType.UpdatePaientDetails.get()) {
            accountusergetAccountUserInfo();
        }
    }


    /**
     * The bus delivers this on the main thread. The event object is not read; it only triggers a
     * fresh fetch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateUser our) {

        accountusergetAccountUserInfo();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        accountusergetAccountUserInfo();

    }

    /**
     * Precondition: an id of 0 is treated as no signed-in account, so the user is sent to login
     * and no request is made.
     */
    private void accountusergetAccountUserInfo() {
        if (Account.getInstance().id == 0) {
            logoutToLogin();
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The id is sent as decimal text, e.g. id 42 becomes "42".
        map.put("accountId", Account.getInstance().id + "");
        getHttpTool().getApiV3().accountusergetAccountUserInfo(map);
    }

    @Override
    public void onNetSuccess(int what, JsonElement data, String msg, BaseBean msgBean, boolean success) {
        DataBean<User> obj;
        switch (what) {
            // A null parse result or null data leaves the views unchanged; a failed reply shows
            // the server's desc as a toast.
            case 401:
                if (success) {
                    obj = getBean(msg, DataBean.class, User.class);
                    if (obj != null) {
                        User bean = obj.data;
                        if (bean == null) {
                            return;
                        }
                        showUser(bean);

                    }
                } else {
                    showToast(msgBean.desc);
                }
                break;
            case 15001: //结算账户获取用户信息
                // A failed 15001 reply shows nothing to the user.
                if (success) {
                    showAccountUserinfo(msg);
                }
                break;
        }
    }

    private void showUser(User user) {
        // The fetched profile replaces the shared User wholesale, so the current token is copied
        // over first; otherwise the new instance would keep whatever token the reply held.
        user.token = User.getInstance().token;
        User.setInstance(user);

        GlideImage.INSTANCE.loadImage(act, user.portrait, image_head, R.mipmap.place_holder_head);
        // "未备注" ("not noted") is passed to getStr as the fallback text.
        text_name.setText(getStr(user.real_name,"未备注"));
        // Plain concatenation, e.g. dept "Surgery" and titles "Chief" give "Surgery | Chief"; a
        // null field appears as the text null.
        text_desc.setText(user.dept + " | " + user.titles);
        text_hospital.setText(getStr(user.hospital,"未备注"));
        setAuditStatus(user.audit_status);

        // The URI stays null for an empty portrait, so the chat profile gets no image.
        Uri uri = null;
        if (!StringUtils.isEmpty(user.portrait)) {
            uri = Uri.parse(user.portrait);
        }

        UserInfo info = new UserInfo(user.id + "", user.nickname, uri);
        // Registers the user with the chat helper, then refreshes RongIM's cache so chat screens
        // show the new name and avatar.
        new RongImTool().addUser(info);
        //请注意调用此方法的使用场景，如非解决刷新用户信息问题请不要调用。
        RongIM.getInstance().refreshUserInfoCache(info);

    }

    /**
     * Maps 1 to "approved", 2 to "under review" and 3 to "rejected"; any other value, including 0,
     * keeps "未认证" ("not certified").
     */
    private void setAuditStatus(int audit_status) {
        this.audit_status = audit_status;
        String status = "未认证";
        switch (audit_status) {
            case 1:
                status = "认证通过";
                break;
            case 2:
                status = "认证中";
                break;
            case 3:
                status = "认证被拒";
                break;
        }

        text_certification.setText(status);
    }

    /**
     * Follows the same steps as showUser but reads UserNew fields (avatar, realName, auditStatus).
     * The chat name comes from realName rather than a nickname, and no token is copied.
     */
    private void showAccountUserinfo(String msg) {
        DataBean<UserNew> obj;
        obj = getBean(msg, DataBean.class, UserNew.class);
        if (obj != null) {
            UserNew bean = obj.data;
            if (bean == null) {
                return;
            }
            UserNew.setInstance(bean); //将结算账号全部保存下来。
            GlideImage.INSTANCE.loadImage(act, bean.avatar, image_head, R.mipmap.place_holder_head);
            text_name.setText(getStr(bean.realName,"未备注"));
            text_desc.setText(bean.dept + " | " + bean.titles);
            text_hospital.setText(getStr(bean.hospital,"未备注"));


            Uri uri = null;
            if (!StringUtils.isEmpty(bean.avatar)) {
                uri = Uri.parse(bean.avatar);
            }

            UserInfo info = new UserInfo(bean.id + "", bean.realName, uri);
            new RongImTool().addUser(info);
            //请注意调用此方法的使用场景，如非解决刷新用户信息问题请不要调用。
            RongIM.getInstance().refreshUserInfoCache(info);

            setAuditStatus(bean.auditStatus);
        }
    }

}
