/*
 * Fetches a segment's coupon list and applies a promo code to a cart, exposing the results to the
 * screen through LiveData. Each request first posts FETCHING to status, runs on an io-scheduler
 * thread, and is added to the shared CompositeDisposable so it can be disposed with the others. No
 * observeOn is set, so the callbacks run off the main thread, which is why every update uses
 * postValue. A coupon fetch feeds items and an apply feeds cartitems with a receipt item; both end
 * by posting a status that the screen uses to hide its dialog.
 */
package com.drarovel.all_in_one.food.foodUi.coupan;

import androidx.lifecycle.MutableLiveData;

import com.drarovel.all_in_one.common.base.BaseViewModel;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.data.remote.model.CartResponse;
import com.drarovel.all_in_one.common.utils.NetworkConnection;
import com.drarovel.all_in_one.common.utils.Status;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.food.data.remote.model.CoupanList;
import com.drarovel.all_in_one.food.foodUi.cart.viewholder.CartReceiptItemView;
import com.drarovel.all_in_one.food.foodUi.coupan.viewholder.ApplyCoupanItemView;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ApplyCoupanViewModel extends BaseViewModel {

    public MutableLiveData<Status> status = new MutableLiveData();
    /**
     * Holds the receipt item from the last successful apply; the screen treats each new value as a
     * finished apply and closes.
     */
    public MutableLiveData<ListItemViewModel> cartitems = new MutableLiveData<>();
    CompositeDisposable compositeDisposable;
    NetworkService networkService;
    public MutableLiveData<List<ListItemViewModel>> items = new MutableLiveData();

    SessionManager sessionManager;
    GroceryNetworkService groceryNetworkService;


    public ApplyCoupanViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection, NetworkService networkService,
                                SessionManager sessionManager, GroceryNetworkService groceryNetworkService) {

        super(compositeDisposable, networkConnection);
        // A copy is also kept in this class so that requests are added to the same disposable the
        // base class was given.
        this.compositeDisposable = compositeDisposable;
        this.networkService=networkService;
        this.sessionManager=sessionManager;
        this.groceryNetworkService = groceryNetworkService;

    }

    public void applyCoupans(int cart_id, int segment_id, Double latitude, Double longitude, String promo_code,
                      String type) {
        this.status.postValue(Status.FETCHING);
        // Only the exact string "food" selects the food service; every other value uses the
        // grocery service, and a null type throws here.
        if(type.equals("food")) {
            compositeDisposable.add(networkService
                    .doCallForApplyCoupans(cart_id,
                            segment_id,
                            latitude,
                            longitude,
                            promo_code,sessionManager.getAccessToken(),sessionManager.getLanguage())
                    .map(new Function<CartResponse, CartResponse.DataBean>() {
                        @Override
                        public CartResponse.DataBean apply(CartResponse cartResponse)
                                throws Exception {
                            // The server's message is posted on every response, before the data is
                            // unwrapped, whether or not a receipt follows.
                            message.postValue(cartResponse.getMessage());
                            return cartResponse.getData();
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<CartResponse.DataBean>() {
                        @Override
                        public void accept(CartResponse.DataBean dataBean) throws Exception {
                            // COMPLETED is posted before cartitems, so the dialog is hidden before
                            // the screen sets its result and finishes.
                            status.postValue(Status.COMPLETED);
                            if (dataBean != null) {
                                // Marks the receipt as carrying a coupon, then wraps it with the
                                // time-charge flag and placeholder into the item the screen
                                // returns.
                                dataBean.getReceipt().setCoupan_applied(true);
                                cartitems.postValue(new CartReceiptItemView(dataBean.getReceipt(),
                                        dataBean.isTime_charges_enable(), dataBean.getTime_charges_placeholder()));
                            }
                        }
                    }, throwable -> status.postValue(Status.ERROR)));

        }else {
            // Runs the same pipeline as the food branch, against the grocery service with
            // identical arguments.
            compositeDisposable.add(groceryNetworkService
                    .doCallForApplyCoupans(cart_id,
                            segment_id,
                            latitude,
                            longitude,
                            promo_code,sessionManager.getAccessToken(),sessionManager.getLanguage())
                    .map(new Function<CartResponse, CartResponse.DataBean>() {
                        @Override
                        public CartResponse.DataBean
                        apply(CartResponse cartResponse)
                                throws Exception {
                            message.postValue(cartResponse.getMessage());
                            return cartResponse.getData();
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<CartResponse.DataBean>() {
                        @Override
                        public void accept(CartResponse.DataBean dataBean) throws Exception {
                            status.postValue(Status.COMPLETED);
                            if (dataBean != null) {
                                dataBean.getReceipt().setCoupan_applied(true);
                                cartitems.postValue(new CartReceiptItemView(dataBean.getReceipt(),
                                        dataBean.isTime_charges_enable(), dataBean.getTime_charges_placeholder()));
                            }
                        }
                    }, throwable -> status.postValue(Status.ERROR)));

        }


    }



    /**
     * Coupons are always fetched from the food service, whatever cart type is later passed to
     * applyCoupans.
     */
    public void getRestoCoupans(int segment_id) {
        this.status.postValue(Status.FETCHING);
        compositeDisposable.add(networkService
                .doCallForGetCoupans(segment_id, sessionManager.getAccessToken(),
                        sessionManager.getLanguage())
                .map( new Function<CoupanList, List<ListItemViewModel>>() {
                    @Override
                    public List<ListItemViewModel> apply(CoupanList data)
                            throws Exception {


                        final List<ListItemViewModel> list = new ArrayList<>();

                        // Wraps each coupon in an ApplyCoupanItemView in server order. An empty
                        // data list gives an empty list, which still replaces the items shown.
                        for (int i = 0; i < data.getData().size(); i++) {
                            list.add(new ApplyCoupanItemView(data.getData().get(i)));
                        }


                        return list;

                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableSingleObserver<List<ListItemViewModel>>() {
                    @Override
                    public void onSuccess(List<ListItemViewModel> listItemViewModels) {
                        // items is posted before COMPLETED, so the list update is queued before
                        // the dialog is hidden.
                        items.postValue(listItemViewModels);
                        status.postValue(Status.COMPLETED);
                    }
                    @Override
                    public void onError(Throwable e) {
                        // A failed fetch posts COMPLETED rather than ERROR, so the dialog still
                        // hides and items keeps its previous value.
                        status.postValue(Status.COMPLETED);

                    }
                }));

    }


}
