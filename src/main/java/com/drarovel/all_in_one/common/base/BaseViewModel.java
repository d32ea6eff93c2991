/*
 * Shared view-model state: a disposable container for RxJava work, a network check that reports
 * failure through message, and reverse geocoding into the address LiveData. Subscriptions go into
 * compositeDisposable and are disposed when the view model is cleared, so in-flight work stops
 * delivering results to a finished screen.
 */
package com.drarovel.all_in_one.common.base;

import android.location.Address;
import android.location.Geocoder;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.drarovel.all_in_one.common.data.local.SelectedAddress;
import com.drarovel.all_in_one.common.utils.NetworkConnection;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BaseViewModel extends ViewModel {
    public CompositeDisposable compositeDisposable;
    NetworkConnection networkConnection;
    public MutableLiveData<String> message = new MutableLiveData<>();
    public MutableLiveData<String> address = new MutableLiveData<>();
    public MutableLiveData<SelectedAddress> selected_addrees = new MutableLiveData<>();

    public BaseViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection) {
        this.compositeDisposable = compositeDisposable;
        this.networkConnection = networkConnection;
    }




    @Override
    protected void onCleared() {
        // clear disposes every added subscription but leaves the container usable, so later add
        // calls still take effect.
        compositeDisposable.clear();
        super.onCleared();
    }

    /**
     * Returns false and posts a user-facing message when offline; postValue lets callers run this
     * from any thread.
     */
    protected boolean checkInternetConnection() {
        if (networkConnection.isNetworkConnected()) {
            return true;
        }
        message.postValue("Internet connection lost, please retry again");
        return false;
    }

    /**
     * Asks the geocoder for at most one result on the io scheduler and posts its first address
     * line to address on the main thread. If the lookup throws or finds nothing, the exception
     * from the geocoder or from get(0) goes to onError, which the empty error consumer ignores,
     * leaving address unchanged.
     */
    public void getAddress(double latitude, double longitude, Geocoder geocoder) {
        compositeDisposable.add(
                Single.create(new SingleOnSubscribe<String>() {
                    @Override
                    public void subscribe(SingleEmitter<String> emitter) throws Exception {
                        try {
                            List<Address> addresses = geocoder.getFromLocation(latitude,longitude,1);
                            emitter.onSuccess(addresses.get(0).getAddressLine(0));
                        } catch (Exception e) {
                            emitter.onError(e);
                        }
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(s -> address.postValue(s), e -> { })
        );
    }

}
