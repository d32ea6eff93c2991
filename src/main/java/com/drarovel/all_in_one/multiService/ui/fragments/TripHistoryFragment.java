/*
 * History screen with a horizontal row of service segments above a container that holds the chosen
 * segment's history as a child fragment. onCreate copies the model, segment type, type value and
 * coordinates from the arguments. onCreateView sets the toolbar and calls setNavView, which scans
 * the ALL SERVICES cell to choose a segment, fills the row and shows that segment through
 * replaceFragment. A tap on a TripSegment arrives in onClick, which redraws the row and swaps the
 * child fragment.
 */
package com.drarovel.all_in_one.multiService.ui.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.delivery.fragments.TripHistoryDeliveryFragment;
import com.drarovel.all_in_one.grocery.ui.history.GroceryHistoryFragemnt;
import com.drarovel.all_in_one.handyman.handyman_ui.HandyManHistoryFragment;
import com.drarovel.all_in_one.multiService.ui.trip.TripSegment;
import com.drarovel.all_in_one.taxi.Fragments.TripHistoryTaxiFragment;
import com.sam.placer.PlaceHolderView;

public class TripHistoryFragment extends Fragment implements TripSegment.onClickInter {
    PlaceHolderView placeHolderModule;
    Fragment fragment;
    private ModelMultService modelMultService;
    /**
     * Bundle key for the service model. It shares the class's name, so ModelMultService used as an
     * argument below means this string.
     */
    private static String ModelMultService = "modelMultService";
    FragmentTransaction transaction;

    private FragmentManager manager;

    private static final String SegmentType = "segment_type";
    /**
     * Empty means nothing was preselected; setNavView then picks the first entry.
     */
    private String segment_type = "";
    Double lat;
    Double lng;
    int type;
    int selctedModule;

    private static final String LAT = "lat";
    private static final String LNG = "lng";
    private static final String TYPE = "type";

    public TripHistoryFragment() {
        // Required empty public constructor
    }


    /**
     * lat and lng must be non-null because putDouble unboxes them.
     */
    public static TripHistoryFragment newInstance(ModelMultService multService, String segment_type, int type, Double lat, Double lng) {
        TripHistoryFragment fragment = new TripHistoryFragment();
        Bundle args = new Bundle();
        args.putSerializable(ModelMultService, multService);
        args.putString(SegmentType, segment_type);
        args.putInt(TYPE, type);
        args.putDouble(LAT, lat);
        args.putDouble(LNG, lng);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            modelMultService = (ModelMultService) getArguments().getSerializable(ModelMultService);
            segment_type = getArguments().getString(SegmentType);
            type = getArguments().getInt(TYPE);
            lat = getArguments().getDouble(LAT);
            lng = getArguments().getDouble(LNG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trip_history2, container, false);
        ButterKnife.bind(this, view);
        // The child manager keeps the history fragments nested inside this fragment's container.
        manager = getChildFragmentManager();
        View backButton = view.findViewById(R.id.back);
        backButton.setVisibility(View.INVISIBLE);
        TextView title = view.findViewById(R.id.txt_toolbar);
        title.setText(getResources().getString(R.string.history));
        setNavView();
        return view;
    }


