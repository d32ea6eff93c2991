/*
 * Loads one order's details and handles its cancellation for FoodOrderHistoryDetails.
 * getHistoryDetails maps the details response into rows: an order summary, an items title, one
 * FoodHistoryItemView per product priced in the order's currency, a receipt title and a receipt
 * holder. It keeps the response in foodOrderDetail only when the result is "1".
 * callForCancelReason posts the reasons to cancelReasonse, and callForCancelTrip posts true to
 * canceled. Every call runs on an io thread and reports through postValue: COMPLETED or ERROR to
 * status, and error text to message.
 */
package com.drarovel.all_in_one.food.foodUi.order;

import android.content.res.Resources;

import androidx.lifecycle.MutableLiveData;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.BaseViewModel;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.utils.NetworkConnection;
import com.drarovel.all_in_one.common.utils.Status;
import com.drarovel.all_in_one.common.viewholder.TitleListItemView;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.food.data.remote.model.FoodOrderDetails;
import com.drarovel.all_in_one.food.data.remote.model.ResponseOk;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.models.ModelCancelReasion;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FoodOrderHistoryDetailsViewModel extends BaseViewModel {
    NetworkService networkService;
    CompositeDisposable compositeDisposable;
    SessionManager sessionManager;
    Resources resources;
    /**
     * Package-private and observed by the activity to build the cancel-reason dialog.
     */
    MutableLiveData<ModelCancelReasion> cancelReasonse = new MutableLiveData<>();
    public MutableLiveData<Status> status = new MutableLiveData<>();
    public MutableLiveData<Boolean> canceled = new MutableLiveData<>();
    public MutableLiveData<List<ListItemViewModel>> items = new MutableLiveData<>();
    /**
     * Written on an io thread inside the map step, before items is posted. By the time the
     * activity's items observer runs, it is already set for a successful response.
     */
    FoodOrderDetails foodOrderDetail;


    public FoodOrderHistoryDetailsViewModel(CompositeDisposable compositeDisposable
            , NetworkConnection networkConnection, NetworkService networkService
            , SessionManager sessionManager, Resources resources) {
        super(compositeDisposable, networkConnection);
        this.networkService = networkService;
        this.compositeDisposable = compositeDisposable;
        this.sessionManager = sessionManager;
        this.resources = resources;

    }

    /**
     * The activity passes the order id from the "data" bean.
     */
    public DisposableSingleObserver<List<ListItemViewModel>> getHistoryDetails(int booking_id) {
        return networkService.getAllOrderDetails(booking_id,
                sessionManager.getAccessToken(),sessionManager.getLanguage())
                .map(new Function<FoodOrderDetails, List<ListItemViewModel>>() {
                    @Override
                    public List<ListItemViewModel> apply(FoodOrderDetails foodOrderDetails) throws Exception {
                        List<ListItemViewModel> items = new ArrayList<>();
                        // The result is compared as the string "1". Any other result gives an
                        // empty row list and leaves foodOrderDetail unchanged.
                        if (foodOrderDetails.getResult().equals("1")) {
                            items.add(new OrderHistoryItemView(foodOrderDetails.getData()               ));
                            items.add(new TitleListItemView(resources.getString(R.string.items_cart)+" : "));
                            // For example, an order with two products yields six rows: the
                            // summary, the title, two product rows, the receipt title and the
                            // receipt.
                            for (int i = 0; i < foodOrderDetails.getData().getProduct_data().size(); i++) {
                                items.add(new FoodHistoryItemView(foodOrderDetails.getData().getProduct_data().get(i), foodOrderDetails.getData().getCurrency()));
                            }
                            items.add(new TitleListItemView(resources.getString(R.string.receipt)));
                            items.add(new HolderForOrderReceipt(foodOrderDetails.getData().getReceipt(), foodOrderDetails.getData().getCurrency(), foodOrderDetails.getData().getTime_charges_enable(), foodOrderDetails.getData().getTime_charges_placeholder()));
                            // Stored only after every row was built, so a failure while mapping
                            // never leaves a half-used response behind.
                            foodOrderDetail = foodOrderDetails;
                        }

                        return items;
                    }
                }).subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableSingleObserver<List<ListItemViewModel>>() {
                    @Override
                    public void onSuccess(List<ListItemViewModel> listItemViewModels) {
                        items.postValue(listItemViewModels);
                        // Posted after items, so status observers see COMPLETED once the rows have
                        // been queued.
                        status.postValue(Status.COMPLETED);
                    }

                    @Override
                    public void onError(Throwable e) {
                        message.postValue(e.getMessage());
                        status.postValue(Status.ERROR);
                    }
                });
    }

    /**
     * The activity passes the "BOOKING_ID" extra as order_id.
     */
    public DisposableSingleObserver<ModelCancelReasion> callForCancelReason(int order_id) {
        return networkService.doCallForCancelReasons(order_id
                , sessionManager.getAccessToken()
                ,sessionManager.getLanguage())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableSingleObserver<ModelCancelReasion>() {
                    @Override
                    public void onSuccess(ModelCancelReasion modelCancelReasion) {
                        cancelReasonse.postValue(modelCancelReasion);
                        // COMPLETED is posted here without any FETCHING having been posted first.
                        status.postValue(Status.COMPLETED);
                    }

                    @Override
                    public void onError(Throwable e) {
                        message.postValue(e.getMessage());
                        status.postValue(Status.ERROR);
                    }
                });


    }


    /**
     * reason_id is the id of the reason picked in the dialog.
     */
    public DisposableSingleObserver<ResponseOk> callForCancelTrip(int order_id, int reason_id) {
        return networkService.doCallForCancelTrip(order_id, reason_id, sessionManager.getAccessToken(),sessionManager.getLanguage())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableSingleObserver<ResponseOk>() {
                    @Override
                    public void onSuccess(ResponseOk responseOk) {
                        // The ResponseOk body is not inspected, so any successful response counts
                        // as canceled.
                        canceled.postValue(true);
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
