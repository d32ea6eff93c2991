/*
 * Supplies the paginated base class with its fetch. onFetchData loads a segment's orders on an IO
 * thread, maps each order to a list row and posts the rows to dataResponse. Status goes from
 * FETCHING to COMPLETED or ERROR, with the error text posted to message. The returned observer is
 * the subscription, which goes back to the base class.
 */
package com.drarovel.all_in_one.grocery.ui.history;

import com.drarovel.all_in_one.common.base.adapter.BasePaginatedViewModel;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.utils.NetworkConnection;
import com.drarovel.all_in_one.common.utils.Status;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.grocery.data.remote.request.GroceryHistoryRequest;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the grocery orders of a segment and order type, one HolderForGroceryOrder row each.
 */
public class GroceryListHistoryViewModel extends BasePaginatedViewModel<ListItemViewModel, GroceryHistoryRequest> {
    SessionManager sessionManager;
    GroceryNetworkService groceryNetworkService;

    public GroceryListHistoryViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
                                       SessionManager sessionManager, GroceryNetworkService groceryNetworkService,
                                       FoodDataBaseManager foodDataBaseManager) {
        super(compositeDisposable, networkConnection);
        this.sessionManager = sessionManager;
        this.groceryNetworkService = groceryNetworkService;
    }

    @Override
    public DisposableSingleObserver<List<ListItemViewModel>> onFetchData(GroceryHistoryRequest request) {
        // Posted at once, before the request runs.
        status.postValue(Status.FETCHING);
        return groceryNetworkService.getAllOrder(request.segment_id, request.type, sessionManager.getAccessToken(), sessionManager.getLanguage())
                .subscribeOn(Schedulers.io())
                .map(model -> {
                    List<ListItemViewModel> items = new ArrayList<>();
                    // Rows keep the response order, and no orders give an empty list. A null data
                    // list throws inside map and reaches onError.
                    for (int i = 0; i < model.getData().size(); i++) {
                        items.add(new HolderForGroceryOrder(model.getData().get(i)));
                    }
                    return items;
                })
                .subscribeWith(new DisposableSingleObserver<List<ListItemViewModel>>() {
                    @Override
                    public void onSuccess(List<ListItemViewModel> items) {
                        // postValue is used because this runs on the IO thread; dataResponse is
                        // the base class's field that the fragment observes.
                        dataResponse.postValue(items);
                        status.postValue(Status.COMPLETED);
                    }

                    @Override
                    public void onError(Throwable e) {
                        message.postValue(e.getMessage());
                        status.postValue(Status.ERROR);
                    }
                });
    }
}
