/*
 * Shows a list of category entries as one row that scrolls sideways. The row model keeps the
 * entries and a segment id, and passes that id to each holder it creates. The holder turns every
 * entry into a CategoryItemsView tile inside a nested RecyclerView, and hands a tapped tile's
 * model to the listener the row was created with.
 */
package com.drarovel.all_in_one.grocery.ui.main.viewholder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.grocery.data.remote.model.GroceryHomeModel.ResponseBean.DataBean.CellContentsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Home CATEGORY_CELL: the store's categories as a horizontal row of tiles. A tapped tile goes to
 * the row's listener; business_segment_id is the store the categories belong to.
 */
public class CategoryView extends ListItemViewModel<List<CellContentsBean>> {

    /**
     * Copied into each holder at creation; the holder writes it into every payload entry when it
     * binds.
     */
    int business_segment_id;

    public CategoryView(List<CellContentsBean> payload, int business_segment_id) {
        super(payload, R.layout.holder_for_list);
        this.business_segment_id = business_segment_id;
    }

    @Override
    public ListItemViewHolder<List<CellContentsBean>, ListItemViewModel<List<CellContentsBean>>> createViewHolder(ListItemViewHolder.OnClickListener listener, View view) {
        return new ItemViewHolder(listener, view, business_segment_id);
    }

    static final class ItemViewHolder extends ListItemViewHolder<List<CellContentsBean>, ListItemViewModel<List<CellContentsBean>>>
            implements RecyclerViewAdapter.OnItemClickListener {
        RecyclerView rv_list;
        /**
         * Created once per holder and reused on every bind. The holder is its own item-click
         * listener, so tile taps arrive in onItemClick below.
         */
        RecyclerViewAdapter recyclerViewAdapter = new RecyclerViewAdapter(this);
        int business_segment_id;

        ItemViewHolder(OnClickListener onClickListener, View view, int business_segment_id) {
            super(onClickListener);
            rv_list = view.findViewById(R.id.rv_list);
            this.business_segment_id = business_segment_id;
        }

        @Override
        public void bindModel(ListItemViewModel<List<CellContentsBean>> itemModel, int position) {
            super.bindModel(itemModel, position);
            // The layout manager and adapter are set again on every bind. The tile list is rebuilt
            // from the payload each time, so a rebind replaces all old tiles, and an empty payload
            // gives an empty row.
            rv_list.setLayoutManager(new LinearLayoutManager(rv_list.getContext(), RecyclerView.HORIZONTAL, false));
            rv_list.setAdapter(recyclerViewAdapter);
            List<ListItemViewModel> tiles = new ArrayList<>();
            for (CellContentsBean category : itemModel.payload()) {
                // Writes the id into the shared payload bean itself, so the entry keeps it after
                // binding and the tile built from it can read it.
                category.setBusiness_segment_id(business_segment_id);
                tiles.add(new CategoryItemsView(category));
            }
            recyclerViewAdapter.swapItemsAndNotify(tiles);
        }

        @Override
        public void onItemClick(ListItemViewModel model) {
            // Passes the tapped tile's model, a CategoryItemsView, to the row's listener without
            // changing it.
            onClickListener().onClick(model);
        }
    }
}
