/*
 * Screen for creating a patient group or editing an existing one; a positive "id" argument means
 * editing. The grid's list always starts with two placeholder entries, add at position 0 and less
 * at position 1, followed by the members, so the member count shown is list.size() - 2. Members
 * come from the server's group detail (edit mode, loaded in InitLoad) or from the patient picker
 * result in onActResult. Both paths rebuild list through addTop. Save, delete and load requests go
 * through the shared HTTP tool, and their replies come back through onNetSuccess keyed by reply
 * code. A successful save or delete posts UpdateGroup and closes the page.
 */
package com.bralanex.aywz.ui.page.addressbook.v3;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.GroupLabel;
import com.bralanex.aywz.bean.PatientByV3;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataBean;
import com.bralanex.aywz.tool.event.UpdateGroup;
import com.bralanex.aywz.ui.adapter.EditGroupAdapter;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.bralanex.aywz.ui.dialog.TipDialog;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
import com.cn.ql.frame.tool.event.EventBusTool;
import com.cn.ql.frame.utils.StringUtils;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddNewGroupFgm extends BaseControllerFragment {

    RecyclerView recycler_view;
    EditText edit_name;                             //分组名称
    TextView text_tip;                               //分组成员tip
    TextView text_title_right;                       //右侧保存按钮
    TextView text_delete_group;                      //删除分组

    /**
     * Group id read from the arguments. 0, which getInt also returns when the key is absent, means
     * a new group. A positive value means editing that group and enables loading, the delete
     * button, and the groupId and dels fields of the save request.
     */
    private int id;
    /**
     * True while the member grid is in removal mode, which is entered by tapping the less tile.
     * While it is true, the title's right button reads "完成" and ends the mode instead of saving.
     */
    private boolean isEdit = false;
    private EditGroupAdapter adapter;
    /**
     * Placeholder entries kept at positions 0 and 1 of list so the grid shows the add and remove
     * tiles. They are never sent to the server, because saves read selectPatients and detailList,
     * not list.
     */
    private PatientByV3 add = new PatientByV3();            //+号
    private PatientByV3 less = new PatientByV3();           //-号
    /**
     * Backing list of the adapter: the two placeholders followed by the current members.
     */
    private List<PatientByV3> list = new ArrayList<>();
    /**
     * Current members. They are sent as adds on save and passed as JSON to the picker page.
     */
    private List<PatientByV3> selectPatients = new ArrayList<>();
    /**
     * Members as loaded from the server for an existing group. On save, every one of them is sent
     * as dels and every current member as adds, so the server receives both the full old and the
     * full new membership.
     */
    private List<PatientByV3> detailList = new ArrayList<>();

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        id = bundle.getInt("id");
    }

    @Override
    public void InitView() {
        if (id > 0) {
            setTitle("编辑分组", "保存", true);
            text_delete_group.setVisibility(View.VISIBLE);
            text_delete_group.setText("删除分组");
        } else {
            setTitle("添加新分组", "保存", true);
            text_delete_group.setVisibility(View.GONE);
        }
        initRecyclerView();
    }


    @Override
    public void onRightClick() {
        super.onRightClick();
        // In removal mode the right button only leaves that mode; saving needs a later tap.
        if (isEdit) {
            isEdit = false;
            adapter.isEdit = false;
            adapter.notifyDataSetChanged();
            text_title_right.setText("保存");
        } else {
            groupsaveGroup();
        }
    }

    public void ViewClick(View v) {
        // This local id is the clicked view's id and shadows the group id field.
        int id = v.getId();
        if (id == R.id.text_delete_group) {
            showDeleteTip();
        }
    }

    private void showDeleteTip() {
        TipDialog dialog = new TipDialog();
        dialog.setText("请确认是否删除分组?删除后组成员会归类到未分组状态中!");
        dialog.show(act);
        dialog.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View v) {
                // Only the dialog's btn2 triggers the delete request; other buttons send nothing.
                if (v.getId() == R.id.btn2) {
                    groupdelGroup();
                }
            }
        });
    }


    private void initRecyclerView() {
        // Five columns, so the add and remove tiles share the first row with the first three
        // members.
        recycler_view.setLayoutManager(new GridLayoutManager(act, 5));
        if (adapter == null) {
            adapter = new EditGroupAdapter(list);
        }
        adapter.isEdit = isEdit;
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<PatientByV3>() {
            @Override
            public void onClick(View v, PatientByV3 item, int position) {
                Bundle bundle = new Bundle();
                switch (v.getId()) {
                    case R.id.image_edit:
                        // Removing from both list and selectPatients keeps the grid and the next
                        // save in step. remove(Object) drops the first entry equal to item.
                        list.remove(item);
                        selectPatients.remove(item);
                        adapter.notifyDataSetChanged();
                        // Subtracting 2 leaves out the add and remove placeholders. For example,
                        // three members give a list of 5 and a tip of 3.
                        text_tip.setText("分组成员  |  " + (list.size() - 2) + " 人");
                        break;
                    case R.id.layout_item:
                        // Position 0 is the add tile and position 1 the remove tile, as placed by
                        // addTop.
                        if (position == 0) {
                            bundle.putInt("type", 1);
                            bundle.putString("data", toJson(selectPatients));
                            // Request code 23 is matched again in onActResult to take the picker's
                            // result.
                            StartTool.INSTANCE.start(act, PageEnum.SelectPatients, bundle, 23);
                        } else if (position == 1) {
                            isEdit = true;
                            adapter.isEdit = isEdit;
                            adapter.notifyDataSetChanged();
                            text_title_right.setText("完成");
                        }
                        break;
                }
            }
        });
        // Seeds the placeholders before first display, so positions 0 and 1 exist even when no
        // members have been loaded.
        addTop();
        adapter.notifyDataSetChanged();
    }

    private void addTop() {
        // Clears the whole list, members included, so callers must re-add members afterwards. The
        // list ends as exactly [add, less].
        list.clear();
        list.remove(add);
        list.remove(less);
        list.add(0, add);
        list.add(1, less);
    }

    @Override
    protected void onActResult(int requestCode, int resultCode, Intent data) {
        super.onActResult(requestCode, resultCode, data);
        if (requestCode == 23) {
            if (data != null) {
                // The previous choice is replaced, not merged. If the result carries no "data"
                // string, the group ends up with no members.
                selectPatients.clear();
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String json = bundle.getString("data");
                    if (!StringUtils.isEmpty(json)) {
                        // selectPatients is replaced by the parsed list rather than refilled.
                        selectPatients = getList(json, PatientByV3.class);
                    }
                }
                // Rebuilds list as the placeholders followed by the new selection.
                addTop();
                list.addAll(selectPatients);
                adapter.notifyDataSetChanged();
                text_tip.setText("分组成员  |  " + (list.size() - 2) + " 人");
            }
        }
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // Only an existing group has details to fetch; a new group starts with the empty grid from
        // InitView.
        if (id > 0) {
            groupgroupDetail();
        }
    }

    private void groupgroupDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("groupId", id + "");
        getHttpTool().getApiV3New().groupgroupDetail(map);
    }

    /**
     * Builds the save request from the typed name and the member lists. An empty name stops with a
     * toast and sends nothing.
     */
    private void groupsaveGroup() {
        String name = getText(edit_name);
        if (StringUtils.isEmpty(name)) {
            showToast("请先输入分组名称");
            return;
        }
        String adds = "";
        String dels = "";
        // Joins member ids with commas, using patient_id and falling back to accountId when
        // patient_id is 0. For example, patient_id 5 followed by patient_id 0 with accountId 9
        // gives "5,9".
        for (int i = 0; i < selectPatients.size(); i++) {
            PatientByV3 l = selectPatients.get(i);
            if (l != null) {
                int p = l.patient_id;
                if (p == 0) {
                    p = l.accountId;
                }
                adds += p;
                if (i != selectPatients.size() - 1) {
                    adds += ",";
                }
            }
        }

        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("name", name);
        map.put("adds", adds);
        // groupId and dels are added only for an existing group; a new group is sent with name and
        // adds alone.
        if (id > 0) {
            map.put("groupId", id + "");
            for (int i = 0; i < detailList.size(); i++) {
                PatientByV3 l = detailList.get(i);
                if (l != null) {
                    int p = l.patient_id;
                    if (p == 0) {
                        p = l.accountId;
                    }
                    dels += p;
                    if (i != detailList.size() - 1) {
                        dels += ",";
                    }
                }
            }
            map.put("dels", dels);
        }
        getHttpTool().getApiV3New().groupsaveGroup(map);
    }

    private void groupdelGroup() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("groupId", id + "");
        getHttpTool().getApiV3New().groupdelGroup(map);
    }

    @Override
    public void onNetSuccess(int reqCode, JsonElement rspCode, String data, BaseBean b, boolean isSuccess) {
        super.onNetSuccess(reqCode, rspCode, data, b, isSuccess);
        switch (reqCode) {
            // Both reply codes end the same way: the server's desc is shown, and on success an
            // UpdateGroup event signals that groups changed and the page closes.
            case 43007:
            case 43009:
                showToast(b.desc);
                if (isSuccess) {
                    EventBusTool.Companion.getInstance().send(new UpdateGroup());
                    finish();
                }
                break;

            // 43010 carries the group detail. On failure only the message is shown, and the grid
            // stays as it was.
            case 43010:
                if (isSuccess) {
                    showGroupDetail(data);
                } else {
                    showToast(b.desc);
                }
                break;
        }
    }

    private void showGroupDetail(String data) {
        // All three lists are reset and then filled from the same userLabels, so the picker input,
        // the grid and the dels list start out identical.
        list.clear();
        detailList.clear();
        selectPatients.clear();
        addTop();
        DataBean db = getBean(data, DataBean.class, GroupLabel.class);
        if (db != null) {
            GroupLabel o = (GroupLabel) db.data;
            if (o != null) {
                list.addAll(o.userLabels);
                selectPatients.addAll(o.userLabels);
                detailList.addAll(o.userLabels);
                edit_name.setText(o.name);
            }
        }
        adapter.notifyDataSetChanged();
        text_tip.setText("分组成员  |  " + (list.size() - 2) + " 人");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_v3_add_new_group;
    }
}
