/*
 * A PlaceHolderView row that keeps a label, an amount and an optional note from construction and
 * writes them into its three text views in onResolve.
 */
package com.drarovel.all_in_one.handyman.viewholders;

import android.content.Context;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

/**
 * One line of a payment summary: a label and its amount, with an optional note below.
 */
@Layout(R.layout.layout_payment_summary_holder)
public class PaymentSummaryHolder {

    @View(R.id.summary_label)
    TextView summary_label;
    @View(R.id.summary_value)
    TextView summary_value;
    @View(R.id.summary_message)
    TextView summary_message;
    String label, value, message;

    public PaymentSummaryHolder(Context context, String label, String value) {
        // This constructor passes no note, so message stays null and onResolve hides the note
        // view.
        this(context, label, value, null);
    }

    public PaymentSummaryHolder(Context context, String label, String value, String message) {
        this.label = label;
        this.value = value;
        this.message = message;
    }

    @Resolve
    public void onResolve() {
        summary_label.setText(label);
        summary_value.setText(value);
        summary_message.setText(message == null ? "" : message);
        // A null or empty message gives GONE, so the row takes no space for it. For example, the
        // message "Paid in cash" is shown, while "" hides the note.
        summary_message.setVisibility(message == null || message.isEmpty() ? android.view.View.GONE : android.view.View.VISIBLE);
    }
}
