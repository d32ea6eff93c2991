package com.drarovel.all_in_one.taxi.activities.NewCategoryView;

import com.drarovel.all_in_one.taxi.activities.MainActivity;

/**
 * The taxi service's screen when rides are chosen by category first
 * (ride_config.category_vehicle_type_module). Taxi booking is not in this version: the screen
 * shows the service and says so.
 */
public class NewMainActivity extends MainActivity {
}
