/*
 * Shows a refreshable list of patient groups or labels, choosing the request by the type argument,
 * and registers each non-null patient's display name and avatar with the chat user cache. InitView
 * passes the type and state read by InitData to the adapter. InitLoad sends either the group or
 * the label request, and onNetSuccess parses a successful reply into the list the adapter shares.
 * A pull to refresh, an UpdateGroup bus event and three local event types all reload through
 * InitLoad.
 */
package com.bralanex.aywz.ui.page.objectsort;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.AddresBookParentV3;
import com.bralanex.aywz.bean.PatientByV3;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.ListBean;
import com.bralanex.aywz.tool.event.EventType;
import com.bralanex.aywz.tool.event.UpdateGroup;
import com.bralanex.aywz.ui.adapter.ObjectAdapter;
import com.cn.galnovo.rongcloud.RongImTool;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
import com.cn.ql.frame.tool.refresh.RefreshLoadListener;
import com.cn.ql.frame.tool.refresh.RefreshLoadTool;
import com.cn.ql.frame.utils.StringUtils;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import butterknife.BindView;

import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupingObjectFgm extends BaseControllerFragment {


    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;


    /**
     * 0 selects the group request in InitLoad and any other value selects the label request; the
     * value is also copied to the adapter.
     */
    private int type = 0;
    /**
     * Only passed on to the adapter; nothing else in this class reads it.
     */
    private int state=0;
    /**
     * The adapter holds this same list, so showList refills it in place and then notifies, rather
     * than assigning a new list.
     */
    private List<AddresBookParentV3> list = new ArrayList<>();
    private ObjectAdapter adapter;
    private RongImTool rongImTool;



    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // getInt returns 0 when the key is absent, which selects the group list.
        type = bundle.getInt("type");
        state=bundle.getInt("state");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_v2_grouping_object;
    }

    @Override
    public void InitView() {
        rongImTool = new RongImTool();
        initRecyclerView();
        initRefreshLayout();
    }


    private void initRefreshLayout() {
        // Only a pull to refresh does any work, and it reloads the whole list; load-more does
        // nothing.
        RefreshLoadTool.InitRefreshLoad(refresh_layout, false, new RefreshLoadListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                InitLoad();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {

            }
        });
    }





    private void initRecyclerView() {
        recycler_view.setLayoutManager(new LinearLayoutManager(act));
        // Keeps an existing adapter when the view is rebuilt, so it still wraps the same list
        // instance.
        if (adapter == null) {
            adapter = new ObjectAdapter(list);
        }
        adapter.state = state;
        adapter.type = type;
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<AddresBookParentV3>() {
            @Override
            public void onClick(View v, AddresBookParentV3 bean, int index) {
                switch (v.getId()) {

                }
            }
        });
    }

    @Override
    protected void EventMessage(int EVENT, Bundle bundle) {
        super.EventMessage(EVENT, bundle);
        // Each of these three events reloads the whole list; nothing is updated item by item.
        if (EVENT == EventType.UpdatePaientDetails.get()) {
            InitLoad();
        }
        if (EVENT == EventType.UpdateFee.get()) {
            InitLoad();
        }
        if (EVENT == EventType.UpdateAddPatientRecord.get()) {
            InitLoad();
        }
    }

    /**
     * Delivered on the main thread; the event's contents are ignored and the list is simply
     * reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateGroup eventbus) {
       InitLoad();
    }




    @Override
    public void InitLoad() {
        super.InitLoad();
        // For example, type 1 sends the label request, carrying only the session id.
        if(type==0){
            grouplist();
        }else{
            labelList();
        }
    }



    private void grouplist() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        // The call's result is not used here; the list is filled only when onNetSuccess later
        // receives one of its handled keys.
        getHttpTool().getApiV3().groupgroupList(map);
    }

    private void labelList() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        getHttpTool().getApiV3().grouplabelList(map);
    }


    @Override
    public void onNetSuccess(int key, JsonElement element, String msg, BaseBean bean, boolean succ) {
        super.onNetSuccess(key, element, msg, bean, succ);
        // All listed keys share one handler, and a failed reply leaves both the list and the
        // adapter unchanged.
        switch (key) {
            case 40002:
            case 40003:
            case 400030:
            case 501:
            case 502:
                if (succ) {
                    showList(msg);
                }
                break;

        }
    }


    private void showList(String msg) {

        // getBean parses msg as a ListBean whose data items are AddresBookParentV3.
        ListBean<AddresBookParentV3> obj = getBean(msg, ListBean.class,AddresBookParentV3.class);
        // The list is cleared before the parse result is checked, so a reply that parses to null
        // or has no data empties the list.
        list.clear();
        if (obj != null) {
            List<AddresBookParentV3> data = obj.data;
            if (data != null) {
                list.addAll(data);

                //添加融云用户
                for (int i = 0; i < data.size(); i++) {
                    AddresBookParentV3 bean = data.get(i);
                    if (bean != null) {
                        List<PatientByV3> userList=bean.patientList;
                        // Falls back to userLabels when patientList is null or empty, so a single
                        // loop handles whichever list the reply filled.
                        if(userList == null || userList.size()==0){
                            userList=bean.userLabels;
                        }
                        if (userList != null) {
                            for (int j = 0; j < userList.size(); j++) {
                                PatientByV3 userLabel = userList.get(j);
                                if (userLabel != null) {
                                    // A remark equal to this fixed literal is treated as no
                                    // remark, so the name then comes from realName.
                                    if(!StringUtils.isEmpty(userLabel.remarks)&&userLabel.remarks.equals("未备注")){
                                        userLabel.remarks="";
                                    }
                                    String name = getStr(userLabel.remarks, userLabel.realName);
                                    if (StringUtils.isEmpty(name)) {
                                        name = getStr(userLabel.nick);
                                    }
                                    // Stays null when avatar is empty, so the user is registered
                                    // without an avatar.
                                    Uri headUri = null;
                                    if (!StringUtils.isEmpty(userLabel.avatar)) {
                                        headUri = Uri.parse(userLabel.avatar);
                                    }
                                    int accountId = userLabel.accountId;
                                    // An accountId of 0 falls back to patient_id; for example,
                                    // accountId 0 and patient_id 57 register the user id "57".
                                    if (accountId == 0) {
                                        accountId = userLabel.patient_id;
                                    }
                                    UserInfo userInfo = new UserInfo("" + accountId, name, headUri);
                                    RongImTool rongImTool = new RongImTool();
                                    rongImTool.addUser(userInfo);
                                }
                            }
                        }
                    }
                }


            }
        }
        // Runs even when parsing produced nothing, so the emptied list is shown.
        adapter.notifyDataSetChanged();
    }
}
