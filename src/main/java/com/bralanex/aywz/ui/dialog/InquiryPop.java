/*
 * Shows a consultation popup under an anchor view, full screen width and 120 dp tall, with three
 * clickable regions. Every region routes to the same onClick, which passes the tapped view to the
 * listener set through setViewClick and then closes the popup. The caller therefore tells the
 * choices apart by view id. Each showPopupWindow call inflates a fresh layout and creates a new
 * PopupWindow.
 */
package com.bralanex.aywz.ui.dialog;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.bralanex.aywz.R;
import com.cn.ql.frame.tool.DensityTool;
import com.cn.ql.frame.tool.DisplayTool;

/**
 *  咨询类
 */
public class InquiryPop implements View.OnClickListener{
    private Context context;
    private PopupWindow mPopupWindow;
    private ViewClick viewClick;

    public void showPopupWindow(View anchor) {
        this.context =anchor.getContext();
        View contentView = LayoutInflater.from(this.context).inflate(R.layout.p_inquiry, null);
        contentView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        mPopupWindow = new PopupWindow(contentView);
        contentView.findViewById(R.id.linear_parent).setOnClickListener(this);
        contentView.findViewById(R.id.linear_qrcode).setOnClickListener(this);
        contentView.findViewById(R.id.linear_group_news).setOnClickListener(this);

        mPopupWindow.setWidth(DisplayTool.INSTANCE.getScreenWidth(context));
        mPopupWindow.setHeight(DensityTool.Companion.dp2px(context, 120));
        mPopupWindow.setFocusable(true);

        // The drop-down overload that takes a gravity only exists from API 19, so on older
        // versions the popup is built but not shown.
        if (Build.VERSION.SDK_INT >= 19) {
            mPopupWindow.showAsDropDown(anchor, 0, 0, Gravity.BOTTOM);
        }
        mPopupWindow.update();

    }

    @Override
    public void onClick(View v) {
        // The listener is optional, and the popup closes whether or not one is set.
        if (null!=viewClick){
            viewClick.onViewClick(v);
        }
        if (null!=mPopupWindow){
            mPopupWindow.dismiss();
        }
    }

    public void setViewClick(ViewClick viewClick) {
        this.viewClick = viewClick;
    }

    public interface ViewClick {
        public void onViewClick(View v);
    }
}
