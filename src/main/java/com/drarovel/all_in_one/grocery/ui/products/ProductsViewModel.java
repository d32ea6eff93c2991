/*
 * Loads the products of one sub-category from GroceryNetworkService and publishes them as list
 * rows. onFetchData posts FETCHING, then requests the products with the session's access token and
 * language. It turns each product into a ProductItemVerticalView that carries the slug. The
 * observer then posts either the list and COMPLETED, or the error message and ERROR, through the
 * dataResponse, status and message LiveData that ProductsFragment observes.
 */
package com.drarovel.all_in_one.grocery.ui.products;

import com.drarovel.all_in_one.common.base.adapter.BasePaginatedViewModel;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.utils.NetworkConnection;
import com.drarovel.all_in_one.common.utils.Status;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.grocery.data.remote.request.SubcategoryRequest;
import com.drarovel.all_in_one.grocery.ui.products.viewholder.ProductItemVerticalView;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ProductsViewModel extends BasePaginatedViewModel<ListItemViewModel, SubcategoryRequest> {
GroceryNetworkService groceryNetworkService;
SessionManager sessionManager;
    FoodDataBaseManager foodDataBaseManager;
    public ProductsViewModel(CompositeDisposable subscriptions,
                             NetworkConnection networkConnection,
                             SessionManager sessionManager,
                             GroceryNetworkService groceryNetworkService, FoodDataBaseManager foodDataBaseManager) {

        super(subscriptions,networkConnection);
        this.groceryNetworkService=groceryNetworkService;
        this.sessionManager=sessionManager;
        this.foodDataBaseManager=foodDataBaseManager;
    }

    @Override
    public DisposableSingleObserver<List<ListItemViewModel>> onFetchData(SubcategoryRequest subcategoryRequest, String slug) {
        status.postValue(Status.FETCHING);
        Single<List<ListItemViewModel>> listSingle=  groceryNetworkService.getProducts(subcategoryRequest,sessionManager.getAccessToken(),sessionManager.getLanguage())
                .subscribeOn(Schedulers.io()).map(productsModel -> {
                            List<ListItemViewModel> viewModels = new ArrayList<>();
                            for (int i=0;i<productsModel.getData().size();i++){
                                // Stamps every product with the request's business_segment_id as
                                // its store id before wrapping it; a request for business segment
                                // 12 gives every product store id 12.
                                productsModel.getData().get(i).setStore_id(subcategoryRequest.business_segment_id);
                                viewModels.add(new ProductItemVerticalView(productsModel.getData().get(i),slug));
                            }
                            return viewModels;
                        }
                );
        // subscribeWith starts the request and returns this same observer, which doubles as the
        // Disposable for the caller.
        return  listSingle.subscribeWith(new DisposableSingleObserver<List<ListItemViewModel>>() {
            @Override
            public void onSuccess(List<ListItemViewModel> listItemViewModels) {
                dataResponse.postValue(listItemViewModels);
                status.postValue(Status.COMPLETED);
            }

            @Override
            public void onError(Throwable e) {
                // Only the exception's message is forwarded, and for some exceptions that message
                // is null.
                message.postValue(e.getMessage());
                status.postValue(Status.ERROR);
            }
        });
    }
}
