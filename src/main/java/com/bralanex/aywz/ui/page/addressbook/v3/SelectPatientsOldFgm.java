/*
 * Lets the user pick patients from server-fetched groups and returns the picks as JSON. InitData
 * reads the mode and an optional list of already chosen patients. InitLoad requests the groups,
 * and showList rebuilds the group list, the working selection and the locked preselection from the
 * response. Search taps, select-all and group-list refreshes all change selectPatients and then
 * call showSelect, which recounts and redraws the count, the horizontal strip and the main list.
 * Submitting removes duplicate patient_ids before handing the list back to the host activity.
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
import com.bralanex.aywz.ui.dialog.TipDialog;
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
 * V3 - 选择患者
 */
public class SelectPatientsOldFgm extends BaseControllerFragment {

    RecyclerView recycler_view;
    RecyclerView recycler_view_search;
    RecyclerView recycler_view_select;

    /**
     * Read from the arguments; when it is 1, preselected patients cannot be toggled off in search
     * and survive deselect-all; also passed to the main and search adapters.
     */
    private int type;
    /**
     * Patients passed in as JSON; used only to mark matching fetched patients as preselected in
     * showList.
     */
    private List<PatientByV3> initList = new ArrayList<>();

    /**
     * Result of the last search; a patient listed in several groups appears once per group.
     */
    private List<PatientByV3> list_search = new ArrayList<>();
    /**
     * Copy of selectPatients rebuilt by showSelect for the horizontal strip adapter.
     */
    private List<PatientByV3> list_select = new ArrayList<>();
    /**
     * Fetched patients matched to initList; in mode 1 these stay selected.
     */
    private List<PatientByV3> initSelectList = new ArrayList<>();
    /**
     * Working selection; select-all or overlapping groups can put the same patient in more than
     * once.
     */
    private List<PatientByV3> selectPatients = new ArrayList<>();
    private List<AddresBookParentV3> list = new ArrayList<>();

    TextView text_size;
    TextView text_select_all;
    EditText edit_search;

    private int selectSize = 0;//选择了多少个人
    /**
     * Recomputed in showSelect as the sum of group sizes, so a patient in two groups counts twice.
     */
    private int totalSize;   //全部多少个人

