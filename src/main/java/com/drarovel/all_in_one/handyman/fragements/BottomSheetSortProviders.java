/*
 * A bottom sheet that lists four sort options as radio rows and reports choices to a listener
 * taken from the static ProfileListAdminPricingActivity.profileListAdminPricingActivity in
 * onCreate. That instance must be set before the sheet is created. A row click stores its
 * position, makes the apply button visible and forwards the position at once. Apply sends the
 * stored position again, and the cross icon only tells the listener to close.
 */
package com.drarovel.all_in_one.handyman.fragements;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.handyman_ui.ProfileListAdminPricingActivity;
import com.drarovel.all_in_one.handyman.viewholders.SortListItemPlaceHolder;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sam.placer.PlaceHolderView;

public class BottomSheetSortProviders extends BottomSheetDialogFragment implements SortListItemPlaceHolder.OnRadioClickListner {
    PlaceHolderView placeholder_sorting;
    OnRadioClickListner onRadioClickListner;
    AppCompatImageView cross_sheet;
    TextView btn_apply_Sort;
     /**
      * Position of the last clicked row; it stays 0 until onRadioClick runs.
      */
     int pos;

    private static final String ARG_ITEM_COUNT = "item_count";

    /**
     * Stores itemCount in the arguments under ARG_ITEM_COUNT.
     */
    public static BottomSheetSortProviders newInstance(int itemCount) {
        final BottomSheetSortProviders fragment = new BottomSheetSortProviders();
        final Bundle args = new Bundle();
        args.putInt(ARG_ITEM_COUNT, itemCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         onRadioClickListner = ProfileListAdminPricingActivity.profileListAdminPricingActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_bottomsheet_sortproviders, container, false);
        ButterKnife.bind(this,view);
       // The four options are added in this fixed order, each given this fragment as its click
       // callback.
       placeholder_sorting.addView(new SortListItemPlaceHolder(getActivity(),"Nearby",this));
        placeholder_sorting.addView(new SortListItemPlaceHolder(getActivity(),"Popularity",this));
        placeholder_sorting.addView(new SortListItemPlaceHolder(getActivity(),"Prices : high to low",this));
        placeholder_sorting.addView(new SortListItemPlaceHolder(getActivity(),"Prices : low to high",this));
        cross_sheet.setOnClickListener((view1 -> {

            onRadioClickListner.onCrossSheetClicked();
        }));

        btn_apply_Sort.setOnClickListener((view1 -> {
            Toast.makeText(getContext(),"hiii",Toast.LENGTH_SHORT).show();
            onRadioClickListner.onApplySortingClicked(pos);
        }));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * The position is stored for apply, the apply button is shown and the list is refreshed so the
     * rows redraw. The activity is then notified immediately, before apply is pressed.
     */
    @Override
    public void onRadioClick(int position) {
        pos = position;
        btn_apply_Sort.setVisibility(View.VISIBLE);
        placeholder_sorting.refresh();
        onRadioClickListner.onRadioButtonClicked(position);
    }


    /**
     * Callbacks the host activity implements: a row selection, an apply carrying the stored
     * position, and a close request.
     */
    public interface  OnRadioClickListner{
        void onRadioButtonClicked(int position);
        void onApplySortingClicked(int postion);
        void onCrossSheetClicked();

    }
}
