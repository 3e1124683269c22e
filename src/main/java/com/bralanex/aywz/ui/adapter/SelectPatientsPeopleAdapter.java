/*
 * Binds one patient row, showing the avatar, a display name, a sex and age line, an optional
 * consultation fee and the selection look. It makes no selection changes itself: taps on
 * linear_item go to the item click listener, which SelectPatientsAdapter sets, together with its
 * own initMap, selectMap and type. A row reads as selected when its key is in selectMap, and with
 * type 1 a patient in initMap gets a disabled mark icon.
 */
package com.bralanex.aywz.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.bean.PatientByV3;
import com.bralanex.aywz.utils.ParamsObj;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;
import com.cn.ql.frame.tool.GlideImage;
import com.cn.ql.frame.utils.StringUtils;
import com.shehuan.niv.NiceImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectPatientsPeopleAdapter extends BaseRecyclerAdapter<PatientByV3, SelectPatientsPeopleAdapter.ViewHolder> {
    public SelectPatientsPeopleAdapter(List datas) {
        super(datas);
    }
    public int type; //1:初始患者不可选
    public Map<Integer,PatientByV3> initMap = new HashMap<>(); //初始患者列表
    public Map<Integer,PatientByV3> selectMap = new HashMap<>(); //选择的
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = getView(parent, viewType);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PatientByV3 obj = getDatas().get(position);
        // A null entry gets no click listener, and the next line returns before any content is
        // bound for it.
        if (obj!=null) {
            holder.linear_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, obj, position));
        }
        if (obj == null) return;
        String avatar = obj.avatar;
        GlideImage.INSTANCE.loadImage(context,avatar,holder.image_head,R.mipmap.place_holder);
        String remarks = obj.remarks;
        // The remark "未备注" is blanked before the name is chosen. If the chosen name is still
        // empty, nick is used.
        if (!StringUtils.isEmpty(remarks) && remarks.equals("未备注")){
            remarks = "";
        }
        String nick = getStr(remarks,obj.realName);
        if (StringUtils.isEmpty(nick)){
            nick = getStr(obj.nick);
        }
        holder.text_name.setText(getStr(nick));

        // An rSex that is null or 2 falls back to sex. For example, a null rSex becomes 2, and 2
        // is then replaced by obj.sex.
        Integer rSex = obj.rSex;
        if (rSex==null){
            rSex = 2;
        }
        if (rSex==2){
            rSex = obj.sex;
        }

        // An rAge that is null or 0 falls back to age. For example, rAge 0 with age 34 displays
        // 34岁.
        Integer rAge = obj.rAge;
        if (rAge==null){
            rAge = 0;
        }
        if (rAge==0){
            rAge = obj.age;
        }

        String age = getStr(getStr(""+rAge),"0");

        holder.text_user_data.setText(ParamsObj.getSex(rSex)+"   "+age+"岁");

        // The fee view is hidden and cleared first, so a recycled row never keeps a previous
        // patient's fee. It is shown again only for a nonzero amount, for example 20.0 gives
        // 咨询费20.0元.
        holder.text_money.setVisibility(View.GONE);
        holder.text_money.setText("");
        Double money = Double.parseDouble(""+obj.money);
        if (money!=0){
            holder.text_money.setVisibility(View.VISIBLE);
            holder.text_money.setText("咨询费"+money+"元");
        }

        // Resets to the default icon on each bind, so a recycled holder that last showed a locked
        // patient drops the disabled icon.
        holder.image_select.setImageResource(R.drawable.selector_4); //默认图标
        // Uses the same key rule as SelectPatientsAdapter, so this lookup matches the keys that
        // the group toggle and the tap handler store.
        Integer accountId = obj.accountId;
        if (accountId==null || accountId==0){ //没注册
            accountId = obj.patient_id;
        }
        holder.linear_item.setSelected(selectMap.containsKey(accountId));
        if (type==1 && initMap.containsKey(accountId)){
            holder.image_select.setImageResource(R.mipmap.bjfz_icon_xz_dis);
        }
    }


    @Override
    public int layoutId(int position) {
        return R.layout.item_v3_select_patients_people;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout linear_item;
        NiceImageView image_head;
        TextView text_name;
        TextView text_user_data;
        TextView text_money;
        ImageView image_select;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            linear_item = itemView.findViewById(R.id.linear_item);
            image_head = itemView.findViewById(R.id.image_head);
            text_name = itemView.findViewById(R.id.text_name);
            text_user_data = itemView.findViewById(R.id.text_user_data);
            text_money = itemView.findViewById(R.id.text_money);
            image_select = itemView.findViewById(R.id.image_select);
        }
    }
}
