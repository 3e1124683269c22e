/*
 * Renders the chat bubble for a MedicationMessage and turns its drug list into a prescription
 * draft. newView inflates the layout and stores a ViewHolder in the view's tag, and bindView reads
 * that holder back. bindView then loads the sender portrait, lists each drug name with its count
 * and wires the button. Drug ids arrive in drugsIds as comma-separated id_count entries, and drug
 * names arrive in message as a comma-separated list matched to the ids by position. A tap fills
 * the shared SelectUtils.selectDrugsMap and drugsType, then opens ContinuePrescription.
 */
package com.bralanex.aywz.tool.rong.provider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.bean.Drug;
import com.bralanex.aywz.bean.NewPrescriptionV3;
import com.bralanex.aywz.tool.rong.message.MedicationMessage;
import com.bralanex.aywz.ui.DrugsType;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.bralanex.aywz.utils.SelectUtils;
import com.bumptech.glide.Glide;
import com.cn.ql.frame.utils.StringUtils;
import com.shehuan.niv.NiceImageView;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.utils.TimeUtils;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.UserInfo;

/**
 * Registers this provider for MedicationMessage content, with the sender portrait and read state
 * shown beside the bubble.
 */
@ProviderTag(messageContent = MedicationMessage.class, showPortrait = true, showReadState = true)
public class MedicationProvider extends IContainerItemProvider.MessageProvider<MedicationMessage>{
    /***
     * 设置消息体内容摘要，用于会话列表及消息通知
     * */
    @Override
    public Spannable getContentSummary(MedicationMessage modelDescribe) {
        return new SpannableString("[药品咨询]");
    }

    @Override
    public void onItemClick(View view, int i, MedicationMessage modelDescribe, UIMessage uiMessage) {

    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // The layout is inflated without a parent. bindView casts the tag back to this ViewHolder,
        // so both methods must use the same holder type.
        View v = View.inflate(context, R.layout.item_v2_chat_medication, null);
        ViewHolder holder = new ViewHolder();
        holder.image_head = v.findViewById(R.id.image_head);
        holder.linear_item = v.findViewById(R.id.linear_item);
        holder.btn1 = v.findViewById(R.id.btn1);
        v.setTag(holder);
        return v;
    }

