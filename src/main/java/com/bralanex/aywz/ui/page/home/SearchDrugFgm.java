/*
 * Drives a drug search screen. Typing that leaves text in the search box sends a search request.
 * The keyboard's search action or a tap on a history entry also sends one, but it records history
 * and opens a separate result list page. Search history is kept in SaveTool as a JSON list of
 * History entries; only the type-0 entry is read and rewritten here, and list_history mirrors it
 * for the history adapter. Responses come back through onNetSuccess, which hands search data to
 * showSearchPage and the cart count to showCartNum. showState switches the screen among the
 * history panel, the inline results and the not-found view.
 */
package com.bralanex.aywz.ui.page.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.Cart;
import com.bralanex.aywz.bean.Drug;
import com.bralanex.aywz.bean.History;
import com.bralanex.aywz.bean.HistoryData;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataBean;
import com.bralanex.aywz.bean.base.DataListBean;
import com.bralanex.aywz.bean.base.DataListDataBean;
import com.bralanex.aywz.tool.SaveTool;
import com.bralanex.aywz.tool.event.EventType;
import com.bralanex.aywz.ui.adapter.SearchHistoryAdapter;
import com.bralanex.aywz.ui.adapter.SearchResultAdapter;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.bralanex.aywz.ui.dialog.TipDialog;
import com.bralanex.aywz.url.Result;
import com.bralanex.aywz.utils.Constants;
import com.bralanex.aywz.utils.SelectUtils;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
import com.cn.ql.frame.listener.itemclick.ItemViewOnLongClickListener;
import com.cn.ql.frame.utils.StringUtils;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索商品
 */

public class SearchDrugFgm extends BaseControllerFragment {

    ScrollView scroll_history;
    LinearLayout linear_not_found;
    RecyclerView recycler_view_history;
    RecyclerView recycler_view_search_result;
    EditText edit_search;
    FrameLayout frame_cart_icon;
    FrameLayout frame_temporary_prescription;
    TextView text_num_0;
    TextView text_num_1;
    LinearLayout linear_delete_history;
    ImageView image_back;

    private SearchHistoryAdapter adapter_history;
    private SearchResultAdapter adapter_result;

