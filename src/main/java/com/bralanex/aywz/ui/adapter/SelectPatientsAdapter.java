/*
 * Shows patient groups as rows that expand and collapse, and nests a SelectPatientsPeopleAdapter
 * list of each group's patients inside its row. Selection lives in selectMap, and patients are
 * keyed by accountId, or by patient_id when accountId is null or 0. The same initMap and selectMap
 * objects are handed to every nested adapter, so a group-level toggle and a single-patient tap
 * both change one shared selection. When type is 1, patients whose key is in initMap are never
 * added or removed at either level. Each selection change is announced by sending a SelectPatients
 * event through EventBusTool.
 */
package com.bralanex.aywz.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.bean.AddresBookParentV3;
import com.bralanex.aywz.bean.PatientByV3;
import com.bralanex.aywz.tool.event.SelectPatients;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
import com.cn.ql.frame.tool.event.EventBusTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectPatientsAdapter extends BaseRecyclerAdapter<AddresBookParentV3, SelectPatientsAdapter.ViewHolder> {
    public SelectPatientsAdapter(List<? extends AddresBookParentV3> datas) {
        super(datas);
    }
    private View selectView;//记录选择的View

    /**
     * Value 1 locks patients found in initMap: the group toggle skips them in both directions and
     * taps on them in the nested list are ignored.
     */
    public int type; //1:初始患者不可取消
    /**
     * Keyed the same way as selectMap (accountId, or patient_id when accountId is null or 0), so a
     * containsKey lookup on one key works for both maps.
     */
    public Map<Integer,PatientByV3> initMap = new HashMap<>(); //初始患者列表
    /**
     * Passed by reference to each nested adapter in showRecyclerView, so replacing this map after
     * rows are bound leaves those nested adapters holding the old map until their rows are bound
     * again.
     */
    public Map<Integer,PatientByV3> selectMap = new HashMap<>(); //选择的
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = getView(parent, viewType);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AddresBookParentV3 obj = getDatas().get(position);
        // Tapping the header flips isShow and rebinds only this row, which reaches the visibility
        // block at the end of this method.
        holder.linear_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                obj.isShow = !obj.isShow;
                notifyItemChanged(position);
            }
        });

        // patientList is used when it has entries, and an empty patientList falls back to
        // userLabels. A null patientList skips that fallback and becomes an empty list below, so a
        // group with patientList null and three userLabels shows 0 people.
        List<PatientByV3> listAddressBook = obj.patientList;
        if (listAddressBook!=null && listAddressBook.size() ==0) {
            listAddressBook = obj.userLabels;
        }
        if (listAddressBook==null) {
            listAddressBook = new ArrayList<>();
        }

        int count = 0;
        if (listAddressBook!=null) {
            count = listAddressBook.size();
        }
        // Builds a header such as "Ward A  |  3 人" from the group name and the size of the chosen
        // list.
        holder.text_data.setText(getStr(obj.name)+"  |  "+count+" 人");
        // Creates a new nested adapter on every bind, so the nested list always reflects the
        // current list and the current type.
        showRecyclerView(holder,listAddressBook,obj);

        // The group mark shows as selected only if every patient's key is in selectMap. For
        // example, 3 patients with 2 selected gives false. An empty group also shows as unselected
        // because count is 0.
        boolean selectAll = true;
        for (int i=0;i<listAddressBook.size();i++){
            PatientByV3 ad = listAddressBook.get(i);
            Integer id = ad.accountId;
            if (id==null || id==0){ //没注册
                id = ad.patient_id;
            }
            if (!selectMap.containsKey(id)){
                selectAll=false;
            }
        }
        holder.image_select.setSelected(selectAll && count!=0);
        List<PatientByV3> finalListAddressBook = listAddressBook;
        // Reads the mark's current selected state to decide between clearing and selecting. It
        // neither changes the mark nor notifies the adapter, so the mark and the nested rows
        // change only when they are bound again.
        holder.image_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean select = v.isSelected();
                // Clearing removes every patient of the group from selectMap, except that with
                // type 1 the patients in initMap keep whatever entry they have.
                if (select){//取消
                    if (type==1){
                        for (int i=0;i< finalListAddressBook.size();i++){
                            PatientByV3 ad = finalListAddressBook.get(i);
                            Integer id = ad.accountId;
                            if (id==null || id==0){ //没注册
                                id = ad.patient_id;
                            }
                            if (initMap.containsKey(id)){
                                continue;//禁选
                            }
                            if (selectMap.containsKey(id)){
                                selectMap.remove(id);
                            }
                        }
                    }else {
                        for (int i=0;i< finalListAddressBook.size();i++){
                            PatientByV3 ad = finalListAddressBook.get(i);
                            Integer id = ad.accountId;
                            if (id==null || id==0){ //没注册
                                id = ad.patient_id;
                            }
                            if (selectMap.containsKey(id)){
                                selectMap.remove(id);
                            }
                        }
                    }
                }else {
                    // Selecting adds every missing patient of the group. With type 1, locked
                    // patients that are absent from selectMap stay absent, so this group's mark
                    // still reads unselected on the next bind.
                    if (type==1){
                        for (int i=0;i< finalListAddressBook.size();i++){
                            PatientByV3 ad = finalListAddressBook.get(i);
                            Integer id = ad.accountId;
                            if (id==null || id==0){ //没注册
                                id = ad.patient_id;
                            }
                            if (initMap.containsKey(id)){
                                continue;//禁选
                            }
                            if (selectMap.containsKey(id)){
                                continue;//已选
                            }
                            // The first patient seen for a key is stored, and later entries in the
                            // list that share that key are skipped as already selected.
                            selectMap.put(id,ad);
                        }
                    }else {
                        for (int i=0;i< finalListAddressBook.size();i++){
                            PatientByV3 ad = finalListAddressBook.get(i);
                            Integer id = ad.accountId;
                            if (id==null || id==0){ //没注册
                                id = ad.patient_id;
                            }
                            if (selectMap.containsKey(id)){
                                continue;//已选
                            }
                            selectMap.put(id,ad);
                        }
                    }
                }
                EventBusTool.Companion.getInstance().send(new SelectPatients());
            }
        });

        // Expansion is driven only by the group's isShow flag. The arrow's selected state mirrors
        // it, so the layout can draw the arrow as open or closed.
        if (obj.isShow){
            holder.recycler_view.setVisibility(View.VISIBLE);
            holder.image_arrow.setSelected(true);
        }else {
            holder.recycler_view.setVisibility(View.GONE);
            holder.image_arrow.setSelected(false);
        }
    }

    /**
     * Gives each nested adapter the shared maps and the current type, then handles taps on a
     * patient row by toggling that patient's key in selectMap.
     */
    private void showRecyclerView(ViewHolder viewHolder, List<PatientByV3> list, AddresBookParentV3 obj){
        if (list==null){
            list = new ArrayList<>();
        }
        int count = list.size();
        viewHolder.recycler_view.setLayoutManager(new LinearLayoutManager(context));
        SelectPatientsPeopleAdapter adapter = new SelectPatientsPeopleAdapter(list);
        adapter.initMap = initMap;
        adapter.selectMap = selectMap;
        adapter.type = type;
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<PatientByV3>() {
            @Override
            public void onClick(View view, PatientByV3 obj, int position) {
                // Only taps on linear_item change the selection, and clicks that arrive from any
                // other view id are ignored.
                switch (view.getId()){
                    case R.id.linear_item:
                        Integer accountId = obj.accountId;
                        if (accountId==null || accountId==0){ //没注册
                            accountId = obj.patient_id;
                        }
                        if (type==1){
                            // Returns before any change or event, so with type 1 a tap on a
                            // patient from initMap does nothing.
                            if (initMap.containsKey(accountId)){ //初始值不让选
                                return;
                            }
                        }

                        // Toggles membership. For example, a patient with accountId 0 and
                        // patient_id 57 is added under key 57 and removed by the next tap.
                        if (selectMap.containsKey(accountId)){
                            selectMap.remove(accountId);
                        }else {
                            selectMap.put(accountId,obj);
                        }

                        // Nothing is notified here, so the tapped row's selected look and the
                        // group mark update only when those rows are bound again.
                        EventBusTool.Companion.getInstance().send(new SelectPatients());
                        break;
                }
            }
        });
        viewHolder.recycler_view.setAdapter(adapter);
    }

    @Override
    public int layoutId(int position) {
        // Every group row uses the same layout, whatever its position.
        return R.layout.item_v3_select_patients;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout linear_group;
        RecyclerView recycler_view;
        ImageView image_arrow;
        TextView text_data;
        ImageView image_select;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            linear_group = itemView.findViewById(R.id.linear_group);
            recycler_view = itemView.findViewById(R.id.recycler_view);
            image_arrow = itemView.findViewById(R.id.image_arrow);
            text_data = itemView.findViewById(R.id.text_data);
            image_select = itemView.findViewById(R.id.image_select);
        }
    }
}
