/*
 * Binds PatientByV3 records to item_v3_add_records rows. Each row shows the avatar, a display
 * name, sex and age, the creation time, and a consultation fee that appears only when it is
 * nonzero. Taps on layout_item are forwarded through BaseItemViewOnClick with the row's bean and
 * position.
 */
package com.bralanex.aywz.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.bean.PatientByV3;
import com.bralanex.aywz.utils.ParamsObj;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;
import com.cn.ql.frame.tool.GlideImage;
import com.cn.ql.frame.utils.StringUtils;
import com.shehuan.niv.NiceImageView;

import java.util.List;

public class AddRecordsAdapter extends BaseRecyclerAdapter<PatientByV3, AddRecordsAdapter.ViewHolder> {

    public AddRecordsAdapter(List datas) {
        super(datas);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getView(parent, viewType);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        View layout_item;
        NiceImageView image_head;
        TextView text_name, text_user_data,text_money, text_time;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            image_head = itemView.findViewById(R.id.image_head);
            text_name = itemView.findViewById(R.id.text_name);
            text_user_data = itemView.findViewById(R.id.text_user_data);
            text_money = itemView.findViewById(R.id.text_money);
            text_time = itemView.findViewById(R.id.text_time);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PatientByV3 bean = getDatas().get(position);

        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, bean, position));

        String avatar = bean.avatar;
        GlideImage.INSTANCE.loadImage(context, avatar, holder.image_head, R.mipmap.place_holder);






        // The placeholder remark 未备注 is cleared on the bean itself, so it never reaches the name
        // and stays cleared for later binds of the same list.
        if (!StringUtils.isEmpty(bean.remarks) && bean.remarks.equals("未备注")) {
            bean.remarks = "";
        }

        String remarks = getStr(bean.remarks, bean.realName);
        // When the remark/realName choice comes out empty, the nickname is used instead.
        if (StringUtils.isEmpty(remarks)) {
            remarks = getStr(bean.nick);
        }
        holder.text_name.setText(getStr(remarks));

        // A null rSex is treated as 2, and 2 means fall back to the profile sex; e.g. rSex null
        // with sex 1 shows ParamsObj.getSex(1).
        Integer rsex = bean.rSex;
        if (rsex == null) {
            rsex = 2;
        }
        if (rsex == 2) {
            rsex = bean.sex;
        }

        // Age works the same way, with 0 as the unset value: rAge null or 0 with age 35 shows 35岁,
        // and when both are unset it shows 0岁.
        Integer rage = bean.rAge;
        if (rage == null) {
            rage = 0;
        }
        if (rage == 0) {

            Integer age = bean.age;
            if (age != null) {
                rage = age;
            }

        }


        holder.text_user_data.setText(ParamsObj.getSex(rsex) + "   " + getStr(rage + "", "0") + "岁");


        holder.text_time.setText(getStr(bean.create_time));





        // The view is hidden and blanked first because a recycled row may still show an earlier
        // fee.
        holder.text_money.setVisibility( View.GONE);
        holder.text_money.setText("");
        // money is parsed from its string form; e.g. 20 gives 20.0 and the text 咨询费20.0元, while 0
        // keeps the view hidden.
        Double count_money = Double.parseDouble("" + bean.money);
        if (count_money!=0){

            holder.text_money.setVisibility( View.VISIBLE);
            holder.text_money.setText("咨询费"+count_money+"元");

        }


    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_v3_add_records;
    }
}
