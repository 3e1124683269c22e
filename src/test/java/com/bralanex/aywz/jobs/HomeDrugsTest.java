/*
 * Walks the home feed and the pharmacy screens against the in-process server store. Tests seed
 * rows into articles, drugs, cart and prescriptions so lists pass a first page of 20 and load-more
 * and refresh can be checked, then read the effect of each tap back from the store's marks and
 * cart tables. The helpers at the end search the top window's shown views for text, climb from a
 * text to the row that holds a given id, find fragments through nested child fragment managers and
 * count a page's recycler rows. The catalogue is reused in cart, order and recommend modes, where
 * the same row button adds to the cart, the order or the prescription.
 */
package com.bralanex.aywz.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.bralanex.aywz.AppDriver;
import com.bralanex.aywz.R;
import com.bralanex.aywz.tool.rong.message.PrescriptionMessage;
import com.bralanex.aywz.ui.controller.PageEnum;
import com.bralanex.aywz.ui.page.chat.ContinuePrescriptionFgm;
import com.bralanex.aywz.ui.page.common.ArticleDetailsFgm;
import com.bralanex.aywz.ui.page.home.ArticleFgm;
import com.bralanex.aywz.ui.page.home.DrugDetailsFgm;
import com.bralanex.aywz.ui.page.home.DrugListFgm;
import com.bralanex.aywz.ui.page.home.MineCommonPrescriptionFgm;
import com.bralanex.aywz.ui.page.home.SearchDrugListFgm;
import com.bralanex.aywz.ui.page.home.v3.DrugListV3Fgm;
import com.bralanex.aywz.ui.page.home.v3.OftenDrugsFgm;
import com.bralanex.aywz.ui.page.home.v3.StarDrugsFgm;
import com.bralanex.aywz.ui.page.main.HomeFgm;
import com.bralanex.aywz.ui.page.order.EditPayFgm;
import com.bralanex.aywz.ui.page.shopcart.ShopCartFgm;
import com.bralanex.aywz.utils.SelectUtils;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Home ads and articles, the drug catalogue, search, details, the cart, 常用药, 明星药品 and common prescriptions. */
public class HomeDrugsTest extends AppDriver {

    @Test
    public void homeAdsFeedsAndArticleFavourite() throws Exception {
        // Twenty extra type-1001 articles fill the first feed page; with the store's own articles,
        // page 2 brings the count to 21.
        for (int i = 0; i < 20; i++) server.store.add("articles", obj("type", "1001", "title", "旧文" + i, "createTime", "2019-01-01 00:00:00", "content", "<p>x</p>"));
        signedIn();
        HomeFgm home = frag(HomeFgm.class);
        waitUntil("feed", () -> count(home) == 20);
        refresh(home).autoLoadmore();
        waitUntil("page 2", () -> count(home) == 21);
        // autoRefresh reloads from page 1, so the count falls back from 21 to 20.
        refresh(home).autoRefresh();
        waitUntil("refreshed", () -> count(home) == 20);
        // the banner ad opens its article; type 1001 has no favourite
        waitUntil("banner", () -> ((ViewGroup) ((ViewGroup) home.getView().findViewById(R.id.banner)).getChildAt(0)).getChildCount() > 0);
        tap(((ViewGroup) ((ViewGroup) home.getView().findViewById(R.id.banner)).getChildAt(0)).getChildAt(0));
        assertEquals(ArticleDetailsFgm.class, page().getClass());
        on("2019-07-20 10:00:00");
        assertEquals(View.GONE, page().getView().findViewById(R.id.linear_collect).getVisibility());
        tap(R.id.image_title_back);
        // a 学院助手 article, favourited and unfavourited, then shown as read
        View row = rowIn(home.getView(), "如何在线开具推荐用药", R.id.image_state);
        assertEquals(View.VISIBLE, row.getVisibility());
        tap("如何在线开具推荐用药");
        on("2019-07-24 14:30:00");
        // Each tap toggles the favourite: one marks row of kind article is added, then removed
        // again.
        tap(R.id.image_collect);
        waitUntil("collected", () -> view(R.id.image_collect).isSelected());
        assertEquals(1, server.store.where("marks", m -> m.get("kind").getAsString().equals("article")).size());
        tap(R.id.image_collect);
        waitUntil("uncollected", () -> !view(R.id.image_collect).isSelected());
        assertTrue(server.store.where("marks", m -> m.get("kind").getAsString().equals("article")).isEmpty());
        tap(R.id.image_title_back);
        assertEquals(View.GONE, rowIn(home.getView(), "如何在线开具推荐用药", R.id.image_state).getVisibility());
    }

