/*
 * Shows a bottom popup for choosing sex, where the male and female texts act as a two-way toggle
 * through their selected state. The value 1 means male and 0 means female. It starts at 1 and
 * stays in the sex field across shows, so reopening restores the last pick even after a cancel.
 * Confirm closes the popup and then passes the view and the value to the ViewClick given to show.
 */
package com.bralanex.aywz.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.cn.ql.frame.widget.PopupWindowView;

/**
 *  选择性别
 */
public class SelectSexPop implements View.OnClickListener{
    private Context mContext;
    private PopupWindowView.Builder builder;
    private View view;
    private ViewClick viewClick;
    private TextView text_male;
    private TextView text_female;
    /**
     * 1 means male and 0 means female; the value survives between show calls on the same object.
     */
    private int sex=1;

    public View show(Context mContext, View view,ViewClick viewClick) {
        this.mContext = mContext;
        this.viewClick = viewClick;
        if (null != builder) builder.dismiss();
        builder = new PopupWindowView.Builder(mContext, R.layout.p_select_sex);
        builder.setStyle(R.style.Pop_Bottom_Anim);
        builder.show(true, view);
        this.view = builder.getView();
        ClickView();
        return this.view;
    }

    private void ClickView(){
        TextView text_cancel = this.view.findViewById(R.id.text_cancel);
        TextView text_confirm = this.view.findViewById(R.id.text_confirm);
        text_male = this.view.findViewById(R.id.text_male);
        text_female = this.view.findViewById(R.id.text_female);

        text_male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeSex(1);
            }
        });
        text_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeSex(0);
            }
        });

        text_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null!=builder){
                    builder.dismiss();
                }
            }
        });

        text_confirm.setOnClickListener(this);

        // Applying the stored value after wiring restores the highlight on the freshly inflated
        // layout.
        changeSex(sex);
    }

    /**
     * This is only called with 1 or 0, so exactly one of the two texts ends up selected.
     */
    private void changeSex(int sex){
        this.sex = sex;
        text_male.setSelected(sex==1);
        text_female.setSelected(sex==0);
    }

    @Override
    public void onClick(View v) {
        builder.dismiss();
        if (null!=viewClick){
            viewClick.onViewClick(v,sex);
        }
    }

    public interface ViewClick {
        public void onViewClick(View v,int sex);
    }

}
