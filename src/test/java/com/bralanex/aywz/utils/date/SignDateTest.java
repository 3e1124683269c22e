/*
 * Builds a SignDate view under Robolectric and gives it lists of checked-in day numbers. It then
 * finds day cells by their text to read their selected state. The same list is passed twice, to
 * show a repeated call keeps the marks, and is then changed in place to show that a replacement
 * unmarks old days.
 */
package com.bralanex.aywz.utils.date;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignDateTest {

    @Test
    public void marksCheckedInDaysOfTheMonth() {
        SignDate sign = new SignDate(RuntimeEnvironment.getApplication());
        List<Integer> days = new ArrayList<>(Arrays.asList(1, 26));
        sign.setListDay(days);
        // The second identical call must leave days 1 and 26 selected rather than toggling them
        // off.
        sign.setListDay(days);
        assertTrue(day(sign, "1").isSelected());
        assertTrue(day(sign, "26").isSelected());
        assertFalse(day(sign, "25").isSelected());

        // A new reply clears the days it no longer holds.
        days.clear();
        // The same list instance is reused, so only its contents differ from the earlier call.
        days.add(25);
        sign.setListDay(days);
        assertFalse(day(sign, "26").isSelected());
        assertTrue(day(sign, "25").isSelected());
    }

    /**
     * The day cell with this number, searched in the week rows.
     */
    private static TextView day(ViewGroup sign, String text) {
        for (int r = 0; r < sign.getChildCount(); r++) {
            View row = sign.getChildAt(r);
            // Children that are not rows are skipped. Every child of a row is cast to TextView, so
            // a non-text cell would throw ClassCastException here.
            if (!(row instanceof ViewGroup)) continue;
            for (int c = 0; c < ((ViewGroup) row).getChildCount(); c++) {
                TextView t = (TextView) ((ViewGroup) row).getChildAt(c);
                if (text.contentEquals(t.getText())) return t;
            }
        }
        throw new AssertionError("no day " + text);
    }
}
