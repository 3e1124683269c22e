/*
 * Lists invitation records, showing each invitee's name, hospital and creation date. The audit
 * state is shown twice over, as label text and as a background image. A click on the row goes to
 * itemViewOnClickListener with the record and its position.
 */
package com.bralanex.aywz.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.bean.InviteRecord;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;
import com.cn.ql.frame.utils.StringUtils;

import java.util.List;

public class InviteRecordAdapter extends BaseRecyclerAdapter<InviteRecord, InviteRecordAdapter.ViewHolder> {

    public InviteRecordAdapter(List<InviteRecord> list) {
        super(list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(getView(viewGroup, i));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        InviteRecord bean = getDatas().get(position);

        viewHolder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, bean, position));

        // These defaults apply to any auditStatus outside 0 to 3, which then looks the same as
        // status 1. Status 0 and status 2 share one label and one background, and status 3 uses a
        // third background.
        int text_state_res = R.mipmap.yqjl_tab_ytg_bg;
        String stateString = "已通过";
        switch (bean.auditStatus) {
            case 0:
                stateString = "认证中";
                text_state_res = R.mipmap.yqjl_tab_ytg_bg_2;
                break;
            case 1:
                stateString = "已通过";
                text_state_res = R.mipmap.yqjl_tab_ytg_bg;
                break;
            case 2:
                stateString = "认证中";
                text_state_res = R.mipmap.yqjl_tab_ytg_bg_2;
                break;
            case 3:
                stateString = "认证失败";
                text_state_res = R.mipmap.yqjl_tab_ytg_bg_1;
                break;
        }
        // Text and background are both set on every bind, so a recycled row never keeps the
        // previous record's state.
        viewHolder.text_state.setText(stateString);
        viewHolder.text_state.setBackgroundResource(text_state_res);
        viewHolder.text_name.setText(getStr(bean.realName));

        viewHolder.text_hospital.setText(getStr(bean.hospital));

        // A null createTime becomes an empty string, so the label reads "時間:" with nothing after
        // it. A non-empty value is cut to its first 10 characters. If anything throws while this
        // text is built, the stack trace is printed and the time text is not set for that bind.
        try {
            String str = bean.createTime == null ? "" : bean.createTime;
            if (!StringUtils.isEmpty(str)) {
                str = str.substring(0, 10);
            }
            viewHolder.text_time.setText("时间:" + str);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_v3_invite_record;
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layout_item;

        TextView text_time, text_state, text_name, text_hospital;

        public ViewHolder(View itemView) {
            super(itemView);

            // layout_item is the view that receives row clicks in onBindViewHolder.
            layout_item = itemView.findViewById(R.id.layout_item);

            text_state = itemView.findViewById(R.id.text_state);
            text_name = itemView.findViewById(R.id.text_name);
            text_hospital = itemView.findViewById(R.id.text_hospital);
            text_time = itemView.findViewById(R.id.text_time);

        }
    }

}
