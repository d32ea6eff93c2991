package com.drarovel.all_in_one.taxi.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.drarovel.all_in_one.R;

/**
 * The taxi tab of the orders screen. Taxi booking is not in this version, so there are no rides
 * to list.
 */
public class TripHistoryTaxiFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trip_history_taxi, container, false);
    }
}
