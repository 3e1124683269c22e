/*
 * Form that adds or edits a treatment record, with a text summary and up to six images in a
 * three-column grid. InitData picks the mode from the bundle, and edit mode needs a serialized
 * record. The shared list mixes server images (from ObjParams.getImage), local photo paths and an
 * empty string that acts as the trailing add tile. Tapping that tile asks for camera permission,
 * then shows a gallery-or-camera picker whose compressed file is appended. Save builds a multipart
 * body, and a success response sends an event and closes the page.
 */
package com.bralanex.aywz.ui.page.addressbook;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.PatientRecord;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.tool.event.EventTool;
import com.bralanex.aywz.tool.event.EventType;
import com.bralanex.aywz.ui.adapter.EditImageAdapter;
import com.bralanex.aywz.ui.dialog.SelectImagePop;
import com.bralanex.aywz.url.ObjParams;
import com.bralanex.aywz.utils.Constants;
import com.bralanex.aywz.utils.date.DateUtil;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
import com.cn.ql.frame.net.HttpBodyUtils;
import com.cn.ql.frame.tool.PermissionTool;
import com.cn.ql.frame.utils.StringUtils;
import com.cn.ql.frame.widget.NoScrollRecyclerView;
import com.cn.ql.photo.tool.SelectPhotoTool;
import com.google.gson.JsonElement;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 编辑诊疗记录
 */

public class EditMedicalRecordFgm extends BaseControllerFragment {
    /**
     * type == 0 新增
     * type == 1 编辑
     */
    private int type = 0;
    /**
     * Patient id, used only when adding a record.
     */
    private int id = 0;//患者id
    /**
     * Builds up as "a,b," with a trailing comma, which updatePatientRecordDetails strips before
     * sending.
     */
    private String removeImages = "";//移除的图片
    /**
     * Stays null in add mode, and updatePatientRecordDetails does nothing while it is null.
     */
    private PatientRecord patientRecord;

    NoScrollRecyclerView recycler_view;

    /**
     * Holds at most six images. While there are fewer than six, it also holds exactly one "" at
     * the end for the add tile.
     */
    private List<String> list = new ArrayList<>();

    private EditImageAdapter adapter;

    private PermissionTool permissionTool;
    private SelectPhotoTool selectPhotoTool;
    String path;

