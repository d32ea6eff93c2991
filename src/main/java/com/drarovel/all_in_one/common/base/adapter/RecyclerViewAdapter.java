/*
 * Adapter for mixed rows: each ListItemViewModel brings its own layout and holder, so view types
 * are made on the fly from the row's class and layout. swapItemsAndNotify replaces the list
 * through a DiffUtil diff, and addItems appends; the calls that change the list keep each row's
 * stored position up to date. Holder creation borrows the latest row of the wanted type to inflate
 * its layout and build its holder, which ButterKnife then binds. Clicks go through that holder to
 * onItemClickListener, and attach and detach run the holder's onStart and onStop.
 */
package com.drarovel.all_in_one.common.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.ButterKnife;

/**
 * Shows a list of ListItemViewModel rows, each with its own layout and holder; a click that a
 * holder reports goes to the OnItemClickListener.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.RowHolder> {

    public interface OnItemClickListener {
        void onItemClick(ListItemViewModel model);
    }

    private final List<ListItemViewModel> items = new ArrayList<>();
    private final OnItemClickListener onItemClickListener;
    // A view type for each row class and layout, and the latest row of that type, which makes the
    // holder when the list needs a new one.
    private final Map<String, Integer> types = new HashMap<>();
    private final Map<Integer, ListItemViewModel> makers = new HashMap<>();

    public RecyclerViewAdapter(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void swapItemsAndNotify(final List<? extends ListItemViewModel> newItems) {
        // The diff keeps reading the old rows through this copy, so clearing items below does not
        // change what it compares.
        final List<ListItemViewModel> old = new ArrayList<>(items);
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return old.size();
            }

            @Override
            public int getNewListSize() {
                return newItems.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                // The same identity (same class and equal payload) lets the diff report a move
                // instead of a remove and an insert; for example, old [A,B] and new [B,A] become
                // one move.
                return old.get(oldPosition).equalsById(newItems.get(newPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return old.get(oldPosition).equalsByContent(newItems.get(newPosition));
            }
        });
        // The rows are stored and numbered before dispatchUpdatesTo, so the notifications it sends
        // describe a list that already holds the new rows.
        items.clear();
        items.addAll(newItems);
        numberItems();
        diff.dispatchUpdatesTo(this);
    }

    public void addItems(List<? extends ListItemViewModel> newItems) {
        int start = items.size();
        items.addAll(newItems);
        numberItems();
        // Only the appended range is announced; for example, 3 rows plus 2 new ones gives an
        // insert of 2 at position 3.
        notifyItemRangeInserted(start, newItems.size());
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public void refreshByPosition(int position, ListItemViewModel item) {
        items.set(position, item);
        item.setPosition(position);
        notifyItemChanged(position);
    }

    public ListItemViewModel itemAt(int position) {
        return items.get(position);
    }

    private void numberItems() {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setPosition(i);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids follow the row object's identity hash, so a replaced row object gets a new id even
        // when its payload is the same.
        return System.identityHashCode(items.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        ListItemViewModel item = items.get(position);
        // The class name plus the layout keys the type, so one row class drawn with two layouts
        // gets two types; types are numbered 0, 1, 2 in the order they are first seen.
        String key = item.getClass().getName() + ":" + item.layout();
        Integer type = types.get(key);
        if (type == null) {
            type = types.size();
            types.put(key, type);
        }
        // Recording the latest row for the type lets onCreateViewHolder, which only receives the
        // type, find a row to build from.
        makers.put(type, item);
        return type;
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListItemViewModel maker = makers.get(viewType);
        View view = LayoutInflater.from(parent.getContext()).inflate(maker.layout(), parent, false);
        ListItemViewHolder holder = maker.createViewHolder(
                model -> onItemClickListener.onItemClick(model), view);
        ButterKnife.bind(holder, view);
        return new RowHolder(view, holder);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        ListItemViewModel item = items.get(position);
        item.setPosition(position);
        holder.holder.bindModel(item, position);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RowHolder holder) {
        holder.holder.onStart();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RowHolder holder) {
        holder.holder.onStop();
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final ListItemViewHolder holder;

        RowHolder(View view, ListItemViewHolder holder) {
            super(view);
            this.holder = holder;
        }
    }
}
