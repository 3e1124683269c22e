/*
 * Shows a bottom popup with a three-column grid of the PrescriptionUseByType entries in the public
 * list, where a tap marks one entry as selected. The adapter is created from that list on the
 * first show and kept afterwards, so entries added through setKeywork persist across later shows.
 * The confirm text reports the adapter's selectPosition to the ViewClick passed to show and then
 * closes the popup. The cancel text only closes it. The custom text opens the EditDrugCustom page
 * and leaves the popup open.
 */
package com.bralanex.aywz.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.bean.PrescriptionUseByType;
import com.bralanex.aywz.ui.adapter.EditDrugAdapter;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
import com.cn.ql.frame.widget.PopupWindowView;

import java.util.ArrayList;
import java.util.List;

/**
 *  选择用药
 */
public class SelectEditDrugPop implements View.OnClickListener {
    private Context mContext;
    private PopupWindowView.Builder builder;
    private View view;
    private ViewClick viewClick;
    public int type = 0;
    public List<PrescriptionUseByType> list = new ArrayList<>();

    private EditDrugAdapter adapter;

    public View show(Context mContext, View view,ViewClick viewClick) {
        this.mContext = mContext;
        this.viewClick = viewClick;
        // Dismissing the old builder first keeps two popups from stacking when show is called
        // again.
        if (null != builder) builder.dismiss();
        builder = new PopupWindowView.Builder(mContext, R.layout.p_v2_select_edit_drug);
        builder.setStyle(R.style.Pop_Bottom_Anim);
        builder.show(true, view);
        this.view = builder.getView();
        InitView();
        return this.view;
    }

    private void InitView(){
        RecyclerView recycler_view = this.view.findViewById(R.id.recycler_view);
        TextView text_1 = this.view.findViewById(R.id.text_1);
        TextView text_2 = this.view.findViewById(R.id.text_2);
        TextView text_edit_custom = this.view.findViewById(R.id.text_edit_custom);

        recycler_view.setLayoutManager(new GridLayoutManager(mContext,3));

        // Because the adapter is reused, a list object assigned to the field after the first show
        // never reaches the grid.
        if (null==adapter){
            adapter = new EditDrugAdapter(list);
        }
        // A tap only moves selectPosition and redraws the grid; nothing is reported until the
        // confirm text is pressed.
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<PrescriptionUseByType>() {
            @Override
            public void onClick(View v, PrescriptionUseByType item, int selectPosition) {
                adapter.selectPosition = selectPosition;
                adapter.notifyDataSetChanged();
            }
        });
        recycler_view.setAdapter(adapter);

        text_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        text_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != viewClick) {
                    viewClick.onViewClick(v, adapter.selectPosition);
                }
                builder.dismiss();
            }
        });

        text_edit_custom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is cast to Activity, so show must receive an Activity for this tap
                // to work.
                StartTool.INSTANCE.start((Activity)mContext, PageEnum.EditDrugCustom, 24);
            }
        });
    }

    /**
     * This needs show to have run at least once, since the adapter is only created there. For
     * example, with three entries the new one lands at index 3 and becomes the selection.
     */
    public void setKeywork(PrescriptionUseByType keywork){
        list.add(keywork);
        adapter.selectPosition = list.size()-1;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        builder.dismiss();
    }

    public interface ViewClick {
        public void onViewClick(View v, int selectPosition);
    }

}
