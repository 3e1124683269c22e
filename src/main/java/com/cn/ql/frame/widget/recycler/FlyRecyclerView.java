/*
 * Puts fixed header views before another adapter's items by wrapping it in HeaderAdapter.
 * HeaderAdapter serves headers at positions 0 to n-1 and shifts each inner position by n.
 * setAdapter and addHeaderView may come in either order; the wrapper is installed once both an
 * adapter and a header exist. The wrapper listens to the inner adapter and forwards its change
 * events with the same shift.
 */
package com.cn.ql.frame.widget.recycler;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 可加头部的RecyclerView: 头部在列表前, 内部适配器收到的位置不含头部
 */
public class FlyRecyclerView extends RecyclerView {
    private static final int HEADER_TYPE = Integer.MIN_VALUE;
    private final List<View> headers = new ArrayList<>();
    private Adapter inner;

    public FlyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        inner = adapter;
        super.setAdapter(adapter == null || headers.isEmpty() ? adapter : new HeaderAdapter(adapter));
    }

    public void addHeaderView(View header) {
        if (header.getLayoutParams() == null) header.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        headers.add(header);
        // With the wrapper already in place, the new header is announced as one insertion at its
        // index. Otherwise the wrapper is installed now.
        if (getAdapter() instanceof HeaderAdapter) getAdapter().notifyItemInserted(headers.size() - 1);
        else if (inner != null) super.setAdapter(new HeaderAdapter(inner));
    }

    @SuppressWarnings("unchecked")
    private class HeaderAdapter extends Adapter<ViewHolder> {
        private final Adapter<ViewHolder> adapter;

        HeaderAdapter(Adapter adapter) {
            this.adapter = adapter;
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                public void onChanged() { notifyDataSetChanged(); }
                public void onItemRangeChanged(int start, int count) { notifyItemRangeChanged(start + headers.size(), count); }
                public void onItemRangeChanged(int start, int count, Object payload) { notifyItemRangeChanged(start + headers.size(), count, payload); }
                // With one header, inner items inserted at 0 are announced at 1.
                public void onItemRangeInserted(int start, int count) { notifyItemRangeInserted(start + headers.size(), count); }
                public void onItemRangeRemoved(int start, int count) { notifyItemRangeRemoved(start + headers.size(), count); }
                public void onItemRangeMoved(int from, int to, int count) { notifyDataSetChanged(); }
            });
        }

        @Override
        public int getItemViewType(int position) {
            // Headers get types HEADER_TYPE plus their index. With 2 headers, position 5 asks the
            // inner adapter about its position 3.
            return position < headers.size() ? HEADER_TYPE + position : adapter.getItemViewType(position - headers.size());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Reverses the header type. An inner type such as 0 gives 0 - MIN_VALUE, which
            // overflows to MIN_VALUE, a negative number, so that type goes to the inner adapter.
            int h = viewType - HEADER_TYPE;
            // Empty subclass because ViewHolder is abstract.
            if (h >= 0 && h < headers.size()) return new ViewHolder(headers.get(h)) {};
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (position >= headers.size()) adapter.onBindViewHolder(holder, position - headers.size());
        }

        @Override
        public int getItemCount() {
            return headers.size() + adapter.getItemCount();
        }
    }
}
