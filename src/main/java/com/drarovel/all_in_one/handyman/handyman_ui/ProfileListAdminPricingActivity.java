/*
 * Shows a paged list of service providers inside a fragment and leads from a chosen provider to
 * checkout. onCreate reads the location, segment and service agent from the arguments.
 * onCreateView binds the views, builds the request body and asks for page 1. A scroll listener
 * then fetches further pages through callAllProviderApi, which appends a banner row, a sort header
 * and one row per provider to the PlaceHolderView. Choosing a sort order in the bottom sheet
 * rebuilds the request and reloads from page 1. Selecting a provider or pressing book opens an
 * address picker, and its result starts the checkout screen with the stored provider fields.
 */
package com.drarovel.all_in_one.handyman.handyman_ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.searchLocation.SearchLocationActivity;
import com.drarovel.all_in_one.handyman.HandyManTags;
import com.drarovel.all_in_one.handyman.Models.ModelProfileList;
import com.drarovel.all_in_one.handyman.Models.ModelTimeSlots;
import com.drarovel.all_in_one.handyman.adapters.GridViewTimeSlotAdapter;
import com.drarovel.all_in_one.handyman.apis.ApiClientHandyMan;
import com.drarovel.all_in_one.handyman.apis.HandyManApiService;
import com.drarovel.all_in_one.handyman.apis.requestbodies.ProfileListRequestBody;
import com.drarovel.all_in_one.handyman.apis.requestbodies.TimeSlotReqeustBody;
import com.drarovel.all_in_one.handyman.fragements.BottomSheetSortProviders;
import com.drarovel.all_in_one.handyman.viewholders.AllTextHolder;
import com.drarovel.all_in_one.handyman.viewholders.AutomaticAssignPlaceHolder;
import com.drarovel.all_in_one.handyman.viewholders.NoProviderAvailableHolder;
import com.drarovel.all_in_one.handyman.viewholders.ProfileListItemAdminPlaceHolder;
import com.drarovel.all_in_one.handyman.viewholders.ProgressBarHolder;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.github.islamkhsh.CardSliderAdapter;
import com.github.islamkhsh.CardSliderViewPager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.squareup.picasso.Picasso;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class    ProfileListAdminPricingActivity extends Fragment implements AllTextHolder.OnNearByLoutClickListner, ProfileListItemAdminPlaceHolder.OnSelectButtonClickListner, ProfileListItemAdminPlaceHolder.OnProfileItemClickListner, BottomSheetSortProviders.OnRadioClickListner {


    List<ModelTimeSlots.DataBean.TimeSlotsBean.ServiceTimeSlotBean> serviceTimeSlotBeans;
    @Bind(R.id.placeholder_profilelist)
    PlaceHolderView placeholder_profilelist;
    @Bind(R.id.open_map_btn)
    AppCompatImageButton open_map_btn;
    @Bind(R.id.gridview_timeslot)
    GridView gridview_timeslot;
    @Bind(R.id.btn_close_sheet)
    AppCompatImageView btn_close_sheet;
    @Bind(R.id.btn_book_slot)
    Button btn_book_slot;
    @Bind(R.id.llout_search)
    RelativeLayout llout_search;
    @Bind(R.id.back_arrow)
    AppCompatImageButton back_arrow;
    @Bind(R.id.progress_date_lout)
    LinearLayout progress_date_lout;
    @Bind(R.id.progress_timeslot_lout)
    LinearLayout progress_timeslot_lout;
    @Bind(R.id.no_slot_textview)
    TextView no_slot_textview;
    @Bind(R.id.service_agents)
    TextView service_agents;
    Double lat, lng;
    /**
     * Static reference to the instance whose view was created most recently; each onCreateView
     * overwrites it.
     */
    public static ProfileListAdminPricingActivity profileListAdminPricingActivity;
    String slug;
    SessionManager sessionManager;
    /**
     * modelProfileListData holds the last response that was not an empty first page. The scroll
     * listener reads its total page count to decide whether another page exists.
     */
    ModelProfileList modelProfileListData, modelProfileListFavoriteData;
    Single<ModelProfileList> modelProfileListSingle;
    ProfileListRequestBody profileListRequestBody;
    /**
     * Refreshed on every scroll event from the layout manager: the number of visible rows, the
     * number of all rows, and the position of the first visible row.
     */
    int currentItems, totalItems, scrolledOutItems;
    /**
     * Set when a touch drag starts and cleared when a page load is triggered, so only a scroll the
     * user began can load the next page.
     */
    boolean isScrolling = false;
    List<ModelTimeSlots.DataBean.TimeSlotsBean> modelTimeSlots;

    GridViewTimeSlotAdapter gridViewTimeSlotAdapter;
    Single<ModelTimeSlots> modelTimeSlotsSingle;
    boolean isProgressShowing = false;
    /**
     * 1-based page number sent with each request. It is raised before a page request and lowered
     * again if that request fails.
     */
    int pageno = 1;
    /**
     * loadmore turns false once the last page has arrived. loadnow gates page requests as the
     * scroll listener explains.
     */
    boolean loadmore = true, loadnow = false;
    int date_poisition = -1;
    String sortby_text = "Near by";
    BottomSheetDialogFragment bottomSheetSortingFragment;
    /**
     * Static, so all instances share one value; each onCreate overwrites it from its own
     * arguments.
     */
    static String service_agent="";

    /**
     * Holds every running list request. onDetach disposes it, and a disposed CompositeDisposable
     * disposes anything added afterwards at once.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    ApiClientHandyMan apiClientHandyMan = ApiClientHandyMan.getInstance();
    HandyManApiService handyManApiService = apiClientHandyMan.retrofit.create(HandyManApiService.class);
    String segment_id;
    ArrayList<Integer> day_numbers = new ArrayList<>();
    public static int selected_provider_id;
    String provider_name = "", provider_image_url = "", provider_lat = "", provider_lng = "";
    int provider_id;
    TimeSlotReqeustBody timeSlotReqeustBody;

    /**
     * Request code that marks the address picker's result in onActivityResult.
     */
    final int REQUEST_CODE_ADDRESS_ACTIVITY = 112;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        profileListAdminPricingActivity = ProfileListAdminPricingActivity.this;
        View view = inflater.inflate(R.layout.activity_profile_list_admin_pricing, container, false);
        // Must run before any @Bind field is touched below, because it fills them from the
        // inflated view.
        ButterKnife.bind(this,view);
        // segment_id always parses, because onCreate builds it from getInt. The flags 1, 0, 0, 0
        // after the fourth argument match the case 0 call in onApplySortingClicked, which the code
        // labels Near by, the initial sortby_text.
        profileListRequestBody = new ProfileListRequestBody(Integer.parseInt(segment_id), lat, lng, 1, 1, 0, 0, 0, "");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        placeholder_profilelist.setLayoutManager(linearLayoutManager);



        // Opens the providers map with the same location, segment, slug and service agent this
        // list was built from.
        open_map_btn.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), ProvidersMapActivity.class).putExtra("lat", lat).
                    putExtra("lng", lng).putExtra("segment_id", segment_id).putExtra("slug", slug).putExtra("service_agent",service_agent));




        });

        btn_book_slot.setOnClickListener((View booked_button) -> {
            checkProviderIdAndOpenCheckout();


        });


        // The search screen gets the location, segment and slug, but not the service agent.
        llout_search.setOnClickListener(v -> {

            startActivity(new Intent(getActivity(), SearchHandymanProviders.class).putExtra("lat", lat).
                    putExtra("lng", lng).putExtra("segment_id", segment_id).putExtra("slug", slug));

        });




        // Each load is added to compositeDisposable, so onDetach cancels it.
        compositeDisposable.add(callAllProviderApi("notscrolled"));

        // Endless scrolling: each downward scroll checks whether the last row is visible and, if
        // so, requests the next page.
        placeholder_profilelist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // AbsListView's touch-scroll constant has the value 1, the same as RecyclerView's
                // dragging state, so isScrolling is set when a drag begins.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true;
                }
            }

            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                currentItems = linearLayoutManager.getChildCount();
                totalItems = linearLayoutManager.getItemCount();
                scrolledOutItems = linearLayoutManager.findFirstVisibleItemPosition();

                // Load the next page once the user has scrolled down to the end of the list
                if (dy > 0) {
                    // loadnow is cleared before each page request and set again only by a
                    // non-empty response or a failed page request, so at most one page request runs at a time.
                    if (!isProgressShowing && loadnow) {
                        // The end test adds the visible rows to the first visible position and
                        // compares the sum with the total. For 5 visible rows starting at position
                        // 15 of 20, 5 + 15 == 20 and the request fires; starting at position 14,
                        // it does not.
                        if (isScrolling && (currentItems + scrolledOutItems == totalItems) && loadmore) {
                            isScrolling = false;
                            loadnow = false;

                            // When pageno is 0, it is raised to 1 and the load runs as
                            // scrolledtop. That mode also adds the banner and header rows and
                            // shows no progress row.
                            if (pageno==0) {
                                pageno++;
                                compositeDisposable.add(callAllProviderApi("scrolledtop"));
                            } else {
                                if (modelProfileListData != null) {
                                    // Example: with 3 total pages and pageno 1, pageno becomes 2
                                    // and page 2 is requested.
                                    if (pageno <= modelProfileListData.getTotal_pages()) {
                                        pageno++;
                                        compositeDisposable.add(callAllProviderApi("scrolled"));
                                    }
                                }
                            }
                        }
                    }
                }

            }
        });


        return  view;
    }




    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate runs before onCreateView, which relies on the session manager and on the
        // argument values read here.
        sessionManager = new SessionManager(getContext());


        // Missing coordinates default to 0.0 and a missing segment id to 0, so segment_id is
        // always a numeric string. getArguments itself must not return null.
        lat = getArguments().getDouble("lat",0);
        lng = getArguments().getDouble("lng",0);
        slug = getArguments().getString("slug");
        segment_id = ""+getArguments().getInt("segment_id");
        service_agent = getArguments().getString("service_agent");
        // Writes into a static field of HandyManTags, so the pricing tag is visible beyond this
        // fragment.
        HandyManTags.PRICING_TAG_VALUE = getArguments().getString("KEY_PRICING_TAG");
    }

    /**
     * Both booking paths start here. The address picker returns to onActivityResult, which opens
     * checkout with whatever provider fields are stored at that moment.
     */
    void checkProviderIdAndOpenCheckout() {
        startActivityForResult(new Intent(getContext(), SearchLocationActivity.class), REQUEST_CODE_ADDRESS_ACTIVITY);
    }

    /**
     * isFrom selects the mode: notscrolled for the first load or a reload, scrolled for a further
     * page, and scrolledtop for the pageno 0 case. The request uses the current pageno and request
     * body, and callers add the returned Disposable to compositeDisposable.
     */
    Disposable callAllProviderApi(String isFrom) {
        modelProfileListSingle = handyManApiService.getAllProviders(pageno, sessionManager.getAccessToken(), sessionManager.getLanguage(), profileListRequestBody);
        if (isFrom.equals("scrolled")) {
            // Page loads put a progress row at the end of the list; onSuccess and onError remove
            // it again as the last item.
            placeholder_profilelist.addView(new ProgressBarHolder(getContext()));
        }

        // The network call runs on the io scheduler and the callbacks run on the main thread,
        // where the views are changed.
        return modelProfileListSingle.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<ModelProfileList>() {
            @Override
            public void onSuccess(ModelProfileList modelProfileList) {
                try {
                    Log.d("entered", "yes");
                    // An empty first page disables the auto-assign button when that row is first
                    // in the list, then appends a no-provider row. loadnow stays false here, so
                    // scrolling requests nothing more.
                    if (modelProfileList.getCurrent_page() == 1 && modelProfileList.getData().size() < 1) {
                        Object firstResolver = placeholder_profilelist.getAllViewResolvers().isEmpty() ? null : placeholder_profilelist.getAllViewResolvers().get(0);
                        if (firstResolver instanceof AutomaticAssignPlaceHolder) {
                            ((AutomaticAssignPlaceHolder) firstResolver).btn_auto_assign.setEnabled(false);
                        }
                        placeholder_profilelist.addView(new NoProviderAvailableHolder());

                    } else {
                        // Any other response, including an empty later page, is kept and
                        // re-enables page loading.
                        modelProfileListData = modelProfileList;
                        loadnow = true;
                        // Only first loads and reloads add the header row carrying the current
                        // sort label, plus the banner slider when banners exist.
                        if (!isFrom.equals("scrolled")) {
                            if (modelProfileList.getArr_banner().size() > 0) {
                                placeholder_profilelist.addView(new Banners(modelProfileListData));
                            }
                            placeholder_profilelist.addView(new AllTextHolder(getContext(), ProfileListAdminPricingActivity.this, sortby_text));
                        }

                        // Remove the progress bar added for the page load
                        if (isFrom.equals("scrolled")) {
                            // Removes the progress row by taking the last adapter position, so no
                            // row may be appended between the request and this point.
                            placeholder_profilelist.removeView(placeholder_profilelist.getAdapter().getItemCount() - 1);
                        }
                            for (int i = 0; i < modelProfileList.getData().size(); i++) {
                                if (i==0){
                                    if (isFrom.equals("scrolledtop")){
                                        placeholder_profilelist.addView(new ProfileListItemAdminPlaceHolder(ProfileListAdminPricingActivity.this, modelProfileList.getData().get(i), segment_id, ProfileListAdminPricingActivity.this));
                                        placeholder_profilelist.addView(new ProfileListItemAdminPlaceHolder(ProfileListAdminPricingActivity.this, modelProfileList.getData().get(i), segment_id, ProfileListAdminPricingActivity.this));
                                    }else {
                                        if (isFrom.equals("scrolled")){
                                            placeholder_profilelist.addView(new ProfileListItemAdminPlaceHolder(ProfileListAdminPricingActivity.this, modelProfileList.getData().get(i), segment_id, ProfileListAdminPricingActivity.this));
                                        }else {
                                            placeholder_profilelist.addView(new ProfileListItemAdminPlaceHolder(ProfileListAdminPricingActivity.this, modelProfileList.getData().get(i), segment_id, ProfileListAdminPricingActivity.this));

                                        }
                                    }
                                }else {
                                    placeholder_profilelist.addView(new ProfileListItemAdminPlaceHolder(ProfileListAdminPricingActivity.this, modelProfileList.getData().get(i), segment_id, ProfileListAdminPricingActivity.this));

                                }
                            }

                        // Example: total_pages 3 with current_page 3 turns loadmore off and the
                        // scroll listener stops asking; with current_page 2 it stays on.
                        if (modelProfileList.getTotal_pages() == modelProfileList.getCurrent_page()) {
                            loadmore = false;
                        }


                    }
                } catch (Exception e) {


                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed page load removes its progress row and restores pageno and loadnow, so
                // the next scroll to the end asks for the same page again. A failed first load
                // leaves loadnow false, and nothing retries it.
                if (isFrom.equals("scrolled")) {
                    placeholder_profilelist.removeView(placeholder_profilelist.getAdapter().getItemCount() - 1);
                }
                if (!isFrom.equals("notscrolled")) {
                    pageno--;
                    loadnow = true;
                }
                // String.valueOf turns a null error message into the text null instead of
                // throwing.
                Toast.makeText(getContext(), String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
            }
        });
    }




    @Override
    public void OnNearByCLick() {
        // Shows the sort sheet. Its choice comes back through onApplySortingClicked and its close
        // button through onCrossSheetClicked; both use this field, so they rely on the sheet
        // having been opened here.
        bottomSheetSortingFragment = BottomSheetSortProviders.newInstance(5);
        bottomSheetSortingFragment.show(getFragmentManager(), "sometag");
    }


    @Override
    public void onDetach() {
        // Disposing before the superclass call stops pending callbacks from touching the views
        // after the fragment leaves its host.
        compositeDisposable.dispose();
        super.onDetach();
    }





    @Override
    public void onProfieItemCick(int provider_id, int position, String provider_lat, String provider_lng) {
        // Opens the provider profile with request code 100. onActivityResult acts only on the
        // address code, so this result is not acted on here.
        startActivityForResult(new Intent(getContext(), ManProfileActivity.class).putExtra("segment_id", segment_id).
                putExtra("slug", slug).putExtra("provider_id", provider_id).
                putExtra("provider_lat", provider_lat).putExtra("provider_lng", provider_lng).
                putExtra("lat", lat).putExtra("lng", lng), 100);
    }

    @Override
    public void onSelectButtonClicked(ModelProfileList.DataBean dataBean) {
        // Stores the chosen provider, so the checkout intent built after the address is picked
        // carries its id, name, image and coordinates.
        provider_id = dataBean.getId();
        provider_name = dataBean.getFirst_name() + " " + dataBean.getLast_name();
        provider_image_url = dataBean.getImage();
        provider_lat = dataBean.getCurrent_latitude();
        provider_lng = dataBean.getCurrent_longitude();
        checkProviderIdAndOpenCheckout();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A picker result without data starts nothing. If no provider was selected earlier,
        // provider_id is sent as "0" and the other provider extras as empty strings.
        if (data != null) {
            if (requestCode == REQUEST_CODE_ADDRESS_ACTIVITY) {
                startActivity(new Intent(getContext(), CheckoutHandyManActivity.class).
                        putExtra("lat", lat).putExtra("lng", lng).putExtra("segment_id", segment_id).putExtra("slug", slug).putExtra("provider_image_url", provider_image_url).
                        putExtra("provider_name", provider_name).putExtra("provider_id", "" + provider_id).putExtra("provider_lat", provider_lat).putExtra("provider_lng", provider_lng).
                        putExtra("service_agent",service_agent).
                        putExtra("address", data.getSerializableExtra("address")));
            }
        }
    }

    @Override
    public void onCrossSheetClicked() {
        bottomSheetSortingFragment.dismiss();
    }

    @Override
    public void onApplySortingClicked(int s) {
        Toast.makeText(getContext(), "Pppp" + s, Toast.LENGTH_SHORT).show();
        // Resets paging to its start state before the reload. An index outside 0 to 3 also resets
        // this state, but reloads nothing and leaves the sheet open.
        pageno = 1;
        loadmore = true;
        loadnow = false;
        isScrolling = false;
        isProgressShowing = false;

        switch (s) {
            case 0:
                sortby_text = "Near by";
                callSortingApi(1, 0, 0, 0);
                break;
            case 1:
                sortby_text = "Popularity";
                callSortingApi(0, 1, 0, 0);
                break;
            case 2:
                sortby_text = "Price : High to Low";
                callSortingApi(0, 0, 1, 0);
                break;
            case 3:
                sortby_text = "Price : Low to High";
                callSortingApi(0, 0, 0, 1);
                break;
            default:

                break;

        }


    }


    /**
     * Replaces the request body and loads the list again from page 1 in the new order. The fourth
     * argument stays 1, as at creation.
     */
    void callSortingApi(int nearByCheck, int popularityCheck, int highToLow, int LowToHigh) {
        profileListRequestBody = new ProfileListRequestBody(Integer.parseInt(segment_id), lat, lng, 1, nearByCheck, popularityCheck, highToLow, LowToHigh, "");
        // clear cancels any request still running, so its page cannot land in the new list. Unlike
        // dispose, it keeps the container usable for the reload added next.
        compositeDisposable.clear();
        // The list is emptied first, so the banner, header and provider rows are all added again
        // from scratch.
        placeholder_profilelist.removeAllViews();
        compositeDisposable.add(callAllProviderApi("notscrolled"));
        bottomSheetSortingFragment.dismiss();
    }


    @Override
    public void onRadioButtonClicked(int index) {

    }



    /**
     * List row for the banner slider. It is added only when a response has at least one banner.
     */
    @Layout(R.layout.layout_handymany_collection)
    public class Banners {

        @com.sam.placer.annotations.View(R.id.slider)
        CardSliderViewPager slider;
        ModelProfileList modelProfileList;

        public Banners(ModelProfileList modelProfileListData) {
            this.modelProfileList = modelProfileListData;
        }


        @Resolve
        public void onResolve() {

            // Wraps each banner in a CollectionItems in response order. Each time the row is
            // resolved, the slider gets a new adapter, which is also kept in the fragment's
            // adapter field.
            ArrayList<CollectionItems> collectionItems = new ArrayList<>();
            if (modelProfileList.getArr_banner().size() > 0) {
                for (int i = 0; i < modelProfileList.getArr_banner().size(); i++) {
                    ModelProfileList.ArrBannerBean arrBannerBean = modelProfileList.getArr_banner().get(i);
                    collectionItems.add(new CollectionItems(arrBannerBean));
                }
            }
            adapter = new ProfileListAdminPricingActivity.MyAdapter(collectionItems);
            slider.setAdapter(adapter);


        }
    }

    /**
     * Points at the adapter of the banner row that was resolved last.
     */
    ProfileListAdminPricingActivity.MyAdapter adapter;

    class CollectionItems {
        ModelProfileList.ArrBannerBean cellContents;

        public CollectionItems(ModelProfileList.ArrBannerBean cellContents) {
            this.cellContents = cellContents;
        }

    }

    /**
     * Slider adapter in which every card uses the same banner layout and shows one banner image.
     */
    public class MyAdapter extends CardSliderAdapter<CollectionItems> {
        ImageView imageView;

        public MyAdapter(ArrayList list) {
            super(list);
        }


        @Override
        public void bindView(int position, View view, CollectionItems data) {
            // Card views are reused, so each bind either starts a new image load or cancels the
            // pending one.
            imageView = view.findViewById(R.id.img);
            // An empty image URL skips loading and clears the view.
            if (!data.cellContents.getImage().equals("")) {
                imageView = view.findViewById(R.id.img);
                // Picasso fetches the image and scales it to 1280 by 720 before placing it in the
                // card.
                Picasso.with(imageView.getContext())
                        .load(data.cellContents.getImage())
                        .resize(1280, 720)
                        .into(imageView);
                imageView.setOnClickListener(view1 -> {
                });
            } else {
                // Cancelling first keeps an earlier request for this reused view from filling it
                // after it has been cleared.
                Picasso.with(imageView.getContext()).cancelRequest(imageView);
                imageView.setImageDrawable(null);
            }
        }
        @Override
        public int getItemContentLayout(int position) {
            return R.layout.holder_item_for_banner1;
        }
    }

}
