/*
 * Shows a tip entry row, with a label for the currency from the payload and an amount field. The
 * holder casts the view's context to OnTipAdded once, at construction, and passes the field's full
 * text to the host after every edit. Binding only refreshes the currency label and never touches
 * the typed amount.
 */
package com.drarovel.all_in_one.food.foodUi.cart.viewholder;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;

/**
 * A tip field in the receipt's currency; every change of the typed amount goes to the host's
 * OnTipAdded.
 */
public class TipItemView extends ListItemViewModel<String> {

    public TipItemView(String currency) {
        super(currency, R.layout.holder_for_tip);
    }

    @Override
    public ListItemViewHolder<String, ListItemViewModel<String>> createViewHolder(ListItemViewHolder.OnClickListener onClickListener, View view) {
        return new ItemViewHolder(onClickListener, view);
    }

    static final class ItemViewHolder extends ListItemViewHolder<String, ListItemViewModel<String>> {
        TextView txt_tip_currency;

        ItemViewHolder(OnClickListener onClickListener, View view) {
            super(onClickListener);
            // The view's context must implement OnTipAdded.
            OnTipAdded onTipAdded = (OnTipAdded) view.getContext();
            txt_tip_currency = view.findViewById(R.id.txt_tip_currency);
            ((EditText) view.findViewById(R.id.edt_tip)).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Sends the whole current text rather than the change, unparsed. Clearing the
                    // field sends an empty string, and anything typed reaches the host as it is.
                    onTipAdded.onTipchange(s.toString());
                }
            });
        }

        @Override
        public void bindModel(ListItemViewModel<String> model, int position) {
            super.bindModel(model, position);
            txt_tip_currency.setText(model.payload());
        }
    }

    /**
     * Implemented by the hosting context; receives the tip as typed.
     */
    public interface OnTipAdded {
        /**
         * Called after each change with the field's full text, which may be empty.
         */
        void onTipchange(String tip_amount);
    }
}
