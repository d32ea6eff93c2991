/*
 * Runs the food cart checkout screen and places the order from it. setupView reads the delivery
 * address, segment and products from the launching intent and asks CartViewModel for a first
 * checkout. bindObserver then renders the rows, refreshes single rows, toggles the progress
 * dialog, and reacts to order results and address changes. Row callbacks for quantity, payment,
 * tip and coupon removal update this activity's fields or call the view model again. OnClick
 * checks stock and payment state before placeOrderCall sends a PlaceOrderRequest built from those
 * fields. Address, card, SenangPay and coupon screens return through onActivityResult, keyed by
 * request code.
 */
package com.drarovel.all_in_one.food.foodUi.cart;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.common.data.local.SelectedAddress;
import com.drarovel.all_in_one.common.data.remote.model.CartResponse;
import com.drarovel.all_in_one.common.data.remote.request.CartRequest;
import com.drarovel.all_in_one.common.data.remote.request.PlaceOrderRequest;
import com.drarovel.all_in_one.common.searchLocation.SearchLocationActivity;
import com.drarovel.all_in_one.common.utils.AppConstant;
import com.drarovel.all_in_one.common.utils.Status;
import com.drarovel.all_in_one.food.di.components.ActivityComponent;
import com.drarovel.all_in_one.food.foodUi.base.FoodBaseActivity;
import com.drarovel.all_in_one.food.foodUi.cart.viewholder.CartItemView;
import com.drarovel.all_in_one.food.foodUi.cart.viewholder.CartPaymentView;
import com.drarovel.all_in_one.food.foodUi.cart.viewholder.CartReceiptItemView;
import com.drarovel.all_in_one.food.foodUi.cart.viewholder.TipItemView;
import com.drarovel.all_in_one.food.foodUi.coupan.ApplyCoupan;
import com.drarovel.all_in_one.multiService.customization.senangpay.SenangPayPayment;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.NewCardListActivity;

