/*
 * Renders an option as a check box whose model carries the whole option group and the currency.
 * The holder reads the cell for the bound position, labels the box with its title, currency and
 * price, and keeps the box and the cell's selected flag in step. The listener is detached while
 * the saved state is restored, so restoring does not write back.
 */
package com.drarovel.all_in_one.food.foodUi.product.viewholder;

import android.view.View;
import android.widget.CheckBox;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.food.data.remote.model.ProductResponse;

/**
 * One cell of an option group as a check box with its price; the row's position in the group's
 * list is the cell's index. Checking marks the cell selected.
 */
public class MultiSelectionItemView extends ListItemViewModel<ProductResponse.Data.ProductList.Product.ArrOptionBean> {
    /**
     * Handed on to each holder so it can be shown in the label.
     */
    String currency;

    public MultiSelectionItemView(ProductResponse.Data.ProductList.Product.ArrOptionBean payload, String currency) {
        super(payload, R.layout.holder_for_multi_selection);
        this.currency = currency;
    }

    @Override
    public ListItemViewHolder<ProductResponse.Data.ProductList.Product.ArrOptionBean, ListItemViewModel<ProductResponse.Data.ProductList.Product.ArrOptionBean>> createViewHolder(ListItemViewHolder.OnClickListener onClickListener, View view) {
        return new ItemViewHolder(onClickListener, view, currency);
    }

    static final class ItemViewHolder extends ListItemViewHolder<ProductResponse.Data.ProductList.Product.ArrOptionBean,
            ListItemViewModel<ProductResponse.Data.ProductList.Product.ArrOptionBean>> {
        CheckBox check_option;
        String currency;

        ItemViewHolder(OnClickListener onClickListener, View view, String currency) {
            super(onClickListener);
            check_option = view.findViewById(R.id.check_option);
            this.currency = currency;
        }

        @Override
        public void bindModel(ListItemViewModel<ProductResponse.Data.ProductList.Product.ArrOptionBean> model, int position) {
            super.bindModel(model, position);
            ProductResponse.Data.ProductList.Product.ArrOptionBean group = model.payload();
            // position must be less than the group's cell count, or get throws
            // IndexOutOfBoundsException. For example, positions 0, 1 and 2 map to the three cells
            // of a three-cell group.
            ProductResponse.Data.ProductList.Product.ArrOptionBean.CellContentsBean cell = group.getCell_contents().get(position);
            // On a recycled holder the old listener would otherwise fire during setChecked below
            // and overwrite the previous cell's flag.
            check_option.setOnCheckedChangeListener(null);
            // For example, title "Cheese", currency "$" and price 1.5 give "Cheese  $ 1.5".
            check_option.setText(cell.getTitle() + "  " + currency + " " + cell.getPrice());
            check_option.setChecked(cell.isSelected());
            // The lambda captures this bind's cell, so a user toggle updates exactly the cell
            // shown.
            check_option.setOnCheckedChangeListener((button, checked) -> cell.setSelected(checked));
        }
    }
}
