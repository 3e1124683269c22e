/*
 * Renders the chat bubble for a PrescriptionMessage, whose message text is JSON that GsonTool
 * parses into PrescriptionV3. bindView resets the holder and lists each drug with its count. It
 * puts the bean's patientInfo into the title and builds a PatientByV3 from the patient fields and
 * the message's userid. btn1 opens ViewPrescription with the url and the raw JSON. btn2 stores the
 * patient and drugsType in SelectUtils, then opens ContinuePrescription with the url parsed as an
 * int.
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
import com.bralanex.aywz.bean.PatientByV3;
import com.bralanex.aywz.bean.PrescriptionDatailsV3;
import com.bralanex.aywz.bean.PrescriptionV3;
import com.bralanex.aywz.tool.rong.message.PrescriptionMessage;
import com.bralanex.aywz.ui.DrugsType;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.bralanex.aywz.utils.SelectUtils;
import com.bumptech.glide.Glide;
import com.cn.ql.frame.tool.gson.GsonTool;
import com.cn.ql.frame.tool.log.FlyLog;
import com.cn.ql.frame.utils.StringUtils;
import com.shehuan.niv.NiceImageView;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.utils.TimeUtils;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.UserInfo;

import java.util.List;

/**
 * Registers this provider for PrescriptionMessage content, with the sender portrait and read state
 * shown beside the bubble.
 */
@ProviderTag(messageContent = PrescriptionMessage.class, showPortrait = true, showReadState = true)
public class MessagePrescriptionProvider extends IContainerItemProvider.MessageProvider<PrescriptionMessage>{
    /***
     * 设置消息体内容摘要，用于会话列表及消息通知
     * */
    @Override
    public Spannable getContentSummary(PrescriptionMessage modelDescribe) {
        return new SpannableString("[处方]");
    }

    @Override
    public void onItemClick(View view, int i, PrescriptionMessage modelDescribe, UIMessage uiMessage) {

    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // Each child view is found once here. bindView casts the tag back to this ViewHolder, so
        // the holder type must match.
        View v = View.inflate(context, R.layout.item_v2_chat_prescription, null);
        ViewHolder holder = new ViewHolder();
        holder.linear_drug = v.findViewById(R.id.linear_drug);
        holder.btn1 = v.findViewById(R.id.btn1);
        holder.btn2 = v.findViewById(R.id.btn2);
        holder.image_head = v.findViewById(R.id.image_head);
        holder.text_title = v.findViewById(R.id.text_title);
        v.setTag(holder);
        return v;
    }

    @Override
    public void bindView(View view, int i, PrescriptionMessage modelDescribe, UIMessage message) {

        ViewHolder holder=(ViewHolder)view.getTag();
        message.getMessageDirection();
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
        //消息接收or发送时间
        String FormatData = TimeUtils.formatData(message.getSentTime());

        // When the sender is not in the user cache, no image is loaded and the previous portrait
        // stays.
        if(userInfo!=null){
            Glide.with(view).load(userInfo.getPortraitUri()).into(holder.image_head);
        }
        // A new object is built on each bind and captured by the btn2 listener. Its fields stay at
        // their defaults when the message text is empty or gives no bean.
        PatientByV3 patientByV3 = new PatientByV3();
        //处方消息
        try {
            // The view is reset before parsing, so a bind that fails part way shows no drugs,
            // title or button actions from an earlier message.
            holder.btn1.setOnClickListener(null);
            holder.btn2.setOnClickListener(null);
            holder.linear_drug.removeAllViews();
            holder.text_title.setText("");
            // Any exception in this block, such as a non-numeric userid, jumps to the catch at the
            // end. The button listeners below then stay cleared for this bind.
            if(holder!=null){
                String value = modelDescribe.getMessage();
                if(!StringUtils.isEmpty(value)){
                    PrescriptionV3 bean = GsonTool.INSTANCE.getBean(value, PrescriptionV3.class);
                    // A null bean leaves the drug list and title empty, but the buttons below are
                    // still wired.
                    if(bean!=null){
                        patientByV3.realName = bean.patientName;
                        patientByV3.sex = bean.patientSex;
                        patientByV3.age = bean.patientAge;
                        patientByV3.accountId = Integer.parseInt(modelDescribe.getUserid());
                        List<PrescriptionDatailsV3> list = bean.list;
                        if(list!=null){
                           // Old drug lines are also removed at the start of each bind. With two or
                           // more drugs each line is numbered, e.g. "1、drug   x2".
                           holder.linear_drug.removeAllViews();
                           for(int i1 = 0; i1 < list.size();i1++){
                               PrescriptionDatailsV3 prescriptionDatailsV3 = list.get(i1);
                               //item
                               View v = View.inflate(view.getContext(),R.layout.item_text_prescription,null);
                               ((TextView) v.findViewById(R.id.text)).setText((list.size()>1?((i1+1)+"、") : "") +prescriptionDatailsV3.drugs+"   x"+prescriptionDatailsV3.num);
                               holder.linear_drug.addView(v);
                           }

                        }
                        holder.text_title.setText("针对你目前的状态，建议使用以下药 品临床诊断："+bean.patientInfo);
                    }
                }
            }
            // Both values are read once at bind time and captured by the two listeners.
            String url = modelDescribe.getUrl();
            String userid = modelDescribe.getUserid();
            holder.btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = v.getContext();
                    if(context instanceof Activity){
                        // btn1 reads the raw JSON again at tap time. It passes the JSON under data
                        // and the url under id, both as strings.
                        String message = modelDescribe.getMessage();
                        Activity activity = (Activity)context;
                        Bundle bundle = new Bundle();
                        bundle.putString("id", url);
                        bundle.putString("data", message);
                        //跳转到查看处方界面
                        StartTool.INSTANCE.start(activity, PageEnum.ViewPrescription, bundle);
                        FlyLog.e("FlyloAn",url+":"+GsonTool.INSTANCE.toJSONString(message));
                    }
                }
            });
            holder.btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = v.getContext();
                    if(context instanceof Activity) {
                        try{
                            Activity activity = (Activity) context;
                            Bundle bundle = new Bundle();
                            // btn2 needs the url as an integer. A non-numeric url throws here,
                            // before any SelectUtils field is set, and the catch below leaves the
                            // tap without effect.
                            bundle.putInt("id", Integer.parseInt(url));
                            //跳转到继续开处方界面
                            SelectUtils.selectPatientByV3 = patientByV3;
                            SelectUtils.drugsType = DrugsType.RECOMMENTPRESCRIPTION;
                            StartTool.INSTANCE.start(activity, PageEnum.ContinuePrescription, bundle);

                            String message = modelDescribe.getMessage();
                            FlyLog.e("FlyloAn",url+":"+GsonTool.INSTANCE.toJSONString(message));
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Views looked up once in newView and kept in the row's tag for bindView.
     */
    class ViewHolder{
        NiceImageView image_head;
        TextView text_title;
        //药品 名字x个数
        LinearLayout linear_drug;
        //查看处方
        Button btn1;
        //继续开处方
        Button btn2;
    }
}
