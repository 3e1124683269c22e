/*
 * Shows one agreement text, chosen by the type passed in the start bundle. InitData reads the
 * type, InitView picks the title from it through getIndex, and InitLoad asks the server for the
 * matching text by key. The answer with id 1003 is rendered as HTML into the web view, and a
 * failure shows the server's message instead.
 */
package com.bralanex.aywz.ui.page.mine;

import android.os.Bundle;
import android.webkit.WebView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.Agreement;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataBean;
import com.cn.ql.frame.utils.WebViewUtils;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

/**
 * 协议: type 0 注册协议, 2 用户协议, 3 隐私政策. Also opened before login.
 */
public class ServiceAgreementFgm extends BaseControllerFragment {
    WebView web_view;

    private int type;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // getInt gives 0 when the bundle has no type, which selects the registration agreement.
        type = bundle.getInt("type");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_v2_service_agreement;
    }

    @Override
    public void InitView() {
        String[] titles = {"注册协议", "用户协议", "隐私政策"};
        setTitle(titles[getIndex()], "", true);
    }

    /**
     * 0 gives the registration agreement, 3 the privacy policy, any other value the user agreement.
     */
    private int getIndex() {
        // For example, type 2 gives index 1, and an unknown type such as 7 also gives 1, so titles
        // is never indexed out of range.
        return type == 0 ? 0 : type == 3 ? 2 : 1;
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // The registration and user agreements are one text; the privacy policy has its own key.
        Map<String, String> map = new HashMap<>();
        map.put("key", type == 3 ? "privacyPolicy" : "serviceAgreement");
        getHttpTool().getApiV3().metagetMetaByKey(map);
    }

    @Override
    public void onNetSuccess(int urlId, JsonElement jsonElement, String json, BaseBean bean, boolean success) {
        super.onNetSuccess(urlId, jsonElement, json, bean, success);
        // Answers under any other id are ignored here.
        if (urlId != 1003) return;
        if (!success) {
            showToast(bean.desc);
            return;
        }
        DataBean dataBean = getBean(json, DataBean.class, Agreement.class);
        Agreement agreement = dataBean == null ? null : (Agreement) dataBean.data;
        if (agreement != null) {
            WebViewUtils.loadHtml(web_view, agreement.value);
        }
    }
}