    /**
     * Read from the opening bundle and forwarded unchanged to the drug details page and the result
     * list page.
     */
    private int type = 0;
    private List<HistoryData> list_history = new ArrayList<>();
    /**
     * Set before a history tap writes into the search box, so the text watcher skips the search
     * that setText would trigger; the tap handler then starts the search itself.
     */
    private boolean isHistory = false;
    private List<Drug> list_result = new ArrayList<>();
    private int pageNumber = 1;
    /**
     * True when the pending response should open the separate result list page rather than fill
     * the inline list; showSearchDrugs clears it once the page is opened.
     */
    private boolean showToEnable=true;
    /**
     * Raw search box text of the last request, passed as the keyword to the result list page.
     */
    private String title;
    /**
     * Accumulates drugs across result pages; list_result is the copy the inline adapter shows.
     */
    private List<Drug> list = new ArrayList<>();

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // Bundle.getInt yields 0 when the bundle has no "type" key.
        type = bundle.getInt("type");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_v2_search_drug;
    }

    private SaveTool saveTool;

    /**
     * The adapters and saveTool must exist before addHistory runs, because it reads storage and
     * notifies adapter_history. Passing an empty string loads the stored history without adding an
     * entry.
     */
    @Override
    public void InitView() {
        initRecyclerViewHistory();
        initRecyclerViewResult();
        image_back.setVisibility(View.VISIBLE);
        saveTool = new SaveTool(act);
        initEt();
        showState(0);
        showInitData();
        addHistory("");
    }

    /**
     * The cart icon stays hidden either way; only the prescription frame depends on
     * select_drug_type, and it is shown for any value other than 0.
     */
    private void showInitData() {
        if (Constants.select_drug_type==0){
            frame_cart_icon.setVisibility(View.GONE);
            frame_temporary_prescription.setVisibility(View.GONE);
        } else{
            frame_cart_icon.setVisibility(View.GONE);
            frame_temporary_prescription.setVisibility(View.VISIBLE);
        }
        showPrescription();
    }

    private void initEt() {
        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box returns to the history panel instead of searching.
                if (TextUtils.isEmpty(edit_search.getText().toString())) {
                    showState(SEARCH);
                } else {
                    if (isHistory) {
                        isHistory = false;
                        return;
                    }
                    // Live typing searches with showToEnable false, so results appear inline and
                    // nothing is added to history.
                    searchDrugs(false);
                }

            }
        });
        edit_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false lets other editor actions
                // keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard();
                    // An explicit search records history and opens the result list page.
                    searchDrugs(true);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Click handler for the back arrow and the delete-history row; the delete asks for
     * confirmation and clears history only when the dialog's btn2 is pressed.
     */
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.linear_delete_history:
                TipDialog dialog = new TipDialog();
                dialog.setText("确认删除该历史记录？");
                dialog.show(act);
                dialog.setViewClick(new TipDialog.ViewClick() {
                    @Override
                    public void onViewClick(View view) {
                        if (view.getId() == R.id.btn2) {
                            clearHistory();
                        }
                    }
                });
                break;
        }
    }

    private void showTemp() {
        String txt = edit_search.getText().toString();
        if (TextUtils.isEmpty(txt)) {
            showState(NOT_FOUND);
        } else {
            if (txt.equals("1")) {
                showState(SEARCH);
            } else {
                showState(RESULT);
            }
        }
    }

    /**
     * View state codes accepted by showState.
     */
    private final int SEARCH = 0;
    private final int RESULT = 1;
    private final int NOT_FOUND = 2;

    /**
     * Hides all three panels first so at most one is visible afterwards; a code other than these
     * three leaves all of them hidden.
     */
    private void showState(int n) {
        scroll_history.setVisibility(View.GONE);
        recycler_view_search_result.setVisibility(View.GONE);
        linear_not_found.setVisibility(View.GONE);
        switch (n) {
            case SEARCH:
                scroll_history.setVisibility(View.VISIBLE);
                break;
            case RESULT:
                recycler_view_search_result.setVisibility(View.VISIBLE);
                break;
            case NOT_FOUND:
                linear_not_found.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void initRecyclerViewHistory() {
        recycler_view_history.setLayoutManager(new LinearLayoutManager(act));
        if (adapter_history == null) {
            adapter_history = new SearchHistoryAdapter(list_history);
        }
        recycler_view_history.setAdapter(adapter_history);
        adapter_history.setItemViewOnClickListener(new ItemViewOnClickListener<HistoryData>() {
            @Override
            public void onClick(View view, final HistoryData data, final int position) {
                switch (view.getId()) {
                    case R.id.layout_item:
                        // Set before setText because the text watcher runs during setText; the
                        // flag makes it return early instead of starting a second, inline-only
                        // search.
                        isHistory = true;
                        edit_search.setText(data.content);
                        searchDrugs(true);
                        break;
                }
            }
        });
        adapter_history.setItemViewOnLongClickListener(new ItemViewOnLongClickListener<HistoryData>() {
            @Override
            public void onClick(View view, final HistoryData data, final int position) {
                TipDialog dialog = new TipDialog();
                dialog.setText("确认删除该历史记录？");
                dialog.show(act);
                dialog.setViewClick(new TipDialog.ViewClick() {
                    @Override
                    public void onViewClick(View view) {
                        if (view.getId() == R.id.btn2) {
                            // Drops the entry from the shown list by object and from storage by
                            // position; the two match because addHistory fills list_history in
                            // stored order.
                            list_history.remove(data);
                            remove(position);
                            adapter_history.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
    }

    /**
     * Moves data to the front of the stored type-0 history, dropping an earlier equal entry, then
     * rewrites storage and refreshes the history panel. For example, stored [a, b, c] with data b
     * gives [b, a, c]. An empty string inserts nothing, so the call only reloads. History entries
     * of other types are written back unchanged.
     */
    private void addHistory(String data) {
        boolean found = false;
        List<History> historyList = new ArrayList<>();
        List<HistoryData> list = new ArrayList<>();
        String s_value = saveTool.getSearch();
        if (!StringUtils.isEmpty(s_value)) {
            historyList = getList(s_value, History.class);
            if (historyList != null) {
                for (History his : historyList) {
                    if (his.type == 0) {
                        found = true;
                        list = his.list;
                        for (HistoryData data_history : list) {
                            if (data.equals(data_history.content)) {
                                // The removal is followed at once by break, so iteration never
                                // continues over the modified list.
                                list.remove(data_history);
                                break;
                            }
                        }
                        break;
                    }
                }
            }
        }
        // A missing type-0 entry gets a new type-0 History that shares this list, so the insert
        // below is written to storage too.
        if (!found) {
            History h = new History();
            h.type = 0;
            h.list = list;
            historyList.add(h);
        }
        if (!StringUtils.isEmpty(data)) {
            HistoryData data_new = new HistoryData();
            data_new.content = data;
            list.add(0, data_new);
        }
        saveTool.putSearch(toJson(historyList));
        list_history.clear();
        list_history.addAll(list);
        // The delete row is hidden when there is nothing to delete.
        if (list_history.size() == 0) {
            linear_delete_history.setVisibility(View.GONE);
        } else {
            linear_delete_history.setVisibility(View.VISIBLE);
        }
        adapter_history.notifyDataSetChanged();
    }

    /**
     * Empties the stored type-0 list but keeps that entry and entries of any other type, then
     * clears the panel.
     */
    private void clearHistory() {
        List<History> historyList = new ArrayList<>();
        List<HistoryData> list = new ArrayList<>();
        String s_value = saveTool.getSearch();
        if (!StringUtils.isEmpty(s_value)) {
            historyList = getList(s_value, History.class);
            if (historyList != null) {
                for (History his : historyList) {
                    if (his.type == 0) {
                        his.list.clear();
                        break;
                    }
                }
            }
        }
        list_history.clear();
        adapter_history.notifyDataSetChanged();
        saveTool.putSearch(toJson(historyList));
    }

    /**
     * Removes the entry at position from every type-0 History in storage. A position at or beyond
     * a stored list's size is ignored, so that list is left unchanged.
     */
    private void remove(int position) {
        List<History> historyList = new ArrayList<>();
        String s_value = saveTool.getSearch();
        if (!StringUtils.isEmpty(s_value)) {
            historyList = getList(s_value, History.class);
            if (historyList != null) {
                for (History his : historyList) {
                    if (his.type == 0) {
                        if (his.list != null) {
                            if (his.list.size() > position) {
                                his.list.remove(position);
                            }
                        }
                    }
                }
            }
        }
        saveTool.putSearch(toJson(historyList));
    }

    private void initRecyclerViewResult() {
        recycler_view_search_result.setLayoutManager(new LinearLayoutManager(act));
        if (adapter_result == null) {
            adapter_result = new SearchResultAdapter(list_result);
        }
        recycler_view_search_result.setAdapter(adapter_result);
        adapter_result.setItemViewOnClickListener(new ItemViewOnClickListener<Drug>() {
            @Override
            public void onClick(View view, Drug data, int position) {
                switch (view.getId()) {
                    case R.id.layout_item:
                        Bundle bundle = new Bundle();
                        // When drug_id is 0 the record's own id is sent instead, so both kinds of
                        // drug record can open the details page.
                        bundle.putInt("id", data.drug_id == 0 ? data.id : data.drug_id);
                        bundle.putInt("type", type);
                        StartTool.INSTANCE.start(act, PageEnum.DrugDetails, bundle);
                        break;
                }
            }
        });
    }

    @Override
    protected void EventMessage(int code, Bundle bundle) {
        super.EventMessage(code, bundle);
        if (code == EventType.AddPrescription.get()) {
            showPrescription();
        } else if (code == EventType.UpdateShopCart.get()) {
            cartList();
        }
    }

    /**
     * 展示处方笺数量
     */
    private void showPrescription(){
        // The count is the size of SelectUtils.selectDrugList at the moment of the call.
        text_num_1.setText(""+ SelectUtils.selectDrugList.size());
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
    }

    /**
     * 购物车数量
     */
    private void cartList() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        // The reply is shown by showCartNum, reached through onNetSuccess.
        getHttpTool().getApiV3().cartcartNum(map);
    }

    /**
     * 搜索药品
     */
    private void searchDrugs(boolean showToEnable) {
        // Stored in the field because onNetSuccess and showSearchDrugs read the field, not this
        // parameter, when the response arrives.
        this.showToEnable=showToEnable;
        title = edit_search.getText().toString();
        // An empty box clears the inline results and sends no request.
        if (StringUtils.isEmpty(title)) {
            list_result.clear();
            adapter_result.notifyDataSetChanged();
            return;
        }
        if (showToEnable) {
            // History receives the trimmed text, while the request keyword and title keep the raw
            // text.
            addHistory(title.trim());
        }
        adapter_result.text = title;
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("pageNumber", pageNumber + "");
        // Every parameter is sent as a string, so the numbers are concatenated with "".
        map.put("pageSize", Result.pageSize + "");
        map.put("sort", "-1");
        map.put("keyword", title);
        getHttpTool().getApiV3().drugssearchPage(map);
    }

    @Override
    public void onNetSuccess(int code, JsonElement result, String data, BaseBean bean, boolean isResultCodeSuccess) {
        switch (code) {
            case 30003:
                showCartNum(data);
                break;
            case 310:
            case 35004:
                if (isResultCodeSuccess) {
                    showSearchPage(data);
                }else {
                    if (showToEnable) {
                        showSearchDrugs(null);
                    }
                }
                break;
        }
    }

    /**
     * On page 1 the accumulated list is reset before new drugs are appended. A null bean, data or
     * list adds nothing but still lets an empty result go on to showSearchDrugs.
     */
    private void showSearchPage(String data) {
        DataListBean<Drug> bean = getBean(data, DataListBean.class, Drug.class);
        if (pageNumber == 1) {
            list.clear();
        }
        if (bean != null) {
            DataListDataBean<Drug> dataBean = bean.data;
            if (dataBean != null) {
                List<Drug> list_temp = dataBean.list;
                if (list_temp != null) {
                    list.addAll(list_temp);
                }
            }
        }
        showSearchDrugs(list);
        // If showSearchDrugs has just opened the list page, it has already cleared showToEnable,
        // so the not-found view then appears only if the search box still holds text.
        if (list.size() == 0 && (showToEnable || !StringUtils.isEmpty(getText(edit_search)))) {
            showState(NOT_FOUND);
        }
    }

    /**
     * The count text changes only when the response carries a non-null number.
     */
    private void showCartNum(String data) {
        DataBean<Integer> bean = getBean(data, DataBean.class, Integer.class);
        if (bean != null) {
            Integer num = bean.data;
            if (num != null) {
                text_num_0.setText("" + num);
            }
        }
    }

    /**
     * Every non-null drug has its details emptied in place. temp holds the same objects, so drugs
     * shown inline also have empty details.
     */
    private void showSearchDrugs(List<Drug> list) {
        List<Drug> temp = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                Drug drug = list.get(i);
                if (drug != null) {
                    drug.details = "";
                }
                temp.add(drug);
            }
        }
        // The list page receives the drugs as JSON along with type and keyword. The flag is then
        // cleared so later responses fill the inline list.
        if (showToEnable) {
            Bundle bundle = new Bundle();
            bundle.putString("name", "搜索商品");
            bundle.putString("data", toJson(temp));
            bundle.putInt("type", type);
            bundle.putString("keyword", title);
            StartTool.INSTANCE.start(act, PageEnum.SearchDrugList, bundle);
            this.showToEnable = false;
        } else {
            // A response that arrives after the box was cleared is dropped, leaving the history
            // panel in view.
            if (StringUtils.isEmpty(getText(edit_search))) {
                return;
            }
            showState(RESULT);
            list_result.clear();
            list_result.addAll(list);
            adapter_result.notifyDataSetChanged();
        }
    }

    private void showCartList(List<Cart> list) {
        if (list == null) {
            return;
        }
        text_num_0.setText("" + list.size());
    }

}
