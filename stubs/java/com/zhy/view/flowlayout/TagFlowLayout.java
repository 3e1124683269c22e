// Stands in for hongyang's TagFlowLayout (com.zhy.view.flowlayout): adapter-driven tags with click and selection.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.LinkedHashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter adapter;
    private OnTagClickListener onTagClickListener;
    /** -1 no limit, 0 no selection, n at most n tags selected. */
    private int maxSelect = -1;
    private final Set<Integer> selected = new LinkedHashSet<>();

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        if (this.adapter != null) this.adapter.layout = null;
        this.adapter = adapter;
        adapter.layout = this;
        fill();
    }

    @SuppressWarnings("unchecked")
    void fill() {
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            final View tag = adapter.getView(this, i, adapter.getItem(i));
            // Each tag sits in a frame that takes the tag's margins and handles the tap.
            FrameLayout frame = new FrameLayout(getContext());
            ViewGroup.LayoutParams lp = tag.getLayoutParams();
            frame.setLayoutParams(lp instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) lp) : generateDefaultLayoutParams());
            if (lp instanceof MarginLayoutParams) tag.setLayoutParams(new FrameLayout.LayoutParams(lp.width, lp.height));
            frame.addView(tag);
            final int position = i;
            frame.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(position);
                    if (onTagClickListener != null) onTagClickListener.onTagClick(tag, position, TagFlowLayout.this);
                }
            });
            addView(frame);
        }
    }

    private void toggle(int position) {
        if (selected.remove(position)) {
            getChildAt(position).setSelected(false);
        } else if (maxSelect == 1 && selected.size() == 1) {
            getChildAt(selected.iterator().next()).setSelected(false);
            selected.clear();
            select(position);
        } else if (maxSelect < 0 || selected.size() < maxSelect) {
            select(position);
        }
    }

    private void select(int position) {
        selected.add(position);
        getChildAt(position).setSelected(true);
    }

    public void setMaxSelectCount(int count) {
        maxSelect = count;
    }

    public Set<Integer> getSelectedList() {
        return new LinkedHashSet<>(selected);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
