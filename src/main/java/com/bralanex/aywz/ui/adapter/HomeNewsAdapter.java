/*
 * Shows article rows, each with a title, a date and a status image. A click on the row is
 * forwarded to itemViewOnClickListener along with the Article and its position.
 */
package com.bralanex.aywz.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.bean.Article;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;
import com.cn.ql.frame.utils.StringUtils;

import java.util.List;

public class HomeNewsAdapter extends BaseRecyclerAdapter<Article, HomeNewsAdapter.ViewHolder> {

    public HomeNewsAdapter(List<Article> list) {
        super(list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(getView(viewGroup, i));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        Article bean = getDatas().get(position);

        viewHolder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, bean, position));
        viewHolder.text_title.setText(bean.title);

        String str = bean.createTime;
        // When StringUtils.isEmpty reports the value empty, the field is cleared so a recycled row
        // does not keep its old date. Otherwise only the first 10 characters are shown, such as
        // the yyyy-MM-dd part of a longer timestamp.
        if (StringUtils.isEmpty(str)) {
            viewHolder.text_time.setText("");
        } else {
            viewHolder.text_time.setText(str.substring(0, 10));
        }

        // The image is visible only when state is 0. Any other value uses GONE, which removes the
        // image from the layout. Both cases are set on every bind, so a recycled row is always
        // reset.
        viewHolder.image_state.setVisibility(bean.state == 0 ? View.VISIBLE : View.GONE);
    }


    @Override
    public int layoutId(int viewType) {
        return R.layout.item_v2_home_news;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layout_item;
        TextView text_title, text_time;
        ImageView image_state;

        public ViewHolder(View itemView) {
            super(itemView);

            layout_item = itemView.findViewById(R.id.layout_item);
            text_title = itemView.findViewById(R.id.text_title);
            text_time = itemView.findViewById(R.id.text_time);
            image_state = itemView.findViewById(R.id.image_state);

        }
    }

}
