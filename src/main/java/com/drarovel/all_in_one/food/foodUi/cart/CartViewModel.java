/*
 * Drives the cart screen through network calls that each post FETCHING to status, run on the io
 * scheduler, and on success rebuild the cart as rows posted to items, or only a receipt row posted
 * to cartitems for coupons. Rebuilt lists follow one order: a cart title, one row per product, the
 * receipt, an optional tip row, then a payment title and the payment options. On failure, ERROR
 * and the message are posted. Local rows in "FOOD_TABLE_PRODUCTS" are kept in step: one is updated
 * on checkout, one is deleted on removal, and all are cleared after a placed order.
 */
package com.drarovel.all_in_one.food.foodUi.cart;

import android.content.res.Resources;

import androidx.lifecycle.MutableLiveData;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.BaseViewModel;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.data.remote.model.CartResponse;
import com.drarovel.all_in_one.common.data.remote.request.CartRequest;
import com.drarovel.all_in_one.common.data.remote.request.PlaceOrderRequest;
import com.drarovel.all_in_one.common.utils.NetworkConnection;
import com.drarovel.all_in_one.common.utils.Status;
import com.drarovel.all_in_one.common.viewholder.TitleListItemView;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.food.foodUi.cart.viewholder.CartItemView;
import com.drarovel.all_in_one.food.foodUi.cart.viewholder.CartPaymentView;
import com.drarovel.all_in_one.food.foodUi.cart.viewholder.CartReceiptItemView;
import com.drarovel.all_in_one.food.foodUi.cart.viewholder.CartSpecialInstruction;
import com.drarovel.all_in_one.food.foodUi.cart.viewholder.TipItemView;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CartViewModel  extends BaseViewModel {
    Resources resources;
    /**
     * Posted only when an order returns result "1" with the cart in stock; the value is the server
     * message.
     */
    public MutableLiveData<String> placeOrder= new MutableLiveData<>();
    NetworkService networkService;
    GroceryNetworkService groceryNetworkService;
    CompositeDisposable compositeDisposable;
    FoodDataBaseManager foodDataBaseManager;
    SessionManager sessionManager;
    /**
     * Set to FETCHING before each request and to COMPLETED when a response arrives. It becomes
     * ERROR on a thrown error, or after COMPLETED when placeOrder gets a result other than "1".
     */
    public MutableLiveData<Status> status= new MutableLiveData<>();
    /**
     * Holds the whole rebuilt cart; deleteProductCart posts an empty list when the last product is
     * gone.
     */
    public MutableLiveData<List<ListItemViewModel>> items= new MutableLiveData<>();
    /**
     * Receives only the receipt row from applyCoupans, not a full list.
     */
    public MutableLiveData<ListItemViewModel> cartitems= new MutableLiveData<>();
    /**
     * Both are copied from the response's id and business_segment_id. deleteProductCart updates
     * only cart_id.
     */
    public int cart_id,resto_id;
    /**
     * Mirrors the cart_out_of_stock flag of the latest handled response. placeOrder touches it
     * only when the result is "1".
     */
    boolean isOutOfStock;
    /**
     * The receipt's final amount turned into text by concatenation. It is set by createCheckOut,
     * and by deleteProductCart only when products remain.
     */
    String amount;
    /**
     * The index handed to applyCoupans, stored before its request is sent.
     */
    int position;
   /**
    * The disposable container also goes to the base class. It is kept here so applyCoupans can add
    * its subscriptions. Resources supplies the title strings.
    */
   public CartViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection, NetworkService networkService,GroceryNetworkService groceryNetworkService,
                        FoodDataBaseManager foodDataBaseManager, SessionManager sessionManager,Resources resources){
       super(compositeDisposable, networkConnection);
       this.compositeDisposable=compositeDisposable;
       this.networkService=networkService;
       this.groceryNetworkService=groceryNetworkService;
       this.foodDataBaseManager=foodDataBaseManager;
       this.sessionManager=sessionManager;
       this.resources=resources;

   }
