/*
 * Shows a horizontally scrolling strip of popular restaurants as one row of the food home list.
 * Each holder owns one RecyclerViewAdapter, which is created with the holder as its item click
 * listener. Every bind turns the cells into FoodMainPopularRestoItemsView rows and swaps them into
 * that adapter. A click on an item starts FoodMainDescriptionActivity with the restaurant, the
 * segment id and the delivery address currently selected in the FoodMainViewModel.
 */
package com.drarovel.all_in_one.food.foodUi.main.viewholder;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.food.data.remote.model.HomePageModel;
import com.drarovel.all_in_one.food.foodUi.main.FoodMainViewModel;
import com.drarovel.all_in_one.food.foodUi.product.FoodMainDescriptionActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FoodMainPopulerRestoListView extends ListItemViewModel<List<HomePageModel.Data.CellContents>> {

    FoodMainViewModel viewModel;
    int segment_id;
    public FoodMainPopulerRestoListView(List<HomePageModel.Data.CellContents> result, FoodMainViewModel viewModel, int segment_id) {
        super(result, R.layout.holder_for_list);
        this.viewModel=viewModel;
        this.segment_id=segment_id;
    }

    @Override
    public ListItemViewHolder<List<HomePageModel.Data.CellContents>, ListItemViewModel<List<HomePageModel.Data.CellContents>>> createViewHolder(final ListItemViewHolder.OnClickListener onClickListener, View viewGroup) {
        return new ItemViewHolder(onClickListener, viewModel,segment_id);
    }

    final static class ItemViewHolder extends ListItemViewHolder<List<HomePageModel.Data.CellContents>, ListItemViewModel<List<HomePageModel.Data.CellContents>>> implements RecyclerViewAdapter.OnItemClickListener {


        RecyclerView rv_list;



        FoodMainViewModel viewModel;
        int segment_id;
        public ItemViewHolder(OnClickListener onClickListener, FoodMainViewModel viewModel, int segment_id) {
            super(onClickListener);
            this.viewModel=viewModel;
            this.segment_id=segment_id;
        }
        /**
         * Built during construction, before the constructor body runs, and reused across binds, so
         * recycling a holder only replaces the adapter's items.
         */
        RecyclerViewAdapter recyclerViewAdapter = new RecyclerViewAdapter(this);
        @Override
        public void bindModel(final ListItemViewModel<List<HomePageModel.Data.CellContents>> listViewItemModel, int position) {
            super.bindModel(listViewItemModel, position);

            // The layout manager and adapter are set again on every bind, and the list scrolls
            // horizontally without being reversed.
            rv_list.setLayoutManager(new LinearLayoutManager(rv_list.getContext(), RecyclerView.HORIZONTAL, false));
            rv_list.setAdapter(recyclerViewAdapter);
            ArrayList<ListItemViewModel> flavorItems = new ArrayList<>();
            for (int i = 0; i < listViewItemModel.payload().size(); i++) {

                flavorItems.add(new FoodMainPopularRestoItemsView(listViewItemModel.payload().get(i)));
            }
            recyclerViewAdapter.swapItemsAndNotify(flavorItems);
        }



        @Override
        public void onItemClick(ListItemViewModel item) {
            // The cast to Serializable throws ClassCastException if the cell type does not
            // implement it. The address is read from selected_addrees at click time, so it
            // reflects the selection at that moment, not at bind.
            rv_list.getContext().startActivity(new Intent(rv_list.getContext(),FoodMainDescriptionActivity.class).putExtra("resto_data",(Serializable) item.payload()).
                    putExtra("segment_id",segment_id).putExtra("delivery_address",viewModel.selected_addrees.getValue()));
        }

    }

}
