// Stand-in for the com.sam.placer library (not served by any registry here): a RecyclerView whose
// items are plain objects annotated with @Layout, @View, @Click, @Resolve and @Position. Each item
// is inflated from its @Layout and bound by reflection (see ItemBinder).
package com.sam.placer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlaceHolderView extends RecyclerView {

    private final List<Object> resolvers = new ArrayList<>();
    private final ViewAdapter viewAdapter = new ViewAdapter();
    // RecyclerView.setLayoutManager clears its children through removeAllViews(); while it runs,
    // removeAllViews() must only remove the child views, not the items.
    private boolean changingLayoutManager;

    public PlaceHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A vertical list unless the layout XML names a layout manager.
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context));
        }
        setAdapter(viewAdapter);
        // No change animations: a removed item leaves the screen at the next layout.
        setItemAnimator(null);
    }

    /** Appends an annotated item object at the end of the list. */
    public void addView(Object resolver) {
        ItemBinder.of(resolver.getClass()); // fails at once when the class has no @Layout
        resolvers.add(resolver);
        viewAdapter.notifyItemInserted(resolvers.size() - 1);
    }

    /** Removes the item at the given adapter position. */
    public void removeView(int position) {
        resolvers.remove(position);
        viewAdapter.notifyItemRemoved(position);
        // The items after it move up: rebind them so their @Position fields follow.
        viewAdapter.notifyItemRangeChanged(position, resolvers.size() - position);
    }

    /** Removes every item. */
    @Override
    public void removeAllViews() {
        if (resolvers == null || changingLayoutManager) {
            super.removeAllViews();
            return;
        }
        resolvers.clear();
        viewAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        changingLayoutManager = true;
        try {
            super.setLayoutManager(layout);
        } finally {
            changingLayoutManager = false;
        }
    }

    /** Binds every item again, so each @Resolve method runs again. */
    public void refresh() {
        viewAdapter.notifyDataSetChanged();
    }

    public int getViewResolverCount() {
        return resolvers.size();
    }

    /** The item objects in list order (read-only, follows later changes). */
    public List<Object> getAllViewResolvers() {
        return Collections.unmodifiableList(resolvers);
    }

    public ViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    /** The adapter that shows the item objects; the view type is the item's @Layout id. */
    public class ViewAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        @Override
        public int getItemCount() {
            return resolvers.size();
        }

        @Override
        public int getItemViewType(int position) {
            return ItemBinder.of(resolvers.get(position).getClass()).layoutId;
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            return new ItemViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            Object resolver = resolvers.get(position);
            ItemBinder.of(resolver.getClass()).bind(resolver, holder, position);
        }
    }

    /** Holds one inflated item layout. */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
