/*
 * Binds NewPrescriptionV3 lines to order-confirmation rows. Each row shows the drug image, the
 * title prefixed with the marker from ParamsObj.getRx, the maker, the index score, price, count, a
 * combined usage line and the remark. The drug fields start from defaults and are overwritten only
 * when bean.drug is present. The usage line is built from whichever of four optional lookups
 * exist.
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
import com.bralanex.aywz.bean.Drug;
import com.bralanex.aywz.bean.NewPrescriptionV3;
import com.bralanex.aywz.bean.PrescriptionUseByType;
import com.bralanex.aywz.utils.ParamsObj;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;
import com.cn.ql.frame.tool.GlideImage;
import com.cn.ql.frame.utils.StringUtils;

import java.util.List;

public class ConfirmOrderAdapter extends BaseRecyclerAdapter<NewPrescriptionV3, ConfirmOrderAdapter.ViewHolder> {

    public ConfirmOrderAdapter(List datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getView(parent, viewType);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout linear_item;
        ImageView image;
        TextView text_title, text_factory, text_like_doctor_number, text_price, text_number, text_dosage, text_remark;

        public ViewHolder(View itemView) {
            super(itemView);

            linear_item = itemView.findViewById(R.id.linear_item);
            image = itemView.findViewById(R.id.image);
            text_title = itemView.findViewById(R.id.text_title);
            text_factory = itemView.findViewById(R.id.text_factory);
            text_like_doctor_number = itemView.findViewById(R.id.text_like_doctor_number);
            text_price = itemView.findViewById(R.id.text_price);
            text_number = itemView.findViewById(R.id.text_number);
            text_dosage = itemView.findViewById(R.id.text_dosage);

            text_remark = itemView.findViewById(R.id.text_remark);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NewPrescriptionV3 bean = getDatas().get(position);

        holder.linear_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, bean, position));


        String title = "";
        String manu_enterprise = "";
        // These defaults are used when bean.drug is null: rx 1, an empty title and image, score 0,
        // and price 0, which shows as 0.0.
        int rx = 1;
        int ayzs = 0;
        double price = 0;
        String image = "";
        Drug drug = bean.drug;
        PrescriptionUseByType usage = bean.usage;
        PrescriptionUseByType dosage = bean.dosage;
        PrescriptionUseByType eachUnit = bean.eachUnit;
        PrescriptionUseByType period = bean.period;




        //用法用量：口服(内服),1ml/次,一次1包 周期7天




        String s1 = "";

        // Each part that is present adds its text plus a comma, and period comes last without one;
        // e.g. usage 口服, dosage 1ml/次, each 1 with unit 包 and period 7天 give 口服,1ml/次,1包,周期：7天.
        if (usage != null) {
            s1 += usage.content + ",";
        }
        if (dosage != null) {
            s1 += dosage.content + ",";
        }
        if (eachUnit != null) {

            s1 += bean.each + eachUnit.content + ",";
        }
        if (period != null) {

            s1 += "周期：" + period.content;
        }


        try {
            // When period is missing, the string ends in a comma, e.g. 口服,1ml/次,1包, and this drops
            // that last comma; when all four are missing, s1 stays empty.
            if (!StringUtils.isEmpty(s1) && s1.endsWith(",")) {

                s1 = s1.substring(0, s1.length() - 1);

            }

        }catch (Exception e){
            e.printStackTrace();

        }





        if (drug != null) {


            image = getStr(drug.image, drug.drugs_image);

            title = drug.title;
            rx = drug.rx;
            manu_enterprise = drug.manu_enterprise;
            ayzs = drug.ayzs;
            price = drug.price;
        }

        GlideImage.INSTANCE.loadImage(context, image, holder.image, R.mipmap.place_holder);
        // The rx marker is wrapped in a font tag, so Html.fromHtml shows it in a fixed color ahead
        // of the title.
        holder.text_title.setText(Html.fromHtml("<font color=\"#ff0000\">" + ParamsObj.getRx(rx) + "</font>  " + title));
        holder.text_factory.setText(getStr(manu_enterprise));
        holder.text_like_doctor_number.setText("爱医指数：" + ayzs);
        // price is a double, so 12 displays as 12.0.
        holder.text_price.setText(price + "");
        holder.text_number.setText("x" + bean.num);
        // When no usage parts exist, the line reads just 用法用量：.
        holder.text_dosage.setText("用法用量：" + s1);

        // A remark that getStr treats as empty shows 空.
        holder.text_remark.setText("备注：" + getStr(bean.remark, "空"));


    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_v2_confirm_order;
    }
}
