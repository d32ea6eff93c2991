/*
 * Fetches an order's tracking on an io thread and turns it into list rows: first a
 * TrackingInfoItenView card for the whole order, then one TrackingStatusItemView per status
 * holder, all posted together through items. Failures and non-success results go out as text
 * through the base class's message, and a successful tip starts a fresh trackOrder so the rows are
 * rebuilt.
 */
package com.drarovel.all_in_one.common;

import androidx.lifecycle.MutableLiveData;

import com.drarovel.all_in_one.common.base.BaseViewModel;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.utils.NetworkConnection;
import com.drarovel.all_in_one.common.viewholder.TrackingInfoItenView;
import com.drarovel.all_in_one.common.viewholder.TrackingStatusItemView;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads where a food or grocery order stands (the tracking card, then one row a status step) and
 * adds a tip for its driver.
 */
public class TrackingOrderViewModel extends BaseViewModel {
    SessionManager sessionManager;
    GroceryNetworkService groceryNetworkService;
    public MutableLiveData<List<ListItemViewModel>> items = new MutableLiveData<>();

    public TrackingOrderViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
                                  SessionManager sessionManager, GroceryNetworkService groceryNetworkService) {
        super(compositeDisposable, networkConnection);
        this.sessionManager = sessionManager;
        this.groceryNetworkService = groceryNetworkService;
    }

    public void trackOrder(int order_id, String currency) {
        // The subscription is added to compositeDisposable so it can be disposed together with the
        // view model's other calls; results arrive on the io thread, which is why postValue is
        // used rather than setValue.
        compositeDisposable.add(groceryNetworkService.doCallForTrackOrder(order_id, sessionManager.getAccessToken(), sessionManager.getLanguage())
                .subscribeOn(Schedulers.io())
                .subscribe(tracking -> {
                    // Any result other than the string "1" counts as failure: the server's message
                    // is shown and the list is left as it was.
                    if (!tracking.getResult().equals("1")) {
                        message.postValue(tracking.getMessage());
                        return;
                    }
                    List<ListItemViewModel> rows = new ArrayList<>();
                    rows.add(new TrackingInfoItenView(tracking.getData(), currency));
                    for (com.drarovel.all_in_one.common.data.remote.model.TrackingOrder.DataBean.OrderStatusHoldersBean step : tracking.getData().getOrder_status_holders()) {
                        rows.add(new TrackingStatusItemView(step));
                    }
                    // The whole list is posted at once; for example, a card plus three status
                    // steps gives four rows.
                    items.postValue(rows);
                }, throwable -> message.postValue(throwable.getMessage())));
    }

    public void addTip(int order_id, String tip, String slug, String currency) {
        compositeDisposable.add(groceryNetworkService.addTip(order_id, tip, slug, sessionManager.getAccessToken(), sessionManager.getLanguage())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    // The server message is shown whatever the result; only result "1" reloads the
                    // tracking.
                    message.postValue(response.getMessage());
                    if (response.getResult().equals("1")) trackOrder(order_id, currency);
                }, throwable -> message.postValue(throwable.getMessage())));
    }
}
