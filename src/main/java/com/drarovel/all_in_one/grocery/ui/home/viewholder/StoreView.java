/*
 * Renders a whole block of stores as one row of the home list, holding a nested vertical
 * RecyclerView. On each bind the holder rebuilds one StoreItemView per cell and swaps them into
 * its own adapter, and a tap on any inner store is passed up to the outer click listener.
 */
package com.drarovel.all_in_one.grocery.ui.home.viewholder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.grocery.data.remote.model.GroceryHomeModel.ResponseBean.DataBean.CellContentsBean;
import com.drarovel.all_in_one.grocery.ui.main.GroceryMainViewModel;

import java.util.ArrayList;
import java.util.List;

public class StoreView extends ListItemViewModel<List<CellContentsBean>> {

    public StoreView(List<CellContentsBean> cf) {
        super(cf, R.layout.holder_for_list);
    }
    int segment_id;

    @Override
    public ListItemViewHolder<List<CellContentsBean>, ListItemViewModel<List<CellContentsBean>>> createViewHolder(ListItemViewHolder.OnClickListener listener, View view) {
        return new ItemViewHolder(listener);
    }

    static final class ItemViewHolder extends ListItemViewHolder<List<CellContentsBean>, ListItemViewModel<List<CellContentsBean>>> implements RecyclerViewAdapter.OnItemClickListener {
        @Bind(R.id.rv_list)
        RecyclerView rv_list;
        /**
         * Created once per holder and reused for every bind, with this holder as its item click
         * listener.
         */
        RecyclerViewAdapter recyclerViewAdapter = new RecyclerViewAdapter(this);
        GroceryMainViewModel viewModel;

        public ItemViewHolder(OnClickListener onClickListener) {
            super(onClickListener);
            this.viewModel = viewModel;
        }


        @Override
        public void bindModel(ListItemViewModel<List<CellContentsBean>> itemModel, int position) {
            super.bindModel(itemModel, position);

            // The layout manager and adapter are set again on each bind; the adapter instance
            // stays the same, so only its items change.
            rv_list.setLayoutManager(new LinearLayoutManager(rv_list.getContext(), LinearLayoutManager.VERTICAL, false));
            rv_list.setAdapter(recyclerViewAdapter);
            List<ListItemViewModel> viewModelList = new ArrayList<>();
            // An empty payload passes an empty list to the adapter.
            for (int i = 0; i < itemModel.payload().size(); i++) {
                viewModelList.add(new StoreItemView(itemModel.payload().get(i)));
            }
            recyclerViewAdapter.swapItemsAndNotify(viewModelList);

        }

        @Override
        public void onItemClick(ListItemViewModel model) {
            // The model passed up is the tapped inner store's model, not this StoreView, so the
            // outer listener sees the individual store.
            onClickListener().onClick(model);
        }
    }
}
