/*
 * Loads the grocery home screen for a business segment and exposes it as LiveData. fetchCategories
 * requests the tab list and posts it to tabData, while onFetchData requests the home cells and
 * turns each into a row model (banner, category, store, product or title) that is appended to
 * dataList and posted to dataResponse. Both run the network call on the io scheduler, report
 * progress and failure through the inherited status and message, and return the observer so the
 * caller can dispose it. The access token and language for every request come from SessionManager.
 */
package com.drarovel.all_in_one.grocery.ui.home.viewholder;

import androidx.lifecycle.MutableLiveData;

import com.drarovel.all_in_one.common.base.adapter.BasePaginatedViewModel;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.utils.NetworkConnection;
import com.drarovel.all_in_one.common.utils.Status;
import com.drarovel.all_in_one.common.viewholder.TitleListItemView;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.grocery.data.remote.model.GroceryHomeModel;
import com.drarovel.all_in_one.grocery.data.remote.model.GroceryHomeModel.ResponseBean.DataBean.CellContentsBean;
import com.drarovel.all_in_one.grocery.data.remote.model.ModelTab;
import com.drarovel.all_in_one.grocery.data.remote.request.GroceryHomeCategoryRequest;
import com.drarovel.all_in_one.grocery.ui.main.viewholder.CategoryView;
import com.drarovel.all_in_one.grocery.ui.main.viewholder.GroceryMainBannerHolder;
import com.drarovel.all_in_one.grocery.ui.main.viewholder.ProductView;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeCategoryViewModel extends BasePaginatedViewModel<ListItemViewModel, GroceryHomeCategoryRequest> implements Serializable {


    SessionManager sessionManager;
    GroceryNetworkService groceryNetworkService;
    FoodDataBaseManager foodDataBaseManager;
    /**
     * Shared by every onFetchData call and only ever appended to here, so each page's rows are
     * added after those already loaded and the whole growing list is posted each time.
     */
    List<ListItemViewModel> dataList = new ArrayList<>();
    /**
     * Filled by fetchCategories with the tab entries of the last successful response.
     */
    public MutableLiveData<List<ModelTab.DataBean>> tabData = new MutableLiveData<>();
    public CellContentsBean category;
    public int totalPages;
    public int current_page;

    public HomeCategoryViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
                                 SessionManager sessionManager, GroceryNetworkService groceryNetworkService, FoodDataBaseManager foodDataBaseManager) {

        super(compositeDisposable, networkConnection);
        this.sessionManager = sessionManager;
        this.groceryNetworkService = groceryNetworkService;
        this.foodDataBaseManager = foodDataBaseManager;
    }


    /**
     * Posts FETCHING before the request, then COMPLETED with the tabs or ERROR with the
     * throwable's message; the map step unwraps the response so only its data list reaches
     * tabData.
     */
    public DisposableSingleObserver<List<ModelTab.DataBean>> fetchCategories( int business_segment_id,int approx_distance) {
        status.postValue(Status.FETCHING);
        return groceryNetworkService.getTabs(business_segment_id,approx_distance, sessionManager.getAccessToken(),sessionManager.getLanguage())
                .subscribeOn(Schedulers.io())
                .map(modelTab -> modelTab.getData())
                .subscribeWith(new DisposableSingleObserver<List<ModelTab.DataBean>>() {
                    @Override
                    public void onSuccess(List<ModelTab.DataBean> homeCategoryModel) {
                        // postValue rather than setValue because no observeOn is applied, so these
                        // callbacks run on an io thread, where LiveData does not allow setValue.
                        tabData.postValue(homeCategoryModel);
                        status.postValue(Status.COMPLETED);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        message.postValue(throwable.getMessage());
                        status.postValue(Status.ERROR);
                    }
                });
    }

    /**
     * Forwards the request and slug to onFetchData for the next page and returns nothing.
     */
    public void fetchNextPagedata(GroceryHomeCategoryRequest request,String slug) {
        onFetchData(request,slug);
    }

    /**
     * Unlike fetchCategories this does not post FETCHING; slug is passed only to product cells.
     */
    @Override
    public DisposableSingleObserver<List<ListItemViewModel>> onFetchData(GroceryHomeCategoryRequest request,String slug) {
        return groceryNetworkService.doCallForHomeCategory(request,sessionManager.getAccessToken(),sessionManager.getLanguage())
                .subscribeOn(Schedulers.io())
                .map(homeCategoryModel -> {
                    List<GroceryHomeModel.ResponseBean.DataBean> list = new ArrayList<>();
                    list.addAll(homeCategoryModel.getData().getResponse_data());
                    // one list item per home cell, chosen by the cell title
                    for (int i = 0; i <list.size() ; i++) {
                        // Titles are compared exactly and case-sensitively, and a cell whose title
                        // matches none of the five names adds no row; for example cells titled
                        // BANNER_CELL, UNKNOWN and TITLE yield a banner row followed by a title
                        // row.
                        if(list.get(i).getCell_title().equals("BANNER_CELL")){
                            dataList.add(new GroceryMainBannerHolder(list.get(i).getCell_contents()));
                        }
                        else if(list.get(i).getCell_title().equals("CATEGORY_CELL")){
                            // Category and product rows receive the business segment id taken from
                            // the response itself rather than from the request.
                            dataList.add(new CategoryView(list.get(i).getCell_contents(),homeCategoryModel.getData().getBusiness_segment_id()));

                        }
                        else if(list.get(i).getCell_title().equals("STORE_CELL")){
                            dataList.add(new StoreView(list.get(i).getCell_contents()));

                        }
                        else if(list.get(i).getCell_title().equals("PRODUCT_CELL")){
                            dataList.add(new ProductView(list.get(i).getCell_contents(),homeCategoryModel.getData().getBusiness_segment_id(),slug));

                        }
                        else if(list.get(i).getCell_title().equals("TITLE")){
                            // A title row shows only the title of the cell's first content; empty
                            // contents make get(0) throw, which the map step turns into onError
                            // and an ERROR status.
                            dataList.add(new TitleListItemView(list.get(i).getCell_contents().get(0).getTitle()));

                        }
                    }
                    return dataList;
                })
                .subscribeWith(new DisposableSingleObserver<List<ListItemViewModel>>() {
                    @Override
                    public void onSuccess(List<ListItemViewModel> viewModelList) {
                        // The list posted here is the accumulated dataList itself, so observers
                        // receive the same list instance on each page.
                        dataResponse.postValue(viewModelList);
                        status.postValue(Status.COMPLETED);
                    }


                    @Override
                    public void onError(Throwable throwable) {
                        message.postValue(throwable.getMessage());
                        status.postValue(Status.ERROR);
                    }
                });
    }

}
