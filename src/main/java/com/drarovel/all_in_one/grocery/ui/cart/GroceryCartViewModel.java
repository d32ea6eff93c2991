/*
 * Drives the grocery cart screen. Each request method posts FETCHING to status, sends one call
 * through the grocery service (or the food service for food coupons), and turns the reply into an
 * ordered list of row models posted to items, or into a single receipt row posted to cartitems.
 * createCheckout and deleteProductCart share addItems, which appends the tip, receipt,
 * prescription, delivery-slot and payment rows after the product rows and then posts the list. The
 * local product table named "TABLE_FOR_" + slug is kept in step with the server: one row is
 * updated on checkout, one row is deleted on removal, and the whole table is cleared after an
 * order is placed. Fields such as cart_id, amount and isOutOfStock hold values from the latest
 * reply.
 */
package com.drarovel.all_in_one.grocery.ui.cart;

import android.content.res.Resources;

import androidx.lifecycle.MutableLiveData;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.BaseViewModel;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.data.remote.model.CartResponse;
import com.drarovel.all_in_one.common.data.remote.request.CartRequest;
import com.drarovel.all_in_one.common.utils.NetworkConnection;
import com.drarovel.all_in_one.common.utils.Status;
import com.drarovel.all_in_one.common.viewholder.TitleListItemView;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.food.foodUi.cart.viewholder.CartPaymentView;
import com.drarovel.all_in_one.food.foodUi.cart.viewholder.CartReceiptItemView;
import com.drarovel.all_in_one.food.foodUi.cart.viewholder.TipItemView;
import com.drarovel.all_in_one.food.foodUi.cart.viewholder.UploadPrescription;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class GroceryCartViewModel extends BaseViewModel {

    /**
     * Receives the server message only when an order goes through with no out-of-stock items, so a
     * value here means success.
     */
    public MutableLiveData<String> placeOrder = new MutableLiveData<>();
    public MutableLiveData<Status> status = new MutableLiveData<>();
    public MutableLiveData<List<ListItemViewModel>> items = new MutableLiveData<>();
    /**
     * Carries one receipt row after a coupon call, rather than a full rebuilt list.
     */
    public MutableLiveData<ListItemViewModel> cartitems = new MutableLiveData<>();
    NetworkService networkService;
    SessionManager sessionManager;
    FoodDataBaseManager foodDataBaseManager;
    /**
     * Final amount of the latest receipt turned into text by string concatenation, so 12.5 becomes
     * "12.5".
     */
    String amount;
    boolean isOutOfStock;
    int position;
    GroceryNetworkService groceryNetworkService;
    /**
     * Cart id from the latest reply of createCheckout, deleteProductCart or an out-of-stock
     * placeOrder.
     */
    int cart_id;
    /**
     * True when the latest list built by addItems included delivery-slot rows.
     */
    boolean datatimeSlot;
    boolean upload_prescription;
    Resources resources;

    public GroceryCartViewModel(CompositeDisposable compositeDisposable,
                                NetworkConnection networkConnection, SessionManager sessionManager,
                                GroceryNetworkService groceryNetworkService, NetworkService networkService,
                                FoodDataBaseManager foodDataBaseManager,
                                Resources resources) {
        super(compositeDisposable, networkConnection);
        this.groceryNetworkService = groceryNetworkService;
        this.sessionManager = sessionManager;
        this.foodDataBaseManager=foodDataBaseManager;
         this.networkService=networkService;
         this.resources=resources;
    }

    /**
     * Sends the order as multipart form data, where prescription_image is a file path and an empty
     * path sends no file part. prescription_image must not be null, since equals is called on it.
     * A "1" result with cart_out_of_stock rebuilds the title, product, tip, receipt and
     * prescription rows, but no delivery-slot or payment rows, and keeps the local table. Any
     * other result posts ERROR.
     */
    public void placeOrder(Map<String, RequestBody> newList, String slug, String prescription_image) {
        status.postValue(Status.FETCHING);
        MultipartBody.Part fileToUpload = null;
        if(!prescription_image.equals("")) {
            fileToUpload = MultipartBody.Part.createFormData("prescription_image",
                    new File(prescription_image).getName(), RequestBody.create(MediaType.parse("image/*"), new File(prescription_image)));
        }
        // No observeOn follows, so both callbacks run on an io thread. This is why every update
        // uses postValue and not setValue, which must run on the main thread.
        groceryNetworkService.doCallForPlaceOrder(fileToUpload!=null?fileToUpload:null,newList,sessionManager.getAccessToken(),sessionManager.getLanguage())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    // COMPLETED is posted before the result is checked, and ERROR follows at once
                    // when the result is not "1". postValue hands the main thread only the latest
                    // pending value, so observers may see just ERROR.
                    status.postValue(Status.COMPLETED);
                    if (response.getResult().equals("1")) {
                        if(response.getData().isCart_out_of_stock()){
                            isOutOfStock=true;
                            cart_id=response.getData().getId();
                            List<ListItemViewModel> listItemViewModels = new ArrayList<>();
                            listItemViewModels.add(new TitleListItemView(resources.getString(R.string.cart_items)));
                            for(int i=0;i<response.getData().getProduct_details().size();i++){
                                listItemViewModels.add(new GroceryCartItemView(response.getData().getProduct_details().get(i)));
                            }
                            if(response.getData().isTip_status()) {
                                listItemViewModels.add(new TipItemView(response.getData().getReceipt().getCurrency()));
                            }
                            amount=response.getData().getReceipt().getFinal_amount()+"";
                            listItemViewModels.add(new CartReceiptItemView(response.getData().getReceipt(), response.getData().isTime_charges_enable(), response.getData().getTime_charges_placeholder()));

                            upload_prescription=response.getData().getUpload_prescription();
                            if(response.getData().getUpload_prescription()){
                                listItemViewModels.add(new UploadPrescription(""));
                            }
                            items.postValue(listItemViewModels);
                        }else {
                            isOutOfStock=false;
                            // The local table for this slug is cleared only after the order went
                            // through.
                            removeData(slug);
                            placeOrder.postValue(response.getMessage());
                        }
                    } else {
                        status.postValue(Status.ERROR);
                        this.message.postValue(response.getMessage());
                    }
                }, throwable -> {
                    status.postValue(Status.ERROR);
                    this.message.postValue(throwable.getMessage());
                });
    }


    /**
     * Only the row whose variant id equals variantId has its server quantity copied into the
     * local table "TABLE_FOR_" + slug. Other rows are left as stored.
     */
    public void createCheckout(CartRequest cartRequest, int payment_method_id, int variantId, CartResponse.DataBean.Selection selection, String slug) {
        status.postValue(Status.FETCHING);
        groceryNetworkService.doCallForCreateCart(cartRequest,sessionManager.getAccessToken(),sessionManager.getLanguage())
                .map(new Function<CartResponse, CartResponse.DataBean>() {
                    @Override
                    public CartResponse.DataBean apply(CartResponse cartResponse) {
                        // Turning a "0" result into an exception sends it to the failure callback
                        // with the server message. Any other result goes on to build the list.
                        if (cartResponse.getResult().equals("0")) {
                            throw new RuntimeException(cartResponse.getMessage());
                        }
                        return cartResponse.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(dataBean -> {
                    if(dataBean.isCart_out_of_stock()){
                        isOutOfStock=true;
                    }else{
                        isOutOfStock=false;
                    }
                    status.postValue(Status.COMPLETED);
                    cart_id = dataBean.getId();
                    List<ListItemViewModel> listItemViewModels = new ArrayList<>();
                    listItemViewModels.add(new TitleListItemView(resources.getString(R.string.cart_items)));
                    for (int i = 0; i < dataBean.getProduct_details().size(); i++) {
                        listItemViewModels.add(new GroceryCartItemView(dataBean.getProduct_details().get(i)));
                        if(dataBean.getProduct_details().get(i).getProduct_variant_id()==variantId) {
                            // The server's quantity is written under the variant id, the reply's
                            // business segment and the slug's table name.
                            foodDataBaseManager.updateProduct(dataBean.getProduct_details().get(i).getProduct_variant_id(),
                                    dataBean.getProduct_details().get(i).getQuantity(),
                                    dataBean.getBusiness_segment_id(), "TABLE_FOR_" + slug);
                        }
                    }
                    // addItems appends its sections after the title and product rows already in
                    // the list and then posts it, so those rows must be added first.
                    addItems(listItemViewModels, dataBean, selection, payment_method_id);
                }, throwable -> {
                    List<ListItemViewModel> listItemViewModels = new ArrayList<>();
                    status.postValue(Status.ERROR);
                    this.message.postValue(throwable.getMessage());
                });

    }

    /**
     * The cart_id parameter names the cart to change and hides the field, so the field is
     * reassigned from the reply through this.cart_id. The coordinates are sent as strings, so
     * 12.97 becomes "12.97".
     */
    public void deleteProductCart(int product_id, int cart_id, CartResponse.DataBean.Selection selection, String slug,
                                  double selected_deliveryAddress_lat, double selected_deliveryAddress_long,
                                  int payment_method_id) {
        status.postValue(Status.FETCHING);
        groceryNetworkService.doCallForDeleteCartProduct(cart_id, product_id, "PRODUCT",
                selected_deliveryAddress_lat + "", selected_deliveryAddress_long + "",sessionManager.getAccessToken(),sessionManager.getLanguage())
                .map(new Function<CartResponse, CartResponse.DataBean>() {
                    @Override
                    public CartResponse.DataBean apply(CartResponse cartResponse) {
                        if (cartResponse.getResult().equals("0")) {
                            throw new RuntimeException(cartResponse.getMessage());
                        }
                        return cartResponse.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(dataBean -> {
                    if(dataBean.isCart_out_of_stock()){
                        isOutOfStock=true;
                    }else{
                        isOutOfStock=false;
                    }
                    status.postValue(Status.COMPLETED);
                    this.cart_id = dataBean.getId();
                    List<ListItemViewModel> listItemViewModels = new ArrayList<>();
                    // The local row is removed only after the server confirms, since a "0" result
                    // is thrown in map and never reaches this callback.
                    foodDataBaseManager.deletionInServiceTable(product_id,dataBean.getBusiness_segment_id(), "TABLE_FOR_" + slug);
                    // An emptied cart posts an empty list with no title, receipt or payment rows,
                    // and addItems is skipped.
                    if (dataBean.getProduct_details().size() == 0) {
                        items.postValue(new ArrayList<>());
                    } else {
                        listItemViewModels.add(new TitleListItemView(resources.getString(R.string.cart_items)));
                        for (int i = 0; i < dataBean.getProduct_details().size(); i++) {
                            listItemViewModels.add(new GroceryCartItemView(dataBean.getProduct_details().get(i)));
                        }

                        addItems(listItemViewModels, dataBean, selection, payment_method_id);
                    }
                }, throwable -> {
                    status.postValue(Status.ERROR);
                    this.message.postValue(throwable.getMessage());
                });

    }

    /**
     * Drops every row of the slug's local table, not just one product.
     */
    void removeData(String slug){
        foodDataBaseManager.deletionOfCategory("TABLE_FOR_"+slug);
    }

    /**
     * Appends rows in this order: an optional tip row, the receipt row, an optional prescription
     * row, the delivery-slot rows when slots exist, then the payment title and payment row. It
     * then posts the whole list to items. It also records amount, upload_prescription and
     * datatimeSlot, and it changes dataBean in place by reordering its slots, setting their dates,
     * setting the selection and flagging a payment method.
     */
    void addItems(List<ListItemViewModel> listItemViewModels, CartResponse.DataBean dataBean, CartResponse.DataBean.Selection selection, int payment_method_id) {
        if(dataBean.isTip_status()) {
            listItemViewModels.add(new TipItemView(dataBean.getReceipt().getCurrency()));
        }
        amount=dataBean.getReceipt().getFinal_amount()+"";
        listItemViewModels.add(new CartReceiptItemView(dataBean.getReceipt(), dataBean.isTime_charges_enable(), dataBean.getTime_charges_placeholder()));

        upload_prescription=dataBean.getUpload_prescription();
        if(dataBean.getUpload_prescription()){
            listItemViewModels.add(new UploadPrescription(""));
        }
        // A non-empty slot list is read at indices 0 to 6 below, so it is expected to hold one
        // slot for each weekday.
        if (dataBean.getTime_slot_details().size() != 0) {
            datatimeSlot=true;
            Calendar mCalendar = Calendar.getInstance();
            String days[] = new String[7];
            int currentDay = -1, placeholder = -1;
            for (int i = 0; i < 7; i++) {
                // Each entry holds the day of month, the month name, a comma, then the epoch
                // milliseconds for that day. Index 0 is today, and each later index is one day
                // further on.
                days[i] = mCalendar.get(Calendar.DAY_OF_MONTH) + " " +
                        new DateFormatSymbols().getMonths()[mCalendar.get(Calendar.MONTH)] +
                        "," +
                        mCalendar.getTimeInMillis();
                if (i == 0) {
                    // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so currentDay - 1 maps
                    // today onto the 0-based day numbers the slots are compared with.
                    currentDay = mCalendar.get(Calendar.DAY_OF_WEEK);
                }
                // A match at index i sets placeholder to 7 - i, the number of right rotations that
                // brings index i to 0. For example, on a Wednesday currentDay is 4, so a slot with
                // day 3 at index 3 gives placeholder 4, and (3 + 4) mod 7 = 0. With no match
                // placeholder stays -1 and no rotation runs. A match at index 0 gives 7, a full
                // turn that keeps the order.
                if (dataBean.getTime_slot_details().get(i).getDay() == currentDay - 1)
                    placeholder = 7 - i;
                mCalendar.add(Calendar.DAY_OF_WEEK, 1);

            }
            // Rotate the slots so that today's slot comes first, dating each shifted slot
            for (int i = 0; i < placeholder; i++) {
                // One pass bubbles the last slot down to index 0, which is a right rotation by
                // one. Positions 1 and up are dated with days[j] as they settle. Position 0 is
                // dated after the passes.
                for (int j = dataBean.getTime_slot_details().size() - 1; j > 0; j--) {
                    CartResponse.DataBean.TimeSlotDetailsBean tempBean = dataBean.getTime_slot_details().get(j);
                    dataBean.getTime_slot_details().set(j, dataBean.getTime_slot_details().get(j - 1));
                    dataBean.getTime_slot_details().set(j - 1, tempBean);

                    dataBean.getTime_slot_details().get(j).setDate(days[j]);
                }
            }
            // The inner loop never reaches index 0, so today's date is set here, even when no
            // rotation ran.
            dataBean.getTime_slot_details().get(0).setDate(days[0]);
            listItemViewModels.add(new TitleListItemView("Choose Delivery Slot :"));
            if(selection!=null) {
                // A selection passed in replaces the one carried by the reply before the date row
                // reads dataBean.
                dataBean.setSelection(selection);
            }
            listItemViewModels.add(new DateHolderView( dataBean,days));

        } else {
            datatimeSlot=false;
        }
        listItemViewModels.add(new TitleListItemView(resources.getString(R.string.payment_option)));
        for (int i = 0; i < dataBean.getPayment_method().size(); i++) {
            // Only the method whose id equals payment_method_id is flagged, and the other methods
            // keep the flag the reply gave them.
            if (dataBean.getPayment_method().get(i).getId() == payment_method_id) {
                dataBean.getPayment_method().get(i).setSelected_index(true);
            }
        }
        listItemViewModels.add(new CartPaymentView(dataBean.getPayment_method(), payment_method_id));
        items.postValue(listItemViewModels);
    }

    /**
     * Sends the coupon through the food service when serviceName is exactly "food", and through
     * the grocery service otherwise. Both branches handle the reply the same way. position is
     * stored before the call is made.
     */
    public void applyCoupans(int cart_id, int product_variant_id, Double place_lat, Double place_long,
                             String final_code, String serviceName, int position) {
        status.postValue(Status.FETCHING);
        this.position = position;
        if(serviceName.equals("food")) {
            compositeDisposable.add(
                    networkService.doCallForApplyCoupans(cart_id,product_variant_id, place_lat, place_long, final_code, sessionManager.getAccessToken(), sessionManager.getLanguage())
                            .map(new Function<CartResponse, CartResponse.DataBean>() {
                                @Override
                                public CartResponse.DataBean apply(CartResponse homeRespose) throws Exception {
                                    // Unlike createCheckout, the result code is not checked here,
                                    // so any reply with data goes to the success callback.
                                    return homeRespose.getData();
                                }
                            })
                            .subscribeOn(Schedulers.io())
                            .subscribe(result -> {
                                status.postValue(Status.COMPLETED);
                                if (result != null) {
                                    // coupan_applied is cleared on the receipt before the receipt
                                    // row is built from it.
                                    result.getReceipt().setCoupan_applied(false);
                                    cartitems.postValue(new CartReceiptItemView(result.getReceipt(), result.isTime_charges_enable(), result.getTime_charges_placeholder()));
                                }
                            }, throwable -> {
                                status.postValue(Status.ERROR);
                                this.message.postValue(throwable.getMessage());
                            })
            );
        }else {
            compositeDisposable.add(
                    groceryNetworkService.doCallForApplyCoupans(cart_id,product_variant_id, place_lat, place_long, final_code, sessionManager.getAccessToken(), sessionManager.getLanguage())
                            .map(new Function<CartResponse, CartResponse.DataBean>() {
                                @Override
                                public CartResponse.DataBean apply(CartResponse homeRespose) throws Exception {
                                    return homeRespose.getData();
                                }
                            })
                            .subscribeOn(Schedulers.io())
                            .subscribe(result -> {
                                status.postValue(Status.COMPLETED);
                                if (result != null) {
                                    result.getReceipt().setCoupan_applied(false);
                                    cartitems.postValue(new CartReceiptItemView(result.getReceipt(), result.isTime_charges_enable(), result.getTime_charges_placeholder()));
                                }
                            }, throwable -> {
                                status.postValue(Status.ERROR);
                                this.message.postValue(throwable.getMessage());
                            })
            );
        }
    }
}
