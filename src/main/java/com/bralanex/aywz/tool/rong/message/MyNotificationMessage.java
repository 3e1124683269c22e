/*
 * Renders information notification messages as centred grey text without a portrait, with the
 * amount before 元 shown in red. bindView lets the superclass bind first, then clears the bubble
 * background. It builds an HTML string in which the digits found by getNumbers plus 元 are wrapped
 * in a red font tag, and sets the parsed HTML on the rc_msg view.
 */
package com.bralanex.aywz.tool.rong.message;

import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.cn.ql.frame.utils.StringUtils;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.InfoNotificationMsgItemProvider;
import io.rong.message.InformationNotificationMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@ProviderTag(messageContent = InformationNotificationMessage.class, showPortrait = false, centerInHorizontal = true, showSummaryWithName = false)
public class MyNotificationMessage extends InfoNotificationMsgItemProvider {



    @Override
    public void bindView(View v, int position, InformationNotificationMessage content, UIMessage message) {
        super.bindView(v, position, content, message);

        TextView textView = v.findViewById(R.id.rc_msg);
        textView.setBackgroundResource(0);
        textView.setTextColor(Color.parseColor("#BBBBBB"));

        String str = content.getMessage();

        // getNumbers joins every number in the text, so the red markup applies only when that
        // joined string appears directly before 元. For "支付12.50元" the numbers are "12.50" and
        // "12.50元" is wrapped; for "2单共30元" they are "230", which is not in the text, so nothing
        // changes.
        String numbers = getNumbers(str);

        // 金额数字标红显示
        numbers = "<font color=\"#EB4F4F\">" + numbers + "元" + "</font>";

        // With no digits the search string is just 元, so every 元 in the message turns red.
        String replace = str.replace(getNumbers(str) + "元", numbers);


        // The text is parsed as HTML, so any tags already in the message are interpreted too; an
        // empty result leaves the text the superclass set.
        if (!StringUtils.isEmpty(replace)) textView.setText(Html.fromHtml(replace));
    }

    /**
     * Collects every integer or decimal number, in order, into one string without separators;
     * "a1b2.5" gives "12.5".
     */
    public String getNumbers(String content) {
        StringBuilder sb = new StringBuilder();
        Pattern pattern = Pattern.compile("(\\d+(\\.\\d+)?)");
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            sb.append(matcher.group());
        }
        return sb.toString();
    }
}
