/*
 * Restaurant search screen. setupView builds a SearchRequest from the launching intent's
 * segment_id, lat and longg extras, with page 1 and empty text. It hands that request, with the
 * query stream from fromView, to SearchRestoViewModel. The view model posts result rows to
 * dataitem, and bindObserver pushes them into the list adapter. Tapping a row opens
 * FoodMainDescriptionActivity with the row's payload plus the segment and delivery address from
 * this screen's own intent.
 */
package com.drarovel.all_in_one.food.foodUi.searchResto;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.food.data.remote.request.SearchRequest;
import com.drarovel.all_in_one.food.di.components.ActivityComponent;
import com.drarovel.all_in_one.food.foodUi.base.FoodBaseActivity;
import com.drarovel.all_in_one.food.foodUi.product.FoodMainDescriptionActivity;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.io.Serializable;

import butterknife.Bind;

public class SearchRestoActivity extends FoodBaseActivity<SearchRestoViewModel> implements RecyclerViewAdapter.OnItemClickListener {

    @Bind(R.id.search_view)
     SearchView search_view;
    @Bind(R.id.rv_list)
    RecyclerView rv_list;
    RecyclerViewAdapter recyclerViewAdapter;


    @Override
    protected void getDependancies(ActivityComponent activityComponent) {
           activityComponent.injection(this);
    }

    @Override
    protected int provideId() {
        return R.layout.activity_search_resto;
    }

    @Override
    protected void setupView(Bundle savedInstanceState) {
        // Keeps the search field expanded, so the user can type without first tapping the search
        // icon.
        search_view.setIconifiedByDefault(false);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewAdapter=new RecyclerViewAdapter(this);
        rv_list.setAdapter(recyclerViewAdapter);
        SearchRequest searchRequest=new SearchRequest(
                getIntent().getExtras().getInt("segment_id"),
                getIntent().getExtras().getDouble("lat"),
                getIntent().getExtras().getDouble("longg"),1,"");
        // The view model reuses this one request object and overwrites its search text for each
        // query.
        viewModel.setUpSearchObservable(fromView(search_view),searchRequest);
    }



    @Override
    protected void bindObserver() {
        super.bindObserver();
        viewModel.dataitem.observe(this,listItemViewModels -> {
            recyclerViewAdapter.swapItemsAndNotify(listItemViewModels);
        });

    }

    /**
     * Turns SearchView callbacks into an Observable. Each keystroke and each submit push the
     * current text, so typing "pizza" and then submitting emits "pizza" twice. The view model's
     * debounce and distinctUntilChanged collapse the repeat.
     */
    public Observable<String> fromView(SearchView searchView) {
        final PublishSubject<String> subject = PublishSubject.create();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                subject.onNext(s);
                // Returning true marks the event as handled, so the SearchView takes no default
                // action of its own.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                subject.onNext(s);
                return true;
            }

        });
        return subject;
    }

    @Override
    public void onItemClick(ListItemViewModel listItemViewModel) {
                  // The payload is cast to Serializable so it can ride in the intent, so every row
                  // the view model posts must carry a Serializable payload or this click throws a
                  // ClassCastException.
                  startActivity(new Intent(this, FoodMainDescriptionActivity.class)
                       .putExtra("resto_data",(Serializable) listItemViewModel.payload())
                       .putExtra("segment_id",getIntent().getExtras().getInt("segment_id"))
                          .putExtra("delivery_address",getIntent().getSerializableExtra("delivery_address")));
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Clearing focus on pause takes keyboard focus off the search field when the screen leaves
        // the foreground.
        search_view.clearFocus();
    }

}
