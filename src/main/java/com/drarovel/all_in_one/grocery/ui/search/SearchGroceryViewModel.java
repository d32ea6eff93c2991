/*
 * Turns a stream of search texts into list rows. setUpSearchObservable debounces the texts and
 * drops repeats, then calls the grocery search service for the latest text. It converts the
 * reply's cells into title rows and product-card rows and posts them to items; errors go to the
 * base class's message LiveData. The subscription is kept in the shared CompositeDisposable, so
 * disposing that ends the search.
 */
package com.drarovel.all_in_one.grocery.ui.search;

import androidx.lifecycle.MutableLiveData;

import com.drarovel.all_in_one.common.base.BaseViewModel;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.utils.NetworkConnection;
import com.drarovel.all_in_one.common.viewholder.TitleListItemView;
import com.drarovel.all_in_one.food.data.remote.request.SearchRequest;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.grocery.data.remote.model.GroceryHomeModel;
import com.drarovel.all_in_one.grocery.ui.main.viewholder.ProductView;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Searches the grocery products near a point for the typed text: each store's matches are a title
 * and a row of product cards (with + and − on the local cart "TABLE_FOR_" + slug).
 */
public class SearchGroceryViewModel extends BaseViewModel {
    GroceryNetworkService groceryNetworkService;
    SessionManager sessionManager;
    /**
     * Set with postValue from a background thread, so observers get it on the main thread. Each
     * value is the complete list for one search.
     */
    public MutableLiveData<List<ListItemViewModel>> items = new MutableLiveData<>();

    public SearchGroceryViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
                                  GroceryNetworkService groceryNetworkService, SessionManager sessionManager,
                                  FoodDataBaseManager foodDataBaseManager) {
        super(compositeDisposable, networkConnection);
        this.groceryNetworkService = groceryNetworkService;
        this.sessionManager = sessionManager;
    }

    /**
     * Each typed text, once typing pauses, replaces the previous search.
     */
    public void setUpSearchObservable(Observable<String> texts, SearchRequest request, String slug) {
        // Typing "mi", "mil" and then "milk " with gaps under 300 ms emits once after the pause,
        // trimmed to "milk". If the next pause yields "milk" again, distinctUntilChanged drops it
        // and no call is made. A text that is empty after trimming is still sent.
        compositeDisposable.add(texts.debounce(300, TimeUnit.MILLISECONDS)
                .map(String::trim)
                .distinctUntilChanged()
                .switchMapMaybe(text -> {
                    // Changes the shared request in place just before each call.
                    request.setSearch_text(text);
                    return groceryNetworkService.doCallForSearch(request, sessionManager.getAccessToken(), sessionManager.getLanguage())
                            .subscribeOn(Schedulers.io())
                            .toMaybe()
                            .doOnError(throwable -> message.postValue(throwable.getMessage()))
                            .onErrorComplete();
                })
                .map(model -> {
                    List<ListItemViewModel> rows = new ArrayList<>();
                    for (GroceryHomeModel.ResponseBean.DataBean cell : model.getData().getResponse_data()) {
                        if (cell.getCell_title().equals("TITLE")) {
                            rows.add(new TitleListItemView(cell.getCell_contents().get(0).getTitle()));
                        } else if (cell.getCell_title().equals("PRODUCT_CELL")) {
                            // The card row gets the cell's whole content list, the segment id of
                            // its first item, and the cart slug.
                            rows.add(new ProductView(cell.getCell_contents(), cell.getCell_contents().get(0).getBusiness_segment_id(), slug));
                        }
                    }
                    return rows;
                })
                .subscribe(rows -> items.postValue(rows), throwable -> message.postValue(throwable.getMessage())));
    }
}
