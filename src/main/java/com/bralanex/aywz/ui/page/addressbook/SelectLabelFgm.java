/*
 * Lets the user pick at most three labels for one patient. InitData reads the patient id and the
 * previous page's labels as comma-separated names. InitLoad, an EditGroupLabel event and an
 * AddGroupLabel event each fetch the labels, and showList refills the rows and rebuilds the
 * selection from those names. The submit button posts the selected ids with the patient id, and
 * the title's right action starts the EditLabel page.
 */
package com.bralanex.aywz.ui.page.addressbook;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.GroupLabel;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.ListBean;
import com.bralanex.aywz.tool.event.EventType;
import com.bralanex.aywz.ui.adapter.SelectLabelAdapter;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectLabelFgm extends BaseControllerFragment {

    RecyclerView recycler_view;

    /**
     * 前页面选中的label，以逗号分隔的标签名
     */
    private String labelTmp;
    /**
     * Shared by reference with the adapter, so it is only changed in place.
     */
    private List<GroupLabel> selectList = new ArrayList<>();
    private List<GroupLabel> list = new ArrayList<>();
    private SelectLabelAdapter adapter;
    private int id;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        id = bundle.getInt("id");
        // May be null, in which case showInitSelectData selects nothing.
        labelTmp = bundle.getString("label");

    }

    @Override
    public void InitView() {
        setTitle("选择标签", "编辑", true);

        initRecyclerView();
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        StartTool.INSTANCE.start(act, PageEnum.EditLabel, 3);
    }

    public void ViewClick(View v) {
        switch (v.getId()) {
            case R.id.button_submit:
                hideKeyboard();
                addUserLabel();
                break;
        }
    }

    private void initRecyclerView() {
        recycler_view.setLayoutManager(new LinearLayoutManager(act));
        if (adapter == null) {
            adapter = new SelectLabelAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.selectList = selectList;
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<GroupLabel>() {
            @Override
            public void onClick(View view, GroupLabel item, int position) {
                if (view.getId() == R.id.linear_item) {
                    if (selectList.contains(item)) {
                        selectList.remove(item);
                    } else {
                        // The cap applies only to adding: a fourth pick shows a toast and returns
                        // before any redraw, while removing is always allowed.
                        if (selectList.size() >= 3) {
                            showToast("最多选择3个");
                            return;
                        }
                        selectList.add(item);
                    }
                    adapter.notifyDataSetChanged();
                }

            }
        });

    }


    @Override
    protected void EventMessage(int code, Bundle bundle) {
        super.EventMessage(code, bundle);
        // Either event refetches the labels, and showList then resets the selection from labelTmp.
        if (code == EventType.EditGroupLabel.get() || code == EventType.AddGroupLabel.get()) {
            InitLoad();
        }
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        labelL();

    }

    private void labelL() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        getHttpTool().getApiV3().labellabelList(map);

    }

    private void addUserLabel() {
        // For example ids 4 and 9 give "4,9"; with nothing ticked, labIds is posted as an empty
        // string, as no check stops it.
        String labIds = "";
        for (int i = 0; i < selectList.size(); i++) {
            GroupLabel label = selectList.get(i);
            if (label != null) {
                labIds += label.id;
                if (i != selectList.size() - 1) {
                    labIds += ",";
                }
            }
        }
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("id", "" + id);
        map.put("labIds", labIds);

        getHttpTool().getApiV3().pantientsetLabel(map);

    }

    @Override
    public void onNetSuccess(int code, JsonElement tree, String msg, BaseBean bean, boolean isOk) {
        super.onNetSuccess(code, tree, msg, bean, isOk);

        switch (code) {
            // Both codes are handled the same way: an empty Intent to setActResult on success, the
            // server's desc otherwise.
            case 507:
            case 41004: {
                if (isOk) {
                    Intent intent = new Intent();
                    setActResult(intent);
                } else showToast(bean.desc);
            }
            break;
            // Both codes load the label list, showing the server's desc on failure.
            case 512:
            case 20004: {
                if (isOk) showList(msg);
                else showToast(bean.desc);
            }
            break;
        }


    }

    private void showList(String msg) {
        ListBean<GroupLabel> listBean = getListBean(msg, ListBean.class, GroupLabel.class);
        // A response without a bean or data returns early, leaving the old rows and selection as
        // they were.
        if (listBean == null) return;
        List<GroupLabel> lis = listBean.data;
        if (lis == null) return;
        list.clear();
        list.addAll(lis);
        // The selection is rebuilt before the redraw, so every reload replaces ticks made since
        // the page opened with the names from labelTmp.
        showInitSelectData();
        adapter.notifyDataSetChanged();
    }

    /**
     * 显示初始选择的数据
     */
    private void showInitSelectData() {
        selectList.clear();
        String labels = labelTmp;//前页面传过来的
        if (labels != null) {
            // Example: "A,B" checks "A" then "B"; each name selects the first row with that exact
            // name, the break stops at one match per name, and names with no row are skipped.
            String[] split = labels.split(",");
            if (split != null) {
                for (int i = 0; i < split.length; i++) {
                    for (int j = 0; j < list.size(); j++) {
                        GroupLabel item = list.get(j);
                        String ItemName = split[i];
                        if (item.name.equals(ItemName)) {
                            selectList.add(item);
                            break;
                        }
                    }

                }
            }
        }


    }


    @Override
    public int layoutId() {
        return R.layout.fragment_v2_select_label;
    }
}