    /**
     * Every history fragment gets the same bundle and is tagged with the segment name. GROCERY and
     * FOOD share GroceryHistoryFragemnt, while TAXI, HANDYMAN and DELIVERY each have their own
     * class.
     */
    public void replaceFragment(String segmentName, int segmentId) {
        Bundle bundle = new Bundle();
        bundle.putInt("segment_id", segmentId);
        bundle.putInt(TYPE, type);
        bundle.putDouble(LAT, lat);
        bundle.putDouble(LNG, lng);
        bundle.putString(SegmentType, segmentName);
        if (segmentName.equals("GROCERY") || segmentName.equals("FOOD")) {
            Log.e("##type", "" + type);
            fragment = new GroceryHistoryFragemnt();
            fragment.setArguments(bundle);
            transaction = manager.beginTransaction();
            transaction.replace(R.id.container, fragment, segmentName);
            transaction.commit();
        } else {
            if (segmentName.equals("TAXI")) {
                fragment = new TripHistoryTaxiFragment();
                fragment.setArguments(bundle);
                transaction = manager.beginTransaction();
                transaction.replace(R.id.container, fragment, segmentName);
                transaction.commit();
            } else {
                if (segmentName.equals("HANDYMAN")) {
                    fragment = new HandyManHistoryFragment();
                    fragment.setArguments(bundle);
                    transaction = manager.beginTransaction();
                    transaction.replace(R.id.container, fragment, segmentName);
                    transaction.commit();
                } else {
                    if (segmentName.equals("DELIVERY")) {
                        fragment = new TripHistoryDeliveryFragment();
                        fragment.setArguments(bundle);
                        transaction = manager.beginTransaction();
                        transaction.replace(R.id.container, fragment, segmentName);
                        transaction.commit();
                    } else {
                        // Any other name removes the fragment last shown, if there is one, leaving
                        // the container empty; fragment still refers to the removed instance
                        // afterwards.
                        if (fragment != null) {
                            transaction = manager.beginTransaction();
                            transaction.remove(fragment);
                            transaction.commit();
                        }
                    }
                }
            }
        }


    }

    /**
     * For each cell titled ALL SERVICES: with a preset segment_type it looks for the entry with
     * that title, records its id and may rename the type to GROCERY or HANDYMAN; with an empty one
     * it takes the first entry. For example, with an empty type and entries TAXI (id 5) and FOOD
     * (id 7): j=0 sets 5 and TAXI, j=1 finds no match, both get a TripSegment, and
     * replaceFragment("TAXI", 5) runs.
     */
    private void setNavView() {
        placeHolderModule.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        for (int i = 0; i < modelMultService.getData().size(); i++) {
            if ((modelMultService.getData().get(i).getCell_title()).equals("ALL SERVICES")) {
                for (int j = 0; j < modelMultService.getData().get(i).getCell_contents().size(); j++) {
                    if (!segment_type.equals("")) {
                        // After a rename, later entries are compared against the new name, not the
                        // title first passed in.
                        if (modelMultService.getData().get(i).getCell_contents().get(j).getTitle().equals(segment_type)) {
                            selctedModule = modelMultService.getData().get(i).getCell_contents().get(j).getId();
                            // The null check runs first, so the comparison with 2 only happens on
                            // a present sub group. Sub group 2 wins over segment group 2.
                            if (modelMultService.getData().get(i).getCell_contents().get(j).getSegment_sub_group() != null && modelMultService.getData().get(i).getCell_contents().get(j).getSegment_sub_group() == 2) {
                                segment_type = "GROCERY";
                            } else if (modelMultService.getData().get(i).getCell_contents().get(j).getSegment_group_id() == 2) {
                                segment_type = "HANDYMAN";
                            }

                        }
                    } else {
                        // Once the first title is stored, segment_type is no longer empty (unless
                        // that title is), so later iterations take the matching branch instead.
                        selctedModule = modelMultService.getData().get(i).getCell_contents().get(0).getId();
                        segment_type = modelMultService.getData().get(i).getCell_contents().get(0).getTitle();
                    }
                    // With a single entry no TripSegment is added, so the row stays empty while
                    // that entry's history is still shown.
                    if (modelMultService.getData().get(i).getCell_contents().size() > 1) {
                        this.placeHolderModule.addView(new TripSegment(getContext(), modelMultService.getData().get(i).getCell_contents().get(j), this, selctedModule));
                    }
                }
                // Called once per ALL SERVICES cell, after every entry has been checked.
                replaceFragment(segment_type, selctedModule);
            }
        }
    }

    @Override
    public void onClick(String segmentName, int segmentId) {
        placeHolderModule.refresh();
        // type is set to 0 so the history fragment for a tapped segment gets 0 instead of the
        // value from the arguments.
        type = 0;
        replaceFragment(segmentName, segmentId);
    }
}
