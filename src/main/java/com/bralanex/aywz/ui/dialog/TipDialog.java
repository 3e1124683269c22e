package com.bralanex.aywz.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.cn.ql.frame.tool.ViewTool;
import com.cn.ql.frame.widget.DialogView;

/**
 *  提示确认框：btn1 取消，btn2 确认
 */
public class TipDialog implements View.OnClickListener {
    private DialogView.Builder builder;
    private View view;
    private ViewClick viewClick;
    private String text;
    private String left;
    private String right;

    private Context mContext;

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Button labels; without this call the layout's "取消" and "确定" stay.
     */
    public void setLeftRight(String left, String right) {
        this.left = left;
        this.right = right;
    }

    public View show(Context mContext) {
        this.mContext = mContext;
        if (builder != null) builder.dismiss();
        builder = new DialogView.Builder(mContext, R.layout.d_v2_tip);
        builder.show(true);
        view = builder.getView();
        InitView();
        return view;
    }

    public void dismiss() {
        // Skips dismissal while the hosting Activity is finishing.
        if (mContext != null && mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        if (null != builder) {
            builder.dismiss();
            mContext = null;
        }
    }

    private void InitView() {
        ViewTool.InitView(mContext, view, R.id.llParent, 55);
        TextView text_view = view.findViewById(R.id.text);
        Button btn1 = view.findViewById(R.id.btn1);
        Button btn2 = view.findViewById(R.id.btn2);
        text_view.setText(text);
        if (left != null) btn1.setText(left);
        if (right != null) btn2.setText(right);
        text_view.setOnClickListener(this);
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
    }

    /**
     * Every click is reported, the text's too; the buttons also close the dialog. The listener is
     * read here, so it may be set before or after show.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.text) dismiss();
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
