/*
 * Loads grocery home rows and category tabs through GroceryNetworkService, sending both requests
 * with the session's access token and language and running them on the io scheduler. Home
 * responses are turned into row view models according to each cell's title and posted to
 * dataResponse. The raw response is kept in groceryHomeModel so the activity can read
 * business_segment_id and the multi-store flag, while tabs go to tabData. Both requests post
 * COMPLETED or ERROR to status and error text to message; these fields are held by the base class.
 */
package com.drarovel.all_in_one.grocery.ui.main;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.drarovel.all_in_one.common.base.adapter.BasePaginatedViewModel;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.utils.NetworkConnection;
import com.drarovel.all_in_one.common.utils.Status;
import com.drarovel.all_in_one.common.viewholder.TitleListItemView;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.grocery.data.remote.model.GroceryHomeModel;
import com.drarovel.all_in_one.grocery.data.remote.model.ModelTab;
import com.drarovel.all_in_one.grocery.data.remote.request.GroceryHomeRequest;
import com.drarovel.all_in_one.grocery.ui.home.viewholder.StoreView;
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

public class GroceryMainViewModel extends BasePaginatedViewModel<ListItemViewModel, GroceryHomeRequest> implements Serializable {
    public GroceryHomeModel.ResponseBean.DataBean.CellContentsBean category;
    @Override
    public DisposableSingleObserver<List<ListItemViewModel>> onFetchData(GroceryHomeRequest requestModel) {
        return null;
    }
    /**
     * Compared by the activity's onNextPage to decide whether another page may be marked as
     * fetching.
     */
    public int current_page,totalPages;

    /**
     * Written on the io thread inside the map step and read on the main thread by the activity
     * after the posted results arrive.
     */
    public GroceryHomeModel groceryHomeModel;
    /**
     * Reassigned on each home fetch to the list held by dataResponse, so it refers to that same
     * list rather than owning a copy.
     */
    List<ListItemViewModel> dataList=new ArrayList<>();
    public MutableLiveData<List<ModelTab.DataBean>> tabData=new MutableLiveData<>();

    SessionManager sessionManager;
    GroceryNetworkService groceryNetworkService;
    FoodDataBaseManager foodDataBaseManager;
    public GroceryMainViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
                                SessionManager sessionManager, GroceryNetworkService groceryNetworkService,
                                FoodDataBaseManager foodDataBaseManager) {
        super(compositeDisposable, networkConnection);
        this.sessionManager=sessionManager;
        this.groceryNetworkService=groceryNetworkService;
        this.foodDataBaseManager=foodDataBaseManager;
    }
    /**
     * Posts FETCHING first, then tabData plus COMPLETED on success, or the error message plus
     * ERROR on failure; the map step keeps only the data list of the tab response.
     */
    public DisposableSingleObserver<List<ModelTab.DataBean>> fetchCategories(int segment_id,int id)
    {
        status.postValue(Status.FETCHING);
        return groceryNetworkService.getTabs(segment_id,id,sessionManager.getAccessToken(),sessionManager.getLanguage()).
                subscribeOn(Schedulers.io()).
                map(modelTab -> modelTab.getData()).
                subscribeWith(new DisposableSingleObserver<List<ModelTab.DataBean>>() {
                    @Override
                    public void onSuccess(List<ModelTab.DataBean> data) {
                        tabData.postValue(data);
                        status.postValue(Status.COMPLETED);
                    }
                    @Override
                    public void onError(Throwable e) {
                        message.postValue(e.getMessage());
                        status.postValue(Status.ERROR);
                    }
                });
    }

    /**
     * Adding the observer to compositeDisposable ties the home request to the view model's other
     * disposables.
     */
    public void fetchNextPagedata(GroceryHomeRequest requestModel, String slug)
    {
        compositeDisposable.add(onFetchData(requestModel,slug));
    }

    @Override
    public DisposableSingleObserver<List<ListItemViewModel>> onFetchData(GroceryHomeRequest requestModel,String slug)
    {
        return groceryNetworkService.doCallForHomePage(requestModel,sessionManager.getAccessToken(),sessionManager.getLanguage()).
                subscribeOn(Schedulers.io()).
                map(model -> {
                    groceryHomeModel=model;
                    List<GroceryHomeModel.ResponseBean.DataBean> modelList=model.getData().getResponse_data();
                    // New rows are appended to the list dataResponse already holds, so earlier
                    // rows stay ahead of them and the same list object is posted back; that list
                    // must be non-null here.
                    dataList=dataResponse.getValue();
                    for (int i=0;i<modelList.size();i++)
                    {
                        // Rows follow the response order, one per cell, chosen by cell_title; a
                        // title that matches none of the five is skipped. For example,
                        // BANNER_CELL, TITLE, CATEGORY_CELL appends a banner, a title row and a
                        // category view in that order.
                        if (modelList.get(i).getCell_title().equals("BANNER_CELL")){
                            dataList.add(new GroceryMainBannerHolder(modelList.get(i).getCell_contents()));
                        }
                        else if (modelList.get(i).getCell_title().equals("CATEGORY_CELL"))
                        {
                            // Category and product rows also get the segment's
                            // business_segment_id, and product rows get the slug given to this
                            // fetch as well.
                            dataList.add(new CategoryView(modelList.get(i).getCell_contents(),model.getData().getBusiness_segment_id()));
                        }
                        else  if (modelList.get(i).getCell_title().equals("STORE_CELL"))
                        {
                            dataList.add(new StoreView(modelList.get(i).getCell_contents()));
                        }
                        else if (modelList.get(i).getCell_title().equals("PRODUCT_CELL"))
                        {
                            Log.e("####","PRODUCT_CELL");
                            dataList.add(new ProductView(modelList.get(i).getCell_contents(),model.getData().getBusiness_segment_id(),slug));
                        }
                        else if (modelList.get(i).getCell_title().equals("TITLE"))
                        {
                            // A TITLE cell shows only the first content's title; an empty contents
                            // list throws here, which ends in onError.
                            dataList.add(new TitleListItemView(modelList.get(i).getCell_contents().get(0).getTitle()));
                        }
                    }
                    return dataList;
                }).
                subscribeWith(new DisposableSingleObserver<List<ListItemViewModel>>() {
                    @Override
                    public void onSuccess(List<ListItemViewModel> data) {
                        // postValue is needed because results arrive on the io thread; observers
                        // receive them on the main thread.
                        dataResponse.postValue(data);
                        status.postValue(Status.COMPLETED);
                    }
                    @Override
                    public void onError(Throwable e) {
                        message.postValue(e.getMessage());
                        status.postValue(Status.ERROR);
                    }
                });
    }
}
