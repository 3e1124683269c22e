/*
 * Lists the user's saved delivery addresses, one row per address, with the recipient, phone,
 * joined address text and a default-address checkbox. The row, delete, edit and default controls
 * all send the same address and position to the one shared item listener. That listener must
 * therefore tell the actions apart by which view was clicked.
 */
package com.bralanex.aywz.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.bean.Address;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;

import java.util.List;

public class MineAddressAdapter extends BaseRecyclerAdapter<Address, MineAddressAdapter.ViewHolder> {
    public MineAddressAdapter(List<Address> datas) {
        super(datas);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_v2_mine_address;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Address address = getDatas().get(position);
        // The four listeners are rebuilt on every bind so each control on a reused holder carries
        // the address now shown, not the one bound earlier.
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<Address>(itemViewOnClickListener, address, position));
        holder.text_delete.setOnClickListener(new BaseItemViewOnClick<Address>(itemViewOnClickListener, address, position));
        holder.text_edit.setOnClickListener(new BaseItemViewOnClick<Address>(itemViewOnClickListener, address, position));
        holder.linear_default.setOnClickListener(new BaseItemViewOnClick<Address>(itemViewOnClickListener, address, position));

        holder.text_name.setText("收货人：" + address.rec_name);
        holder.text_phone.setText(address.rec_mobile);
        // Province, city, region and detailed address are joined with no separator, and each part
        // passes through getStr before joining.
        holder.text_address.setText("发货地址：" + getStr(address.province) + getStr(address.city) + getStr(address.region) + getStr(address.detailed_address));


        int defaulted = address.defaulted;//默认地址  1 是
        // Only the value 1 checks the box. Setting the state on every bind, either way, clears the
        // checked state a reused holder may carry from another address.
        holder.check_default.setChecked(defaulted == 1);


    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item;
        TextView text_delete, text_name, text_phone, text_address, text_edit;
        CheckBox check_default;
        LinearLayout linear_default;

        public ViewHolder(View view) {
            super(view);
            layout_item = (LinearLayout) view.findViewById(R.id.layout_item);
            text_delete = (TextView) view.findViewById(R.id.text_delete);
            text_name = (TextView) view.findViewById(R.id.text_name);
            text_phone = (TextView) view.findViewById(R.id.text_phone);
            text_address = (TextView) view.findViewById(R.id.text_address);
            text_edit = (TextView) view.findViewById(R.id.text_edit);
            check_default = (CheckBox) view.findViewById(R.id.check_default);
            linear_default = (LinearLayout) view.findViewById(R.id.linear_default);
        }
    }
}
