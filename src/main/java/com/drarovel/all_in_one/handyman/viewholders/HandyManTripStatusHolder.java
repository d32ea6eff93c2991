/*
 * Displays one service order in a status list and opens its detail screen on tap. The constructor
 * keeps the order data together with the coordinates, segment id and slug. Resolve fills the
 * provider name, photo, status, rating and booking time from the order. The click handler sends
 * the order id, segment id, slug and coordinates as intent extras to HandyManSpecificTripDetails.
 */
package com.drarovel.all_in_one.handyman.viewholders;

import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.Models.ModelOrderDetails;
import com.drarovel.all_in_one.handyman.handyman_ui.HandyManSpecificTripDetails;
import com.bumptech.glide.Glide;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

import de.hdodenhof.circleimageview.CircleImageView;

@Layout(R.layout.layout_trip_status_holder)
public class HandyManTripStatusHolder
{

    Context context;
    ModelOrderDetails.DataBean dataBean;
    @View(R.id.service_image) AppCompatImageView service_image;
    @View(R.id.service_status) TextView service_order_status;
    @View(R.id.service_provider_name) TextView service_provider_name;
    @View(R.id.service_provider_rating_number) TextView   service_provider_rating_number;
    @View(R.id.star_image)AppCompatImageView star_image;
    @View(R.id.service_provider_image)CircleImageView service_provider_image;
    @View(R.id.service_datetime) TextView service_datetime;
    @View(R.id.parent_item) RelativeLayout parent_item;
    String slug;
    int segment_id;
    /**
     * Boxed Doubles, so putExtra picks its Serializable overload for them and a null coordinate is
     * passed on as null.
     */
    Double lat,lng;

    public HandyManTripStatusHolder(Context ctx, ModelOrderDetails.DataBean dataBean, Double lat, Double lng, int segment_id,String slug)
    {
        this.context = ctx;
        this.dataBean = dataBean;
        this.lat = lat;
        this.lng = lng;
        this.segment_id = segment_id;
        this.slug =  slug;
    }


    @Click(R.id.parent_item)
    public void onClickParent()
    {
        // Extra keys order_id, segment_id, slug, lat and lng are the names the detail screen must
        // read; lat and lng arrive as Serializable values, not primitive doubles.
        context.startActivity(new Intent(context, HandyManSpecificTripDetails.class).
                putExtra("order_id", dataBean.getOrder_id()).putExtra("segment_id", segment_id).putExtra("slug",slug).putExtra("lat",lat).putExtra("lng",lng));
    }

    @Resolve
    public void onResolve()
    {
        // An empty first name is taken as no provider assigned, so the rating line is hidden; a
        // null first name would throw here.
        if(dataBean.getFirst_name().equals(""))
        {
            service_provider_name.setText(context.getResources().getString(R.string.not_assigned_yet));
            service_provider_rating_number.setVisibility(android.view.View.GONE);
        }

        else
        {
            service_provider_name.setText(""+dataBean.getFirst_name()+" "+dataBean.getLast_name());
            service_provider_rating_number.setVisibility(android.view.View.VISIBLE);
        }
        Glide.with(context).load(dataBean.getProfile_image()).into(service_provider_image);
        service_order_status.setText(""+dataBean.getOrder_status());

        // Runs after the name check. For an unassigned order the rating text is still set but
        // stays hidden; with a provider but an empty rating, "No Ratings !" shows and only the
        // star is hidden.
        if(dataBean.getRating().equals(""))
        {
            service_provider_rating_number.setText("No Ratings !");
            star_image.setVisibility(android.view.View.GONE);
        }
        else
        {
            service_provider_rating_number.setText(""+dataBean.getRating());
            star_image.setVisibility(android.view.View.VISIBLE);
        }
        // Joins the date and slot text with ", ", e.g. a booking date followed by the slot's time
        // label.
        service_datetime.setText(dataBean.getBooking_date()+", "+dataBean.getSlot_time_text());
    }
}
