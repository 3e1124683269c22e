/*
 * Hosts a single page: the fragment is built from the intent's page extra, gets the bundle extra
 * as its arguments, and is placed in frame_layout. The kept fragment gets the first say on back
 * presses, and a WebViewFgm also sees key events before the Activity does.
 */
package com.bralanex.aywz.ui.controller

import android.os.Bundle
import android.view.KeyEvent
import com.bralanex.aywz.R
import com.bralanex.aywz.base.BaseControllerActivity
import com.bralanex.aywz.base.BaseControllerFragment
import com.bralanex.aywz.ui.page.common.WebViewFgm

/**
 * 承载PageEnum页面的Activity: 按intent中的页面创建Fragment, bundle作为arguments
 */
open class ControllerActivity : BaseControllerActivity() {

    /**
     * Null until InitView runs; the back and key handlers read it.
     */
    private var fgm: BaseControllerFragment? = null

    override fun layoutId(): Int {
        return R.layout.activity_v2_controller
    }

    override fun InitView() {
        val fragment = createFragment()
        // A missing bundle extra becomes an empty Bundle, so the page never sees null arguments.
        fragment.arguments = intent.getBundleExtra(BUNDLE) ?: Bundle()
        fgm = fragment
        supportFragmentManager.beginTransaction()
                .replace(R.id.frame_layout, fragment)
                .commit()
    }

    open fun createFragment(): BaseControllerFragment {
        // A missing page extra fails this cast and throws before any fragment exists.
        val page = intent.getSerializableExtra(PAGE) as PageEnum
        return page.value.newInstance() as BaseControllerFragment
    }

    override fun onBackPressed() {
        // A page returning true has handled the back press itself.
        if (fgm?.onBackPressed() != true) {
            super.onBackPressed()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val f = fgm
        if (f is WebViewFgm && f.onKeyDown(keyCode, event)) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        const val PAGE = "page"
        const val BUNDLE = "bundle"
    }
}
