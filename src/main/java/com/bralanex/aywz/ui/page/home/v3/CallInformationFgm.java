/*
 * Shows a paged, searchable list of medication records from the server and lets the user pick one
 * to hand back to the calling screen. Pull-to-refresh, load-more and the keyboard search key each
 * set pageNumber and call orderdrugsorderList. The response arrives in onNetSuccess, and showOrder
 * merges it into the list the adapter was built on. Tapping a row stores its position in the
 * adapter, and the right title button returns adapter.selectMedicationRecord as JSON when one is
 * set.
 */
package com.bralanex.aywz.ui.page.home.v3;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.MedicationRecord;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataListBean;
import com.bralanex.aywz.ui.adapter.CallInfomationAdapter;
import com.bralanex.aywz.url.Result;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
import com.cn.ql.frame.tool.refresh.RefreshLoadListener;
import com.cn.ql.frame.tool.refresh.RefreshLoadTool;
import com.cn.ql.frame.utils.StringUtils;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CallInformationFgm extends BaseControllerFragment {
    TextView text_title_right;
    SmartRefreshLayout refresh_layout;
    RecyclerView recycler_view;
    EditText edit_search;

    private CallInfomationAdapter adapter;
    /**
     * showOrder changes this list in place and then notifies the adapter that was given it.
     */
    private List<MedicationRecord> list = new ArrayList<>();
    /**
     * Page the next request asks for; 1 means the response replaces the list instead of extending
     * it.
     */
    private int pageNumber = 1;
    /**
     * Last page whose response was shown, so load-more continues from it after a failed request.
     */
    private int loadedPage = 0;

    @Override
    public int layoutId() {
        return R.layout.fragment_v3_call_information;
    }

    @Override
    public void InitView() {
        text_title_right.setTextColor(ContextCompat.getColor(act, R.color.color41C67C));
        setTitle("调用信息", "确定", true);
        initRecyclerView();
        initRefreshLayout();

    }

    private void initRefreshLayout() {
        RefreshLoadTool.InitRefreshLoad(refresh_layout, true, new RefreshLoadListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, so showOrder clears the list before adding
                // the response.
                pageNumber = 1;
                orderdrugsorderList();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // With pages 1 and 2 shown, loadedPage is 2 and this asks for page 3; if that
                // request fails, loadedPage stays 2, so the next pull asks for page 3 again rather
                // than page 4.
                pageNumber = loadedPage + 1;
                orderdrugsorderList();
            }
        });
        edit_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //键盘搜索键触发查询，关键字为空时不查询
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!StringUtils.isEmpty(getText(edit_search))) {
                        // A search starts from page 1, so the filtered results replace the old
                        // list; the keyword itself is read again inside orderdrugsorderList.
                        pageNumber = 1;
                        orderdrugsorderList();
                    }
                }
                // Returning false leaves the action unconsumed, so the editor still runs its
                // default handling for the key.
                return false;
            }
        });
    }


    @Override
    public void onRightClick() {
        super.onRightClick();
        MedicationRecord medicationRecord = adapter.selectMedicationRecord;
        // With no selected record nothing is returned, and the button only does what the base
        // class does.
        if (medicationRecord != null) {
            Bundle bundle = new Bundle();
            // The record goes back as a JSON string under the key "data", and a receiver has to
            // parse it back into a MedicationRecord.
            bundle.putString("data", toJson(medicationRecord));
            Intent intent = new Intent();
            intent.putExtras(bundle);
            setActResult(intent);
        }
    }

    private void initRecyclerView() {
        recycler_view.setLayoutManager(new LinearLayoutManager(act));
        // The adapter is built only once and always over the same list, even when the view is set
        // up again.
        if (adapter == null) {
            adapter = new CallInfomationAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<MedicationRecord>() {
            @Override
            public void onClick(View view, MedicationRecord medicationRecord, int position) {
                switch (view.getId()) {
                    case R.id.layout_item:
                        // Selection is kept only as a position in the adapter; the full redraw
                        // rebinds both the previously and the newly selected rows.
                        adapter.selectPosition = position;
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // The first load uses the initial pageNumber of 1 and whatever text is in the search
        // field.
        orderdrugsorderList();
    }

    //订单列表
    private void orderdrugsorderList() {
        String keyword = getText(edit_search);
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("pageNumber", "" + pageNumber);
        map.put("pageSize", "" + Result.pageSize);
        // type is always sent as 1 for this list.
        map.put("type", "1");
        // An empty keyword is left out of the request entirely rather than sent blank.
        if (!StringUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        getHttpTool().getApiV3().orderdrugsorderList(map);
    }

    @Override
    public void onNetSuccess(int action, JsonElement result, String data, BaseBean bean, boolean success) {
        super.onNetSuccess(action, result, data, bean, success);
        switch (action) {
            case 34004:
                // A failed response leaves both the list and loadedPage unchanged, and that is
                // what makes load-more retry the same page.
                if (success) {
                    showOrder(data);
                }
                break;
        }
    }

    private void showOrder(String data) {
        DataListBean bean = getBean(data, DataListBean.class, MedicationRecord.class);
        // On page 1 the list is cleared even when the response carries no records, so an empty
        // first page shows an empty list.
        if (pageNumber == 1) {
            list.clear();
        }
        // A missing level anywhere in the parsed response counts as no new records.
        if (bean != null && bean.data != null && bean.data.list != null) {
            list.addAll(bean.data.list);
        }
        // Set only after a successful response has been applied.
        loadedPage = pageNumber;
        adapter.notifyDataSetChanged();
    }

}
