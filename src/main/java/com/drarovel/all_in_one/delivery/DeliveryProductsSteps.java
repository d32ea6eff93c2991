/*
 * Drives the delivery step where each drop location of a checkout gets product photos and receiver
 * details before moving on to checkout. It posts the checkout id to fetch the checkout details,
 * then builds one HolderLocationLayout per drop detail in the PlaceHolderView. Those holders call
 * back into the public onHolder methods and register photo listeners. A photo request records the
 * holder position and opens the camera into a new MediaStore entry; on the result, the resolved
 * file path and a bitmap go to the listener at that position. Saving a drop posts a multipart
 * request tagged STORE_DETAILS, whose completion reloads the details and rebuilds the holders.
 */
package com.drarovel.all_in_one.delivery;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.ImageCompressMode;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.models.delivery.response.ModelResponseCheckOut;
import com.sam.placer.PlaceHolderView;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements APIFETCHER so that ApiManagerNew reports request start and finish through
 * onAPIRunningState and responses through onFetchComplete, both keyed by the tag string passed
 * with each request.
 */
public class DeliveryProductsSteps extends AppCompatActivity implements ApiManagerNew.APIFETCHER {

    PlaceHolderView placeHolderView;
    SecondPhotoListener secondPhotoListener;
    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;
    ModelResponseCheckOut modelResponseCheckOut;
    ProgressDialog progressDialog;
    LinearLayout ll_frame;
    /**
     * MediaStore entry created by cameraTask for the camera to write into; onActivityResult reads
     * it back, so only the most recently launched capture can be resolved.
     */
    private Uri imageUri;
    private ContentValues values;
    private Bitmap thumbnail;
    /**
     * Request codes for the camera activity; onActivityResult uses them to route a capture to the
     * first or the second photo slot.
     */
    private static final int PRODUCT_IMAGE_2 = 101;
    private static final int PRODUCT_IMAGE_1 = 109;
    private static final int RC_CAMERA_PERM = 123;
    boolean readyForNextScreen = false;
    String imagePro1 = "";
    String imagePro2 = "";
    String image = "";
    /**
     * Holder index saved when a photo is requested and used later as an index into the listener
     * lists, so it must match that holder's registration order.
     */
    int firstPosition;
    int secondPosition;
    FirstPhotoListener firstPhotoListener;
    String countryCode = "";
    /**
     * Filled in the order holders call setClassListener or setClassListenerSecondImage, and
     * cleared before the holders are rebuilt.
     */
    ArrayList<FirstPhotoListener> firstPhotoListeners = new ArrayList<>();
    ArrayList<SecondPhotoListener> secondPhotoListeners = new ArrayList<>();
    int current_movers;
    TextView tv_additional_cost;

