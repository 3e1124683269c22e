/*
 * Shows one month's statistics for a chosen year and month. InitLoad puts the current month string
 * into time, writes the date range label and requests data. Picking a month in the popup rebuilds
 * time and the label, then requests again. Successful responses with tag 43004 are parsed and
 * written into two groups of text views. The second group repeats most values of the first, and
 * time is the only state the request reads besides the session.
 */
package com.bralanex.aywz.ui.page.mine.v3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.MonthlyData;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataBean;
import com.bralanex.aywz.ui.dialog.SelectYearMonthPop;
import com.bralanex.aywz.utils.date.DateUtil;
import com.google.gson.JsonElement;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

//月数据
public class MonthlyDataFgm extends BaseControllerFragment {

    @BindView(R.id.linear_year_month)
    LinearLayout linear_year_month;

    @BindView(R.id.text_select_time)
    TextView text_select_time;

    //新增患者数
    @BindView(R.id.text_new_patient)
    TextView text_new_patient;
    //咨询回复数
    @BindView(R.id.text_consulation_revert)
    TextView text_consulation_revert;
    //推荐购药数
    @BindView(R.id.text_recommend_num)
    TextView text_recommend_num;
    //购药数
    @BindView(R.id.text_buy_num)
    TextView text_buy_num;
    //转化率
    @BindView(R.id.text_conversion)
    TextView text_conversion;

    //有效服务患者数：
    @BindView(R.id.text_server_patient)
    TextView text_server_patient;
    //咨询回复数：
    @BindView(R.id.text_consulation_revert_1)
    TextView text_consulation_revert_1;
    //推荐购药数的咨询：
    @BindView(R.id.text_recommend_num_1)
    TextView text_recommend_num_1;
    //购药数的咨询：
    @BindView(R.id.text_buy_num_1)
    TextView text_buy_num_1;
    //转化率的咨询：
    @BindView(R.id.text_conversion_1)
    TextView text_conversion_1;


    /**
     * Month string sent as the time parameter and used as the label prefix; written by InitLoad
     * and by the picker.
     */
    private String time;
    /**
     * Set only in InitLoad; the picker callback's own year and month parameters hide these fields,
     * so the fields keep the current month after a pick.
     */
    private int year, month;

    @OnClick({R.id.iv_back,
            R.id.linear_year_month
    })
    public void ViewClick(View v) {
        switch (v.getId()) {
            case R.id.linear_year_month:
                showSelectYearMonth();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void showSelectYearMonth() {
        SelectYearMonthPop pop = new SelectYearMonthPop();
        pop.showPopupWindow(linear_year_month);
        pop.setViewClick(new SelectYearMonthPop.ViewClick() {
            @Override
            public void onViewClick(View v, int year, int month) {
                // The month is zero padded, so picking month 3 gives "<year>-03". This string is both
                // the label prefix and the request's time parameter.
                time = year + "-" + (month < 10 ? "0" + month : String.valueOf(month));
                // With month 3 and getDay returning 31, the label reads "<year>-03-01 至
                // <year>-03-31".
                text_select_time.setText(time + "-01 至 " + time + "-" + DateUtil.getDay(year, month));
                orderdrugsmonthData();
            }
        });
    }


    @Override
    public void InitView() {

    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        Date date = new Date();
        time = DateUtil.getYYYYMM(date);
        year = DateUtil.getThisYear();
        month = DateUtil.getThisMonth();
        text_select_time.setText(time + "-01 至 " + time + "-" + DateUtil.getDay(year, month));
        orderdrugsmonthData();
    }

    //月数据接口
    private void orderdrugsmonthData() {
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", getSessionId());
        // Only sessionId and time are sent, so the data shown depends on time being set before
        // each call.
        params.put("time", time);
        getHttpTool().getApiV3New().orderdrugsmonthData(params);
    }

    @Override
    public void onNetSuccess(int tag, JsonElement data, String data_client, BaseBean bean, boolean is_data_success) {
        super.onNetSuccess(tag, data, data_client, bean, is_data_success);
        switch (tag) {
            case 43004:
                // Failed responses are ignored, so the previous month's numbers stay on screen.
                if (is_data_success)
                    showDrugsMonthData(data_client);
                break;
        }
    }

    //月数据
    private void showDrugsMonthData(String data_client) {
        DataBean<MonthlyData> dataBean = getBean(data_client, DataBean.class, MonthlyData.class);
        // A null bean or null data leaves every view unchanged.
        if (dataBean != null) {
            MonthlyData monthlyData = dataBean.data;
            if (monthlyData != null) {
                text_new_patient.setText(monthlyData.newPatient + "");
                text_consulation_revert.setText(monthlyData.consulationRevert + "");
                text_recommend_num.setText(monthlyData.recommendNum + "");
                text_buy_num.setText(monthlyData.buyNum + "");
                // conversion is printed as received with a percent sign added; nothing is scaled
                // here.
                text_conversion.setText(monthlyData.conversion + "%");

                // The second group repeats consulationRevert, recommendNum, buyNum and conversion
                // from the same object; only serverPatient differs from the first group's
                // newPatient.
                text_server_patient.setText(monthlyData.serverPatient + "");
                text_consulation_revert_1.setText(monthlyData.consulationRevert + "");
                text_recommend_num_1.setText(monthlyData.recommendNum + "");
                text_buy_num_1.setText(monthlyData.buyNum + "");
                text_conversion_1.setText(monthlyData.conversion + "%");
            }
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_v3_monthly_data;
    }
}
