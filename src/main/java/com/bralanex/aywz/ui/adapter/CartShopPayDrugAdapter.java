/*
 * Binds NewPrescription entries to item_v2_prescription rows showing the drug title, quantity, a
 * usage line and a remark, with edit and delete buttons. The public type field switches between an
 * editable list and a read-only one. It is read on every bind, so change it before the list is
 * refreshed.
 */
package com.bralanex.aywz.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.bean.Cart;
import com.bralanex.aywz.bean.NewPrescription;
import com.bralanex.aywz.bean.PrescriptionUseByType;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;

import java.util.List;

public class CartShopPayDrugAdapter extends BaseRecyclerAdapter<NewPrescription, CartShopPayDrugAdapter.ViewHolder> {


    /**
     * 0 shows the edit/delete row and 1 hides it; any other value also shows it.
     */
    public int type = 0;


    public CartShopPayDrugAdapter(List datas) {
        super(datas);
    }




    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getView(parent, viewType);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView text_edit, text_delete, text_title, text_size, text_dosage, text_remark;
        LinearLayout linear_operation;


        public ViewHolder(View itemView) {
            super(itemView);


            text_edit = itemView.findViewById(R.id.text_edit);
            text_delete = itemView.findViewById(R.id.text_delete);
            linear_operation = itemView.findViewById(R.id.linear_operation);

            text_title = itemView.findViewById(R.id.text_title);
            text_size = itemView.findViewById(R.id.text_size);
            text_dosage = itemView.findViewById(R.id.text_dosage);
            text_remark = itemView.findViewById(R.id.text_remark);

        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        NewPrescription bean = getDatas().get(position);

        // Edit and delete get identical BaseItemViewOnClick wrappers carrying the same bean and
        // position.
        holder.text_delete.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, bean, position));
        holder.text_edit.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, bean, position));

        holder.linear_operation.setVisibility(View.VISIBLE);
        if (type==1){
            holder.linear_operation.setVisibility(View.GONE);
        }



        Cart cart = bean.cart;
        // With no cart the title and count are not set, so a recycled row keeps the previous
        // entry's text.
        if (cart != null) {
            holder.text_title.setText(getStr(cart.drugs_title));
            holder.text_size.setText("x" + cart.num);
        }


        PrescriptionUseByType usage = bean.usage;
        PrescriptionUseByType dosage = bean.dosage;
        PrescriptionUseByType eachUnit = bean.eachUnit;
        // The usage line needs all three lookups; e.g. usage U, dosage D, each 2 and unit 片 give
        // 用法用量：U，D，一次2片. If any one is missing, the line is blanked.
        if (usage != null && dosage != null && eachUnit != null) {
            holder.text_dosage.setText("用法用量：" + usage.content + "，" + dosage.content + "，一次" + bean.each + eachUnit.content);
        } else {
            holder.text_dosage.setText("");
        }
        String remark = bean.remark;

        // A remark that getStr treats as empty shows 空.
        holder.text_remark.setText("备注：" + getStr(remark, "空"));


    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_v2_prescription;
    }
}
