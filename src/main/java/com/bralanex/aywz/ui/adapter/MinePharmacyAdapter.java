/*
 * Binds Drug records into rows that show an image, a red-tagged title, the price, the
 * manufacturer, an index value and a shortage overlay, plus one or two action buttons. The public
 * type field sets how the first button looks. Mode 0 always offers removal. Mode 1 follows the
 * drug's often_on_off flag. Modes 2 to 4 search the shared SelectUtils.selectDrugList to mark
 * drugs already chosen. The row and both buttons send taps to the one inherited item listener,
 * with the drug and position, so that listener must tell them apart by the clicked view. Set type
 * before binding, because every bind reads it.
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
import com.bralanex.aywz.bean.Cart;
import com.bralanex.aywz.bean.Drug;
import com.bralanex.aywz.bean.NewPrescription;
import com.bralanex.aywz.utils.ParamsObj;
import com.bralanex.aywz.utils.SelectUtils;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;
import com.cn.ql.frame.tool.GlideImage;
import com.cn.ql.frame.utils.StringUtils;

import java.util.List;

/**
 * 我的药房 adapter
 */
public class MinePharmacyAdapter extends BaseRecyclerAdapter<Drug, MinePharmacyAdapter.ViewHolder> {

    /**
     * 类型 {0:常用药}
     */
    public int type = 0;

    /**
     * The raw list goes to the base adapter unchecked, and each element is read back as a Drug
     * when it is bound.
     */
    public MinePharmacyAdapter(List datas) {
        super(datas);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_v2_mine_pharmacy;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Drug drug = getDatas().get(position);
        // A null entry returns early and resets nothing, so a recycled holder keeps whatever the
        // previous drug set on it.
        if (drug == null) {
            return;
        }
        // Listeners are replaced on every bind, so a recycled holder reports the current drug and
        // position instead of an older one.
        holder.linear_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, drug, position));
        holder.text_1.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, drug, position));
        holder.text_2.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, drug, position));

        // A type outside 0 to 4 leaves both buttons exactly as the layout or an earlier bind left
        // them.
        switch (type) {
            case 0: {
                // 常用药
                holder.text_1.setTextColor(context.getResources().getColor(R.color.color41C67C));
                // Mode 0 does not touch text_2, so text_2 keeps its layout visibility.
                holder.text_1.setBackgroundResource(R.drawable.shape_1);
                holder.text_1.setText("删除常用");
            }

            break;
            case 1: {
                // Selected and disabled are set together: a drug already marked often
                // (often_on_off == 1) shows the selected style, and the disabled button no longer
                // fires its click listener.
                holder.text_1.setSelected(drug.often_on_off == 1);
                holder.text_1.setEnabled(drug.often_on_off != 1);
                if (drug.often_on_off == 1) {
                    holder.text_1.setText("已加入常用药");
                } else {
                    holder.text_1.setText("加入常用药");
                }
            }

            break;
            case 2: {
                // 开处方
                holder.text_2.setVisibility(View.GONE);
                holder.text_1.setText("加入处方");
                holder.text_1.setSelected(false);
                for (int i = 0; i < SelectUtils.selectDrugList.size(); i++) {
                    Drug select = SelectUtils.selectDrugList.get(i).drug;
                    if (select == null) {
                        // In this mode, entries that carry no drug are skipped, even if they hold
                        // a cart. Modes 3 and 4 check the cart as well.
                        continue;
                    }
                    if (select.id == drug.id) {
                        holder.text_1.setSelected(true);
                        holder.text_1.setText("已加入处方");
                        break;
                    }
                }
            }

            break;
            case 3: {
                holder.text_2.setVisibility(View.GONE);
                holder.text_1.setText("加入处方");
                holder.text_1.setSelected(false);
                for (int i = 0; i < SelectUtils.selectDrugList.size(); i++) {
                    // Entries in selectDrugList must be non-null here, because .drug is read
                    // without a check.
                    NewPrescription prescription = SelectUtils.selectDrugList.get(i);
                    Drug select = prescription.drug;
                    Cart cart = prescription.cart;
                    if (select != null && select.id == drug.id) {
                        holder.text_1.setSelected(true);
                        holder.text_1.setText("已加入处方");
                        break;
                    }
                    // An entry also counts as chosen through its cart. For example, a cart with
                    // drugs_id 12 marks drug 12 even when that entry's drug is null.
                    if (cart != null && cart.drugs_id == drug.id) {
                        holder.text_1.setSelected(true);
                        holder.text_1.setText("已加入处方");
                        break;
                    }
                }
            }

            break;

            case 4: {
                // Uses the same matching as mode 3 (by drug id or by cart drugs_id), only with
                // order wording on the button.
                holder.text_2.setVisibility(View.GONE);
                holder.text_1.setText("加入订单");
                holder.text_1.setSelected(false);
                for (int i = 0; i < SelectUtils.selectDrugList.size(); i++) {
                    NewPrescription prescription = SelectUtils.selectDrugList.get(i);
                    Drug select = prescription.drug;
                    Cart cart = prescription.cart;
                    if (select != null && select.id == drug.id) {
                        holder.text_1.setSelected(true);
                        holder.text_1.setText("已加入订单");
                        break;
                    }
                    if (cart != null && cart.drugs_id == drug.id) {
                        holder.text_1.setSelected(true);
                        holder.text_1.setText("已加入订单");
                        break;
                    }
                }
            }

            break;

        }

        String title = drug.title;
        // Builds HTML: the getRx result inside a red font tag, two spaces, then the title as it
        // is. Html.fromHtml then renders it with styling.
        String textTitle = "<font color=\"#ff0000\">" + ParamsObj.getRx(drug.rx) + "</font>" + "  " + title;
        holder.text_name.setText(Html.fromHtml(textTitle));

        String url = drug.image;
        // When image is empty, show_image is used instead.
        if (StringUtils.isEmpty(url)) {
            url = drug.show_image;
        }
        // 显示图片
        GlideImage.INSTANCE.loadImage(context, url, holder.image, R.mipmap.place_holder);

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
     * item_v2_mine_pharmacy, or the field is null and binding throws.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout linear_item;
        TextView text_1;
        TextView text_2;
        TextView text_name;
        ImageView image;
        TextView text_price;
        FrameLayout frame_lack;
        // 药厂
        TextView text_factory;
        // 爱医指数
        TextView text_like_doctor_number;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            linear_item = itemView.findViewById(R.id.linear_item);
            text_1 = itemView.findViewById(R.id.text_1);
            text_2 = itemView.findViewById(R.id.text_2);
            text_name = itemView.findViewById(R.id.text_name);
            image = itemView.findViewById(R.id.image);
            text_price = itemView.findViewById(R.id.text_price);
            frame_lack = itemView.findViewById(R.id.frame_lack);
            text_factory = itemView.findViewById(R.id.text_factory);
            text_like_doctor_number = itemView.findViewById(R.id.text_like_doctor_number);
        }
    }
}
