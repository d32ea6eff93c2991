package com.drarovel.all_in_one.delivery.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.drarovel.all_in_one.R;

/**
 * The delivery tab of the order history.
 */
public class TripHistoryDeliveryFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_delivery_info, container, false);
        ((TextView) view.findViewById(R.id.tv_info_title)).setText(R.string.delivery_history);
        return view;
    }
}
