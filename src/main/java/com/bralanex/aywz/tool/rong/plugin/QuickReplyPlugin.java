/*
 * Adds the 快捷回复 button to the chat extension panel. Unlike the plugins that call onClickPlugin, a
 * tap opens the QuickReply page directly through StartTool.
 */
package com.bralanex.aywz.tool.rong.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import com.bralanex.aywz.R;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

/**
 * 会话扩展面板功能-快捷回复
 * */
public class QuickReplyPlugin implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.mipmap.xxxq_bottom_icon_10);
    }

    @Override
    public String obtainTitle(Context context) {
        return "快捷回复";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // There is no check on the host type. The fragment's activity is passed as it is, together
        // with the value 5.
        StartTool.INSTANCE.start(currentFragment.getActivity(), PageEnum.QuickReply, 5);
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }
}
