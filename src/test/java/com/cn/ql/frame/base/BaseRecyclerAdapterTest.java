/*
 * Tests BaseRecyclerAdapter through a minimal RowAdapter. Rows are bound from the list given to
 * the constructor, a null item shows a fallback text, and each row's click and long-click are
 * wrapped with that row's item and position. Rows are read back by laying out the RecyclerView at
 * a fixed size. The last step shows the adapter reads the caller's own list, since an element
 * added to it appears after notifyDataSetChanged.
 */
package com.cn.ql.frame.base;

import android.app.Application;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnLongClick;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseRecyclerAdapterTest {

    static class RowAdapter extends BaseRecyclerAdapter<String, RowAdapter.Holder> {
        RowAdapter(List<? extends String> datas) {
            super(datas);
        }

        @Override
        public int layoutId(int viewType) {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(getView(parent, viewType));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            String item = getDatas().get(position);
            ((TextView) holder.itemView).setText(getStr(item, "空"));
            // The listener fields are passed in when the row binds. Both are therefore set before
            // setAdapter, ahead of the first layout.
            holder.itemView.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, item, position));
            holder.itemView.setOnLongClickListener(new BaseItemViewOnLongClick<>(itemViewOnLongClickListener, item, position));
        }

        static class Holder extends RecyclerView.ViewHolder {
            Holder(View itemView) {
                super(itemView);
            }
        }
    }

    private TextView row(RecyclerView rv, int position) {
        // A detached RecyclerView has no parent to size it, so measuring and laying out at 480 by
        // 800 creates the rows. findViewHolderForAdapterPosition gives null for a row that is not
        // laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return (TextView) rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void bindsTheCallersListAndRoutesClicksWithItemAndPosition() {
        List<String> list = new ArrayList<>(Arrays.asList("a", null, "c"));
        RowAdapter adapter = new RowAdapter(list);
        final List<String> clicks = new ArrayList<>();
        adapter.setItemViewOnClickListener((v, data, position) -> clicks.add("click " + data + position));
        adapter.itemViewOnLongClickListener = (v, data, position) -> clicks.add("long " + data + position);
        RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication());
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
        rv.setAdapter(adapter);

        assertEquals("空", row(rv, 1).getText().toString());
        row(rv, 2).performClick();
        row(rv, 0).performLongClick();
        assertEquals(Arrays.asList("click c2", "long a0"), clicks);

        list.add("d");
        // Without this call the added "d" would not be bound as row 3.
        adapter.notifyDataSetChanged();
        assertEquals("d", row(rv, 3).getText().toString());
    }
}
