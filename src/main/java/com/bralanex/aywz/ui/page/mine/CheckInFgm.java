/*
 * Runs the daily sign-in page. InitLoad requests this month's sign records and the latest sign
 * state. In onNetSuccess, the response tagged 39001 sets the button text, selection and credit
 * labels, and the response tagged 29004 becomes the day numbers marked in sign_date. Tapping
 * text_submit while it is not selected sends a sign request, and a true status under 29003 reloads
 * both requests. The title-bar button opens the sign history.
 */
package com.bralanex.aywz.ui.page.mine;

import android.view.View;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.Sign;
import com.bralanex.aywz.bean.SignState;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataBean;
import com.bralanex.aywz.bean.base.ListBean;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.bralanex.aywz.utils.date.DateUtil;
import com.bralanex.aywz.utils.date.SignDate;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 签到
 */
public class CheckInFgm extends BaseControllerFragment {

    TextView text_submit;
    TextView text_credits;
    TextView text_sign_day;
    TextView text_once;

    SignDate sign_date;

    /**
     * Day-of-month numbers from this month's sign records. The list is cleared and rebuilt on each
     * 29004 response and handed to sign_date.
     */
    private List<Integer> listDay = new ArrayList<>();

    /**
     * 必须重写 用于获取你的布局ID
     */
    @Override
    public int layoutId() {
        return R.layout.fragment_v2_check_in;
    }

    /**
     * 初始化控件 仅执行一次
     */
    @Override
    public void InitView() {
        setTitle("签到", "签到记录", true);
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        StartTool.INSTANCE.start(act,PageEnum.CheckInHistory);
    }



    /**
     * 控件点击事件
     */
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.text_submit:  //签到
                // showSignState sets the selected state from hasSign, so a selected button sends
                // nothing.
                if (!view.isSelected()) {
                    signsave();
                }
                break;
        }
    }


    /**
     * 初始化数据 需要自己调
     */
    @Override
    public void InitLoad() {
        super.InitLoad();

        signmonthSign();
        signgetLastSign();
    }

    /**
     * 签到
     */
    private void signsave(){
        Map<String,String> map = new HashMap<>();
        map.put("sessionId",getSessionId());
        getHttpTool().getApiV3().signsave(map);
    }

    /**
     * 当前月签到
     */
    private void signmonthSign(){
        Map<String,String> map = new HashMap<>();
        map.put("sessionId",getSessionId());
        getHttpTool().getApiV3().signmonthSign(map);
    }

    /**
     * 签到状态
     */
    private void signgetLastSign(){
        Map<String,String> map = new HashMap<>();
        map.put("sessionId",getSessionId());
        getHttpTool().getApiV3().signgetLastSign(map);
    }


    /**
     * 请求成功
     */
    @Override
    public void onNetSuccess(int command, JsonElement result, String json, BaseBean bean, boolean status) {
        super.onNetSuccess(command, result, json, bean, status);
        switch (command){
            case 39001:
                if(status){
                    DataBean dataBean = getBean(json,DataBean.class,SignState.class);
                    // A null parsed bean returns from onNetSuccess entirely instead of reaching
                    // the break.
                    if(dataBean == null ) return;
                    SignState signState = (SignState) dataBean.data;
                    showSignState(signState);
                }else{
                    showToast(bean.desc);
                }
                break;
            case 29003:
                if(status){
                    showToast(bean.desc);
                    // A true status reruns InitLoad, which re-requests the month records and the
                    // sign state so the calendar and labels are refreshed.
                    InitLoad();
                    signgetLastSign();
                }else{
                    showToast(bean.desc);
                }
                break;
            case 29004:

                if(status){
                    ListBean listBean = getListBean(json,ListBean.class,Sign.class);
                    if(listBean == null ) return;
                    List<Sign> list = (List<Sign>) listBean.data;
                    if(list == null ) return;
                    listDay.clear();

                    for(int i = 0 ; i < list.size(); i++){

                        String sign_date = list.get(i).sign_date;
                        // Only records whose month matches the current month add their day number
                        // to listDay.
                        int month = DateUtil.getThisMonth();
                        int signMonth = DateUtil.getMonth(sign_date);
                        int signDay = DateUtil.getDay(sign_date);
                        if (month == signMonth){
                            listDay.add(signDay);
                        }
                        // The list is handed to sign_date after each record inside the loop, so
                        // the last call carries all matching days.
                        this.sign_date.setListDay(listDay);
                    }


                }else{
                    showToast(bean.desc);
                }
                break;
        }
    }


    private void showSignState(SignState bean){
        if (bean == null)
            return;
        if (bean.hasSign) {
            text_submit.setText("已签到");
        } else {
            text_submit.setText("立即签到");
        }
        // The selected state mirrors hasSign and is what ViewClick checks to block a repeat sign.
        text_submit.setSelected(bean.hasSign);

        // The labels insert the raw values, so credits 20 and sign_time 3 put 20 and 3 into the
        // credits and streak text.
        text_credits.setText("已获得" + bean.credits + "积分");
        text_sign_day.setText("已连续签到" + bean.sign_time + "天");
        text_once.setText("2.每次签到可获得"+ bean.per_credits+"积分");

    }
}