    TextView text_time;
    EditText edit_intro;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // If type is 1 but no record data came with it, the page falls back to add mode using the
        // bundle's patient id.
        type = bundle.getInt("type");
        if (type == 1){
            String patientRecord = bundle.getString("data");
            if (StringUtils.isEmpty(patientRecord)){
                type = 0;
                id = bundle.getInt("id");
            }else {
                this.patientRecord = getBean(patientRecord,PatientRecord.class);
            }
        }else {
            id = bundle.getInt("id");
        }
    }

    @Override
    public void InitView() {
        setTitle("诊疗记录","保存",true);
        // Must run before showInitData and addNull, because addNull calls the adapter, and the
        // adapter is created here.
        initRecyclerView();
        showInitData();
        addNull();
    }

    /**
     * type == 0 新增
     * type == 1 编辑
     */
    private void showInitData(){
        // Current time is shown by default. In edit mode it is replaced by the record's
        // create_time, and it is never sent with the request.
        String time = DateUtil.getTime(new Date());
        text_time.setText(getStr(time));

        if (patientRecord == null){
            return;
        }
        text_time.setText(getStr(patientRecord.create_time));

        edit_intro.setText(getStr(patientRecord.intro));

        String order_p1 = patientRecord.order_p1;
        String order_p2 = patientRecord.order_p2;
        String order_p3 = patientRecord.order_p3;

        String order_p4 = patientRecord.order_p4;
        String order_p5 = patientRecord.order_p5;
        String order_p6 = patientRecord.order_p6;

        // Empty slots are skipped, so a record with images only in order_p2 and order_p5 shows two
        // tiles.
        list.clear();

        addPath(order_p1);
        addPath(order_p2);
        addPath(order_p3);

        addPath(order_p4);
        addPath(order_p5);
        addPath(order_p6);
    }

    private void addPath(String path){
        if (!StringUtils.isEmpty(path)){
            list.add(ObjParams.getImage(path));
        }
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        hideKeyboard();
        if (type == 0){
            //新增
            addPatientRecord();
        }else {
            //编辑
            updatePatientRecordDetails();
        }
    }

    private void initRecyclerView(){
        recycler_view.setLayoutManager(new GridLayoutManager(act,3));
        if (adapter == null){
            adapter = new EditImageAdapter(list);
        }
        recycler_view.setAdapter(adapter);

        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<String>() {
            @Override
            public void onClick(View v, String beans, int position) {
                switch (v.getId()){
                    case R.id.image_delete:
                        //删除
                        hideKeyboard();
                        // Removes the first equal string, then addNull puts the add tile back when
                        // the count drops below six.
                        list.remove(beans);
                        addNull();
                        adapter.notifyDataSetChanged();
                        File file = new File(beans);
                        // Any entry that is not an existing local file is taken to be a server
                        // image. Its list value is recorded so the update request can ask for its
                        // deletion.
                        if (!file.isFile()){
                            removeImages = removeImages + beans + ",";
                        }
                        break;
                    case R.id.layout_item:
                        hideKeyboard();
                        // Only the empty add tile opens the picker; taps on existing images do
                        // nothing.
                        if (StringUtils.isEmpty(beans)){
                            initPermission();
                        }
                        break;
                }
            }
        });
    }

    private void initPermission(){
        // A new photo tool is created before every permission request. If permission is denied,
        // nothing happens.
        initSelectPhoto();
        permissionTool = new PermissionTool(this);
        permissionTool.permissions(Constants.permission_camera).result(new PermissionTool.Result() {
            @Override
            public void onGranted() {
                showSelectImage();
            }

            @Override
            public void onDenied() {
            }
        }).request();
    }

    private void showSelectImage(){
        SelectImagePop selectImagePop = new SelectImagePop();
        selectImagePop.show(act, recycler_view, new SelectImagePop.ViewClick() {
            @Override
            public void onViewClick(View view) {
                switch (view.getId()){
                    case R.id.text_1:
                        //相册
                        if (selectPhotoTool != null){
                            selectPhotoTool.SelectPhoto();
                        }
                        break;
                    case R.id.text_2:
                        //照相机
                        if (selectPhotoTool != null){
                            selectPhotoTool.TakePhoto();
                        }
                        break;
                }
            }
        });
    }

    private void initSelectPhoto(){
        selectPhotoTool = new SelectPhotoTool();
        selectPhotoTool.Init(act, false, new SelectPhotoTool.PhotoSelectListener() {
            @Override
            public void onCompressionFinish(File file) {
                // Only the compressed file is used; onFinish ignores the uncompressed result.
                path = file.getAbsolutePath();
                addImage(path);
            }

            @Override
            public void onFinish(File file, Uri uri) {

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int id, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(id, permissions, grantResults);
        if (permissionTool != null){
            // Forwarded so the permission callbacks in initPermission fire.
            permissionTool.onRequestPermissionsResult(id,permissions,grantResults);
        }
    }

    @Override
    protected void onActResult(int requestCode, int resultCode, Intent data) {
        super.onActResult(requestCode, resultCode, data);
        if (selectPhotoTool != null){
            // Forwarded so the photo tool receives the gallery or camera result and can call
            // onCompressionFinish.
            selectPhotoTool.ActivityForResult(requestCode,resultCode,data);
        }
    }

    private void addImage(String path){
        // Example: five photos plus "" give size 6. After removing "" and adding the new path, the
        // size is 6 again, so addNull adds no tile and the grid is full.
        list.remove("");
        list.add(path);
        addNull();
    }

    private void addNull(){
        // The size check comes before the remove. With six images there is no "" and nothing
        // changes; with three images plus "" the tile is removed and added again at the end.
        if (list.size() < 6){
            list.remove("");
            list.add("");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
    }

    /**
     * 编辑诊疗记录
     */
    private void updatePatientRecordDetails(){
        // In add mode, or when the record failed to parse, nothing is sent.
        if (patientRecord == null){
            return;
        }
        String intro = getText(edit_intro);
        Map<String, RequestBody> body = new HashMap<>();
        RequestBody id = HttpBodyUtils.getTextBody(""+patientRecord.id);//诊疗记录id
        RequestBody intros = HttpBodyUtils.getTextBody(intro);//简介
        body.put("sessionId",HttpBodyUtils.getTextBody(getSessionId()));
        body.put("id",id);
        body.put("intro",intros);

        // Only new local files are uploaded. Server images and the empty tile are skipped. Each
        // file takes the next slot that holds no kept server image, so a record with order_p1 and
        // order_p3 sends its first new file as order_p2.
        String[] slots = {patientRecord.order_p1, patientRecord.order_p2, patientRecord.order_p3,
                patientRecord.order_p4, patientRecord.order_p5, patientRecord.order_p6};
        // Slot numbers start at 1, because the do-while increments before the slot is used.
        int slot = 0;
        for (int i = 0;i<list.size();i++){
            String path = list.get(i);
            if (StringUtils.isEmpty(path)){
                continue;
            }
            File file = new File(path);
            if (file.isFile()){
                do {
                    slot++;
                } while (!StringUtils.isEmpty(slots[slot - 1]) && list.contains(ObjParams.getImage(slots[slot - 1])));
                String fileKey = HttpBodyUtils.getFileKey("order_p" + slot,file);
                RequestBody requestBody = HttpBodyUtils.getFileBody(file);
                body.put(fileKey,requestBody);
            }
        }
        if (!StringUtils.isEmpty(removeImages)){
            // Drops the trailing comma, for example "a,b," becomes "a,b".
            String delImgs = removeImages.substring(0,removeImages.length() - 1);
            body.put("delImgs",HttpBodyUtils.getTextBody(delImgs));
        }
        getHttpTool().getApiV3().datailmedicalrecordupdate(body);
    }

    /**
     * 添加诊疗记录
     */
    private void addPatientRecord() {
        String intro = getText(edit_intro);
        Map<String, RequestBody> body = new HashMap<>();
        RequestBody pid = HttpBodyUtils.getTextBody(""+id);//患者id
        RequestBody intros = HttpBodyUtils.getTextBody(intro);//简介
        body.put("sessionId",HttpBodyUtils.getTextBody(getSessionId()));
        body.put("pid",pid);
        body.put("intro",intros);

        for (int i = 0;i<list.size();i++){
            String path = list.get(i);
            if (StringUtils.isEmpty(path)){
                continue;
            }
            File file = new File(path);
            if (file.isFile()){
                // Keys follow list position. If the second entry's file no longer exists, it is
                // skipped and the keys jump, for example order_p1 then order_p3.
                String fileKey = HttpBodyUtils.getFileKey("order_p" + (i+1),file);
                RequestBody requestBody = HttpBodyUtils.getFileBody(file);
                body.put(fileKey,requestBody);
            }
        }
        getHttpTool().getApiV3().datailmedicalrecordadd(body);
    }

    @Override
    public void onNetSuccess(int id, JsonElement result, String data, BaseBean base, boolean isSuccess) {
        super.onNetSuccess(id, result, data, base, isSuccess);
        switch (id){
            // 添加 / 编辑诊疗记录
            case 514:
            // These four ids cover both the add and the edit request.
            case 515:
            case 300042:
            case 300043:
                // The server's message is shown whether or not the save succeeded, and the page
                // closes only on success.
                showToast(base.desc);
                if (isSuccess){
                    EventTool.getInstance().send(EventType.UpdateAddPatientRecord);
                    finish();
                }
                break;
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_v2_edit_medical_record;
    }
}
