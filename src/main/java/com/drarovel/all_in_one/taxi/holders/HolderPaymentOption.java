/*
 * Fills one row from a ModelPaymentOptions.DataBean and ticks it when it matches the current
 * choice. On a tap it builds the same Intent a picker result would carry and passes it straight to
 * the activity's onActivityResult under code 101.
 */
package com.drarovel.all_in_one.taxi.holders;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.taxi.activities.paymentOptions.PaymentOptions;
import com.drarovel.all_in_one.taxi.models.ModelPaymentOptions;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;

/**
 * One payment option of PaymentOptions. The option in use is ticked; a tap hands the choice to
 * the screen as its request 101 result (payment_option, payment_option_name, card_id).
 */
@Layout(R.layout.holder_payment_option)
public class HolderPaymentOption {

    @com.sam.placer.annotations.View(R.id.iv_payment_icon)
    ImageView ivPaymentIcon;
    @com.sam.placer.annotations.View(R.id.tv_payment_name)
    TextView tvPaymentName;
    @com.sam.placer.annotations.View(R.id.iv_payment_selected)
    ImageView ivPaymentSelected;

    /**
     * The current choice, compared against this row in setData.
     */
    private final String creditCardId, paymentOptionId;
    private final PaymentOptions activity;
    private final Context context;
    private final ModelPaymentOptions.DataBean item;

    /**
     * Of the twelve arguments, only five are kept in fields: activity, context, creditCardId,
     * paymentOptionId and item.
     */
    public HolderPaymentOption(String topUp, String segmentType, String outstandingId, String bookingId, String from, PaymentOptions activity, String navigation, Context context, String creditCardId, String paymentOptionId, String checkoutId, ModelPaymentOptions.DataBean item) {
        this.activity = activity;
        this.context = context;
        this.creditCardId = creditCardId;
        this.paymentOptionId = paymentOptionId;
        this.item = item;
    }

    @Resolve
    void setData() {
        // The description follows the name after two spaces. A null description shows the name
        // alone.
        tvPaymentName.setText(item.getName() + (item.getDescription() == null ? "" : "  " + item.getDescription()));
        Glide.with(context).load(item.getIcon()).into(ivPaymentIcon);
        // An option without a card matches on its id alone. A card option also needs the card id:
        // with id 3 chosen, card "c1" is ticked only if creditCardId is "c1".
        boolean selected = ("" + item.getId()).equals(paymentOptionId)
                && (item.getCard_id() == null || item.getCard_id().equals(creditCardId));
        // INVISIBLE keeps the tick's space, so rows line up whether or not they are ticked.
        ivPaymentSelected.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }

    @Click(R.id.ll_payment_option)
    void onSelect() {
        Intent data = new Intent().putExtra("payment_option", "" + item.getId())
                .putExtra("payment_option_name", item.getName())
                .putExtra("card_id", item.getCard_id() == null ? "" : item.getCard_id());
        // No activity is started for this. The call uses the same request code and extras the
        // screen already handles, and an option without a card sends "" as card_id.
        activity.onActivityResult(101, Activity.RESULT_OK, data);
    }
}
