/*
 * Turns a stream of search text into restaurant rows. setUpSearchObservable debounces and filters
 * the text, then calls onFetchData for each query. onFetchData sends the shared SearchRequest
 * through NetworkService and maps restaurant cells into FoodMainListItemView rows. Results and
 * clears go to dataitem with postValue because the chain runs on io threads. textSearch holds the
 * latest text that passed the filter and is checked before results are posted, so a reply that
 * lands after the field was emptied is not shown.
 */
package com.drarovel.all_in_one.food.foodUi.searchResto;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.drarovel.all_in_one.common.base.BaseViewModel;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.utils.NetworkConnection;
import com.drarovel.all_in_one.common.utils.Status;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.food.data.remote.model.HomePageModel;
import com.drarovel.all_in_one.food.data.remote.request.SearchRequest;
import com.drarovel.all_in_one.food.foodUi.main.viewholder.FoodMainListItemView;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchRestoViewModel extends BaseViewModel {

    /**
     * Rows for the list; an empty list stands for either no results or an empty query.
     */
    MutableLiveData<List<ListItemViewModel>> dataitem = new MutableLiveData<>();
    MutableLiveData<Status> status = new MutableLiveData<>();
    SessionManager sessionManager;
    NetworkService networkService;
    /**
     * Written by the filter and by onFetchData and read by the subscriber; this check is what
     * keeps late replies off the screen.
     */
    String textSearch;
    /**
     * Kept so that a second setup call can drop the previous chain instead of leaving two
     * subscriptions running.
     */
    private Disposable searchDisposable;

    public SearchRestoViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
                                NetworkService networkService, SessionManager sessionManager) {
        super(compositeDisposable, networkConnection);
        this.networkService = networkService;
        this.sessionManager = sessionManager;
    }

    public void setUpSearchObservable(Observable<String> stringObservable, SearchRequest searchRequest) {
        // Order matters. First wait for 300 ms of quiet, then skip repeats, then handle empty
        // text, then switchMap so that a newer query replaces the older request. For example,
        // typing "piz" and then "pizza" within 300 ms searches only "pizza".
        if (searchDisposable != null) {
            // CompositeDisposable.remove also disposes the old chain, so its pending request stops
            // feeding dataitem.
            compositeDisposable.remove(searchDisposable);
        }
        searchDisposable = stringObservable
                .debounce(300, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String s) {
                        // Recorded even for empty text, so the subscriber's isEmpty check sees
                        // that the field was cleared.
                        textSearch=s;
                        if (s.isEmpty()){
                            // An empty query clears the list at once and never reaches switchMap,
                            // so no request is sent for it.
                            dataitem.postValue(new ArrayList<>());
                            return  false;
                        }
                        return true;

                    }
                })
                .switchMap(new Function<String, Observable<ArrayList<ListItemViewModel> >>() {
                    @Override
                    public Observable<ArrayList<ListItemViewModel>> apply(String s) throws Exception {
                        // The one SearchRequest is reused and its text overwritten for each query;
                        // switchMap drops the older inner request when a newer query arrives.
                        searchRequest.setSearch_text(s);
                        return onFetchData(searchRequest, searchRequest.segment_id)
                                .doOnError(throwable -> {

                                })
                                .onErrorResumeNext(Observable.<ArrayList<ListItemViewModel>>empty());
                    }
                }).subscribeOn(Schedulers.io()).subscribe(new Consumer<ArrayList<ListItemViewModel>>() {
            @Override
            public void accept(ArrayList<ListItemViewModel> listItemViewModels) throws Exception {

                // An empty reply clears the list whatever textSearch holds.
                if (listItemViewModels.size()<1) {
                    dataitem.postValue(new ArrayList<>());
                } else {
                    // Clearing the field does not cancel a request already in flight. So a reply
                    // for "pizza" that arrives after the user erased the field finds textSearch
                    // empty and is dropped.
                    if (!SearchRestoViewModel.this.textSearch.isEmpty()){
                        dataitem.postValue(listItemViewModels);
                    }

                }
            }
        });
        compositeDisposable.add(searchDisposable);


    }

    private Observable<String> dataFromNetwork(String s) {
        return Observable.just(true)
                .delay(2, TimeUnit.SECONDS)
                .map(new Function<Boolean, String>() {
                    @Override
                    public String apply(Boolean aBoolean) {
                        return s;
                    }
                });
    }

    /**
     * Builds rows only when the reply's result is "1". Then each cell titled RESTRAURANT_CELL adds
     * one FoodMainListItemView per content entry, tagged with segment_id. For example, a reply
     * with one other cell and a RESTRAURANT_CELL holding 3 entries yields 3 rows. Any other result
     * yields an empty list, which the subscriber shows as no results.
     */
    public Observable<ArrayList<ListItemViewModel>> onFetchData(SearchRequest searchRequest, int segment_id){
        // Also sets textSearch, using the text just written into the request for this query.
        textSearch=searchRequest.getSearch_text();
        Log.e("#######",searchRequest.getSearch_text());
        return  networkService.doCallForSearch(searchRequest,sessionManager.getAccessToken(),sessionManager.getLanguage())
                .map(homePageModel -> {
                    ArrayList<ListItemViewModel> foodCells=new ArrayList<>();
                    if (homePageModel.getResult().equals("1")){
                        for (int j = 0; j < homePageModel.getData().size(); j++) {
                            Log.e("###", homePageModel.getData().get(j).getCell_title().toString());
                            if (homePageModel.getData().get(j).getCell_title().equals("RESTRAURANT_CELL")){
                                for (int i = 0; i <homePageModel.getData().get(j).getCell_contents().size() ; i++) {
                                    foodCells.add(new FoodMainListItemView(homePageModel.getData().get(j).getCell_contents().get(i),segment_id));
                                }

                            }
                        }
                    }

                    return   foodCells;
                }).toObservable().subscribeOn(Schedulers.io());
    }
}
