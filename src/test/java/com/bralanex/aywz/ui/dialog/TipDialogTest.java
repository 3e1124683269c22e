package com.bralanex.aywz.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import com.bralanex.aywz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TipDialogTest {

    @Test
    public void buttonsReachViewClick() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Integer> clicked = new ArrayList<>();
        TipDialog dialog = new TipDialog();
        dialog.setText("是否立即结束会话?");
        dialog.setLeftRight("否", "是");
        View view = dialog.show(act);
        Dialog shown = ShadowDialog.getLatestDialog();
        // Set after show, as most callers do.
        dialog.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View v) {
                clicked.add(v.getId());
            }
        });
        assertEquals("否", ((Button) view.findViewById(R.id.btn1)).getText().toString());
        assertEquals("是", ((Button) view.findViewById(R.id.btn2)).getText().toString());

        // The text is reported and leaves the dialog open; a button closes it.
        view.findViewById(R.id.text).performClick();
        assertTrue(shown.isShowing());
        view.findViewById(R.id.btn2).performClick();
        assertFalse(shown.isShowing());
        assertEquals(2, clicked.size());
        assertEquals(R.id.text, (int) clicked.get(0));
        assertEquals(R.id.btn2, (int) clicked.get(1));
    }
}
