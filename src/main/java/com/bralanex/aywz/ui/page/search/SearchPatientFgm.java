/*
 * Search entry page for patients (type 1) or other targets, with a saved search history. InitData
 * reads type, and for type 0 also cart; InitView then loads the history through addHistory("").
 * Submitting a search or tapping a history tag sets keyword and calls groupList, which records the
 * keyword and requests the group search. The type 40001 reply is passed to toResult, which opens
 * the result page. History is stored through SaveTool as JSON of History groups, and only the
 * group with type 1 is read or changed here.
 */
package com.bralanex.aywz.ui.page.search;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.History;
import com.bralanex.aywz.bean.HistoryData;
import com.bralanex.aywz.bean.PatientByV3;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataListBean;
import com.bralanex.aywz.bean.base.DataListDataBean;
import com.bralanex.aywz.tool.SaveTool;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.bralanex.aywz.ui.dialog.TipDialog;
import com.bralanex.aywz.url.Result;
import com.cn.ql.frame.utils.StringUtils;
import com.google.gson.JsonElement;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchPatientFgm extends BaseControllerFragment {

    TagFlowLayout flow_layout;
    EditText edit_search;
    private String keyword = "";
    LinearLayout linear_delete_history;
    private List<HistoryData> list_tag = new ArrayList<>();
    private int type;//1搜索患者
    /**
     * Read only when type is 0, otherwise null, yet toResult always forwards it.
     */
    private String cart;
    /**
     * Never changed here, so every search requests page 1.
     */
    private int pageNumber=1;
    private SaveTool saveTool;


    @Override
    public int layoutId() {
        return R.layout.fragment_v2_search_patient;
    }


    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // getInt returns 0 when "type" is absent, which selects the cart branch below.
        type = bundle.getInt("type");

        if (type == 0) {
            cart = bundle.getString("cart");
        }

    }

    ImageView image_back;

    @Override
    public void InitView() {

        image_back.setVisibility(View.VISIBLE);
        if (type == 1) {
            edit_search.setHint("搜索患者");
        } else {
            edit_search.setHint("请输入推荐对象名称");
        }
        saveTool = new SaveTool(act);
        initFlowLayout();
        initEt();

        // An empty string adds no entry but loads the saved type-1 history, saves an empty group
        // if none exists, and shows or hides the delete button.
        addHistory("");
    }


    private void initEt() {

        edit_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action searches. An empty field is ignored, and false keeps
                // the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard();
                    String s = getText(edit_search);
                    if (StringUtils.isEmpty(s)) {
                        return false;
                    }
                    keyword = s;
                    groupList();
                }
                return false;
            }
        });


    }

    private void toResult(List<PatientByV3> list) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("keyword", keyword);
        // "data" is omitted when the list is null. cart is always put, even when null.
        if (list != null) {
            bundle.putString("data", toJson(list));
        }
        bundle.putString("cart", cart);
        StartTool.INSTANCE.start(act, PageEnum.SearchPatientResult, bundle);
    }


    public void ViewClick(View view) {

        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.linear_delete_history:
                TipDialog tipDialog = new TipDialog();
                tipDialog.setText("确认删除所有历史记录？");
                tipDialog.show(act);
                tipDialog.setViewClick(new TipDialog.ViewClick() {
                    @Override
                    public void onViewClick(View view) {
                        // History is cleared only when the dialog's btn2 is clicked.
                        if (view.getId() == R.id.btn2) {
                            clearHistory();
                        }
                    }
                });
                break;

        }
    }

    @Override
    public void InitLoad() {
        super.InitLoad();

    }


    /**
     * Each call sets a new adapter over list_tag, which is how callers redraw after changing it.
     * Each tag repeats its search on tap and offers deletion on long press.
     */
    private void initFlowLayout() {

        flow_layout.setAdapter(new TagAdapter<HistoryData>(list_tag) {
            @Override
            public View getView(FlowLayout parent, int position, HistoryData loveDoctor) {
                View view = View.inflate(parent.getContext(), R.layout.item_v2_search_patient_history_flow, null);
                TextView text = (TextView) view.findViewById(R.id.text);
                text.setText(getStr(loveDoctor.content));
                text.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {

                        TipDialog tipDialog = new TipDialog();
                        tipDialog.setText("确认删除该历史记录？");
                        tipDialog.show(act);
                        tipDialog.setViewClick(new TipDialog.ViewClick() {
                            @Override
                            public void onViewClick(View view) {
                                if (view.getId() == R.id.btn2) {
                                    // Deletes by the same index from the shown list and from the
                                    // saved group. This works because addHistory copies the saved
                                    // group into list_tag in the same order.
                                    list_tag.remove(position);
                                    remove(position);
                                    initFlowLayout();
                                }
                            }
                        });

                        return true;
                    }
                });
                text.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Searching again moves this entry to the front through addHistory.
                        keyword = loveDoctor.content;
                        groupList();
                    }
                });


                return view;
            }
        });

    }
    /**
     * Loads the first type-1 group, removes the first entry equal to s, and, if s is not empty,
     * inserts s at index 0. A repeated search therefore moves to the front instead of appearing
     * twice: saved [b, a] with s = a gives [a, b].
     */
    private void addHistory(String s) {

        boolean hasGroup = false;
        List<History> list = new ArrayList<>();
        List<HistoryData> list1 = new ArrayList<>();

        String string = saveTool.getSearch();
        if (!StringUtils.isEmpty(string)) {
            list = getList(string, History.class);
            if (list != null) {
                for (History his : list) {
                    if (his.type == 1) {
                        list1 = his.list;
                        hasGroup = true;

                        for (HistoryData d : list1) {
                            if (s.equals(d.content)) {
                                // Breaking right after the removal stops the for-each loop from
                                // going on over the changed list.
                                list1.remove(d);
                                break;
                            }
                        }

                        break;
                    }
                }
            }
        }

        // When nothing was saved or no type-1 group exists, a new group wrapping list1 is appended
        // so that it gets persisted.
        if (!hasGroup) {
            History history = new History();
            history.type = 1;
            history.list = list1;
            list.add(history);
        }

        if (!StringUtils.isEmpty(s)) {
            HistoryData d = new HistoryData();
            d.content = s;
            list1.add(0, d);
        }


        // Saved first; list_tag then receives copies of the group's entries and decides whether
        // the delete button is visible.
        saveTool.putSearch(toJson(list));

        list_tag.clear();
        list_tag.addAll(list1);
        if (list_tag.size() == 0) {
            linear_delete_history.setVisibility(View.GONE);
        } else {
            linear_delete_history.setVisibility(View.VISIBLE);
        }

        initFlowLayout();

    }


    /**
     * Empties only the saved type-1 group's list and keeps other groups, then clears the shown
     * tags.
     */
    private void clearHistory() {

        List<History> list = new ArrayList<>();
        List<HistoryData> list1 = new ArrayList<>();

        String string = saveTool.getSearch();
        if (!StringUtils.isEmpty(string)) {
            list = getList(string, History.class);
            if (list != null) {
                for (History his : list) {
                    if (his.type == 1) {
                        his.list.clear();
                        break;
                    }
                }
            }
        }

        list_tag.clear();
        initFlowLayout();
        saveTool.putSearch(toJson(list));

    }

    /**
     * Removes the entry at position from every type-1 group long enough to have it; shorter groups
     * are left unchanged.
     */
    private void remove(int position) {

        List<History> list = new ArrayList<>();

        String string = saveTool.getSearch();
        if (!StringUtils.isEmpty(string)) {
            list = getList(string, History.class);
            if (list != null) {
                for (History his : list) {
                    if (his.type == 1 && his.list != null && his.list.size() > position) {
                        his.list.remove(position);

                    }
                }
            }
        }


        saveTool.putSearch(toJson(list));


    }


    private void groupList() {

        // History is updated before the request is sent, so the keyword is remembered whatever the
        // reply.
        addHistory(keyword);

        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("keyword", keyword);
        map.put("pageNumber", "" + pageNumber);
        map.put("pageSize", "" + Result.pageSize);
        getHttpTool().getApiV3().groupsearchList(map);
    }

    @Override
    public void onNetSuccess(int type, JsonElement url, String path, BaseBean bean, boolean isSuccess) {
        super.onNetSuccess(type, url, path, bean, isSuccess);
        switch (type) {
            // group search list
            case 40001:
                showGroupSearchList(path);
                break;
        }
    }


    /**
     * When the bean, its data or its list is null, toResult receives null and the result page
     * opens without "data". Otherwise the list is passed, so either path opens the page.
     */
    private void showGroupSearchList(String path) {
        DataListBean<PatientByV3> dataBean = getBean(path, DataListBean.class, PatientByV3.class);
        List<PatientByV3> list = null;
        if (dataBean != null) {
            DataListDataBean<PatientByV3> bean = dataBean.data;
            if (bean != null) {
                list = bean.list;
                if (list != null) {
                    toResult(list);
                    return;
                }
            }
        }
        toResult(list);
    }


}
