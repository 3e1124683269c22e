/*
 * Builds the list of plugins for the chat extension panel by overriding getPluginModules of
 * CustomExtensionModule. Each call creates a fresh list with new plugin instances, so no plugin
 * object is shared between calls.
 */
package com.bralanex.aywz.tool.rong.plugin;

import com.cn.galnovo.rongcloud.customize.CustomExtensionModule;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;
import io.rong.recognizer.RecognizePlugin;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义拓展类，添加拓展功能
 */
public class MyExtensionModule extends CustomExtensionModule {

    /**
     * 拓展方法
     */
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        // conversationType is not read, so every conversation type gets the same eight entries in
        // this add order.
        List<IPluginModule> pluginModules = new ArrayList();
        pluginModules.add(new RecognizePlugin());

        //基础功能
        pluginModules.add(new ImagePlugin());
        //问诊功能-推荐用药
        pluginModules.add(new RecommendedMedicationPlugin());
        //问诊功能-诊费设置
        pluginModules.add(new ConsultationFeeSettingPlugin());
        //问诊功能-立即收费
        pluginModules.add(new ChargeImmediatelyPlugin());
        //问诊功能-门诊时间
        pluginModules.add(new OutpatientTimePlugin());
        //问诊功能-诊疗记录
        pluginModules.add(new MedicalRecordPlugin());
        //问诊功能-快捷回复
        pluginModules.add(new QuickReplyPlugin());

        return pluginModules;
    }
}
