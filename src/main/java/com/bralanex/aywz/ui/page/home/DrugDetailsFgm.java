/*
 * Shows one drug's details, loaded by the "id" argument, with actions chosen by
 * SelectUtils.drugsType: quantity, cart and buy-now for NORMAL, an add-to-prescription toggle for
 * NEWPRESCRIPTION and RECOMMENTPRESCRIPTION, and an add-to-order toggle for ORDERPRESCRIPTION.
 * InitLoad requests the detail and the cart count, and onNetSuccess routes the replies by request
 * code. A cart save reply broadcasts UpdateShopCart, which EventMessage turns into a new count
 * request. The toggles edit the shared SelectUtils.selectDrugsMap, keyed by drug id, and announce
 * each change with SelectDrugs and AddPrescription events.
 */
package com.bralanex.aywz.ui.page.home;

import android.content.Context;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;
import com.bralanex.aywz.bean.Drug;
import com.bralanex.aywz.bean.ImageUrl;
import com.bralanex.aywz.bean.NewPrescriptionV3;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataBean;
import com.bralanex.aywz.tool.event.EventTool;
import com.bralanex.aywz.tool.event.EventType;
import com.bralanex.aywz.tool.event.SelectDrugs;
import com.bralanex.aywz.ui.DrugsType;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.controller.StartTool;
import com.bralanex.aywz.utils.Constants;
import com.bralanex.aywz.utils.ParamsObj;
import com.bralanex.aywz.utils.SelectUtils;
import com.cn.ql.base.widget.QLScrollView;
import com.cn.ql.frame.tool.DensityTool;
import com.cn.ql.frame.tool.GlideImage;
import com.cn.ql.frame.tool.banner.Banner;
import com.cn.ql.frame.tool.banner.loader.ImageLoader;
import com.cn.ql.frame.tool.event.EventBusTool;
import com.cn.ql.frame.utils.StringUtils;
import com.cn.ql.frame.utils.WebViewUtils;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DrugDetailsFgm extends BaseControllerFragment {
    QLScrollView scroll_view;
    View view_line_title_top;
    ConstraintLayout constraint_title;
    TextView text_price,
            text_like_doctor_number, text_intro,
            text_general_name, text_spec, text_approval_number,
            text_manu_enterprise, text_out_of_stock, text_name;
    Banner banner;
    WebView web_view;
    LinearLayout linear_operation;

    TextView edit_number;


    /**
     * Quantity used by the cart and buy-now actions. changeNum and the buy-now path re-read it
     * from edit_number and keep it at 1 or more.
     */
    private int number = 1;
    TextView text_num_0;
    FrameLayout frame_cart_icon;
    /**
     * Null until the detail reply is shown; while it is null, the drug-based steps in ViewClick
     * are skipped.
     */
    private Drug drug;
    private int id;

    /**
     * Gates the title restyling in initScrollView; it starts false.
     */
    private boolean scroll_state;

//    小处方（新处方）
    LinearLayout linear_pre;
    TextView text_add_pre,text_num_1;



    LinearLayout linear_order;
    TextView text_add_order;
    private int type;
    FrameLayout frame_temporary_prescription;
    /**
     * The same map object as SelectUtils.selectDrugsMap, taken in showInitData, so the toggles
     * here change the shared selection.
     */
    private Map<Integer, NewPrescriptionV3> selectDrugsMap;


    @Override
    protected void InitData(Bundle data) {
        super.InitData(data);
        id = data.getInt("id");
        type = data.getInt("type");
    }

    @Override
    public void InitView() {
        setShowTop(view_line_title_top, android.R.color.transparent);
        setTitle("", "", true);

        initScrollView();

        showInitData();
    }

    private void showInitData() {
        if (Constants.drug_list_type==2){
            frame_cart_icon.setVisibility(View.GONE);
        }
//        隐藏所有操作
        linear_operation.setVisibility(View.GONE);
//        显示还是隐藏小处方（新处方）
        linear_pre.setVisibility(View.GONE);
        linear_order.setVisibility(View.GONE);
        selectDrugsMap = SelectUtils.selectDrugsMap;
        // Marks the toggle as selected when this drug is already in the selection, so the next tap
        // removes it.
        boolean containsKey = selectDrugsMap.containsKey(id);
        switch (SelectUtils.drugsType) {
            case NORMAL:
                linear_operation.setVisibility(View.VISIBLE);
                break;
            case NEWPRESCRIPTION:
            case RECOMMENTPRESCRIPTION:
                linear_pre.setVisibility(View.VISIBLE);
                text_add_pre.setSelected(containsKey);
                break;
            case ORDERPRESCRIPTION:
                linear_order.setVisibility(View.VISIBLE);
                text_add_order.setSelected(containsKey);
                break;
        }

        showInit();
    }

    private void showInit(){
        // Both frames are hidden first. Only NORMAL brings back the cart icon, and only
        // RECOMMENTPRESCRIPTION brings back the temporary prescription frame.
        frame_cart_icon.setVisibility(View.GONE);
        frame_temporary_prescription.setVisibility(View.GONE);

        switch (SelectUtils.drugsType){
            case NORMAL:
                frame_cart_icon.setVisibility(View.VISIBLE);
                break;
            case NEWPRESCRIPTION:
                break;
            case RECOMMENTPRESCRIPTION:
                frame_temporary_prescription.setVisibility(View.VISIBLE);
                break;
            case ORDERPRESCRIPTION:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the prescription count on return, since other pages can change the shared
        // selection map.
        text_num_1.setText(""+SelectUtils.selectDrugsMap.size());
    }

    private void initScrollView() {
        scroll_view.setOnScollChangedListener(new QLScrollView.OnScollChangedListener() {
            @Override
            public void onScrollChanged(QLScrollView scrollView, int x, int y, int oldx, int oldy) {
                // The scroll offset is compared with 260dp converted to pixels. Past that point
                // the status strip and title bar turn white and show a title; below it they turn
                // transparent and the title is cleared, and scroll_state gates each restyle.
                if (y > DensityTool.Companion.dp2px(act, 260)) {
                    if (!scroll_state) {
                        view_line_title_top.setBackgroundResource(R.color.white);
                        constraint_title.setBackgroundColor(ContextCompat.getColor(act, R.color.white));
                        setTitle("药品详情", "", true);
                    }
                    scroll_state = false;
                } else {
                    if (scroll_state) {
                        view_line_title_top.setBackgroundResource(android.R.color.transparent);
                        constraint_title.setBackgroundColor(ContextCompat.getColor(act, R.color.transparent));
                        setTitle("", "", true);
                    }
                    scroll_state = true;
                }
            }
        });
    }

    public void ViewClick(View v) {
        switch (v.getId()) {
            // The plus and minus buttons step the quantity by one through changeNum.
            case R.id.image_add: {
                changeNum(1);
                break;
            }
            case R.id.image_less: {
                changeNum(-1);
                break;
            }
            case R.id.text_add_cart: {
                // A nonzero out_of_stock blocks the action with a toast. While drug is still null
                // this check passes.
                if (drug != null && drug.out_of_stock != 0){
                    showToast("该商品已缺货");
                    return;
                }
                // Reads the typed quantity into number, as buying now does.
                changeNum(0);
                cartsaveOrUpdate();
                break;
            }
//            加入订单
            case R.id.text_add_order: {
                if (drug != null && drug.out_of_stock != 0){
                    showToast("该商品已缺货");
                    return;
                }
                if (drug != null) {
                    // The selected state decides the action: when selected, the id is removed from
                    // the map. Otherwise a new entry with quantity 1 is put under the id,
                    // replacing any entry already there.
                    if (text_add_order.isSelected()) {
                        selectDrugsMap.remove(id);
                        text_add_order.setText("加入订单");
                        text_add_order.setSelected(false);
                    } else {
                        NewPrescriptionV3 p = new NewPrescriptionV3();
                        p.id = id;
                        p.drug = drug;
                        p.num = 1;
                        selectDrugsMap.put(id, p);
                        //已加入
                        text_add_order.setText("已加入订单");
                        text_add_order.setSelected(true);
                    }
                }
                // EventMessage in this fragment handles AddPrescription by refreshing the count in
                // text_num_1.
                EventBusTool.Companion.getInstance().send(new SelectDrugs());
                EventTool.getInstance().send(EventType.AddPrescription);

                break;
            }
            case R.id.text_add_pre: {
                if (drug != null && drug.out_of_stock != 0){
                    showToast("该商品已缺货");
                    return;
                }
                if (drug != null) {
                    // This is the same toggle as the order button, but here the events are sent
                    // only once drug is loaded.
                    if (text_add_pre.isSelected()) {
                        selectDrugsMap.remove(id);
                        text_add_pre.setText("加入处方");
                        text_add_pre.setSelected(false);
                    } else {
                        NewPrescriptionV3 p = new NewPrescriptionV3();
                        p.id = id;
                        p.drug = drug;
                        p.num = 1;
                        selectDrugsMap.put(id, p);
                        //已加入
                        text_add_pre.setText("已加入处方");
                        text_add_pre.setSelected(true);
                    }

                    EventBusTool.Companion.getInstance().send(new SelectDrugs());
                    EventTool.getInstance().send(EventType.AddPrescription);
                }
                break;
            }
            case R.id.text_pay: {
                //立即购买
                if (drug == null) return;
                if (drug.out_of_stock != 0){
                    showToast("该商品已缺货");
                    return;
                }
                // Reads the typed quantity, keeping the previous number when the field is empty,
                // and raises anything below 1 to 1.
                String numberString = getText(edit_number);
                if (!StringUtils.isEmpty(numberString)) {
                    number = Integer.parseInt(numberString);
                }
                if (number < 1)
                    number = 1;
                List<Drug> list = new ArrayList<>();
                drug.number = number;
                list.add(drug);

                // Buy-now starts a fresh order: the shared selection, patient and address are
                // cleared and the mode is switched to ORDERPRESCRIPTION. EditPay then opens with
                // this one drug as a JSON list under "shop".
                SelectUtils.selectDrugsMap.clear();
                SelectUtils.selectPatientByV3 = null;
                SelectUtils.selectAddresBook = null;
                SelectUtils.drugsType = DrugsType.ORDERPRESCRIPTION;

                Bundle data = new Bundle();
                data.putString("shop", toJson(list));
                StartTool.INSTANCE.start(act, PageEnum.EditPay, data);
                break;
            }
        }
    }

    /**
     * Re-reads the field, applies the step, clamps at 1 and writes the result back. For example,
     * "3" with -1 gives 2, and "1" with -1 gives 0, raised to 1. An empty field applies the step
     * to the last stored number, and a step of 0 just syncs number with the text.
     */
    private void changeNum(int i) {
        String numberString = getText(edit_number);
        if (!StringUtils.isEmpty(numberString)) {
            number = Integer.parseInt(numberString);
        }
        number += i;
        if (number < 1)
            number = 1;
        edit_number.setText(String.valueOf(number));
    }


    private void showBanner(List<ImageUrl> listImgs) {
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                //Glide 加载图片简单用法
                ImageUrl imageUrl = (ImageUrl) path;
                GlideImage.INSTANCE.loadImage(act, imageUrl.image_url, imageView, R.drawable.shape_0);
            }
        });

