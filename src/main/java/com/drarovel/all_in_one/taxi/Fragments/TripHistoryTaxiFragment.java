package com.drarovel.all_in_one.taxi.Fragments;

import com.drarovel.all_in_one.delivery.fragments.TripHistoryDeliveryFragment;

/**
 * The taxi tab of the orders screen: the same list of bookings, for the taxi segment of its
 * arguments.
 */
public class TripHistoryTaxiFragment extends TripHistoryDeliveryFragment {
}