    @Test
    public void catalogueSortsPagesAndAddsToCart() throws Exception {
        // Nineteen more drugs in category 11, priced 100 to 118; with the store's own drugs the
        // list reaches 21, so page 2 adds one row.
        for (int i = 0; i < 19; i++) server.store.add("drugs", obj("catId", 11, "title", "降压测试药" + i, "price", 100 + i, "ayzs", 1, "rx", 2, "out_of_stock", 0));
        signedIn();
        tap("医院药房");
        tap(R.id.text_all);
        on("降压药");
        assertTrue(screenText().contains("心脑血管 | 消化系统"));
        tap("降压药");
        DrugListV3Fgm list = page();
        waitUntil("page 1", () -> count(list) == 20);
        // text_num_0 is the cart badge, which starts at 0.
        assertEquals("0", text(R.id.text_num_0));
        assertTrue(firstRow(list).contains("硝苯地平缓释片"));
        ((SmartRefreshLayout) list.getView().findViewById(R.id.refresh_layout)).autoLoadmore();
        waitUntil("page 2", () -> count(list) == 21);
        // Each tap on linear_price flips the sort order and reloads from page 1, which is why the
        // count drops back to 20.
        tap(R.id.linear_price);
        waitUntil("price up", () -> firstRow(list).contains("硝苯地平缓释片") && count(list) == 20);
        tap(R.id.linear_price);
        // Sorted by price falling, test drug 18 at 118 comes first.
        waitUntil("price down", () -> firstRow(list).contains("降压测试药18"));
        tap(R.id.linear_index);
        waitUntil("index up", () -> firstRow(list).contains("降压测试药0"));
        tap(R.id.linear_index);
        waitUntil("index down", () -> firstRow(list).contains("苯磺酸氨氯地平片"));
        // from a list: the badge counts it
        tap(rowIn(list.getView(), "苯磺酸氨氯地平片", R.id.text_2));
        waitUntil("badge", () -> text(R.id.text_num_0).equals("1"));
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
        assertEquals(1, cart(2));
        tap(R.id.image_title_back);
        waitUntil("the catalogue's badge", () -> text(R.id.text_num_0).equals("1"));
        tap("消化系统");
        tap(on("胃药"));
        on("奥美拉唑肠溶胶囊");
        // An out-of-stock drug is refused both from its list row and from its details page, and no
        // cart line is written for drug 4.
        tap(rowIn(page().getView(), "奥美拉唑肠溶胶囊", R.id.text_2));
        assertEquals("该商品已缺货", ShadowToast.getTextOfLatestToast());
        tap("奥美拉唑肠溶胶囊");
        waitUntil("details", () -> page().getView().findViewById(R.id.text_out_of_stock).getVisibility() == View.VISIBLE);
        // The same refusal text is expected again, so the toast is reset to prove a new one
        // appears.
        ShadowToast.reset();
        tap(R.id.text_add_cart);
        assertEquals("该商品已缺货", ShadowToast.getTextOfLatestToast());
        assertEquals(0, cart(4));
    }

