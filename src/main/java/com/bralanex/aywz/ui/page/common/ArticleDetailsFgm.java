/*
 * Shows one article's detail page: InitData reads the article id from the bundle, InitLoad
 * requests the details, and onNetSuccess routes each response by its request id. Detail responses
 * fill the title, time, HTML body and collect state, and collect responses only flip the collect
 * icon. The icon's selected state is the only record of whether the article is collected, so
 * ViewClick reads it to choose between the cancel and collect calls. The bound views must be set
 * before InitView runs or any response arrives.
 */
package com.bralanex.aywz.ui.page.common;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.Article;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataBean;
import com.bralanex.aywz.tool.event.UpdateArticle;
import com.cn.ql.frame.tool.event.EventBusTool;
import com.cn.ql.frame.utils.WebViewUtils;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

/**
 * 文章详情
 */
public class ArticleDetailsFgm extends BaseControllerFragment {

    TextView text_title;
    TextView text_time;
    WebView web_view;
    ImageView image_collect;
    LinearLayout linear_collect;
    // 传递数据
    private int id;

    @Override
    protected void InitData(Bundle savedInstanceState) {
        super.InitData(savedInstanceState);
        // The bundle here carries the page arguments, and a missing "id" key yields 0, which is
        // then sent with every request.
        id=savedInstanceState.getInt("id");
    }

    @Override
    public void InitView() {
        setTitle("文章详情","",true);
    }

    public void ViewClick(View v) {
        switch (v.getId()) {
            case R.id.image_collect:
                // Selected means the article is currently collected, so each tap asks for the
                // opposite state.
                if (image_collect.isSelected()) {
                    concelCollect();
                } else {
                    collectArticle();
                }
                break;
        }
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        articleDetail();
    }

    private void articleDetail() {
        Map<String,String> params=new HashMap<>();
        params.put("sessionId",getSessionId());
        // The id is sent as a decimal string, so 25 becomes "25".
        params.put("id",""+id);
        getHttpTool().getApiV3().articledetail(params);
    }

    private void concelCollect() {
        getHttpTool().getCommon().concelCollect(id);
    }

    private void collectArticle() {
        getHttpTool().getCommon().collectArticle(id);
    }


    @Override
    public void onNetSuccess(int id, JsonElement s, String data,BaseBean baseBean,boolean isOk) {
        switch (id){
            case 103:
            case 104:
                if(isOk){
                    // Response 104 selects the icon and 103 clears it; on failure the icon keeps
                    // its old state and only the server's message is shown.
                    showCollect(id==104);
                }else {
                    showToast(baseBean.desc);
                }
                break;
            case 102:
            case 8002:
                if(isOk){
                    // The update event is sent before parsing, so listeners are told even if the
                    // parsed bean comes back null.
                    EventBusTool.Companion.getInstance().send(new UpdateArticle());
                    DataBean<Article> dataBean=getBean(data,DataBean.class,Article.class);
                    if(dataBean!=null)
                    showArticleData(dataBean.data);
                }else {
                    showToast(baseBean.desc);
                    // On failure there is nothing to display, so the page closes after the toast.
                    finish();
                }
                break;
        }

    }

    /**
     * 显示文章详情
     */
    private void showArticleData(Article bean) {
        article=bean;
        text_title.setText(article.title);
        text_time.setText(article.createTime);
        WebViewUtils.loadHtml(web_view, article.content);
        int type=article.type;
        // The collect row is shown only for types 1002 and 1004; for other types it is hidden, but
        // the icon state below is still set.
        linear_collect.setVisibility(type==1002||type==1004?View.VISIBLE:View.GONE);
        // Only a collect value of 1 selects the icon; any other value leaves it unselected.
        showCollect(article.collect==1);
    }

    /**
     * 显示收藏
     */
    private void showCollect(boolean collect) {
        image_collect.setSelected(collect);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_v2_article_details;
    }

    // article
    private Article article;
}
