/*
 * Lets the user search grocery products. Each edit of the search box is pushed into a
 * PublishSubject. The view model debounces these texts into search requests built from the
 * launching intent's extras. Each result list it posts replaces the adapter's rows, and an empty
 * list shows the empty-state view.
 */
package com.drarovel.all_in_one.grocery.ui.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.food.data.remote.request.SearchRequest;
import com.drarovel.all_in_one.grocery.base.GroceryBaseActivity;
import com.drarovel.all_in_one.grocery.di.components.GroceryActivityComponent;

import io.reactivex.subjects.PublishSubject;

/**
 * Grocery product search near the point of the extras "lat" and "longg", for the service
 * "segment_id" and "slug"; the found products can go into the cart from here.
 */
public class SearchGroceryActivity extends GroceryBaseActivity<SearchGroceryViewModel> implements RecyclerViewAdapter.OnItemClickListener {
    RecyclerViewAdapter recyclerViewAdapter;

    @Override
    protected void getDependancies(GroceryActivityComponent component) {
        component.injection(this);
    }

    @Override
    protected int provideId() {
        return R.layout.activity_search_grocery;
    }

    @Override
    protected void setupView(Bundle savedInstanceState) {
        RecyclerView rv_list = findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewAdapter = new RecyclerViewAdapter(this);
        rv_list.setAdapter(recyclerViewAdapter);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // Created on each setupView call and fed only by afterTextChanged. Every change, including
        // clearing the box, therefore emits the whole current text.
        PublishSubject<String> texts = PublishSubject.create();
        ((EditText) findViewById(R.id.edt_search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                texts.onNext(s.toString());
            }
        });
        // The launching intent must carry extras. Keys that are absent read as 0, 0.0 or a null
        // slug.
        Bundle extras = getIntent().getExtras();
        // The view model overwrites this request's search text before every call, so one request
        // object serves all searches of this screen.
        viewModel.setUpSearchObservable(texts, new SearchRequest(extras.getInt("segment_id"), extras.getDouble("lat"),
                extras.getDouble("longg"), 1, ""), extras.getString("slug"));
    }

    @Override
    protected void bindObserver() {
        super.bindObserver();
        // postValue results arrive here on the main thread. With 0 rows tvNoRecordFound becomes
        // VISIBLE; with 3 rows it is GONE. Either way the adapter's rows are replaced.
        viewModel.items.observe(this, rows -> {
            findViewById(R.id.tvNoRecordFound).setVisibility(rows.size() == 0 ? View.VISIBLE : View.GONE);
            recyclerViewAdapter.swapItemsAndNotify(rows);
        });
    }

    @Override
    public void onItemClick(ListItemViewModel model) {
    }
}
