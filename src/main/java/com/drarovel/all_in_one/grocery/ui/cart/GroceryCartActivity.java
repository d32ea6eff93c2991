/*
 * Runs the grocery checkout screen: a RecyclerView of cart rows is filled from the view model's
 * LiveData, and taps on the screen are turned into view model calls. setupView reads the delivery
 * address, segment id, slug and products from the launching intent and requests a checkout.
 * bindObserver then swaps or refreshes rows and shows or hides the progress dialog as the status
 * changes. The address, card, camera and coupon screens report back through onActivityResult,
 * keyed by request codes GETADDRESS, 100, 101 and 102. Their results, together with the row
 * callbacks for quantity, payment, tip and coupon removal, fill the fields that placeOrderCall
 * sends.
 */
package com.drarovel.all_in_one.grocery.ui.cart;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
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
import com.drarovel.all_in_one.delivery.AppUitls;
import com.drarovel.all_in_one.food.foodUi.cart.viewholder.CartPaymentView;
import com.drarovel.all_in_one.food.foodUi.cart.viewholder.CartReceiptItemView;
import com.drarovel.all_in_one.food.foodUi.cart.viewholder.TipItemView;
import com.drarovel.all_in_one.food.foodUi.coupan.ApplyCoupan;
import com.drarovel.all_in_one.grocery.base.GroceryBaseActivity;
import com.drarovel.all_in_one.grocery.di.components.GroceryActivityComponent;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.NewCardListActivity;
import com.drarovel.all_in_one.multiService.utils.ImageCompressMode;

import java.io.IOException;

