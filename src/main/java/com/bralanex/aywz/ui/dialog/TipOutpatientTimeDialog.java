/*
 * Shows the schedule text with two buttons in a dialog. Either button closes it and is passed to
 * the listener, which checks the id to tell btn1 from btn2.
 */
package com.bralanex.aywz.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.cn.ql.frame.tool.ViewTool;
import com.cn.ql.frame.widget.DialogView;

/**
 *  门诊时间：btn1 修改，btn2 发送
 */
public class TipOutpatientTimeDialog implements View.OnClickListener {
    private DialogView.Builder builder;
    private View view;
    private ViewClick viewClick;
    /**
     * Schedule text, set before show.
     */
    public String text;

    private Context mContext;

    public View show(Context mContext) {
        this.mContext = mContext;
        // A second show closes the earlier dialog first.
        if (builder != null) builder.dismiss();
        builder = new DialogView.Builder(mContext, R.layout.d_v2_tip_outpatient_time);
        builder.show(true);
        view = builder.getView();
        ViewTool.InitView(mContext, view, R.id.llParent, 55);
        ((TextView) view.findViewById(R.id.text)).setText(text);
        view.findViewById(R.id.btn1).setOnClickListener(this);
        view.findViewById(R.id.btn2).setOnClickListener(this);
        return view;
    }

    public void dismiss() {
        // Skipped while the hosting Activity is finishing; mContext is then kept.
        if (mContext != null && mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        if (null != builder) {
            builder.dismiss();
            mContext = null;
        }
    }

    @Override
    public void onClick(View v) {
        // Closes first, then reports the click, whichever button it was.
        dismiss();
        if (null != viewClick) {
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
