/*
 * Shows a provider's gallery as a grid. Each cell loads one entry of the profile's driver gallery
 * list with Glide. Tapping a cell opens PhotoViewerHandyManActivity with the whole list and the
 * tapped index, so the viewer can start on that photo.
 */
package com.drarovel.all_in_one.handyman.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.Models.ModelProviderProfile;
import com.drarovel.all_in_one.handyman.handyman_ui.PhotoViewerHandyManActivity;

import java.io.Serializable;

public class GridViewGalleryAdapter extends BaseAdapter {

    ModelProviderProfile.DataBean databean;
    Context context;
    public GridViewGalleryAdapter(Context context, ModelProviderProfile.DataBean databean) {
        this.context = context;
        this.databean = databean;
    }

    @Override
    public int getCount() {
        // The cell count follows the gallery list size, so the list must be non-null; an empty
        // list gives an empty grid.
        return databean.getDriver_gallery().size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = layoutInflater.inflate(R.layout.grid_gallery_item_layout, null, false);
        AppCompatImageView appCompatImageView = convertView.findViewById(R.id.grid_image_item);
        Glide.with(context).load(databean.getDriver_gallery().get(position)).into(appCompatImageView);
        appCompatImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast succeeds only if the list object implements Serializable, such as
                // ArrayList. The receiving activity must read the extras under the keys
                // driver_gallery and selected_position.
                context.startActivity(new Intent(context, PhotoViewerHandyManActivity.class)
                        .putExtra("driver_gallery", (Serializable) databean.getDriver_gallery())
                        .putExtra("selected_position", position));

            }
        });
        return convertView;
    }
}
