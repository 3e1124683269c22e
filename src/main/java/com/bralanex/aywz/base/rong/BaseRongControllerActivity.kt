/*
 * Hosts a single ChatFgm in the frame layout and relays plugin clicks from the activity to it.
 */
package com.bralanex.aywz.base.rong

import com.bralanex.aywz.R
import com.bralanex.aywz.base.BaseControllerActivity
import com.bralanex.aywz.ui.page.chat.ChatFgm

class BaseRongControllerActivity :BaseControllerActivity(){

    private var chatFgm: ChatFgm? = null

    override fun InitView(){
        chatFgm = ChatFgm()
        supportFragmentManager.beginTransaction()
                .replace(R.id.frame_layout, chatFgm!!)
                .commit()
    }

    /**
     * Does nothing until InitView has created the fragment.
     */
    fun onClickPlugin(outpatientTime: Int){
        chatFgm?.onClickPlugin(outpatientTime)
    }

    override fun layoutId(): Int {
        return R.layout.activity_v2_controller
    }


}
