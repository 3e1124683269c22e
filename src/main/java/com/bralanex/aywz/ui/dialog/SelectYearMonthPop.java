/*
 * Shows a popup below the anchor with two wheels, years and months, that start on the current
 * month. Wheel picks update selectYear and selectMonth, and submit closes the popup and passes
 * both to the ViewClick listener. Each showPopupWindow call builds a fresh view and PopupWindow,
 * and the listener is read at submit time, so setViewClick may come before or after.
 */
package com.bralanex.aywz.ui.dialog;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import cn.addapp.pickers.adapter.ArrayWheelAdapter;
import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.widget.WheelView;

import com.bralanex.aywz.R;
import com.cn.ql.frame.tool.DensityTool;
import com.cn.ql.frame.tool.DisplayTool;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 *  选择年月
 */
public class SelectYearMonthPop {
    private PopupWindow mPopupWindow;
    private ViewClick viewClick;
    /**
     * Updated by the year wheel; holds the current year until the user scrolls.
     */
    private int selectYear;
    /**
     * 1 for January.
     */
    private int selectMonth;

    /**
     * The popup spans the full screen width and is 330dp tall.
     */
    public void showPopupWindow(View anchor) {
        Context context = anchor.getContext();
        View contentView = LayoutInflater.from(context).inflate(R.layout.p_select_year_month, null);
        contentView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        mPopupWindow = new PopupWindow(contentView);
        mPopupWindow.setWidth(DisplayTool.INSTANCE.getScreenWidth(context));
        mPopupWindow.setHeight(DensityTool.Companion.dp2px(context, 330));
        mPopupWindow.setFocusable(true);
        // Below API 19 this gravity overload of showAsDropDown does not exist, so nothing is shown
        // there, though the wheels are still set up.
        if (Build.VERSION.SDK_INT >= 19) {
            mPopupWindow.showAsDropDown(anchor, 0, 0, Gravity.BOTTOM);
        }
        mPopupWindow.update();

        Calendar cale = Calendar.getInstance();
        selectYear = cale.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the + 1.
        selectMonth = cale.get(Calendar.MONTH) + 1;

        // Ten years ending at this one; the wheel starts on this year and month.
        List<String> years = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            // With current year Y the labels run from Y-9 through Y, each with the 年 suffix.
            years.add((selectYear - 9 + i) + "年");
        }
        WheelView wheel_view_year = contentView.findViewById(R.id.wheel_view_year);
        wheel_view_year.setAdapter(new ArrayWheelAdapter<String>(years));
        // Index 9 is the last label, the current year.
        wheel_view_year.setCurrentItem(9);
        wheel_view_year.setCanLoop(false);
        wheel_view_year.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                // Strips the 年 suffix to get the number back from the label.
                selectYear = Integer.parseInt(item.replace("年", ""));
            }
        });

        List<String> months = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            months.add((i + 1) + "月");
        }
        WheelView wheel_view_month = contentView.findViewById(R.id.wheel_view_month);
        wheel_view_month.setAdapter(new ArrayWheelAdapter<String>(months));
        // Month m sits at index m - 1, so month 3 is at index 2.
        wheel_view_month.setCurrentItem(selectMonth - 1);
        wheel_view_month.setCanLoop(false);
        wheel_view_month.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                selectMonth = index + 1;
            }
        });

        contentView.findViewById(R.id.text_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes before reporting; a wheel that was never moved still reports today's
                // value.
                mPopupWindow.dismiss();
                if (null != viewClick) {
                    viewClick.onViewClick(v, selectYear, selectMonth);
                }
            }
        });
    }

    public void setViewClick(ViewClick viewClick) {
        this.viewClick = viewClick;
    }

    public interface ViewClick {
        public void onViewClick(View v, int year, int month);
    }
}
