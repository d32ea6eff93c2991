/*
 * Fetches one order's details on an IO thread and turns them into the list rows the detail screen
 * shows. getHistoryDetails first posts FETCHING. On success it posts the rows and then COMPLETED;
 * on failure it posts the error text to message and then ERROR. The rows and the last good
 * response are held here for the activity to read. Values are posted rather than set because the
 * callbacks run off the main thread. Each request is added to the base class's
 * compositeDisposable.
 */
package com.drarovel.all_in_one.grocery.ui.history;

import android.content.res.Resources;

import androidx.lifecycle.MutableLiveData;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.BaseViewModel;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.utils.NetworkConnection;
import com.drarovel.all_in_one.common.utils.Status;
import com.drarovel.all_in_one.common.viewholder.TitleListItemView;
import com.drarovel.all_in_one.food.data.remote.model.FoodOrderDetails;
import com.drarovel.all_in_one.food.foodUi.order.FoodHistoryItemView;
import com.drarovel.all_in_one.food.foodUi.order.HolderForOrderReceipt;
import com.drarovel.all_in_one.food.foodUi.order.OrderHistoryItemView;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads one grocery order's details (the shape food orders have too) into rows: header, items,
 * receipt.
 */
public class GroceryHistoryDetailsViewModel extends BaseViewModel {
    GroceryNetworkService groceryNetworkService;
    SessionManager sessionManager;
    Resources resources;
    /**
     * Moves to FETCHING, then to COMPLETED or ERROR; the activity shows or hides its dialog from
     * these values.
     */
    public MutableLiveData<Status> status = new MutableLiveData<>();
    /**
     * Each successful call posts a new list, which is empty when the result is not "1".
     */
    public MutableLiveData<List<ListItemViewModel>> items = new MutableLiveData<>();
    /** Set when the details call reports result "1". */
    public FoodOrderDetails orderDetails;

    public GroceryHistoryDetailsViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
                                          GroceryNetworkService groceryNetworkService, SessionManager sessionManager, Resources resources) {
        super(compositeDisposable, networkConnection);
        this.groceryNetworkService = groceryNetworkService;
        this.sessionManager = sessionManager;
        this.resources = resources;
    }

    public void getHistoryDetails(int order_id) {
        // postValue lets this run from any thread, and observers see FETCHING later on the main
        // thread.
        status.postValue(Status.FETCHING);
        compositeDisposable.add(groceryNetworkService.getAllOrderDetails(order_id, sessionManager.getAccessToken(), sessionManager.getLanguage())
                .subscribeOn(Schedulers.io())
                .subscribe(details -> {
                    List<ListItemViewModel> rows = new ArrayList<>();
                    // Any result other than "1" yields an empty list and leaves orderDetails as it
                    // was, yet still ends in COMPLETED, not ERROR.
                    if (details.getResult().equals("1")) {
                        FoodOrderDetails.DataBean data = details.getData();
                        // Rows are built in order: header, items title, one row per product,
                        // receipt title, receipt. For example, an order with 3 products gives 7
                        // rows.
                        rows.add(new OrderHistoryItemView(data));
                        // The items title is the localized string followed by " : ".
                        rows.add(new TitleListItemView(resources.getString(R.string.items_cart) + " : "));
                        for (FoodOrderDetails.DataBean.ProductDataBean product : data.getProduct_data()) {
                            rows.add(new FoodHistoryItemView(product, data.getCurrency()));
                        }
                        rows.add(new TitleListItemView(resources.getString(R.string.receipt)));
                        rows.add(new HolderForOrderReceipt(data.getReceipt(), data.getCurrency(), data.getTime_charges_enable(), data.getTime_charges_placeholder()));
                        // Set before the rows are posted, so the activity's items observer finds
                        // it filled in.
                        orderDetails = details;
                    }
                    items.postValue(rows);
                    status.postValue(Status.COMPLETED);
                }, throwable -> {
                    // The throwable's message, which may be null, is posted to the base class's
                    // message.
                    message.postValue(throwable.getMessage());
                    status.postValue(Status.ERROR);
                }));
    }
}
