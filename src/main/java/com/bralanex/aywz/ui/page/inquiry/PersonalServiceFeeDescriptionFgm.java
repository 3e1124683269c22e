/*
 * Fetches the stored entry for the key "docServerFunction" and shows its value as HTML in the
 * page's WebView. InitLoad starts the request, and the response with code 1003 is parsed into an
 * Agreement.
 */
package com.bralanex.aywz.ui.page.inquiry;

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
 * 个性服务费说明
 *
 */
public class PersonalServiceFeeDescriptionFgm extends BaseControllerFragment {

    WebView web_view;

    @Override
    public void InitView() {
        setTitle("个性服务费说明", "", true);
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        metagetMetaByKey();
    }

    private void metagetMetaByKey() {
        Map<String, String> map = new HashMap<>();
        // The key is fixed, so this page always requests the same stored entry.
        map.put("key", "docServerFunction");
        getHttpTool().getApiV3().metagetMetaByKey(map);
    }

    @Override
    public void onNetSuccess(int code, JsonElement element, String result, BaseBean bean, boolean status) {
        super.onNetSuccess(code, element, result, bean, status);
        switch (code) {
            case 1003:
                showMetaByKey(result);
                break;
        }
    }

    private void showMetaByKey(String result) {
        // If the parsed response or its data is null, nothing is loaded and the WebView keeps
        // whatever it showed before.
        DataBean bean = getBean(result, DataBean.class, Agreement.class);
        if (bean != null) {
            Agreement agreement = (Agreement) bean.data;
            if (agreement != null) {
                WebViewUtils.loadHtml(web_view, agreement.value);
            }
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_v2_personal_service_fee_description;
    }


}
