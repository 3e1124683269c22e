/*
 * Manages saved quick replies in a selectable, paged list. Page requests fill the list from the
 * response with code 40004: page 1 replaces the list and clears the selection, and later pages
 * append. Rows and the select-all bar toggle entries in selectList. The delete button asks for
 * confirmation and then sends the selected ids. A successful delete (code 40005) reloads page 1
 * and broadcasts AddQuickReply so that other screens can refresh.
 */
package com.bralanex.aywz.ui.page.inquiry;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.QuickReply;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataListBean;
import com.bralanex.aywz.bean.base.DataListDataBean;
import com.bralanex.aywz.tool.event.EventTool;
import com.bralanex.aywz.tool.event.EventType;
import com.bralanex.aywz.ui.adapter.QuickReplyAdapter;
import com.bralanex.aywz.ui.dialog.TipDialog;
import com.bralanex.aywz.url.Result;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
import com.cn.ql.frame.tool.refresh.RefreshLoadListener;
import com.cn.ql.frame.tool.refresh.RefreshLoadTool;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditQuickReplyFgm extends BaseControllerFragment {

    SmartRefreshLayout refresh_layout;
    RecyclerView recycler_view;
    LinearLayout linear_all;

    private QuickReplyAdapter adapter;
    /**
     * Holds the chosen entries. initRecyclerView hands this same object to the adapter, so changes
     * made here are made on the adapter's selection too.
     */
    private List<QuickReply> selectList = new ArrayList<>();
    private List<QuickReply> list = new ArrayList<>();
    private int pageNumber = 1;
    /**
     * The last page whose response was accepted, 0 before any. Load-more builds the next request
     * from it, not from pageNumber.
     */
    private int loadedPage = 0;

    @Override
    public void InitView() {
        setTitle("快捷回复", "", true);
        initRecyclerView();
        initRefresh();
    }

    private void initRefresh() {
        RefreshLoadTool.InitRefreshLoad(refresh_layout, new RefreshLoadListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNumber = 1;
                quickreplypage();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more moves to the page after the last one shown. Only refresh, a successful
                // delete, or page-1 handling resets it.
                pageNumber = loadedPage + 1;
                quickreplypage();
            }
        });
    }

    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.linear_all:
                // Works as a toggle. If the bar is not selected, every loaded entry is selected;
                // if it is, the selection is emptied. For example, with 5 rows and 2 chosen the
                // bar is off, so all 5 become selected.
                selectList.clear();
                if (!linear_all.isSelected())
                    selectList.addAll(list);
                adapter.notifyDataSetChanged();
                showSelectAll();
                break;
            case R.id.button_delete:
                // An empty selection stops here with a toast, before any dialog is shown.
                if (selectList.size() == 0) {
                    showToast("请先选择删除的快捷回复");
                    return;
                }
                TipDialog dialog = new TipDialog();
                dialog.setText("确定删除此快捷回复吗？");
                dialog.show(act);
                dialog.setViewClick(new TipDialog.ViewClick() {
                    @Override
                    public void onViewClick(View view) {
                        // Only the dialog's btn2 sends the delete; any other button in the dialog
                        // leaves the selection as it was.
                        if (view.getId() == R.id.btn2) {
                            quickreplydels();
                        }
                    }
                });
                break;
        }
    }

    private void initRecyclerView() {
        recycler_view.setLayoutManager(new LinearLayoutManager(act));
        if (adapter == null) {
            adapter = new QuickReplyAdapter(list);
        }
        // The adapter gets this fragment's selectList reference itself, not a copy, and its type
        // field is set to 1.
        adapter.type = 1;
        adapter.selectList = selectList;
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<QuickReply>() {

            @Override
            public void onClick(View view, QuickReply data, int position) {
                switch (view.getId()) {
                    case R.id.layout_item:
                        // Tapping a row adds it to the selection or takes it out again, then
                        // refreshes the rows and the select-all state.
                        if (selectList.contains(data)) {
                            selectList.remove(data);
                        } else {
                            selectList.add(data);
                        }
                        adapter.notifyDataSetChanged();
                        showSelectAll();
                        break;
                }
            }

        });
    }

    private void showSelectAll() {
        // The bar is shown as selected when every loaded entry is chosen. With 3 rows and 3 chosen
        // it is on; with both lists empty, 0 equals 0, so it is on as well.
        linear_all.setSelected(selectList.size() == list.size());
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        quickreplypage();
    }

    private void quickreplypage() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", Result.pageSize + "");
        getHttpTool().getApiV3().quickreplypage(map);
    }

    private void quickreplydels() {
        // Builds a comma list with no trailing comma. For example, selected ids 4, 7 and 9 become
        // "4,7,9".
        String ids = "";
        for (int i = 0; i < selectList.size(); i++) {
            ids += selectList.get(i).id;
            if (i != selectList.size() - 1) {
                ids += ",";
            }
        }
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("ids", ids);
        getHttpTool().getApiV3().quickreplydels(map);
    }

    @Override
    public void onNetSuccess(int code, JsonElement element, String result, BaseBean bean, boolean status) {
        super.onNetSuccess(code, element, result, bean, status);
        switch (code) {
            case 40004:
                // A failed load-more leaves loadedPage unchanged, so the next load-more asks for
                // the same page again. For example, with loadedPage 2 and a failed request for
                // page 3, the next request is page 3 again. Page 1 is always recorded.
                if (status || pageNumber == 1) loadedPage = pageNumber;
                showReplyPage(result);
                break;
            case 40005:
                if(status) {
                    // Reloading page 1 replaces the list and clears the selection through
                    // showReplyPage, so deleted entries disappear.
                    pageNumber = 1;
                    quickreplypage();
                    EventTool.getInstance().send(EventType.AddQuickReply);
                }else{
                    showToast(bean.desc);
                }
                break;
        }
    }

    private void showReplyPage(String result) {
        DataListBean dataListBean = getBean(result, DataListBean.class, QuickReply.class);
        // Clearing the selection together with the list keeps selectList from holding entries that
        // are no longer shown.
        if (pageNumber == 1) {
            list.clear();
            selectList.clear();
        }
        // Null parts of the response add nothing, and the select-all state is still recomputed
        // from whatever remains.
        if (dataListBean != null) {
            DataListDataBean dataListDataBean = dataListBean.data;
            if (dataListDataBean != null) {
                List list1 = dataListDataBean.list;
                if (list1 != null) {
                    list.addAll(list1);
                }
            }
        }
        adapter.notifyDataSetChanged();
        showSelectAll();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_v2_edit_quick_reply;
    }
}
