/*
 * A base RecyclerView adapter that counts items from the list passed in and inflates rows from
 * layoutId(viewType) through getView. It stores click and long-click listeners for subclasses to
 * attach to their rows, and getStr supplies fallbacks for empty strings.
 */
package com.cn.ql.frame.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
import com.cn.ql.frame.listener.itemclick.ItemViewOnLongClickListener;
import com.cn.ql.frame.utils.StringUtils;

import java.util.List;

/**
 * 列表适配器基类, 持有调用方传入的同一个list
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final List<T> datas;
    protected Context context;
    protected ItemViewOnClickListener<T> itemViewOnClickListener;
    public ItemViewOnLongClickListener<T> itemViewOnLongClickListener;

    @SuppressWarnings("unchecked")
    public BaseRecyclerAdapter(List<? extends T> datas) {
        // The cast lets a list of a subtype be held and returned as List<T>. No copy is made, so
        // the caller's later changes to the list are seen by getItemCount.
        this.datas = (List<T>) datas;
    }

    public abstract int layoutId(int viewType);

    public List<T> getDatas() {
        return datas;
    }

    public View getView(ViewGroup parent, int viewType) {
        // context is only assigned here, so it stays null until the first row has been inflated
        // through getView.
        context = parent.getContext();
        return LayoutInflater.from(context).inflate(layoutId(viewType), parent, false);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setItemViewOnClickListener(ItemViewOnClickListener<T> itemViewOnClickListener) {
        this.itemViewOnClickListener = itemViewOnClickListener;
    }

    public void setItemViewOnLongClickListener(ItemViewOnLongClickListener<T> itemViewOnLongClickListener) {
        this.itemViewOnLongClickListener = itemViewOnLongClickListener;
    }

    public String getStr(String str) {
        return StringUtils.isEmpty(str) ? "" : str;
    }

    public String getStr(String str, String text) {
        // Returns str when it is not empty. Otherwise it returns text, and if text is empty too,
        // the result is "".
        return StringUtils.isEmpty(str) ? getStr(text) : str;
    }
}
