package com.bralanex.aywz.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bralanex.aywz.R;
import com.bralanex.aywz.bean.OutpatientTime;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OutpatientTimeAdapterTest {

    @Test
    public void bindsDaysAndReportsItemClicks() {
        List<OutpatientTime> list = new ArrayList<>();
        for (int day = 1; day <= 7; day++) {
            OutpatientTime t = new OutpatientTime();
            t.day = day;
            t.am = day == 2 ? 1 : 0;
            list.add(t);
        }
        OutpatientTimeAdapter adapter = new OutpatientTimeAdapter(list);
        final List<Object> clicked = new ArrayList<>();
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<OutpatientTime>() {
            @Override
            public void onClick(View view, OutpatientTime data, int position) {
                clicked.add(data);
                clicked.add(position);
            }
        });
        FrameLayout parent = new FrameLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        OutpatientTimeAdapter.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 1);
        View item = holder.itemView;

        assertEquals("周二", ((TextView) item.findViewById(R.id.text_text)).getText().toString());
        assertTrue(item.findViewById(R.id.image_1).isSelected());
        assertFalse(item.findViewById(R.id.image_2).isSelected());

        item.findViewById(R.id.layout_item).performClick();
        assertSame(list.get(1), clicked.get(0));
        assertEquals(1, clicked.get(1));

        // The morning toggle edits the bean itself.
        item.findViewById(R.id.image_1).performClick();
        assertEquals(0, list.get(1).am);
    }
}
