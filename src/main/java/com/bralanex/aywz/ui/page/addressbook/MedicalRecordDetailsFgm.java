/*
 * Shows one medical record fetched by id: the creation time, an intro, and up to six image paths
 * in a three-column grid. InitLoad requests the details, and onNetSuccess for code 300041 or 513
 * parses the record, stores it and rebuilds the list shared with the adapter. Tapping a tile opens
 * the BigImage page over all images, starting at that tile. The title's right button opens
 * EditMedicalRecord with the stored record as JSON. An UpdateAddPatientRecord event repeats the
 * load.
 */
package com.bralanex.aywz.ui.page.addressbook;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.PatientRecord;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataBean;
import com.bralanex.aywz.tool.event.EventType;
import com.bralanex.aywz.ui.adapter.MedicationRecordImageAdapter;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.bralanex.aywz.url.ObjParams;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
import com.cn.ql.frame.utils.StringUtils;
import com.cn.ql.frame.widget.NoScrollRecyclerView;
import com.cn.ql.photo.model.MediaEntity;
import com.cn.ql.photo.model.MediaFolder;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MedicalRecordDetailsFgm extends BaseControllerFragment {
    NoScrollRecyclerView recycler_view;
    TextView text_time;
    TextView text_intro;
    private MedicationRecordImageAdapter adapter;
    /**
     * Created once in the constructor and passed to the adapter, so showData must change it in
     * place and then call notifyDataSetChanged.
     */
    private List<String> list;
    private PatientRecord patientRecord;

    /**
     * Filled from the launch bundle and sent with every details request, including reloads
     * triggered by events.
     */
    private int id;

    public MedicalRecordDetailsFgm() {
        list = new ArrayList<>();
    }

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        id = bundle.getInt("id");
    }

    @Override
    public void InitView() {
        setTitle("诊疗记录", "编辑", true);
        initRecyclerView();
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        // Before the first successful load there is no record to edit, so the button does nothing.
        if(patientRecord == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("data", toJson(patientRecord));
        // The editor receives type 1 together with the record serialised to JSON.
        bundle.putInt("type",1);
        StartTool.INSTANCE.start(act, PageEnum.EditMedicalRecord,bundle);
    }

    private void initRecyclerView() {
        // 初始化图片列表
        recycler_view.setLayoutManager(new GridLayoutManager(act, 3));
        // The adapter is kept if the view is rebuilt, and it still wraps the same list.
        if (adapter == null) {
            adapter = new MedicationRecordImageAdapter(list);
        }

        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<String>() {
            @Override
            public void onClick(View v, String data, int position) {
                switch (v.getId()) {
                    case R.id.layout_item:
                        MediaFolder mediaFolder = new MediaFolder();
                        List<MediaEntity> mediaEntities = new ArrayList<>();
                        // Every path is converted with ObjParams.getImage in list order, so the
                        // clicked position lines up with the grid; tapping the third tile passes
                        // position 2.
                        for (int i = 0; i < list.size(); i++) {
                            String path = list.get(i);
                            MediaEntity mediaEntity = new MediaEntity();
                            mediaEntity.setLocalPath(ObjParams.getImage(path));
                            mediaEntities.add(mediaEntity);
                        }
                        mediaFolder.setImages(mediaEntities);
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", position);
                        bundle.putSerializable("data", mediaFolder);
                        StartTool.INSTANCE.start(act,PageEnum.BigImage,bundle );
                        break;
                }
            }
        });
    }

    @Override
    protected void EventMessage(int code, Bundle bundle) {
        super.EventMessage(code, bundle);
        // Another page reports a record change through this event, and the details are fetched
        // again.
        if (code == EventType.UpdateAddPatientRecord.get()) {
            InitLoad();
        }
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        patientRecordDetails();
    }

    /**
     * 查看病历
     */
    private void patientRecordDetails() {
        Map<String, String> parame = new HashMap<>();
        parame.put("sessionId", getSessionId());
        parame.put("id", id + "");
        getHttpTool().getApiV3()
                .datailmedicalrecorddetail(parame);
    }

    @Override
    public void onNetSuccess(int methodCode, JsonElement data, String message, BaseBean bean, boolean success) {
        super.onNetSuccess(methodCode, data, message, bean, success);
        switch (methodCode) {
            // Both method codes are handled the same way.
            case 300041:
            case 513:
                if (success) {
                    DataBean<PatientRecord> patientRecordDataBean = getBean(message, DataBean.class, PatientRecord.class);
                    // The parsed record replaces the displayed one and becomes the one passed to
                    // the editor.
                    showData(patientRecordDataBean.data);
                } else {
                    showToast(bean.desc);
                }
                break;
        }
    }

    private void showData(PatientRecord data) {
        patientRecord = data;
        text_time.setText(getStr(data.create_time));
        text_intro.setText(getStr(data.intro));
        String order_p1 = data.order_p1;
        String order_p2 = data.order_p2;
        String order_p3 = data.order_p3;
        String order_p4 = data.order_p4;
        String order_p5 = data.order_p5;
        String order_p6 = data.order_p6;

        // The list is cleared first, so a reload does not duplicate images. Slots are added in
        // order p1 to p6 with empty ones skipped; if only p1 and p3 are set, there are two tiles
        // and p3 sits at position 1.
        list.clear();
        addPath(order_p1);
        addPath(order_p2);
        addPath(order_p3);
        addPath(order_p4);
        addPath(order_p5);
        addPath(order_p6);
        adapter.notifyDataSetChanged();

    }

    /**
     * 添加路径
     *
     * @param path path
     */
    private void addPath(String path) {
        // Paths that StringUtils.isEmpty reports as empty are dropped, so gaps between the six
        // slots leave no blank tiles.
        if (!StringUtils.isEmpty(path)) list.add(path);
    }

    public int layoutId() {
        return R.layout.fragment_v2_medical_record_details;

    }

}