    @Test
    public void olderCatalogueCollectsAndAddsToCart() throws Exception {
        signedIn();
        Bundle b = new Bundle();
        b.putInt("type", 1);
        // The older catalogue is opened directly through PageEnum.GeneralMedicine with type 1, and
        // its lists are DrugListFgm.
        open(PageEnum.GeneralMedicine, b);
        tap(on("降压药"));
        assertEquals(DrugListFgm.class, page().getClass());
        on("苯磺酸氨氯地平片");
        // an empty next page keeps the rows shown
        ((SmartRefreshLayout) page().getView().findViewById(R.id.refresh_layout)).autoLoadmore();
        network();
        on("苯磺酸氨氯地平片");
        // text_1 collects the drug: the row's label changes to 已加入常用药 and one marks row of kind
        // drug with ref 2 appears.
        tap(rowIn(page().getView(), "苯磺酸氨氯地平片", R.id.text_1));
        waitUntil("collected", () -> rowText("苯磺酸氨氯地平片", R.id.text_1).equals("已加入常用药"));
        assertEquals(1, server.store.where("marks", m -> m.get("kind").getAsString().equals("drug") && m.get("ref").getAsInt() == 2).size());
        ShadowToast.reset();
        tap(rowIn(page().getView(), "苯磺酸氨氯地平片", R.id.text_2));
        // Any toast marks the cart request's reply; after it, the store holds one unit of drug 2.
        waitUntil("the reply", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(1, cart(2));
        // the list hides the cart icon; the catalogue's badge shows the count
        tap(R.id.image_title_back);
        waitUntil("badge", () -> text(R.id.text_num_0).equals("1"));
    }

    @Test
    public void searchSortsAndKeepsHistory() throws Exception {
        // Seventeen more drugs whose titles contain 片, so a search for 片 passes a first page of
        // 20.
        for (int i = 0; i < 17; i++) server.store.add("drugs", obj("catId", 12, "title", "测试片" + i, "price", 100 + i, "ayzs", 1, "rx", 2, "out_of_stock", 0));
        signedIn();
        tap("医院药房");
        tap(R.id.linear_search);
        type(R.id.edit_search, "片");
        // Typing shows live results, and waiting for one makes sure the query has answered before
        // the search key is sent.
        on("阿托伐他汀钙片");
        submit();
        assertEquals(SearchDrugListFgm.class, page().getClass());
        Fragment list = page();
        assertEquals(20, count(list));
        refresh(list).autoLoadmore();
        waitUntil("page 2", () -> count(list) == 21);
        tap(R.id.linear_price);
        waitUntil("price up", () -> firstRow(list).contains("铝碳酸镁咀嚼片"));
        tap(R.id.linear_price);
        waitUntil("price down", () -> firstRow(list).contains("测试片16"));
        tap(R.id.linear_price);
        waitUntil("price up", () -> firstRow(list).contains("铝碳酸镁咀嚼片"));
        // Search results collect to 常用药 the same way catalogue rows do.
        tap(rowIn(list.getView(), "铝碳酸镁咀嚼片", R.id.text_1));
        waitUntil("collected", () -> rowText("铝碳酸镁咀嚼片", R.id.text_1).equals("已加入常用药"));
        tap(R.id.image_title_back);
        // A second search, for 胶囊, gives the history two entries.
        type(R.id.edit_search, "胶囊");
        on("奥美拉唑肠溶胶囊");
        submit();
        tap(R.id.image_title_back);
        type(R.id.edit_search, "");
        // History lists the newest first: 片 then 胶囊 shows 胶囊 | 片, and tapping 片 again moves it to
        // the front, giving 片 | 胶囊.
        assertTrue(screenText().contains("胶囊 | 片"));
        tap("片");
        waitUntil("results", () -> page() instanceof SearchDrugListFgm);
        tap(R.id.image_title_back);
        on("胶囊");
        assertTrue(screenText().contains("片 | 胶囊"));
        // A long press deletes one history entry after confirmation; linear_delete_history clears
        // them all.
        longTap("胶囊");
        waitFor("确认删除该历史记录？");
        tap(R.id.btn2);
        assertFalse(screenText().contains("胶囊"));
        tap(R.id.linear_delete_history);
        tap(R.id.btn2);
        assertEquals(0, ((RecyclerView) view(R.id.recycler_view_history)).getAdapter().getItemCount());
    }

    @Test
    public void drugDetailsAddsQuantityToCartAndBuysNow() throws Exception {
        signedIn();
        tap("医院药房");
        tap(R.id.text_all);
        tap(on("降脂药"));
        tap(on("阿托伐他汀钙片"));
        assertEquals(DrugDetailsFgm.class, page().getClass());
        on("国药准字H10000003");
        // From a starting quantity of 1, two taps make 3; typing 4 then overrides it, and the cart
        // gets 4 of drug 3.
        tap(R.id.image_add);
        tap(R.id.image_add);
        assertEquals("3", text(R.id.edit_number));
        type(R.id.edit_number, "4");
        tap(R.id.text_add_cart);
        waitUntil("badge", () -> text(R.id.text_num_0).equals("4"));
        assertEquals(4, cart(3));
        // text_pay goes straight to EditPayFgm with this drug in the order.
        tap(R.id.text_pay);
        assertEquals(EditPayFgm.class, page().getClass());
        on("阿托伐他汀钙片");
        // order mode: the catalogue's rows and the details add to the order
        tap(R.id.linear_new);
        tap(on("降压药"));
        on("硝苯地平缓释片");
        // Order mode hides the cart icon; text_other in a row adds the drug to the order, and the
        // label changes to 已加入订单.
        assertEquals(View.GONE, page().getView().findViewById(R.id.frame_cart_icon).getVisibility());
        tap(rowIn(page().getView(), "硝苯地平缓释片", R.id.text_other));
        assertEquals("已加入订单", rowText("硝苯地平缓释片", R.id.text_other));
        tap("苯磺酸氨氯地平片");
        on("国药准字H10000002");
        tap(R.id.text_add_order);
        assertEquals("已加入订单", text(R.id.text_add_order));
        // The order holds 3 drugs: the one bought now, one added from a list row and one added
        // from its details.
        assertEquals(3, SelectUtils.selectDrugsMap.size());
    }

    @Test
    public void cartEditsDeletesAndRecommendsToAPatient() throws Exception {
        savedUser();
        // Cart lines are made before launch: drug 1 with 2 units and drug 3 with 1; the id field
        // names the drug.
        post("api/cart/saveOrUpdate", "id", "1", "num", "2");
        post("api/cart/saveOrUpdate", "id", "3", "num", "1");
        // drug 3 runs out after it went into the cart
        server.store.find("drugs", 3).addProperty("out_of_stock", 1);
        launch();
        later(3);
        tap("医院药房");
        tap(R.id.image_shop_cart_icon);
        assertEquals(ShopCartFgm.class, page().getClass());
        on("阿托伐他汀钙片");
        // frame_lack marks the out-of-stock line and stays hidden on the one still in stock.
        assertEquals(View.VISIBLE, rowIn(page().getView(), "阿托伐他汀钙片", R.id.frame_lack).getVisibility());
        assertEquals(View.GONE, rowIn(page().getView(), "硝苯地平缓释片", R.id.frame_lack).getVisibility());
        tap(R.id.text_all_select);
        tap(R.id.button_pay);
        // Paying with everything selected is refused with a toast naming the out-of-stock drug.
        assertEquals("阿托伐他汀钙片，缺货", ShadowToast.getTextOfLatestToast());
        // A second select-all tap clears the selection so that single lines can be edited.
        tap(R.id.text_all_select);
        tap(rowIn(page().getView(), "硝苯地平缓释片", R.id.image_add));
        // image_add on drug 1's line raises its store quantity from 2 to 3.
        waitUntil("num 3", () -> cart(1) == 3);
        tap(rowIn(page().getView(), "阿托伐他汀钙片", R.id.image_delete));
        waitFor("确定要删除该商品吗？");
        tap(R.id.btn2);
        waitUntil("deleted", () -> cart(3) == 0 && findText("阿托伐他汀钙片") == null);
        tap(R.id.button_recommend);
        // Recommending with nothing selected is refused with a toast.
        assertEquals("请先选择商品", ShadowToast.getTextOfLatestToast());
        tap(R.id.text_all_select);
        tap(R.id.button_recommend);
        on("选择推荐对象");
        tap(R.id.button_submit);
        assertEquals("请选择推荐对象", ShadowToast.getTextOfLatestToast());
        // A label group opens first, then the patient under it is picked.
        tap(on("高血压"));
        tap("陈叔叔");
        tap(R.id.button_submit);
        assertEquals(ContinuePrescriptionFgm.class, page().getClass());
        waitUntil("patient", () -> text(R.id.edit_name).equals("陈叔叔"));
        assertTrue(screenText().contains("硝苯地平缓释片"));
        // recommend mode: rows and details add to the prescription, out of stock refused
        tap(R.id.linear_new);
        // frame_temporary_prescription shows recommend mode across the catalogue.
        assertTrue(view(R.id.frame_temporary_prescription).isShown());
        on("降压药");
        tap("消化系统");
        tap(on("胃药"));
        waitFor("奥美拉唑肠溶胶囊");
        tap(rowIn(page().getView(), "奥美拉唑肠溶胶囊", R.id.text_other));
        assertEquals("该商品已缺货", ShadowToast.getTextOfLatestToast());
        tap("铝碳酸镁咀嚼片");
        on("国药准字H10000005");
        tap(R.id.text_add_pre);
        assertEquals("已加入处方", text(R.id.text_add_pre));
        // text_num_1 counts the drugs in the prescription: the recommended cart drug plus the one
        // just added, 2.
        assertEquals("2", text(R.id.text_num_1));
    }

    @Test
    public void recommendByLabelAndBySearch() throws Exception {
        savedUser();
        // One unit of drug 5 in the cart before launch, so the cart and the pay page show it.
        post("api/cart/saveOrUpdate", "id", "5", "num", "1");
        launch();
        later(3);
        tap("医院药房");
        tap(R.id.image_shop_cart_icon);
        on("拜耳医药");
        tap(R.id.text_all_select);
        tap(R.id.button_pay);
        assertEquals(EditPayFgm.class, page().getClass());
        on("铝碳酸镁咀嚼片");
        tap(R.id.image_title_back);
        tap(R.id.button_recommend);
        tap("标签排序");
        tap(on("慢病"));
        tap("陈叔叔");
        tap(R.id.edit_search);
        // Patients are picked twice, first from a label group and then from search results; the
        // prescription goes to the one picked from the search, conversation 101.
        type(R.id.edit_search, "李");
        ((EditText) view(R.id.edit_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        tap(on("李华"));
        tap(R.id.button_submit);
        assertEquals(ContinuePrescriptionFgm.class, page().getClass());
        waitUntil("patient", () -> text(R.id.edit_name).equals("李华"));
        // Opening the prescription must not end in the 处方不存在 toast.
        assertNotEquals("处方不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(screenText().contains("铝碳酸镁咀嚼片"));
        type(R.id.edit_title, "胃炎");
        setUsage("铝碳酸镁咀嚼片");
        // Sending stores a prescriptions row with the patient's name and puts a
        // PrescriptionMessage first in the history of conversation 101.
        send();
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        assertEquals("李华", server.store.list("prescriptions").get(0).get("patientName").getAsString());
        assertTrue(RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "101").get(0).getContent() instanceof PrescriptionMessage);
    }

    @Test
    public void starDrugsToOftenDrugsAndBack() throws Exception {
        signedIn();
        tap("医院药房");
        tap("明星药品");
        StarDrugsFgm star = frag(StarDrugsFgm.class);
        // Three star drugs are listed.
        waitUntil("stars", () -> count(star) == 3);
        tap(rowIn(star.getView(), "硝苯地平缓释片", R.id.text_1));
        waitUntil("collected", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.store.list("marks").size());
        ShadowToast.reset();
        // A second collect on the same drug shows no toast after the reset and, as the later marks
        // count shows, adds no second row.
        tap(rowIn(star.getView(), "硝苯地平缓释片", R.id.text_1));
        network();
        assertNull(ShadowToast.getTextOfLatestToast());
        tap(rowIn(star.getView(), "阿托伐他汀钙片", R.id.text_2));
        waitUntil("cart", () -> cart(3) == 1);
        tap("常用药");
        OftenDrugsFgm often = frag(OftenDrugsFgm.class);
        waitUntil("often", () -> count(often) == 1);
        // On 常用药, text_2 adds the drug to the cart, and text_1 removes it from the list after
        // confirmation, which empties marks.
        tap(rowIn(often.getView(), "硝苯地平缓释片", R.id.text_2));
        waitUntil("cart", () -> cart(1) == 1);
        tap(rowIn(often.getView(), "硝苯地平缓释片", R.id.text_1));
        waitFor("是否确定删除常用药？");
        tap(R.id.btn2);
        waitUntil("removed", () -> count(often) == 0);
        assertTrue(server.store.list("marks").isEmpty());
    }

    @Test
    public void commonPrescriptionsPageAndDelete() throws Exception {
        savedUser();
        // Saves 21 prescriptions; the count helper adds one for a header, so page 1 reads 20 + 1 =
        // 21 and page 2 makes 22.
        for (int i = 0; i < 21; i++) post("api/prescription/save", "type", "1", "patientInfo", "诊断" + i, "drugsList", "[{\"drugId\":1,\"num\":1}]");
        launch();
        later(3);
        tap("医院药房");
        MineCommonPrescriptionFgm pres = frag(MineCommonPrescriptionFgm.class);
        waitUntil("page 1", () -> count(pres) == 21);
        ((SmartRefreshLayout) pres.getView().findViewById(R.id.refresh_layout)).autoLoadmore();
        waitUntil("page 2", () -> count(pres) == 22);
        longTap("诊断20");
        waitFor("是否确定删除该处方？");
        tap(R.id.btn2);
        // Deleting one leaves 20 rows in the store and 21 in the list, header included.
        waitUntil("deleted", () -> server.store.list("prescriptions").size() == 20 && count(pres) == 21);
    }

    // ---- helpers ----

    private static JsonObject obj(Object... kv) {
        // Builds an object from alternating key and value arguments; numbers are stored as numbers
        // and every other value is cast to String, so the arguments must come in String and String
        // or Number pairs.
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] instanceof Number) o.addProperty((String) kv[i], (Number) kv[i + 1]);
            else o.addProperty((String) kv[i], (String) kv[i + 1]);
        }
        return o;
    }

