/*
 * Renders drug rows and, depending on the global mode in SelectUtils.drugsType, lets the user add
 * drugs to or remove them from the shared map SelectUtils.selectDrugsMap. Each bind loads the drug
 * image, writes the red Rx label before the title, sets price, maker and ayzs score, toggles the
 * shortage overlay, then shows only the buttons the current mode needs. A toggle changes the map
 * entry keyed by drug id, sends a SelectDrugs event and an AddPrescription event, and rebinds
 * every row so all labels match the map. Because the mode and the map are static, other screens
 * that read or change them share the same state.
 */
package com.bralanex.aywz.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.bean.Drug;
import com.bralanex.aywz.bean.NewPrescriptionV3;
import com.bralanex.aywz.tool.event.EventTool;
import com.bralanex.aywz.tool.event.EventType;
import com.bralanex.aywz.tool.event.SelectDrugs;
import com.bralanex.aywz.ui.DrugsType;
import com.bralanex.aywz.utils.ParamsObj;
import com.bralanex.aywz.utils.SelectUtils;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;
import com.cn.ql.frame.tool.GlideImage;
import com.cn.ql.frame.tool.ToastTool;
import com.cn.ql.frame.tool.event.EventBusTool;

import java.util.List;
import java.util.Map;

public class DrugsV3Adapter extends BaseRecyclerAdapter<Drug, DrugsV3Adapter.ViewHolder> {


