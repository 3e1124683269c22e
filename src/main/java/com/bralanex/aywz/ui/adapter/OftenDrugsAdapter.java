/*
 * Binds Drug records into rows of the item_v3_often_drugs layout, showing an image, a red-tagged
 * title, the price, the manufacturer, an index value and a shortage overlay. It has no mode
 * switch. Both action buttons keep their text and style from the layout and only forward taps,
 * with the drug and position, to the inherited item listener.
 */
package com.bralanex.aywz.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.bean.Drug;
import com.bralanex.aywz.utils.ParamsObj;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;
import com.cn.ql.frame.tool.GlideImage;

import java.util.List;

public class OftenDrugsAdapter extends BaseRecyclerAdapter<Drug, OftenDrugsAdapter.ViewHolder> {
    /**
     * The raw list goes to the base adapter unchecked, and each element is read back as a Drug
     * when it is bound.
     */
    public OftenDrugsAdapter(List datas) {
        super(datas);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_v3_often_drugs;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Drug drug = getDatas().get(position);
        // A null entry returns early and resets nothing, so a recycled holder keeps the previous
        // drug's content.
        if (drug == null) {
            return;
        }
        // Listeners are replaced on every bind so that taps report the drug and position currently
        // in the row.
        holder.linear_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, drug, position));
        holder.text_1.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, drug, position));
        holder.text_2.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, drug, position));

        // 显示图片
        String url = drug.show_image;
        // Only show_image is used here. There is no fallback to the image field, so an empty
        // show_image loads nothing from that field.
        GlideImage.INSTANCE.loadImage(context, url, holder.image, R.mipmap.place_holder);

        String title = drug.title;
        // The getRx result goes inside a red font tag, followed by two spaces and the title as it
        // is. Html.fromHtml renders the combined string.
        String textTitle = "<font color=\"#ff0000\">" + ParamsObj.getRx(drug.rx) + "</font>" + "  " + title;
        holder.text_name.setText(Html.fromHtml(textTitle));

        // Any nonzero out_of_stock shows the shortage overlay. Only 0 hides it.
        if (drug.out_of_stock == 0) {
            // 正常
            holder.frame_lack.setVisibility(View.GONE);
        } else {
            // 缺货
            holder.frame_lack.setVisibility(View.VISIBLE);
        }

        // The price is shown with no currency sign or rounding.
        holder.text_price.setText(String.valueOf(drug.price));

        // 药厂
        holder.text_factory.setText(drug.manu_enterprise);

        // 爱医指数
        holder.text_like_doctor_number.setText("爱医指数：" + drug.ayzs);
    }

    /**
     * Looks up each child view once when the holder is created. Every id must exist in
     * item_v3_often_drugs, or binding throws.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        FrameLayout frame_lack;
        LinearLayout linear_item;
        TextView text_1;
        TextView text_2;
        TextView text_name;
        ImageView image;
        TextView text_price;
        // 药厂
        TextView text_factory;
        // 爱医指数
        TextView text_like_doctor_number;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            frame_lack = itemView.findViewById(R.id.frame_lack);
            linear_item = itemView.findViewById(R.id.linear_item);
            text_1 = itemView.findViewById(R.id.text_1);
            text_2 = itemView.findViewById(R.id.text_2);
            text_name = itemView.findViewById(R.id.text_name);
            image = itemView.findViewById(R.id.image);
            text_price = itemView.findViewById(R.id.text_price);
            text_factory = itemView.findViewById(R.id.text_factory);
            text_like_doctor_number = itemView.findViewById(R.id.text_like_doctor_number);
        }

    }
}
