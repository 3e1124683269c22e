/*
 * Supplies the 推荐用药 button of the chat extension panel, with its icon and title. Each tap is
 * forwarded to the hosting screen, and MyExtensionModule adds this plugin to the list it returns.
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
 * 会话扩展面板功能-问诊功能-推荐用药
 * */
public class RecommendedMedicationPlugin implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.mipmap.xxxq_bottom_icon_03);
    }

    @Override
    public String obtainTitle(Context context) {
        return "推荐用药";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {

        String targetId = extension.getTargetId();

        FragmentActivity activity = currentFragment.getActivity();
        // Code 17 reaches onClickPlugin only when the host is a BaseRongControllerActivity. With
        // any other activity, or with none, the tap does nothing.
        if (activity instanceof BaseRongControllerActivity) {
            ((BaseRongControllerActivity)currentFragment.getActivity()).onClickPlugin(17);
        }
    }



    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }
}
