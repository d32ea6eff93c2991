/*
 * Lets the user pick an image, copies it into the cache directory and compresses it. It then posts
 * the image as document_image, with document_id and expire_date, in one multipart upload.
 * imagePath is the shared state: it stays empty until a pick succeeds, and the upload button
 * refuses to send while it is empty. Upload progress shows and hides a dialog, and a completed
 * upload shows the server's message and closes the screen.
 */
package com.drarovel.all_in_one.multiService.ui.docpackage;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.Apis;
import com.drarovel.all_in_one.multiService.utils.ImageCompressMode;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

/**
 * Uploads the photo of one document (DOCUMENT_ID) with its expiry date (EXPIRY_DATE) through
 * user/userDocSave; DocumentActivity reloads its list when this screen closes.
 */
public class PhotoUploaderActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    /**
     * Request code matching the image chooser's result in onActivityResult.
     */
    private static final int PICK_IMAGE = 101;

    ImageView ivDocument;
    EditText edt_expiry_date;
    String imagePath = "";
    SessionManager sessionManager;
    ApiManagerNew apiManager;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_uploader);
        sessionManager = new SessionManager(this);
        apiManager = new ApiManagerNew(this, this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        ivDocument = findViewById(R.id.ivDocument);
        edt_expiry_date = findViewById(R.id.edt_expiry_date);
        String expiry = getIntent().getStringExtra(Apis.keys.EXPIRY_DATE);
        // The literal text "null", like an absent extra, leaves the field empty.
        if (expiry != null && !expiry.equals("null")) {
            edt_expiry_date.setText(expiry);
        }
        findViewById(R.id.back).setOnClickListener(view -> finish());
        ivDocument.setOnClickListener(view -> startActivityForResult(Intent.createChooser(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), getString(R.string.upload_photo_1)), PICK_IMAGE));
        findViewById(R.id.btn_upload_document).setOnClickListener(view -> {
            if (imagePath.equals("")) {
                Toast.makeText(this, R.string.please_upload_gogd_quality_2, Toast.LENGTH_SHORT).show();
                return;
            }
            HashMap<String, String> params = new HashMap<>();
            // Prefixing "" turns a missing DOCUMENT_ID into the text "null" rather than a null
            // value.
            params.put("document_id", "" + getIntent().getStringExtra(Apis.keys.DOCUMENT_ID));
            params.put("expire_date", edt_expiry_date.getText().toString().trim());
            HashMap<String, File> images = new HashMap<>();
            images.put("document_image", new File(imagePath));
            apiManager._post_image(Apis.Tags.UPLOAD_DOCUMENT, Apis.EndPoints.UPLOAD_DOCUMENT, params, images, sessionManager);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result carrying a URI is handled; a cancelled chooser leaves the previous
        // image and path in place.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The picked URI need not be a file path, so its bytes are streamed into a cache file
            // that ImageCompressMode can read; the timestamp keeps each copy's name distinct.
            File copy = new File(getCacheDir(), "document_" + System.currentTimeMillis());
            try (InputStream in = getContentResolver().openInputStream(data.getData()); OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream, ending the loop; each pass writes just
                // the n bytes read, for example 8192 and then a last 1500.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                // The upload sends the compressed file's path, not the raw copy.
                imagePath = new ImageCompressMode(this).compressImage(copy.getAbsolutePath());
                ivDocument.setImageBitmap(BitmapFactory.decodeFile(imagePath));
            } catch (Exception e) {
                Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onAPIRunningState(int state, String tag) {
        // Any state other than STARTED closes the dialog; the isShowing check avoids dismissing a
        // dialog that was never shown.
        if (state == ApiManagerNew.STARTED) {
            progressDialog.show();
        } else if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onFetchComplete(Object response, String tag) {
        // A reply without a readable message only skips the toast; the screen still closes.
        try {
            Toast.makeText(this, new JSONObject("" + response).getString("message"), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    @Override
    public void onFetchResultZero(String message, String tag) {
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }
}
