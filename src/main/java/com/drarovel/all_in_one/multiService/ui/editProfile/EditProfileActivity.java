/*
 * Edits the signed-in user's profile. Fields are prefilled from SessionManager, and a photo can
 * come from the camera or the gallery. Each chosen photo is compressed to a file whose path is
 * kept in COMPRESSES_IMAGE. On register, editProfile posts the fields alone, or as a multipart
 * request with the image when a path exists. A successful reply rewrites the login session and
 * refills the fields from it. Request codes route camera, gallery and permission results, and
 * EasyPermissions gates camera use.
 */
package com.drarovel.all_in_one.multiService.ui.editProfile;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.model.ModelEditProfile;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.ImageCompressMode;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.bumptech.glide.Glide;
import com.hbb20.CountryCodePicker;
import com.onesignal.OneSignal;

import java.io.File;
import java.util.HashMap;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class EditProfileActivity extends AppCompatActivity implements View.OnClickListener, ApiManagerNew.APIFETCHER {
    EditText your_first_name_edit, your_last_name_edit, email_edttt, edt_enter_phone;
    Button ll_register;
    ImageView ivDriverImage;
    /**
     * imageUri is set in cameraTask before the camera opens and read back in onActivityResult, so
     * the two calls must happen in that order within one activity instance.
     */
    private ContentValues values;
    private Uri imageUri;
    /**
     * 122 tags the camera result, 123 the camera permission request and 124 the gallery result.
     */
    private static final int CAMERS_PICKER = 122, RC_CAMERA_PERM = 123, GALLERY_PICKER = 124;
    private Bitmap thumbnail;
    /**
     * Empty means no photo has been picked; otherwise it holds the compressed file path from the
     * latest pick.
     */
    private String COMPRESSES_IMAGE = "";
    CountryCodePicker ccp;
    LinearLayout llBack;
    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;
    ProgressDialog progressDialog;
    CardView driver_image;
    private final String TAG = "EditProfileActivity";
    String imagePath = "";
    /**
     * Filled asynchronously by the OneSignal callback and empty until it fires.
     */
    String PLAYER_ID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile2);
        ButterKnife.bind(EditProfileActivity.this);
        initalization();
    }

    private void initalization() {
        sessionManager = new SessionManager(EditProfileActivity.this);
        apiManagerNew = new ApiManagerNew(this, this);
        progressDialog = new ProgressDialog(EditProfileActivity.this);
        progressDialog.setMessage(getResources().getString(R.string.profile_updated));
        setDataonView();
        // OneSignal delivers the push user id through this callback at some later point, not
        // before idsAvailable returns.
        OneSignal.idsAvailable((userId, registrationId) -> {
            PLAYER_ID = userId;

        });
        ll_register.setOnClickListener(EditProfileActivity.this);
        driver_image.setOnClickListener(EditProfileActivity.this);
        llBack.setOnClickListener(EditProfileActivity.this);
        ivDriverImage.setOnClickListener(EditProfileActivity.this);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.llBack:
                finish();
                break;

            case R.id.ll_register:

                // An empty path makes editProfile send a plain post; a non-empty one sends the
                // image as multipart.
                if (!COMPRESSES_IMAGE.equals("")) {
                    editProfile(COMPRESSES_IMAGE);
                } else {
                    editProfile("");
                }

                break;
            case R.id.driver_image:
                openPickerDialog();
                break;
            case R.id.ivDriverImage:
                openPickerDialog();
                break;
        }
    }

    private void editProfile(String image) {
        try {
            HashMap<String, File> multipartMap = new HashMap<>();
            // The File is built even for an empty path but is only sent in the multipart branch.
            multipartMap.put("profile_image", new File(image));
            HashMap<String, String> map = new HashMap<>();
            map.put("first_name", "" + your_first_name_edit.getText().toString());
            map.put("last_name", "" + your_last_name_edit.getText().toString());
            map.put("user_gender", "1");
            map.put("email", "" + email_edttt.getText().toString());
            // Joins the picker's code and the typed digits, e.g. "+91" and "9876543210" give
            // "+919876543210".
            map.put("phone", "" + (ccp.getSelectedCountryCodeWithPlus() + edt_enter_phone.getText().toString()));
            // After the first submit the country picker stops responding to taps for the rest of
            // this screen.
            ccp.setCcpClickable(false);

            // When the app config enables the smoker option at registration, fixed values "2" and
            // "0" are sent.
            if (sessionManager.getAppConfig().getData().getRegister().isSmoker()) {

                map.put("smoker_type", "2");
                map.put("allow_other_smoker", "0");

            }
            // Both calls use the "EDIT_PROFILE" tag, so onFetchComplete handles either reply the
            // same way.
            if (image.equals("")) {
                apiManagerNew._post("EDIT_PROFILE", "https://api.example/public/api/user/edit-profile", map, sessionManager);
            } else {
                apiManagerNew._post_image("EDIT_PROFILE", "https://api.example/public/api/user/edit-profile", map, multipartMap, sessionManager);
            }
        } catch (Exception e) {
            // Any failure while building or sending the request is shown as a toast and logged.
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
        }
    }

    private void openPickerDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(EditProfileActivity.this);
        builder.setTitle(R.string.upload_photo);
        // Item order fixes the indexes used below: 0 is camera and 1 is gallery.
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(EditProfileActivity.this, android.R.layout.select_dialog_singlechoice);
        arrayAdapter.add(getString(R.string.camera));
        arrayAdapter.add(getString(R.string.Gallery));
        builder.setNegativeButton(getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    try {
                        // Exceptions from the camera step are ignored, so the dialog simply
                        // closes.
                        cameraTask();
                    } catch (Exception e) {

                    }
                } else if (which == 1) {
                    // Picks from external image storage; the chosen Uri returns in
                    // onActivityResult under GALLERY_PICKER.
                    Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    photoPickerIntent.setType("image/*");
                    startActivityForResult(photoPickerIntent, GALLERY_PICKER);
                }
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * EasyPermissions calls this method again once RC_CAMERA_PERM is granted, so the camera opens
     * without a second tap. That depends on onRequestPermissionsResult forwarding the result.
     */
    @AfterPermissionGranted(RC_CAMERA_PERM)
    public void cameraTask() {
        // Check that we have permission to use the camera.
        String perm = Manifest.permission.CAMERA;

        if (EasyPermissions.hasPermissions(this, perm)) {
            try {

                // Inserting an empty MediaStore entry gives a Uri to pass as EXTRA_OUTPUT, so the
                // camera writes the full-size image there instead of returning a small thumbnail.
                values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, "New Picture");
                values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");
                imageUri = getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(takePictureIntent, CAMERS_PICKER);
            } catch (Exception e) {
                Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_camera),
                    RC_CAMERA_PERM, perm);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions match the request code and invoke the
        // @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onAPIRunningState(int value, String apiName) {
        // STARTED marks the request as started. Any other value hides the dialog.
        if (value == ApiManagerNew.STARTED) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onFetchComplete(Object object, String apiName) {
        try {
            switch (apiName) {
                case "EDIT_PROFILE":
                    // The server's message is shown whatever it says before the session is
                    // rewritten.
                    ModelEditProfile modelEditProfile = SingletonGson.getInstance().fromJson(object + "", ModelEditProfile.class);
                    Toast.makeText(this, "" + modelEditProfile.getMessage(), Toast.LENGTH_SHORT).show();
                    // The session is rebuilt from the reply. Login type and currency are copied
                    // from the current session, and one argument is sent empty.
                    sessionManager.createLoginSession("" + modelEditProfile.getData().getId(),
                            "" + modelEditProfile.getData().getFirst_name(),
                            modelEditProfile.getData().getLast_name(), "" + modelEditProfile.getData().getEmail(),
                            "" + modelEditProfile.getData().getPassword(), "" + modelEditProfile.getData().getUserPhone(),
                            "" + modelEditProfile.getData().getPhone_code(), "" + modelEditProfile.getData().getUserProfileImage(),
                            "" + modelEditProfile.getData().getUser_gender(),
                            modelEditProfile.getData().getSmoker_type(), modelEditProfile.getData().getAllow_other_smoker(),
                            "" + sessionManager.getUserDetails().get("logintype"), "",
                            sessionManager.getUserDetails().get("currency")
                    );
                    // Refills the fields from the just-written session so they show what the
                    // server stored.
                    setDataonView();
                    break;

            }
        } catch (Exception e) {

        }
    }

    private void setDataonView() {
        // The session values come back as a map and are cast to CharSequence for setText.
        your_first_name_edit.setText((CharSequence) sessionManager.getUserDetails().get("user_first_name"));
        your_last_name_edit.setText((CharSequence) sessionManager.getUserDetails().get("user_last_name"));
        edt_enter_phone.setText((CharSequence) sessionManager.getUserDetails().get("user_phone_number"));
        email_edttt.setText((CharSequence) sessionManager.getUserDetails().get("user_email"));
        try {
            // A stored value of the string "null" means no profile photo. Otherwise Glide loads it
            // and the image replaces the placeholder card.
            if (!sessionManager.getUserDetails().get("user_image").equals("null")) {
                Glide.with(this).load("" + sessionManager.getUserDetails().get("user_image")).into(ivDriverImage);
                ivDriverImage.setVisibility(View.VISIBLE);
                driver_image.setVisibility(View.GONE);
            }
            // A code such as "91" selects that country. A non-numeric code, or an earlier failure
            // in the image step, ends in the catch and leaves the picker as it was.
            ccp.setCountryForPhoneCode(Integer.parseInt(sessionManager.getUserDetails().get("user_phone_code")));
        } catch (Exception e) {

        }
    }


    @Override
    public void onFetchResultZero(String msg, String apiName) {
        // Any zero-result message, whatever the tag, is shown as a toast.
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case CAMERS_PICKER:
                try {
                    // The full image is read from the MediaStore entry, then its EXIF orientation
                    // from the real file path. The camera records rotation as a tag, so an
                    // ORIENTATION_ROTATE_90 photo is turned 90 degrees for the preview.
                    thumbnail = MediaStore.Images.Media.getBitmap(
                            this.getContentResolver(), imageUri);
                    imagePath = getRealPathFromURI(imageUri);
                    ExifInterface ei = new ExifInterface(imagePath);
                    int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_UNDEFINED);
                    Bitmap rotatedBitmap;
                    switch (orientation) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            rotatedBitmap = rotateImage(thumbnail, 90);
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            rotatedBitmap = rotateImage(thumbnail, 180);
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            rotatedBitmap = rotateImage(thumbnail, 270);
                            break;
                        case ExifInterface.ORIENTATION_NORMAL:
                        default:
                            rotatedBitmap = thumbnail;
                    }
                    ivDriverImage.setImageBitmap(rotatedBitmap);
                    ivDriverImage.setVisibility(View.VISIBLE);
                    driver_image.setVisibility(View.GONE);
                    // Compression runs on the original file path, not on the rotated bitmap, which
                    // is used only for the on-screen preview.
                    COMPRESSES_IMAGE = new ImageCompressMode(this).compressImage(getRealPathFromURI(imageUri));

                } catch (Exception e) {

                }
                break;
            case GALLERY_PICKER:
                try {

                    ImageCompressMode object = new ImageCompressMode(this);
                    // Glide previews straight from the content Uri, while compression needs a file
                    // path resolved from it.
                    Glide.with(this).load(data.getData()).into(ivDriverImage);
                    String filePath = getRealPathFromURI(data.getData());
                    COMPRESSES_IMAGE = object.compressImage(filePath);
                } catch (Exception e) {

                }
                break;
        }

    }

    /**
     * Reads the MediaStore DATA column from the first row of the query and closes the cursor in
     * finally. A Uri without that column makes getString throw; both callers catch this.
     */
    public String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        try {
            cursor.moveToFirst();

            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            return cursor.getString(column_index);
        } finally {
            cursor.close();
        }
    }

    /**
     * Builds a new bitmap through a rotation Matrix with filtering on. A 90 or 270 degree turn
     * swaps the sides, e.g. 4000x3000 becomes 3000x4000.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }

}
