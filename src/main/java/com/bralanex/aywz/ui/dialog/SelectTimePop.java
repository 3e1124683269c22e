/*
 * Shows a year, month and day wheel picker in a PopupWindow under an anchor, full width and 330 dp
 * tall. initDate seeds the current and selected date from Calendar. showInitView then fills the
 * year wheel with the hundred years ending at the current one, and the month wheel with twelve
 * entries. Picking a year or month rebuilds the day wheel and clamps the selected day, while
 * picking a day only records it. Submit closes the popup and reports the date to the listener set
 * with setViewClick.
 */
package com.bralanex.aywz.ui.dialog;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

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
 *  选择日期
 */
public class SelectTimePop implements View.OnClickListener{
    private Context context;
    private PopupWindow mPopupWindow;
    private ViewClick viewClick;
    private WheelView wheel_view_year;
    private WheelView wheel_view_month;
    private WheelView wheel_view_day;
    private TextView text_submit;
    /**
     * The selected values are 1-based calendar numbers, matching what the wheel labels parse back
     * to.
     */
    private int selectYear;
    private int selectMonth;
    private int selectDay;
    private int curYear;
    private int curMonth;
    private int curDay;
    private List<String> years = new ArrayList<>();
    private List<String> months = new ArrayList<>();
    private List<String> days = new ArrayList<>();

    public void showPopupWindow(View anchor) {
        this.context =anchor.getContext();
        View contentView = LayoutInflater.from(this.context).inflate(R.layout.p_select_time, null);
        contentView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        mPopupWindow = new PopupWindow(contentView);
        mPopupWindow.setWidth(DisplayTool.INSTANCE.getScreenWidth(context));
        mPopupWindow.setHeight(DensityTool.Companion.dp2px(context, 330));
        mPopupWindow.setFocusable(true);
        // The gravity overload of showAsDropDown exists only from API 19, so below that the popup
        // is not shown, though the wheels are still filled.
        if (Build.VERSION.SDK_INT >= 19) {
            mPopupWindow.showAsDropDown(anchor, 0, 0, Gravity.BOTTOM);
        }
        mPopupWindow.update();

        wheel_view_year = contentView.findViewById(R.id.wheel_view_year);
        wheel_view_month = contentView.findViewById(R.id.wheel_view_month);
        wheel_view_day = contentView.findViewById(R.id.wheel_view_day);
        text_submit = contentView.findViewById(R.id.text_submit);

        // initDate must run before showInitView, because the year range, the starting month and
        // the first day list all read the current and selected values.
        initDate();
        showInitView();
    }

    private void showInitView(){
        years.clear();
        for (int i=0;i<100;i++){
            // With current year Y, index 0 holds Y-99 and index 99 holds Y, which is why the wheel
            // starts at item 99.
            int year = curYear-99+i;
            years.add(year+"年");
        }
        wheel_view_year.setAdapter(new ArrayWheelAdapter<String>(years));
        wheel_view_year.setCurrentItem(99);
        wheel_view_year.setCanLoop(false);
        wheel_view_year.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                // Labels carry a one-character suffix, which is stripped before parsing back to a
                // number.
                String year = item.replace("年","");
                selectYear = Integer.parseInt(year);
                // The day list must be rebuilt because the month length depends on the year.
                showDay();
            }
        });

        months.clear();
        for (int i=0;i<12;i++){
            months.add((i+1)+"月");
        }
        wheel_view_month.setAdapter(new ArrayWheelAdapter<String>(months));
        // Months are 1-based here, so month m sits at index m-1.
        wheel_view_month.setCurrentItem(curMonth-1);
        wheel_view_month.setCanLoop(false);
        wheel_view_month.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                String month = item.replace("月","");
                selectMonth = Integer.parseInt(month);
                showDay();
            }
        });

        // The day wheel is filled here from the seeded year and month, so it opens on today's day.
        showDay();
        wheel_view_day.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                String day = item.replace("日","");
                selectDay = Integer.parseInt(day);
            }
        });

        text_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a submit tap does nothing, and the popup does not even close.
                if (null!=viewClick){
                    mPopupWindow.dismiss();
                    viewClick.onViewClick(v,selectYear,selectMonth,selectDay);
                }
            }
        });
    }

    private void showDay(){
        days.clear();
        // The day list is rebuilt from scratch on each year or month change.
        int dayCount = getDay(selectYear,selectMonth);
        for (int i=0;i<dayCount;i++){
            days.add((i+1)+"日");
        }
        // Clamping keeps the day valid for shorter months. For example, day 31 followed by a
        // switch to April gives dayCount 30, so selectDay becomes 30 and the wheel lands on index
        // 29.
        selectDay = Math.min(selectDay, dayCount);
        wheel_view_day.setAdapter(new ArrayWheelAdapter<String>(days));
        // Repositions the wheel to the selected day, capped at the month length, every time the list is rebuilt.
        wheel_view_day.setCurrentItem(selectDay-1);
        wheel_view_day.setCanLoop(false);
    }

    @Override
    public void onClick(View v) {
        if (null!=mPopupWindow){
            mPopupWindow.dismiss();
        }
    }

    public void setViewClick(ViewClick viewClick) {
        this.viewClick = viewClick;
    }

    public interface ViewClick {
        public void onViewClick(View v,int year,int month,int day);
    }

    private void initDate(){

        Calendar cale = null;
        cale = Calendar.getInstance();
        curYear = cale.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, hence the +1 so that curMonth runs from 1 to 12.
        curMonth = cale.get(Calendar.MONTH) + 1;
        curDay = cale.get(Calendar.DATE);

        selectYear = curYear;
        selectMonth = curMonth;
        selectDay = curDay;
    }

    /**
     * The leap-year flag comes from year % 4 alone: a year divisible by 4 gives February 29 days,
     * and any other year gives 28. The seven 31-day months are listed explicitly, and every other
     * month gets 30.
     */
    private int getDay(int year,int month){
        int day=30;
        boolean flag=false;
        switch(year%4){
            case 0:
                flag=true;
                break;
            default:
                flag=false;
                break;
        }
        switch(month){
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day=31;
                break;
            case 2:
                day=flag?29:28;
                break;
            default:
                day=30;
                break;
        }
        return day;
    }
}
