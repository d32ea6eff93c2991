package com.drarovel.all_in_one.common.base.adapter;

import android.view.View;

import androidx.annotation.LayoutRes;

import java.io.Serializable;

/**
 * One row of a RecyclerViewAdapter list: the data it shows (the payload), the layout it is drawn
 * with, and the holder that binds the two.
 */
public abstract class ListItemViewModel<T> implements Serializable {

    private final T payload;
    private final int layout;
    private int position = -1;

    public ListItemViewModel(T payload, @LayoutRes int layout) {
        this.payload = payload;
        this.layout = layout;
    }

    public T payload() {
        return payload;
    }

    public int layout() {
        return layout;
    }

    /**
     * The row's place in its adapter, set when the adapter takes or binds it.
     */
    public int position() {
        return position;
    }

    void setPosition(int position) {
        this.position = position;
    }

    public abstract ListItemViewHolder<T, ListItemViewModel<T>> createViewHolder(
            ListItemViewHolder.OnClickListener onClickListener, View view);

    /**
     * Whether the two rows stand for the same thing; swapItemsAndNotify moves such rows instead of
     * replacing them.
     */
    public boolean equalsById(ListItemViewModel<?> other) {
        return other != null && other.getClass() == getClass() && equal(payload, other.payload);
    }

    /**
     * Whether a row that stands for the same thing looks the same; if not it is drawn again.
     */
    public boolean equalsByContent(ListItemViewModel<?> other) {
        return other != null && equal(payload, other.payload);
    }

    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
