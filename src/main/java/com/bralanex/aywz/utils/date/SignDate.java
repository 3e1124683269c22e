package com.bralanex.aywz.utils.date;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 签到日历：当月日期，已签到的日子选中并标绿
 */
public class SignDate extends LinearLayout {
    /**
     * Cells of day 1 to the last day of the month, in order.
     */
    private final List<TextView> dayViews = new ArrayList<>();

    public SignDate(Context context) {
        this(context, null);
    }

    public SignDate(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        Calendar c = Calendar.getInstance();
        TextView title = cell(c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月");
        title.setTextSize(16);
        addView(title);
        LinearLayout row = row();
        for (String w : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            row.addView(cell(w), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, 1);
        // Blank cells before day 1 so each day falls under its weekday.
        int blank = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        for (int i = 0; i < blank + days; i++) {
            if (i % 7 == 0) row = row();
            TextView t = cell(i < blank ? "" : String.valueOf(i - blank + 1));
            if (i >= blank) dayViews.add(t);
            row.addView(t, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // The last row is filled up so its cells keep the same width as the others.
        while (row.getChildCount() < 7) row.addView(cell(""), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row);
        return row;
    }

    private TextView cell(String text) {
        TextView t = new TextView(getContext());
        t.setText(text);
        t.setGravity(Gravity.CENTER);
        t.setPadding(0, 12, 0, 12);
        t.setTextColor(Color.parseColor("#333333"));
        return t;
    }

    /**
     * Marks the given days of this month as signed and clears the rest; days outside the month
     * are ignored. Safe to call again with the same list.
     */
    public void setListDay(List<Integer> days) {
        for (int i = 0; i < dayViews.size(); i++) {
            TextView t = dayViews.get(i);
            boolean signed = days != null && days.contains(i + 1);
            t.setSelected(signed);
            t.setBackgroundColor(signed ? Color.parseColor("#41C67C") : Color.TRANSPARENT);
            t.setTextColor(Color.parseColor(signed ? "#FFFFFF" : "#333333"));
        }
    }
}