/**
 * Result "1" splits two ways. If the cart is out of stock, the list is rebuilt from the returned
 * data without a special instruction row and the message is shown. Otherwise local food rows are
 * cleared and placeOrder gets the message. Any other result ends in ERROR.
 */
public void placeOrder(PlaceOrderRequest placeOrderRequest){
       status.postValue(Status.FETCHING);
    networkService.doCallForPlaceOrder(placeOrderRequest,sessionManager.getAccessToken(),sessionManager.getLanguage()).subscribeOn(Schedulers.io()).subscribe(placeOrderResponse -> {
        // Posted before the result is checked, so a failed result gives COMPLETED followed by
        // ERROR.
        status.postValue(Status.COMPLETED);

        if(placeOrderResponse.getResult().equals("1")) {
            if (placeOrderResponse.getData().isCart_out_of_stock()){
                isOutOfStock=true;
                cart_id = placeOrderResponse.getData().getId();
                resto_id = placeOrderResponse.getData().getBusiness_segment_id();
                List<ListItemViewModel> cartListItemViewModelList = new ArrayList<>();

                cartListItemViewModelList.add(new TitleListItemView(resources.getString(R.string.cart_items)));

                for (int i = 0; i < placeOrderResponse.getData().getProduct_details().size(); i++) {
                    cartListItemViewModelList.add(new CartItemView(placeOrderResponse.getData().getProduct_details().get(i)));

                }
                cartListItemViewModelList.add(new CartReceiptItemView(placeOrderResponse.getData().getReceipt(),placeOrderResponse.getData().isTime_charges_enable(),placeOrderResponse.getData().getTime_charges_placeholder()));
                if (placeOrderResponse.getData().isTip_status()) {
                    cartListItemViewModelList.add(new TipItemView(placeOrderResponse.getData().getReceipt().getCurrency()));
                }

                cartListItemViewModelList.add(new TitleListItemView(resources.getString(R.string.payment_option)));
                // Gets the request's payment_method_id. No setSelected_index call is made here,
                // unlike createCheckOut.
                cartListItemViewModelList.add(new CartPaymentView(placeOrderResponse.getData().getPayment_method(), placeOrderRequest.payment_method_id));


                items.postValue(cartListItemViewModelList);
                message.postValue(placeOrderResponse.getMessage());
            }
            else {
                isOutOfStock=false;
                // The local rows are cleared before the success message is posted.
                removeData();
                placeOrder.postValue(placeOrderResponse.getMessage());
            }
        }
        else {
            status.postValue(Status.ERROR);
            message.postValue(placeOrderResponse.getMessage());
        }
    }, throwable -> {
        status.postValue(Status.ERROR);
        message.postValue(throwable.getMessage());
    });
     }
    /**
     * The map step turns result "0" into a RuntimeException carrying the server message, so it
     * reaches the error consumer. Any other result passes the data on. On success the list is
     * rebuilt, the local quantity for productVariantId is synced, amount is stored and the chosen
     * payment method is flagged.
     */
    public void createCheckOut(CartRequest cartRequest, int paymentMethodId, int productVariantId) {
        status.postValue(Status.FETCHING);
        networkService.doCallForCreateCart(cartRequest, sessionManager.getAccessToken(), sessionManager.getLanguage())
                .map(new Function<CartResponse, CartResponse.DataBean>() {
                    @Override
                    public CartResponse.DataBean apply(CartResponse cartResponse) {
                        if (cartResponse.getResult().equals("0")) {
                            throw new RuntimeException(cartResponse.getMessage());
                        } else {
                            return cartResponse.getData();
                        }

                    }
                }).subscribeOn(Schedulers.io()).subscribe(dataBean -> {
            if (dataBean.isCart_out_of_stock()){
                isOutOfStock=true;
            }else
                isOutOfStock=false;
            status.postValue(Status.COMPLETED);
            cart_id = dataBean.getId();
            resto_id = dataBean.getBusiness_segment_id();
            List<ListItemViewModel> cartListItemViewModelList = new ArrayList<>();

            cartListItemViewModelList.add(new TitleListItemView(resources.getString(R.string.cart_items)));


            for (int j = 0; j < dataBean.getProduct_details().size(); j++) {
                cartListItemViewModelList.add(new CartItemView(dataBean.getProduct_details().get(j)));

                // Only the variant just changed is written back, using the server's quantity. For
                // example, productVariantId 7 with a returned quantity of 3 sets local row 7 to 3,
                // and other rows are untouched.
                if (dataBean.getProduct_details().get(j).getProduct_variant_id() == productVariantId) {
                    foodDataBaseManager.updateProduct(dataBean.getProduct_details().get(j).getProduct_variant_id(), dataBean.getProduct_details().get(j).getQuantity(),dataBean.getBusiness_segment_id(), "FOOD_TABLE_PRODUCTS");
                }

            }

            amount=""+dataBean.getReceipt().getFinal_amount();
            cartListItemViewModelList.add(new CartReceiptItemView(dataBean.getReceipt(),dataBean.isTime_charges_enable(),dataBean.getTime_charges_placeholder()));



            // The special instruction row always starts empty.
            cartListItemViewModelList.add(new CartSpecialInstruction(""));
            if (dataBean.isTip_status()) {
                cartListItemViewModelList.add(new TipItemView(dataBean.getReceipt().getCurrency()));
            }

            cartListItemViewModelList.add(new TitleListItemView(resources.getString(R.string.payment_option)));
            // Sets the flag only to true, and only on the method whose id matches. Other methods
            // keep the flags the server sent. If no id matches, nothing is flagged.
            for (int k=0;k<dataBean.getPayment_method().size();k++){
                if (dataBean.getPayment_method().get(k).getId()==paymentMethodId) {
                    dataBean.getPayment_method().get(k).setSelected_index(true);

                }
            }

            cartListItemViewModelList.add(new CartPaymentView(dataBean.getPayment_method(), paymentMethodId));

            items.postValue(cartListItemViewModelList);

        }, throwable -> {
            status.postValue(Status.ERROR);
            message.postValue(throwable.getMessage());
        });

    }
    /**
     * latitude and longitude are sent as decimal text, e.g. 2.0 becomes "2.0". On success, the local
     * row for variantId and productId is removed before the product list is inspected.
     */
    public void deleteProductCart(int variantId, int cartId, double latitude, double longitude,int paymentMethodId,int productId) {
        status.postValue(Status.FETCHING);
        // Coordinates go as text and "PRODUCT" names what is deleted. A result of "0" becomes an
        // error in the map step, as in createCheckOut.
        networkService.doCallForDeleteCartProduct(cartId, variantId, "PRODUCT", latitude + "", longitude + "", sessionManager.getAccessToken(), sessionManager.getLanguage())
                .map(new Function<CartResponse, CartResponse.DataBean>() {
                    @Override
                    public CartResponse.DataBean apply(CartResponse cartResponse) {
                        if (cartResponse.getResult().equals("0")) {
                            throw new RuntimeException(cartResponse.getMessage());
                        } else {
                            return cartResponse.getData();
                        }

                    }
                }).subscribeOn(Schedulers.io()).subscribe(dataBean -> {
            if (dataBean.isCart_out_of_stock()){
                isOutOfStock=true;
            }else
                isOutOfStock=false;

            status.postValue(Status.COMPLETED);
            cart_id = dataBean.getId();
            List<ListItemViewModel> cartListItemViewModelList = new ArrayList<>();


           // Runs before the size check, so the local row is removed even when the cart ends up
           // empty.
           foodDataBaseManager.deletionInServiceTableFood(variantId,dataBean.getBusiness_segment_id(), "FOOD_TABLE_PRODUCTS",productId);
            // An empty product list posts an empty list with no titles or receipt, and amount
            // keeps its earlier value.
            if (dataBean.getProduct_details().size() == 0) {
                items.postValue(new ArrayList<>());
            } else {
                cartListItemViewModelList.add(new TitleListItemView(resources.getString(R.string.cart_items)));

                for (int j = 0; j < dataBean.getProduct_details().size(); j++) {
                    cartListItemViewModelList.add(new CartItemView(dataBean.getProduct_details().get(j)));

                }
                amount=""+dataBean.getReceipt().getFinal_amount();
                cartListItemViewModelList.add(new CartReceiptItemView(dataBean.getReceipt(),dataBean.isTime_charges_enable(),dataBean.getTime_charges_placeholder()));




                cartListItemViewModelList.add(new CartSpecialInstruction(""));
                if (dataBean.isTip_status()) {
                    cartListItemViewModelList.add(new TipItemView(dataBean.getReceipt().getCurrency()));
                }

                cartListItemViewModelList.add(new TitleListItemView(resources.getString(R.string.payment_option)));

                // Matching is the same as in createCheckOut: only the method with paymentMethodId
                // is set to true.
                for (int k=0;k<dataBean.getPayment_method().size();k++){
                    if (dataBean.getPayment_method().get(k).getId()==paymentMethodId) {
                        dataBean.getPayment_method().get(k).setSelected_index(true);
                    }
                }
                cartListItemViewModelList.add(new CartPaymentView(dataBean.getPayment_method(), paymentMethodId));


                items.postValue(cartListItemViewModelList);
            }

        }, throwable -> {
            status.postValue(Status.ERROR);
            message.postValue(throwable.getMessage());

        });
    }

    /**
     * Deletes every local row of the food product table. The only caller is a placed order whose
     * cart is in stock.
     */
    void removeData(){
        foodDataBaseManager.deletionOfCategory("FOOD_TABLE_PRODUCTS");
    }


    /**
     * serviceType must equal "food" exactly, case-sensitive, to use the food service; any other
     * value uses the grocery service. A null serviceType throws here after FETCHING has already
     * been posted. Unlike the other calls, the result field is not checked.
     */
    public void applyCoupans(int cart_id, int product_variant_id, Double pick_latitude_coupan, Double pick_longitude_coupan, String coupan_id,String serviceType,int position) {
        status.postValue(Status.FETCHING);
        this.position=position;
        if(serviceType.equals("food")) {
            compositeDisposable.add(networkService.doCallForApplyCoupans(cart_id, product_variant_id, pick_latitude_coupan, pick_longitude_coupan, coupan_id, sessionManager.getAccessToken(), sessionManager.getLanguage()).
                    subscribeOn(Schedulers.io()).
                    subscribe(cartResponse -> {
                        CartResponse.DataBean dataBean = cartResponse.getData();
                        status.postValue(Status.COMPLETED);
                        // With null data the status still becomes COMPLETED, but nothing is posted
                        // to cartitems.
                        if (dataBean != null) {
                            // The receipt's coupan_applied flag is forced to false before posting,
                            // whatever the server sent.
                            dataBean.getReceipt().setCoupan_applied(false);
                            cartitems.postValue(new CartReceiptItemView(dataBean.getReceipt(),dataBean.isTime_charges_enable(),dataBean.getTime_charges_placeholder()));

                        }

                    }, throwable -> {
                        status.postValue(Status.ERROR);
                        message.postValue(throwable.getMessage());
                    }));
        }
        else {
            // The grocery branch handles responses and errors the same way as the food branch.
            compositeDisposable.add(groceryNetworkService.doCallForApplyCoupans(cart_id, product_variant_id, pick_latitude_coupan, pick_longitude_coupan, coupan_id, sessionManager.getAccessToken(), sessionManager.getLanguage()).
                    subscribeOn(Schedulers.io()).
                    subscribe(cartResponse -> {
                        CartResponse.DataBean dataBean = cartResponse.getData();
                        status.postValue(Status.COMPLETED);
                        if (dataBean != null) {
                            dataBean.getReceipt().setCoupan_applied(false);
                            cartitems.postValue(new CartReceiptItemView(dataBean.getReceipt(),dataBean.isTime_charges_enable(),dataBean.getTime_charges_placeholder()));

                        }

                    }, throwable -> {
                        status.postValue(Status.ERROR);

                        message.postValue(throwable.getMessage());
                    }));
        }

    }
}
