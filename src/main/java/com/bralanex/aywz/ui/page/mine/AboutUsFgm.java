/*
 * Shows the about-us page. When its data load starts, it asks the API for the meta entry keyed
 * "aboutUs". A reply delivered to onNetSuccess with command 1003 is parsed into an Agreement, and
 * its value is rendered as HTML in web_view. AboutUsFgm_ViewBinding assigns web_view.
 */
package com.bralanex.aywz.ui.page.mine;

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
 * 关于我们
 */
public class AboutUsFgm extends BaseControllerFragment {

    WebView web_view;

    /**
     * 必须重写 用于获取你的布局ID
     */
    @Override
    public int layoutId() {
        return R.layout.fragment_v2_about_us;
    }

    /**
     * 初始化控件 仅执行一次
     */
    @Override
    public void InitView() {
        setTitle("关于我们", "", true);
    }


    /**
     * 初始化数据 需要自己调
     */
    @Override
    public void InitLoad() {
        super.InitLoad();

        metagetMetaByKey();
    }



    /**
     * 关于我们
     */
    private void metagetMetaByKey(){
        Map<String,String> map = new HashMap<>();
        map.put("key","aboutUs");
        getHttpTool().getApiV3().metagetMetaByKey(map);
    }

    /**
     * 请求成功
     */
    @Override
    public void onNetSuccess(int command, JsonElement result, String json, BaseBean bean, boolean status) {
        super.onNetSuccess(command, result, json, bean, status);
        switch (command){
            case 1003:
                // Case 1003 passes json to showMetaByKey without looking at status.
                showMetaByKey(json);
                break;
        }
    }

    private void showMetaByKey(String json){
        // getBean parses json into a DataBean whose data is typed as Agreement. A null bean or
        // null data leaves the web view unchanged.
        DataBean dataBean = getBean(json,DataBean.class,Agreement.class);
        if(dataBean == null ) return;
        Agreement agreement = (Agreement) dataBean.data;
        if (agreement != null){
            WebViewUtils.loadHtml(web_view,agreement.value);
        }
    }
}
