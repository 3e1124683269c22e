/*
 * Builds request parameters from objects and turns image paths from the server into loadable
 * addresses.
 */
package com.bralanex.aywz.url;

import com.bralanex.aywz.url.http.HttpTool;
import com.cn.ql.frame.utils.StringUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数与图片地址
 */
public class ObjParams {

    /**
     * 实体的公开字段转成 前缀+字段名 的参数,空值不传;取不到值时返回 null
     */
    public static Map<String, String> getObjToMap(String prefix, Object bean) {
        if (bean == null) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        try {
            // getFields lists public fields, including inherited ones; static fields are skipped
            // and null values are left out. Example: prefix "p_" and a public field name holding
            // "abc" gives p_name=abc.
            for (Field field : bean.getClass().getFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                Object value = field.get(bean);
                if (value != null) {
                    map.put(prefix + field.getName(), String.valueOf(value));
                }
            }
        } catch (IllegalAccessException e) {
            return null;
        }
        return map;
    }

    /**
     * 服务器返回的相对路径加上请求地址,完整地址和本地文件不变
     */
    public static String getImage(String path) {
        // Example: "img/a.png" gets the base URL put before it, while null, empty, http or https
        // addresses and paths starting with / come back unchanged.
        if (StringUtils.isEmpty(path) || path.startsWith("http") || path.startsWith("/")) {
            return path;
        }
        return HttpTool.Companion.getBaseUrl() + path;
    }
}
