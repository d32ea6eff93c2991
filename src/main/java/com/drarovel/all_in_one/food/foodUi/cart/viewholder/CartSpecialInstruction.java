/*
 * Holds the starting special-instruction text as a list row model tied to
 * holder_for_special_instruction. The adapter asks it for a holder, which looks up the EditText
 * once and fills it with the payload on every bind.
 */
package com.drarovel.all_in_one.food.foodUi.cart.viewholder;

import android.view.View;
import android.widget.EditText;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;

/**
 * A box for the customer's special instruction, starting with the given text.
 */
public class CartSpecialInstruction extends ListItemViewModel<String> {

    public CartSpecialInstruction(String instruction) {
        // The payload is the initial instruction text, and the layout id tells the adapter which
        // row view to inflate.
        super(instruction, R.layout.holder_for_special_instruction);
    }

    @Override
    public ListItemViewHolder<String, ListItemViewModel<String>> createViewHolder(ListItemViewHolder.OnClickListener onClickListener, View view) {
        return new ItemViewHolder(onClickListener, view);
    }

    static final class ItemViewHolder extends ListItemViewHolder<String, ListItemViewModel<String>> {
        EditText edt_instruction;

        ItemViewHolder(OnClickListener onClickListener, View view) {
            super(onClickListener);
            edt_instruction = view.findViewById(R.id.edt_instruction);
        }

        @Override
        public void bindModel(ListItemViewModel<String> model, int position) {
            super.bindModel(model, position);
            // Binding writes the model's text into the box, and nothing here copies typed edits
            // back into the model, so a rebind shows the payload again.
            edt_instruction.setText(model.payload());
        }
    }
}
