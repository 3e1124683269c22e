/*
 * Shows a login risk warning from the d_v2_login_risk layout, rendering previously set text as
 * HTML under a single button. One shared instance exists, and getInstance returns null while its
 * dialog is on screen, so callers must null-check the result. A second warning is never stacked.
 * setText has to come before show, because InitView reads the text only once. The button dismisses
 * first and then notifies the listener set through setViewClick.
 */
package com.bralanex.aywz.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.cn.ql.frame.tool.ViewTool;
import com.cn.ql.frame.widget.DialogView;

/**
 *  登录时弹出风险提醒
 */
public class LoginRiskDialog {
    private DialogView.Builder builder;
    private View          view;
    private ViewClick viewClick;
    private String text;

    private Context mContext;

    private static LoginRiskDialog instance = new LoginRiskDialog();
    private LoginRiskDialog(){

    }
    public static LoginRiskDialog getInstance(){
        // Each level is null-checked because neither the builder nor its dialog exists before the
        // first show.
        if (null!=instance.builder&&null!=instance.builder.getMyDialog()&&instance.builder.getMyDialog().isShowing()){
            return null;
        }
        return instance;
    }
    public void setText(String text){
        this.text = text;
    }
    public View show(Context mContext) {
        this.mContext = mContext;
        if (builder != null) builder.dismiss();
        builder = new DialogView.Builder(mContext, R.layout.d_v2_login_risk);
        builder.show(false);
        view = builder.getView();
        InitView();
        return view;
    }

    public void dismiss() {
        if (mContext != null && mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        if (null != builder) {
            builder.dismiss();
            mContext = null;
        }
    }

    private void InitView() {
        ViewTool.InitView(mContext, view,R.id.llParent, 55);

        TextView text_content = view.findViewById(R.id.text_content);
        // The text is parsed as HTML, so markup in it is rendered rather than shown literally.
        text_content.setText(Html.fromHtml(this.text));

        Button btn1 = view.findViewById(R.id.btn1);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback clears mContext unless the Activity is finishing,
                // so the listener must not rely on this object's context.
                dismiss();
                if (null!=viewClick){
                    viewClick.onViewClick(v);
                }
            }
        });
    }

    public void setViewClick(ViewClick viewClick) {
        this.viewClick = viewClick;
    }

    public interface ViewClick {
        public void onViewClick(View v);
    }
}
