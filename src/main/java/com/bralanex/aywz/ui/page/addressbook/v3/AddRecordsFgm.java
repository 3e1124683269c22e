/*
 * Page that lists add records. On load it asks the server for them with only the session id. When
 * reply 43015 arrives, it refills list and redraws the adapter.
 */
package com.bralanex.aywz.ui.page.addressbook.v3;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.PatientByV3;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.ListBean;
import com.bralanex.aywz.ui.adapter.AddRecordsAdapter;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddRecordsFgm extends BaseControllerFragment {

    RecyclerView recycler_view;

    private AddRecordsAdapter adapter;
    /**
     * Backing list shared with the adapter. It is cleared and refilled in place so the adapter
     * keeps the same reference.
     */
    private List<PatientByV3> list = new ArrayList<>();

    @Override
    public void InitView() {
        setTitle("添加记录", "", true);
        initRecyclerView();
    }

    private void initRecyclerView() {
        recycler_view.setLayoutManager(new LinearLayoutManager(act));
        // The adapter is created once and reused if the view is built again, so it keeps its
        // reference to list.
        if (adapter == null) {
            adapter = new AddRecordsAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<PatientByV3>() {
            @Override
            public void onClick(View v, PatientByV3 item, int position) {
                v.getId();
            }
        });
    }


    @Override
    public void InitLoad() {
        super.InitLoad();
        // The fetch starts on load; rows appear when onNetSuccess receives reply 43015.
        groupaddLog();
    }

    private void groupaddLog() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        getHttpTool().getApiV3New().groupaddLog(map);
    }

    @Override
    public void onNetSuccess(int reqCode, JsonElement rspCode, String data, BaseBean b, boolean isSuccess) {
        super.onNetSuccess(reqCode, rspCode, data, b, isSuccess);
        switch (reqCode) {
            // The reply is shown whether or not isSuccess is set. If getBean returns null, the
            // list stays empty.
            case 43015:
                showAddRecord(data);
                break;
        }
    }

    private void showAddRecord(String data) {
        // The list is cleared before parsing, so a reply with a null bean or null data empties the
        // page instead of keeping old rows.
        list.clear();
        ListBean lb = getBean(data, ListBean.class, PatientByV3.class);
        if (lb != null) {
            List<PatientByV3> o = lb.data;
            if (o != null) {
                list.addAll(o);
            }
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public int layoutId() {
        return R.layout.fragment_v3_add_records;
    }
}
