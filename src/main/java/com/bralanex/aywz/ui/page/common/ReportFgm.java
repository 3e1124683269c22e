/*
 * Complaint form: the user types text into edit_text, and a submit tap checks that it is not
 * empty, then posts it with the id received in the bundle. The handler for response 44001 shows
 * the server's message and closes the page on success. InitData must run before any submit so that
 * the id is set.
 */
package com.bralanex.aywz.ui.page.common;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.base.BaseBean;
import com.cn.ql.frame.utils.StringUtils;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

/**
 * 投诉举报
 */
public class ReportFgm extends BaseControllerFragment {

    EditText edit_text;
    // 传递数据
    private int id;

    @Override
    protected void InitData(Bundle savedInstanceState) {
        super.InitData(savedInstanceState);
        // A missing "id" key gives 0, which is then sent in all three id parameters.
        id=savedInstanceState.getInt("id");
    }

    @Override
    public void InitView() {
        setTitle("投诉举报","",true);
    }

    public void ViewClick(View v) {
        switch (v.getId()) {
            case R.id.button_submit:
                reportsave();
                break;
        }
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
    }

    private void reportsave() {
        String content=getText(edit_text);
        // Empty input stops here with a prompt, before any request is built.
        if(StringUtils.isEmpty(content)){
            showToast("请先输入举报内容");
            return;
        }
        Map<String,String> params=new HashMap<>();
        params.put("sessionId",getSessionId());
        // The same id fills metaIds, ids and toAccountId, and type is always "4".
        params.put("metaIds",""+id);
        params.put("type","4");
        params.put("ids",""+id);
        params.put("toAccountId",""+id);
        params.put("content",content);
        getHttpTool().getApiV3New().reportsave(params);
    }


    @Override
    public void onNetSuccess(int id, JsonElement s, String data,BaseBean baseBean,boolean isOk) {
        // The base handling runs first for every response, before this page's own case.
        super.onNetSuccess( id, s, data,baseBean,isOk);
        switch (id){
            case 44001:
                // The message is shown for both outcomes; on failure the page stays open so the
                // user can edit and resend.
                showToast(baseBean.desc);
                if(isOk){
                    finish();
                }
                break;
        }

    }


    @Override
    public int layoutId() {
        return R.layout.fragment_report;
    }

}
