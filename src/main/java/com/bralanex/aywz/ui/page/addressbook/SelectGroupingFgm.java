/*
 * Lets the user tick groups for one patient and save them. InitData reads the patient id and an
 * optional JSON list of the patient's current groups, and InitView binds the list to an adapter
 * that shares selectGroupLabel by reference, so clicks and drawn rows see the same selection.
 * InitLoad, an EditGroupLabel event and an UpdateGroup bus event each request the group list, and
 * the 40002 response rebuilds the rows and the selection in showGroupList. The title's right
 * action joins the selected ids and posts them with the patient id.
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
import com.bralanex.aywz.tool.event.UpdateGroup;
import com.bralanex.aywz.ui.adapter.SelectGroupingAdapter;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
import com.cn.ql.frame.utils.StringUtils;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectGroupingFgm extends BaseControllerFragment {

    RecyclerView recycler_view;
    /**
     * patient id
     */
    private int id;
    /**
     * Groups to preselect: empty by default, replaced by the bundle's list in InitData and by a
     * copy of the current selection when showGroupList reloads.
     */
    private List<GroupLabel> groupLabelList = new ArrayList<>();
    private SelectGroupingAdapter adapter;
    /**
     * The adapter holds this same list, so it is only changed in place; assigning a new list here
     * would leave the adapter drawing the old selection.
     */
    private List<GroupLabel> selectGroupLabel = new ArrayList<>();
    /**
     * Rows on screen; the adapter is built around this instance, so it is cleared and refilled
     * rather than replaced.
     */
    private List<GroupLabel> list = new ArrayList<>();

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // Bundle.getInt gives 0 when "id" is absent, and that 0 is then sent as the patient id.
        id = bundle.getInt("id");
        String str = bundle.getString("groupList");
        // With no or empty "groupList", groupLabelList stays empty and the first load preselects
        // nothing.
        if (!StringUtils.isEmpty(str)) {
            groupLabelList = getList(str, GroupLabel.class);
        }
    }

    @Override
    public void InitView() {
        setTitle("选择分组", "保存", true);
        initRecyclerView();
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        pantientsetGroup();
    }

    public void ViewClick(View v) {
        switch (v.getId()) {
            case R.id.text_new_group:
                StartTool.INSTANCE.start(act, PageEnum.AddNewGroup);
                break;
        }
    }

    private void initRecyclerView() {
        recycler_view.setLayoutManager(new LinearLayoutManager(act));
        // Built only once, so the adapter stays tied to the same list instance.
        if (adapter == null) {
            adapter = new SelectGroupingAdapter(list);
        }
        adapter.selectGroupLabel = selectGroupLabel;
        recycler_view.setAdapter(adapter);

        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<GroupLabel>() {
            @Override
            public void onClick(View view, GroupLabel item, int position) {
                if (view.getId() == R.id.linear_item) {
                    if (item.defaulted == 1) return;//默认分组不能选择
                    // A second tap on a ticked group unticks it.
                    if (selectGroupLabel.contains(item)) {
                        selectGroupLabel.remove(item);
                    } else {
                        selectGroupLabel.add(item);
                    }
                    adapter.notifyDataSetChanged();
                }

            }
        });

    }


    @Override
    protected void EventMessage(int code, Bundle bundle) {
        super.EventMessage(code, bundle);
        // An edited group label refetches the list; the ticks are carried over by showGroupList.
        if (code == EventType.EditGroupLabel.get()) {
            InitLoad();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateGroup updateGroup) {
        groupL();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        groupL();
    }

    private void groupL() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        getHttpTool().getApiV3().groupgroupList(map);

    }


    private void pantientsetGroup() {
        // Saving with nothing ticked stops here with a toast and sends no request.
        if (selectGroupLabel.size() == 0) {
            showToast("请先选择分组");
            return;
        }
        String labIds = "";
        // Builds a comma-separated id string, for example ticked ids 3 and 7 give "3,7".
        for (int i = 0; i < selectGroupLabel.size(); i++) {
            GroupLabel label = selectGroupLabel.get(i);
            if (label != null) {
                labIds += label.id;
                if (i != selectGroupLabel.size() - 1) {
                    labIds += ",";
                }
            }
        }

        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("id", "" + id);
        map.put("groupIds", "" + labIds);
        getHttpTool().getApiV3().pantientsetGroup(map);
    }

    @Override
    public void onNetSuccess(int code, JsonElement tree, String msg, BaseBean bean, boolean isOk) {
        super.onNetSuccess(code, tree, msg, bean, isOk);

        switch (code) {
            // On success an empty Intent goes to setActResult; on failure the server's desc is
            // shown.
            case 41003:
                if (isOk) {
                    Intent intent = new Intent();
                    setActResult(intent);
                } else showToast(bean.desc);
                break;
            // Failure on 503 is ignored; on success only the rows are replaced and the selection
            // is kept.
            case 503:
                if (isOk) showList(msg);
                break;
            // Like 41003, the list is shown on success and the server's desc on failure.
            case 40002://获取分组列表
                if (isOk) showGroupList(msg);
                else showToast(bean.desc);

                break;

        }


    }

    private void showList(String msg) {
        ListBean<GroupLabel> listBean = getBean(msg, ListBean.class, GroupLabel.class);
        list.clear();
        if (listBean != null && listBean.data != null) list.addAll(listBean.data);
        adapter.notifyDataSetChanged();
        for (int i = 0; i < list.size(); i++) {
            String name = list.get(i).name;
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Rebuilds the list and selects every group whose id is in groupLabelList: the patient's groups
     * on the first load, the groups ticked before on a reload.
     */
    private void showGroupList(String msg) {
        // Copied before the clear on the next line: on the first load list is still empty and the
        // bundle's groups are kept, while on a reload ticked ids, say 2 and 5, become the ids to
        // reselect.
        if (!list.isEmpty()) groupLabelList = new ArrayList<>(selectGroupLabel);
        selectGroupLabel.clear();
        ListBean<GroupLabel> listBean = getBean(msg, ListBean.class, GroupLabel.class);
        list.clear();
        if (listBean != null && listBean.data != null) list.addAll(listBean.data);
        //显示初始选择的数据;list包含默认分组
        for (int i = 0; i < list.size(); i++) {
            GroupLabel item = list.get(i);
            int id = item.id;
            // Matching by id and adding the item from the fresh response keeps the selection
            // holding the same objects as list, which the click handler's contains and remove work
            // against.
            for (int j = 0; j < groupLabelList.size(); j++) {
                GroupLabel g = groupLabelList.get(j);
                if (g != null) {
                    if (id == g.id) {
                        if (item.defaulted != 1)//默认分组不添加
                            selectGroupLabel.add(item);
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public int layoutId() {
        return R.layout.fragment_v2_select_grouping;
    }
}
