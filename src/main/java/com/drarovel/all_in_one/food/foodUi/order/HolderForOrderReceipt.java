/*
 * Shows the payment breakdown of one food order as a single list row on the
 * holder_for_cart_payment layout. Besides the receipt bean, the model takes a currency, a
 * time-charges label and a flag, since these are not read from the bean. createViewHolder copies
 * all three into the ItemViewHolder. bindModel prefixes every amount with the currency, hides the
 * tip and discount rows when the bean has no such amount, and fills the time-charges row only when
 * the flag is set.
 */
package com.drarovel.all_in_one.food.foodUi.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.food.data.remote.model.FoodOrderDetails;

public class HolderForOrderReceipt extends ListItemViewModel<FoodOrderDetails.DataBean.ReceiptBean> {

    /**
     * Display settings supplied by the caller; they reach the view only through createViewHolder.
     */
    String currency;
    String timeCharges;
    boolean timeChargesEnable;



    public HolderForOrderReceipt(FoodOrderDetails.DataBean.ReceiptBean data, String currency, boolean timeChargesEnable, String timeCharges) {
        super(data, R.layout.holder_for_cart_payment);
        this.currency=currency;
        this.timeChargesEnable=timeChargesEnable;

        this.timeCharges=timeCharges;
    }

    // The receipt is treated as the same item with changed content, so it is always rebound.
    @Override
    public boolean equalsByContent(ListItemViewModel model) {
        return false;
    }

    @Override
    public boolean equalsById(ListItemViewModel model) {
        return true;
    }


    @Override
    public ListItemViewHolder<FoodOrderDetails.DataBean.ReceiptBean, ListItemViewModel<FoodOrderDetails.DataBean.ReceiptBean>> createViewHolder(ListItemViewHolder.OnClickListener clickListener, View view) {
        // The three values are read once here, when the holder is made; a later bind of a
        // different receipt model to this holder still uses them.
        return new HolderForOrderReceipt.ItemViewHolder(clickListener, view, currency,timeChargesEnable,timeCharges);
    }

    static final class ItemViewHolder extends ListItemViewHolder<FoodOrderDetails.DataBean.ReceiptBean, ListItemViewModel<FoodOrderDetails.DataBean.ReceiptBean>> {
        String timeCharges;
        boolean timeChargesEnable;

        LinearLayout llout_time_charges;

        TextView txt_amount;

        TextView txt_total;

        TextView txt_discount;

        TextView txt_taxes;

        TextView txt_tip;

        LinearLayout llout_tip;

        LinearLayout llout_discount;

        TextView delivery_charges;

        TextView txt_timeCharges;

        TextView txt_timeChargesval;

        String currency;

        ItemViewHolder(OnClickListener onClickListener, View view, String currency ,boolean timeChargesEnable, String timeCharges) {
            super(onClickListener);
            this.currency=currency;
            this.timeChargesEnable=timeChargesEnable;
            this.timeCharges=timeCharges;
        }

        @Override
        public void bindModel(ListItemViewModel<FoodOrderDetails.DataBean.ReceiptBean> data, int pos) {
            super.bindModel(data, pos);
            txt_amount.setText(currency+" "+data.payload().getCart_amount());
            txt_total.setText(currency+" "+data.payload().getTotal_amount());
            txt_taxes.setText(currency+" "+data.payload().getTax());
            // A null tip removes the whole row with GONE so it takes no space; any non-null value,
            // zero included, shows the row with text such as "$ 2.00".
            if (data.payload().getTip_amount()==null){
                llout_tip.setVisibility(View.GONE);
            }else{
                llout_tip.setVisibility(View.VISIBLE);
                txt_tip.setText(currency+" "+data.payload().getTip_amount());
            }
            if (data.payload().getDiscount_amount()==null){
                llout_discount.setVisibility(View.GONE);
            }else {
                llout_discount.setVisibility(View.VISIBLE);
                txt_discount.setText(currency+" "+data.payload().getDiscount_amount());
            }
            delivery_charges.setText(currency+" "+data.payload().getDelivery_amount());

            if (timeChargesEnable){
                llout_time_charges.setVisibility(View.VISIBLE);
                txt_timeCharges.setText(timeCharges);
                // %.2f rounds to two decimals using the default locale, so a value of 3.456 shows
                // as "$ 3.46".
                txt_timeChargesval.setText(currency +" "+String.format("%.2f", data.payload().getTime_charges()));

            }

        }
    }

}