    /** The keyboard's search key, once the live results for the typed text are in. */
    private void submit() {
        ((EditText) view(R.id.edit_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search key switches the page to SearchDrugListFgm, and waiting for it keeps later
        // calls on the results page.
        waitUntil("results", () -> page() instanceof SearchDrugListFgm);
    }

    /** Waits until the top screen shows the text, and returns its view. */
    private View on(String text) {
        // Searches only the shown views of the top window, depth first, and matches text that
        // contains the string, not only equal text.
        waitUntil("\"" + text + "\" on the top screen", () -> findIn(top().getWindow().getDecorView(), text) != null);
        return findIn(top().getWindow().getDecorView(), text);
    }

    private int cart(int drugId) {
        // Sums num over every cart row for the drug, so it is 0 when the drug has none.
        return server.store.where("cart", l -> l.get("drugs_id").getAsInt() == drugId).stream().mapToInt(l -> l.get("num").getAsInt()).sum();
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** A fragment of the given class anywhere in the top screen. */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T frag(Class<T> c) {
        // The cast is unchecked but safe in practice, since find only returns instances of c, or
        // null when none is found.
        return (T) find(((FragmentActivity) top()).getSupportFragmentManager().getFragments(), c);
    }

    private Fragment find(List<Fragment> fs, Class<?> c) {
        // Depth first: each fragment is tested before its own children, and the first match in
        // that order wins.
        for (Fragment f : fs) {
            if (c.isInstance(f)) return f;
            Fragment in = find(f.getChildFragmentManager().getFragments(), c);
            if (in != null) return in;
        }
        return null;
    }

    private SmartRefreshLayout refresh(Fragment f) {
        return (SmartRefreshLayout) f.getView().findViewById(R.id.refresh_layout);
    }

    /** Rows the page's list holds (the home page: its first feed), a header counting as one. */
    private int count(Fragment f) {
        // The home page keeps its feed in an ArticleFgm child, so that fragment's list is the one
        // counted.
        if (f instanceof HomeFgm) f = frag(ArticleFgm.class);
        RecyclerView rv = f.getView().findViewById(R.id.recycler_view);
        // -1 while no adapter is set, so waits for a count of 0 do not pass before the list
        // exists.
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    private View nth(View v, Class<?> c, int[] n) {
        // n is a countdown shared across the recursion: each instance of c met lowers it, and the
        // one met at 0 is returned; RecyclerViews are not entered, so rows of a list never count
        // as nested matches.
        if (c.isInstance(v) && n[0]-- == 0) return v;
        if (v instanceof ViewGroup && !(v instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = nth(((ViewGroup) v).getChildAt(i), c, n);
                if (found != null) return found;
            }
        }
        return null;
    }

    private String firstRow(Fragment f) {
        // Settling first lets a list that was just sorted lay out its new rows before the top row
        // is read.
        settle();
        RecyclerView rv = (RecyclerView) nth(f.getView(), RecyclerView.class, new int[]{0});
        // Child 0 is the topmost laid-out row, and text_name holds its title.
        return ((TextView) rv.getChildAt(0).findViewById(R.id.text_name)).getText().toString();
    }

    /** The view with this id in the row that shows the text. */
    private View rowIn(View root, String text, int id) {
        View v = findIn(root, text);
        assertNotNull("no row \"" + text + "\"; screen shows: " + screenText(), v);
        while (v.findViewById(id) == null) v = (View) v.getParent();
        return v.findViewById(id);
    }

    private String rowText(String text, int id) {
        return ((TextView) rowIn(page().getView(), text, id)).getText().toString();
    }

    private View findIn(View v, String text) {
        // Hidden views and their whole subtree are skipped, so pages that are not shown cannot
        // match.
        if (!v.isShown()) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findIn(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void longTap(String text) {
        View v = findText(text);
        assertNotNull("no \"" + text + "\"; screen shows: " + screenText(), v);
        while (!v.isLongClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performLongClick();
        settle();
    }
}
