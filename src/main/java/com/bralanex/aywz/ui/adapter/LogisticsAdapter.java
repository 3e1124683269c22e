/*
 * Binds each logistics tracking step to one list row, showing the time split from the date, the
 * description with any matched mobile numbers set in a highlight color, and a status label chosen
 * from the step's Action code. onBindViewHolder uses checkCellphone to find the numbers. It writes
 * the last number it found into the item's mobile field. It then attaches the shared item listener
 * to the description only when a number was found, so a tap on that text can act on the stored
 * number.
 */
package com.bralanex.aywz.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.bean.LogisticsDetailV3;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;
import com.cn.ql.frame.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文件描述：物流详情
 */

public class LogisticsAdapter extends BaseRecyclerAdapter<LogisticsDetailV3, LogisticsAdapter.ViewHolder> {
    public LogisticsAdapter(List<LogisticsDetailV3> datas) {
        super(datas);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_v2_logistics;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LogisticsDetailV3 logistics = getDatas().get(position);
        // The whole row reports a click with the item and its position to the listener held by the
        // base adapter.
        holder.linear_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, logistics, position));

        // The divider is made visible before the last-row check because holders are reused;
        // without this reset, a holder that once showed the last row would keep its divider hidden
        // at other positions.
        holder.view_line.setVisibility(View.VISIBLE);
        if (position == getDatas().size() - 1)
            holder.view_line.setVisibility(View.GONE);

        String time = logistics.AcceptTime;
        // A non-empty AcceptTime must be at least 16 characters long in the form "yyyy-MM-dd
        // HH:mm...", or substring throws. Indices 11 to 15 give HH:mm, and indices 0 to 10 give
        // the date plus the separator at index 10.
        if (!StringUtils.isEmpty(time)) {
            String date = time.substring(11, 16);//HH:mm
            time = time.substring(0, 11);//yyyy-MM-dd
            holder.text_time.setText(date);
            holder.text_date.setText(time);
        } else {
            holder.text_time.setText("");
            holder.text_date.setText("");
        }

        String desc = logistics.AcceptStation;
        // AcceptStation must not be null, since checkCellphone hands it to Pattern.matcher.
        List<String> phoneList = checkCellphone(desc);
        if (phoneList.size() > 0) {
            for (int i = 0; i < phoneList.size(); i++) {
                String phone = phoneList.get(i);
                if (!StringUtils.isEmpty(phone)) {
                    // String.replace wraps every occurrence of the number in a font tag. Empty
                    // matches are skipped so that the replace never inserts tags at every
                    // position.
                    desc = desc.replace(phone, "<font color=\"#21A65D\">" + phone + "</font>");
                    // Each match overwrites mobile, so after the loop it holds the last number
                    // found in the text.
                    logistics.mobile = phone;
                }
            }

            holder.text_desc.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, logistics, position));
        } else {
            // The listener is cleared when no number is found, so a reused holder does not keep a
            // listener from an earlier row.
            holder.text_desc.setOnClickListener(null);
        }
        holder.text_desc.setText(Html.fromHtml(desc));

        String state = "";
        // A null Action throws here. A code outside the listed cases leaves the label as the empty
        // string.
        switch (logistics.Action) {
            case "0":
                state = "暂无轨迹信息";
                break;
            case "1":
                state = "已揽收";
                break;
            case "2":
                state = "在途中";
                break;
            case "3":
                state = "已签收";
                break;
            case "4":
                state = "问题件";
                break;
            case "201":
                state = "到达派件城市";
                break;
            case "202":
                state = "派件中";
                break;
            case "211":
                state = "已放入快递柜或驿站";
                break;
            case "301":
                state = "正常签收";
                break;
            case "302":
                state = "派件异常后最终签收";
                break;
            case "304":
                state = "代收签收";
                break;
            case "311":
                state = "快递柜或驿站签收";
                break;
            case "401":
                state = "发货无信息";
                break;
            case "402":
                state = "超时未签收";
                break;
            case "403":
                state = "超时未更新";
                break;
            case "404":
                state = "拒收(退件)";
                break;
            case "405":
                state = "派件异常";
                break;
            case "406":
                state = "退货签收";
                break;
            case "407":
                state = "退货未签收";
                break;
            case "412":
                state = "快递柜或驿站超时未取";
                break;
        }
        holder.text_state.setText(state);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linear_item;
        View view_line;
        TextView text_time, text_date, text_desc, text_state;

        public ViewHolder(View view) {
            super(view);
            linear_item = (LinearLayout) view.findViewById(R.id.linear_item);
            view_line = (View) view.findViewById(R.id.view_line);
            text_time = (TextView) view.findViewById(R.id.text_time);
            text_date = (TextView) view.findViewById(R.id.text_date);
            text_desc = (TextView) view.findViewById(R.id.text_desc);
            text_state = (TextView) view.findViewById(R.id.text_state);
        }
    }

    /**
     * 检查字符串中是否包含手机号码
     */
    public List<String> checkCellphone(String target) {
        // Each match is 11 digits: a three-digit prefix (130–139, 145, 147, 150–159, 180, 183 or
        // 185–189) followed by eight digits. For example, "13" followed by nine digits matches.
        // The pattern has no anchors, so a longer run of digits still yields an 11-digit match
        // from its start. find() resumes after each match, so the matches never overlap.
        String regex = "((13[0-9])|(14[57])|(15([0-9]))|(18[035-9]))\\d{8}";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(target);
        List<String> list = new ArrayList<>();
        while (matcher.find()) {
            list.add(matcher.group());
            System.out.println("查询到一个符合的手机号码：" + matcher.group());
        }
        return list;
    }

}
