/*
 * Loads the food home page one page at a time and turns the accumulated data into list rows.
 * onFetchData records the segment and calls the network service with the session's token and
 * language. It stores current_page and totalPages from the response and appends the new data to
 * whatever dataResponse holds. items is derived from dataResponse, so every posted list rebuilds
 * all rows through buildRows.
 */
package com.drarovel.all_in_one.food.foodUi.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.drarovel.all_in_one.common.base.adapter.BasePaginatedViewModel;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.utils.NetworkConnection;
import com.drarovel.all_in_one.common.utils.Status;
import com.drarovel.all_in_one.common.viewholder.TitleListItemView;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.food.data.remote.model.HomePageModel;
import com.drarovel.all_in_one.food.data.remote.request.HomeRequest;
import com.drarovel.all_in_one.food.foodUi.main.viewholder.FoodMainBannerHolder;
import com.drarovel.all_in_one.food.foodUi.main.viewholder.FoodMainListItemView;
import com.drarovel.all_in_one.food.foodUi.main.viewholder.FoodMainPopulerRestoListView;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FoodMainViewModel extends BasePaginatedViewModel<HomePageModel.Data,HomeRequest> {

    NetworkService networkService;
    SessionManager sessionManager;
    /**
     * Both counters start at 0 and are written from each response inside map, off the main thread.
     * While both are 0, the screens' 0 < 0 check requests no further page.
     */
    int current_page;
    int totalPages;
    int next_page;
    int segment_id;

    Boolean fetch_Completed=false;

    /**
     * Field initializers run after the superclass constructor, so dataResponse is already
     * available here.
     */
    LiveData<ArrayList<ListItemViewModel>> items= Transformations.map(dataResponse,list->buildRows(list));

    public FoodMainViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection, NetworkService networkService, SessionManager sessionManager) {
        super(compositeDisposable, networkConnection);
        this.networkService=networkService;
        this.sessionManager=sessionManager;

    }


    /**
     * Maps rows by cell title. BANNER_CELL gives one row for all its contents, RESTRAURANT_CELL
     * gives one row per content, POPULAR_BRAND_CELL gives one row, and TITLE gives one row from
     * its first content; any other title adds nothing. Example: a TITLE cell plus a
     * RESTRAURANT_CELL with 3 contents gives 4 rows.
     */
    public ArrayList<ListItemViewModel> buildRows(List<HomePageModel.Data> list){
        ArrayList<ListItemViewModel> rows = new ArrayList<>();
        for (int i=0;i<list.size();i++){
            if (list.get(i).getCell_title().equals("BANNER_CELL")){
                rows.add(new FoodMainBannerHolder(list.get(i).getCell_contents()));
            }else if (list.get(i).getCell_title().equals("RESTRAURANT_CELL")){
                for (int j=0;j<list.get(i).getCell_contents().size();j++){
                    rows.add(new FoodMainListItemView(list.get(i).getCell_contents().get(j),segment_id));
                }
            }else if (list.get(i).getCell_title().equals("POPULAR_BRAND_CELL")){
                rows.add(new FoodMainPopulerRestoListView(list.get(i).getCell_contents(),this,segment_id));
            }else if(list.get(i).getCell_title().equals("TITLE")){
                // A TITLE cell must hold at least one content item.
                rows.add(new TitleListItemView(list.get(i).getCell_contents().get(0).getTitle()));
            }
        }
        return rows;

    }

    public boolean hasNextPage(int next_page) {
        return current_page<next_page;
    }

    public void fetchNextPagedata(HomeRequest homeRequest) {
        compositeDisposable.add(this.onFetchData(homeRequest));
    }

    @Override
    public DisposableSingleObserver<List<HomePageModel.Data>> onFetchData(HomeRequest homeRequest) {
        segment_id=homeRequest.segment_id;
        // No observeOn follows, so callbacks run on an io thread, which is why results are sent
        // with postValue.
        return networkService.doCallForHomePage(homeRequest,sessionManager.getAccessToken(),sessionManager.getLanguage())
                        .subscribeOn(Schedulers.io())
                        .map(new Function<HomePageModel, List<HomePageModel.Data>>() {
                            @Override
                            public List<HomePageModel.Data> apply(HomePageModel homePageModel) throws Exception {
                                // The counters are updated in map, before onSuccess posts the
                                // data.
                                current_page=homePageModel.getCurrent_page();
                                totalPages=homePageModel.getTotal_pages();
                                return homePageModel.getData();
                            }
                        }).subscribeWith(new DisposableSingleObserver<List<HomePageModel.Data>>() {
                    @Override
                    public void onSuccess(List<HomePageModel.Data> datalist) {
                        // Appends into a new list instead of changing the old value. For example,
                        // 10 loaded items plus a 5-item page post 15 items. When nothing is loaded
                        // yet, the page is posted alone.
                        List<HomePageModel.Data> list=dataResponse.getValue();
                        if (list!=null){
                            list=new ArrayList<>(list);
                            list.addAll(datalist);
                            datalist=list;
                        }
                        dataResponse.postValue(datalist);
                        if (fetch_Completed){
                            status.postValue(Status.FETCH_COMPLETED);
                        }else {
                            status.postValue(Status.COMPLETED);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed call runs neither map nor onSuccess, so current_page is
                        // unchanged. Once status is ERROR, the next onNextPage retries the same
                        // page.
                        message.postValue(e.getMessage());
                        status.postValue(Status.ERROR);

                    }


                });
    }
}
