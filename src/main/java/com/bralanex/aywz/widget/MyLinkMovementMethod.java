/*
 * Lets ClickableSpans in a TextView react to taps, then clears the selection that
 * LinkMovementMethod leaves on the link. getInstance hands out one shared object, and onTouchEvent
 * wraps the parent's handling.
 */
package com.bralanex.aywz.widget;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Makes ClickableSpans clickable without leaving the tapped link highlighted.
 */
public class MyLinkMovementMethod extends LinkMovementMethod {
    private static MyLinkMovementMethod instance;

    public static MovementMethod getInstance() {
        if (instance == null) instance = new MyLinkMovementMethod();
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        boolean handled = super.onTouchEvent(widget, buffer, event);
        // The selection is dropped only on ACTION_UP, after the parent has already run the span's
        // click, so the link is not left highlighted.
        if (event.getAction() == MotionEvent.ACTION_UP) Selection.removeSelection(buffer);
        return handled;
    }
}
