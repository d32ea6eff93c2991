/*
 * Shows one product option as a nested vertical list. The model carries the option payload and a
 * currency string, and createViewHolder hands both to an inner ItemViewHolder. On each bind the
 * holder resets the option's selection count to zero and builds a fresh RecyclerViewAdapter on
 * rv_list2. It fills that adapter with one MultiSelectionItemView per entry in the option's cell
 * contents, each built from the same payload and currency. The holder is also the inner adapter's
 * click listener.
 */
package com.drarovel.all_in_one.food.foodUi.product.viewholder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.food.data.remote.model.ProductResponse;

import java.util.ArrayList;

import butterknife.Bind;

public class MultiSelectionView extends ListItemViewModel<ProductResponse.Data.ProductList.Product.ArrOptionBean> {
    String currency;
    /**
     * Uses the holder_for_option layout and keeps the currency, so each row built later can show
     * prices with it.
     */
    public MultiSelectionView(ProductResponse.Data.ProductList.Product.ArrOptionBean payload, String currency) {
        super(payload, R.layout.holder_for_option);
        this.currency=currency;
    }

    @Override
    public ListItemViewHolder<ProductResponse.Data.ProductList.Product.ArrOptionBean, ListItemViewModel<ProductResponse.Data.ProductList.Product.ArrOptionBean>> createViewHolder(ListItemViewHolder.OnClickListener onClickListener, View view) {
        // The currency is passed down because the inner holder builds the rows and has no other
        // way to reach it.
        return new ItemViewHolder(onClickListener,view,currency);
    }

    @SuppressWarnings("unchecked")
    class ItemViewHolder extends ListItemViewHolder<ProductResponse.Data.ProductList.Product.ArrOptionBean,
            ListItemViewModel<ProductResponse.Data.ProductList.Product.ArrOptionBean>> implements RecyclerViewAdapter.OnItemClickListener {

        @Bind(R.id.rv_list2)
        RecyclerView rv_list2;
        RecyclerViewAdapter recyclerViewAdapter;
        View itemview;
        String currency;
        ListItemViewModel<ProductResponse.Data.ProductList.Product.ArrOptionBean> listViewItemModel;

        public ItemViewHolder(OnClickListener onClickListener, View itemView, String currency) {
            super(onClickListener);
            itemview=itemView;
            this.currency=currency;
        }

        @Override
        public void bindModel(ListItemViewModel<ProductResponse.Data.ProductList.Product.ArrOptionBean> listViewItemModel, int position) {
            super.bindModel(listViewItemModel, position);
            this.listViewItemModel=listViewItemModel;
            // A new adapter and layout manager are set on every bind, so a recycled holder never
            // shows rows left over from the option it showed before.
            recyclerViewAdapter = new RecyclerViewAdapter(this);
            rv_list2.setLayoutManager(new LinearLayoutManager(rv_list2.getContext(),RecyclerView.VERTICAL,false));
            rv_list2.setAdapter(recyclerViewAdapter);
            ArrayList<ListItemViewModel> list=new ArrayList<>();
            // Zeroing the selection count here means that a rebind, for example after scrolling
            // the option back into view, starts the option with no selections counted.
            listViewItemModel.payload().setNo_of_selection(0);
            // The number of rows follows cell_contents: an option with 4 contents gets 4 rows, and
            // one with no contents gets an empty list.
            for (int i = 0; i <listViewItemModel.payload().getCell_contents().size(); i++) {
                list.add(new MultiSelectionItemView(listViewItemModel.payload(),this.currency));
            }
            recyclerViewAdapter.swapItemsAndNotify(list);
        }


        @Override
        public void onItemClick(ListItemViewModel listItemViewModel) {

        }
    }
}
