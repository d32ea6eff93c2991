/*
 * Lists the services of a segment and keeps one checkbox state per row. onCreate opens the
 * segment's DataBaseStore by slug, then loads the service list. The reply clears bool_list and,
 * for each service, appends false and adds a row that gets this listener, its index and its stored
 * count. Rows report checkbox changes through OnServiceCheckChange, which writes the state at the
 * row's index. bool_list is public and static, so it outlives this screen and is emptied by every
 * load, successful or failed.
 */
package com.drarovel.all_in_one.handyman.handyman_ui;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.HandyManTags;
import com.drarovel.all_in_one.handyman.Models.ModelServiceList;
import com.drarovel.all_in_one.handyman.apis.ApiClientHandyMan;
import com.drarovel.all_in_one.handyman.apis.HandyManApiService;
import com.drarovel.all_in_one.handyman.apis.requestbodies.ServiceListRequestBody;
import com.drarovel.all_in_one.handyman.database.DataBaseStore;
import com.drarovel.all_in_one.handyman.viewholders.ServicelistItemPlaceHolder;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.sam.placer.PlaceHolderView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The services of a segment (extras segment_id and slug). With the admin price card the rows add
 * services to the segment's DataBaseStore; with providers' prices they are checkboxes whose states
 * are kept in bool_list, one per row.
 */
public class ServiceListActivity extends AppCompatActivity implements ServicelistItemPlaceHolder.OnCountChangeListner {

    /**
     * Holds one entry per service row, with the index equal to the row position; entries exist
     * only after a successful load.
     */
    public static List<Boolean> bool_list = new ArrayList<>();
    HandyManApiService handyManApiService = ApiClientHandyMan.getInstance().retrofit.create(HandyManApiService.class);
    CompositeDisposable disposables = new CompositeDisposable();
    PlaceHolderView placeholder_services;
    DataBaseStore dataBaseStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_list);
        placeholder_services = findViewById(R.id.placeholder_services);
        findViewById(R.id.back_arrow).setOnClickListener(view -> finish());
        dataBaseStore = new DataBaseStore(this, getIntent().getStringExtra("slug"));
        SessionManager sessionManager = new SessionManager(this);
        disposables.add(handyManApiService.getServiceList(sessionManager.getAccessToken(), sessionManager.getLanguage(),
                new ServiceListRequestBody(getIntent().getStringExtra("segment_id"), ""))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(modelServiceList -> {
                    ModelServiceList.DataBean data = modelServiceList.getData();
                    // Clearing first keeps entries from an earlier screen or load from shifting
                    // the indices.
                    bool_list.clear();
                    for (int i = 0; i < data.getArr_services().size(); i++) {
                        // Added before the row, so the row's index already has an entry when it
                        // reports a check change.
                        bool_list.add(false);
                        // The row gets its position i and the count stored for this service's id
                        // in the segment's store.
                        placeholder_services.addView(new ServicelistItemPlaceHolder(this, this, HandyManTags.PRICING_TAG_VALUE, data, i,
                                dataBaseStore.getServiceTableCountById(data.getArr_services().get(i).getId()), dataBaseStore, getClass().getName()));
                    }
                }, e -> {
                    bool_list.clear();
                    Toast.makeText(this, "Could not load services", Toast.LENGTH_SHORT).show();
                }));
    }

    @Override
    public void onCountChanged(int countvalue, int serviceid, int position) {
    }

    @Override
    public void OnServiceCheckChange(boolean checked, int position) {
        // position must be below bool_list's size, which holds for rows added by the load in
        // onCreate.
        bool_list.set(position, checked);
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