    ImageView imgDecreaseMover;
    ImageView imgIncreaseMover;
    TextView tvMover;
    /**
     * Taken from the "charges" extra when it is non-empty; onNextScreen sends "0" while it stays
     * empty.
     */
    String additionalMoversCharges = "";
    private static HashMap<String, String> selectorbucket = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_products_steps);
        ButterKnife.bind(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        // The dialog cannot be dismissed by the user; only onAPIRunningState dismisses it when a
        // request leaves the STARTED state.
        progressDialog.setCancelable(false);
        initialization();

        imgDecreaseMover.setOnClickListener(view -> {

            // The count is read back from the label on each click, so the TextView text is the
            // only store of the mover count.
            current_movers = Integer.parseInt(tvMover.getText().toString());

            imgIncreaseMover.setEnabled(true);

            // At "0" the button is disabled instead of going negative. For example, from "1" a
            // click shows "0", and a further click disables the button.
            if (tvMover.getText().toString().equals("0")) {
                imgDecreaseMover.setEnabled(false);
            } else {
                current_movers = current_movers - 1;
                tvMover.setText(current_movers + "");
            }

        });

        imgIncreaseMover.setOnClickListener(view -> {
            current_movers = Integer.parseInt(tvMover.getText().toString());
            // Any increase re-enables decrease, which may have been disabled at zero; there is no
            // upper bound.
            imgDecreaseMover.setEnabled(true);
            current_movers = current_movers + 1;
            tvMover.setText(current_movers + "");
        });

    }

    private void initialization() {
        apiManagerNew = new ApiManagerNew(this, this);
        sessionManager = new SessionManager(this);

        if (getIntent() != null) {
            // The checkout response from the previous screen supplies the id used for every
            // details request.
            modelResponseCheckOut = (ModelResponseCheckOut) getIntent().getSerializableExtra("CHECK_OUT_RESPONSE");
        }
        // If the checkout response or its data is null, the exception is caught and printed, and
        // no details request is sent.
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("checkout_id", modelResponseCheckOut.getData().getId() + "");
            String url = "https://backend.example/app/public/api/user/delivery/checkout-details";
            apiManagerNew._post("CHECKOUT_DETAILS", url, params, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The phone code of the first configured country is handed to each holder.
        countryCode = sessionManager.getAppConfig().getData().getCountries().get(0).getPhonecode();
        if (getIntent() != null) {
            if (!getIntent().getStringExtra("charges").equals("")) {
                additionalMoversCharges = getIntent().getStringExtra("charges");
            }

        }
    }

    public void onNextScreen() {

        // readyForNextScreen changes only through onHolderReadyForNextScreen, so the holders
        // decide when the user may continue.
        if (readyForNextScreen) {


            Intent intent = new Intent(DeliveryProductsSteps.this,
                    CheckOutActivity.class
            );
            // The mover count is passed as the label text.
            intent.putExtra("mover", tvMover.getText().toString() + "");
            intent.putExtra("CHECK_OUT_RESPONSE", modelResponseCheckOut);
            // The drops' products, photos and receivers are already stored through STORE_DETAILS.
            intent.putExtra("notes", "0").putExtra("image1", "").putExtra("image2", "");

            if (!additionalMoversCharges.equals("")) {
                intent.putExtra("mover_charges", additionalMoversCharges);
            } else {
                intent.putExtra("mover_charges", "0");
            }
            startActivity(intent);
        } else {
            Toast.makeText(this, "please upload delivery details for all locations", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Called by a holder; stores its position so the camera result reaches that holder's
     * first-photo listener. Exceptions from cameraTask are only printed.
     */
    public void onHolderClickFirstImage(int position) {
        this.firstPosition = position;
        try {
            cameraTask(PRODUCT_IMAGE_1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onHolderReadyForNextScreen(boolean status) {
        readyForNextScreen = status;
    }

    /**
     * Same as the first-photo path, but uses the second request code and secondPosition.
     */
    public void onHolderClickSecondImage(int position) {
        this.secondPosition = position;
        try {
            cameraTask(PRODUCT_IMAGE_2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only shows the current value of the image field in a toast; the nine-argument overload does
     * the upload.
     */
    public void onHolderSave(int position) {
        Toast.makeText(this, "" + image, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAPIRunningState(int state, String tag) {
        // CHECKOUT_DETAILS also hides the content frame while loading, because the holders are
        // about to be rebuilt; STORE_DETAILS only toggles the dialog. Other tags are ignored, and
        // any state other than STARTED dismisses the dialog.
        switch (tag) {
            case "CHECKOUT_DETAILS":
                try {
                    if (state == ApiManagerNew.STARTED) {
                        progressDialog.show();
                        ll_frame.setVisibility(View.GONE);
                    } else {
                        progressDialog.dismiss();
                        ll_frame.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                }
                break;
            case "STORE_DETAILS":
                try {
                    if (state == ApiManagerNew.STARTED) {
                        progressDialog.show();
                    } else {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                }
                break;
        }

    }

    @Override
    public void onFetchComplete(Object response, String tag) {
        if (tag.equals("CHECKOUT_DETAILS")) {
            ModelDeliveryDetails deliveryDetails = SingletonGson.getInstance()
                    .fromJson(response + "", ModelDeliveryDetails.class);
            // Only a result of "1" rebuilds the list; any other result leaves the current holders
            // in place.
            if (deliveryDetails.getResult().equals("1")) {

                // Views and both listener lists are cleared together, so the new holders register
                // from index 0 and their positions line up with the list indexes.
                placeHolderView.removeAllViews();
                firstPhotoListeners.clear();
                secondPhotoListeners.clear();
                for (int i = 0; i <
                        deliveryDetails.getData().getDelivery_drop_details().size(); i++) {
                    // Each holder gets the checkout id, the country code, its own drop detail and
                    // the whole details data.
                    placeHolderView.addView(new HolderLocationLayout(
                            DeliveryProductsSteps.this,
                            modelResponseCheckOut.getData().getId(),
                            countryCode,
                            deliveryDetails.getData()
                                    .getDelivery_drop_details().get(i),
                            deliveryDetails.getData()
                    ));
                }

            }
        }

        // after saving a drop's details, reload the checkout details
        if (tag.equals("STORE_DETAILS")) {
            try {

                HashMap<String, String> params = new HashMap<>();
                params.put("checkout_id", modelResponseCheckOut.getData().getId() + "");
                String url = "https://backend.example/app/public/api/user/delivery/checkout-details";
                apiManagerNew._post("CHECKOUT_DETAILS", url, params, sessionManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends one drop's details as a multipart post. The value passed as modelFinishOrderResponse
     * goes out as checkout_id, and location goes out as additional_notes. The two image paths
     * become File parts under product_image_one and product_image_two, and the STORE_DETAILS
     * completion triggers the reload in onFetchComplete.
     */
    public void onHolderSave(int position, String imageFirst, String imageSecond, int modelFinishOrderResponse, int delivery_checkout_detail_id, String typeOfProductText, String ReceiverNameText, String ContactNumberText, String location) {
        try {
            HashMap<String, File> map = new HashMap<>();
            map.put("product_image_one", new File(imageFirst));
            map.put("product_image_two", new File(imageSecond));
            HashMap<String, String> params = new HashMap<>();
            params.put("checkout_id", modelFinishOrderResponse + "");
            params.put("delivery_checkout_detail_id", delivery_checkout_detail_id + "");
            params.put("product_data", typeOfProductText);
            params.put("receiver_name", ReceiverNameText + "");
            params.put("receiver_phone", ContactNumberText + "");
            params.put("additional_notes", location + "");
            String url = "https://backend.example/app/public/api/user/delivery/checkout/store-drop-details";
            apiManagerNew._post_image("STORE_DETAILS", url, params, map, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFetchResultZero(String message, String tag) {
    }

    /**
     * Implemented by holders to receive the captured path and bitmap for their second photo.
     */
    public interface SecondPhotoListener {
        void onSetSecond(String imagePathSecond, Bitmap attachmentBitmap);
    }

    public interface FirstPhotoListener {
        void onSet(String imagePathFirst, Bitmap photoBitmap);
    }

    /**
     * Each call appends, so a listener's list index is its registration order; the single field
     * keeps only the latest listener.
     */
    public void setClassListener(FirstPhotoListener firstPhotoListener) {
        firstPhotoListeners.add(firstPhotoListener);
        this.firstPhotoListener = firstPhotoListener;
    }

    public void setClassListenerSecondImage(SecondPhotoListener secondPhotoListener) {
        secondPhotoListeners.add(secondPhotoListener);
        this.secondPhotoListener = secondPhotoListener;
    }


    /**
     * Request code of the capture that waited for camera permission, so the retry after a grant
     * opens the same slot.
     */
    private int pendingProductImage;

    /**
     * EasyPermissions runs this once RC_CAMERA_PERM is granted, after onRequestPermissionsResult
     * forwards the result to it.
     */
    @AfterPermissionGranted(RC_CAMERA_PERM)
    private void onCameraPermissionGranted() {
        try {
            cameraTask(pendingProductImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This forwarding is what lets EasyPermissions invoke the AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * With permission, creates an empty MediaStore image entry and asks the camera to write the
     * full-size photo to its URI, using productImage as the request code. Without permission, it
     * remembers the code and requests permission with the rationale string.
     */
    public void cameraTask(int productImage) throws Exception {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            try {
                values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, "New Picture");
                values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");
                // imageUri is overwritten on every launch, so a result always resolves the most
                // recently created entry.
                imageUri = getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(intent, productImage);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Unable to open camera", Toast.LENGTH_SHORT).show();
            }
        } else {
            pendingProductImage = productImage;
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_camera),
                    RC_CAMERA_PERM, Manifest.permission.CAMERA);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Capture results are handled only on RESULT_OK; a cancelled capture leaves the listeners
        // untouched.
        switch (requestCode) {
            case PRODUCT_IMAGE_1:
                if (resultCode == RESULT_OK) {
                    imageFirst();
                }

                break;
            case PRODUCT_IMAGE_2:
                if (resultCode == RESULT_OK) {
                    imageSecond();

                }
                break;
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    Uri resultUri = result.getUri();
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    Exception error = result.getError();
                }
                break;
        }
    }


    /**
     * Resolves the captured file path from imageUri and gives it, with the bitmap from
     * AppUitls.handleSamplingAndRotationBitmap, to the listener at firstPosition. The path in
     * imagePro1 is then replaced by compressImage's return value.
     */
    private void imageFirst() {
        try {
            thumbnail = MediaStore.Images.Media.getBitmap(
                    getContentResolver(), imageUri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        ImageCompressMode imageCompressMode = new
                ImageCompressMode(this);
        imagePro1 = getRealPathFromURI(imageUri);
        try {
            // The listener receives the uncompressed path, because compression runs only after
            // this call.
            firstPhotoListeners.get(firstPosition).onSet(imagePro1,
                    AppUitls.handleSamplingAndRotationBitmap(
                            this, imagePro1
                    ));
        } catch (IOException e) {
            e.printStackTrace();
        }
        imagePro1 = imageCompressMode.compressImage(
                imagePro1
        );
    }

    /**
     * Mirrors imageFirst for the second photo, using secondPosition, secondPhotoListeners and
     * imagePro2.
     */
    private void imageSecond() {
        try {
            thumbnail = MediaStore.Images.Media.getBitmap(
                    getContentResolver(), imageUri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        ImageCompressMode imageCompressMode = new
                ImageCompressMode(this);
        imagePro2 = getRealPathFromURI(imageUri);
        try {
            secondPhotoListeners.get(secondPosition).onSetSecond(imagePro2,
                    AppUitls.handleSamplingAndRotationBitmap(
                            this, imagePro2
                    ));
        } catch (IOException e) {
            e.printStackTrace();
        }
        imagePro2 = imageCompressMode.compressImage(
                imagePro2
        );
    }

    /**
     * Queries the content URI and returns the DATA column of its first row, the file-system path
     * that the bitmap loader and the compressor take. The cursor is closed in finally even if
     * reading throws.
     */
    public String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = getContentResolver().query(contentUri, null,
                null, null, null);
        try {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            return cursor.getString(idx);
        } finally {
            cursor.close();
        }
    }


}
