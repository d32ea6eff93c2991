/*
 * Loads the user's saved addresses and exposes them as list rows plus a loading status for the
 * search-location screen. getSavedAddress posts FETCHING, requests the addresses with the
 * session's access token and language on an IO thread, wraps each returned entry in a
 * ShowAddressListItemView, then posts the rows and COMPLETED. The subscription joins the
 * CompositeDisposable shared with the base class, so it is disposed along with the view model's
 * other work.
 */
package com.drarovel.all_in_one.common.searchLocation;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.drarovel.all_in_one.common.base.BaseViewModel;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.searchLocation.viewholder.ShowAddressListItemView;
import com.drarovel.all_in_one.common.utils.NetworkConnection;
import com.drarovel.all_in_one.common.utils.Status;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.food.data.remote.model.AddAddressResponse;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SeachLocationViewModel extends BaseViewModel {

    /**
     * The same instance handed to the base class, kept here so requests can be added to it
     * directly.
     */
    CompositeDisposable compositeDisposable;
    NetworkService networkService;
    SessionManager sessionManager;
    /**
     * Observed by the activity to start and stop its refresh indicator.
     */
    public MutableLiveData<Status> status = new MutableLiveData<>();
    public MutableLiveData<List<ListItemViewModel>> items = new MutableLiveData<>();

    public SeachLocationViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection, NetworkService networkService, SessionManager sessionManager) {
        super(compositeDisposable, networkConnection);
        this.compositeDisposable = compositeDisposable;
        this.networkService = networkService;
        this.sessionManager = sessionManager;
    }

    public void getSavedAddress() {
        // postValue rather than setValue, because this and the later updates may come from a
        // background thread.
        status.postValue(Status.FETCHING);
        compositeDisposable.add(
                networkService.doCallForGetAddress(sessionManager.getAccessToken(), sessionManager.getLanguage())
                        .map(new Function<AddAddressResponse, List<ListItemViewModel>>() {
                            @Override
                            public List<ListItemViewModel> apply(AddAddressResponse addAddressResponse) throws Exception {
                                // An exception thrown inside this mapping, such as from a null
                                // data list, is delivered to onError instead of onSuccess.
                                Log.e("###", addAddressResponse.getData().size() + "");
                                List<ListItemViewModel> listItemViewModels = new ArrayList<>();
                                // Order is kept: row i wraps data entry i, so three entries become
                                // three rows in the same order.
                                for (int i = 0; i < addAddressResponse.getData().size(); i++) {
                                    listItemViewModels.add(new ShowAddressListItemView(addAddressResponse.getData().get(i)));
                                }
                                return listItemViewModels;
                            }
                        }).subscribeOn(Schedulers.io()).subscribeWith(new DisposableSingleObserver<List<ListItemViewModel>>() {
                    @Override
                    public void onSuccess(List<ListItemViewModel> data) {
                        items.postValue(data);
                        status.postValue(Status.COMPLETED);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only FETCHING and COMPLETED are known states here; COMPLETED stops the
                        // spinner, the error shows as a message and the list keeps its contents.
                        Log.e("###", "getSavedAddress failed", e);
                        // getMessage may be null, in which case null is posted to message.
                        message.postValue(e.getMessage());
                        status.postValue(Status.COMPLETED);
                    }
                }));
    }
}
