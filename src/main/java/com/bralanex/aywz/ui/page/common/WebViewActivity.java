/*
 * Supplies a new WebViewFgm each time the controller activity asks createFragment for the page it
 * hosts.
 */
package com.bralanex.aywz.ui.page.common;

import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.ui.controller.ControllerActivity;

/**
 * 在线客服: 直接以Intent打开, 承载WebViewFgm
 */
public class WebViewActivity extends ControllerActivity {

    @Override
    public BaseControllerFragment createFragment() {
        return new WebViewFgm();
    }
}
