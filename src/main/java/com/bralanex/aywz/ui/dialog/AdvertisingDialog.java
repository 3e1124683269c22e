/*
 * Shows a full-width advertising dialog from the d_v3_advertising layout through
 * DialogView.Builder, loading the ad image with Glide and wiring its taps. Callers set the public
 * advertising field before show, because InitView reads it once while wiring the view; if it is
 * null, the image gets no click handler and only the close button acts. Tapping the image opens
 * the article page with the article id in a Bundle and then dismisses. Each show call replaces any
 * dialog this object already holds.
 */
package com.bralanex.aywz.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.bean.Advertising;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.cn.ql.frame.tool.GlideImage;
import com.cn.ql.frame.tool.ViewTool;
import com.cn.ql.frame.widget.DialogView;

public class AdvertisingDialog {
    private DialogView.Builder builder;
    private View          view;
    private ViewClick viewClick;
    public Advertising advertising;

    private Context mContext;

    public View show(Context mContext) {
        this.mContext = mContext;
        // Dismissing the previously held builder first keeps repeated show calls from stacking two
        // dialogs.
        if (builder != null) builder.dismiss();
        builder = new DialogView.Builder(mContext, R.layout.d_v3_advertising);
        builder.show(true);
        view = builder.getView();
        InitView();
        return view;
    }

    public void dismiss() {
        // When the hosting Activity is already finishing, this returns early and leaves both the
        // builder and the context untouched.
        if (mContext != null && mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        if (null != builder) {
            builder.dismiss();
            mContext = null;
        }
    }

    private void InitView() {
        ViewTool.InitView(mContext, view,R.id.llParent, 100);
        ImageView image = view.findViewById(R.id.image);

        if (advertising != null) {
            GlideImage.INSTANCE.loadImage(mContext, advertising.img, image, R.mipmap.home_tc_jpg);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Bundle bundle = new Bundle();
                    bundle.putInt("id",advertising.articleId);
                    // The context from show is cast to Activity here, so show must be given an
                    // Activity for the image tap to work.
                    StartTool.INSTANCE.start((Activity)mContext, PageEnum.ArticleDetails, bundle);

                    dismiss();
                }
            });
        }

        view.findViewById(R.id.image_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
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
