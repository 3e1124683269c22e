/*
 * Supplies the 诊疗记录 button of the chat extension panel, with its icon and title, and passes each
 * tap to the hosting screen. MyExtensionModule adds it to the plugin list it returns.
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
 * 会话扩展面板功能-诊疗记录
 * */
public class MedicalRecordPlugin implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.mipmap.xxxq_bottom_icon_09);
    }

    @Override
    public String obtainTitle(Context context) {
        return "诊疗记录";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        FragmentActivity activity = currentFragment.getActivity();
        // Code 8 is forwarded only when the host is a BaseRongControllerActivity. With any other
        // activity, or with none, the tap is ignored.
        if (activity instanceof BaseRongControllerActivity) {
            ((BaseRongControllerActivity)currentFragment.getActivity()).onClickPlugin(8);
        }
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }
}
