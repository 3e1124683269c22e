/*
 * Drives the delivery-address screens end to end and checks both the screen and the in-process
 * server's store. One test reads clipboard text through the smart-paste box, saves the address and
 * then edits its region. The other seeds 21 addresses through the save endpoint, then pages,
 * searches, sets a default and deletes one. Both reach the list from the same two taps, and every
 * store check goes through the doc_id 1 rows.
 */
package com.bralanex.aywz.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.bralanex.aywz.AppDriver;
import com.bralanex.aywz.R;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Saved delivery addresses. */
public class AddressTest extends AppDriver {

    /**
     * Rows of the store's addresses table with doc_id 1, the owner every assertion here reads
     * back, so counts and default flags come from server state rather than from the screen.
     */
    private List<JsonObject> addresses() {
        return server.store.where("addresses", a -> a.get("doc_id").getAsInt() == 1);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void count(int n) {
        // The recycler view is looked up once per call, but the condition reads the adapter on
        // each check, so it follows reloads after paging, searching or deleting.
        RecyclerView list = page().getView().findViewById(R.id.recycler_view);
        waitUntil(n + " rows", () -> list.getAdapter().getItemCount() == n);
    }

    @Test
    public void addWithSmartPasteThenEditWithTheRegionPicker() throws Exception {
        signedIn();
        tap(R.id.text_mine);
        tap(R.id.linear_address);
        ClipboardManager clip = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds name, phone, region and street run together; tapping the title's
        // right button offers this text to the smart-paste box for parsing.
        clip.setPrimaryClip(ClipData.newPlainText("text", "收货人张三 手机13912345678 北京市北京市海淀区中关村大街27号"));
        tap(R.id.frame_title_right);
        waitFor("姓名：张三");
        assertTrue(screenText(), screenText().contains("地区：北京市北京市海淀区"));
        // btn2 accepts the parsed result: phone and street go into their own fields, and the
        // region part stays out of the street field.
        tap(R.id.btn2);
        assertEquals("13912345678", text(R.id.edit_phone));
        assertEquals("中关村大街27号", text(R.id.edit_address));
        // After text_smart_cancel the box has nothing to parse, so submitting answers with a toast
        // instead of filling the form.
        tap(R.id.text_smart_cancel);
        tap(R.id.text_smart_submit);
        assertEquals("请粘贴地址信息", ShadowToast.getTextOfLatestToast());

        tap(R.id.button_submit);
        waitFor("收货人：张三");
        // The store keeps only the district as region and the street apart from it, and this first
        // saved address gets defaulted 1.
        JsonObject a = addresses().get(0);
        assertEquals("海淀区", a.get("region").getAsString());
        assertEquals("中关村大街27号", a.get("detailed_address").getAsString());
        assertEquals(1, a.get("defaulted").getAsInt());

        tap(R.id.text_edit);
        waitFor("编辑地址");
        tap(R.id.text_region);
        // Confirming the picker at once sets the region shown below, and the store's region then
        // holds only its district.
        tap("确定");
        assertEquals("广东省广州市白云区", text(R.id.text_region));
        type(R.id.edit_name, "张三丰");
        tap(R.id.frame_title_right);
        waitFor("收货人：张三丰");
        assertTrue(screenText().contains("广东省广州市白云区中关村大街27号"));
        assertEquals("白云区", addresses().get(0).get("region").getAsString());
    }

    @Test
    public void listSearchPageSetDefaultAndDelete() throws Exception {
        savedUser();
        // Saves 21 addresses, one more than a first page of 20, so load-more adds exactly one row;
        // i from 1 to 21 gives mobiles 13900000111 to 13900000131.
        for (int i = 1; i <= 21; i++)
            post("api/address/order/save", "name", "收件人" + i, "mobile", "139000001" + (10 + i), "sheng", "北京市", "shi", "北京市", "qu", "朝阳区", "address", "建国路" + i + "号");
        signedIn();
        tap(R.id.text_mine);
        tap(R.id.linear_address);
        count(20);
        ((SmartRefreshLayout) page().getView().findViewById(R.id.refresh_layout)).autoLoadmore();
        count(21);

        EditText search = (EditText) view(R.id.edit_search);
        search.setText("收件人7");
        // The IME search action runs the query; among the 21 names only the seventh contains this
        // text, so one row is left.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        count(1);
        tap(R.id.linear_default);
        waitUntil("the default", () -> addresses().stream().anyMatch(a -> a.get("rec_name").getAsString().equals("收件人7") && a.get("defaulted").getAsInt() == 1));
        // Exactly one address is still default, so setting the default moved the flag instead of
        // adding a second one.
        assertEquals(1, addresses().stream().filter(a -> a.get("defaulted").getAsInt() == 1).count());

        tap(R.id.text_delete);
        waitFor("确定要删除该收货地址吗？");
        tap(R.id.btn2);
        count(0);
        // The deleted address was the default, yet exactly one default remains among the 20 left.
        assertEquals(20, addresses().size());
        assertTrue(addresses().stream().noneMatch(a -> a.get("rec_name").getAsString().equals("收件人7")));
        assertEquals(1, addresses().stream().filter(a -> a.get("defaulted").getAsInt() == 1).count());
        // Clearing the search text brings back the unfiltered list of all 20 remaining rows.
        search.setText("");
        count(20);
    }
}
