/*
 * Shows one payment method from the cart response as a radio-button row. The holder finds the
 * button once and sends taps on the whole row view to the adapter's click listener along with the
 * bound model. Each bind sets the label from the method name and the check state from
 * selected_index.
 */
package com.drarovel.all_in_one.food.foodUi.cart.viewholder;

import android.view.View;
import android.widget.RadioButton;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.data.remote.model.CartResponse;

/**
 * One payment method, checked when its selected_index is set; a tap goes to the adapter's
 * listener.
 */
public class PaymentItemView extends ListItemViewModel<CartResponse.DataBean.PaymentMethod> {

    public PaymentItemView(CartResponse.DataBean.PaymentMethod paymentMethod) {
        super(paymentMethod, R.layout.holder_for_payment);
    }

    @Override
    public ListItemViewHolder<CartResponse.DataBean.PaymentMethod, ListItemViewModel<CartResponse.DataBean.PaymentMethod>> createViewHolder(ListItemViewHolder.OnClickListener onClickListener, View view) {
        return new ItemViewHolder(onClickListener, view);
    }

    static final class ItemViewHolder extends ListItemViewHolder<CartResponse.DataBean.PaymentMethod, ListItemViewModel<CartResponse.DataBean.PaymentMethod>> {
        RadioButton rb_payment;

        ItemViewHolder(OnClickListener onClickListener, View view) {
            super(onClickListener);
            rb_payment = view.findViewById(R.id.rb_payment);
            // itemModel is read when the tap happens, not when the listener is set, so the row
            // reports the model bound at that moment.
            view.setOnClickListener(v -> onClickListener().onClick(itemModel));
        }

        @Override
        public void bindModel(ListItemViewModel<CartResponse.DataBean.PaymentMethod> model, int position) {
            super.bindModel(model, position);
            rb_payment.setText(model.payload().getName());
            // Only a value equal to Boolean.TRUE checks the button, so null or false leave it
            // unchecked. For example, null gives false and TRUE gives true.
            rb_payment.setChecked(Boolean.TRUE.equals(model.payload().getSelected_index()));
        }
    }
}
