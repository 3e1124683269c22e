/*
 * Swaps the Rong conversation list's default adapter for MyConversationListAdapter and keeps a
 * reference to it. That lets EventBus events delivered on the main thread push a list of
 * per-conversation states into the adapter and redraw it.
 */
package com.bralanex.aywz.base.rong

import android.content.Context

import com.bralanex.aywz.bean.ConversationState
import com.bralanex.aywz.tool.event.ConversationStateList
import com.bralanex.aywz.tool.event.HelloEvent
import com.bralanex.aywz.tool.rong.conversation.MyConversationListAdapter

import io.rong.imkit.fragment.ConversationListFragment
import io.rong.imkit.widget.adapter.ConversationListAdapter

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BaseConversationListFragment : ConversationListFragment(){

    private var conversationListAdapter: MyConversationListAdapter? = null

    /**
     * The parent calls this to obtain its adapter. Storing the same instance is what lets events
     * reach the rows on screen.
     */
    override fun onResolveAdapter(context: Context?): ConversationListAdapter {
        conversationListAdapter = MyConversationListAdapter(context)
        return conversationListAdapter!!
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ConversationStateList) {
        // A null list is passed through to the adapter unchanged.
        val list: List<ConversationState>? = event?.list
        conversationListAdapter?.list = list
        conversationListAdapter?.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: HelloEvent) {
        println("hello...")
    }


}
