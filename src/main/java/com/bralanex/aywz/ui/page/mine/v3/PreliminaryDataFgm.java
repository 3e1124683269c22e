/*
 * Shows one day's consultation and order statistics. The screen has a today, yesterday or
 * picked-date selector, a patient breakdown with percentages, a summed score and a radar chart.
 * InitView sets the title, highlights today without a request, and gives the radar its titles and
 * score array. InitLoad builds today's and yesterday's date strings, sets time to today and sends
 * the first request. Clicking today or yesterday, or picking a date, sets time and requests again.
 * Successful responses with tag 43003 go to showDrugsData, which fills the views, computes
 * percentages and scores, and hands the array to the radar again.
 */
package com.bralanex.aywz.ui.page.mine.v3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.PreliminaryData;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataBean;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.bralanex.aywz.ui.dialog.SelectTimePop;
import com.bralanex.aywz.utils.date.DateUtil;
import com.bralanex.aywz.widget.RadarView;
import com.google.gson.JsonElement;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

//初步数据
public class PreliminaryDataFgm extends BaseControllerFragment {

    @BindView(R.id.linear_nearday)
    LinearLayout linear_nearday;

    @BindView(R.id.linear_today)
    LinearLayout linear_today;
    @BindView(R.id.text_date_today)
    TextView text_date_today;


    @BindView(R.id.linear_yesterday)
    LinearLayout linear_yesterday;
    @BindView(R.id.text_date_yesterday)
    TextView text_date_yesterday;

    @BindView(R.id.linear_select_day)
    LinearLayout linear_select_day;
    @BindView(R.id.linear_selectday)
    LinearLayout linear_selectday;
    @BindView(R.id.text_select_date)
    TextView text_select_date;


    //新增患者
    @BindView(R.id.text_new_patient)
    TextView text_new_patient;
    //分配问诊的有效问诊
    @BindView(R.id.text_consulation_patient)
    TextView text_consulation_patient;
    //服务患者数
    @BindView(R.id.text_server_num)
    TextView text_server_num;
    //问诊数
    @BindView(R.id.text_consulation_num)
    TextView text_consulation_num;
    //订单数
    @BindView(R.id.text_order_num)
    TextView text_order_num;

    //可转化为订单数的积分
    @BindView(R.id.text_order_credits)
    TextView text_order_credits;
    //可转化为有效问诊数的积分
    @BindView(R.id.text_consulation_credits)
    TextView text_consulation_credits;
    //积分（服务患者数）
    @BindView(R.id.text_server_credits)
    TextView text_server_credits;


    //总患者数
    @BindView(R.id.text_total_patient)
    TextView text_total_patient;
    //活跃患者数-文字
    @BindView(R.id.text_active_patient)
    TextView text_active_patient;
    //高度依赖患者-文字
    @BindView(R.id.text_high_active_patient)
    TextView text_high_active_patient;
    //活跃患者-%
    @BindView(R.id.text_active_patient_percent)
    TextView text_active_patient_percent;
    //高度依赖患者-%
    @BindView(R.id.text_high_active_patient_percent)
    TextView text_high_active_patient_percent;

    //爱心指数
    @BindView(R.id.text_love_score)
    TextView text_love_score;
    //雷达图
    @BindView(R.id.radarView)
    RadarView radarView;

    /**
     * today and yestorday are date strings made in InitLoad; time is the date sent with each
     * request and holds one of them or a picked date.
     */
    private String today, yestorday, time;

    private String[] titleArray = {"新增患者数", "活跃患者", "咨询费", "订单数", "订单金额"};
    /**
     * Six slots for five titles. showDrugsData writes indices 0 to 4, index 5 is never written
     * here and stays 0, and the sum loop reads all six. The same array object is given to
     * radarView in InitView and after each response.
     */
    private int[] scoreArray = new int[6];

    @OnClick({R.id.linear_today,
            R.id.linear_yesterday, R.id.linear_select_day, R.id.text_monthly_data
    })
    public void ViewClick(View v) {
        switch (v.getId()) {
            case R.id.linear_today:
                showSelect(0, true);
                break;
            case R.id.linear_yesterday:
                showSelect(1, true);
                break;
            case R.id.linear_select_day:
                showSelectTime();
                break;
            case R.id.text_monthly_data:
                StartTool.INSTANCE.start(act, PageEnum.MonthlyData);
                break;
        }
    }

    //选择今天昨天
    private void showSelect(int index, boolean refresh) {
        linear_today.setSelected(false);
        linear_yesterday.setSelected(false);
        switch (index) {
            case 0:
                linear_today.setSelected(true);
                time = today;
                break;
            case 1:
                linear_yesterday.setSelected(true);
                time = yestorday;
                break;
        }
        if (refresh) orderdrugsdayData();
    }