    @Override
    protected void InitData(Bundle data) {
        super.InitData(data);
        type = data.getInt("type");
        String _data = data.getString("data");
        if (!StringUtils.isEmpty(_data)) {
            initList = getList(_data, PatientByV3.class);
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
        //搜索
        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            // Typing new text does not search; the results list is only hidden once the field is
            // emptied.
            @Override
            public void afterTextChanged(Editable editable) {
                String et_name = getText(edit_search);
                if (StringUtils.isEmpty(et_name)) {
                    recycler_view_search.setVisibility(View.GONE);
                }
            }
        });
        edit_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search runs only on the keyboard's search action and never for blank input.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String et_name = getText(edit_search);
                    if (!StringUtils.isEmpty(et_name))
                        showSearch(et_name);
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }

        });
    }

    /**
     * Case-sensitive substring match on remarks, real name or nick. For example, "Li" matches "Li
     * Ming" but not "li ming". Searches the cached groups, not the server.
     */
    private void showSearch(String _search) {
        list_search.clear();
        for (int i = 0; i < list.size(); i++) {
            AddresBookParentV3 addresBookParent = list.get(i);
            if (addresBookParent == null) continue;
            List<PatientByV3> userLabels = addresBookParent.userLabels;
            if (userLabels == null) continue;
            for (int j = 0; j < userLabels.size(); j++) {
                PatientByV3 patientBy = userLabels.get(j);
                if (patientBy == null) continue;
                String remarks = patientBy.remarks;
                String realName = patientBy.realName;
                String nick = patientBy.nick;
                // && binds tighter than ||, so each field is tested on its own despite the uneven
                // brackets.
                if ((!StringUtils.isEmpty(remarks) && remarks.contains(_search))
                        || !StringUtils.isEmpty(realName) && realName.contains(_search)
                        || (!StringUtils.isEmpty(nick) && nick.contains(_search))) {
                    list_search.add(patientBy);
                }
            }
        }
        adapter_search.notifyDataSetChanged();
        recycler_view_search.setVisibility(View.VISIBLE);
    }

    private SelectPatientsAdapter adapter;
    private SelectPatientsPeopleAdapter adapter_search;
    private SelectPatientsPeopleImageAdapter adapter_select;

    private void initRecyclerViewSearch() {
        recycler_view_search.setLayoutManager(new LinearLayoutManager(act));
        if (adapter_search == null)
            adapter_search = new SelectPatientsPeopleAdapter(list_search);
        adapter_search.type = type;
        recycler_view_search.setAdapter(adapter_search);
        adapter_search.setItemViewOnClickListener(new ItemViewOnClickListener<PatientByV3>() {
            @Override
            public void onClick(View view, PatientByV3 patientBy, int position) {
                // Toggle uses PatientByV3.equals; remove drops only the first occurrence of a
                // duplicate.
                if (R.id.linear_item == view.getId()) {
                    if (type == 1 && initSelectList.contains(patientBy)) return;
                    if (selectPatients.contains(patientBy))
                        selectPatients.remove(patientBy);
                    else
                        selectPatients.add(patientBy);
                    adapter_search.notifyDataSetChanged();
                    // Redraws the strip, the count and the main list after the change.
                    showSelect();
                }
            }
        });
    }

    private void initRecyclerViewSelect() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(act);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_view_select.setLayoutManager(linearLayoutManager);
        if (adapter_select == null)
            adapter_select = new SelectPatientsPeopleImageAdapter(list_select);
        recycler_view_select.setAdapter(adapter_select);
        adapter_select.setItemViewOnClickListener(new ItemViewOnClickListener<PatientByV3>() {
            @Override
            public void onClick(View view, PatientByV3 patientBy, int position) {
                switch (view.getId()) {
                    case R.id.linear_item:
                        break;
                }
            }
        });
    }

    private void initRecyclerView() {
        recycler_view.setLayoutManager(new LinearLayoutManager(act));
        if (adapter == null)
            adapter = new SelectPatientsAdapter(list);
        adapter.type = type;
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<AddresBookParentV3>() {
            @Override
            public void onClick(View view, AddresBookParentV3 t, int position) {
                switch (view.getId()) {
                    case R.id.linear_item:
                        break;
                }
            }
        });
    }

    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.text_select_all:
                // showSelect marks this view selected when every counted entry is selected, so a
                // tap deselects all and otherwise selects all.
                if (view.isSelected()) {
                    showIsSelectAll(false);
                } else {
                    showIsSelectAll(true);
                }
                break;
            case R.id.text_submit:
                if (selectPatients.size() == 0) {
                    showToast("请先选择患者");
                    return;
                }
                // Deduplicates by patient_id. A LinkedHashMap keeps first-insertion order, but a
                // later duplicate replaces the stored value. For example, [A(5), B(7), A'(5)]
                // gives allSize 3 and result [A'(5), B(7)], size 2.
                final int allSize = selectPatients.size();
                Map<Integer, PatientByV3> selectMap = new LinkedHashMap<>();
                for (int i = 0; i < allSize; i++) {
                    PatientByV3 patientBy = selectPatients.get(i);
                    if (patientBy != null) {
                        selectMap.put(patientBy.patient_id, patientBy);
                    }
                }
                final List<PatientByV3> result = new ArrayList<>();
                Set<Integer> set = selectMap.keySet();
                for (Integer key : set) {
                    PatientByV3 patientBy = selectMap.get(key);
                    if (patientBy != null) result.add(patientBy);
                }
                int size = result.size();
                // With no duplicates, the result is returned at once; otherwise a dialog reports
                // picked, filtered and kept counts, and only btn2 returns the result.
                if (size == allSize) {
                    setResult(result);
                } else {
                    String str = "选择了" + allSize + "个患者<br>过滤掉" + (allSize - size) + "个患者<br>实际选择了" + size + "个患者";
                    TipDialog tipDialog = new TipDialog();
                    tipDialog.setText(str);
                    tipDialog.show(act);
                    tipDialog.setViewClick(new TipDialog.ViewClick() {
                        @Override
                        public void onViewClick(View view) {
                            if (R.id.btn2 == view.getId())
                                setResult(result);
                        }
                    });
                }
                break;
        }
    }

    /**
     * Uses the same "data" key that InitData reads, so the returned JSON can be passed back in as
     * the next preselection.
     */
    private void setResult(List<PatientByV3> result) {
        Bundle bundle = new Bundle();
        bundle.putString("data", toJson(result));
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setActResult(intent);
    }

    private void showIsSelectAll(boolean b) {
        // Clearing first means "deselect all" leaves only the locked preselections in mode 1.
        // Select-all fills from each group's `userLabels`.
        selectPatients.clear();
        if (!b && type == 1) selectPatients.addAll(initSelectList);
        for (int i = 0; i < list.size(); i++) {
            AddresBookParentV3 addresBookParent = list.get(i);
            if (addresBookParent == null) continue;
            List<PatientByV3> patientList = addresBookParent.userLabels;
            if (patientList == null) continue;
            // A patient in several groups is added once per group, which makes the selection size
            // equal totalSize but leaves duplicates for submit to filter.
            if (b)
                selectPatients.addAll(patientList);
        }
        showSelect();
    }

    /**
     * Any posted SelectPatients event triggers a redraw on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectPatients o) {
        showSelect();
    }

    /**
     * The all-selected flag depends on counts alone. With groups of 3 and 2, totalSize is 5, so a
     * mode-1 deselect-all that keeps 2 locked patients leaves the flag off.
     */
    private void showSelect() {
        totalSize = 0;
        selectSize = selectPatients.size();
        for (int i = 0; i < list.size(); i++) {
            AddresBookParentV3 addresBookParent = list.get(i);
            if (addresBookParent == null) continue;
            List<PatientByV3> userLabels = addresBookParent.userLabels;
            int _size = 0;
            if (userLabels != null)
                _size = userLabels.size();
            totalSize += _size;
        }
        text_size.setText("" + selectSize);
        // The flag compares counts rather than identities, so 5 entries with duplicates can light
        // it while a patient is still unselected.
        text_select_all.setSelected(selectSize == totalSize);
        list_select.clear();
        list_select.addAll(selectPatients);
        adapter_select.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_v3_select_patients;
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        grouplist();
    }

    private void grouplist() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        getHttpTool().getApiV3().groupgroupList(map);
    }

    @Override
    public void onNetSuccess(int tag, JsonElement result, String msg, BaseBean baseBean, boolean isOk) {
        super.onNetSuccess(tag, result, msg, baseBean, isOk);
        // Only tag 40002 with isOk is parsed; failures and other tags leave the lists untouched.
        if (tag == 40002) {
            if (isOk) {
                showList(msg);
            }
        }
    }

    /**
     * Clears the groups, the selection and the preselection before rebuilding, so a repeated
     * response does not stack entries.
     */
    private void showList(String msg) {
        ListBean listBean = getBean(msg, ListBean.class, AddresBookParentV3.class);
        list.clear();
        selectPatients.clear();
        initSelectList.clear();
        if (listBean != null) {
            List<AddresBookParentV3> _list = listBean.data;
            if (_list != null) {

                list.addAll(_list);
                for (int i = 0; i < _list.size(); i++) {
                    AddresBookParentV3 addresBookParent = _list.get(i);
                    if (addresBookParent == null) continue;
                    List<PatientByV3> patientList = addresBookParent.userLabels;
                    if (patientList == null) continue;
                    for (int j = 0; j < patientList.size(); j++) {
                        PatientByV3 patientBy = patientList.get(j);
                        if (patientBy == null) continue;
                        // Each fetched patient is compared with every initList entry, so a
                        // duplicate entry in initList adds that patient twice.
                        for (int k = 0; k < initList.size(); k++) {
                            PatientByV3 _patientBy = initList.get(k);
                            if (_patientBy == null) continue;
                            int _patientBy_accountId = _patientBy.accountId;
                            // An account id of 0 falls back to patient_id on both sides. For
                            // example, an input entry with accountId 0 and patient_id 12 matches a
                            // fetched patient whose accountId is 12.
                            if (_patientBy_accountId == 0) _patientBy_accountId = _patientBy.patient_id;
                            int patientBy_accountId = patientBy.accountId;
                            if (patientBy_accountId == 0) patientBy_accountId = patientBy.patient_id;
                            if (_patientBy_accountId == patientBy_accountId) {
                                selectPatients.add(patientBy);
                                initSelectList.add(patientBy);
                            }
                        }
                        // Every non-null fetched patient is registered, whether matched or not.
                        setRongIm(patientBy);
                    }
                }
            }
        }
        // Redraws the group list now that the data has changed; showSelect then updates counts and
        // the strip.
        adapter.notifyDataSetChanged();
        showSelect();
    }

    private void setRongIm(PatientByV3 patientBy) {
        // Edits the shared object, so search and the adapters also see the emptied remarks.
        if (!StringUtils.isEmpty(patientBy.remarks) && patientBy.remarks.equals("未备注")) {
            patientBy.remarks = "";//错误数据
        }
        String name = getStr(patientBy.remarks, patientBy.realName);
        // Falls back to the nick when the remarks or real-name lookup yields nothing.
        if (StringUtils.isEmpty(name))
            name = getStr(patientBy.nick);
        Uri uri = null;
        if (!StringUtils.isEmpty(patientBy.avatar)) {
            uri = Uri.parse(patientBy.avatar);
        }
        // The user id is the account id as text, which becomes "0" when the account id is unset.
        UserInfo user = new UserInfo(patientBy.accountId + "", name, uri);
        RongImTool imTool = new RongImTool();
        imTool.addUser(user);
    }
}
