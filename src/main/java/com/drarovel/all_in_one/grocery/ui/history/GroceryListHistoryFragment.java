/*
 * Shows a segment's grocery orders. setupView sets up the list and asks the view model to fetch
 * for the segment_id and type arguments. bindObserver swaps in each list that arrives and shows
 * the empty-state view when the list has no entries. Tapping a row opens the detail screen with
 * that order's id and with the segment_type argument as the slug.
 */
package com.drarovel.all_in_one.grocery.ui.history;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.grocery.base.GroceryBaseFragment;
import com.drarovel.all_in_one.grocery.data.remote.model.GroceryOrderHistoryModel;
import com.drarovel.all_in_one.grocery.data.remote.request.GroceryHistoryRequest;
import com.drarovel.all_in_one.grocery.di.components.GroceryFragmentComponent;

import javax.inject.Inject;

/**
 * Lists the grocery orders for the "segment_id" and "type" of the arguments; a tapped order opens
 * GroceryHistoryDetail.
 */
public class GroceryListHistoryFragment extends GroceryBaseFragment<GroceryListHistoryViewModel> implements RecyclerViewAdapter.OnItemClickListener {
    /**
     * Injected rather than created here; RecyclerView rejects a layout manager that is already
     * attached to another list.
     */
    @Inject
    LinearLayoutManager linearLayoutManager;
    RecyclerView rv_list;
    View tvNoRecordFound;
    RecyclerViewAdapter recyclerViewAdapter;

    @Override
    protected void getDependancies(GroceryFragmentComponent component) {
        component.injection(this);
    }

    @Override
    protected int provideId() {
        return R.layout.fragment_grocery_list_history;
    }

    @Override
    protected void setupView(View view, Bundle savedInstanceState) {
        rv_list = view.findViewById(R.id.rv_list);
        tvNoRecordFound = view.findViewById(R.id.tvNoRecordFound);
        recyclerViewAdapter = new RecyclerViewAdapter(this);
        rv_list.setLayoutManager(linearLayoutManager);
        rv_list.setAdapter(recyclerViewAdapter);
        // fetchDataIfNecessary in the paginated base decides whether to fetch at all, and missing
        // int arguments read as 0.
        viewModel.fetchDataIfNecessary(new GroceryHistoryRequest(getArguments().getInt("segment_id"), getArguments().getInt("type")));
    }

    @Override
    protected void bindObserver() {
        super.bindObserver();
        viewModel.dataResponse.observe(this, list -> {
            // An empty list shows tvNoRecordFound and is still swapped in, which clears the old
            // rows.
            tvNoRecordFound.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
            recyclerViewAdapter.swapItemsAndNotify(list);
        });
    }

    @Override
    public void onItemClick(ListItemViewModel model) {
        // Each row's payload must be a GroceryOrderHistoryModel.DataBean, or this cast throws.
        startActivity(new Intent(getContext(), GroceryHistoryDetail.class)
                .putExtra("slug", getArguments().getString("segment_type"))
                .putExtra("order_id", ((GroceryOrderHistoryModel.DataBean) model.payload()).getOrder_id()));
    }
}
