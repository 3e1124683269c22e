/*
 * End-to-end tests of the doctor's drug orders, driven through AppDriver's taps and waits against
 * the in-process fake server. Each test seeds data with post() after savedUser() and before
 * signedIn(), walks the screens, then checks both what the UI shows and the order rows in
 * server.store. order() places an unpaid order, and stored() reads its row back by oid. count()
 * waits for an adapter to reach a size, because lists fill only after the asynchronous reply.
 * weChatAnswers() plays the WeChat side of a payment, since no WeChat app is present.
 */
package com.bralanex.aywz.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.bralanex.aywz.AppDriver;
import com.bralanex.aywz.R;
import com.bralanex.aywz.bean.Order;
import com.bralanex.aywz.ui.adapter.MineOrderAdapter;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.page.order.ConfirmOrderFgm;
import com.bralanex.aywz.ui.page.order.EditPayFgm;
import com.bralanex.aywz.ui.page.order.MineOrderChildFgm;
import com.bralanex.aywz.ui.page.order.OrderPayFgm;
import com.bralanex.aywz.utils.Constants;
import com.bralanex.aywz.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Buying, confirming, paying, listing, cancelling, details, tracking, medication records. */
public class OrdersTest extends AppDriver {

    /** An unpaid order of the signed-in doctor, placed on the server (two of drug 1, 25.5 each). */
    private JsonObject order(String patient, String express) throws Exception {
        // Two of drug 1 at 25.5 come to 51.00 before freight. Later asserts see 61.00 with EMS and
        // 63.0 with SF, so the freight works out to 10 and 12. Callers read "oid" and "id" from
        // the returned data object.
        return post("api/order/drugs/create", "drugsList", "[{\"drugId\":1,\"num\":2,\"usage\":\"口服\",\"dosage\":\"每日2次\",\"unit\":\"片\",\"once\":\"1\",\"period\":\"7天\"}]",
                "rec_name", "王五", "rec_mobile", "13900000009", "rec_address", "北京市朝阳区建国路1号", "express_code", express,
                "patientName", patient, "patientSex", "1", "patientAge", "45", "patientInfo", "高血压").getAsJsonObject("data");
    }

    private JsonObject stored(String oid) {
        // get(0) throws when no order carries the oid, so call this only with an oid the server
        // returned.
        return server.store.where("orders", o -> o.get("oid").getAsString().equals(oid)).get(0);
    }

