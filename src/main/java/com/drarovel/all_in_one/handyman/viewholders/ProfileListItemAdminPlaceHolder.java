/*
 * Draws one service provider in the admin pricing list and handles three taps: the row, the select
 * button and the info icon. The constructor takes a ProfileListAdminPricingActivity and uses it
 * both for its context and as the select-button listener, so this holder is tied to that screen.
 * Resolve styles the select button from the activity's static selected_provider_id and fills in
 * the name, distance, address, rating and photo. The info icon places a phone call to the provider
 * when CALL_PHONE is granted and otherwise asks for that permission through EasyPermissions.
 */
package com.drarovel.all_in_one.handyman.viewholders;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.Models.ModelProfileList;
import com.drarovel.all_in_one.handyman.handyman_ui.ProfileListAdminPricingActivity;
import com.bumptech.glide.Glide;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

import pub.devrel.easypermissions.EasyPermissions;

@Layout(R.layout.layout_profile_list_item_admin_holder)
public class ProfileListItemAdminPlaceHolder
{
    Context context;
    @View(R.id.parent_item) RelativeLayout parent_item;
    @View(R.id.provider_name_text)
    TextView   provider_name_textview;
    @View(R.id.provider_last_text) TextView provider_last_text;
    @View(R.id.distance_text) TextView distance_text_view;
    @View(R.id.address_text) TextView address_text;
    @View(R.id.info_icon) AppCompatImageView info_icon;
    @View(R.id.star_image)
    AppCompatImageView star_image;
    @View(R.id.btn_select)
    AppCompatTextView btn_select;
    @View(R.id.rating_text) TextView rating_textview;
    @View(R.id.provider_image) AppCompatImageView provider_image;
    @Position   int position;
    String providername;
    String segment_id;
    int    provider_id;
    OnProfileItemClickListner  clickListner;
    OnSelectButtonClickListner onSelectButtonClickListner;
    ModelProfileList.DataBean  dataBean;
    /**
     * Request code handed to EasyPermissions; the permission-result callback gets it back to tell
     * this request apart from others.
     */
    private static final int TELEPHONE_PERM = 657;


    public ProfileListItemAdminPlaceHolder(ProfileListAdminPricingActivity ctx, ModelProfileList.DataBean dataBean, String segment_id, OnProfileItemClickListner clickListner)
    {
        // onInfoClick casts this context to Activity for the permission request, so it must be an
        // Activity.
        this.context = ctx.getContext();
        this.providername = dataBean.getFirst_name()+"\n"+dataBean.getLast_name();
        this.segment_id = segment_id;
        this.provider_id = dataBean.getId();
        this.dataBean = dataBean;
        // The activity serves as the select-button listener, so it must implement
        // OnSelectButtonClickListner.
        this.onSelectButtonClickListner = ctx;
        this.clickListner = clickListner;
    }

    @Click(R.id.parent_item)
    public void OnParentItemClick()
    {
        // Coordinates are sent as strings built by appending an empty string to the bean's values.
        clickListner.onProfieItemCick(provider_id,position,dataBean.getCurrent_latitude()+"", dataBean.getCurrent_longitude()+"");
    }

    @Click(R.id.btn_select)
    private void OnSelectClick()
    {
        onSelectButtonClickListner.onSelectButtonClicked(dataBean);
    }

    @Click(R.id.info_icon)
    public void onInfoClick()
    {


        // ACTION_CALL dials at once without a confirmation screen and needs CALL_PHONE at run
        // time, so the permission is checked before starting it.
        if (EasyPermissions.hasPermissions(context, Manifest.permission.CALL_PHONE)) {
            // Any exception while starting the call is caught and logged, and no call is placed.
            try
            {
                Intent direct_call_intent = new Intent(Intent.ACTION_CALL);
                direct_call_intent.setData(Uri.parse("tel:" + dataBean.getPhone_number()));
                context.startActivity(direct_call_intent);

            }
            catch (Exception e)
            {
                Log.e("####", "Unable to start call", e);
            }

        } else {

            // Shows the rationale string with the request; nothing in this method retries the
            // call, so the user must tap again after granting.
            EasyPermissions.requestPermissions((Activity)context, context.getString(R.string.this_app_need_telephony_permission),
                    TELEPHONE_PERM, Manifest.permission.CALL_PHONE);

        }
    }


    @Resolve
    public void onResolve()
    {
        Log.e("####", provider_id+"");
        // The same comparison drives background, label and text color; e.g. with
        // selected_provider_id 12, only the row whose provider_id is 12 shows "Selected" in white
        // on the colored background, and every other row shows "Select" in black.
        btn_select.setBackgroundDrawable(ProfileListAdminPricingActivity.selected_provider_id==provider_id?context.getResources().getDrawable(R.drawable.round_corner_select_btn_colord):
                context.getResources().getDrawable(R.drawable.round_corner_select_background));

        btn_select.setText(ProfileListAdminPricingActivity.selected_provider_id==provider_id?"Selected":"Select");
        btn_select.setTextColor(ProfileListAdminPricingActivity.selected_provider_id==provider_id?context.getResources().getColor(R.color.white):context.getResources().getColor(R.color.black));

        provider_name_textview.setText(dataBean.getFirst_name());
        provider_last_text.setText(dataBean.getLast_name());
        distance_text_view.setText(dataBean.getDistance());
        address_text.setText(dataBean.getWork_address());
        // An empty rating hides the rating and the star with INVISIBLE, which keeps their space in
        // the layout.
        if(dataBean.getRating().equals(""))
        {
            rating_textview.setVisibility(android.view.View.INVISIBLE);
            star_image.setVisibility(android.view.View.INVISIBLE);
        }
        else
        {
            rating_textview.setText(dataBean.getRating());
            rating_textview.setVisibility(android.view.View.VISIBLE);
            star_image.setVisibility(android.view.View.VISIBLE);
        }
        Glide.with(context).load(dataBean.getImage()).into(provider_image);
    }

    public  interface  OnProfileItemClickListner
    {
          void  onProfieItemCick(int prividerId, int position, String latitude, String longitude);
    }

    public interface OnSelectButtonClickListner
    {
        public void onSelectButtonClicked(ModelProfileList.DataBean dataBean);
    }
}
