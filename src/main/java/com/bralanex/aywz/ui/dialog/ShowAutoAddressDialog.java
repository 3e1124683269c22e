/*
 * Shows a parsed address in a dialog with two buttons: name, phone, region and street. autoAddress
 * is read once, while show builds the view. Both buttons close the dialog and are passed to the
 * listener, which tells them apart by id.
 */
package com.bralanex.aywz.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.bean.AutoAddress;
import com.cn.ql.frame.tool.ViewTool;
import com.cn.ql.frame.widget.DialogView;

/**
 *  智能识别地址结果，btn2 填入
 */
public class ShowAutoAddressDialog implements View.OnClickListener {
    private DialogView.Builder builder;
    private View view;
    private ViewClick viewClick;
    /**
     * Set before show, because show reads it once.
     */
    public AutoAddress autoAddress;

    private Context mContext;

    public View show(Context mContext) {
        this.mContext = mContext;
        // Showing again closes the previous dialog first.
        if (builder != null) builder.dismiss();
        builder = new DialogView.Builder(mContext, R.layout.d_v2_show_auto_address);
        builder.show(true);
        view = builder.getView();
        InitView();
        return view;
    }

    public void dismiss() {
        // Nothing is dismissed while the hosting Activity is finishing.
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
        // autoAddress must be non-null by now, or the field reads below throw.
        AutoAddress a = autoAddress;
        ((TextView) view.findViewById(R.id.text_name)).setText("姓名：" + str(a.person));
        ((TextView) view.findViewById(R.id.text_phone)).setText("电话：" + str(a.phonenum));
        ((TextView) view.findViewById(R.id.text_region)).setText("地区：" + str(a.province) + str(a.city) + str(a.county));
        ((TextView) view.findViewById(R.id.text_address)).setText("详细地址：" + str(a.town) + str(a.detail));
        view.findViewById(R.id.btn1).setOnClickListener(this);
        view.findViewById(R.id.btn2).setOnClickListener(this);
    }

    /**
     * Turns a null field into "", so absent parts drop out of the joined text: province "A", a
     * null city and county "C" show as 地区：AC.
     */
    private static String str(String s) {
        return s == null ? "" : s;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // Both btn1 and btn2 reach the listener; check v.getId() for btn2.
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