    public DrugsV3Adapter(List datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        FrameLayout frame_lack;
        LinearLayout linear_item;
        TextView text_1;
        TextView text_2;
        TextView text_other;
        TextView text_name;
        ImageView image;
        TextView text_price;
        TextView text_factory;
        TextView text_like_doctor_number;


        public ViewHolder(View view) {
            super(view);
            frame_lack = (FrameLayout) view.findViewById(R.id.frame_lack);
            linear_item = (LinearLayout) view.findViewById(R.id.linear_item);
            text_1 = (TextView) view.findViewById(R.id.text_1);
            text_2 = (TextView) view.findViewById(R.id.text_2);
            text_other = (TextView) view.findViewById(R.id.text_other);
            text_name = (TextView) view.findViewById(R.id.text_name);
            image = (ImageView) view.findViewById(R.id.image);
            text_price = (TextView) view.findViewById(R.id.text_price);
            text_factory = (TextView) view.findViewById(R.id.text_factory);
            text_like_doctor_number = (TextView) view.findViewById(R.id.text_like_doctor_number);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Drug item = getDatas().get(position);
        // Null entries are skipped entirely, so the recycled holder keeps its previous contents
        // and listeners.
        if (item == null) {
            return;
        }
        // The row, text_1 and text_2 forward to the shared itemViewOnClickListener; text_other
        // gets its own handler below, and only in the selection modes.
        holder.linear_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, item, position));
        holder.text_1.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, item, position));
        holder.text_2.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, item, position));


        String show_image = item.show_image;
        GlideImage.INSTANCE.loadImage(context, show_image, holder.image, R.mipmap.place_holder);

        String title = item.title;
        // Html.fromHtml parses this markup so whatever ParamsObj.getRx returns is drawn in red,
        // followed by the title.
        String stringSpan = "<font color=\"#ff0000\">" + ParamsObj.getRx(item.rx) + "</font>  " + title;
        holder.text_name.setText(Html.fromHtml(stringSpan));

        // Captured as a final local so the click handlers below can still read it after binding.
        final int out_of_stock = item.out_of_stock;
        // Any nonzero out_of_stock shows the shortage overlay.
        if (out_of_stock == 0) {
            holder.frame_lack.setVisibility(View.GONE);
        } else {
            holder.frame_lack.setVisibility(View.VISIBLE);
        }

        holder.text_price.setText(String.valueOf(item.price));
        holder.text_factory.setText(item.manu_enterprise);
        holder.text_like_doctor_number.setText("爱医指数：" + item.ayzs);
        // collection equal to 1 marks the drug as already in the frequent-drug list, which sets
        // both the selected state and the label of text_1.
        if (item.collection == 1) {
            holder.text_1.setSelected(true);
            holder.text_1.setText("已加入常用药");
        } else {
            holder.text_1.setSelected(false);
            holder.text_1.setText("加入常用药");
        }

        final int id = item.id;

        // All three action buttons are hidden first so a recycled holder keeps none from another
        // mode; the switch then shows only those the current mode uses, and any other mode leaves
        // all three hidden.
        holder.text_1.setVisibility(View.GONE);
        holder.text_2.setVisibility(View.GONE);
        holder.text_other.setVisibility(View.GONE);

        switch (SelectUtils.drugsType) {
            // NORMAL mode shows the frequent-drug button and text_2, both handled by
            // itemViewOnClickListener.
            case NORMAL:
                holder.text_1.setVisibility(View.VISIBLE);
                holder.text_2.setVisibility(View.VISIBLE);
                break;
            case NEWPRESCRIPTION:
            case RECOMMENTPRESCRIPTION:
                if (item != null) {

                    holder.text_other.setVisibility(View.VISIBLE);
                    // Both prescription modes share this branch; only the label text and the
                    // out-of-stock rule differ by mode.
                    if (SelectUtils.drugsType == DrugsType.NEWPRESCRIPTION) {
                        holder.text_other.setText("加入常用处方");
                    } else {

                        holder.text_other.setText("加入处方");
                    }
                    final Map<Integer, NewPrescriptionV3> selectDrugsMap = SelectUtils.selectDrugsMap;
                    // The button's selected state and label come from whether this drug id is
                    // already a key in the shared map.
                    final boolean containsKey = selectDrugsMap.containsKey(id);
                    holder.text_other.setSelected(containsKey);
                    if (containsKey) {
                        if (SelectUtils.drugsType == DrugsType.NEWPRESCRIPTION) {
                            holder.text_other.setText("已加入常用处方");
                        } else {

                            holder.text_other.setText("已加入处方");
                        }
                    }


                    holder.text_other.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // An out-of-stock drug can still be toggled in NEWPRESCRIPTION mode;
                            // only RECOMMENTPRESCRIPTION refuses it with a toast.
                            if (out_of_stock == 1) {
                                if (SelectUtils.drugsType == DrugsType.RECOMMENTPRESCRIPTION) {
                                    ToastTool.showToast(context, "该商品已缺货");
                                    return;

                                }
                            }

                            // Clicking toggles membership: an id already present is removed,
                            // otherwise a new entry with quantity 1 is stored under the drug id,
                            // so repeated clicks alternate between add and remove.
                            if (selectDrugsMap.containsKey(id)) {
                                selectDrugsMap.remove(id);
                            } else {
                                NewPrescriptionV3 prescription = new NewPrescriptionV3();
                                prescription.id = id;
                                prescription.drug = item;
                                prescription.num = 1;
                                prescription.out_of_stock = item.out_of_stock;
                                selectDrugsMap.put(id, prescription);
                            }

                            // The two events tell other screens the selection changed, and
                            // notifyDataSetChanged rebinds all rows so every button reflects the
                            // updated map.
                            EventBusTool.Companion.getInstance().send(new SelectDrugs());
                            EventTool.getInstance().send(EventType.AddPrescription);
                            notifyDataSetChanged();
                        }
                    });

                }
                break;
            case ORDERPRESCRIPTION:
                if (item != null) {
                    holder.text_other.setVisibility(View.VISIBLE);

                    holder.text_other.setText("加入订单");

                    final Map<Integer, NewPrescriptionV3> selectDrugsMap = SelectUtils.selectDrugsMap;
                    final boolean containsKey = selectDrugsMap.containsKey(id);
                    holder.text_other.setSelected(containsKey);
                    if (containsKey) {
                        holder.text_other.setText("已加入订单");
                    }
                    holder.text_other.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // In order mode a drug with out_of_stock 1 is neither added nor
                            // removed; the toast is shown instead.
                            if (out_of_stock == 1) {
                                ToastTool.showToast(context, "该商品已缺货");
                                return;
                            }

                            if (selectDrugsMap.containsKey(id)) {
                                selectDrugsMap.remove(id);
                            } else {
                                // Same toggle as in the prescription modes, with each added drug
                                // starting at quantity 1.
                                NewPrescriptionV3 prescription = new NewPrescriptionV3();
                                prescription.id = id;
                                prescription.drug = item;
                                prescription.num = 1;
                                selectDrugsMap.put(id, prescription);
                            }

                            EventBusTool.Companion.getInstance().send(new SelectDrugs());
                            EventTool.getInstance().send(EventType.AddPrescription);
                            notifyDataSetChanged();
                        }
                    });
                }
                break;
        }

    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_v3_drugs;
    }
}
