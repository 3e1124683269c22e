/*
 * Lets the user view, replace or clear two certification photos and returns the chosen paths to
 * the caller on leaving. Starting paths arrive in the arguments, are shown by showInit and are
 * then kept in physician_license_tmp and image_work_tmp; the delete buttons set these to an empty
 * string and the photo picker overwrites them. A tap on either picture records its target slot in
 * image_type, builds the photo tool and asks for camera permission. Once permission is granted, a
 * pop-up offers the album or the camera, and the compressed file fills that slot. Leaving by back
 * press or by the title back icon puts both paths into the result, and on load the account's user
 * info is fetched and its two image URLs are shown.
 */
package com.bralanex.aywz.ui.page.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.Account;
import com.bralanex.aywz.bean.UserNew;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataBean;
import com.bralanex.aywz.ui.dialog.SelectImagePop;
import com.bralanex.aywz.utils.Constants;
import com.cn.ql.frame.tool.GlideImage;
import com.cn.ql.frame.tool.PermissionTool;
import com.cn.ql.frame.utils.StringUtils;
import com.cn.ql.photo.tool.SelectPhotoTool;
import com.google.gson.JsonElement;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

//编辑认证
public class EditCertificationFgm extends BaseControllerFragment {
    /**
     * Filled by EditCertificationFgm_ViewBinding, which also sends every click on these views to
     * ViewClick.
     */
    ImageView image_physician_license, image_work, image_delete_physician_license, image_delete_work, image_title_back;
    /**
     * Absolute path of the last compressed photo; it is only set in onCompressionFinish.
     */
    String path;
    private SelectPhotoTool selectPhotoTool;
    /**
     * 0 sends the next picked photo to the licence slot, and any other value sends it to the work
     * slot.
     */
    private int image_type;
    private PermissionTool permissionTool;
    /**
     * Current slot paths: null if nothing was ever set, empty after a delete, otherwise a local
     * path or the passed-in value; onSave returns whatever they hold.
     */
    private String physician_license_tmp, image_work_tmp;
    /**
     * Initial values taken from the arguments and read only by showInit.
     */
    private String work_cert_tmp;
    private String pqc_tmp;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // A missing key leaves the field null.
        work_cert_tmp = bundle.getString("work_cert_tmp");
        pqc_tmp = bundle.getString("pqc_tmp");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_v2_edit_certification;
    }

    @Override
    public void InitView() {
        setTitle("资质认证", "", false);
        image_title_back.setVisibility(View.VISIBLE);
        showInit();
    }

    private void showInit() {
        // A slot that starts with a value gets its picture loaded and its delete button shown;
        // otherwise the add icon stays.
        if (!StringUtils.isEmpty(pqc_tmp)) {
            physician_license_tmp = pqc_tmp;
            GlideImage.INSTANCE.loadImage(act,physician_license_tmp, image_physician_license, R.mipmap.zljl_icon_add);
            image_delete_physician_license.setVisibility(View.VISIBLE);
        }
        if (!StringUtils.isEmpty(work_cert_tmp)) {
            image_work_tmp = work_cert_tmp;
            GlideImage.INSTANCE.loadImage(act,image_work_tmp, image_work, R.mipmap.zljl_icon_add);
            image_delete_work.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returning true reports the back press as handled once the result has been set.
        onSave();
        return true;
    }

    private void onSave() {
        // Both keys are always written, so the caller gets a path, an empty string (deleted) or
        // null (never set) for each slot.
        Intent intent=new Intent();
        Bundle bundle=new Bundle();
        bundle.putString("work_cert", image_work_tmp);
        bundle.putString("pqc", physician_license_tmp);
        intent.putExtras(bundle);
        setActResult(intent);
    }

    public void ViewClick(View v) {
        switch (v.getId()) {
            case R.id.image_title_back:
                onSave();
                break;
            case R.id.image_delete_physician_license:
                // Clearing stores an empty string rather than null and restores the add icon.
                physician_license_tmp = "";
                image_physician_license.setImageResource(R.mipmap.zljl_icon_add);
                image_delete_physician_license.setVisibility(View.GONE);
                break;
            case R.id.image_delete_work:
                image_work_tmp = "";
                image_work.setImageResource(R.mipmap.zljl_icon_add);
                image_delete_work.setVisibility(View.GONE);
                break;
            case R.id.image_physician_license:
                //点击执业证照片
                image_type = 0;
                // image_type must be set before this call, because the compression callback reads
                // it when the photo arrives.
                initPermission();
                break;
            case R.id.image_work:
                //点击工作照片
                image_type = 1;
                initPermission();
                break;
        }
    }

    private void initPermission() {
        // A new photo tool is built on every tap and before permission is asked, so it already
        // exists when onActResult forwards the picker's result.
        initSelectPhoto();
        permissionTool = new PermissionTool(this);
        // If permission is denied, nothing happens and no pop-up is shown.
        permissionTool.permissions(Constants.permission_camera).result(new PermissionTool.Result() {
            @Override
            public void onGranted() {
                //有权限
                showSelectImage();
            }

            @Override
            public void onDenied() {

            }
        }).request();
    }

    private void showSelectImage() {
        // The pop-up is anchored on image_work whichever slot was tapped; text_1 opens the album
        // and text_2 the camera.
        new SelectImagePop().show(act, image_work, new SelectImagePop.ViewClick() {
            @Override
            public void onViewClick(View v) {
                switch (v.getId()) {
                    case R.id.text_1:
                        //打开相册
                        if (selectPhotoTool != null) {
                            selectPhotoTool.SelectPhoto();
                        }
                        break;
                    case R.id.text_2:
                        //打开照相机
                        if (selectPhotoTool != null) {
                            selectPhotoTool.TakePhoto();
                        }
                        break;
                }
            }
        });
    }

    private void initSelectPhoto() {
        selectPhotoTool = new SelectPhotoTool();
        selectPhotoTool.Init(act, false, new SelectPhotoTool.PhotoSelectListener() {
            @Override
            public void onCompressionFinish(File file) {
                // Only the compressed file is used; onFinish ignores the raw file and Uri.
                path = file.getAbsolutePath();
                if (image_type == 0) {
                    physician_license_tmp = path;
                    GlideImage.INSTANCE.loadImage(act,physician_license_tmp, image_physician_license, R.mipmap.zljl_icon_add);
                    image_delete_physician_license.setVisibility(View.VISIBLE);
                } else {
                    image_work_tmp = path;
                    GlideImage.INSTANCE.loadImage(act,image_work_tmp, image_work, R.mipmap.zljl_icon_add);
                    image_delete_work.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinish(File path, Uri uri) {

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // permissionTool is null until the first tap on a photo, and this forwarding is what lets
        // its Result callback run.
        if (permissionTool != null) {
            permissionTool.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override

    protected void onActResult(int requestCode, int resultCode, Intent data) {
        super.onActResult(requestCode, resultCode, data);
        // The album or camera result arrives here and goes to selectPhotoTool so it can finish the
        // selection.
        if (selectPhotoTool != null) {
            selectPhotoTool.ActivityForResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        accountusergetAccountUserInfo();
    }

    private void accountusergetAccountUserInfo() {
        // An id of 0 means no signed-in account, so the user is sent to login and no request is
        // made.
        if (Account.getInstance().id == 0) {
            logoutToLogin();
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The numeric id is sent as text, e.g. 42 becomes "42".
        map.put("accountId", "" + Account.getInstance().id);
        getHttpTool().getApiV3().accountusergetAccountUserInfo(map);
    }

    @Override
    public void onNetSuccess(int request_code, JsonElement response, String result, BaseBean baseBean, boolean success) {
        super.onNetSuccess(request_code, response, result, baseBean, success);
        // Only replies with code 15001 are handled, and failed replies are ignored.
        if (request_code == 15001) {
            if (success) {
                showAccountUserinfo(result);
            }
        }
    }

    private void showAccountUserinfo(String result) {
        DataBean dataBean = getBean(result, DataBean.class, UserNew.class);
        if (dataBean != null) {
            UserNew userNew = (UserNew) dataBean.data;
            if (userNew != null) {
                // The parsed user replaces the shared UserNew instance and its workCert and pqc
                // images are shown; the slot path fields are left as they were.
                UserNew.setInstance(userNew);
                GlideImage.INSTANCE.loadImage(act,userNew.workCert, image_work, R.mipmap.zljl_icon_add);
                GlideImage.INSTANCE.loadImage(act,userNew.pqc, image_physician_license, R.mipmap.zljl_icon_add);
            }
        }
    }
}