    private String toast() {
        // Only the latest toast is kept, so each assert must follow right after the action that
        // raised it.
        return ShadowToast.getTextOfLatestToast();
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private RecyclerView list() {
        // This reads the recycler of the whole page; the order list keeps one per tab, so it uses
        // tabList() instead.
        return page().getView().findViewById(R.id.recycler_view);
    }

    /** The order tab on show. */
    private View tab() {
        // The pager can keep more than one tab fragment alive, so the user-visible hint picks the
        // one on screen.
        for (Fragment f : page().getChildFragmentManager().getFragments())
            if (f instanceof MineOrderChildFgm && f.getUserVisibleHint()) return f.getView();
        throw new AssertionError("no order tab shown");
    }

    private RecyclerView tabList() {
        return tab().findViewById(R.id.recycler_view);
    }

    private void count(RecyclerView list, int n) {
        // Polls rather than asserting at once, because rows arrive after the network reply and a
        // load-more.
        waitUntil(n + " rows", () -> list.getAdapter().getItemCount() == n);
    }

    /** WeChat answering a pay request, with the intent WeChat sends to the app's callback activity. */
    private void weChatAnswers(int errCode) {
        // The response is serialised into a bundle in the form the SDK's receiving side reads
        // back.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle b = new Bundle();
        resp.toBundle(b);
        b.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        // The target is the app's own WXPayEntryActivity, and the content carries the app id the
        // SDK checks before the callback is delivered.
        args.targetPkgName = context().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=" + Constants.wx_appid;
        args.bundle = b;
        MMessageActV2.send(top(), args);
        // settle() lets the callback activity handle the intent and open the result page before
        // the test goes on.
        settle();
    }

    @Test
    public void buyNowFillsThePatientAndConfirmsWithAChosenAddress() throws Exception {
        savedUser();
        // Two saved addresses, so the confirm page first shows one and the picker can switch to
        // the other.
        post("api/address/order/save", "name", "王五", "mobile", "13900000009", "sheng", "北京市", "shi", "北京市", "qu", "朝阳区", "address", "建国路1号");
        post("api/address/order/save", "name", "赵六", "mobile", "13900000010", "sheng", "广东省", "shi", "广州市", "qu", "天河区", "address", "体育西路2号");
        signedIn();
        Bundle drug = new Bundle();
        drug.putInt("id", 1);
        open(PageEnum.DrugDetails, drug);
        waitFor("硝苯地平缓释片");
        tap(R.id.text_pay);
        assertEquals(EditPayFgm.class, page().getClass());
        tap(R.id.button_submit);
        // Submitting before the dosage is set stops on this toast and leaves the page unchanged.
        assertEquals("请先完善购买信息", toast());

        tap(R.id.text_edit);
        network();
        pick(R.id.linear_usage, "口服");
        pick(R.id.linear_dosage, "每日2次");
        pick(R.id.linear_each, "片");
        pick(R.id.frame_medication_cycle, "7天");
        // Submitting the dosage returns to the purchase page, which then shows the usage section
        // waited for next.
        tap(R.id.button_submit);
        waitFor("用法用量");
        type(R.id.edit_name, "李四");
        type(R.id.edit_sex, "男");
        type(R.id.edit_age, "45");
        type(R.id.edit_title, "高血压");
        tap(R.id.button_submit);
        assertEquals(ConfirmOrderFgm.class, page().getClass());
        waitFor("王五  13900000009");
        assertTrue(screenText(), screenText().contains("患者：李四  男  45岁"));

        // Picking the second address must replace the one the confirm page preselected.
        tap(R.id.linear_address);
        tap(waitFor("收货人：赵六"));
        waitFor("赵六  13900000010");
        // A single item of drug 1 at 25.5, before any freight.
        assertEquals("药品金额：¥25.50", text(R.id.text_total));
        tap(R.id.button_submit);
        waitUntil("the pay page", () -> page() instanceof OrderPayFgm);
        // the order's total, with SF's freight; no balance payment for SF
        assertEquals("37.50", text(R.id.text_total));
        // The balance option stays hidden for this express.
        assertEquals(View.GONE, page().getView().findViewById(R.id.frame_money).getVisibility());
        // The order is looked up by patient name because the UI created it and its oid is not
        // known here. The recipient is the picked address, the state stays 1001 (unpaid), and the
        // sex typed as 男 is stored as 1.
        JsonObject o = server.store.where("orders", x -> x.get("patientName").getAsString().equals("李四")).get(0);
        assertEquals("赵六", o.get("rec_name").getAsString());
        assertEquals(1001, o.get("state").getAsInt());
        assertEquals(1, o.get("patientSex").getAsInt());
        assertEquals("口服", o.getAsJsonArray("items").get(0).getAsJsonObject().get("usage").getAsString());
    }

    @Test
    public void weChatPayNeedsWeChatAndItsAnswerOpensTheResult() throws Exception {
        savedUser();
        String oid = order("李四", "EMS").get("oid").getAsString();
        signedIn();
        tap(R.id.text_mine);
        tap(R.id.linear_mine_order);
        tap(waitFor("去支付"));
        // 51.00 for the two drugs plus 10.00 EMS freight.
        assertEquals("61.00", text(R.id.text_total));
        tap(R.id.button_submit);
        // Robolectric has no WeChat installed, so the app stops at this toast; the test then sends
        // WeChat's answer itself.
        waitUntil("the WeChat check", () -> "请先安装微信".equals(toast()));

        // errCode 0 is a success answer, which leads to the completed page.
        weChatAnswers(0);
        waitFor("支付已完成");
        // The answer alone leaves the server order unpaid; markPaid() changes it so that the
        // reopened list shows it as awaiting shipment.
        assertEquals(1001, stored(oid).get("state").getAsInt());
        server.markPaid(oid);
        tap(R.id.button_submit);
        waitFor("待发货");
    }

    @Test
    public void balancePaysAtOnceAndAlipayAnswersUnpaidUntilItSaysPaid() throws Exception {
        savedUser();
        String oid = order("李四", "DBL").get("oid").getAsString();
        signedIn();
        tap(R.id.text_mine);
        tap(R.id.linear_mine_order);
        tap(waitFor("去支付"));
        tap(R.id.text_down);
        tap(R.id.linear_money);
        tap(R.id.button_submit);
        // After the text_down and linear_money choices, submitting creates the order at once with
        // no payment step.
        waitFor("货到付款，订单已生成");
        assertEquals(1002, stored(oid).get("state").getAsInt());

        // A second order is placed on the server while the result page is up, so returning to the
        // list shows it unpaid.
        oid = order("王五", "DBL").get("oid").getAsString();
        tap(R.id.button_submit);
        tap(waitFor("去支付"));
        tap(R.id.linear_alipay);
        tap(R.id.button_submit);
        waitFor("支付失败");
        // The PayTask stub answers cancelled until a status is set.
        assertEquals("支付取消", toast());
        // With "9000" set, the next payment ends on the completed page.
        PayTask.setResultStatus("9000");
        tap(R.id.button_submit);
        tap(waitFor("去支付"));
        tap(R.id.linear_alipay);
        tap(R.id.button_submit);
        waitFor("支付已完成");
        // The stub's status is static, so it is put back to "6001" before any assert can fail and
        // leak it into other tests.
        PayTask.setResultStatus("6001");
        // The stub never tells the server, so the order stays at 1001 even after the success page.
        assertEquals(1001, stored(oid).get("state").getAsInt());
    }

    @Test
    public void ordersByStatusArePagedAndAnUnpaidOneCancels() throws Exception {
        savedUser();
        // 21 orders give a first page of 20 and a second page with the rest.
        for (int i = 0; i < 21; i++) order("患者" + i, "SF");
        signedIn();
        tap(R.id.text_mine);
        tap(R.id.linear_mine_order);
        count(tabList(), 20);
        ((SmartRefreshLayout) tab().findViewById(R.id.refresh_layout)).autoLoadmore();
        // 23, not 21, because the server's seed already holds two orders (one of them id 2, used
        // in the details test).
        count(tabList(), 23);

        TabLayout tabs = (TabLayout) view(R.id.tab_layout);
        tabs.getTabAt(1).select();
        settle();
        // The second tab shows only unpaid orders; 20 of the 21 fit on its first page.
        count(tabList(), 20);
        // The adapter's data is read before cancelling so that the oid can be checked in the store
        // and in the cancelled tab.
        Order first = ((MineOrderAdapter) tabList().getAdapter()).getDatas().get(0);
        tap(tabList().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_cancel_order));
        waitFor("确定要取消订单吗");
        tap(R.id.btn2);
        waitUntil("the cancel", () -> "订单已取消".equals(toast()));
        // Cancelling moves the order to state 1005, and it then appears as the only row of the
        // fifth tab.
        assertEquals(1005, stored(first.oid).get("state").getAsInt());

        tabs.getTabAt(4).select();
        settle();
        count(tabList(), 1);
        assertEquals(first.oid, ((MineOrderAdapter) tabList().getAdapter()).getDatas().get(0).oid);
    }