public class CartActivity extends FoodBaseActivity<CartViewModel> implements
        RecyclerViewAdapter.OnItemClickListener, CartPaymentView.OnPaymentSelect, CartItemView.OnItemUpdate, TipItemView.OnTipAdded, CartReceiptItemView.OnRemoveCoupan {

    RecyclerView rv_cart;
    RecyclerViewAdapter recyclerViewAdapter;
    TextView txt_address,txt_delivery_time;
    SelectedAddress selectedAddress;
    /**
     * Both fields stay null until a coupon result or a tip callback sets them, and they are sent
     * as they are in the order request.
     */
    String coupan, tip_amount;
    /**
     * Holds the last variant changed through onUpdate, and stays 0 until one is changed.
     */
    int updatedVariantId;
    public String PLACE_ORDER_API_TAG = "PLACE_ORDER_TAG";
    public String CREATE_CHECKOUT_API_TAG = "CREATE_CHECKOUT_API_TAG";
    /**
     * The value -1 means no payment has been chosen, and OnClick refuses to order until
     * setPaymentSelection sets another value. Options 2 and 6 need extra data before ordering.
     */
    int payment_id = -1;
    /**
     * Filled from the card list result (request 100), and cleared whenever a different payment
     * option is selected.
     */
    String  card_id = "";
    /**
     * Filled from the SenangPay result (request 102) and sent with the order.
     */
    String otp_pin = "", date = "", phone_card_no = "";

    @Override
    protected void getDependancies(ActivityComponent activityComponent) { activityComponent.injection(this); }

    @Override
    protected int provideId() { return R.layout.activity_cart; }

    @Override
    protected void setupView(Bundle savedInstanceState) {
        rv_cart.setLayoutManager(new LinearLayoutManager(CartActivity.this));
        recyclerViewAdapter = new RecyclerViewAdapter(this);
        ((SimpleItemAnimator) rv_cart.getItemAnimator()).setSupportsChangeAnimations(false);
        rv_cart.getItemAnimator().setChangeDuration(0);
        recyclerViewAdapter.setHasStableIds(true);
        rv_cart.setAdapter(recyclerViewAdapter);
        // The intent must carry a SelectedAddress under "delivery_address". It is read before the
        // checkout call because that call needs its coordinates.
        selectedAddress = (SelectedAddress) getIntent().getSerializableExtra("delivery_address");
        txt_delivery_time.setText(getString(R.string.delivery_in)+ " " + getIntent().getStringExtra("delivery_time"));
        // The first checkout runs before any choice is made, so payment_id is still -1 and
        // updatedVariantId is still 0.
        viewModel.createCheckOut(new CartRequest(getIntent().getExtras().getInt("segment_id"), "", getIntent().getExtras().getString("products"), selectedAddress.latitude, selectedAddress.longitude, "NO"), payment_id, updatedVariantId);
        txt_address.setText(selectedAddress.address);
        findViewById(R.id.txt_change).setOnClickListener(view -> {
            // The chosen address comes back in onActivityResult under AppConstant.GETADDRESS.
            startActivityForResult(new Intent(CartActivity.this, SearchLocationActivity.class), AppConstant.GETADDRESS);
        });
        // This observer shows the selectedAddress field rather than the emitted value. The
        // observer in bindObserver copies the emitted value into that field.
        viewModel.selected_addrees.observe(this, address -> {
            txt_address.setText(selectedAddress.address);
        });
    }

    public void OnClick()
    {
        // The checks run in order: an out-of-stock item blocks everything, then a missing payment
        // shows a toast. Payment 2 needs a card: without card_id it opens the card list with the
        // cart amount and currency, and request 100 places the order on return. Payment 6 needs
        // SenangPay details: without otp_pin it opens that screen, but request 102 only stores
        // them, so a second tap places the order. Any other option orders directly.
        if (viewModel.isOutOfStock) {
            showDialog(getResources().getString(R.string.some_items_are_out_of_stock),false);
        }
        else {
            if(payment_id!=-1)
            {
                if (payment_id == 2) {
                    if (!card_id.equals(""))
                    {
                        placeOrderCall();
                    }
                    else{
                        startActivityForResult(new Intent(CartActivity.this, NewCardListActivity.class)
                                .putExtra("TOP_UP_AMOUNT",viewModel.amount)
                                .putExtra("CURRENCY",sessionManager.getUserDetails().get("currency"))
                                .addCategory("FROM_CHECKOUT"),100);
                    }
                }
                else if (payment_id == 6) {
                    if (!otp_pin.equals(""))
                    {
                        placeOrderCall();
                    }
                    else
                    {
                        startActivityForResult(new Intent(CartActivity.this, SenangPayPayment.class).putExtra("TOP_UP_AMOUNT", viewModel.amount), 102);
                    }
                }
                else
                {
                    placeOrderCall();
                }
            }
            else{
                Toast.makeText(this, getResources().getString(R.string.Please_select_payment_option), Toast.LENGTH_SHORT).show();
            }
        }
    }

    void placeOrderCall(){
        PlaceOrderRequest placeOrderRequest;
        // The request gathers the cart id, segment, payment, coupon, address, tip, and card or
        // SenangPay fields. Its outcome comes back through the viewModel.placeOrder observer.
        viewModel.placeOrder(placeOrderRequest = new PlaceOrderRequest(viewModel.cart_id, getIntent().getExtras().getInt("segment_id"), payment_id, coupan, selectedAddress.latitude, selectedAddress.longitude, selectedAddress.address_id, selectedAddress.address, tip_amount, card_id, otp_pin, date, phone_card_no));

    }

    @Override
    protected void bindObserver() {
        super.bindObserver();
        viewModel.items.observe(this, listItemViewModels -> {
            // An empty item list closes the screen, for example after the last product is deleted.
            if(listItemViewModels.size()==0){
                finish();
            }else {
                recyclerViewAdapter.swapItemsAndNotify(listItemViewModels);
            }
        });

        // Only the row at viewModel.position is replaced, instead of rebuilding the whole list.
        viewModel.cartitems.observe(this, listItemViewModel ->
                recyclerViewAdapter.refreshByPosition(viewModel.position, listItemViewModel)
        );
        viewModel.status.observe(this, status -> {
            if (status.equals(Status.COMPLETED) || status.equals(Status.ERROR)) {
                hideDialog();
            } else if (status.equals(Status.FETCHING)) {
                showDialog();
            }
        });
        // The order result is shown with status true, so the dialog's Yes returns to the home
        // screen.
        viewModel.placeOrder.observe(this, s -> showDialog(s, true));

        // Keeps selectedAddress in sync, so later checkouts, coupons and orders use the new
        // coordinates and address id.
        viewModel.selected_addrees.observe(this, selectedAddress -> {
            this.selectedAddress = selectedAddress;
            txt_address.setText(selectedAddress.address);
        });
    }

    @Override
    public void onItemClick(ListItemViewModel data) {
        Log.e(" ####", data.position() + "");
        // Only a receipt row opens the coupon screen. Its position is passed along so the result
        // (request 101, handled by the last branch of onActivityResult) can replace that same row.
        if (data.payload() instanceof CartResponse.DataBean.Receipt) {
            startActivityForResult(new Intent(CartActivity.this, ApplyCoupan.class)
                    .putExtra("type", "food")
                    .putExtra("segment_id", getIntent().getExtras().getInt("segment_id"))
                    .putExtra("cart_id", viewModel.cart_id)
                    .putExtra("latitude", selectedAddress.latitude)
                    .putExtra("longitude", selectedAddress.longitude)
                    .putExtra("position", data.position()), 101);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored, so the earlier state stays as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == AppConstant.GETADDRESS) {
                Log.e("###","@@");
                // SearchLocationActivity must return a SelectedAddress under "address". Setting it
                // on the LiveData triggers both address observers.
                SelectedAddress addressModel = (SelectedAddress) data.getExtras().get("address");
                viewModel.selected_addrees.setValue(addressModel);
            }
            else if (requestCode ==100)
            {
                try {
                    // The chosen card is stored and the order is placed straight away, with no
                    // second tap.
                    card_id = data.getExtras().get("card_id")+"";
                    placeOrderCall();
                }
                catch (Exception e){

                }



            } else if (requestCode ==102) {
                Log.e("####",data.getExtras().getString("type"));
                // Once these details are stored, the next OnClick sees a non-empty otp_pin and
                // places the order.
                otp_pin = data.getExtras().getString("otp_pin");
                date = data.getExtras().getString("date");
                phone_card_no = data.getExtras().getString("phone_card_no");
            }
            else {
                // Any other code, such as the coupon screen's 101, stores the returned coupon and
                // replaces the receipt row at the returned position with the returned item.
                coupan = data.getExtras().getString("coupan");
                recyclerViewAdapter.refreshByPosition(data.getExtras().getInt("position"), (ListItemViewModel) data.getExtras().get("result"));
            }
        }

    }

    /**
     * With status true this is a result dialog: Yes goes to the home screen and there is no No
     * button. With status false, as used for the out-of-stock warning, Yes only dismisses and No
     * finishes this activity.
     */
    public void showDialog(String message, boolean status) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (status) {
                            Intent intent = new Intent(CartActivity.this, MultiHomeScreenActivity.class);
                            // When the home screen is already in the back stack, CLEAR_TOP with
                            // SINGLE_TOP reuses it and removes the activities above it, this cart
                            // included.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                        }
                    }
                });
        if(!status){
            builder.setNegativeButton(
                    "No",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            finish();
                        }
                    });
        }
        builder.create().show();
    }

    @Override
    public void setPaymentSelection(int payment_id) {
        // Only a different option clears card_id. Re-selecting the same option keeps a chosen
        // card, while switching forces a fresh card choice for payment 2.
        if (this.payment_id != payment_id){
            this.payment_id=payment_id;
            card_id = "";
        }
    }

    @Override
    public void onUpdate(int variantId, int updatedQty, int productId) {
        // Remembered so the view model can tell which variant the refreshed checkout belongs to.
        updatedVariantId = variantId;
        // A quantity of 0 deletes the product from the cart. Any other quantity re-runs checkout
        // with "YES" and the new quantity for that variant.
        if (updatedQty == 0) {
            viewModel.deleteProductCart(updatedVariantId, viewModel.cart_id, selectedAddress.latitude, selectedAddress.longitude,payment_id, productId);
        }
        else
            viewModel.createCheckOut(new CartRequest(viewModel.cart_id + "", getIntent().getExtras().getInt("segment_id"), "YES", updatedVariantId, updatedQty, selectedAddress.latitude, selectedAddress.longitude), payment_id, updatedVariantId);
    }

    @Override
    public void onTipchange(String tip_amount) {
        // The tip is only stored here and is sent with the next order.
        this.tip_amount = tip_amount;
    }

    @Override
    public void onCoupanRemove(ListItemViewModel<CartResponse.DataBean.Receipt> data) {
        // A coupon is removed by applying an empty coupon code to the food cart, with the row
        // position passed so that row can be refreshed.
        viewModel.applyCoupans(viewModel.cart_id, getIntent().getExtras().getInt("segment_id"), selectedAddress.latitude, selectedAddress.longitude, "", "food", data.position());
    }
}
