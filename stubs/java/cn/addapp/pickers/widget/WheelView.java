// Stands in for AndroidPicker's widget.WheelView (cn.addapp.pickers): one wheel of items, dragged or tapped to pick.
package cn.addapp.pickers.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import cn.addapp.pickers.adapter.WheelAdapter;
import cn.addapp.pickers.listeners.OnItemPickListener;

public class WheelView extends View {
    private static final int ROWS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight, textSize;
    private final int touchSlop;
    private WheelAdapter adapter;
    private OnItemPickListener listener;
    private int current;
    private boolean loop = true, wheelMode;
    /** How far the finger has moved the items since the last pick. */
    private float drag, downY, lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = 40 * density;
        textSize = 16 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(current);
    }

    /** Shows item index in the middle; no pick is reported. */
    public void setCurrentItem(int index) {
        current = Math.max(0, Math.min(index, count() - 1));
        drag = 0;
        invalidate();
    }

    public void setCanLoop(boolean canLoop) {
        loop = canLoop;
    }

    /** Wheel mode shrinks the items away from the middle, as on a turning wheel. */
    public void setWheelModeEnable(boolean enable) {
        wheelMode = enable;
        invalidate();
    }

    public void setOnItemPickListener(OnItemPickListener<?> listener) {
        this.listener = listener;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /** The item index k places from current, or -1 off the ends of a wheel that does not loop. */
    private int indexAt(int k) {
        int n = count(), i = current + k;
        if (loop && n > 0) return ((i % n) + n) % n;
        return i >= 0 && i < n ? i : -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight * ROWS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = getHeight() / 2f;
        paint.setColor(0xffdddddd);
        canvas.drawLine(0, center - itemHeight / 2, getWidth(), center - itemHeight / 2, paint);
        canvas.drawLine(0, center + itemHeight / 2, getWidth(), center + itemHeight / 2, paint);
        int shift = Math.round(drag / itemHeight);
        for (int k = -ROWS / 2 - 1; k <= ROWS / 2 + 1; k++) {
            int i = indexAt(k - shift);
            if (i < 0) continue;
            float y = center + (k * itemHeight) + (drag - shift * itemHeight);
            float away = Math.abs(y - center) / itemHeight;
            paint.setColor(away < 0.5f ? 0xff333333 : 0xff999999);
            paint.setTextSize(wheelMode ? textSize * Math.max(0.6f, 1 - away * 0.12f) : textSize);
            canvas.drawText(String.valueOf(adapter.getItem(i)), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onTouchEvent(MotionEvent e) {
        if (count() == 0) return false;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = e.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                drag += e.getY() - lastY;
                lastY = e.getY();
                if (!loop) drag = Math.max(-(count() - 1 - current) * itemHeight, Math.min(current * itemHeight, drag));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // A tap picks the row tapped; a drag picks the row that ends in the middle.
                int k = Math.abs(e.getY() - downY) < touchSlop ? Math.round((e.getY() - getHeight() / 2f) / itemHeight) : Math.round(-drag / itemHeight);
                int i = indexAt(k);
                setCurrentItem(i < 0 ? (k < 0 ? 0 : count() - 1) : i);
                if (listener != null) listener.onItemPicked(current, adapter.getItem(current));
                return true;
            case MotionEvent.ACTION_CANCEL:
                setCurrentItem(current);
                return true;
        }
        return super.onTouchEvent(e);
    }
}
