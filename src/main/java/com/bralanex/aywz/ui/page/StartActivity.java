/*
 * Launch screen that routes the user onward after a three-second countdown. When the installed
 * version is newer than the one SaveTool saved, it first shows an agreement panel with two
 * tappable links and waits for a choice. Routing makes the same version check: a newer version
 * goes to the guide, whose exit saves the version. Otherwise it restores a saved Account for Main
 * or falls back to SelectLoginRegister, and an articleId extra also opens that article.
 * Separately, a request made at start stores a fetched value as the customer service phone in
 * Constants.
 */
package com.bralanex.aywz.ui.page;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerActivity;
import com.bralanex.aywz.bean.Account;
import com.bralanex.aywz.bean.Agreement;
import com.bralanex.aywz.bean.base.DataBean;
import com.bralanex.aywz.tool.SaveTool;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.bralanex.aywz.url.http.HttpTool;
import com.bralanex.aywz.utils.Constants;
import com.bralanex.aywz.widget.MyLinkMovementMethod;
import com.cn.ql.frame.net.HttpResultListener;
import com.cn.ql.frame.tool.SystemTool;
import com.cn.ql.frame.tool.gson.GsonTool;
import com.cn.ql.frame.utils.StringUtils;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

public class StartActivity extends BaseControllerActivity {
    @BindView(R.id.linear_agreement)
    LinearLayout linear_agreement;
    @BindView(R.id.text_desc)
    TextView text_desc;
    private SaveTool saveTool;
    private CountDownTimer countDownTimer;

    @Override
    public int layoutId() {
        return R.layout.activity_v2_start;
    }

    @Override
    public void InitView() {
        saveTool = new SaveTool(this);
        // The link spans below are placed by character offsets into this text, so any change to
        // the wording needs new offsets.
        String string = "请你务必审慎阅读、充分理解\"服务协议\"和“隐私政策”各条款，包括但不限于：为了向你提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以再“设置”中查看、变更、删除个人信息并管理你的授权。你可阅读" +
                "《用户协议》" + "和" +
                "《隐私政策》" + "了解详细信息。如你同意，请点击“同意”开始接受我们的服务。";
        SpannableString spannableString = new SpannableString(string);
        // Without a link movement method the ClickableSpans would not receive taps.
        text_desc.setMovementMethod(MyLinkMovementMethod.getInstance());
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The agreement page gets the type extra; this link passes 2 and the second link
                // passes 3.
                bundle.putInt("type", 2);
                StartTool.INSTANCE.start(StartActivity.this, PageEnum.ServiceAgreement, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.color25B063));// 设置文字颜色
                ds.setUnderlineText(false);// 去掉下划线
                ds.setLinearText(false);
            }
        }, 112, string.length() - 36, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 3);
                StartTool.INSTANCE.start(StartActivity.this, PageEnum.ServiceAgreement, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.color25B063));// 设置文字颜色
                ds.setUnderlineText(false);// 去掉下划线
                ds.setLinearText(false);
            }
        }, string.length() - 35, string.length() - 29, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text_desc.setText(spannableString);
        int version_code = saveTool.getVersion();
        int localVersion = SystemTool.INSTANCE.getLocalVersion(this);
        // If the version is newer, the timer starts only when the agree button is tapped;
        // otherwise routing begins after the countdown.
        if (localVersion > version_code) {
            linear_agreement.setVisibility(View.VISIBLE);
        } else {
            linear_agreement.setVisibility(View.GONE);
            initTimer();
        }
        // Runs in both branches, independent of the panel and the timer.
        InitLoad();
    }

    @OnClick({R.id.text_1, R.id.text_2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_1:
                // Declining closes the screen without routing anywhere or saving a version.
                finish();
                break;
            case R.id.text_2:
                linear_agreement.setVisibility(View.GONE);
                initTimer();
                break;
        }
    }

    private void initTimer() {
        // Three seconds in total; ticks are ignored and only onFinish acts.
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                toOther();
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            // Stops a pending countdown so toOther() does not start pages or call finish() on an
            // activity that is being destroyed.
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void toOther() {
        int version_code = saveTool.getVersion();
        int localVersion = SystemTool.INSTANCE.getLocalVersion(this);
        if (localVersion > version_code) {
            StartTool.INSTANCE.start(this, PageEnum.Guide);
        } else {
            String saveStr = saveTool.getUser();
            // An empty saved string, or one Gson cannot turn into an Account, sends the user to
            // login/register.
            if (StringUtils.isEmpty(saveStr)) {
                StartTool.INSTANCE.start(this, PageEnum.SelectLoginRegister);
            } else {
                Account user = GsonTool.INSTANCE.getBean(saveStr, Account.class);
                if (user != null) {
                    Account.setInstance(user);
                    StartTool.INSTANCE.start(this, PageEnum.Main);
                } else {
                    StartTool.INSTANCE.start(this, PageEnum.SelectLoginRegister);
                }
            }
        }
        // The article opens on top of whichever page was started above; a non-numeric articleId
        // makes parseInt throw, which is caught so finish() still runs.
        try {
            //文章详情
            Intent intent = getIntent();
            if (intent != null) {
                String articleId = intent.getStringExtra("articleId");
                if (!StringUtils.isEmpty(articleId)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", Integer.parseInt(articleId));
                    StartTool.INSTANCE.start(this, PageEnum.ArticleDetails, bundle);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    public void InitLoad() {
        metagetMetaByKey();
    }

    private void metagetMetaByKey() {
        Map<String, String> map = new HashMap<>();
        map.put("key", "contactCustomerService");
        new HttpTool(StartActivity.this, new HttpResultListener() {
            @Override
            public void onStart(int requestCode) {

            }

            @Override
            public void onNetWorkError(int requestCode) {

            }

            @Override
            public void onSuccess(int requestCode, JsonElement jsonElement) {
                // Only request code 1003 is handled; other codes, a null DataBean or a null
                // Agreement leave the phone value unchanged.
                switch (requestCode) {
                    case 1003:
                        // The data field is parsed as an Agreement, which is what makes the cast
                        // below hold.
                        DataBean dataBean = (DataBean) GsonTool.INSTANCE.getBean(jsonElement.toString(), DataBean.class, Agreement.class);
                        if (dataBean == null) {
                            return;
                        }
                        Agreement agreement = (Agreement) dataBean.data;
                        showAgreement(agreement);
                        break;
                }
            }

            @Override
            public void onError(int requestCode, Throwable e) {
                // Failures are not shown to the user, and Constants.service_phone keeps its
                // previous value.
                System.out.println("");
            }

            @Override
            public void onEnd(int requestCode) {

            }
        }).getApiV3().metagetMetaByKey(map);
    }

    private void showAgreement(Agreement agreement) {
        if (agreement == null) {
            return;
        }
        //客服电话
        Constants.service_phone = agreement.value;
    }
}
