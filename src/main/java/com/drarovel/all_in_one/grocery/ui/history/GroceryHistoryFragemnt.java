package com.drarovel.all_in_one.grocery.ui.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.food.foodUi.order.FoodListHistoryFragment;

/**
 * The orders tab's page for GROCERY and FOOD: the list of that service's orders, with the
 * arguments the orders tab gives (segment_id, type, lat, lng, segment_type).
 */
public class GroceryHistoryFragemnt extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_grocery_history, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            String segment = getArguments().getString("segment_type");
            Fragment list = "FOOD".equals(segment) ? new FoodListHistoryFragment(segment) : new GroceryListHistoryFragment();
            list.setArguments(getArguments());
            getChildFragmentManager().beginTransaction().replace(R.id.history_list, list).commit();
        }
    }
}
