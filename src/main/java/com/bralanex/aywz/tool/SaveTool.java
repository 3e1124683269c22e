package com.bralanex.aywz.tool;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存：登录用户、引导版本、搜索历史
 */
public class SaveTool {
    private final SharedPreferences sp;

    public SaveTool(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("save", Context.MODE_PRIVATE);
    }

    /**
     * Version code that last passed the guide; 0 until the guide saves one.
     */
    public int getVersion() {
        return sp.getInt("version", 0);
    }

    public void putVersion(int version) {
        sp.edit().putInt("version", version).apply();
    }

    /**
     * Login JSON; "" when none is saved or after logout.
     */
    public String getUser() {
        return sp.getString("user", "");
    }

    public void putUser(String user) {
        sp.edit().putString("user", user).apply();
    }

    /**
     * JSON list of History groups; the pages keep each group newest first without duplicates.
     */
    public String getSearch() {
        return sp.getString("search", "");
    }

    public void putSearch(String search) {
        sp.edit().putString("search", search).apply();
    }
}
