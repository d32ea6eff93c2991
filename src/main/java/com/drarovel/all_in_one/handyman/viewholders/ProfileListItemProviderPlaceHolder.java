/*
 * Shows one provider card with name, photo, distance and rating, reports taps on the row, and
 * opens a dialog showing the provider's name when the info icon is tapped. Everything read at tap
 * or resolve time comes from the DataBean passed to the constructor. A tap on the row gives the
 * listener the id, position, coordinates as strings, names, image and distance, so the caller
 * needs no lookup of its own.
 */
package com.drarovel.all_in_one.handyman.viewholders;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.Models.ModelProfileList;
import com.drarovel.all_in_one.handyman.database.DataBaseStore;
import com.bumptech.glide.Glide;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

@Layout(R.layout.layout_profile_list_item_provider_holder)
public class ProfileListItemProviderPlaceHolder
{
    Context context;
    DataBaseStore dataBaseStore;
    @View(R.id.parent_item) RelativeLayout parent_item;
    @View(R.id.provider_name_textview) TextView provider_name_textview;
    @View(R.id.rating_text) TextView rating_textview;
    @View(R.id.star_image) AppCompatImageView star_image;
    @View(R.id.distance_away_text) TextView distance_away_text;
    @View(R.id.service_count_text) TextView service_count_text;
    @View(R.id.time_range_text) TextView time_range_text;
    @View(R.id.info_icon) AppCompatImageView info_icon;
    @View(R.id.provider_image) AppCompatImageView provider_image;
    @View(R.id.frame_service_count) FrameLayout  frame_service_count;

    @Position
    int position;
    OnProfileItemClickListner  clickListner;
     ModelProfileList.DataBean  dataBean;




    public  ProfileListItemProviderPlaceHolder(Context  ctx, OnProfileItemClickListner listner, ModelProfileList.DataBean dataBean)
    {
        this.context = ctx;
        this.clickListner = listner;
        this.dataBean = dataBean;
    }



    @Click(R.id.parent_item)
    public void onParentItemClick()
    {
        // Coordinates are turned into strings by appending an empty string; the other values are
        // passed as the bean returns them.
        clickListner.onProfieItemCick(dataBean.getId(), position, dataBean.getCurrent_latitude()+"", dataBean.getCurrent_longitude()+"",
                dataBean.getLast_name(), dataBean.getFirst_name(), dataBean.getImage(), dataBean.getDistance());
    }

    @Click(R.id.info_icon)
    public void onInfoClick()
    {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE, so this returns the
        // LayoutInflater for this context.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");

        // Inflated with no parent and attachToRoot false, because the dialog takes the view
        // through setView.
        android.view.View promptView = inflater.inflate(R.layout.provider_services_dialog, null,false);

        ListView services_listview = (ListView) promptView.findViewById(R.id.services_listview);

        AppCompatImageView  close_listview =   promptView.findViewById(R.id.close_list);
        TextView provider_name  = promptView.findViewById(R.id.provider_name);

        provider_name.setText(dataBean.getFirst_name()+" "+dataBean.getLast_name());


        alertDialog.setView(promptView);
        // show() both displays the dialog and returns it; the close icon's listener needs that
        // instance to dismiss it.
        AlertDialog dialog = alertDialog.show();

        close_listview.setOnClickListener(v -> {
            dialog.dismiss();
        });




    }

    @Resolve
    public void onResolve()
    {
        provider_name_textview.setText(dataBean.getFirst_name()+" "+dataBean.getLast_name());
        // Appending to an empty string hands Glide a String, so a null image reaches it as the
        // text "null".
        Glide.with(context).load(""+dataBean.getImage()).into(provider_image);
        distance_away_text.setText(""+dataBean.getDistance());
        // As in the admin row, an empty rating hides the rating and the star while keeping their
        // layout space.
        if(dataBean.getRating().equals(""))
        {
            rating_textview.setVisibility(android.view.View.INVISIBLE);
            star_image.setVisibility(android.view.View.INVISIBLE);
        }
        else
        {
            rating_textview.setText(""+dataBean.getRating());
            rating_textview.setVisibility(android.view.View.VISIBLE);
            star_image.setVisibility(android.view.View.VISIBLE);
        }

    }


    public  interface  OnProfileItemClickListner
    {
        void  onProfieItemCick(int prividerId, int position, String latitude, String longitude, String lname, String fname, String image, String distance);
    }
}
