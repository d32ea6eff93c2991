/*
 * Shows a provider's reviews as a vertical list of ReviewPlaceHolder rows, or a no-reviews text
 * when the review list is empty. The profile bean arrives serialized in the arguments under
 * "data".
 */
package com.drarovel.all_in_one.handyman.fragements;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.Models.ModelProviderProfile;
import com.drarovel.all_in_one.handyman.viewholders.ReviewPlaceHolder;
import com.sam.placer.PlaceHolderView;

import java.io.Serializable;

public class FragmentReviewsHanyMan extends Fragment implements Serializable {

    PlaceHolderView review_placeholder;
    private ModelProviderProfile.DataBean dataBean;

    TextView no_reviews_text;


    /**
     * Builds a new fragment rather than configuring this one; the "data" key must match the one
     * read in onCreate.
     */
    public FragmentReviewsHanyMan newInstance(ModelProviderProfile.DataBean dataBean){

        FragmentReviewsHanyMan handyMan = new FragmentReviewsHanyMan();

        Bundle args = new Bundle();
        args.putSerializable("data", dataBean);
        handyMan.setArguments(args);

        return handyMan;
    }
    public FragmentReviewsHanyMan() {
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments dataBean stays null and onCreateView fails on getDriver_reviews, so
        // the fragment has to be created through newInstance.
        if (getArguments() != null) {
            dataBean = (ModelProviderProfile.DataBean) getArguments().getSerializable("data");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_fragment_reviews_hany_man, container, false);

        ButterKnife.bind(this,view);

        // Adds one ReviewPlaceHolder per review in list order; with no reviews the list is hidden
        // and the text shown.
        if (dataBean.getDriver_reviews().size() > 0){

            for (int i = 0 ; i < dataBean.getDriver_reviews().size(); i++) {
                review_placeholder.addView(new ReviewPlaceHolder(getContext(), dataBean.getDriver_reviews().get(i)));
            }


        } else {

            review_placeholder.setVisibility(View.GONE);
            no_reviews_text.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
