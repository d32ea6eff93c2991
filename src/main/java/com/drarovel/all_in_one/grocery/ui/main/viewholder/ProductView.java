/*
 * Shows a horizontal strip of products inside one list row. The model carries the product list
 * together with a business segment id and a slug. Its ItemViewHolder owns a RecyclerViewAdapter
 * created once. Each bind stamps every product with that id and a cell type, wraps each in a
 * ProductItemView and swaps the adapter's contents. Clicks from the inner list come back through
 * onItemClick and go to this row's own listener.
 */
package com.drarovel.all_in_one.grocery.ui.main.viewholder;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.MyApplication;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.grocery.data.remote.model.GroceryHomeModel;
import com.drarovel.all_in_one.grocery.di.components.DaggerGroceryItemHolderComponent;
import com.drarovel.all_in_one.grocery.di.modules.GroceryItemModule;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProductView extends ListItemViewModel<List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>> {


    /**
     * Business segment id written onto every product; ProductItemView later passes it to
     * addProducts.
     */
    int id;
    String slug;

    public ProductView(List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean> payload, int id, String slug) {
        super(payload, R.layout.holder_for_products);
        this.id = id;
        this.slug = slug;

    }

    @Override
    public ListItemViewHolder<List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>, ListItemViewModel<List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>>> createViewHolder(ListItemViewHolder.OnClickListener onClickListener, View rootView) {
        return new ItemViewHolder(onClickListener, rootView,id,slug);
    }

    public static final class ItemViewHolder extends ListItemViewHolder<List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>, ListItemViewModel<List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>>>
            implements RecyclerViewAdapter.OnItemClickListener {

       RecyclerView rv_list;
        String slug;
        int id;
        @Inject
        FoodDataBaseManager foodDataBaseManager;
        RecyclerViewAdapter recyclerViewAdapter;

        public ItemViewHolder(OnClickListener onClickListener, View rootView, int id, String slug) {
            super(onClickListener);
            // Injects foodDataBaseManager the same way ProductItemView does, so the application
            // context must be a MyApplication.
            DaggerGroceryItemHolderComponent.builder()
                    .applicationComponent(((MyApplication) rootView.getContext().getApplicationContext()).applicationComponent)
                    .groceryItemModule(new GroceryItemModule(this))
                    .build()
                    .injection(this);

            // One adapter per holder, reused across binds, with the holder itself as the adapter's
            // item click listener.
            recyclerViewAdapter = new RecyclerViewAdapter(this);
            this.id = id;
            this.slug = slug;
        }

        @Override
        public void bindModel(ListItemViewModel<List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>> itemModel, int position) {
            super.bindModel(itemModel, position);
            rv_list.setLayoutManager(new LinearLayoutManager(rv_list.getContext(), RecyclerView.HORIZONTAL,false));
            rv_list.setAdapter(recyclerViewAdapter);
            ArrayList<ListItemViewModel> list = new ArrayList<>();
            Log.e("***********",""+itemModel.payload().size());
            for (int i=0;i<itemModel.payload().size();i++){
                // These setters change the beans inside the payload list itself, so after the
                // first bind the model's own data carries the id and type.
                itemModel.payload().get(i).setBusiness_segment_id(id);
                itemModel.payload().get(i).setType("PRODUCT_CELL_ITEM");
                // The slug is passed on so each product reads and writes the same "TABLE_FOR_"
                // table.
                list.add(new ProductItemView(itemModel.payload().get(i),slug));
            }
            recyclerViewAdapter.swapItemsAndNotify(list);
        }

        @Override
        public void onItemClick(ListItemViewModel model) {
            // Passes the inner product's model outward unchanged, so the handler sees a
            // ProductItemView model rather than this row.
            onClickListener().onClick(model);
        }
    }
}
