/*
 * Displays one payment option as its name and a remote image, and reports which option was tapped.
 * The constructor stores the label, image URL, id and listener. Resolve writes the label and has
 * Glide load the URL into the image view. A tap on the row passes the label and id back to the
 * listener, and no selection is kept here.
 */
package com.drarovel.all_in_one.handyman.viewholders;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.drarovel.all_in_one.R;
import com.bumptech.glide.Glide;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

@Layout(R.layout.layout_payment_mode_item_holder)
public class PaymentModeItemHolder
{

    @View(R.id.paymode_image) AppCompatImageView paymode_imageview;
    @View(R.id.paymode_text) TextView paymode_textview;
    @View(R.id.parent_rlout) RelativeLayout parent_rlout;
    @Position int position;
    Context context;
    String payment_option;
    String payment_image_url;
    int payment_id;
    OnPaymentOptionClickListner onPaymentOptionClickListner;

    public PaymentModeItemHolder(Context ctx, String str_option, String image_url, int id, OnPaymentOptionClickListner clicklistner)
    {
        this.context =ctx;
        this.payment_option = str_option;
        this.payment_image_url = image_url;
        this.payment_id = id;
        this.onPaymentOptionClickListner = clicklistner;
    }

    @Click(R.id.parent_rlout)
    public void onClick()
    {
        // Sends the stored label and id, not the adapter position, so the listener tells options
        // apart by id.
        onPaymentOptionClickListner.onPaymentOptionClick(payment_option,payment_id);
    }

    @Resolve
    private void onResolve()
    {
          paymode_textview.setText(payment_option);
          Glide.with(context).load(payment_image_url).into(paymode_imageview);
    }

    public interface OnPaymentOptionClickListner
    {
        void onPaymentOptionClick(String payopt, int id);
    }
}
