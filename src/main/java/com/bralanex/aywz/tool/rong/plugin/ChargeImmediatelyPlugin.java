/*
 * Supplies one button of the chat extension panel, with its icon and the title 立即收费, and hands
 * each tap to the hosting screen. MyExtensionModule adds it to the plugin list it returns.
 */
package com.bralanex.aywz.tool.rong.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.rong.BaseRongControllerActivity;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

/**
 * 会话扩展面板功能-立即收费
 * */
public class ChargeImmediatelyPlugin implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.mipmap.xxxq_bottom_icon_07);
    }

    @Override
    public String obtainTitle(Context context) {
        return "立即收费";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        FragmentActivity activity = currentFragment.getActivity();
        // Code 20 reaches onClickPlugin only when the host is a BaseRongControllerActivity. With
        // any other activity, or with none, the tap does nothing.
        if (activity instanceof BaseRongControllerActivity) {
            ((BaseRongControllerActivity)currentFragment.getActivity()).onClickPlugin(20);
        }
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }
}
