/*
 * Shows one tracked order as a list row: order number, distance and time, price, payment mode,
 * status message, driver name and photo, and tip controls. The model carries a currency string;
 * createViewHolder hands it to the holder, which writes it beside the tip field when the order
 * allows a tip. The hosting context must implement both OnPhoneCall and OnTipAdded, because the
 * holder casts the view's context to each of them. The call button, tip button and add-tip button
 * all report through these two interfaces. Each bind sets new click listeners, so the listeners
 * act on the order currently bound.
 */
package com.drarovel.all_in_one.common.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.data.remote.model.TrackingOrder;
import com.bumptech.glide.Glide;

public class TrackingInfoItenView extends ListItemViewModel<TrackingOrder.DataBean> {
    /**
     * Empty unless a value is passed in; it is shown only beside the tip input and takes no part
     * in equality.
     */
    String currency="";

    public TrackingInfoItenView(@NonNull TrackingOrder.DataBean order, String currency) {
        super(order, R.layout.holder_for_trackinginfo);
        this.currency=currency;

    }

    /**
     * Both comparisons return false for any other model, so a tracking row is never treated as
     * unchanged.
     */
    @Override
    public boolean equalsByContent(final ListItemViewModel other) {
        return false;
    }

    @Override
    public boolean equalsById(final ListItemViewModel other) {
        return false;
    }

    @Override
    public ListItemViewHolder<TrackingOrder.DataBean, ListItemViewModel<TrackingOrder.DataBean>> createViewHolder(
            final ListItemViewHolder.OnClickListener onClickListener, final View view) {
        return new ItemViewHolder(onClickListener, view,currency);
    }

    static final class ItemViewHolder extends
            ListItemViewHolder<TrackingOrder.DataBean, ListItemViewModel<TrackingOrder.DataBean>> {
        TextView order_id_text;
        TextView driver_name;
        TextView payment_type_text;
        TextView order_distance_text;
        TextView order_price_text;
        TextView status;
        TextView txt_currency;
        ImageView driver_image;
        FrameLayout call_btn;
        FrameLayout btn_tip;
        Button add_tip;
        LinearLayout llout_tip;
        EditText edt_tip;
TrackingInfoItenView.OnPhoneCall onPhoneCall;
        OnTipAdded onTipAdded;
        String currency="";
        public ItemViewHolder(@NonNull OnClickListener onClickListener, View view,String currency) {
            super(onClickListener);
            // Each cast throws ClassCastException if the view's context lacks that interface, so a
            // wrong host fails when the holder is created, not on a later click.
            onPhoneCall=(OnPhoneCall)view.getContext();
            onTipAdded=(TrackingInfoItenView.OnTipAdded)view.getContext();
            this.currency=currency;
        }

        @Override
        public void bindModel(final ListItemViewModel<TrackingOrder.DataBean> itemModel,
                              final int position) {
            super.bindModel(itemModel, position);
            // The order number is appended to the order_no string with no separator, so any space
            // must be part of that resource.
            order_id_text.setText(order_id_text.getContext().getString(R.string.order_no)+itemModel.payload().getOrder_details().getOrder_number());
           // Distance and time are joined by " | ", so a distance of "3 km" and a time of "15 min"
           // show as "3 km | 15 min".
           order_distance_text.setText(itemModel.payload().getOrder_details().getDistance()+" | "+itemModel.payload().getOrder_details().getTime());
           order_price_text.setText(itemModel.payload().getOrder_details().getOrder_price());
            driver_name.setText(itemModel.payload().getDriver_details().getDriver_name());
            payment_type_text.setText(itemModel.payload().getOrder_details().getPayment_mode());
            status.setText(itemModel.payload().getMessage());
            // The user_icon drawable is shown until the driver's profile image has loaded.
            Glide.with(driver_image.getContext())
                    .load(itemModel.payload().getDriver_details().getProfile_image())
                    .placeholder(R.drawable.user_icon).into(driver_image);
            // true marks a real call with the driver's number; the tip button below sends false
            // with an empty number.
            call_btn.setOnClickListener((v)->{
                onPhoneCall.onPhoneCall(itemModel.payload().getDriver_details().getPhone_number(),true);
            });
            // A tip-enabled order shows the tip button, input row and add button, and fills in the
            // currency. Otherwise only the tip button and input row are hidden.
            if (itemModel.payload().isTip_status()){
                btn_tip.setVisibility(View.VISIBLE);
                llout_tip.setVisibility(View.VISIBLE);
                add_tip.setVisibility(View.VISIBLE);
                txt_currency.setText(currency);
            }else {
                btn_tip.setVisibility(View.GONE);
                llout_tip.setVisibility(View.GONE);
            }
            btn_tip.setOnClickListener((v)->{
                // Focuses the tip input first, then tells the host that the tip button was
                // pressed, passing an empty number and false.
                edt_tip.requestFocus();
                onPhoneCall.onPhoneCall("",false);

            });

            add_tip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the entered text exactly as typed, possibly empty, without parsing it
                    // as a number.
                    onTipAdded.onTipchange(edt_tip.getText().toString());
                }
            });

        }


    }
    /**
     * status is true when the driver's number should be called. It is false for the tip button,
     * which passes an empty PhoneNo.
     */
    public interface OnPhoneCall {
        void onPhoneCall(String PhoneNo,boolean status);

    }
    /**
     * Receives the raw text from the tip input each time add_tip is clicked.
     */
    public interface OnTipAdded {
        void onTipchange(String tip);

    }

}
