/*
 * Wraps one shared Gson instance. The getBean overloads turn any parse failure into null, while
 * getGson and getList let malformed JSON throw.
 */
package com.cn.ql.frame.tool.gson

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * json 解析
 */
object GsonTool {
    private val gson = Gson()

    /**
     * 空的或解析不了的返回 null
     */
    fun <T> getBean(json: String?, cls: Class<T>): T? {
        if (json.isNullOrEmpty()) return null
        return try {
            gson.fromJson(json, cls)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 按 parent<child> 解析,失败返回 null
     */
    fun <T> getBean(json: String?, parent: Class<T>, child: Class<*>): T? {
        return try {
            getGson(json, parent, child, 0)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 按 parent<child> 解析(type 0 实体,1 列表:ListBean 的 data 已是 List<child>),解析错误抛出
     */
    fun <T> getGson(json: String?, parent: Class<T>, child: Class<*>, type: Int): T? {
        if (json.isNullOrEmpty()) return null
        // Builds the generic type parent<child>; ListBean and Item give ListBean<Item>, so nested
        // fields decode as child objects.
        return gson.fromJson<T>(json, TypeToken.getParameterized(parent, child).type)
    }

    fun <T> getList(json: String?, cls: Class<T>): List<T> {
        if (json.isNullOrEmpty()) return ArrayList()
        // Null, empty or a JSON null all yield an empty ArrayList.
        return gson.fromJson<List<T>>(json, TypeToken.getParameterized(List::class.java, cls).type) ?: ArrayList()
    }

    fun toJSONString(any: Any?): String {
        // A null argument serializes to the text null.
        return gson.toJson(any)
    }
}
