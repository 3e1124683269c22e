/*
 * Binds drug rows, showing the image, a red prescription label before the title, price, maker,
 * 爱医指数, an out-of-stock overlay, and text_1 labelled by the drug's collection flag. Taps on the
 * row, text_1 and text_2 are forwarded to the item click listener with the drug and its position.
 * The adapter never changes collection itself, so text_1's label changes only after the data is
 * updated and the row is bound again.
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

public class StarDrugsAdapter extends BaseRecyclerAdapter<Drug, StarDrugsAdapter.ViewHolder> {
    public StarDrugsAdapter(List datas) {
        super(datas);
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = getView(parent, viewType);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Drug drug = getDatas().get(position);
        // A null entry returns before any listener or content is set.
        if (drug==null){
            return;
        }
        holder.linear_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener,drug,position));
        holder.text_1.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener,drug,position));
        holder.text_2.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener,drug,position));
        String show_image = drug.show_image;
        // show_image goes to the loader even when it is empty, with the placeholder resource given
        // for that case.
        GlideImage.INSTANCE.loadImage(context,show_image,holder.image,R.mipmap.place_holder);
        String title = drug.title;
        // The title is appended as it stands, without getStr, after the red label from
        // ParamsObj.getRx.
        holder.text_name.setText(Html.fromHtml( "<font color=\"#ff0000\">" + ParamsObj.getRx(drug.rx)+ "</font>  "
                +title));
        // An out_of_stock of 0 hides the overlay, and any other value shows it.
        if (drug.out_of_stock==0){
            holder.frame_lack.setVisibility(View.GONE);
        }else {
            holder.frame_lack.setVisibility(View.VISIBLE);
        }


        holder.text_price.setText(String.valueOf(drug.price));
        holder.text_factory.setText(drug.manu_enterprise);

        holder.text_like_doctor_number.setText("爱医指数："+drug.ayzs);
        // A collection of 1 selects text_1 and shows that the drug is already among the common
        // drugs. Any other value shows the label for adding it.
        Integer collection = drug.collection;
        if (collection==1){
            holder.text_1.setSelected(true);
            holder.text_1.setText("已加入常用药");
        }else {
            holder.text_1.setSelected(false);
            holder.text_1.setText("加入常用药");
        }
    }

    @Override
    public int layoutId(int position) {
        // Every drug row uses the same layout, whatever its position.
        return R.layout.item_v3_star_drugs;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        FrameLayout frame_lack;
        LinearLayout linear_item;
        TextView text_1;
        TextView text_2;
        TextView text_name;
        ImageView image;
        TextView text_price;
        TextView text_factory;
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
