/*
 * Shows a share dialog with two targets and a cancel button, all routed to one onClick that closes
 * the dialog and reports only the two targets. The listener is read at click time, so it can be
 * set before or after show.
 */
package com.bralanex.aywz.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bralanex.aywz.R;
import com.cn.ql.frame.tool.ViewTool;
import com.cn.ql.frame.widget.DialogView;

/**
 *  分享：微信好友 linear_friend，朋友圈 linear_circle
 */
public class ShareDialog implements View.OnClickListener {
    private DialogView.Builder builder;
    private View view;
    private ViewClick viewClick;

    private Context mContext;

    public View show(Context mContext) {
        this.mContext = mContext;
        // Showing again first closes any dialog this object still has open.
        if (builder != null) builder.dismiss();
        builder = new DialogView.Builder(mContext, R.layout.d_v2_share);
        builder.show(true);
        view = builder.getView();
        ViewTool.InitView(mContext, view, R.id.llParent, 55);
        view.findViewById(R.id.linear_friend).setOnClickListener(this);
        view.findViewById(R.id.linear_circle).setOnClickListener(this);
        view.findViewById(R.id.text_cancel).setOnClickListener(this);
        return view;
    }

    public void dismiss() {
        // While the hosting Activity is finishing, nothing is dismissed and mContext is kept.
        if (mContext != null && mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        if (null != builder) {
            builder.dismiss();
            mContext = null;
        }
    }

    /**
     * Closes first; cancel is not reported.
     */
    @Override
    public void onClick(View v) {
        dismiss();
        if (null != viewClick && v.getId() != R.id.text_cancel) {
            // Callers tell the targets apart by v.getId(), linear_friend or linear_circle.
            viewClick.onViewClick(v);
        }
    }

    public void setViewClick(ViewClick viewClick) {
        this.viewClick = viewClick;
    }

    public interface ViewClick {
        public void onViewClick(View v);
    }
}
