/*
 * Shows the user's patient groups so patients can be picked, searched by name, and returned as a
 * JSON list. InitData reads the mode (type) and any preselected patients into initMap and
 * selectMap. InitView wires three lists: groups, search hits and a horizontal row of selected
 * patients. All three adapters share the same type, initMap and selectMap objects. InitLoad
 * requests the group list, and showList fills list and allMap from the reply. Each tap changes
 * selectMap and then calls showSelect, which recounts, redraws and rebuilds list_select from
 * selectMap in insertion order. InitView must run before any showSelect call, because showSelect
 * uses the adapters and mgr that InitView creates.
 */
package com.bralanex.aywz.ui.page.addressbook.v3;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.AddresBookParentV3;
import com.bralanex.aywz.bean.PatientByV3;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.ListBean;
import com.bralanex.aywz.tool.event.SelectPatients;
import com.bralanex.aywz.ui.adapter.SelectPatientsAdapter;
import com.bralanex.aywz.ui.adapter.SelectPatientsPeopleAdapter;
import com.bralanex.aywz.ui.adapter.SelectPatientsPeopleImageAdapter;
import com.cn.galnovo.rongcloud.RongImTool;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
import com.cn.ql.frame.utils.StringUtils;
import com.google.gson.JsonElement;

import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * v3 选择患者
 */
public class SelectPatientsFgm extends BaseControllerFragment {

    /**
     * Assigned by SelectPatientsFgm_ViewBinding when the view is bound and cleared again in its
     * unbind.
     */
    RecyclerView recycler_view;
    RecyclerView recycler_view_search;
    RecyclerView recycler_view_select;
    EditText edit_search;
    TextView text_size;
    TextView text_select_all;

    private SelectPatientsAdapter adapter;
    private SelectPatientsPeopleAdapter adapter_search;
    private SelectPatientsPeopleImageAdapter adapter_select;

    /**
     * Layout manager of the selected-patient row, kept so showSelect can scroll that row.
     */
    private LinearLayoutManager mgr;

    private Map<Integer, PatientByV3> allMap = new LinkedHashMap<>();// 根据所有列表

    private Map<Integer, PatientByV3> initMap = new LinkedHashMap<>();// 默认选中
    /**
     * Keyed like getKey, so insertion order is selection order, which is the order list_select and
     * the submitted JSON use.
     */
    private Map<Integer, PatientByV3> selectMap = new LinkedHashMap<>();// 已选中列表 传递值

    private List<PatientByV3> list_search = new ArrayList<>();// 搜索结果
    private List<PatientByV3> list_select = new ArrayList<>();// 根据已选中列表

    /**
     * Groups from the last successful group-list reply; each group's userLabels holds its
     * patients.
     */
    private List<AddresBookParentV3> list = new ArrayList<>();

    private int selectSize = 0;

    /**
     * When 1, preselected patients in initMap cannot be removed by a tap or by clearing select
     * all.
     */
    private int type;

    @Override
    public int layoutId() {
        return R.layout.fragment_v3_select_patients;
    }

    @Override
    protected void InitData(Bundle savedInstanceState) {
        super.InitData(savedInstanceState);
        // type and data come from the bundle passed in here; data is a JSON list of PatientByV3.
        type = savedInstanceState.getInt("type");
        String data = savedInstanceState.getString("data");
        if(!StringUtils.isEmpty(data)){
            List<PatientByV3> p = getList(data, PatientByV3.class);
            for (int i = 0; i < p.size(); i++) {
                PatientByV3 patientByV3 = p.get(i);
                if(patientByV3 != null){
                    Integer id = patientByV3.accountId;
                    // Key rule, the same as getKey: accountId unless it is null or 0, then
                    // patient_id. For example, accountId 0 and patient_id 57 gives key 57, and
                    // accountId 12 gives key 12.
                    if(id == null || id.intValue() == 0){
                        id = patientByV3.patient_id;
                    }
                    // Put in both maps so preselected patients start out selected.
                    initMap.put(id, patientByV3);
                    selectMap.put(id, patientByV3);
                }
            }
        }
    }

    @Override
    public void InitView() {

        setTitle("选择", "", true);

        initRecyclerView();
        initRecyclerViewSearch();
        initRecyclerViewSelect();

        showInit();

    }

