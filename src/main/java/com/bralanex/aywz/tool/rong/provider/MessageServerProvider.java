/*
 * Renders the Rong IM chat bubble for a ServerMessage. newView inflates the card and stores a
 * ViewHolder in the view's tag, which bindView reads back, so bindView works only on views this
 * provider created. The message body is JSON parsed into a Service, whose date, details and price
 * fill the card. Tapping the card opens the PersonalServiceFee page with that Service serialized
 * again.
 */
package com.bralanex.aywz.tool.rong.provider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.bean.Service;
import com.bralanex.aywz.bean.UserNew;
import com.bralanex.aywz.tool.rong.message.ServerMessage;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.bumptech.glide.Glide;
import com.cn.ql.frame.tool.gson.GsonTool;
import com.cn.ql.frame.utils.StringUtils;
import com.shehuan.niv.NiceImageView;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.utils.TimeUtils;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.UserInfo;

/**
 * Registers this provider for ServerMessage content, with the read state and the sender portrait
 * shown beside the bubble.
 */
@ProviderTag(
        messageContent = ServerMessage.class,
        showReadState = true,
        showPortrait = true
)
public class MessageServerProvider extends IContainerItemProvider.MessageProvider<ServerMessage> {


    class ViewHolder {
        TextView text_title,text_time,text_service_details,text_price;
        NiceImageView image_head;
        LinearLayout linear_item;
    }


    @Override
    public void bindView(View v, int position, ServerMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        message.getMessageDirection();

        // The sender's avatar comes from the IM kit's user cache; when the cache returns null, the
        // image view keeps whatever a recycled row showed before.
        String user_test_id = message.getSenderUserId();
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(user_test_id);

        TimeUtils.formatData(message.getSentTime());


        if (userInfo!=null){
            Glide.with(v).load(userInfo.getPortraitUri()).into(holder.image_head);
        }

        if (holder != null) {

            // The body is expected to be the JSON of a Service; an empty body, or one that parses
            // to null, leaves the time, details, price and click handler unset.
            String message_str = content.getMessage();
            if (!StringUtils.isEmpty(message_str)) {
                Service service = GsonTool.INSTANCE.getBean(message_str, Service.class);
                if (service != null) {
                    String created_date = service.created_date;
                    if (StringUtils.isEmpty(created_date)) {
                        holder.text_time.setText("");
                    } else {
                        // Keeps the first ten characters, which for a value shaped like yyyy-MM-dd
                        // HH:mm:ss is the yyyy-MM-dd part; a non-empty value shorter than ten
                        // characters makes substring throw.
                        holder.text_time.setText(created_date.substring(0, 10));
                    }

                    holder.text_service_details.setText(service.service_details);
                    // The price is shown as its string form followed by 元, e.g. 50 displays as
                    // 50元.
                    holder.text_price.setText(service.service_price + "元");

                    holder.linear_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            Context context = v.getContext();
                            // Starting the page needs an Activity, so a click whose context is not
                            // an Activity does nothing.
                            if (context instanceof Activity) {

                                Activity activity = (Activity) context;

                                //去改价界面
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 1);
                                bundle.putString("data", GsonTool.INSTANCE.toJSONString(service));
                                StartTool.INSTANCE.start(activity, PageEnum.PersonalServiceFee, bundle);

                            }


                        }
                    });

                }
            }

            UserNew bean = UserNew.getInstance();
            if (bean != null) {
                // The title uses the realName of the UserNew singleton, not the message sender,
                // and is skipped when that singleton is null.
                holder.text_title.setText(bean.realName + "医生推荐您关注一下服务");
            }
        }


    }

    @Override
    public Spannable getContentSummary(ServerMessage data) {

        // Every ServerMessage gets this same summary label; the data argument is never read.
        SpannableString spannableString = new SpannableString("[推荐服务]");
        return spannableString;
    }

    /**
     * Left empty because taps are handled by the listener that bindView sets on linear_item.
     */
    @Override
    public void onItemClick(View view, int position, ServerMessage content, UIMessage message) {

    }


    @Override
    public View newView(Context context, ViewGroup group) {

        View itemView = View.inflate(context, R.layout.item_v2_chat_server, null);
        ViewHolder viewHolder = new ViewHolder();

        viewHolder.text_title =itemView.findViewById(R.id.text_title);
        viewHolder.text_time =itemView.findViewById(R.id.text_time);
        viewHolder.text_service_details =itemView.findViewById(R.id.text_service_details);
        viewHolder.text_price =itemView.findViewById(R.id.text_price);

        viewHolder.image_head =itemView.findViewById(R.id.image_head);
        viewHolder.linear_item =itemView.findViewById(R.id.linear_item);


        // bindView casts this tag back to ViewHolder.
        itemView.setTag(viewHolder);
        return itemView;
    }
}
