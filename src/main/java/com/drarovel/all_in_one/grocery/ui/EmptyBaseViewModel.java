package com.drarovel.all_in_one.grocery.ui;

import com.drarovel.all_in_one.common.base.BaseViewModel;
import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.utils.NetworkConnection;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import io.reactivex.disposables.CompositeDisposable;

/**
 * A view model with no data of its own, for a grocery fragment that only shows its messages.
 */
public class EmptyBaseViewModel extends BaseViewModel {

    public EmptyBaseViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
                              SessionManager sessionManager, GroceryNetworkService groceryNetworkService,
                              FoodDataBaseManager foodDataBaseManager) {
        super(compositeDisposable, networkConnection);
    }
}
