/*
 * Wraps a cart receipt together with two time-charge settings and builds the holder that shows it.
 * The holder looks up its views and casts its context to OnRemoveCoupan once, when created;
 * bindModel then rewrites every text and visibility on each bind, so a recycled row never keeps an
 * earlier receipt's values.
 */
package com.drarovel.all_in_one.food.foodUi.cart.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.data.remote.model.CartResponse;

/**
 * The cart's receipt row: amounts, time charges when enabled, and the coupon line. A tap on the
 * coupon line goes to the adapter's listener (the host opens the coupon list); with a coupon
 * applied, its remove button goes to the host's OnRemoveCoupan. Serializable, as the coupon
 * screen hands a new one back in its result.
 */
public class CartReceiptItemView extends ListItemViewModel<CartResponse.DataBean.Receipt> {

    /**
     * ItemViewHolder is an inner class, so it reads this and timeChargesPlaceholder from the model
     * that created it, not from the model later passed to bindModel.
     */
    boolean timeChargesEnable;
    /**
     * Label of the time-charge row, shown as given.
     */
    String timeChargesPlaceholder;

    /**
     * Ties the receipt to holder_for_cart_receipt, the layout whose ids the holder looks up.
     */
    public CartReceiptItemView(CartResponse.DataBean.Receipt receipt, boolean timeChargesEnable, String timeChargesPlaceholder) {
        super(receipt, R.layout.holder_for_cart_receipt);
        this.timeChargesEnable = timeChargesEnable;
        this.timeChargesPlaceholder = timeChargesPlaceholder;
    }

    @Override
    public ListItemViewHolder<CartResponse.DataBean.Receipt, ListItemViewModel<CartResponse.DataBean.Receipt>> createViewHolder(ListItemViewHolder.OnClickListener onClickListener, View view) {
        return new ItemViewHolder(onClickListener, view);
    }

    class ItemViewHolder extends ListItemViewHolder<CartResponse.DataBean.Receipt, ListItemViewModel<CartResponse.DataBean.Receipt>> {
        TextView txt_amount, txt_discount, txt_taxes, delivery_charges, txt_timeCharges, txt_timeChargesval, txt_total, txt_coupon, txt_remove_coupon;
        LinearLayout llout_discount, llout_time_charges;
        OnRemoveCoupan onRemoveCoupan;

        /**
         * All views are found once here so bindModel only sets values; the cast below throws
         * ClassCastException at creation if the context does not implement OnRemoveCoupan.
         */
        ItemViewHolder(OnClickListener onClickListener, View view) {
            super(onClickListener);
            // The view's context must implement OnRemoveCoupan.
            onRemoveCoupan = (OnRemoveCoupan) view.getContext();
            txt_amount = view.findViewById(R.id.txt_amount);
            txt_discount = view.findViewById(R.id.txt_discount);
            txt_taxes = view.findViewById(R.id.txt_taxes);
            delivery_charges = view.findViewById(R.id.delivery_charges);
            txt_timeCharges = view.findViewById(R.id.txt_timeCharges);
            txt_timeChargesval = view.findViewById(R.id.txt_timeChargesval);
            txt_total = view.findViewById(R.id.txt_total);
            txt_coupon = view.findViewById(R.id.txt_coupon);
            txt_remove_coupon = view.findViewById(R.id.txt_remove_coupon);
            llout_discount = view.findViewById(R.id.llout_discount);
            llout_time_charges = view.findViewById(R.id.llout_time_charges);
            // itemModel is read when the tap happens, so both listeners pass the holder's model at
            // that moment.
            txt_coupon.setOnClickListener(v -> onClickListener().onClick(itemModel));
            txt_remove_coupon.setOnClickListener(v -> onRemoveCoupan.onCoupanRemove(itemModel));
        }

        @Override
        public void bindModel(ListItemViewModel<CartResponse.DataBean.Receipt> model, int position) {
            super.bindModel(model, position);
            CartResponse.DataBean.Receipt receipt = model.payload();
            // Every amount is prefixed by the currency and one space.
            String currency = receipt.getCurrency() + " ";
            txt_amount.setText(currency + receipt.getTotal_amount());
            // The discount row shows only for an amount above zero; zero or less hides it, though
            // its text is still set.
            llout_discount.setVisibility(receipt.getDiscount_amount() > 0 ? View.VISIBLE : View.GONE);
            txt_discount.setText("- " + currency + receipt.getDiscount_amount());
            txt_taxes.setText(currency + receipt.getTax_amount());
            delivery_charges.setText(currency + receipt.getDelivery_charge());
            // The time-charge row's label and value are filled even when the row is hidden.
            llout_time_charges.setVisibility(timeChargesEnable ? View.VISIBLE : View.GONE);
            txt_timeCharges.setText(timeChargesPlaceholder);
            // %.2f uses the device's default locale, so 2.5 shows as "2.50", or "2,50" where a
            // comma is the decimal mark.
            txt_timeChargesval.setText(currency + String.format("%.2f", receipt.getTime_charges()));
            txt_total.setText(currency + receipt.getFinal_amount());
            // Both coupon views follow coupan_applied: the label switches between the applied and
            // apply strings, and the remove link shows only while a coupon is applied.
            txt_coupon.setText(receipt.isCoupan_applied() ? R.string.food_coupon_applied : R.string.apply_coupon);
            txt_remove_coupon.setVisibility(receipt.isCoupan_applied() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Implemented by the hosting context: removes the applied coupon shown by this row.
     */
    public interface OnRemoveCoupan {
        /**
         * Receives the row's current model, so the host reads the receipt through payload().
         */
        void onCoupanRemove(ListItemViewModel<CartResponse.DataBean.Receipt> receiptRow);
    }
}
