/*
 * Fills one review row from a ModelProviderProfile.DriverReviewsBean: the placer annotations tie
 * the fields to views in layout_review_item, and onResolve copies the review's rating, date and
 * comment into them.
 */
package com.drarovel.all_in_one.handyman.viewholders;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.Models.ModelProviderProfile;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

@Layout(R.layout.layout_review_item)
public class ReviewPlaceHolder {
    Context context;

    @View(R.id.rating_lout)
    LinearLayout rating_lout;

    @Position
    int position;

    @View(R.id.rating_number_text)
    TextView rating_number_text;

    @View(R.id.review_date)
    TextView date_text;


    @View(R.id.review_text)
    TextView review_text;

    ModelProviderProfile.DriverReviewsBean review;

    public ReviewPlaceHolder(Context context, ModelProviderProfile.DriverReviewsBean review) {
        this.context = context;
        this.review = review;
    }

    /**
     * Uses the bound views and the bean passed to the constructor, so a null review throws here
     * before any view is set.
     */
    @Resolve
    public void onResolve(){
        rating_number_text.setText(review.getRating());
        date_text.setText(review.getDate());
        review_text.setText(review.getComment());
    }
}