    private void showSelectTime() {
        SelectTimePop pop = new SelectTimePop();
        pop.showPopupWindow(linear_select_day);
        pop.setViewClick(new SelectTimePop.ViewClick() {
            @Override
            public void onViewClick(View v, int year, int month, int day) {
                linear_selectday.setVisibility(View.VISIBLE);
                linear_nearday.setVisibility(View.GONE);
                // Month and day are padded to two digits: month 3 and day 7 of year Y give
                // "Y-03-07", while values of 10 and above are kept as they are.
                time = year + "-"
                        + (month > 9 ? month : ("0" + month)) + "-"
                        + (day > 9 ? day : ("0" + day));
                text_select_date.setText(time);
                orderdrugsdayData();
            }
        });
    }


    @Override
    public void InitView() {
        setTitle("问诊数据", "", true);
        // Highlights today without a request; the first request comes from InitLoad.
        showSelect(0, false);

        radarView.setTitleArray(titleArray);
        radarView.setScoreArray(scoreArray);
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        Date date = new Date();
        today = DateUtil.getYYYYMMDD(date);
        time = today;
        text_date_today.setText(today);
        Date date1 = new Date();
        // Yesterday is now minus 3600 * 24 * 1000 = 86,400,000 ms, which fits in an int, and is
        // formatted the same way as today.
        date1.setTime(System.currentTimeMillis() - 3600 * 24 * 1000);
        yestorday = DateUtil.getYYYYMMDD(date1);
        text_date_yesterday.setText(yestorday);
        orderdrugsdayData();
    }

    //问诊数据接口
    private void orderdrugsdayData() {
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", getSessionId());
        params.put("time", time);
        getHttpTool().getApiV3New().orderdrugsdayData(params);
    }

    @Override
    public void onNetSuccess(int tag, JsonElement data, String data_client, BaseBean bean, boolean is_data_success) {
        super.onNetSuccess(tag, data, data_client, bean, is_data_success);
        switch (tag) {
            case 43003:
                // Only successful responses update the screen.
                if (is_data_success)
                    showDrugsData(data_client);
                break;
        }
    }

    //问诊数据
    private void showDrugsData(String data_client) {
        // If the bean or its data is null, no text changes, but the radar is still given the array
        // at the end with its last values.
        DataBean<PreliminaryData> dataBean = getBean(data_client, DataBean.class, PreliminaryData.class);
        if (dataBean != null) {
            PreliminaryData data = dataBean.data;
            if (data != null) {
                text_new_patient.setText(data.newPatient + "");
                text_consulation_patient.setText(data.consulationPatient + "");
                text_server_num.setText(data.serverPatient + "");
                text_consulation_num.setText(data.consulationNum + "");
                text_order_num.setText(data.orderNum + "");
                text_order_credits.setText(data.orderCredits + "");
                text_consulation_credits.setText(data.consulationCredits + "");
                text_server_credits.setText(data.serverCredits + "");

                int totalPatient = data.totalPatient;
                int activePatient = data.activePatient;
                int highActivePatient = data.highActivePatient;
                text_total_patient.setText(totalPatient + "人");
                text_active_patient.setText(activePatient + "人");
                text_high_active_patient.setText(highActivePatient + "人");

                // Percent of the total, truncated: 7 active out of 30 gives 7 / 30f * 100 = 23.33,
                // shown as 23%. A total of 0 or less gives 0 instead of dividing.
                int activePercent = totalPatient > 0 ? (int) (activePatient / (totalPatient * 1f) * 100) : 0;
                text_active_patient_percent.setText("活跃患者：" + activePercent + "%");
                int highActivePercent = totalPatient > 0 ? (int) (highActivePatient / (totalPatient * 1f) * 100) : 0;
                text_high_active_patient_percent.setText("高度依从患者：" + highActivePercent + "%");

                //填充评分
                scoreArray[0] = data.newPatient;
                // countTotalPrice and countCost arrive as strings. They are parsed and cut to int,
                // so "12.9" scores 12, and a string that is not a number throws
                // NumberFormatException.
                scoreArray[1] = (int) Double.parseDouble(data.countTotalPrice);
                scoreArray[2] = data.orderNum;
                scoreArray[3] = (int) Double.parseDouble(data.countCost);
                scoreArray[4] = data.activePatient;

                // The love score is the plain sum of all six slots: 3, 12, 5, 40, 8 and 0 give 68.
                int sum = 0;
                for (int i = 0; i < scoreArray.length; i++)
                    sum += scoreArray[i];
                text_love_score.setText(sum + "");
            }
        }
        // Passed again after every parse, so the chart shows the array's current contents.
        radarView.setTitleArray(titleArray);
        radarView.setScoreArray(scoreArray);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_preliminary_data;
    }
}
