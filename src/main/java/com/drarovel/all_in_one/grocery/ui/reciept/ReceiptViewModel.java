/*
 * Loads an order's receipt and submits a driver rating through the grocery network service,
 * posting results to LiveData fields that the receipt screen observes. Each call posts FETCHING,
 * runs its request on the io scheduler and adds the subscription to the shared composite
 * disposable. When a response arrives it posts COMPLETED and then checks the result, where "1"
 * means success. Any other result, or a thrown error, posts ERROR and sets the base message to the
 * server or exception message. A successful receipt becomes an ordered list of row models; a
 * successful rating posts the server's message to ratingSuccess.
 */
package com.drarovel.all_in_one.grocery.ui.reciept;

import android.content.res.Resources;

import androidx.lifecycle.MutableLiveData;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.BaseViewModel;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.utils.NetworkConnection;
import com.drarovel.all_in_one.common.utils.Status;
import com.drarovel.all_in_one.common.viewholder.TitleListItemView;
import com.drarovel.all_in_one.food.foodUi.cart.viewholder.TipItemView;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ReceiptViewModel extends BaseViewModel {

    /**
     * Holds FETCHING while a request runs, then COMPLETED, and after a failure ERROR.
     */
    public MutableLiveData<Status> status = new MutableLiveData<>();

    public MutableLiveData<String> ratingSuccess = new MutableLiveData<>();

    /**
     * Receipt rows in display order, posted whole each time.
     */
    public MutableLiveData<List<ListItemViewModel>> items = new MutableLiveData<>();

    GroceryNetworkService groceryNetworkService;

    SessionManager sessionManager ;

    FoodDataBaseManager foodDataBaseManager ;

    Resources resources ;

    int cart_id ;
    boolean isOutOfStock;

    public ReceiptViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
                            SessionManager sessionManager, GroceryNetworkService groceryNetworkService, FoodDataBaseManager foodDataBaseManager, Resources resources) {
        super(compositeDisposable, networkConnection);
        this.groceryNetworkService = groceryNetworkService;
        this.sessionManager = sessionManager ;
        this.foodDataBaseManager = foodDataBaseManager ;
        this.resources = resources ;
    }

    public void receiptData(int order_id) {
        // postValue is used because results arrive on the io thread rather than the main thread.
        status.postValue(Status.FETCHING);
        compositeDisposable.add(groceryNetworkService.doCallForReceipt(order_id,sessionManager.getAccessToken(),sessionManager.getLanguage())
                .subscribeOn(Schedulers.io())
                .subscribe(receipt -> {
                    // COMPLETED is posted before the result is checked, so on a failed result
                    // observers see COMPLETED and then ERROR.
                    status.postValue(Status.COMPLETED);
                    if (receipt.getResult().equals("1")) {
                        // Row order is the "Items : " title, one product row per detail, the
                        // receipt title, the summary row, an optional tip row, and the rating row
                        // last. Every priced row takes the currency from highlights.
                        List<ListItemViewModel> list = new ArrayList<>();
                        list.add(new TitleListItemView(resources.getString(R.string.items)+" : "));
                        for (int i = 0; i < receipt.getData().getDetails().size(); i++) {
                            list.add(new RecieptProductsItemView(receipt.getData().getDetails().get(i),receipt.getData().getHighlights().getCurrency()));
                        }
                       list.add(new TitleListItemView(resources.getString(R.string.receipt)));
                       list.add(new ReciptItemView(receipt.getData().getSummary(),receipt.getData().getHighlights().getCurrency(),
                               receipt.getData().getHighlights().isTime_charges_enable(),receipt.getData().getHighlights().getTime_charges_placeholder()));

                        // The tip row is added only when the receipt's tip status is true.
                        if(receipt.getData().getHighlights().isTip_status()) {
                            list.add(new TipItemView(receipt.getData().getHighlights().getCurrency()));
                        }
                        // The rating row always comes last in the list.
                        list.add(new ReciptItemForRating(""));
                       items.postValue(list);
                    } else {
                        status.postValue(Status.ERROR);
                        message.postValue(receipt.getMessage());
                    }
                }, throwable -> {
                    // Network and parsing failures end here and show the exception's message.
                    status.postValue(Status.ERROR);
                    message.postValue(throwable.getMessage());
                }));
    }

    public void rateDriver(String slug,String rating,int orderId,String comment,String tip) {
        status.postValue(Status.FETCHING);
        compositeDisposable.add(groceryNetworkService.doCallForRating(slug,rating,orderId,comment,tip,sessionManager.getAccessToken(),sessionManager.getLanguage())
                .subscribeOn(Schedulers.io())
                .subscribe(receipt -> {
                    status.postValue(Status.COMPLETED);
                    if (receipt.getResult().equals("1")) {
                       // The receipt screen shows this message and closes when it arrives.
                       ratingSuccess.postValue(receipt.getMessage());
                    } else {
                        status.postValue(Status.ERROR);
                        message.postValue(receipt.getMessage());
                    }
                }, throwable -> {
                    status.postValue(Status.ERROR);
                    message.postValue(throwable.getMessage());
                }));
    }

}