    @Test
    public void orderDetailsCountDownCopyAndTrackTheDelivery() throws Exception {
        savedUser();
        JsonObject o = order("李四", "SF");
        signedIn();
        Bundle b = new Bundle();
        b.putString("id", o.get("id").getAsString());
        open(PageEnum.OrderDetails, b);
        waitFor("收货人：王五");
        // The order was just placed, so the close countdown is near 24 hours; the pattern accepts
        // 23 or 24 depending on the seconds already past.
        assertTrue(text(R.id.text_residue_time), text(R.id.text_residue_time).matches("2[34]小时\\d+分后自动关闭付款"));
        assertEquals("共2件商品，合计", text(R.id.text_total_size));
        // 51 for the two drugs plus 12 SF freight gives 63.0.
        assertEquals("63.0", text(R.id.text_total_price));
        tap(R.id.image_copy);
        assertEquals("复制成功", toast());
        ClipboardManager clip = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(o.get("oid").getAsString(), clip.getPrimaryClip().getItemAt(0).getText().toString());

        b = new Bundle();
        // Seeded order 2 is already finished and shipped by EMS; relation 1 is passed as the app
        // passes it when opening such an order.
        b.putString("id", "2");
        b.putInt("relation", 1);
        open(PageEnum.OrderDetails, b);
        waitFor("交易成功");
        assertEquals("支付宝支付", text(R.id.text_pay_type));
        assertEquals("EMS EMS1000000002", text(R.id.text_ems_number));
        tap(R.id.text_copy_logistics);
        assertEquals("EMS1000000002", clip.getPrimaryClip().getItemAt(0).getText().toString());

        tap(R.id.text_logistics);
        waitFor("已签收，签收人：陈刚");
        assertEquals("EMS EMS1000000002", text(R.id.text_logistics));
        assertEquals("11183", text(R.id.text_phone));
        // Tapping the courier's number first asks for confirmation; btn2 confirms, and the dial
        // intent is read from the shadow activity.
        tap(findText("13800138002"));
        waitFor("呼叫13800138002");
        view(R.id.btn2).performClick();
        Intent dial = shadowOf(top()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800138002", dial.getDataString());
    }

    @Test
    public void medicationRecordsPageSearchShowDetailsAndOrderAgain() throws Exception {
        savedUser();
        // 20 orders for other patients plus one for 李四, all with the same recipient phone from
        // order().
        for (int i = 0; i < 20; i++) order("患者" + i, "SF");
        String oid = order("李四", "EMS").get("oid").getAsString();
        signedIn();
        tap("用药记录");
        count(list(), 20);
        ((SmartRefreshLayout) page().getView().findViewById(R.id.refresh_layout)).autoLoadmore();
        count(list(), 23);

        tap(R.id.edit_search);
        EditText search = (EditText) view(R.id.edit_search);
        search.setText("13900000009");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching by the shared recipient phone matches the 21 new orders, of which the first
        // page shows 20.
        count(list(), 20);
        search.setText("李四");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching by patient name matches only the single order of 李四.
        count(list(), 1);
        tap(waitFor("姓名:  李四"));
        waitFor("临床诊断：高血压");
        assertTrue(screenText().contains("硝苯地平缓释片"));
        tap(R.id.button_order_details);
        waitFor(oid);
        // Two back presses leave the order page and then the record details, returning to the
        // record list.
        top().onBackPressed();
        settle();
        top().onBackPressed();
        settle();

        // Ordering again must carry the patient from the record into the purchase page's fields.
        tap(R.id.text_order_again);
        waitUntil("the pay page", () -> page() instanceof EditPayFgm);
        waitFor("硝苯地平缓释片");
        assertEquals("李四", text(R.id.edit_name));
        assertEquals("男", text(R.id.edit_sex));
        assertEquals("45", text(R.id.edit_age));
        assertEquals("高血压", text(R.id.edit_title));
        tap(R.id.button_submit);
        assertEquals(ConfirmOrderFgm.class, page().getClass());
        assertTrue(screenText(), screenText().contains("患者：李四  男  45岁"));
    }
}
