/*
 * Shows a version-update dialog whose btn1 only closes it. Nothing is reported to callers, and
 * show returns the view for any further wiring.
 */
package com.bralanex.aywz.ui.dialog;

import android.content.Context;
import android.view.View;

import com.bralanex.aywz.R;
import com.cn.ql.frame.tool.ViewTool;
import com.cn.ql.frame.widget.DialogView;

/**
 *  版本更新提示
 */
public class VersionUpdateDialog {
    private DialogView.Builder builder;

    public View show(Context mContext) {
        // A repeat show closes the previous dialog first.
        if (builder != null) builder.dismiss();
        builder = new DialogView.Builder(mContext, R.layout.d_v2_version_update);
        builder.show(true);
        View view = builder.getView();
        ViewTool.InitView(mContext, view, R.id.llParent, 55);
        view.findViewById(R.id.btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field, so it closes the latest dialog shown.
                builder.dismiss();
            }
        });
        return view;
    }
}
