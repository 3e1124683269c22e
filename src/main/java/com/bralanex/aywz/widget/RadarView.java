/*
 * Draws a radar chart with one spoke per title, four polygon rings as a grid, and a filled polygon
 * whose corners sit at each score's share of the largest score. setTitleArray and setScoreArray
 * replace the arrays and ask for a redraw. onDraw reads both arrays and uses polygon and angle to
 * place every point. Nothing is drawn with fewer than three titles, or when the view is too small
 * to leave room for the labels.
 */
package com.bralanex.aywz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 雷达图：每个标题一个轴，分数按最大分数缩放
 */
public class RadarView extends View {
    private String[] titles = new String[0];
    private int[] scores = new int[0];
    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint area = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        line.setStyle(Paint.Style.STROKE);
        line.setColor(Color.parseColor("#DDDDDD"));
        area.setColor(Color.parseColor("#8041C67C"));
        text.setColor(Color.parseColor("#666666"));
        text.setTextSize(12 * density);
        text.setTextAlign(Paint.Align.CENTER);
    }

    public void setTitleArray(String[] titles) {
        this.titles = titles == null ? new String[0] : titles;
        invalidate();
    }

    /**
     * Only the first titles.length scores are drawn.
     */
    public void setScoreArray(int[] scores) {
        // The caller's array is kept by reference, so later changes to it show on the next redraw.
        this.scores = scores == null ? new int[0] : scores;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = titles.length;
        if (n < 3) return;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // The radius leaves two text heights of margin for the labels past the spoke tips. For
        // example, a 300x200 view with 12px text gives cx=150, cy=100 and r=100-24=76.
        float r = Math.min(cx, cy) - text.getTextSize() * 2;
        if (r <= 0) return;
        // max starts at 1, so the division in polygon never divides by zero, and all-zero or
        // negative scores collapse to the centre.
        int max = 1;
        for (int i = 0; i < n && i < scores.length; i++) max = Math.max(max, scores[i]);
        // Four rings, the spokes, then the score polygon.
        for (int ring = 1; ring <= 4; ring++) canvas.drawPath(polygon(n, cx, cy, r * ring / 4, null, 1), line);
        Path score = polygon(n, cx, cy, r, scores, max);
        canvas.drawPath(score, area);
        for (int i = 0; i < n; i++) {
            double a = angle(i, n);
            float x = (float) (cx + r * Math.cos(a)), y = (float) (cy + r * Math.sin(a));
            canvas.drawLine(cx, cy, x, y, line);
            float tr = r + text.getTextSize();
            // The label sits one text height beyond the spoke tip, and adding a third of the text
            // size lowers the baseline so the text is roughly centred on that point.
            canvas.drawText(titles[i], (float) (cx + tr * Math.cos(a)), (float) (cy + tr * Math.sin(a)) + text.getTextSize() / 3, text);
        }
    }

    private static double angle(int i, int n) {
        // Axis 0 points straight up (-π/2), and the axes step clockwise on screen because y grows
        // downward. With n=4, axis 1 is at angle 0, pointing right.
        return -Math.PI / 2 + 2 * Math.PI * i / n;
    }

    /**
     * Polygon with one point per axis; with values, each point sits at value / max of the radius.
     * The values go round the other way from the titles: value 0 on title 0, value i on title n - i.
     */
    private static Path polygon(int n, float cx, float cy, float r, int[] values, int max) {
        Path p = new Path();
        for (int i = 0; i < n; i++) {
            // Grid rings pass null values and use the full radius. Negative values clamp to 0, and
            // missing scores count as 0. For example, r=76, value 5 and max 10 give d=38.
            float d = values == null ? r : r * Math.max(0, i < values.length ? values[i] : 0) / max;
            // angle(n - i, n) gives axis 0 when i is 0, since angle(n, n) is a full turn from
            // angle(0, n).
            float x = (float) (cx + d * Math.cos(angle(n - i, n))), y = (float) (cy + d * Math.sin(angle(n - i, n)));
            if (i == 0) p.moveTo(x, y);
            else p.lineTo(x, y);
        }
        p.close();
        return p;
    }
}
