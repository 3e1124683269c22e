/*
 * Shows a bottom popup with two choice texts and a cancel text, using PopupWindowView.Builder with
 * the bottom animation style. Both choices pass the tapped view to the ViewClick given to show and
 * then close, so the caller tells them apart by view id. Cancel closes without any callback.
 * Calling show again first dismisses the previous popup.
 */
package com.bralanex.aywz.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.cn.ql.frame.widget.PopupWindowView;

/**
 *  选择图片
 */
public class SelectImagePop {
    private Context mContext;
    private PopupWindowView.Builder builder;
    private View view;
    private ViewClick viewClick;

    public View show(Context mContext, View view, ViewClick viewClick) {
        this.mContext = mContext;
        this.viewClick = viewClick;
        // Dismissing the held builder first prevents two popups stacking when show is called
        // twice.
        if (null != builder) builder.dismiss();
        builder = new PopupWindowView.Builder(mContext, R.layout.p_v2_select_image);
        builder.setStyle(R.style.Pop_Bottom_Anim);
        builder.show(true, view);
        this.view = builder.getView();
        ClickView();
        return this.view;
    }

    private void ClickView() {
        TextView text_1 = view.findViewById(R.id.text_1);
        TextView text_2 = view.findViewById(R.id.text_2);
        TextView text_cancel = view.findViewById(R.id.text_cancel);

        text_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null; either way the popup closes afterwards.
                if (null != viewClick) {
                    viewClick.onViewClick(v);
                }
                builder.dismiss();
            }
        });
        text_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != viewClick) {
                    viewClick.onViewClick(v);
                }
                builder.dismiss();
            }
        });
        text_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the popup and never notifies the listener.
                builder.dismiss();
            }
        });
    }

    public interface ViewClick {
        public void onViewClick(View v);
    }

}
