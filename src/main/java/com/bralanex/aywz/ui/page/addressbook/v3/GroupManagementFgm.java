/*
 * Page that lists groups, lets the user reorder them with up and down arrows, and saves the order.
 * The list is fetched on load and again whenever an UpdateGroup event is delivered; AddNewGroupFgm
 * posts that event after a successful save or delete. Tapping a group opens the AddNewGroup page
 * with that group's id, and the text_new button opens it without one. The right title button
 * submits the current order as JSON, pairing each group with its 1-based position.
 */
package com.bralanex.aywz.ui.page.addressbook.v3;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.GroupLabel;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.ListBean;
import com.bralanex.aywz.tool.event.UpdateGroup;
import com.bralanex.aywz.ui.adapter.GroupManagementAdapter;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupManagementFgm extends BaseControllerFragment {

    RecyclerView recycler_view;
    private GroupManagementAdapter adapter;
    /**
     * Shared with the adapter. The order of this list is the order that groupgroupSort submits.
     */
    private List<GroupLabel> list = new ArrayList<>();

    @Override
    public void InitView() {
        setTitle("分组管理", "保存", true);
        initRecyclerView();
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        groupgroupSort();
    }

    public void ViewClick(View v) {
        int id = v.getId();
        if (id == R.id.text_new) {
            StartTool.INSTANCE.start(act, PageEnum.AddNewGroup);
        }
    }

    private void initRecyclerView() {
        recycler_view.setLayoutManager(new LinearLayoutManager(act));
        if (adapter == null) {
            adapter = new GroupManagementAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<GroupLabel>() {
            @Override
            public void onClick(View v, GroupLabel groupLabel, int position) {
                switch (v.getId()) {
                    case R.id.image_down:
                        // Arrows act only when the tapped arrow view is selected; otherwise the
                        // tap is ignored.
                        if (!v.isSelected()) {
                            return;
                        }
                        // Removes the group, then reinserts it one place later. In [A, B, C],
                        // tapping down on A at position 0 gives [B, A, C].
                        list.remove(groupLabel);
                        list.add(position + 1, groupLabel);
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.image_upward:
                        if (!v.isSelected()) {
                            return;
                        }
                        // Removes the group, then reinserts it one place earlier. In [A, B, C],
                        // tapping up on C at position 2 gives [A, C, B].
                        list.remove(groupLabel);
                        list.add(position - 1, groupLabel);
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.layout_item:
                        // Groups with defaulted equal to 1 cannot be opened; the toast says this
                        // group cannot be edited.
                        if (groupLabel.defaulted == 1) {
                            showToast("此分组不给编辑");
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", groupLabel.id);
                        StartTool.INSTANCE.start(act, PageEnum.AddNewGroup, bundle);
                        break;
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateGroup updateGroup) {
        groupgroupList();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        groupgroupList();
    }

    private void groupgroupList() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        // The list request goes through getApiV3, while the sort request uses getApiV3New.
        getHttpTool().getApiV3().groupgroupList(map);
    }

    private void groupgroupSort() {
        // An empty list sends nothing.
        if (list.size() == 0) {
            return;
        }
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            GroupLabel l = list.get(i);
            // Null entries are skipped but still use up their position, so sort values follow list
            // positions: the third entry always gets sort 3.
            if (l == null) {
                continue;
            }
            JSONObject json = new JSONObject();
            try {
                json.put("id", l.id);
                // Sort is 1-based, so [A, B] becomes [{"id":A.id,"sort":1},{"id":B.id,"sort":2}].
                json.put("sort", i + 1);
                jsonArray.put(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("groupList", jsonArray.toString());
        getHttpTool().getApiV3New().groupgroupSort(map);
    }

    @Override
    public void onNetSuccess(int reqCode, JsonElement rspCode, String data, BaseBean b, boolean isSuccess) {
        super.onNetSuccess(reqCode, rspCode, data, b, isSuccess);
        switch (reqCode) {
            // 40002 fills the list on success. On failure only the message is shown, and the
            // current order stays.
            case 40002:
                if (isSuccess) {
                    showGroupList(data);
                } else {
                    showToast(b.desc);
                }
                break;

            // 43011 always shows the server's desc and closes the page only on success.
            case 43011:
                showToast(b.desc);
                if (isSuccess) {
                    finish();
                }
                break;

        }
    }

    private void showGroupList(String data) {
        // The list is cleared before parsing, so a reply without data leaves the page empty rather
        // than showing stale groups.
        list.clear();
        ListBean lb = getBean(data, ListBean.class, GroupLabel.class);
        if (lb != null) {
            List<GroupLabel> o = lb.data;
            if (o != null) {
                list.addAll(o);
            }
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public int layoutId() {
        return R.layout.fragment_v3_group_management;
    }
}
