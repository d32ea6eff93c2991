/*
 * Submits a new delivery address and turns the server's reply into a SelectedAddress for the
 * screen to observe. callAddAddress checks the house name and address text. If either is empty it
 * posts the caller's string to message; otherwise it subscribes the network call and keeps its
 * disposable in compositeDisposable. The reply is handled on the io scheduler, and results go out
 * through LiveData: formatted_address on success, and message plus Status.ERROR on any failure.
 */
package com.drarovel.all_in_one.food.foodUi.addAddress;

import androidx.lifecycle.MutableLiveData;

import com.drarovel.all_in_one.common.base.BaseViewModel;
import com.drarovel.all_in_one.common.data.local.SelectedAddress;
import com.drarovel.all_in_one.common.utils.NetworkConnection;
import com.drarovel.all_in_one.common.utils.Status;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.food.data.remote.model.AddAddressResponse;
import com.drarovel.all_in_one.food.data.remote.model.AddressResponse;
import com.drarovel.all_in_one.food.data.remote.request.AddAddressRequest;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AddAddressViewModel extends BaseViewModel {

    NetworkService networkService;
    CompositeDisposable compositeDisposable;
    SessionManager sessionManager;
    public MutableLiveData<SelectedAddress> formatted_address = new MutableLiveData<>();
    public MutableLiveData<Status> status = new MutableLiveData<>();
    public MutableLiveData<List<AddAddressResponse.DataBean>> dataResponse = new MutableLiveData<>();
    StringBuilder myString = new StringBuilder();

    public AddAddressViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection, NetworkService networkService, SessionManager sessionManager) {
        super(compositeDisposable, networkConnection);
        this.networkService = networkService;
        this.compositeDisposable = compositeDisposable;
        this.sessionManager = sessionManager;
    }

    /**
     * Both the house name and the address must be non-empty. The second argument is the text
     * posted to message when either is empty, and no request is sent in that case.
     */
    public void callAddAddress(AddAddressRequest addAddressRequest, String string) {
        if (!addAddressRequest.getHouse_name().equals("") && !addAddressRequest.getAddress().equals(""))
            compositeDisposable.add(addAddress(addAddressRequest));
        else message.postValue(string);
    }

    private DisposableSingleObserver<AddressResponse> addAddress(AddAddressRequest addAddressRequest) {
        // postValue is used here and in the callbacks because subscribeOn(Schedulers.io()) with no
        // observeOn means they run off the main thread. FETCHING lets an observer show progress
        // before the request goes out.
        status.postValue(Status.FETCHING);
        return networkService.doCallForAddAddress(addAddressRequest, sessionManager.getAccessToken(), sessionManager.getLanguage())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableSingleObserver<AddressResponse>() {
                    @Override
                    public void onSuccess(AddressResponse value) {
                        try {
                            // The numeric id is turned into a String by concatenating it with an
                            // empty string.
                            String id = value.getData().getId() + "";
                            // Latitude and longitude arrive as strings. A malformed value makes
                            // parseDouble throw, and the catch below reports it as an error.
                            double latitude = Double.parseDouble(value.getData().getLatitude());
                            double longitude = Double.parseDouble(value.getData().getLongitude());
                            // The formatted text is built only when a house name is present;
                            // otherwise the address is passed on with empty text. For example,
                            // house "12", floor "3", building "Sunrise" and address "Main St" give
                            // "12 3 Sunrise, Main St". With floor and building empty the result is
                            // "12 Main St".
                            String formated_address = "";
                            if (!value.getData().getHouse_name().isEmpty()) {
                                formated_address = value.getData().getHouse_name() + " " + (value.getData().getFloor().isEmpty() ? "" : value.getData().getFloor() + " ");
                                formated_address = formated_address +
                                        (value.getData().getBuilding().isEmpty() ? "" : value.getData().getBuilding() + ", ") +
                                        value.getData().getAddress();
                            }
                            // Success is signalled only by posting the address to
                            // formatted_address.
                            SelectedAddress selectedAddress = new SelectedAddress(id, latitude, longitude, formated_address);
                            formatted_address.postValue(selectedAddress);
                        } catch (Exception e) {
                            message.postValue(e.getMessage());
                            status.postValue(Status.ERROR);

                        }
                    }

                    // A network or server failure posts its message together with Status.ERROR.
                    @Override
                    public void onError(Throwable e) {
                        message.postValue(e.getMessage());
                        status.postValue(Status.ERROR);
                    }
                });
    }
}
