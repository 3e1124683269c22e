/*
 * Shows and edits the current account's qualification profile. InitLoad fetches the user info,
 * which fills the text fields and avatar and sets view_click's visibility from the audit status.
 * The avatar can be replaced through a permission check, a picker popup and SelectPhotoTool. Two
 * documents are attached by opening EditCertification, whose result under request code 19 sets
 * work_cert_tmp and pqc_tmp. The title-bar button sends one multipart request with the session id,
 * the specialty text and each of the three files whose path is set.
 */
package com.bralanex.aywz.ui.page.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.Account;
import com.bralanex.aywz.bean.Audit;
import com.bralanex.aywz.bean.UserNew;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataBean;
import com.bralanex.aywz.tool.event.UpdateUser;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.bralanex.aywz.ui.dialog.SelectImagePop;
import com.bralanex.aywz.utils.Constants;
import com.bralanex.aywz.utils.ParamsObj;
import com.cn.ql.frame.net.HttpBodyUtils;
import com.cn.ql.frame.tool.GlideImage;
import com.cn.ql.frame.tool.PermissionTool;
import com.cn.ql.frame.utils.StringUtils;
import com.cn.ql.frame.widget.CircleImageView;
import com.cn.ql.photo.tool.SelectPhotoTool;
import com.google.gson.JsonElement;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 资质认证
 */
public class CertificationFgm extends BaseControllerFragment {

    ScrollView scroll_view;

    CircleImageView image_head;

    TextView text_name;
    TextView text_sex;
    TextView text_address;
    TextView text_hospital;
    TextView text_department;
    TextView text_job;
    EditText edit_long;
    TextView text_len;

    View view_click;

    /**
     * Absolute path of the compressed avatar image. It stays null until a photo is picked, and
     * while null the avatar part is left out of the upload.
     */
    private String portrait_path;
    /**
     * Paths returned by EditCertification under the keys work_cert and pqc. They are also handed
     * back to that page on the next visit.
     */
    private String work_cert_tmp;
    private String pqc_tmp;

    /**
     * Both are created anew on each avatar tap and stay null until the first tap.
     */
    private SelectPhotoTool selectPhotoTool;
    private PermissionTool permissionTool;

    /**
     * 必须重写 用于获取你的布局ID
     */
    @Override
    public int layoutId() {
        return R.layout.fragment_v2_certification;
    }

    /**
     * 初始化控件 仅执行一次
     */
    @Override
    public void InitView() {
        setTitle("资质认证", "保存", true);
        scroll_view.requestFocus();
        initEdit();
        edit_long.setFocusable(true);
    }


