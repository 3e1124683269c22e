/*
 * Drives the message screen: a conversation list fragment placed in frame_layout, plus a title-bar
 * popup with two shortcuts. initConversation builds a rong URI that sets which conversation types
 * are aggregated and swaps in a fresh BaseConversationListFragment; it runs from InitView and
 * again on each UpdateRongImUi event. On every resume and every ReceiveMessage event the fragment
 * requests consultation payment states. The reply is handled in onNetSuccess and posted as a
 * ConversationStateList on the io.rong EventBus default instance.
 */
package com.bralanex.aywz.ui.page.main;

import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.base.rong.BaseConversationListFragment;
import com.bralanex.aywz.bean.ConversationState;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.ListBean;
import com.bralanex.aywz.tool.event.ConversationStateList;
import com.bralanex.aywz.tool.event.MainOnResume;
import com.bralanex.aywz.tool.event.ReceiveMessage;
import com.bralanex.aywz.tool.event.UpdateRongImUi;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.bralanex.aywz.ui.dialog.InquiryPop;
import com.google.gson.JsonElement;

import io.rong.eventbus.EventBus;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InquiryFgm extends BaseControllerFragment {

    View view_line_title_top;
    ConstraintLayout constraint_title;

    /**
     * Replaced by a new instance on every initConversation call.
     */
    private BaseConversationListFragment listFragment = null;
    /**
     * Paging state for getConversationListByPage: a timeStamp of 0 means start from the newest
     * conversation, and count is the page size.
     */
    private List<Conversation> conversationList = new ArrayList<>();
    private long timeStamp = 0;
    private int count = 10;


    /**
     * Reused for every reply; cleared before refilling, and the same instance is handed to each
     * posted ConversationStateList.
     */
    private List<ConversationState> allList = new ArrayList<>();

    @Override
    public void InitView() {

        setShowTop(view_line_title_top, android.R.color.transparent);
        setTitle("消息", R.mipmap.message_nav_icon_more, false);

        initConversation();

    }


    @Override
    public void onRightClick() {
        super.onRightClick();

        // The popup is anchored below constraint_title; its two shortcuts open the same pages as
        // the matching shortcuts on the home screen.
        InquiryPop pop = new InquiryPop();
        pop.showPopupWindow(constraint_title);

        pop.setViewClick(new InquiryPop.ViewClick() {
            @Override
            public void onViewClick(View view) {
                switch (view.getId()) {
                    case R.id.linear_qrcode:
                        StartTool.INSTANCE.start(act, PageEnum.InvitePatients);
                        break;

                    case R.id.linear_group_news:
                        StartTool.INSTANCE.start(act, PageEnum.NewGroup);
                        break;

                }
            }
        });
    }

    private void initConversation() {

        String baseUri = "rong://" + act.getApplicationInfo().packageName;

        listFragment = new BaseConversationListFragment();

        // Only the four conversation types named here get a query parameter, each keyed by the
        // type's getName().
        Uri uri = Uri.parse("rong://" + baseUri).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(),
                        //设置私聊会话非聚合显示
                        "false")
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(),
                        //设置群组会话非聚合显示
                        "false")
                .appendQueryParameter(Conversation.ConversationType.PUBLIC_SERVICE.getName(),
                        //设置公共服务号非聚合显示
                        "false")
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(),
                        //设置系统会话聚合显示
                        "true")
                .build();
        listFragment.setUri(uri);

        // replace rather than add, so a repeated call swaps out the previous list fragment instead
        // of stacking another on top.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.frame_layout, listFragment).commit();

    }

    /**
     * Runs on the main thread because it performs a fragment transaction.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateRongImUi(UpdateRongImUi event) {
        initConversation();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReceiveMessage receiveMessage) {

        // A new message triggers a fresh fetch of the payment states so listeners can update the
        // conversation rows.
        consultationcoststateList();

    }

    @Override
    public void onResume() {
        super.onResume();
        consultationcoststateList();
    }

    /**
     * EventBus
     *
     * @param mainOnResume MainOnResume
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainOnResume mainOnResume) {

    }

    /**
     * 会话分页显示
     */
    private void getConversationListByPage() {
        // Each non-empty page moves timeStamp to the sent time of its last conversation and
        // requests the next page, so the chain stops on the first empty or null page: with count
        // 10, pages of 10 and 4 lead to a third request that returns nothing. An error also ends
        // the chain.
        RongIMClient.getInstance().getConversationListByPage(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversationList) {
                if (timeStamp == 0) {
                    InquiryFgm.this.conversationList.clear();
                }
                InquiryFgm.this.conversationList.addAll(conversationList);
                if (conversationList != null && conversationList.size() > 0) {
                    int size = conversationList.size();
                    timeStamp = conversationList.get(size - 1).getSentTime();
                    getConversationListByPage();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        }, timeStamp, count, Conversation.ConversationType.PRIVATE);
    }


    /**
     * 获取咨询付费状态列表
     *
     */
    private void consultationcoststateList(){

        Map<String,String> map = new HashMap<>();

        // The session id comes from the base class.
        map.put("sessionId",getSessionId());

        getHttpTool().getApiV3New().consultationcoststateList(map);

    }

    @Override
    public void onNetStart(int tag) {
    }

    @Override
    public void onNetSuccess(int tag, JsonElement response, String data, BaseBean baseBean, boolean success) {
        super.onNetSuccess(tag, response, data, baseBean, success);
        switch (tag){
            // Only successful replies under tag 43002 are broadcast; a failed reply leaves
            // subscribers with the previous states.
            case 43002:
                if (success){
                    showStateList(data);
                }

                break;
        }

    }

    private void showStateList(String data){

        ListBean bean = getBean(data, ListBean.class, ConversationState.class);
        // Cleared first so a null bean or null data still posts an empty state list.
        allList.clear();

        if (bean != null) {
            if (bean.data != null) {
                allList.addAll(bean.data);
            }
        }
        ConversationStateList stateList = new ConversationStateList(allList);
        EventBus.getDefault().post(stateList);

    }

    @Override
    public int layoutId() {
        return R.layout.fragment_v2_inquiry;
    }


}
