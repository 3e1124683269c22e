/*
 * Binds PatientByV3 records into patient rows: avatar, display name, sex and age, an optional
 * note, an optional consultation fee and up to three label chips. Each value has its own fallback
 * order. Every optional view is hidden first and shown again only when there is data, so recycled
 * rows do not keep an earlier patient's values. Row taps go to the inherited item listener with
 * the patient and position. ObjectAdapter uses this for detail navigation or selection.
 */
package com.bralanex.aywz.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.bean.Label;
import com.bralanex.aywz.bean.PatientByV3;
import com.bralanex.aywz.utils.ParamsObj;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;
import com.cn.ql.frame.tool.GlideImage;
import com.cn.ql.frame.utils.StringUtils;
import com.shehuan.niv.NiceImageView;

import java.util.List;

/**
 * 患者列表
 */
public class ObjectPeopleAdapter extends BaseRecyclerAdapter<PatientByV3, ObjectPeopleAdapter.ViewHolder> {

    public ObjectPeopleAdapter(List datas) {
        super(datas);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PatientByV3 data = getDatas().get(position);
        // A null entry returns early without clearing the holder, so a recycled row keeps its
        // previous content.
        if (data == null) {
            return;
        }
        holder.linear_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, data, position));
        String avatar = data.avatar;
        GlideImage.INSTANCE.loadImage(context, avatar, holder.image_head, R.mipmap.place_holder);

        // The "未备注" placeholder is cleared on the record itself, so later binds and any other
        // holder of the same object see an empty remark.
        if (!StringUtils.isEmpty(data.remarks) && data.remarks.equals("未备注")) {
            data.remarks = "";
        }
        String name = getStr(data.remarks, data.realName);
        // If the name built from remarks and realName is empty, nick is used instead.
        if (StringUtils.isEmpty(name)) {
            name = getStr(data.nick);
        }
        holder.text_name.setText(getStr(name));

        // 优先取 rSex、rAge
        Integer sex = data.rSex;
        // A null rSex is treated as 2, and 2 falls back to data.sex. For example, rSex 1 shows 1,
        // while rSex null or 2 shows data.sex.
        if (sex == null) {
            sex = 2;
        }
        if (sex == 2) {
            sex = data.sex;
        }

        Integer age = data.rAge;
        // An rAge of null or 0 falls back to age. For example, rAge 0 with age 35 shows 35.
        if (age == null || age == 0) {
            age = data.age;
        }

        holder.text_user_data.setText(ParamsObj.getSex(sex) + "   " + getStr(age + "", "0") + "岁");

        if (!StringUtils.isEmpty(data.label)) {
            holder.text_remark.setVisibility(View.VISIBLE);
            holder.text_remark.setText("备注：" + getStr(data.label));
        } else {
            holder.text_remark.setVisibility(View.GONE);
        }

        holder.text_money.setVisibility(View.GONE);
        holder.text_money.setText("");
        // money is parsed from its string form, so it must print as a number. A null would print
        // "null" and parseDouble would throw. For example, 30 becomes 30.0 and shows "咨询费30.0元".
        // Zero keeps the fee hidden.
        Double money = Double.parseDouble(data.money + "");
        if (money != 0) {
            holder.text_money.setVisibility(View.VISIBLE);
            holder.text_money.setText("咨询费" + money + "元");
        }

        // All three chips are hidden first. Then one chip is shown per label up to three, and
        // labels past the third are ignored. Label entries are read without a null check.
        holder.text_label_0.setVisibility(View.GONE);
        holder.text_label_1.setVisibility(View.GONE);
        holder.text_label_2.setVisibility(View.GONE);

        List<Label> labelList = data.labelList;
        if (labelList != null) {
            if (labelList.size() > 0) {
                holder.text_label_0.setVisibility(View.VISIBLE);
                Label label = labelList.get(0);
                holder.text_label_0.setText(getStr(label.name));
            }
            if (labelList.size() > 1) {
                holder.text_label_1.setVisibility(View.VISIBLE);
                Label label = labelList.get(1);
                holder.text_label_1.setText(getStr(label.name));
            }
            if (labelList.size() > 2) {
                holder.text_label_2.setVisibility(View.VISIBLE);
                Label label = labelList.get(2);
                holder.text_label_2.setText(getStr(label.name));
            }
        }
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_v2_object_people;
    }

    /**
     * Looks up each child view once per holder. The ids must exist in item_v2_object_people, or
     * binding throws.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout linear_item;
        NiceImageView image_head;
        // 姓名
        TextView text_name;
        TextView text_user_data;
        TextView text_money;
        TextView text_label_0;
        TextView text_label_1;
        TextView text_label_2;
        TextView text_remark;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            linear_item = itemView.findViewById(R.id.linear_item);
            image_head = itemView.findViewById(R.id.image_head);
            text_name = itemView.findViewById(R.id.text_name);
            text_user_data = itemView.findViewById(R.id.text_user_data);
            text_money = itemView.findViewById(R.id.text_money);
            text_label_0 = itemView.findViewById(R.id.text_label_0);
            text_label_1 = itemView.findViewById(R.id.text_label_1);
            text_label_2 = itemView.findViewById(R.id.text_label_2);
            text_remark = itemView.findViewById(R.id.text_remark);
        }

    }
}