    private void showInit() {
        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box only hides the results; a new search runs only on the
                // keyboard's search action.
                String str = getText(edit_search);
                if (StringUtils.isEmpty(str)) {
                    recycler_view_search.setVisibility(View.GONE);
                }
            }
        });
        edit_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        String str = getText(edit_search);
                        if (!StringUtils.isEmpty(str)) {
                            showSearch(str);
                        }
                        break;
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });
    }

    private void showSearch(String str) {
        // Rebuilds list_search from list on every search, so earlier hits are dropped.
        list_search.clear();

        for (int i = 0; i < list.size(); i++) {
            AddresBookParentV3 addresBookParentV3 = list.get(i);
            if(addresBookParentV3 != null){

                List<PatientByV3> patientByV3s = addresBookParentV3.userLabels;
                if (patientByV3s == null) {
                    continue;
                }
                for (int j = 0; j < patientByV3s.size(); j++) {
                    PatientByV3 patientByV3 = patientByV3s.get(j);
                    if (patientByV3 != null) {
                        String remarks = patientByV3.remarks;
                        String realName = patientByV3.realName;
                        String nick = patientByV3.nick;
                        // A case-sensitive substring match on remarks, realName or nick. For
                        // example, query "ab" matches a nick "cab". A patient in two groups is
                        // added twice.
                        if (
                                (!StringUtils.isEmpty(remarks) && remarks.contains(str)) ||
                                        (!StringUtils.isEmpty(realName) && realName.contains(str)) ||
                                        (!StringUtils.isEmpty(nick) && nick.contains(str))
                                ) {
                            list_search.add(patientByV3);
                        }
                    }
                }

            }
        }

        adapter_search.notifyDataSetChanged();

        recycler_view_search.setVisibility(View.VISIBLE);
    }

    private void initRecyclerViewSearch() {
        recycler_view_search.setLayoutManager(new LinearLayoutManager(act));
        // Built once; if the view is rebuilt, the same adapter and list_search are reused.
        if (adapter_search == null) {
            adapter_search = new SelectPatientsPeopleAdapter(list_search);
        }
        adapter_search.type = type;
        adapter_search.initMap = initMap;
        adapter_search.selectMap = selectMap;
        recycler_view_search.setAdapter(adapter_search);
        adapter_search.setItemViewOnClickListener(new ItemViewOnClickListener<PatientByV3>() {
            @Override
            public void onClick(View v, PatientByV3 patientByV3, int position) {
                switch (v.getId()) {
                    case R.id.linear_item:


                        Integer id = patientByV3.accountId;
                        if(id == null || id.intValue() == 0){
                            id = patientByV3.patient_id;
                        }
                        // In type 1, a tap on a preselected patient is ignored, so it cannot be
                        // deselected.
                        if (type == 1) {
                            if (initMap.containsKey(id)) {
                                return;
                            }
                        }

                        // The tap toggles the patient: it is removed if already selected,
                        // otherwise added.
                        if (selectMap.containsKey(id)) {
                            selectMap.remove(id);
                        } else {
                            selectMap.put(id, patientByV3);
                        }

                        adapter_search.notifyDataSetChanged();

                        // Updates the count, the select-all state and the selected row to match
                        // the new selectMap.
                        showSelect();


                        break;
                }
            }
        });
    }

    private void initRecyclerViewSelect() {
        // A horizontal layout, so selected patients show as a single scrolling row.
        mgr = new LinearLayoutManager(act);
        mgr.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_view_select.setLayoutManager(mgr);
        if (adapter_select == null) {
            adapter_select = new SelectPatientsPeopleImageAdapter(list_select);
        }
        adapter_select.type = type;
        adapter_select.initMap = initMap;
        adapter_select.selectMap = selectMap;
        recycler_view_select.setAdapter(adapter_select);
        adapter_select.setItemViewOnClickListener(new ItemViewOnClickListener<PatientByV3>() {
            @Override
            public void onClick(View v, PatientByV3 patientByV3, int position) {
                switch (v.getId()) {
                    case R.id.linear_item:

                        Integer id = patientByV3.accountId;
                        if(id == null || id.intValue() == 0){
                            id = patientByV3.patient_id;
                        }
                        if (type == 1) {
                            if (initMap.containsKey(id)) {
                                return;
                            }
                        }

                        if (selectMap.containsKey(id)) {
                            selectMap.remove(id);
                        } else {
                            selectMap.put(id, patientByV3);
                        }

                        adapter_search.notifyDataSetChanged();

                        showSelect();

                        break;
                }
            }
        });
    }

    /**
     * Group list adapter; a tap on a group's linear_item does nothing here.
     */
    private void initRecyclerView() {
        recycler_view.setLayoutManager(new LinearLayoutManager(act));
        if (adapter == null) {
            adapter = new SelectPatientsAdapter(list);
        }
        adapter.type = type;
        adapter.initMap = initMap;
        adapter.selectMap = selectMap;
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<AddresBookParentV3>() {
            @Override
            public void onClick(View v, AddresBookParentV3 patientByV3, int position) {
                switch (v.getId()) {
                    case R.id.linear_item:

                        break;
                }
            }
        });
    }

    public void ViewClick(View v) {
        switch (v.getId()) {
            case R.id.text_submit:

                // Submit needs at least one selected patient; otherwise a toast is shown and
                // nothing is returned.
                if(selectMap.size() == 0){
                    showToast("请先选择患者");
                    return;
                }

                // Rebuilds list_select from selectMap before it is serialized, so the result
                // matches the current selection.
                showSelect();
                setResult(list_select);

                break;

            case R.id.text_select_all:

                // The button's selected state is set by showSelect, so a tap while everything is
                // selected clears the selection, and any other tap selects all.
                if (v.isSelected()) {
                    showIsSelectAll(false);
                } else {
                    showIsSelectAll(true);
                }

                break;
        }
    }

    /**
     * Puts the JSON under the key data, the same key InitData reads, and hands the Intent to
     * setActResult.
     */
    private void setResult(List<PatientByV3> list) {
        Bundle bundle = new Bundle();
        bundle.putString("data", toJson(list));
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setActResult(intent);
    }

    /**
     * 点击全选或取消
     */
    private void showIsSelectAll(boolean is) {
        // Clearing keeps initMap entries when type is 1. Select all adds every patient in allMap,
        // keyed the same way as taps.
        selectMap.clear();
        if (type == 1) {
            selectMap.putAll(initMap);
        }
        if(is){
            for (PatientByV3 p : allMap.values()) {
                selectMap.put(getKey(p), p);
            }
        }
        showSelect();
    }

    /**
     * Key used by showSelect and showIsSelectAll to look patients up in selectMap.
     */
    private Integer getKey(PatientByV3 p) {
        Integer id = p.accountId;
        if (id == null || id.intValue() == 0) {
            id = p.patient_id;
        }
        return id;
    }

    /**
     * Runs on the main thread for each SelectPatients event this subscriber receives, and redraws
     * from selectMap.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectPatients e) {
        showSelect();
    }

    private void showSelect() {
        // Select all shows when every patient in allMap is in selectMap. With nothing loaded, it
        // still shows as selected.
        selectSize = selectMap.size();
        text_size.setText(selectSize + "");
        boolean all = true;
        for (PatientByV3 p : allMap.values()) {
            if (!selectMap.containsKey(getKey(p))) {
                all = false;
                break;
            }
        }
        text_select_all.setSelected(all);

        // adapter holds the same selectMap, so this refresh redraws the group list against the
        // current selection.
        adapter.notifyDataSetChanged();

        // 按 selectMap 的顺序重建已选列表
        list_select.clear();
        Set<Integer> keys = selectMap.keySet();
        for (Integer key : keys) {
            PatientByV3 bean = selectMap.get(key);
            if(bean != null){
                list_select.add(bean);
            }
        }
        adapter_select.notifyDataSetChanged();

        // Scrolls to the last entry, which is the most recently added patient, since toggles
        // remove an entry before adding it again.
        mgr.scrollToPosition(list_select.size() - 1);
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        grouplist();
    }

    /**
     * 获取分组列表
     */
    private void grouplist() {
        // The only request parameter is the session id; the reply arrives in onNetSuccess.
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        getHttpTool().getApiV3().groupgroupList(map);
    }

    @Override
    public void onNetSuccess(int type, JsonElement e, String msg, BaseBean b, boolean success) {
        super.onNetSuccess(type, e, msg, b, success);
        switch (type) {
            // Only a successful reply to request code 40002 is handled; failures leave the lists
            // as they were.
            case 40002:
                if (success) {
                    showList(msg);
                }
                break;
        }
    }

    private void showList(String msg) {
        ListBean b = getBean(msg, ListBean.class, AddresBookParentV3.class);
        // list is replaced on each reply, while allMap only has entries added or overwritten.
        list.clear();
        if(b != null){
            List<AddresBookParentV3> datas = b.data;
            if(datas != null){
                list.addAll(datas);
                for (int i = 0; i < datas.size(); i++) {

                    AddresBookParentV3 addresBookParentV3 = datas.get(i);
                    if(addresBookParentV3 != null){

                        List<PatientByV3> patientByV3s = addresBookParentV3.userLabels;
                        if(patientByV3s != null){
                            for (int j = 0; j < patientByV3s.size(); j++) {
                                PatientByV3 patientByV3 = patientByV3s.get(j);
                                if(patientByV3 != null){
                                    // A patient in several groups is stored once under its
                                    // patient_id. For example, one patient in 2 groups is one
                                    // entry of allMap.
                                    allMap.put(patientByV3.patient_id, patientByV3);
                                    // Registers every listed patient with RongImTool, once for
                                    // each group it appears in.
                                    setRongIm(patientByV3);
                                }
                            }
                        }

                    }

                }

            }

        }

        // The search and selected lists are not touched here; showSelect refreshes the selection
        // views.
        adapter.notifyDataSetChanged();

        showSelect();
    }

    private void setRongIm(PatientByV3 patientByV3) {
        // A remark equal to the literal 未备注 is blanked on the shared bean, so later searches and
        // names no longer match it.
        if(!StringUtils.isEmpty(patientByV3.remarks) && patientByV3.remarks.equals("未备注")){
            patientByV3.remarks = "";
        }
        // The display name comes from getStr over remarks and realName, and nick is tried when
        // that result is empty.
        String name = getStr(patientByV3.remarks, patientByV3.realName);
        if (StringUtils.isEmpty(name)) {
            name = getStr(patientByV3.nick);
        }
        Uri avatar = null;
        if (!StringUtils.isEmpty(patientByV3.avatar)) {
            avatar = Uri.parse(patientByV3.avatar);
        }
        // The user id is the text form of accountId, not the getKey value, so a patient without
        // accountId gets the text "null".
        UserInfo u = new UserInfo("" + patientByV3.accountId, name, avatar);
        new RongImTool().addUser(u);
    }

}
