/*
 * Binds one provider profile to a list row through the Placer annotations: @Layout supplies the
 * row layout, @View fields hold its widgets, @Resolve fills them from the DataBean, and @Click
 * methods handle taps. The constructor takes the hosting SearchHandymanProviders as both the
 * context and the select-button listener, while row taps go to a separate listener. The select
 * button's look depends on the static ProfileListAdminPricingActivity.selected_provider_id, which
 * is read only in onResolve, so a row shows a new selection only after it is resolved again.
 */
package com.drarovel.all_in_one.handyman.handyman_ui;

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
import com.bumptech.glide.Glide;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

import pub.devrel.easypermissions.EasyPermissions;

@Layout(R.layout.layout_profile_list_item_admin_holder)
public class ProfileListItemAdminPlaceSearch {

    /**
     * Copied from dataBean.getId(); compared with the selected id and passed to the row-click
     * listener.
     */
    int provider_id;

    @View(R.id.provider_name_text)
    TextView provider_name_textview;

    @View(R.id.provider_last_text)
    TextView provider_last_text;

    @View(R.id.distance_text)
    TextView distance_text_view;

    @View(R.id.rating_text)
    TextView rating_textview;

    @View(R.id.address_text)
    TextView address_text;

    @View(R.id.provider_image)
    AppCompatImageView provider_image;

    @View(R.id.btn_select)
    AppCompatTextView btn_select;
    @View(R.id.star_image)
    AppCompatImageView star_image;

    @View(R.id.parent_item)
    RelativeLayout parent_item;
    @View(R.id.info_icon)
    AppCompatImageView info_icon;
    String providername;

    String segment_id;
    Context context;
    /**
     * Request code handed to EasyPermissions, which the hosting activity gets back with the
     * permission result.
     */
    private static final int TELEPHONE_PERM = 657;
    public interface OnProfileItemClickListner {
        void onProfieItemCick(int id, int position,String lat,String longi);
    }

    /**
     * Filled in by Placer with the row's position in the list.
     */
    @Position
    int position;

    ModelProfileList.DataBean dataBean;
    OnProfileItemClickListner clickListner;
    OnSelectButtonClickListner onSelectButtonClickListner;

    public interface OnSelectButtonClickListner {
        void onSelectButtonClicked(ModelProfileList.DataBean dataBean);
    }
    /**
     * The first argument must implement OnSelectButtonClickListner, because it is also stored as
     * the select-button listener.
     */
    public ProfileListItemAdminPlaceSearch(SearchHandymanProviders context, ModelProfileList.DataBean dataBean, String segment_id, OnProfileItemClickListner clickListner) {
        this.context = context;
        this.providername = dataBean.getFirst_name() + "\n" + dataBean.getLast_name();
        this.segment_id = segment_id;
        this.provider_id = dataBean.getId();
        this.dataBean = dataBean;
        this.onSelectButtonClickListner = context;
        this.clickListner = clickListner;
    }

    @Click(R.id.parent_item)
    public void OnParentItemClick() {
        // Latitude and longitude reach the listener as strings built by concatenation with an
        // empty string.
        clickListner.onProfieItemCick(provider_id, position,""+dataBean.getCurrent_latitude(),""+dataBean.getCurrent_longitude());
    }

    @Click(R.id.btn_select)
    private void OnSelectClick() {
        onSelectButtonClickListner.onSelectButtonClicked(dataBean);
    }

    @Click(R.id.info_icon)
    public void onInfoClick() {
        // Without CALL_PHONE, only the permission request is made and no call starts, so the user
        // must tap again after granting it.
        if (!EasyPermissions.hasPermissions(context, Manifest.permission.CALL_PHONE)) {
            EasyPermissions.requestPermissions((Activity) context, context.getString(R.string.this_app_need_telephony_permission), TELEPHONE_PERM, Manifest.permission.CALL_PHONE);
        } else {
            // Failures such as no app handling ACTION_CALL are logged instead of crashing the
            // screen.
            try {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + dataBean.getPhone_number()));
                context.startActivity(intent);
            } catch (Exception e) {
                Log.e("####", "Could not start call", e);
            }
        }


    }


    @Resolve
    public void onResolve() {
        Log.e("####", provider_id + "");
        // If selected_provider_id equals provider_id, the button gets the coloured background,
        // "Selected" text and white text colour; any other id gives the plain background, "Select"
        // and black text.
        btn_select.setBackgroundDrawable(ProfileListAdminPricingActivity.selected_provider_id == provider_id ? context.getResources().getDrawable(R.drawable.round_corner_select_btn_colord) : context.getResources().getDrawable(R.drawable.round_corner_select_background));
        btn_select.setText(ProfileListAdminPricingActivity.selected_provider_id == provider_id ? "Selected" : "Select");
        btn_select.setTextColor(ProfileListAdminPricingActivity.selected_provider_id == provider_id ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.black));
        provider_name_textview.setText(dataBean.getFirst_name());
        provider_last_text.setText(dataBean.getLast_name());
        distance_text_view.setText(dataBean.getDistance());
        address_text.setText(dataBean.getWork_address());

        // INVISIBLE rather than GONE keeps the rating space, so rows with and without a rating
        // line up.
        if (dataBean.getRating().equals("")) {
            rating_textview.setVisibility(android.view.View.INVISIBLE);
            star_image.setVisibility(android.view.View.INVISIBLE);
        } else {
            rating_textview.setText(dataBean.getRating());
            rating_textview.setVisibility(android.view.View.VISIBLE);
            star_image.setVisibility(android.view.View.VISIBLE);
        }

        // Glide loads the image off the main thread and puts it into provider_image when it is
        // ready.
        Glide.with(context)
                .load(dataBean.getImage())
                .into(provider_image);
    }
}
