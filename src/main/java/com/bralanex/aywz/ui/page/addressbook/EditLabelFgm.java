/*
 * Shows the user's group labels in a list, deletes one after a confirm dialog, and opens a
 * separate page to create new ones. InitLoad requests the label list, and onNetSuccess routes each
 * response by its request id. A list response refills the shared list in place. A delete response
 * removes selectItem, which the item click stored before the dialog opened, and sends an
 * EditGroupLabel event. Coming back from the create page with request code 4 reloads the list.
 */
package com.bralanex.aywz.ui.page.addressbook;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.GroupLabel;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.ListBean;
import com.bralanex.aywz.tool.event.EventTool;
import com.bralanex.aywz.tool.event.EventType;
import com.bralanex.aywz.ui.adapter.EditLabelAdapter;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.bralanex.aywz.ui.dialog.TipDialog;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 编辑标签
 */

public class EditLabelFgm extends BaseControllerFragment {
    RecyclerView recycler_view;

    /**
     * The adapter is built from this instance, and showList and the delete branch change it in
     * place before calling notifyDataSetChanged rather than assigning a new list.
     */
    private List<GroupLabel> list = new ArrayList<>();

    private EditLabelAdapter adapter;

    /**
     * Set on every item click, not only delete clicks. deleteLabel reads it, and it is cleared
     * only after a successful delete.
     */
    private GroupLabel selectItem;

    @Override
    public void InitView() {
        // The right-hand title text ("新增") is the button that onRightClick handles.
        setTitle("编辑标签","新增",true);
        initRecyclerView();
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        hideKeyboard();
        // Request code 4 must match the check in onActResult, or the list will not reload after a
        // label is created.
        StartTool.INSTANCE.start(act, PageEnum.NewLabel,4);
    }

    private void initRecyclerView() {
        recycler_view.setLayoutManager(new LinearLayoutManager(act));
        // The adapter is created once and reused if the view is rebuilt, so it keeps pointing at
        // the same list.
        if (adapter == null){
            adapter = new EditLabelAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<GroupLabel>() {
            @Override
            public void onClick(View v, GroupLabel beans, int position) {
                selectItem = beans;
                // Only the delete icon opens the dialog; clicks on other views just record the
                // item.
                if (v.getId() == R.id.image_delete){
                    showTip("是否确定删除标签?");
                }
            }
        });
    }

    private void showTip(String text){
        TipDialog tipDialog = new TipDialog();
        tipDialog.setText(text);
        tipDialog.show(act);
        tipDialog.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                // Deletion runs only for btn2; clicks on other dialog views do nothing here.
                if (view.getId() == R.id.btn2){
                    deleteLabel();
                }
            }
        });
    }

    @Override
    protected void onActResult(int requestCode, int resultCode, Intent data) {
        super.onActResult(requestCode, resultCode, data);
        // Any result for request 4 reloads, whatever the result code, so cancelling the create
        // page also refetches.
        if (requestCode == 4){
            //创建标签返回
            InitLoad();
        }
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        labelL();
    }

    /**
     * 获取组标签
     */
    private void labelL(){
        Map<String,String> map = new HashMap<>();
        map.put("sessionId",getSessionId());
        // The reply comes back through onNetSuccess and is handled by its label-list case.
        getHttpTool().getApiV3().labellabelList(map);
    }

    /**
     * 删除标签
     */
    private void deleteLabel(){
        // Guards against a confirm with no item recorded; nothing is sent.
        if (selectItem == null){
            return;
        }
        Map<String,String> map = new HashMap<>();
        map.put("sessionId",getSessionId());
        map.put("id",""+selectItem.id);
        getHttpTool().getApiV3().labeldel(map);
    }

    @Override
    public void onNetSuccess(int id, JsonElement result, String data, BaseBean base, boolean isSuccess) {
        super.onNetSuccess(id, result, data, base, isSuccess);
        // Each operation is matched on two ids, and both ids in a pair take the same branch.
        switch (id) {
            // 标签列表
            case 512:
            case 20004:
                if (isSuccess) {
                    showList(data);
                }
                break;
            // 删除标签
            case 506:
            case 20001:
                if (isSuccess){
                    // Removes the selected object from the local list, so no reload is needed
                    // after a delete.
                    list.remove(selectItem);
                    adapter.notifyDataSetChanged();
                    selectItem = null;
                    EventTool.getInstance().send(EventType.EditGroupLabel);
                }else {
                    // On failure the list and selectItem are left unchanged, and the server's desc
                    // text is shown.
                    showToast(base.desc);
                }
                break;
        }
    }

    private void showList(String data){
        ListBean listBean = getListBean(data, ListBean.class, GroupLabel.class);
        // A response that does not parse, or has no data, leaves the current list as it is instead
        // of emptying it.
        if (listBean == null){
            return;
        }
        List<GroupLabel> netList = listBean.data;
        if (netList == null){
            return;
        }
        list.clear();
        list.addAll(netList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_v2_edit_label;
    }
}
