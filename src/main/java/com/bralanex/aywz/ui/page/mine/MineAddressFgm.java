/*
 * Lists the user's saved addresses one page at a time, with keyword search, pull-to-refresh and
 * load-more. Each list request goes through addressorderpage, which reads the shared pageNumber
 * and keyword fields. Replies come back through onNetSuccess: relyId 38001 fills or extends the
 * list, and set-default, delete and a few other ids reload page 1 on success. Item taps can set
 * the default address, delete after a confirm dialog, open the edit page, or, when the type
 * argument is 1, return the tapped address as JSON to the caller. Returning from the add or edit
 * page with request code 1 reloads page 1.
 */
package com.bralanex.aywz.ui.page.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.Address;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataListBean;
import com.bralanex.aywz.bean.base.DataListDataBean;
import com.bralanex.aywz.bean.base.ListBean;
import com.bralanex.aywz.ui.adapter.MineAddressAdapter;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.bralanex.aywz.ui.dialog.TipDialog;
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

/**
 * 我的收货地址
 */
public class MineAddressFgm extends BaseControllerFragment {


    EditText edit_search;
    RecyclerView recycler_view;
    SmartRefreshLayout refresh_layout;

    /**
     * With type 1 from the arguments, tapping an item returns it to the caller; any other value
     * leaves that tap without effect.
     */
    private int type =0;

    private List<Address> list=new ArrayList<>();
    private MineAddressAdapter adapter;
    /**
     * Pages are 1-based. The page resets to 1 on refresh, on search, on a cleared search box and
     * after a change reply, and load-more asks for the page after loadedPage.
     */
    private int pageNumber=1;
    /**
     * The last page whose reply was accepted; load-more asks for the page after it. It moves on a
     * successful 38001 reply, or on any reply to page 1. For example, with loadedPage 2 a failed
     * reply for page 3 leaves it at 2, so the next load-more asks for page 3 again.
     */
    private int loadedPage=0;

