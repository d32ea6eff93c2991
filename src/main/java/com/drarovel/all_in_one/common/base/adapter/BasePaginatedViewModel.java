/*
 * Base for list-loading view models where T is the item type and R a request model passed through
 * unchanged. A load runs only when no list is held and the device is online; it marks status
 * FETCHING and registers the subscriber returned by the subclass's onFetchData in the shared
 * disposable container. Results are exposed through dataResponse and getData.
 */
package com.drarovel.all_in_one.common.base.adapter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.drarovel.all_in_one.common.base.BaseViewModel;
import com.drarovel.all_in_one.common.utils.NetworkConnection;
import com.drarovel.all_in_one.common.utils.Status;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePaginatedViewModel<T, R> extends BaseViewModel {

    NetworkConnection networkConnection;
    public MutableLiveData<Status> status = new MutableLiveData<>();
    public MutableLiveData<List<T>> dataResponse = new MutableLiveData<List<T>>();

    public BasePaginatedViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection) {
        super(compositeDisposable, networkConnection);
    }

    public LiveData<List<T>> getData() {
        return dataResponse;
    }

    /**
     * Disposes pending fetches through onCleared, then sets status to IDLE and the list to empty,
     * so the next fetchDataIfNecessary loads again; setValue must be called on the main thread.
     */
    public void onReset() {
        this.onCleared();
        status.setValue(Status.IDLE);
        dataResponse.setValue(new ArrayList<>());
    }

    public void fetchDataIfNecessary(R model) {
        if (isEmpty())
            fetchData(model);
    }

    public void fetchDataIfNecessary(R model,String slug) {
        if (isEmpty())
            fetchData(model, slug);
    }

    /**
     * Null, meaning nothing loaded yet, and a list of size 0 both count as empty, so after onReset
     * a fetch proceeds.
     */
    public boolean isEmpty() {
        return dataResponse.getValue() == null || dataResponse.getValue().size() == 0;
    }

    /**
     * When offline nothing is fetched and status keeps its previous value; checkInternetConnection
     * has already posted the message.
     */
    protected void fetchData(R model) {
        if (checkInternetConnection()) {
            status.postValue(Status.FETCHING);
            DisposableSingleObserver<List<T>> disposable = onFetchData(model);
            compositeDisposable.add(disposable);
        }
    }

    protected void fetchData(R model, String slug) {
        if (checkInternetConnection()) {
            status.postValue(Status.FETCHING);
            DisposableSingleObserver<List<T>> disposable = onFetchData(model, slug);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Default returns null; each fetchData overload calls the matching variant, so a subclass
     * overrides whichever one it uses.
     */
    public DisposableSingleObserver<List<T>> onFetchData(R model) {
        return null;
    }


    public DisposableSingleObserver<List<T>> onFetchData(R model, String slug) {
        return null;
    }

}
