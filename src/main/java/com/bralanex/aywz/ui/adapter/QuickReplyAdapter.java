/*
 * Lists quick-reply texts. In selection mode each row also shows a check image, which is selected
 * when the reply is in selectList. type and selectList are public and read on every bind, so the
 * screen that owns the adapter changes them and then refreshes the list to show the result. Row
 * taps go to the inherited itemViewOnClickListener.
 */
package com.bralanex.aywz.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.bean.QuickReply;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;

import java.util.ArrayList;
import java.util.List;

public class QuickReplyAdapter extends BaseRecyclerAdapter<QuickReply, QuickReplyAdapter.ViewHolder> {

    /**
     * Membership is tested with List.contains, so it follows QuickReply's equals.
     */
    public List<QuickReply> selectList = new ArrayList<>();

    /**
     * 0:设置界面
     * 1:选择界面
     */
    public int type;

    public QuickReplyAdapter(List<? extends QuickReply> datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        QuickReply quickReply = getDatas().get(position);

        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, quickReply, position));

        holder.text_desc.setText(getStr(quickReply.content));

        // type 0 hides the check image; any other value, not just 1, shows it.
        if (type == 0) {
            holder.image_select.setVisibility(View.GONE);
        } else {
            holder.image_select.setVisibility(View.VISIBLE);
        }

        // The selected state is set even while the image is hidden, so switching type and
        // refreshing shows the right marks at once.
        holder.image_select.setSelected(selectList.contains(quickReply));
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_v2_quick_reply;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item;
        TextView text_desc;
        ImageView image_select;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_item = (LinearLayout) itemView.findViewById(R.id.layout_item);
            text_desc = (TextView) itemView.findViewById(R.id.text_desc);
            image_select = (ImageView) itemView.findViewById(R.id.image_select);
        }
    }
}
