package com.cn.ql.frame.tool.refresh;

import android.app.Application;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RefreshLoadToolTest {
    private int page;

    @Test
    public void refreshLoadsPageOneLoadMoreTheNextAndFinishEndsBoth() {
        SmartRefreshLayout layout = new SmartRefreshLayout(RuntimeEnvironment.getApplication());
        RefreshLoadTool.InitRefreshLoad(layout, false, new RefreshLoadListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page++;
            }
        });
        assertTrue(layout.autoRefresh());
        assertEquals(1, page);
        RefreshLoadTool.finishRefreshAndLoad(layout);
        assertFalse(layout.isRefreshing());

        assertTrue(layout.autoLoadmore());
        assertEquals(2, page);
        // end of data: the empty next page ends the load and the footer is free again
        RefreshLoadTool.finishRefreshAndLoad(layout);
        assertFalse(layout.isLoading());
        assertTrue(layout.autoLoadmore());
        assertEquals(3, page);
    }
}
