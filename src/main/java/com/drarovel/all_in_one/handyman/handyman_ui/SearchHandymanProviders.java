/*
 * Shows handyman providers that match a typed query and pages through more of them as the user
 * scrolls to the bottom, then leads from a chosen provider through an address pick to checkout.
 * Each non-empty query change or submit clears the list, resets the page to 1 and replaces any
 * request still in flight with a new search. A successful reply stores the response and sets
 * loadnow, which arms the scroll listener. Reaching the bottom with a downward drag increments
 * pageno before the next request. pageno, loadmore, loadnow and isScrolling are the shared state
 * that lets only one page request run at a time and stops paging after the last page.
 */
package com.drarovel.all_in_one.handyman.handyman_ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.AbsListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.searchLocation.SearchLocationActivity;
import com.drarovel.all_in_one.handyman.Models.ModelProfileList;
import com.drarovel.all_in_one.handyman.Models.ModelTimeSlots;
import com.drarovel.all_in_one.handyman.adapters.GridViewTimeSlotAdapter;
import com.drarovel.all_in_one.handyman.apis.ApiClientHandyMan;
import com.drarovel.all_in_one.handyman.apis.HandyManApiService;
import com.drarovel.all_in_one.handyman.apis.requestbodies.ProfileListRequestSerach;
import com.drarovel.all_in_one.handyman.apis.requestbodies.TimeSlotReqeustBody;
import com.drarovel.all_in_one.handyman.fragements.BottomSheetSortProviders;
import com.drarovel.all_in_one.handyman.viewholders.AllTextHolder;
import com.drarovel.all_in_one.handyman.viewholders.AutomaticAssignPlaceHolder;
import com.drarovel.all_in_one.handyman.viewholders.NoProviderAvailableHolder;
import com.drarovel.all_in_one.handyman.viewholders.ProgressBarHolder;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sam.placer.PlaceHolderView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchHandymanProviders extends AppCompatActivity implements AllTextHolder.OnNearByLoutClickListner, ProfileListItemAdminPlaceSearch.OnSelectButtonClickListner, ProfileListItemAdminPlaceSearch.OnProfileItemClickListner, BottomSheetSortProviders.OnRadioClickListner {
    /**
     * Sent to checkout as the service_agent extra; it is never reassigned here, so checkout always
     * receives an empty string.
     */
    static String service_agent = "";
    public static int selected_provider_id;
    /**
     * Set to the current instance in onCreate and cleared in onDestroy only if it still refers to
     * that instance, so a newer screen's reference survives an older one's teardown.
     */
    public static SearchHandymanProviders searchHandymanProviders;
    SessionManager sessionManager;
    PlaceHolderView placeholder_profilelist;
    SearchView search_view;
    Double lat, lng;
    String segment_id;
    BottomSheetDialogFragment bottomSheetSortingFragment;
    /**
     * Recomputed on every scroll event to test whether the last row is on screen.
     */
    int currentItems;
    int totalItems;

    int scrolledOutItems;
    /**
     * Set when a touch drag starts and cleared when a page request fires, so each fetch needs a
     * fresh drag.
     */
    boolean isScrolling = false;
    /**
     * Checked before paging; the only assignment here is the reset to false when a sort is
     * applied.
     */
    boolean isProgressShowing = false;
    /**
     * Page sent with each request. It starts at 1, again with each new search, and is incremented
     * before each scroll-triggered request.
     */
    int pageno = 1;
    /**
     * Cleared once a response reports current_page equal to total_pages; a new search or sort sets
     * it back.
     */
    boolean loadmore = true;
    /**
     * True only between a successful non-empty reply, or a failed scroll request, and the next
     * scroll-triggered request, so at most one page request is pending.
     */
    boolean loadnow = false;
    ProfileListRequestSerach profileListRequestBody;
    Single<ModelProfileList> modelProfileListSingle;
    ModelProfileList modelProfileListData;
    ModelProfileList modelProfileListFavoriteData;
    GridViewTimeSlotAdapter gridViewTimeSlotAdapter;
    int date_poisition = -1;
    String slug;

    /**
     * Holds the page and search requests; disposing it in onDestroy stops their callbacks from
     * touching views after the screen is gone.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    ApiClientHandyMan apiClientHandyMan = ApiClientHandyMan.getInstance();
    HandyManApiService handyManApiService =    apiClientHandyMan.retrofit.create(HandyManApiService.class);
    String sortby_text = "Near by";
    ArrayList<Integer> day_numbers = new ArrayList<>();
    List<ModelTimeSlots.DataBean.TimeSlotsBean> modelTimeSlots;
    List<ModelTimeSlots.DataBean.TimeSlotsBean.ServiceTimeSlotBean> serviceTimeSlotBeans;
    TimeSlotReqeustBody timeSlotReqeustBody;
    Single<ModelTimeSlots> modelTimeSlotsSingle;
    String provider_name = "";
    String provider_image_url = "";
    int provider_id;
    String provider_lat = "";
    String provider_lng = "";
    /**
     * Distinguishes the address-pick result from the provider-profile result, which uses request
     * code 100.
     */
    final int REQUEST_CODE_ADDRESS_ACTIVITY = 112;
    String text_search ="";
    /**
     * The latest search request; RxJava's CompositeDisposable.remove also disposes it, so an older
     * search cannot overwrite the list after a newer one starts.
     */
    Disposable searchDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_handyman_providers);
        ButterKnife.bind(this);
        // Keeps the query field expanded instead of showing only the search icon.
        search_view.setIconifiedByDefault(false);
        sessionManager = new SessionManager(this);
        // Missing coordinates fall back to 0.0.
        lat = getIntent().getDoubleExtra("lat", 0.0);
        lng = getIntent().getDoubleExtra("lng", 0.0);
        // Appending "" turns an absent extra into the text "null"; callAllProviderApi parses this
        // value as an integer, so it must be numeric.
        segment_id = getIntent().getStringExtra("segment_id") + "";
        slug = getIntent().getStringExtra("slug");
        searchHandymanProviders = this;
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        placeholder_profilelist.setLayoutManager(linearLayoutManager);
        placeholder_profilelist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // AbsListView's SCROLL_STATE_TOUCH_SCROLL has the same value, 1, as RecyclerView's
                // dragging state, so this marks a finger drag.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Visible children plus the first visible position equal the item count only when
                // the last row is on screen, e.g. 5 visible from position 15 of 20 gives 20.
                currentItems = linearLayoutManager.getChildCount();
                totalItems = linearLayoutManager.getItemCount();
                scrolledOutItems = linearLayoutManager.findFirstVisibleItemPosition();
                // Only downward scrolls can trigger a fetch.
                if (dy > 0) {
                    if (!isProgressShowing) {
                        if (loadnow) {
                            if (isScrolling && (currentItems + scrolledOutItems == totalItems)) {
                                if (loadmore) {
                                    isScrolling = false;
                                    loadnow = false;
                                    // A page of 0 is raised to 1 and fetched in "scrolledtop"
                                    // mode.
                                    if (pageno == 0) {
                                        pageno++;

                                        callAllProviderApi("scrolledtop");
                                    } else {
                                        // The next page is requested only while the current page
                                        // is within the last reply's total_pages; with 3 total
                                        // pages, page 2 becomes 3 and the fetch runs.
                                        if (modelProfileListData != null && pageno <= modelProfileListData.getTotal_pages()) {
                                            pageno++;
                                            compositeDisposable.add(callAllProviderApi("scrolled"));
                                        }
                                    }

                                }

                            }
                        }
                    }
                }
            }
        });

        search_view.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty query leaves the current list untouched; returning false lets
                // SearchView apply its default handling.
                text_search = query;
                if(!text_search.equals(""))
                {
                    // The list is cleared and paging restarts from page 1 with loadmore
                    // re-enabled.
                    placeholder_profilelist.removeAllViews();
                    pageno = 1;
                    loadmore = true;
                    if (searchDisposable != null) compositeDisposable.remove(searchDisposable);
                    searchDisposable = callAllProviderApi("notscrolled");
                    compositeDisposable.add(searchDisposable);
                }

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Runs on every keystroke with the same reset and re-request as a submit.
                text_search = newText;
                if(!text_search.equals(""))
                {
                    placeholder_profilelist.removeAllViews();
                    pageno = 1;
                    loadmore = true;
                    if (searchDisposable != null) compositeDisposable.remove(searchDisposable);
                    searchDisposable = callAllProviderApi("notscrolled");
                    compositeDisposable.add(searchDisposable);
                }

                return false;
            }
        });


    }


    /**
     * Opens address search for a result; the picked address is handled in onActivityResult under
     * REQUEST_CODE_ADDRESS_ACTIVITY.
     */
    void checkProviderIdAndOpenCheckout() {
        Intent i = new Intent(this, SearchLocationActivity.class);
        startActivityForResult(i, REQUEST_CODE_ADDRESS_ACTIVITY);
    }


    /**
     * Requests page pageno for the current query, segment and coordinates, subscribing on the io
     * scheduler and delivering on the main thread. The mode is "scrolled" to append a page behind
     * a progress row, "scrolledtop" for the page-0 case, or any other text for a new search that
     * replaces the list. The caller owns the returned Disposable.
     */
    Disposable callAllProviderApi(String isScrolledTop) {
        // The fifth to ninth numeric arguments follow the order used by callSortingApi, so this
        // request always asks for near-by ordering.
        profileListRequestBody = new ProfileListRequestSerach(text_search, Integer.parseInt(segment_id), lat, lng, 1, 1, 0, 0, 0, "");
        modelProfileListSingle = handyManApiService.getAllProvidersSearch(pageno, sessionManager.getAccessToken(), sessionManager.getLanguage(), profileListRequestBody);
        if (isScrolledTop.equals("scrolled")) {
            // The progress row sits at the end of the list, so both callbacks remove it by the
            // last adapter index.
            placeholder_profilelist.addView(new ProgressBarHolder(this));
        }
        return modelProfileListSingle.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ModelProfileList>() {
                    @Override
                    public void onSuccess(ModelProfileList modelProfileList) {
                        // A new search's reply replaces the list; a next page's is added to it.
                        if (!isScrolledTop.equals("scrolled")) placeholder_profilelist.removeAllViews();
                        Log.d("entered", "yes");
                        try {
                            // An empty first page shows the no-provider row and leaves
                            // modelProfileListData and loadnow unchanged, so scroll paging stays
                            // off.
                            if (modelProfileList.getCurrent_page() == 1 && modelProfileList.getData().size() < 1) {
                                // the list was just cleared, so the auto-assign holder may not be there
                                if (!placeholder_profilelist.getAllViewResolvers().isEmpty()
                                        && placeholder_profilelist.getAllViewResolvers().get(0) instanceof AutomaticAssignPlaceHolder) {
                                    AutomaticAssignPlaceHolder automaticAssignPlaceHolder =(AutomaticAssignPlaceHolder) placeholder_profilelist.getAllViewResolvers().get(0);
                                    automaticAssignPlaceHolder.btn_auto_assign.setEnabled(false);
                                }
                                placeholder_profilelist.addView(new NoProviderAvailableHolder());
                            } else {
                                // Kept so onScrolled can compare pageno with total_pages, and
                                // loadnow re-arms scroll paging.
                                modelProfileListData = modelProfileList;
                                loadnow = true;
                                if (isScrolledTop.equals("scrolled")) {
                                    // Removes the progress row added before this scroll request.
                                    placeholder_profilelist.removeView(placeholder_profilelist.getAdapter().getItemCount() - 1);
                                }


                                // Each provider becomes one list row whose clicks come back to
                                // this activity through its listener interfaces.
                                for (int i = 0; i < modelProfileList.getData().size(); i++) {
                                    if (i == 0) {
                                        if (isScrolledTop.equals("scrolledtop")) {
                                            placeholder_profilelist.addView(new ProfileListItemAdminPlaceSearch(SearchHandymanProviders.this, modelProfileList.getData().get(i), segment_id, SearchHandymanProviders.this));
                                            placeholder_profilelist.addView(new ProfileListItemAdminPlaceSearch(SearchHandymanProviders.this, modelProfileList.getData().get(i), segment_id, SearchHandymanProviders.this));
                                        } else if (isScrolledTop.equals("scrolled")) {
                                            placeholder_profilelist.addView(new ProfileListItemAdminPlaceSearch(SearchHandymanProviders.this, modelProfileList.getData().get(i), segment_id, SearchHandymanProviders.this));
                                        } else {
                                            placeholder_profilelist.addView(new ProfileListItemAdminPlaceSearch(SearchHandymanProviders.this, modelProfileList.getData().get(i), segment_id, SearchHandymanProviders.this));
                                        }
                                    } else {
                                        placeholder_profilelist.addView(new ProfileListItemAdminPlaceSearch(SearchHandymanProviders.this, modelProfileList.getData().get(i), segment_id, SearchHandymanProviders.this));
                                    }

                                }
                                // Once the reply's current page is the last page, further scroll
                                // fetches stop, e.g. total_pages 3 and current_page 3.
                                if (modelProfileList.getTotal_pages() == modelProfileList.getCurrent_page()) {
                                    loadmore = false;
                                }
                            }

                        } catch (Exception ignored) {

                        }


                    }

                    // After a failed scroll request the progress row is removed and paging is
                    // re-armed for the same page.
                    @Override
                    public void onError(Throwable e) {
                        // Only scroll requests are handled here; a failed new search leaves the
                        // already-cleared list empty with no message.
                        if (isScrolledTop.equals("scrolled")) {
                            placeholder_profilelist.removeView(placeholder_profilelist.getAdapter().getItemCount() - 1);
                            // Undoes the increment made before the request, so the next drag
                            // retries the same page.
                            pageno--;
                            loadnow = true;
                            Toast.makeText(SearchHandymanProviders.this, "Could not load providers", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels any pending requests before the activity is gone.
        compositeDisposable.dispose();
        if (searchHandymanProviders == this) searchHandymanProviders = null;
    }

    @Override
    public void OnNearByCLick() {

    }

    @Override
    public void onProfieItemCick(int provider_id, int position,String lat ,String lng ) {
        startActivityForResult(new Intent(this, ManProfileActivity.class).
                putExtra("segment_id", segment_id).putExtra("slug", slug)
                .putExtra("provider_id", provider_id).putExtra("provider_lat", lat).putExtra("provider_lng", lng)
                .putExtra("lat", this.lat).putExtra("lng", this.lng), 100);

    }

    @Override
    public void onSelectButtonClicked(ModelProfileList.DataBean dataBean) {
        // Saves the chosen provider so its details are still on hand when the address result
        // returns.
        provider_id = dataBean.getId();
        provider_name = dataBean.getFirst_name() + " " + dataBean.getLast_name();
        provider_image_url = dataBean.getImage();
        provider_lat = dataBean.getCurrent_latitude();
        provider_lng = dataBean.getCurrent_longitude();
        checkProviderIdAndOpenCheckout();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled address pick returns no data and leads nowhere.
        if (data != null) {
            if (requestCode == REQUEST_CODE_ADDRESS_ACTIVITY) {
                // Checkout receives the customer coordinates, the saved provider details with the
                // id as a string, and the Serializable address from the result.
                startActivity(new Intent(this, CheckoutHandyManActivity.class).
                        putExtra("lat", lat).putExtra("lng", lng)
                        .putExtra("segment_id", segment_id).putExtra("slug", slug).
                                putExtra("provider_image_url", provider_image_url).
                                putExtra("provider_name", provider_name).putExtra("provider_id", provider_id + "").putExtra("provider_lat", provider_lat).putExtra("provider_lng", provider_lng)
                        .putExtra("service_agent", service_agent).putExtra("address", data.getSerializableExtra("address")));
            }
        }

    }

    @Override
    public void onCrossSheetClicked() {
        bottomSheetSortingFragment.dismiss();
    }

    @Override
    public void onRadioButtonClicked(int position) {

    }

    /**
     * Maps the chosen option to a label and to exactly one sort flag, after resetting all paging
     * state to its starting values.
     */
    @Override
    public void onApplySortingClicked(int position) {
        Toast.makeText(this,"Pppp"+position,Toast.LENGTH_SHORT).show();
        pageno =1;
        loadmore = true;
        loadnow = false;
        isScrolling = false;
        isProgressShowing = false;
        switch (position) {
            case 0: {
                sortby_text = "Near by";
                callSortingApi(1, 0, 0, 0);
                break;

            }
            case 1: {
                sortby_text = "Popularity";
                callSortingApi(0, 1, 0, 0);
                break;
            }
            case 2: {
                sortby_text = "Price : High to Low";
                callSortingApi(0, 0, 1, 0);
                break;
            }

            case 3: {
                sortby_text = "Price : Low to High";
                callSortingApi(0, 0, 0, 1);
                break;
            }

        }
    }

    /**
     * Builds a request body with the given sort flags and the current query, stores it in
     * profileListRequestBody, then closes the sort sheet.
     */
    void callSortingApi(int nearByCheck, int popularityCheck, int highToLow, int LowToHigh) {
        profileListRequestBody = new ProfileListRequestSerach(text_search, Integer.parseInt(segment_id), lat, lng, 1, nearByCheck, popularityCheck, highToLow, LowToHigh, "");
        bottomSheetSortingFragment.dismiss();
    }
}