    @Override
    public void bindView(View view, int i, MedicationMessage modelDescribe, UIMessage message) {
        ViewHolder holder=(ViewHolder)view.getTag();
        message.getMessageDirection();
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
        //消息接收or发送时间
        String FormatData = TimeUtils.formatData(message.getSentTime());

        // When the sender is not in the user cache, no image is loaded and the image view keeps
        // whatever it showed before.
        if(userInfo!=null){
            Glide.with(view).load(userInfo.getPortraitUri()).into(holder.image_head);
        }
        // Drug lines from an earlier bind of this view are removed first; without this, lines from
        // several messages would pile up.
        holder.linear_item.removeAllViews();
        //用药咨询消息
        if(holder!=null){
            String value = modelDescribe.getMessage();
            String drugsIds = modelDescribe.getDrugsIds();
            String numbers = "";
            String ids = "";
            // Each entry is an id, optionally followed by _count, and an entry without a count
            // counts as 1. For example "12_2,15" gives ids "12,15" and numbers "2,1".
            if(!StringUtils.isEmpty(drugsIds)){
                String[] drugsId = drugsIds.split(",");
                if(drugsId!=null){
                    for (int j = 0; j < drugsId.length; j++) {
                        String idandnumber = drugsId[j];
                        if(!StringUtils.isEmpty(idandnumber)){
                            String[] idd = idandnumber.split("_");
                            if(idd!=null){
                                // Only the first two parts are used, so "12_2_9" gives id 12 and
                                // count 2.
                                String id = idd[0];
                                if(idd.length>1){
                                    //有数量
                                    String number = idd[1];
                                    numbers+=number+",";
                                }else{
                                    String number = "1";
                                    numbers+=number+",";
                                }

                                ids+=id+",";
                            }
                        }
                    }

                    // Removes the trailing comma left by the loop above.
                    if(!StringUtils.isEmpty(ids)){
                        ids = ids.substring(0,ids.length()-1);
                    }

                    if(!StringUtils.isEmpty(numbers)){
                        numbers = numbers.substring(0,numbers.length()-1);
                    }
                }
            }
            if(!StringUtils.isEmpty(value)){
                String[] values = value.split(",");
                // Names and counts are paired by index, and a name with no matching count shows
                // x1. For example, value "A,B" with numbers "2" gives "1、A x2" and "2、B x1". A
                // single name gets no number prefix.
                String[] numbbs = numbers.split(",");
                if(values!=null){
                    for(int i2 = 0; i2 < values.length; i2++){
                        String v = values[i2];
                        // Empty names are skipped but still use up an index, so "A,,B" shows "1、A"
                        // and "3、B".
                        if(!StringUtils.isEmpty(v)){
                            View v1 = View.inflate(view.getContext(),R.layout.item_text_prescription,null);
                            String numb = i2 < numbbs.length && !StringUtils.isEmpty(numbbs[i2]) ? numbbs[i2] : "1";
                            ((TextView) v1.findViewById(R.id.text)).setText((values.length>1?((i2+1)+"、") : "") +v+" x"+ numb);
                            holder.linear_item.addView(v1);
                        }
                    }
                }
            }
            String url = modelDescribe.getUrl();

            String userid = modelDescribe.getUserid();
            // ids and numbers are reassigned above, so the anonymous listener needs these
            // unchanging copies to capture them.
            String drugsIds2 = ids;
            String numbers2 = numbers;
            holder.btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = v.getContext();
                    if(context instanceof Activity){
                        Activity activity = (Activity)context;
                        Bundle bundle = new Bundle();
                        // A userid that is not a plain integer leaves the tap ignored.
                        try{
                            bundle.putInt("patient_id",Integer.parseInt(userid));
                        }catch (NumberFormatException e){
                            return;
                        }
                        // The shared static selection is emptied first, so a tap replaces any
                        // drugs chosen earlier instead of adding to them.
                        SelectUtils.selectDrugsMap.clear();
                        if(!StringUtils.isEmpty(drugsIds2)){
                            String[] idsv = drugsIds2.split(",");
                            String[] nameValue = value.split(",");
                            String[] numbers2v = numbers2.split(",");
                            if(idsv != null){
                                // Ids, names and counts are matched by index, and each drug has
                                // its own try block. A non-numeric id or count, or a missing name
                                // or count, skips only that drug, because the put comes last.
                                // Entries are keyed by drug id, so a repeated id keeps its last
                                // entry. For example, ids "12,15" with names "A,B" and counts
                                // "2,1" give {12: A x2, 15: B x1}.
                                for (int i2 = 0; i2 < idsv.length; i2++) {
                                    NewPrescriptionV3 newPrescriptionV3 = new NewPrescriptionV3();
                                    try{
                                        Drug drug = new Drug();
                                        drug.title = nameValue[i2];
                                        drug.drug_id = Integer.parseInt(idsv[i2]);
                                        drug.id = Integer.parseInt(idsv[i2]);
                                        newPrescriptionV3.drug = drug;
                                        newPrescriptionV3.num = Integer.parseInt(numbers2v[i2]);
                                        newPrescriptionV3.id = drug.drug_id;
                                        SelectUtils.selectDrugsMap.put(Integer.parseInt(idsv[i2]),newPrescriptionV3);
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                        // The drug type is set on the shared SelectUtils state before the page
                        // starts, and the message url travels as toId.
                        SelectUtils.drugsType = DrugsType.RECOMMENTPRESCRIPTION;
                        bundle.putString("toId",url);
                        StartTool.INSTANCE.start(activity, PageEnum.ContinuePrescription, bundle);
                    }
                }
            });
        }
    }


    /**
     * Views looked up once in newView and kept in the row's tag for bindView.
     */
    class ViewHolder{
        NiceImageView image_head;
        //药品 名字x个数
        LinearLayout linear_item;
        //开处方
        Button btn1;
    }
}
