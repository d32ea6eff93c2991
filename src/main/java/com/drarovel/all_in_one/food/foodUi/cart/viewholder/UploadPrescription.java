/*
 * Draws the grocery cart's prescription row from the static GroceryCartActivity.image_path and not
 * from its own payload. Each bind shows the bitmap with the "added" label when it is set, hides
 * the image and shows the upload prompt when it is null, and sends a row tap to the adapter's
 * listener with the bound item.
 */
package com.drarovel.all_in_one.food.foodUi.cart.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.grocery.ui.cart.GroceryCartActivity;

/**
 * The grocery cart's prescription row: a tap goes to the host (which takes the photo); once taken,
 * the photo (GroceryCartActivity.image_path) shows here.
 */
public class UploadPrescription extends ListItemViewModel<String> {

    public UploadPrescription(String image) {
        super(image, R.layout.holder_for_upload_prescription);
    }

    @Override
    public ListItemViewHolder<String, ListItemViewModel<String>> createViewHolder(ListItemViewHolder.OnClickListener listener, View view) {
        return new ListItemViewHolder<String, ListItemViewModel<String>>(listener) {
            @Override
            public void bindModel(ListItemViewModel<String> item, int position) {
                super.bindModel(item, position);
                ImageView img = view.findViewById(R.id.img_prescription);
                img.setImageBitmap(GroceryCartActivity.image_path);
                // GONE removes the image from layout entirely when there is no bitmap. A newly
                // taken photo appears only after the row is bound again.
                img.setVisibility(GroceryCartActivity.image_path == null ? View.GONE : View.VISIBLE);
                ((TextView) view.findViewById(R.id.txt_upload)).setText(GroceryCartActivity.image_path == null
                        ? R.string.grocery_upload_prescription : R.string.grocery_prescription_added);
                view.setOnClickListener(v -> onClickListener().onClick(item));
            }
        };
    }
}
