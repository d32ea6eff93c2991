/*
 * Shows a receipt's money lines in one row. The model keeps the summary, a currency label, whether
 * time charges apply, and the label text for that line. Its holder puts the currency before each
 * amount. It hides the discount, tip and time-charge lines when they have no value. The cart, tax,
 * delivery and total lines are filled on every bind.
 */
package com.drarovel.all_in_one.grocery.ui.reciept;

import android.view.View;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.grocery.data.remote.model.Reciept;

/**
 * The receipt's amounts: items, discount and tip (hidden when none), tax, delivery, time charges
 * when enabled, and the total.
 */
public class ReciptItemView extends ListItemViewModel<Reciept.DataBean.SummaryBean> {

    /**
     * currency is put before every amount, followed by a space. timeChargesPlaceholder becomes the
     * time-charge label's text, and it is set even when that line is hidden.
     */
    String currency, timeChargesPlaceholder;
    boolean timeChargesEnable;

    public ReciptItemView(Reciept.DataBean.SummaryBean summary, String currency, boolean timeChargesEnable, String timeChargesPlaceholder) {
        super(summary, R.layout.holder_for_recipt_item);
        this.currency = currency;
        this.timeChargesEnable = timeChargesEnable;
        this.timeChargesPlaceholder = timeChargesPlaceholder;
    }

    @Override
    public ListItemViewHolder<Reciept.DataBean.SummaryBean, ListItemViewModel<Reciept.DataBean.SummaryBean>> createViewHolder(ListItemViewHolder.OnClickListener listener, View view) {
        // The anonymous holder closes over the inflated view passed in, so each bind looks its
        // views up again by id.
        return new ListItemViewHolder<Reciept.DataBean.SummaryBean, ListItemViewModel<Reciept.DataBean.SummaryBean>>(listener) {
            @Override
            public void bindModel(ListItemViewModel<Reciept.DataBean.SummaryBean> item, int position) {
                super.bindModel(item, position);
                Reciept.DataBean.SummaryBean summary = item.payload();
                // A null discount hides the line; otherwise currency "$" and amount 5.00 show "- $
                // 5.00".
                line(view, R.id.llout_discount, R.id.txt_discount, summary.getDiscount_amount() == null ? null : "- " + currency + " " + summary.getDiscount_amount());
                line(view, R.id.llout_tip, R.id.txt_tip, summary.getTip_amount() == null ? null : currency + " " + summary.getTip_amount());
                // With time charges on, "%.2f" rounds to two decimals, so 3.456 shows "$ 3.46".
                // The default locale picks the decimal separator. With time charges off, the text
                // is null and the line is hidden.
                line(view, R.id.llout_time_charges, R.id.txt_timeChargesval, timeChargesEnable ? currency + " " + String.format("%.2f", summary.getTime_charges()) : null);
                ((TextView) view.findViewById(R.id.txt_timeCharges)).setText(timeChargesPlaceholder);
                ((TextView) view.findViewById(R.id.txt_amount)).setText(currency + " " + summary.getCart_amount());
                ((TextView) view.findViewById(R.id.txt_taxes)).setText(currency + " " + summary.getTax());
                ((TextView) view.findViewById(R.id.delivery_charges)).setText(currency + " " + summary.getDelivery_amount());
                ((TextView) view.findViewById(R.id.txt_total)).setText(currency + " " + summary.getTotal_amount());
            }
        };
    }

    /** Shows the line with its value, or hides it when there is none. */
    static void line(View row, int line, int value, String text) {
        // Visibility is set on the line's container id and the text on the value id. A null text
        // hides the container and empties the value view.
        row.findViewById(line).setVisibility(text == null ? View.GONE : View.VISIBLE);
        ((TextView) row.findViewById(value)).setText(text);
    }
}