    /**
     * Stays null until the user edits the search box; it is sent only when non-empty.
     */
    private String keyword;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        type =bundle.getInt("type");
    }

    @Override
    public void InitView() {
        // The right title icon opens the add-address page through onRightClick.
        setTitle("我的地址",R.mipmap.wddz_nav_icon_add,true);
        initRecyclerView();
        initRefreshLayout();
        showInit();
    }

    private void initRefreshLayout() {
        RefreshLoadTool.InitRefreshLoad(refresh_layout, true, new RefreshLoadListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNumber = 1;
                addressorderpage();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                pageNumber = loadedPage + 1;
                addressorderpage();
            }
        });
    }

    private void showInit() {
        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit stores the keyword, but a request goes out only when the box becomes
                // empty. Typing "ab" changes nothing on screen until the editor action fires, yet
                // a later refresh or load-more already filters by "ab".
                keyword = getText(edit_search);
                if (StringUtils.isEmpty(keyword)) {
                    pageNumber = 1;
                    addressorderpage();
                }
            }
        });

        edit_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String search = getText(edit_search);
                if (StringUtils.isEmpty(search)) {
                    // Returning false on an empty box leaves the event unconsumed, so the editor's
                    // default action handling still runs.
                    return false;
                } else {
                    keyword = search;
                    pageNumber = 1;
                    addressorderpage();
                    return true;
                }
            }
        });
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        // The trailing 1 is the same value onActResult switches on to reload the list.
        StartTool.INSTANCE.start(act, PageEnum.EditAddress,1);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(layoutManager);

        if (adapter == null) {
            adapter = new MineAddressAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Address>() {
            @Override
            public void onClick(View view, Address bean, int pos) {
                // The bundle is shared by the select and edit branches; each fills its own keys.
                Bundle bundle=new Bundle();
                switch (view.getId()){
                    case R.id.layout_item:
                        if (type == 1) {
                            Intent intent=new Intent();
                            //传值到选择地址界面
                            bundle.putString("address", toJson(bean));
                            intent.putExtras(bundle);
                            setActResult(intent);
                        }
                        break;
                    case R.id.linear_default:
                        // The set-default request is sent only when the address is not already the
                        // default (defaulted is not 1).
                        if (bean.defaulted != 1) {
                            setDefaulse(bean.id);
                        }
                        break;
                    case R.id.text_delete:
                        // Type 0 tells showTip that confirming means delete.
                        showTip("确定要删除该收货地址吗？",0,bean.id);
                        break;
                    case R.id.text_edit:
                        // The edit page gets the address as JSON under "data", plus type 1.
                        bundle.putString("data",toJson(bean));
                        bundle.putInt("type",1);
                        StartTool.INSTANCE.start(act, PageEnum.EditAddress,bundle,1);
                        break;
                }
            }
        });
    }

    /**
     * The type parameter here hides the field of the same name. Only btn2 acts, and only when this
     * parameter is 0.
     */
    private void showTip(String msg, int type, int id) {
        TipDialog dialog = new TipDialog();
        dialog.setText(msg);
        dialog.show(act);
        dialog.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                switch (view.getId()) {
                    case R.id.btn2:
                        if (type == 0) {
                            addressDelete(id);//删除
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void onActResult(int requestCode, int resultCode, Intent data) {
        super.onActResult(requestCode, resultCode, data);
        // Request code 1 reloads page 1 with the current keyword whatever the resultCode
        // is.
        switch (requestCode) {
            case 1:
                pageNumber = 1;
                addressorderpage();
                break;
        }
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        addressorderpage();
    }

    private void addressorderpage() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("pageNumber", pageNumber + "");
        // Page size is fixed by Result.pageSize; the keyword is added only when non-empty.
        map.put("pageSize", Result.pageSize + "");
        if (!StringUtils.isEmpty(keyword)) {
            map.put("keyword", "" + keyword);
        }
        getHttpTool().getApiV3().addressorderpage(map);
    }

    private void setDefaulse(int id) {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("addressId", "" + id);
        getHttpTool().getApiV3().addressorderchange(map);
    }

    private void addressDelete(int id) {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        // A single id is sent under the plural key "ids".
        map.put("ids", "" + id);
        getHttpTool().getApiV3().addressorderdelete(map);
    }

    @Override
    public void onNetSuccess(int relyId, JsonElement je, String data, BaseBean baseBean, boolean isSuccess) {
        switch (relyId) {
            case 38001:
                // This must run before showPage, which reads pageNumber to decide whether to clear
                // the list.
                if (isSuccess || pageNumber == 1) loadedPage = pageNumber;
                showPage(data);
                break;
            case 402:
                if (isSuccess) {
                    // Reply 402 replaces the whole list with an unpaged list and leaves loadedPage
                    // unchanged.
                    ListBean<Address> listDataBean = getListBean(data, ListBean.class, Address.class);
                    if (listDataBean == null) {
                        return;
                    }
                    showAddress(listDataBean.data);
                } else {
                    showToast(baseBean.desc);
                }
                break;
            case 406:
            // On success, these replies reload page 1 with the current keyword; on failure they
            // show the server's desc text.
            case 409:
            case 38002:
            case 38004:
                if (isSuccess) {
                    pageNumber = 1;
                    addressorderpage();
                } else {
                    showToast(baseBean.desc);
                }
                break;
        }
    }

    //地址
    private void showAddress(List<Address> mlist) {
        if (mlist == null) {
            return;
        }
        list.clear();
        list.addAll(mlist);
        adapter.notifyDataSetChanged();
    }

    private void showPage(String data) {
        DataListBean<Address> pageListBean = getBean(data, DataListBean.class, Address.class);
        // Page 1 clears the list even when the reply does not parse, so a failed first page shows
        // an empty list. Later pages only append.
        if (pageNumber == 1) {
            list.clear();
        }
        if (pageListBean != null) {
            DataListDataBean<Address> dataBean = pageListBean.data;
            if (dataBean != null) {
                List<Address> mlist = dataBean.list;
                if (mlist != null) {
                    list.addAll(mlist);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_v2_mine_address;
    }
}
