/*
 * Builds the rows of a restaurant's product list screen and publishes them through LiveData.
 * `fetchData` calls the network on the io scheduler and keeps the response in `data`. It turns the
 * response into a header row, then category title rows and product rows, records each title's
 * position in `hashMap`, and posts the rows to `items` and progress to `status`. `setFilter`
 * rebuilds the rows from the stored `data` for a single food type and posts them to `filterData`,
 * so it needs a completed fetch first. `getVarientList` builds the variant and option selection
 * rows for one product.
 */
package com.drarovel.all_in_one.food.foodUi.product;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.drarovel.all_in_one.common.base.BaseViewModel;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.utils.NetworkConnection;
import com.drarovel.all_in_one.common.utils.Status;
import com.drarovel.all_in_one.common.viewholder.TitleListItemView;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.food.data.remote.model.ProductResponse;
import com.drarovel.all_in_one.food.data.remote.request.ProductRequest;
import com.drarovel.all_in_one.food.foodUi.product.viewholder.FoodProductHeaderItemView;
import com.drarovel.all_in_one.food.foodUi.product.viewholder.FoodProductsItemView;
import com.drarovel.all_in_one.food.foodUi.product.viewholder.MultiSelectionView;
import com.drarovel.all_in_one.food.foodUi.product.viewholder.SingleSelectionView;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class FoodMainDescriptionViewModel extends BaseViewModel {
    /**
     * Each fetch posts FETCHING, then COMPLETED on success or ERROR on failure.
     */
    public MutableLiveData<Status> status = new MutableLiveData<>();
    public MutableLiveData<List<ListItemViewModel>> items = new MutableLiveData<>();
    /**
     * Holds only the output of `setFilter`, kept apart from the full list in `items`.
     */
    public MutableLiveData<List<ListItemViewModel>> filterData = new MutableLiveData<>();
    /**
     * Maps each category name to the list position of its title row. It is rebuilt and replaced on
     * every fetch and every filter.
     */
    LinkedHashMap<String, Integer> hashMap = new LinkedHashMap<>();
    NetworkService networkService;
    /**
     * Holds the last response from `fetchData`, stored even when its result is not "1".
     * `setFilter` reads from it and changes its products in place.
     */
    ProductResponse data;
    SessionManager sessionManager;
    FoodDataBaseManager foodDataBaseManager;


    public FoodMainDescriptionViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection, NetworkService networkService
            , SessionManager sessionManager, FoodDataBaseManager foodDataBaseManager) {
        super(compositeDisposable, networkConnection);
        this.networkService = networkService;
        this.foodDataBaseManager = foodDataBaseManager;
        this.sessionManager = sessionManager;
    }


    /**
     * No scheduler is set here, so the mapping and database reads run on the calling thread.
     * `fromArray` with one Data emits a single list. Only products whose food type equals `type`;
     * `isAddMore` is only logged. An exception in the mapping reaches the empty `onError`, so
     * `filterData` is not updated.
     */
    public Observer<List<ListItemViewModel>> setFilter(int type, boolean isAddMore) {

        Log.e("####", isAddMore + " " + type);
        return Observable.fromArray(data.getData())
                .map(new Function<ProductResponse.Data, List<ListItemViewModel>>() {
                    @Override
                    public List<ListItemViewModel> apply(ProductResponse.Data response) throws Exception {
                        List<ListItemViewModel> list = new ArrayList<>();
                        list.add(new FoodProductHeaderItemView(response.getRestaurant()));
                        // Row 0 is the header, and `count` goes up once per row added, so each
                        // stored value is a list index. Example: category A with two matching
                        // products and B with one gives header 0, A title 1, products 2 and 3, B
                        // title 4, so the map is {A=1, B=4}.
                        int count = 1;
                        LinkedHashMap<String, Integer> positions = new LinkedHashMap<>();
                        for (int i = 0; i < response.getArr_product().size(); i++) {
                            boolean titleAdded = false;
                            for (int j = 0; j < response.getArr_product().get(i).getProduct().size(); j++) {
                                if (response.getArr_product().get(i).getProduct().get(j).getFood_type() == type) {
                                    // A category's title and map entry are added before its
                                    // first product that passes the type filter.
                                    if (!titleAdded) {
                                        titleAdded = true;
                                        positions.put(response.getArr_product().get(i).getCategory_name(), count);
                                        list.add(new TitleListItemView(response.getArr_product().get(i).getCategory_name()));
                                        count++;
                                    }
                                    // The count comes from the local products table on every call.
                                    // It is written onto the product object inside `data`, so the
                                    // stored response carries the latest count.
                                    int product_count = foodDataBaseManager.getProductCountById(response.getArr_product().get(i).getProduct().get(j).getId(), "FOOD_TABLE_PRODUCTS");
                                    response.getArr_product().get(i).getProduct().get(j).setProduct_count(product_count);
                                    list.add(new FoodProductsItemView(response.getArr_product().get(i).getProduct().get(j)));
                                    count++;

                                }
                            }
                        }
                        // The map is swapped in only after the whole list is built. A category
                        // with no matching product gets no entry.
                        hashMap = positions;
                        return list;
                    }
                }).subscribeWith(new Observer<List<ListItemViewModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<ListItemViewModel> listViewItemModels) {
                        filterData.postValue(listViewItemModels);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Returns the subscribed observer so the caller can dispose it. When `mMerchantOpen` is false,
     * every product is marked unavailable before its row is built. `items` receives rows only
     * through `onSuccess`.
     */
    public DisposableSingleObserver<List<ListItemViewModel>> fetchData(ProductRequest product_request, boolean mMerchantOpen) {

        status.postValue(Status.FETCHING);
        return networkService
                .doCallForRestoProducts(product_request, sessionManager.getAccessToken(), sessionManager.getLanguage())
                .map(new Function<ProductResponse, List<ListItemViewModel>>() {
                    @Override
                    public List<ListItemViewModel> apply(ProductResponse response) throws Exception {
                        data = response;
                        List<ListItemViewModel> list = new ArrayList<>();
                        // Any result other than "1" returns an empty list. That empty list is
                        // still posted with COMPLETED, and `hashMap` keeps its previous value.
                        if (response.getResult().equals("1")) {
                            list.add(new FoodProductHeaderItemView(response.getData().getRestaurant()));
                            int count = 1;
                            LinkedHashMap<String, Integer> positions = new LinkedHashMap<>();
                            for (int i = 0; i < response.getData().getArr_product().size(); i++) {
                                for (int j = 0; j < response.getData().getArr_product().get(i).getProduct().size(); j++) {
                                    ProductResponse.Data.ProductList product_list = response.getData().getArr_product().get(i);
                                    // Each product is stamped with the restaurant id from the
                                    // request.
                                    product_list.getProduct().get(j).setRestaurant_id(product_request.getId());
                                    // The title is added with the first product, so a category
                                    // with an empty product list gets neither a title row nor a
                                    // map entry.
                                    if (j == 0) {
                                        positions.put(product_list.getCategory_name(), count);
                                        list.add(new TitleListItemView(product_list.getCategory_name()));
                                        count++;
                                    }
                                    if (!mMerchantOpen) {
                                        product_list.getProduct().get(j).setProduct_availability(false);
                                    }

                                    list.add(new FoodProductsItemView(product_list.getProduct().get(j)));

                                    count++;
                                }
                            }
                            hashMap = positions;
                        }
                        return list;
                    }
                }).subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableSingleObserver<List<ListItemViewModel>>() {
                    @Override
                    public void onSuccess(List<ListItemViewModel> listViewItemModels) {
                        items.postValue(listViewItemModels);
                        status.postValue(Status.COMPLETED);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception message goes to the base class's `message` LiveData,
                        // alongside the ERROR status.
                        message.postValue(e.getMessage());
                        status.postValue(Status.ERROR);
                    }
                });

    }

    /**
     * Joins the values with a comma after each one, for example [3, 7] gives "3,7," and an empty
     * list gives "".
     */
    public String GetStringArray(ArrayList<Integer> arr) {
        String str = "";
        for (Object s : arr)
            str += (int) s + ",";

        return str;
    }


    /**
     * Nothing runs until subscription, and then it runs on the io scheduler. Each variant gets a
     * title row whose subtitle is its message wrapped in parentheses, plus its mandatory flag.
     * Then every option gets a title row followed by a multi-selection row. Both kinds of
     * selection row also receive the product's currency.
     */
    public Single<List<ListItemViewModel>> getVarientList(ListItemViewModel<ProductResponse.Data.ProductList.Product> listItemViewModel) {

        return Single.create(new SingleOnSubscribe<List<ListItemViewModel>>() {
            @Override
            public void subscribe(SingleEmitter<List<ListItemViewModel>> emitter) throws Exception {
                List<ListItemViewModel> list = new ArrayList<>();

                for (int i = 0; i < listItemViewModel.payload().getArr_variant().size(); i++) {

                    list.add(new TitleListItemView(listItemViewModel.payload().getArr_variant().get(i).getCell_title(),
                            " ( " + listItemViewModel.payload().getArr_variant().get(i).getMessageX() + " ) ",
                            listItemViewModel.payload().getArr_variant().get(i).isMandatory()));
                    // Only mandatory variants get a single-selection row, so an optional variant
                    // shows just its title.
                    if (listItemViewModel.payload().getArr_variant().get(i).isMandatory()) {
                        list.add(new SingleSelectionView(listItemViewModel.payload().getArr_variant().get(i),listItemViewModel.payload().getCurrency()));
                    }
                }
                for (int i = 0; i < listItemViewModel.payload().getArr_option().size(); i++) {
                    list.add(new TitleListItemView(listItemViewModel.payload().getArr_option().get(i).getCell_title(),
                            " ( " + listItemViewModel.payload().getArr_option().get(i).getMessageX() + " ) ",
                            listItemViewModel.payload().getArr_option().get(i).isMandatory()));

                    list.add(new MultiSelectionView(listItemViewModel.payload().getArr_option().get(i),listItemViewModel.payload().getCurrency()));
                }

                emitter.onSuccess(list);

            }
        }).subscribeOn(Schedulers.io());
    }


}
