/*
 * Shows each drug in a prescription or order as one row: image, title with a prescription-type
 * marker, maker, index value, price, quantity, dosage and remark. Every row reports taps on the
 * whole item to the listener held by the base adapter, together with the drug and its position.
 * Text comes straight from the DrugUse fields, and getStr is applied to the fields that may be
 * missing.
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
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;
import com.cn.ql.frame.tool.GlideImage;

import java.util.List;

/**
 * 药品详情适配器
 */

public class MedicationDetailsAdapter extends BaseRecyclerAdapter<DrugUse, MedicationDetailsAdapter.ViewHolder> {

    public MedicationDetailsAdapter(List<DrugUse> data) {
        super(data);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_v2_confirm_order;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DrugUse drugUse = getDatas().get(position);
        holder.linear_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, drugUse, position));

        // The placeholder image is passed so the view shows it instead of a stale picture while
        // the drug image loads.
        GlideImage.INSTANCE.loadImage(context, drugUse.drugs_image, holder.image, R.mipmap.place_holder);//图片
        String title = drugUse.drugs_title;
        // The label from ParamsObj.getRx is wrapped in a red font tag before the title, and the
        // result goes through Html.fromHtml. Any markup characters in the title are therefore
        // parsed as HTML too.
        holder.text_title.setText(Html.fromHtml("<font color=\"#ff0000\">" + ParamsObj.getRx(drugUse.rx) + "</font>  " + title));//名称
        holder.text_factory.setText(getStr(drugUse.manu_enterprise));//生产厂家
        holder.text_like_doctor_number.setText("爱医指数：" + drugUse.ayzs);//爱医指数
        // Concatenating with an empty string turns the price into text, so setText receives a
        // CharSequence.
        holder.text_price.setText(drugUse.price + "");//价格
        holder.text_number.setText("x" + drugUse.number);//数量
        holder.text_dosage.setText("用法用量：" + getStr(drugUse.usago));//用法用量
        // The remark is the only field given an explicit second argument, "空", to getStr.
        holder.text_remark.setText("备注：" + getStr(drugUse.remark, "空"));//备注
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linear_item;
        ImageView image;
        TextView text_title, text_factory, text_like_doctor_number, text_price, text_number, text_dosage, text_remark;

        public ViewHolder(View view) {
            super(view);
            linear_item = (LinearLayout) view.findViewById(R.id.linear_item);
            image = (ImageView) view.findViewById(R.id.image);
            text_title = (TextView) view.findViewById(R.id.text_title);
            text_factory = (TextView) view.findViewById(R.id.text_factory);
            text_like_doctor_number = (TextView) view.findViewById(R.id.text_like_doctor_number);
            text_price = (TextView) view.findViewById(R.id.text_price);
            text_number = (TextView) view.findViewById(R.id.text_number);
            text_dosage = (TextView) view.findViewById(R.id.text_dosage);
            text_remark = (TextView) view.findViewById(R.id.text_remark);

        }
    }
}
