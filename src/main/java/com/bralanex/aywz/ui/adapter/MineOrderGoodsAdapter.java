/*
 * Binds the goods rows inside one order card, showing an image, a prescription-class prefix with
 * the title, quantity, manufacturer, index and price. MineOrderAdapter creates one instance per
 * order and passes the order's goods, never null. The rows register no click handling here.
 */
package com.bralanex.aywz.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.bean.DrugUse;
import com.bralanex.aywz.utils.ParamsObj;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.tool.GlideImage;

import java.util.List;

/**
 * 我的订单商品列表
 */

public class MineOrderGoodsAdapter extends BaseRecyclerAdapter<DrugUse, MineOrderGoodsAdapter.ViewHolder> {


    public MineOrderGoodsAdapter(List<DrugUse> datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DrugUse data = getDatas().get(position);

        // The divider is reset to visible because holders are recycled; only the last row hides
        // it.
        holder.view_line.setVisibility(View.VISIBLE);
        if (position == getDatas().size() - 1)
            holder.view_line.setVisibility(View.GONE);

        // Loads the drug image through GlideImage, with place_holder as the placeholder image.
        GlideImage.INSTANCE.loadImage(context, data.drugs_image, holder.image, R.mipmap.place_holder);
        String title = data.drugs_title;
        // The title is rendered as HTML: the value from ParamsObj.getRx(rx) is shown in red, then
        // two spaces, then the drug title.
        holder.text_title.setText(Html.fromHtml("<font color=\"#ff0000\">" + ParamsObj.getRx(data.rx) + "</font>" + "  " + title));
        // Quantity is shown as "x" followed by the number, for example "x2".
        holder.text_size.setText("x" + data.number);
        holder.text_hospital.setText(getStr(data.manu_enterprise));
        holder.text_like_doctor_number.setText("爱医指数：" + data.ayzs);
        holder.text_price.setText("" + data.price);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_v2_mine_order_goods;
    }

    /**
     * Caches the goods row's views, looked up once per inflated layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {


        LinearLayout linear_item;
        View view_line;
        ImageView image;
        TextView text_title;
        TextView text_size;
        TextView text_hospital;
        TextView text_like_doctor_number;
        TextView text_price;

        public ViewHolder(View inflate) {
            super(inflate);
            this.linear_item = (LinearLayout) inflate.findViewById(R.id.linear_item);
            this.view_line = (View) inflate.findViewById(R.id.view_line);
            this.image = (ImageView) inflate.findViewById(R.id.image);
            this.text_title = (TextView) inflate.findViewById(R.id.text_title);
            this.text_size = (TextView) inflate.findViewById(R.id.text_size);
            this.text_hospital = (TextView) inflate.findViewById(R.id.text_hospital);
            this.text_like_doctor_number = (TextView) inflate.findViewById(R.id.text_like_doctor_number);
            this.text_price = (TextView) inflate.findViewById(R.id.text_price);
        }
    }

}
