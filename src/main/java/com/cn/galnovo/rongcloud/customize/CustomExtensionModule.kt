package com.cn.galnovo.rongcloud.customize

import io.rong.imkit.DefaultExtensionModule

/**
 * The app's base for its extension modules: RongImTool.setMyExtensionModule swaps a subclass in for the SDK's
 * DefaultExtensionModule, and the subclass lists the plugins.
 */
open class CustomExtensionModule : DefaultExtensionModule()
