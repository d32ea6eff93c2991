package com.drarovel.all_in_one.common.base.adapter;

/**
 * Binds one ListItemViewModel to a row's views. The views are bound by ButterKnife when the
 * adapter creates the holder; the adapter calls onStart and onStop as the row comes on and off
 * the screen.
 */
public class ListItemViewHolder<T, M extends ListItemViewModel<T>> {

    protected M itemModel;
    private final OnClickListener onClickListener;

    public ListItemViewHolder(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void bindModel(M itemModel, int position) {
        this.itemModel = itemModel;
    }

    public OnClickListener onClickListener() {
        return onClickListener;
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public interface OnClickListener {
        void onClick(ListItemViewModel model);
    }
}
