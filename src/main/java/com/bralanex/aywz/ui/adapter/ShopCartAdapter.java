/*
 * Binds shopping-cart drug rows, showing a red prescription label before the title, an image,
 * price, maker, 爱医指数, an out-of-stock overlay, the quantity field and a selection mark. Taps on
 * the row, delete, minus, plus, select and image views all go to the shared item click listener
 * with the drug and its position. Typed quantities are reported through ItemClick.onChangeNum only
 * while a quantity field has focus, which keeps the setText calls made during binding from being
 * reported as edits. Selection is held in selectList and is matched with contains, so it follows
 * Drug's equality.
 */
package com.bralanex.aywz.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.cn.ql.frame.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopCartAdapter extends BaseRecyclerAdapter<Drug, ShopCartAdapter.ViewHolder> {
    public ShopCartAdapter(List datas) {
        super(datas);
    }
    /**
     * Filled from outside this adapter. A row's mark reads as selected when contains finds its
     * Drug, which relies on Drug's equality.
     */
    public List<Drug> selectList = new ArrayList<>();
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = getView(parent, viewType);
        return new ViewHolder(v);
    }

    /**
     * Holds the quantity field whose focus changed most recently, whether it gained or lost focus.
     */
    public EditText editText;
    /**
     * Shared by all rows: it is true while any quantity field has focus, and it gates the
     * watcher's callback.
     */
    public boolean isChangeNum = false;
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        Drug item = getDatas().get(position);
        // Listeners are replaced on every bind, so a recycled holder reports the item and position
        // it currently shows.
        viewHolder.linear_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener,item,position));
        viewHolder.image_delete.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener,item,position));
        viewHolder.image_less.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener,item,position));
        viewHolder.image_add.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener,item,position));
        viewHolder.image_select.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener,item,position));
        viewHolder.image.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener,item,position));
        viewHolder.text_name.setText(Html.fromHtml( "<font color=\"#ff0000\">" + ParamsObj.getRx(item.rx)+ "</font>  "
                +getStr(item.drugs_title)));
        String drugs_image = item.drugs_image;
        // An empty image path shows the placeholder directly and skips the loader.
        if (StringUtils.isEmpty(drugs_image)){
            viewHolder.image.setImageResource(R.mipmap.place_holder);
        }else {
            GlideImage.INSTANCE.loadImage(context,drugs_image,viewHolder.image,R.mipmap.place_holder);
        }
        viewHolder.text_price.setText(String.valueOf(item.price));
        viewHolder.text_factory.setText(item.manu_enterprise);
        viewHolder.text_like_doctor_number.setText("爱医指数："+item.ayzs);
        // Detaches the watcher from the previous bind before setText. Otherwise that watcher,
        // which still refers to the holder's previous drug, could report this quantity under the
        // wrong id.
        if (viewHolder.textWatcher != null) {
            viewHolder.edit_number.removeTextChangedListener(viewHolder.textWatcher);
        }
        viewHolder.edit_number.setText(""+item.num);
        viewHolder.image_select.setSelected(selectList.contains(item));

        // An out_of_stock of 0 hides the overlay, and any other value shows it.
        if (item.out_of_stock==0){
            viewHolder.frame_lack.setVisibility(View.GONE);
        }else {
            viewHolder.frame_lack.setVisibility(View.VISIBLE);
        }

        viewHolder.edit_number.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                editText = viewHolder.edit_number;
                if (hasFocus){
                    isChangeNum = true;
                }else {
                    isChangeNum = false;
                }
            }
        });

        // A new watcher is created per bind to capture this row's drug. It is kept in the holder
        // so that the next bind can remove it.
        viewHolder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Sends the raw text together with the drug id, which can be an empty string when
                // the user clears the field. Nothing is sent while isChangeNum is false or no
                // ItemClick is set.
                if (isChangeNum) {
                    String num = editable.toString();
                    if (itemClick!=null) {
                        itemClick.onChangeNum(item.id,num);
                    }
                }
            }
        };
        viewHolder.edit_number.addTextChangedListener(viewHolder.textWatcher);

    }

    private ItemClick itemClick;

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Callback receiving a drug's id and the unparsed text typed into its quantity field.
     */
    public interface ItemClick{
        public void onChangeNum(int id,String num);
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_v2_shop_cart;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        FrameLayout frame_lack;
        LinearLayout linear_item;
        TextView text_name;
        ImageView image_delete;
        ImageView image_select;
        ImageView image;
        ImageView image_less;
        ImageView image_add;
        TextView text_factory;
        TextView text_like_doctor_number;
        TextView text_price;
        EditText edit_number;
        LinearLayout linear_edit;
        /**
         * Kept per holder so that a rebind can detach the watcher attached last time.
         */
        TextWatcher textWatcher;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            frame_lack = itemView.findViewById(R.id.frame_lack);
            linear_item = itemView.findViewById(R.id.linear_item);
            text_name = itemView.findViewById(R.id.text_name);
            image_delete = itemView.findViewById(R.id.image_delete);
            image_select = itemView.findViewById(R.id.image_select);
            image = itemView.findViewById(R.id.image);
            image_less = itemView.findViewById(R.id.image_less);
            image_add = itemView.findViewById(R.id.image_add);
            text_factory = itemView.findViewById(R.id.text_factory);
            text_like_doctor_number = itemView.findViewById(R.id.text_like_doctor_number);
            text_price = itemView.findViewById(R.id.text_price);
            edit_number = itemView.findViewById(R.id.edit_number);
            linear_edit = itemView.findViewById(R.id.linear_edit);
        }
    }
}
