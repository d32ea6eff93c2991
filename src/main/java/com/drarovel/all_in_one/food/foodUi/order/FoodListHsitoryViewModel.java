/*
 * Fetches the food order history as list rows for FoodListHistoryFragment. onFetchData posts
 * FETCHING, then calls getAllOrder with the request's segment_id and type plus the session token
 * and language. It maps each returned order to a HolderForOrder. On success it posts the rows to
 * dataResponse and COMPLETED to status. On failure it posts the error text to message and ERROR to
 * status.
 */
package com.drarovel.all_in_one.food.foodUi.order;

import com.drarovel.all_in_one.common.base.adapter.BasePaginatedViewModel;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.utils.NetworkConnection;
import com.drarovel.all_in_one.common.utils.Status;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.grocery.data.remote.request.GroceryHistoryRequest;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FoodListHsitoryViewModel extends BasePaginatedViewModel<ListItemViewModel, GroceryHistoryRequest> {
    NetworkService networkService;
    SessionManager sessionManager;
    FoodDataBaseManager foodDataBaseManager;

    public FoodListHsitoryViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection, NetworkService networkService, SessionManager sessionManager) {
        super(compositeDisposable, networkConnection);
        this.networkService = networkService;
        this.sessionManager = sessionManager;
    }

    @Override
    public DisposableSingleObserver<List<ListItemViewModel>> onFetchData(GroceryHistoryRequest request) {
        // postValue is used because the callbacks below run on an io thread rather than the main
        // thread.
        status.postValue(Status.FETCHING);
        return networkService.getAllOrder(request.segment_id, request.type,
                sessionManager.getAccessToken(),sessionManager.getLanguage())
                .subscribeOn(Schedulers.io()).map(model -> {
                    List<ListItemViewModel> items = new ArrayList<>();
                    // One row per order, in server order. An empty data list yields an empty row
                    // list, which the fragment shows as no records.
                    for (int i = 0; i < model.getData().size(); i++) {

                        items.add(new HolderForOrder(model.getData().get(i)));
                    }
                    return items;
                }).subscribeWith(new DisposableSingleObserver<List<ListItemViewModel>>() {
                    @Override
                    public void onSuccess(List<ListItemViewModel> listItemViewModels) {
                        dataResponse.postValue(listItemViewModels);
                        status.postValue(Status.COMPLETED);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message is posted before the status, so an observer reacting to
                        // ERROR can already read the error text.
                        message.postValue(e.getMessage());
                        status.postValue(Status.ERROR);
                    }
                });

    }


}
