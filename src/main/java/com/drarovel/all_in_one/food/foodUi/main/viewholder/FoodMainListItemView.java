/*
 * Renders one restaurant row of the food home list from a home page cell. The model creates a
 * holder whose view fields its ViewBinder fills in. bindModel then writes the title, delivery
 * time, distance, rating, opening status, style tags and image into those fields. A click on the
 * row root reaches onClick, which passes the bound model to the shared click listener. equalsById
 * and equalsByContent compare two rows through their cells.
 */
package com.drarovel.all_in_one.food.foodUi.main.viewholder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.food.data.remote.model.HomePageModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FoodMainListItemView extends ListItemViewModel<HomePageModel.Data.CellContents> {

    /**
     * Passed on to each holder that createViewHolder builds.
     */
    int segment_id;

    public FoodMainListItemView(HomePageModel.Data.CellContents result, int segment_id) {
        super(result, com.drarovel.all_in_one.R.layout.holder_for_resto);
        this.segment_id=segment_id;
    }

    @Override
    public ListItemViewHolder<HomePageModel.Data.CellContents, ListItemViewModel<HomePageModel.Data.CellContents>> createViewHolder(final ListItemViewHolder.OnClickListener onClickListener, View viewGroup) {
        return new ItemViewHolder(onClickListener, segment_id);
    }

    /**
     * FoodMainListItemView$ItemViewHolder$$ViewBinder fills its view fields, and it must run
     * before bindModel uses them.
     */
    static final class ItemViewHolder extends ListItemViewHolder<HomePageModel.Data.CellContents, ListItemViewModel<HomePageModel.Data.CellContents>> {

        TextView txt_dish_name;

        TextView txt_distance;

        TextView txt_dish_type;

        TextView txt_delivery_time;

        TextView txt_resto_rating;

        TextView txt_minimum_charge;

        TextView isopen;

        ImageView img_resto;

        ProgressBar progress_bar;

        CardView card_rating;

        SimpleDateFormat sdf;

        SimpleDateFormat sdf2;

        int segment_id;


        public ItemViewHolder(OnClickListener onClickListener, int segment_id) {
            super(onClickListener);
            this.segment_id=segment_id;

        }

        @Override
        public void bindModel(final ListItemViewModel<HomePageModel.Data.CellContents> listViewItemModel, int position) {
            super.bindModel(listViewItemModel, position);
            String isopentext = " ";
            // A null title or time shows "-" instead of an empty text, but distance has no such
            // fallback.
            txt_dish_name.setText(listViewItemModel.payload().getTitle() == null ? "-" : listViewItemModel.payload().getTitle());
            txt_delivery_time.setText(listViewItemModel.payload().getTime() == null ? "-" : listViewItemModel.payload().getTime());

            txt_distance.setText(listViewItemModel.payload().getDistance());

            // The whole rating card is hidden when there is no rating, so no empty badge appears.
            if(listViewItemModel.payload().getRating()!=null) {

                card_rating.setVisibility(View.VISIBLE);
                txt_resto_rating.setText(listViewItemModel.payload().getRating() + "");
            }else{
                card_rating.setVisibility(View.GONE);
            }



            // Only closed businesses get an opening time text; for open ones isopen is cleared.
            if(!listViewItemModel.payload().is_business_segment_open()) {
                // Parses the 24 hour opening time. DateFormat.parse reads from the start of the
                // string, so "18:30:00" also parses as 18:30.
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

                try {
                    // When the opening time is null or empty, no text is set here, so isopen keeps
                    // whatever text it already had.
                    if (listViewItemModel.payload().getOpen_time() != null && !listViewItemModel.payload().getOpen_time().equals("")) {

                        // show the 24h opening time in 12h form
                        Date d = sdf.parse(listViewItemModel.payload().getOpen_time());
                        SimpleDateFormat sdf2 = new SimpleDateFormat("hh:mm aa");


                        // Example: an open time of "18:30" formats as "Opens at 06:30 PM" in an
                        // English locale.
                        isopentext = "Opens at " + sdf2.format(d);

                        isopen.setText(isopentext);
                    }
                }catch (ParseException e)
                {
                    // An unparseable time is only printed, and isopen is then left unchanged.
                    e.printStackTrace();
                }



            } else {
                // isopentext is still its initial single space here, which replaces any earlier
                // "Opens at" text.
                isopen.setText(isopentext);
            }
            // A null or empty style list hides txt_dish_type.
            // Otherwise the entries are joined with commas and no spaces, e.g. ["Pizza","Pasta"]
            // gives "Pizza,Pasta".
            if(listViewItemModel.payload().getStyle() != null) {
                if(listViewItemModel.payload().getStyle().size()==0){

                    txt_dish_type.setVisibility(View.GONE);

                }else{
                    txt_dish_type.setVisibility(View.VISIBLE);
                    txt_dish_type.setText(TextUtils.join(",", listViewItemModel.payload().getStyle()));
                }

            } else {
                txt_dish_type.setVisibility(View.GONE);
            }
            // Glide loads the image asynchronously. Both listener methods hide the progress bar
            // and show the image view, so a failed load does not leave the spinner showing.
            Glide.with(img_resto.getContext())

                    .load(listViewItemModel.payload().getImage())
                    .listener(new RequestListener<Drawable>() {

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                            progress_bar.setVisibility(View.GONE);
                            img_resto.setVisibility(View.VISIBLE);

                            // Returning false lets Glide go on with its default handling of the
                            // failure or the loaded drawable.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            progress_bar.setVisibility(View.GONE);
                            img_resto.setVisibility(View.VISIBLE);
                            return false;
                        }
                    })
                    .into(img_resto);

        }

        /**
         * Reached through the ViewBinder's debounced root click, it forwards the model this holder
         * was last bound to.
         */
        void onClick() {
            onClickListener().onClick(itemModel);
        }
    }

    /**
     * Two rows match by id only when both are FoodMainListItemView and their cells' equalsById
     * agrees.
     */
    @Override
    public boolean equalsById(ListItemViewModel<?> o) {
        if (o instanceof FoodMainListItemView) {
            final HomePageModel.Data.CellContents secondSlotResult = ((FoodMainListItemView) o).payload();
            return payload().equalsById(secondSlotResult);
        } else {
            return false;
        }
    }


    /**
     * Content equality uses the cell's equals, and any other row type counts as different.
     */
    @Override
    public boolean equalsByContent(ListItemViewModel<?> o) {
        if (o instanceof FoodMainListItemView) {
            final HomePageModel.Data.CellContents secondSlotResult = ((FoodMainListItemView) o).payload();
            return payload().equals(secondSlotResult);
        } else {
            return false;
        }
    }
}