    private void initEdit(){
        edit_long.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length out of 100, so 42 typed characters give
                // 42/100. This listener only displays the count.
                int len = getText(edit_long).length();
                text_len.setText(len + "/100");
            }
        });
    }

    /**
     * 保存
     */
    @Override
    public void onRightClick() {
        super.onRightClick();
        // The title-bar button sends the save request straight from the current field text and
        // stored file paths.
        accountuserupdateAccountInfo();
    }


    /**
     * 控件点击事件
     */
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.frame_head: //上传照片
                // Permission is requested on every tap. The image popup opens only once permission
                // is granted, and a denial does nothing.
                initPermission();
                break;
            case R.id.button_submit: //上传资料
                Bundle bundle = new Bundle();
                // The current document paths are passed in so the next page starts from them. 19
                // is the request code matched in onActResult.
                bundle.putString("work_cert_tmp",work_cert_tmp);
                bundle.putString("pqc_tmp",pqc_tmp);
                StartTool.INSTANCE.start(act, PageEnum.EditCertification,bundle,19);
                break;
        }
    }

    @Override
    protected void onActResult(int requestCode, int resultCode, Intent data) {
        super.onActResult(requestCode, resultCode, data);
        // Every result is first passed to the photo tool, if one exists, before the code 19
        // branch.
        if (selectPhotoTool != null)
            selectPhotoTool.ActivityForResult(requestCode, resultCode, data);
        if (requestCode == 19){
            if (data != null){
                Bundle bundle = data.getExtras();
                if (bundle != null){
                    // Both paths are overwritten from the returned extras, so a missing key sets
                    // that path to null and drops the file from the next save.
                    work_cert_tmp = bundle.getString("work_cert");
                    pqc_tmp = bundle.getString("pqc");
                }
            }
        }
    }

    /**
     * 申请权限 后面需要相机权限
     */
    private void initPermission() {
        // The photo tool must exist before the popup's handlers can use it, so it is created ahead
        // of the permission request.
        initSelectPhoto();
        permissionTool = new PermissionTool(this);
        permissionTool.permissions(Constants.permission_camera_1)
                .result(new PermissionTool.Result() {
                    @Override
                    public void onGranted() {
                        showSelectImage();
                    }

                    @Override
                    public void onDenied() {
                    }
                }).request();
    }

    //显示选择图片
    private void showSelectImage() {
        new SelectImagePop().show(act, edit_long, new SelectImagePop.ViewClick() {
            @Override
            public void onViewClick(View view) {
                switch (view.getId()) {
                    // text_1 calls SelectPhoto and text_2 calls TakePhoto on the photo tool. Other
                    // ids are ignored.
                    case R.id.text_1:
                        if (selectPhotoTool != null)
                            selectPhotoTool.SelectPhoto();
                        break;
                    case R.id.text_2:
                        if (selectPhotoTool != null)
                            selectPhotoTool.TakePhoto();
                        break;
                }
            }
        });
    }

    /**
     * 图片选择回调
     */
    private void initSelectPhoto() {
        selectPhotoTool = new SelectPhotoTool();
        selectPhotoTool.Init(act, false, new SelectPhotoTool.PhotoSelectListener() {
            @Override
            public void onFinish(File file, Uri uri) {
                System.out.println("");
            }

            @Override
            public void onCompressionFinish(File file) {
                // Only the compressed file is kept. Its path replaces any earlier pick and is
                // loaded into image_head.
                portrait_path = file.getAbsolutePath();
                GlideImage.INSTANCE.loadImage(act, portrait_path, image_head, R.mipmap.zljl_icon_add);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The system result is forwarded so the pending PermissionTool request can reach its
        // Result callbacks.
        if (permissionTool != null)
            permissionTool.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * 初始化数据 需要自己调
     */
    @Override
    public void InitLoad() {
        super.InitLoad();

        accountusergetAccountUserInfo();
    }

    /**
     * 获取用户资料
     */
    private void accountusergetAccountUserInfo(){
        // An account id of 0 goes to logoutToLogin and skips the request.
        if (Account.getInstance().id == 0){
            logoutToLogin();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("accountId", Account.getInstance().id + "");
        getHttpTool().getApiV3().accountusergetAccountUserInfo(map);
    }


    /**
     * 申请资质认证
     */
    private void accountuserupdateAccountInfo(){
        String specialty = getText(edit_long);

        Map<String,RequestBody> paramsBody = new HashMap<>();
        // Any exception while building the parts shows a toast and returns before the request is
        // sent.
        try {
            paramsBody.put("sessionId", HttpBodyUtils.getTextBody(getSessionId()));
            paramsBody.put("specialty", HttpBodyUtils.getTextBody(specialty));

            // A file part is added only when its path is non-empty. The key embeds a quoted
            // filename, so a file a.jpg gives the key pqc"; filename="a.jpg, which fits a
            // form-data header written as name="key".
            if (!StringUtils.isEmpty(pqc_tmp)) {
                File file = new File(pqc_tmp);
                paramsBody.put("pqc\"; filename=\"" + file.getName(), HttpBodyUtils.getFileBody(file));
            }

            if (!StringUtils.isEmpty(work_cert_tmp)) {
                File file = new File(work_cert_tmp);
                paramsBody.put("workCert\"; filename=\"" + file.getName(), HttpBodyUtils.getFileBody(file));
            }

            if (!StringUtils.isEmpty(portrait_path)) {
                File file = new File(portrait_path);
                paramsBody.put("avatar\"; filename=\"" + file.getName(), HttpBodyUtils.getFileBody(file));
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("发生异常错误");
            return;
        }
        getHttpTool().getApiV3().accountuserupdateAccountInfo(paramsBody);
    }

    /**
     * 请求成功
     */
    @Override
    public void onNetSuccess(int command, JsonElement result, String json, BaseBean bean, boolean status) {
        super.onNetSuccess(command, result, json, bean, status);
        switch (command){
            case 15001:
                // Under 15001 the user info is shown only when status is true. A false status is
                // ignored without a message.
                if (status)
                    showAccountUserinfo(json);
                break;
            case 15002:
                // Under 15002 a true status posts UpdateUser to other subscribers and then closes
                // the page. Both branches show the server's desc.
                if(status){
                    EventBus.getDefault().post(new UpdateUser());
                    showToast(bean.desc);
                    finish();
                }else{
                    showToast(bean.desc);
                }
                break;
        }
    }

    private void showAudit(Audit audit){
        int auditStatus = audit.audit_status;
        if(auditStatus == 3) { //已认证
            view_click.setVisibility(View.GONE);
        }else if (auditStatus == 1 || auditStatus == 2) { //未申请 or 未通过
            view_click.setVisibility(View.VISIBLE);
        }
    }



    /**
     * 用户基本信息
     */
    private void showAccountUserinfo(String json){
        DataBean dataBean = getBean(json,DataBean.class,UserNew.class);
        if(dataBean == null ) return;
        UserNew user = (UserNew) dataBean.data;
        if (user != null){
            // The fetched user replaces the shared UserNew instance before the views are filled.
            UserNew.setInstance(user);

            GlideImage.INSTANCE.loadImage(act,user.avatar,image_head,R.mipmap.place_holder_head);
            text_name.setText(getStr(user.realName));
            text_sex.setText(ParamsObj.getSex(user.sex));
            //处理地址字符
            if(!StringUtils.isEmpty(user.local)){
                // Slashes are removed from the location, so A/B/C shows as ABC. An empty location
                // leaves the previous text in place.
                String address = user.local.replace("/","");
                text_address.setText(getStr(address));
            }
            text_hospital.setText(getStr(user.hospital));
            text_department.setText(getStr(user.dept));
            text_job.setText(getStr(user.titles));
            edit_long.setText(getStr(user.specialty));

            int auditStatus = user.auditStatus;
            // Status 3 hides view_click, and statuses 1 and 2 show it. Any other value leaves its
            // visibility unchanged.
            if(auditStatus == 3) { //已认证
                view_click.setVisibility(View.GONE);
            }else if (auditStatus == 1 || auditStatus == 2) { //未申请 or 未通过
                view_click.setVisibility(View.VISIBLE);
            }
        }
    }
}
