/*
 * Lets the user pick recipients from a group list shown in two collapsible lists, or tick a box
 * for all of them, and returns the choice to the caller as JSON extras. InitLoad requests the
 * groups, and onNetSuccess fills list_have and list_no, which the two adapters hold directly, so
 * they are refilled in place and then notified. Both adapters also share selectList, which
 * showSelect toggles entries in; opening the other list or ticking check_all empties it through
 * clearAll. selectType records which list the selection belongs to, and InitData can restore an
 * earlier result using the same keys onRightClick writes.
 */
package com.bralanex.aywz.ui.page.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.AddresBookParentV3;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.ListBean;
import com.bralanex.aywz.ui.adapter.RecipientHaveAdapter;
import com.cn.galnovo.rongcloud.RongImTool;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
import com.cn.ql.frame.utils.StringUtils;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description：收件人
 */
public class RecipientFgm extends BaseControllerFragment {


    /**
     * Package-visible because RecipientFgm_ViewBinding assigns these views directly and nulls them
     * on unbind.
     */
    RecyclerView recycler_view_have;
    RecyclerView recycler_view_no;
    ImageView image_have_arrow;
    ImageView image_no_arrow;
    TextView text_have;
    TextView text_no;
    CheckBox check_all;


    /**
     * Both adapters are RecipientHaveAdapter instances, told apart by their type field (0 and 1).
     */
    private RecipientHaveAdapter adapter_have;
    private RecipientHaveAdapter adapter_no;
    private RongImTool rongImTool;
    /**
     * Restored from the isAll extra; when true, showInitData ticks check_all instead of showing
     * names.
     */
    private boolean checkAll;

    /**
     * Holds the selection parsed from the data extra; showGroupList later clears it.
     */
    private List<AddresBookParentV3> list = new ArrayList<>();
    /**
     * Stays true unless InitData finds a data extra, in which case showInitData restores the
     * earlier selection.
     */
    private boolean isFirst = true;
    private boolean showHave = true;//是否显示有列表
    private List<AddresBookParentV3> list_have = new ArrayList<>();
    private List<AddresBookParentV3> list_no = new ArrayList<>();
    private int selectType = -1;//当前选择的列表 0 有 1 无
    /**
     * Shared by reference with both adapters, so it must be changed in place (clear, add, remove)
     * and never reassigned, or the adapters would keep showing the old list.
     */
    private List<AddresBookParentV3> selectList = new ArrayList<>();

