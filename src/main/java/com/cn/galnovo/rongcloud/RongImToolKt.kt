/*
 * Holds the process-wide cache from userId to UserInfo that RongImTool fills and reads.
 */
@file:JvmName("RongImToolKt")

package com.cn.galnovo.rongcloud

import io.rong.imlib.model.UserInfo
import java.util.HashMap

var listUser: MutableMap<String, UserInfo> = HashMap()
