/*
 * Rebuilds a radio group on every bind. It drops the old listener and buttons, adds one new
 * RadioButton per cell labelled with the title, currency and price, and checks each from its
 * cell's flag. It then installs a listener that sets every cell's selected flag from the checked
 * id. Child index i in the group must match cell i, because the listener relies on that.
 */
package com.drarovel.all_in_one.food.foodUi.product.viewholder;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.food.data.remote.model.ProductResponse;

import java.util.List;

/**
 * A variant group as radio buttons, one a cell with its price: checking one marks that cell
 * selected and the others not.
 */
public class SingleSelectionView extends ListItemViewModel<ProductResponse.Data.ProductList.Product.ArrVariantBean> {
    String currency;

    public SingleSelectionView(ProductResponse.Data.ProductList.Product.ArrVariantBean payload, String currency) {
        super(payload, R.layout.holder_for_single_selection);
        this.currency = currency;
    }

    @Override
    public ListItemViewHolder<ProductResponse.Data.ProductList.Product.ArrVariantBean, ListItemViewModel<ProductResponse.Data.ProductList.Product.ArrVariantBean>> createViewHolder(ListItemViewHolder.OnClickListener onClickListener, View view) {
        return new ItemViewHolder(onClickListener, view, currency);
    }

    static final class ItemViewHolder extends ListItemViewHolder<ProductResponse.Data.ProductList.Product.ArrVariantBean,
            ListItemViewModel<ProductResponse.Data.ProductList.Product.ArrVariantBean>> {
        RadioGroup radio_group;
        String currency;

        ItemViewHolder(OnClickListener onClickListener, View view, String currency) {
            super(onClickListener);
            radio_group = view.findViewById(R.id.radio_group);
            this.currency = currency;
        }

        @Override
        public void bindModel(ListItemViewModel<ProductResponse.Data.ProductList.Product.ArrVariantBean> model, int position) {
            super.bindModel(model, position);
            // Removed before rebuilding so that clearing the buttons and the setChecked calls
            // below cannot run the previous bind's listener against its old cells.
            radio_group.setOnCheckedChangeListener(null);
            radio_group.removeAllViews();
            List<ProductResponse.Data.ProductList.Product.ArrVariantBean.CellContentsBean> cells = model.payload().getCell_contents();
            for (int i = 0; i < cells.size(); i++) {
                RadioButton button = new RadioButton(radio_group.getContext());
                // RadioGroup tracks its checked child by id, so each button needs its own.
                // generateViewId gives ids that do not clash with resource ids.
                button.setId(View.generateViewId());
                button.setText(cells.get(i).getTitle() + "  " + currency + " " + cells.get(i).getPrice());
                radio_group.addView(button);
                // Checking after addView lets the group see the change and uncheck any button
                // checked earlier, so if several cells are flagged only the last stays checked.
                // The cell flags are not changed here because the listener is still null.
                button.setChecked(cells.get(i).isSelected());
            }
            radio_group.setOnCheckedChangeListener((group, checkedId) -> {
                // For example, with three cells and a tap on the second button, the flags become
                // false, true, false. This holds only while the group's children are exactly these
                // buttons in cell order.
                for (int i = 0; i < cells.size(); i++) {
                    cells.get(i).setSelected(group.getChildAt(i).getId() == checkedId);
                }
            });
        }
    }
}