    @Override
    public int layoutId() {
        return R.layout.fragment_v2_main_recipient;
    }

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);

        // Reads the keys onRightClick writes: data holds the selected groups as JSON, isAll the
        // check_all state, and type the selectType.
        String data = bundle.getString("data");
        if (!StringUtils.isEmpty(data)) {
            isFirst = false;
            list.clear();

            list = getList(data, AddresBookParentV3.class);
            selectList.addAll(list);
            checkAll = bundle.getBoolean("isAll");
            selectType = bundle.getInt("type");

        }
    }

    @Override
    public void InitView() {
        setTitle("收件人", "完成", true);
        rongImTool = new RongImTool();
        initRecyclerViewHave();
        initRecyclerViewNo();
        initCheck();
        showInitData();

    }

    private void showInitData() {
        if (!isFirst) {
            if (!checkAll) {
                String selectName = "";
                for (int i = 0; i < selectList.size(); i++) {
                    AddresBookParentV3 bean = selectList.get(i);
                    if (bean != null) {
                        selectName += bean.name + "、";
                    }
                }
                // The loop leaves a trailing 、 after every name, which this removes; for A and B,
                // "A、B、" becomes "A、B".
                selectName = selectName.substring(0, selectName.length() - 1);

                // The restored names go on the header of the list they came from, and that list is
                // expanded; with selectType -1 neither list shows them.
                if (selectType == 0) {
                    showHave(true);
                    text_have.setText(selectName);
                } else if (selectType == 1) {
                    // Set before showNo so that reopening the no list later is not treated as a
                    // switch from the other list, which would clear the restored selection.
                    showHave = false;
                    showNo(true);
                    text_no.setText(selectName);
                }
            } else {
                // This runs after initCheck, so ticking check_all here fires its listener and
                // clearAll empties the restored selectList; onRightClick then substitutes
                // list_have when the box is ticked.
                check_all.setChecked(true);
            }
        }
    }

    private void initCheck() {
        check_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only ticking clears the selection; unticking, as showHave, showNo and showSelect
                // do, leaves it alone.
                if (isChecked) {
                    clearAll();
                }
            }
        });
    }

    @Override
    public void onRightClick() {
        super.onRightClick();

        // Finishing needs either check_all ticked or at least one selected group.
        boolean isSelect = check_all.isChecked();
        int size = selectList.size();
        if (!isSelect &&size == 0) {
            showToast("请选择收件人");
            return;
        }

        // With all ticked, the result lists every group currently in list_have, so data and
        // all_data carry the same entries.
        if (isSelect) {
            selectList.clear();
            selectList.addAll(list_have);
        }

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isAll", isSelect);
        bundle.putInt("type", selectType);
        bundle.putString("data", toJson(selectList));
        bundle.putString("all_data", toJson(list_have));

        intent.putExtras(bundle);
        setActResult(intent);

    }

    /**
     * Tapping a list header collapses that list if it is open; otherwise it opens that list and
     * closes the other. For example, after picking in the have list (showHave true), tapping
     * linear_no runs clearAll, sets showHave to false and selectType to 1, so a selection never
     * mixes both lists.
     */
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.linear_have:
                if (recycler_view_have.getVisibility() == View.VISIBLE) {
                    showHave(false);
                } else {
                    if (!showHave) {
                        clearAll();
                    }
                    showHave = true;
                    showHave(true);
                    showNo(false);
                }
                break;
            case R.id.linear_no:
                if (recycler_view_no.getVisibility() == View.VISIBLE) {
                    showNo(false);
                } else {
                    if (showHave) {
                        clearAll();
                    }
                    showHave = false;
                    showNo(true);
                    showHave(false);
                }
                break;
        }

    }

    /**
     * Opening a list claims the selection for it by setting selectType and unticking check_all;
     * closing only changes visibility and the arrow and keeps selectType.
     */
    private void showHave(boolean isShow) {
        if (isShow) {
            recycler_view_have.setVisibility(View.VISIBLE);
            image_have_arrow.setImageResource(R.mipmap.arrow_top);
            selectType = 0;
            check_all.setChecked(false);
        } else {
            recycler_view_have.setVisibility(View.GONE);
            image_have_arrow.setImageResource(R.mipmap.arrow_bottom);
        }
    }

    private void showNo(boolean isShow) {
        if (isShow) {
            recycler_view_no.setVisibility(View.VISIBLE);
            image_no_arrow.setImageResource(R.mipmap.arrow_top);
            selectType = 1;
            check_all.setChecked(false);
        } else {
            recycler_view_no.setVisibility(View.GONE);
            image_no_arrow.setImageResource(R.mipmap.arrow_bottom);
        }
    }

    //初始化列表
    private void initRecyclerViewHave() {
        recycler_view_have.setLayoutManager(new LinearLayoutManager(act));
        // The adapter is built once over list_have itself, so later in-place changes to list_have
        // appear after a notify.
        if (adapter_have == null) {
            adapter_have = new RecipientHaveAdapter(list_have);
        }
        adapter_have.type = 0;
        adapter_have.selectList = selectList;
        recycler_view_have.setAdapter(adapter_have);

        // Taps on an item's linear_select view toggle that group in selectList; other views in the
        // row are ignored here.
        adapter_have.setItemViewOnClickListener(new ItemViewOnClickListener<AddresBookParentV3>() {
            @Override
            public void onClick(View view, AddresBookParentV3 item, int position) {
                if (view.getId() == R.id.linear_select) {
                    showSelect(item, position);
                }
            }
        });
    }

    //初始化列表
    private void initRecyclerViewNo() {
        recycler_view_no.setLayoutManager(new LinearLayoutManager(act));
        if (adapter_no == null) {
            adapter_no = new RecipientHaveAdapter(list_no);
        }
        adapter_no.type = 1;
        adapter_no.selectList = selectList;
        recycler_view_no.setAdapter(adapter_no);

        adapter_no.setItemViewOnClickListener(new ItemViewOnClickListener<AddresBookParentV3>() {
            @Override
            public void onClick(View view, AddresBookParentV3 item, int position) {
                if (view.getId() == R.id.linear_select) {
                    showSelect(item, position);
                }
            }
        });
    }

    /**
     * selectType is reset before showHave(false) and showNo(false), which leave it untouched, so
     * afterwards no list owns the selection.
     */
    private void clearAll() {
        selectList.clear();
        selectType = -1;
        showHave(false);
        showNo(false);
        text_have.setText("");
        text_no.setText("");
        adapter_have.notifyDataSetChanged();
        adapter_no.notifyDataSetChanged();
    }

    /**
     * Picking a single group unticks check_all; this does not clear selectList because the check
     * listener reacts only to ticking.
     */
    private void showSelect(AddresBookParentV3 item, int position) {
        check_all.setChecked(false);

        //判断列表中是否包涵当前点击选中的
        boolean isContain = false;
        AddresBookParentV3 mB = null;
        for (int i = 0; i < selectList.size(); i++) {
            AddresBookParentV3 bean = selectList.get(i);
            // Matches by id rather than by object, so the stored entry mB is what gets removed
            // even if item is a different instance.
            if (bean != null && bean.id == item.id) {
                isContain = true;
                mB = bean;
                break;
            }
        }
        if (isContain) {//存在删除
            selectList.remove(mB);
        } else {//添加
            selectList.add(item);
        }
        adapter_have.notifyDataSetChanged();
        adapter_no.notifyDataSetChanged();

        // Rebuilds the name line from the whole selection; for A and B selected in that order it
        // reads "A、B", with no separator after the last name.
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < selectList.size(); i++) {
            AddresBookParentV3 bean = selectList.get(i);
            if (bean != null) {
                buffer.append(getStr(bean.name));
                if (i != selectList.size() - 1) {
                    buffer.append("、");
                }
            }
        }
        // Both headers are blanked first, then only the one for the current selectType shows the
        // names; with selectType -1 both stay empty.
        text_have.setText("");
        text_no.setText("");
        if (selectType == 0) {
            text_have.setText(buffer.toString());
        } else if (selectType == 1) {
            text_no.setText(buffer.toString());
        }
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        grouplist();
    }

    /**
     * Requests the group list with the session id; the reply comes back through onNetSuccess.
     */
    private void grouplist() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        getHttpTool().getApiV3().groupgroupList(map);
    }

    @Override
    public void onNetSuccess(int requestId, JsonElement responseJo, String msg, BaseBean baseBean, boolean success) {
        super.onNetSuccess(requestId, responseJo, msg, baseBean, success);

        // Only the reply with requestId 40002 is treated as the group list.
        if (requestId == 40002) {
            showGroupList(msg);
        }
    }

    /**
     * 显示群列表
     */
    private void showGroupList(String msg) {
        ListBean<AddresBookParentV3> result = getBean(msg, ListBean.class, AddresBookParentV3.class);
        // All three lists are cleared even when the reply has no data, which leaves both lists
        // empty; otherwise both lists receive the same groups.
        list.clear();
        list_have.clear();
        list_no.clear();
        if (result != null) {
            List<AddresBookParentV3> tempList = result.data;
            if (tempList != null) {
                list_have.addAll(tempList);
                list_no.addAll(tempList);
            }
        }
        adapter_have.notifyDataSetChanged();
        adapter_no.notifyDataSetChanged();
    }

}
