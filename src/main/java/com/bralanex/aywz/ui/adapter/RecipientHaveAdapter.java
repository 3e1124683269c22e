/*
 * Lists address-book groups, each with its name and a line of its patients' names. A group is
 * marked selected when selectList holds an entry with the same id. The owning screen edits
 * selectList and rebinds to refresh the marks. Taps on the select area go to the inherited
 * itemViewOnClickListener with the group and its position.
 */
package com.bralanex.aywz.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.bean.AddresBookParentV3;
import com.bralanex.aywz.bean.PatientByV3;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;

import java.util.ArrayList;
import java.util.List;

public class RecipientHaveAdapter extends BaseRecyclerAdapter<AddresBookParentV3, RecipientHaveAdapter.ViewHolder> {

    public int type = 0;
    public List<AddresBookParentV3> selectList = new ArrayList<>();

    public RecipientHaveAdapter(List<? extends AddresBookParentV3> datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AddresBookParentV3 item = getDatas().get(position);

        holder.linear_select.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, item, position));

        holder.text_title.setText(getStr(item.name));

        // patientList is read without a null check, so each group must carry a list; an empty list
        // gives an empty name line.
        List<PatientByV3> patientList = item.patientList;

        StringBuffer stringBuffer = new StringBuffer();
        // The separator 、 follows every entry except the last, whether or not that entry is null,
        // and each name comes from getStr over nick and realName. Example: names A, null, B give
        // A、、B.
        for (int i = 0; i < patientList.size(); i++) {
            PatientByV3 patientByV3 = patientList.get(i);
            if (patientByV3 != null) {
                stringBuffer.append(getStr(getStr(patientByV3.nick), getStr(patientByV3.realName)));
            }
            if (i != patientList.size() - 1) {
                stringBuffer.append("、");
            }
        }
        holder.text_desc.setText(stringBuffer.toString());

        boolean select = false;

        // Matching is by id rather than by object, so a group rebuilt from fresh data still shows
        // as selected. The loop stops at the first match.
        for (int i = 0; i < selectList.size(); i++) {
            AddresBookParentV3 addresBookParentV3 = selectList.get(i);
            if (addresBookParentV3 != null && addresBookParentV3.id == item.id) {
                select = true;
                break;
            }
        }
        holder.linear_select.setSelected(select);

    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_v2_recipient_have;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linear_select;
        TextView text_title;
        TextView text_desc;

        public ViewHolder(View itemView) {
            super(itemView);
            linear_select = (LinearLayout) itemView.findViewById(R.id.linear_select);
            text_title = (TextView) itemView.findViewById(R.id.text_title);
            text_desc = (TextView) itemView.findViewById(R.id.text_desc);
        }
    }
}
