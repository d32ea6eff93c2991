/*
 * Lists the user's past food orders. setupView restores the slug, attaches the adapter, wires
 * pull-to-refresh and requests the history from the view model, using the segment_id and type
 * arguments. bindObserver switches between the list and the no-record label as results arrive, and
 * ties the refresh spinner to the fetch status. A tap opens FoodOrderHistoryDetails for the tapped
 * order and passes the slug along with it.
 */
package com.drarovel.all_in_one.food.foodUi.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.common.utils.Status;
import com.drarovel.all_in_one.food.data.remote.model.FoodOrderHistoryModel;
import com.drarovel.all_in_one.food.di.components.FoodFragmentComponent;
import com.drarovel.all_in_one.food.foodUi.base.FoodBaseFragment;
import com.drarovel.all_in_one.grocery.data.remote.request.GroceryHistoryRequest;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;

import javax.inject.Inject;

import butterknife.Bind;

public class FoodListHistoryFragment extends FoodBaseFragment<FoodListHsitoryViewModel> implements RecyclerViewAdapter.OnItemClickListener {
    @Bind(R.id.rv_list)
    RecyclerView rv_list;
    @Bind(R.id.tvNoRecordFound)
    TextView tvNoRecordFound;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Inject
    LinearLayoutManager linearLayoutManager;
    RecyclerViewAdapter recyclerViewAdapter;
    /**
     * Comes from the constructor on first creation and from saved state after recreation. It is
     * only forwarded to the details screen.
     */
    String slug;

    /**
     * This constructor's argument is not kept in the arguments bundle, which is why the slug is
     * also written to saved state.
     */
    public FoodListHistoryFragment(String slug) {
        this.slug = slug;
    }

    /**
     * Used when Android recreates the fragment. In that case slug stays null until setupView reads
     * it back.
     */
    public FoodListHistoryFragment() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so the no-argument constructor can recover the slug after recreation.
        outState.putString("slug", slug);
    }

    @Override
    protected void getDependancies(FoodFragmentComponent component) {

        component.inject(this);
    }

    @Override
    protected int provideId() {
        return R.layout.fragment_food_list_history;
    }

    @Override
    protected void setupView(View view, Bundle savedInstanceState) {
        // A slug given to the constructor wins over the saved one; the saved value is read only
        // when none was given.
        if (savedInstanceState != null && slug == null) {
            slug = savedInstanceState.getString("slug");
        }
        // The fragment itself is the click listener, so taps arrive at onItemClick.
        recyclerViewAdapter = new RecyclerViewAdapter(this);
        rv_list.setLayoutManager(linearLayoutManager);
        rv_list.setAdapter(recyclerViewAdapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh drops the held list and reissues the same request built from the
                // arguments. Any exception, such as missing arguments, is logged so the swipe
                // gesture cannot crash the screen.
                try {
                    viewModel.onReset();
                    viewModel.fetchDataIfNecessary(new GroceryHistoryRequest(getArguments().getInt("segment_id"),
                            getArguments().getInt("type")));
                } catch (Exception e) {
                    DrarovelLog.logE("Error", "Exception caught while calling API " + e.getMessage());
                }
            }
        });

        // This first request is not wrapped in a try, so the fragment must have arguments set. A
        // missing key only makes getInt return 0.
        viewModel.fetchDataIfNecessary(new GroceryHistoryRequest(getArguments().getInt("segment_id"),
                getArguments().getInt("type")));
    }

    @Override
    protected void bindObserver() {
        super.bindObserver();
        // An empty list hides the RecyclerView without swapping it. Any earlier rows stay in the
        // adapter, hidden behind the no-record label.
        viewModel.dataResponse.observe(this, list -> {
            if (list.size() == 0) {
                rv_list.setVisibility(View.GONE);
                tvNoRecordFound.setVisibility(View.VISIBLE);
            } else {
                rv_list.setVisibility(View.VISIBLE);
                tvNoRecordFound.setVisibility(View.GONE);
                recyclerViewAdapter.swapItemsAndNotify(list);
            }
        });
        // Any status other than FETCHING stops the spinner, COMPLETED and ERROR included.
        viewModel.status.observe(this, status -> {
            if (status.equals(Status.FETCHING)) {
                swipeRefreshLayout.setRefreshing(true);
            } else {
                swipeRefreshLayout.setRefreshing(false);
            }

        });
    }

    @Override
    public void onItemClick(ListItemViewModel model) {
        // "slug", "data" and "BOOKING_ID" are the extras FoodOrderHistoryDetails reads back. The
        // payload must be a FoodOrderHistoryModel.DataBean, or the cast throws.
        startActivity(new Intent(getContext(), FoodOrderHistoryDetails.class).putExtra("slug", slug).putExtra("data", (FoodOrderHistoryModel.DataBean) model.payload())
                .putExtra("BOOKING_ID", ((FoodOrderHistoryModel.DataBean) model.payload()).getOrder_id()));
    }
}
