/*
 * Extends the Rong IM conversation screen. After the parent builds its layout, it picks out the
 * input extension bar and the message list, clears the bar's background and registers itself as
 * the app-wide conversation click listener. Each resume re-reads the conversation type and hides
 * the input bar for system conversations. Every click callback returns true except message
 * long-click, which returns false.
 */
package com.bralanex.aywz.base.rong

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import com.bralanex.aywz.R

import io.rong.imkit.RongExtension
import io.rong.imkit.RongIM
import io.rong.imkit.fragment.ConversationFragment
import io.rong.imkit.widget.AutoRefreshListView
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.UserInfo
import io.rong.message.TextMessage

class BaseConversationFragment : ConversationFragment(), RongIM.ConversationClickListener {

    /**
     * Set in onCreateView. It is null before then, so callers such as setInputText must tolerate a
     * missing bar.
     */
    private var mRongExtension: RongExtension? = null
    /**
     * Public so hosting code can reach the message list that the parent layout inflated.
     */
    var rc_list: AutoRefreshListView? = null

    /**
     * Starts as PRIVATE and is only refreshed from the extension bar in onResume.
     */
    private var type = Conversation.ConversationType.PRIVATE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Depends on the parent layout containing rc_extension and rc_list. The `!!` throws if the
        // parent returns no view.
        val view: View = super.onCreateView(inflater, container, savedInstanceState)!!
        mRongExtension = view.findViewById(R.id.rc_extension) as RongExtension?
        rc_list = view.findViewById(R.id.rc_list) as AutoRefreshListView
        // Resource id 0 removes the bar's background entirely.
        mRongExtension!!.setBackgroundResource(0)

        initRong()
        return view
    }

    /**
     * Replaces whatever is typed in the input box. It does nothing when the bar has not been
     * created yet.
     */
    fun setInputText(text:String){
        val editText: EditText? = mRongExtension?.inputEditText;
        editText?.setText(text)
    }

    override fun onResume() {
        super.onResume()
        type = mRongExtension!!.conversationType
        if (mRongExtension != null) {
            // System conversations get no input bar. GONE also frees the space it occupied.
            if (type == Conversation.ConversationType.SYSTEM) {
                mRongExtension!!.visibility = View.GONE
            } else {
                mRongExtension!!.visibility = View.VISIBLE
            }
        }
    }

    fun initRong(){
        // The listener is set through a static RongIM call, so the fragment that registered last
        // receives the click callbacks.
        RongIM.setConversationClickListener(this)
    }

    fun copy(message: TextMessage){
        // The fragment must be attached. With no activity, the cast of null throws.
        val clipboard: ClipboardManager = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.text = message.content
    }

    override fun onMessageClick(context: Context?, view: View?, message: Message?): Boolean {
        return true
    }

    override fun onMessageLinkClick(context: Context?, link: String?, message: Message?): Boolean {
        return true
    }

    /**
     * Returning false here, unlike the other callbacks, leaves long-press handling to the SDK.
     */
    override fun onMessageLongClick(context: Context?, view: View?, message: Message?): Boolean {
        return false
    }

    override fun onUserPortraitClick(context: Context?, type: Conversation.ConversationType?, userInfo: UserInfo?, name: String?): Boolean {
        return true
    }

    override fun onUserPortraitLongClick(context: Context?, type: Conversation.ConversationType?, userInfo: UserInfo?, name: String?): Boolean {
        return true
    }




}
