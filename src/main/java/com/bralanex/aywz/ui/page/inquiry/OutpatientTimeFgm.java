/*
 * Shows the clinic time schedule and saves edits to it. InitLoad requests the schedule, and the
 * response with code 39003 replaces the whole list, with no paging. The title bar's save button
 * sends every entry back as one JSON array string. The save response with code 39004 passes an
 * empty Intent to setActResult on success, or shows the server's message on failure.
 */
package com.bralanex.aywz.ui.page.inquiry;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.OutpatientTime;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.ListBean;
import com.bralanex.aywz.ui.adapter.OutpatientTimeAdapter;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 门诊时间设置
 * 
 */
public class OutpatientTimeFgm extends BaseControllerFragment {

    RecyclerView recycler_view;

    private OutpatientTimeAdapter adapter;
    /**
     * The adapter wraps this same list, so the entries sent on save are the same objects the rows
     * show.
     */
    private List<OutpatientTime> list = new ArrayList<OutpatientTime>();

    @Override
    public void InitView() {
        setTitle("门诊时间设置", "保存", true);
        initRecyclerView();
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        docschesave();
    }

    private void initRecyclerView() {
        recycler_view.setLayoutManager(new LinearLayoutManager(act));
        if (adapter == null) {
            adapter = new OutpatientTimeAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<OutpatientTime>() {

            @Override
            public void onClick(View view, OutpatientTime data, int position) {
                switch (view.getId()) {

                }
            }

        });
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        docschelist();
    }

    private void docschelist() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        getHttpTool().getApiV3().docschelist(map);
    }

    private void docschesave() {
        JSONArray array = new JSONArray();
        // Entries go into the array in the list's order, one object each. An empty list sends
        // "[]".
        for (int i = 0; i < list.size(); i++) {
            OutpatientTime time = list.get(i);
            JSONObject object = new JSONObject();
            try {
                object.put("id", time.id);
                object.put("day", time.day);
                object.put("am", time.am);
                object.put("pm", time.pm);
                object.put("night", time.night);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            array.put(object);
        }
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        // The whole array is sent as a single string parameter named data, next to the session id.
        map.put("data", array.toString());
        getHttpTool().getApiV3().docschesave(map);
        System.out.println("hello:" + array.toString());
    }

    @Override
    public void onNetSuccess(int code, JsonElement element, String result, BaseBean bean, boolean status) {
        super.onNetSuccess(code, element, result, bean, status);
        switch (code) {
            case 39003:
                showScheList(result);
                break;
            case 39004:
                if (status) {
                    setActResult(new Intent());
                } else {
                    showToast(bean.desc);
                }
                break;
        }
    }

    private void showScheList(String result) {
        ListBean listBean = getBean(result, ListBean.class, OutpatientTime.class);
        // The list is cleared before the null checks, so a missing response or data array leaves
        // the schedule empty.
        list.clear();
        if (listBean != null) {
            List list1 = listBean.data;
            if (list1 != null) {
                list.addAll(list1);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_v2_outpatient_time;
    }


}