import javax.inject.Inject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class GroceryCartActivity extends GroceryBaseActivity<GroceryCartViewModel>  implements RecyclerViewAdapter.OnItemClickListener, CartPaymentView.OnPaymentSelect,GroceryCartItemView.OnItemUpdate, TipItemView.OnTipAdded, CartReceiptItemView.OnRemoveCoupan {
    RecyclerView rv_cart;
    @Inject
    LinearLayoutManager layoutManager;
    RecyclerViewAdapter recyclerViewAdapter;
    TextView txt_change, txt_address;
    public String CREATE_CHECKOUT_API_TAG = "CREATE_CHECKOUT_API_TAG";
    /**
     * Stays -1 until a payment row reports a choice; OnClick refuses to place an order while it is
     * -1.
     */
    int payment_id = -1;
    /**
     * Replaced in onItemClick by the selection carried by a DataBean row; placeOrderCall reads its
     * date and time from it.
     */
    CartResponse.DataBean.Selection selection = new CartResponse.DataBean.Selection();
    /**
     * An empty string means no card has been picked yet; it is cleared whenever the payment method
     * changes.
     */
    String card_id = "";
    /**
     * Holds the variant id of the last changed product, which is passed on to createCheckout.
     */
    int updated_product_id;
    /**
     * Holds the sampled, rotated bitmap of the last photo; it is static, so onDestroy sets it back
     * to null.
     */
    public static Bitmap image_path;
    /**
     * Holds the compressed photo's file path, which placeOrder sends with the order; it stays
     * empty if no photo was taken.
     */
    public String image = "";
    /**
     * Holds the code returned by ApplyCoupan; onCoupanRemove resets it to empty.
     */
    String coupan = "";
    /**
     * Stays null until a tip row calls onTipchange.
     */
    String tip_amount;
    SelectedAddress selectedAddress;
    private ContentValues values;
    private Uri imageUri;
    private static final int RC_CAMERA_PERM = 123;
    String slug;
    @Override
    protected void getDependancies(GroceryActivityComponent groceryActivityComponent) {
        groceryActivityComponent.injection(this);
    }

    @Override
    protected void bindObserver() {
        super.bindObserver();
        // An empty item list closes the screen, for example after the last product has been
        // deleted.
        viewModel.items.observe(this, model -> {
            if (model.size() == 0) {
                finish();
            } else {
                recyclerViewAdapter.swapItemsAndNotify(model);
            }
        });
        // Redraws only the row at viewModel.position, so other rows keep their state.
        viewModel.cartitems.observe(this, model -> recyclerViewAdapter.refreshByPosition(viewModel.position,model));
        viewModel.status.observe(this, model -> {
            if (model.equals(Status.COMPLETED) | model.equals(Status.ERROR))
                hideDialog();
            else if (model.equals(Status.FETCHING))
                showDialog();
        });
        viewModel.selected_addrees.observe(this, model -> {
            Log.e("###", "@@" + model.address);
            selectedAddress = model;
            txt_address.setText(model.address);

        });



         // The message is shown with status true, so pressing Ok returns to the home screen.
         viewModel.placeOrder.observe(this,s -> {
             showDialog(s,true);
        });
    }

    @Override
    protected void setupView(Bundle savedInstanceState) {
        rv_cart.setLayoutManager(layoutManager);
        recyclerViewAdapter = new RecyclerViewAdapter(this);
        ((SimpleItemAnimator) rv_cart.getItemAnimator()).setSupportsChangeAnimations(false);
        rv_cart.getItemAnimator().setChangeDuration(0);
        recyclerViewAdapter.setHasStableIds(true);
        // The launching intent must carry a SelectedAddress under "delivery_address"; its latitude
        // and longitude strings are parsed as doubles below.
        selectedAddress = (SelectedAddress) getIntent().getSerializableExtra("delivery_address");
        txt_address.setText(selectedAddress.address);
        rv_cart.setAdapter(recyclerViewAdapter);
        slug = getIntent().getExtras().getString("slug");

        // The first checkout passes "NO" with no cart id, payment_id -1 and updated_product_id 0,
        // its default int value; quantity changes later send "YES".
        viewModel.createCheckout(new CartRequest(getIntent().getExtras().getInt("segment_id"), "", getIntent().getExtras().getString("products"),
                Double.valueOf(selectedAddress.latitude), Double.valueOf(selectedAddress.longitude),"NO"), payment_id, updated_product_id, selection,slug);

        txt_change.setOnClickListener(view -> {
            // The result comes back with request code GETADDRESS and is handled in onActivityResult.
            startActivityForResult(new Intent(GroceryCartActivity.this, SearchLocationActivity.class), AppConstant.GETADDRESS);
        });

    }

    @Override
    protected int provideId() {
        return R.layout.activity_grocery_cart;
    }


    /**
     * Checks run in a fixed order and stop at the first failure: the date and time (only when the
     * view model reports time slots), then out-of-stock items, then the payment choice. Payment id
     * 2 needs a card id. If none is set yet, NewCardListActivity opens with request code 100, and
     * its result calls placeOrderCall.
     */
    public void OnClick() {
        if (selection == null && viewModel.datatimeSlot)
            Toast.makeText(this, getResources().getString(R.string.select_delivey_date), Toast.LENGTH_SHORT).show();
        else if (selection.getSelectedDate() == -1 && viewModel.datatimeSlot)
            Toast.makeText(this, getResources().getString(R.string.select_delivey_date), Toast.LENGTH_SHORT).show();
        else if (selection.getSelectedTime() == -1 && viewModel.datatimeSlot)
            Toast.makeText(this, getResources().getString(R.string.select_delivey_time), Toast.LENGTH_SHORT).show();

        else if (viewModel.isOutOfStock) {
            // Passing status false means Ok only closes the dialog, while No closes the cart.
            showDialog(getResources().getString(R.string.some_items_are_out_of_stock),false);
        }
        else if (payment_id == -1)
            Toast.makeText(this, getResources().getString(R.string.Please_select_payment_option), Toast.LENGTH_SHORT).show();
        else {
            if (payment_id == 2) {
                if (!card_id.equals("")) {
                    placeOrderCall();
                } else {
                    startActivityForResult(new Intent(this, NewCardListActivity.class)
                            .putExtra("TOP_UP_AMOUNT", viewModel.amount).putExtra("CURRENCY"
                                    , sessionManager.getUserDetails().get("currency")).
                                    addCategory("FROM_CHECKOUT"), 100);
                }
            } else {
                placeOrderCall();
            }

        }
    }

    void placeOrderCall() {
        // The selection's date string must contain at least one comma, because the second part is
        // sent; "a,b" sends "b".
        String[] date = selection.getDate().split(",");
        viewModel.placeOrder(new PlaceOrderRequest().getPartMap(viewModel.cart_id, getIntent().getExtras().getInt("segment_id")
                , payment_id, coupan, selectedAddress.latitude, selectedAddress.longitude, selectedAddress.address_id, selectedAddress.address
                , selection.getSelectedDate(), selection.getSelectedTime(), date[1], tip_amount, card_id),slug,image);
    }

    /**
     * The annotation makes EasyPermissions call this again once the camera permission is granted.
     * An empty MediaStore entry is inserted first, so the camera writes the full-size photo to
     * imageUri; request code 101 handles the result.
     */
    @AfterPermissionGranted(RC_CAMERA_PERM)
    public void cameraTask() throws Exception {
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_camera),
                    RC_CAMERA_PERM, Manifest.permission.CAMERA);
        } else {
            try {
                values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, "New Picture");
                values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");
                imageUri = getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(intent, 101);
            } catch (Exception ignored) {
                Log.e("GroceryCartActivity", "Unable to open camera", ignored);
                Toast.makeText(this, "Unable to open camera", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions run the annotated cameraTask after a grant.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onItemClick(ListItemViewModel model) {
        // The payload type chooses the action: a DataBean stores the delivery selection, a Receipt
        // opens the coupon screen with its row position, and any other row starts the camera.
        if (model.payload() instanceof CartResponse.DataBean) {
            selection = ((CartResponse.DataBean) model.payload()).getSelection();
        } else if (model.payload() instanceof CartResponse.DataBean.Receipt) {
            startActivityForResult(new Intent(this, ApplyCoupan.class)
                    .putExtra("type", "grocery")
                    .putExtra("segment_id", getIntent().getExtras().getInt("segment_id"))
                    .putExtra("cart_id",viewModel.cart_id)
                    .putExtra("latitude", selectedAddress.latitude)
                    .putExtra("longitude", selectedAddress.longitude)
                    .putExtra("position", model.position()), 102);
        } else {
            try {
                cameraTask();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Setting the LiveData, not the field, lets the selected_addrees observer update both the
        // field and the address text.
        if (requestCode == AppConstant.GETADDRESS) {
            if (resultCode == Activity.RESULT_OK) {
                SelectedAddress model = (SelectedAddress) data.getExtras().get("address");
                viewModel.selected_addrees.setValue(model);
            }


        } else if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    card_id = "" + data.getExtras().get("card_id");
                    placeOrderCall();
                } catch (Exception e) {
                    Log.e("GroceryCartActivity", "Unable to place order", e);
                    Toast.makeText(this, "Unable to place order", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                // The photo path is read from imageUri, decoded into the static bitmap, then
                // compressed; image then holds the compressed file's path.
                ImageCompressMode mModelImagePathCompressMode = new ImageCompressMode(this);
                image = getRealPathFromURI(imageUri);
                try {
                    image_path = AppUitls.handleSamplingAndRotationBitmap(this, image);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                image = mModelImagePathCompressMode.compressImage(image);
                // Rebinds every row, so rows pick up the new photo.
                recyclerViewAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 102) {
            if (resultCode == Activity.RESULT_OK) {
                // Stores the applied code and replaces the receipt row at the returned position
                // with the returned model.
                coupan = data.getExtras().getString("coupan");
                recyclerViewAdapter.refreshByPosition(data.getExtras().getInt("position"),
                        (ListItemViewModel) data.getExtras().get("result"));
            }
        }
    }

    @Override
    public void setPaymentSelection(int payment_id) {
        // The card is only cleared on a real change, so picking the same method again keeps a
        // chosen card.
        if (this.payment_id != payment_id) {
            this.payment_id = payment_id;
            card_id = "";
        }
    }


    /**
     * With status true, Ok opens the home screen and clears the activities above it. With status
     * false, a No button that closes the cart is added, and Ok just dismisses the dialog.
     */
    public void showDialog(String msg,boolean status) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setPositiveButton(
                "Ok",  new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        if(status) {
                            Intent intent = new Intent(GroceryCartActivity.this, MultiHomeScreenActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        }
                    }
                });
        if(!status)
        {
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
        }

        final AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onUpdate(int updated_product_id, int quantity) {
        this.updated_product_id = updated_product_id;
        if (quantity == 0) {
            // Passes the current selection, slug, address and payment so the rebuilt cart keeps
            // the user's choices.
            viewModel.deleteProductCart(updated_product_id,viewModel.cart_id, selection,slug,selectedAddress.latitude, selectedAddress.longitude, payment_id);
        } else {
            viewModel.createCheckout(new CartRequest("" +viewModel.cart_id
                    , getIntent().getExtras().getInt("segment_id"),
                    "YES",updated_product_id, quantity, Double.valueOf(selectedAddress.latitude), Double.valueOf(selectedAddress.longitude)), payment_id, this.updated_product_id, selection,slug);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the adapter releases the rows, and the holders inside them refer to this
        // activity as their OnItemUpdate.
        rv_cart.setAdapter(null);
        // The bitmap is static, so it would outlive the screen unless it is cleared here.
        image_path = null;
    }

    @Override
    public void onTipchange(String amount) {
        tip_amount = amount;
    }

    public String getRealPathFromURI(Uri contentUri) {
        // Reads the DATA column of the first row; the finally block closes the cursor even if the
        // column read throws.
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        try {
            cursor.moveToFirst();
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            return cursor.getString(column_index);
        } finally {
            cursor.close();
        }
    }

    @Override
    public void onCoupanRemove(ListItemViewModel<CartResponse.DataBean.Receipt> item) {
        // Clears the stored code and re-applies an empty coupon, so the receipt row at that
        // position is recalculated without a discount.
        coupan = "";
        viewModel.applyCoupans(viewModel.cart_id,getIntent().getExtras().getInt("segment_id")
                ,selectedAddress.latitude, selectedAddress.longitude,"","grocery",item.position());
    }
}
