/*
 * Checks and requests runtime permissions for a support Fragment. Callers chain permissions and
 * result, then call request. Forwarded results are matched by a private request code and end in
 * one onGranted or onDenied call on the set Result.
 */
package com.cn.ql.frame.tool;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态权限: 通过fragment申请, 结果需由fragment的onRequestPermissionsResult转交
 */
public class PermissionTool {
    private static final int CODE = 0x5170;
    private final Fragment fragment;
    private String[] permissions = new String[0];
    private Result result;

    public PermissionTool(Fragment fragment) {
        this.fragment = fragment;
    }

    public PermissionTool permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionTool result(Result result) {
        this.result = result;
        return this;
    }

    public void request() {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            // Only permissions not yet granted are requested. For example, with camera already
            // granted and storage not, the dialog asks for storage alone. requireContext throws if
            // the fragment is not attached.
            if (ContextCompat.checkSelfPermission(fragment.requireContext(), p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        if (missing.isEmpty()) {
            // When everything is already granted, or no permissions were set, onGranted runs at
            // once and no dialog appears.
            if (result != null) result.onGranted();
        } else {
            fragment.requestPermissions(missing.toArray(new String[0]), CODE);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes belong to other callers and are ignored.
        if (requestCode != CODE || result == null) return;
        for (int g : grantResults) {
            if (g != PackageManager.PERMISSION_GRANTED) {
                result.onDenied();
                return;
            }
        }
        // A single denial reports onDenied once. An empty result array also counts as denied.
        if (grantResults.length > 0) result.onGranted(); else result.onDenied();
    }

    public interface Result {
        void onGranted();

        void onDenied();
    }
}