//设置图片集合
        banner.setImages(listImgs);
//banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    @Override
    protected void EventMessage(int requestCode, Bundle eventData) {
        super.EventMessage(requestCode, eventData);
        // AddPrescription refreshes the prescription count; UpdateShopCart asks the server for a
        // new cart count.
        if (requestCode == EventType.AddPrescription.get()) {
            showPrescription();
        }else if (requestCode == EventType.UpdateShopCart.get()) {
            cartList();
        }
    }

    private void showPrescription() {
        text_num_1.setText(""+SelectUtils.selectDrugsMap.size());
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // Both requests go out together, and onNetSuccess matches each reply by its request code.
        drugsdetail();
        cartList();
    }

    private void drugsdetail() {
        Map<String, String> param = new HashMap<>();
        param.put("sessionId", getSessionId());
        param.put("id", id + "");
        getHttpTool().getApiV3().drugsdetail(param);
    }


    private void cartList() {
        Map<String, String> param = new HashMap<>();
        param.put("sessionId", getSessionId());
        getHttpTool().getApiV3().cartcartNum(param);
    }

    /**
     * 将该商品加入购物车
     */
    private void cartsaveOrUpdate() {
        Map<String, String> param = new HashMap<>();
        param.put("sessionId", getSessionId());
        param.put("id", id + "");
        // num is the quantity held at call time; the cart button syncs it from the field with
        // changeNum(0) just before this call.
        param.put("num", number + "");
        param.put("type", "0");
        getHttpTool().getApiV3().cartsaveOrUpdate(param);
    }

    @Override
    public void onNetSuccess(int requestCode, JsonElement data, String object, BaseBean baseBean, boolean isSuccess) {
        switch (requestCode) {
            // Codes 35005 and 308 are both shown as the drug detail. A failed detail shows the
            // server message and closes the page.
            case 35005:
            case 308://商品详情
                if (isSuccess) {
                    showDrugsDetail(object);
                } else {
                    showToast(baseBean.desc);
                    finish();
                }
                break;
            case 30003:
                //购物车数量
                showCartNum(object);
                break;
            // The cart save reply always shows the server message. On success, UpdateShopCart
            // makes EventMessage request the new count.
            case 30001:
                showToast(baseBean.desc);
                if (isSuccess) {
                    EventTool.getInstance().send(EventType.UpdateShopCart);
                }
                break;
            default:
                break;
        }
    }

    private void showCartNum(String object) {
        DataBean<Integer> dataBean = (DataBean<Integer>) getBean(object, DataBean.class, Integer.class);
        if (dataBean != null) {
            Integer data = dataBean.data;
            // A missing body or count leaves the badge as it was.
            if (data != null) {
                text_num_0.setText("" + data);
            }
        }
    }

    private void showDrugsDetail(String json) {
        DataBean<Drug> dataBean = (DataBean<Drug>) getBean(json, DataBean.class, Drug.class);
        if (dataBean != null) {
            Drug data = dataBean.data;
            showDetails(data);
        }
    }

    private void showDetails(Drug data) {
        // A null drug is ignored, so the fields keep their previous content.
        if (data == null) return;
        // Storing the drug here is what lets the stock checks and toggles in ViewClick act.
        drug = data;
        // The name is rendered as HTML, with the Rx label from ParamsObj.getRx shown in red ahead
        // of the title.
        text_name.setText(Html.fromHtml("<font color=\"#ff0000\">" + ParamsObj.getRx(data.rx) + "</font>  " + data.title));
        text_price.setText(data.price+"");
        text_like_doctor_number.setText("爱医指数：" + data.ayzs);
        text_intro.setText(data.intro);

        text_general_name.setText(data.general_name);
        text_spec.setText(data.spec);
        text_approval_number.setText(data.approval_number);
        text_manu_enterprise.setText(data.manu_enterprise);



        WebViewUtils.loadHtml(web_view, data.details);
//            缺货
        if (data.out_of_stock == 0){
            text_out_of_stock.setVisibility(View.GONE);
        }else {
            text_out_of_stock.setVisibility(View.VISIBLE);
        }

        List<ImageUrl> listImg = data.list;
        // The banner is set up only when the drug has an image list.
        if (listImg != null) {
            showBanner(listImg);
        }

    }

    @Override
    public int layoutId() {
        return R.layout.fragment_v2_drug_details;
    }
}
