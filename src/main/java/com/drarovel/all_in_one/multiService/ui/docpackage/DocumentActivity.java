/*
 * Lists the user's documents with their verification state and lets the user open an upload screen
 * or submit. Each onResume posts the "DOCUMENT" request, and onFetchComplete parses the reply into
 * modelUserDocument. A successful result is then rebuilt into one HolderDocumentItem row per entry
 * in the PlaceHolderView. The submit handler reads the same modelUserDocument and blocks on any
 * document still at status "0". Otherwise it shows a non-cancelable under-review dialog that
 * closes the screen.
 */
package com.drarovel.all_in_one.multiService.ui.docpackage;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelUserDocument;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;

public class DocumentActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    /**
     * Log tag passed to DrarovelLog when the fetch callback fails.
     */
    private static final String TAG = "DOCUMENT_ACTIVITY";

    @Bind(R.id.back)
    RelativeLayout back;
    @Bind(R.id.llPlaceHolder)
    PlaceHolderView placeholder;

    ApiManagerNew apiManager;
    SessionManager sessionManager;
    ProgressDialog progressDialog;
    /**
     * Stays null until the first "DOCUMENT" reply, so submit does nothing before then.
     */
    ModelUserDocument modelUserDocument;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document);
        ButterKnife.bind(this);
        apiManager = new ApiManagerNew(DocumentActivity.this, this);
        progressDialog = new ProgressDialog(DocumentActivity.this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        sessionManager = new SessionManager(DocumentActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Sending from onResume rather than onCreate reloads the list each time the screen
            // returns to the foreground, e.g. after PhotoUploaderActivity closes. The null map
            // sends no extra fields.
            apiManager._post("DOCUMENT", "https://api.example/public/api/user/userDocList", null, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ButterKnife routes clicks on both ids to this one method.
     */
    @OnClick({R.id.back, R.id.submit})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.submit:
                if (modelUserDocument != null) {
                    // The first document with status "0" shows a toast and returns before the
                    // dialog. With statuses [2, 0, 1], index 1 stops the loop; statuses 1, 2 and 3
                    // all pass.
                    for (int i = 0; i < modelUserDocument.getData().size(); i++) {
                        if (modelUserDocument.getData().get(i).getDocument_verification_status().equalsIgnoreCase("0")) {
                            Toast.makeText(DocumentActivity.this, "" + getResources().getString(R.string.upload_documennt), Toast.LENGTH_LONG).show();
                            return;
                        }

                    }
                    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(R.string.document_under_review);
                    builder.setTitle(R.string.document_under_review);
                    builder.setMessage(R.string.your_document_is_under_verification_process);
                    // Not cancelable, so only OK closes the dialog, and that also finishes the
                    // activity.
                    builder.setCancelable(false);
                    builder.setPositiveButton(R.string.ok,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            });

                    builder.show();

                }
                break;
        }
    }


    @Override
    public void onAPIRunningState(int value, String apiName) {
    }

    @Override
    public void onFetchComplete(Object object, String apiName) {
        try {
            switch (apiName) {
                case "DOCUMENT":
                    // modelUserDocument is replaced even when result is not "1", so submit then
                    // checks the new reply while the old rows stay on screen.
                    modelUserDocument = SingletonGson.getInstance().fromJson(object + "", ModelUserDocument.class);
                    if (modelUserDocument.getResult().equalsIgnoreCase("1")) {

                        // Clearing is wrapped separately so a failure there is printed and the new
                        // rows are still added.
                        try {

                            placeholder.refresh();
                            placeholder.getAdapter().notifyDataSetChanged();
                            placeholder.removeAllViews();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Rows are added in the order the server returned them.
                        for (int i = 0; i < modelUserDocument.getData().size(); i++) {
                            placeholder.addView(new HolderDocumentItem(modelUserDocument.getData().get(i)));
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            // Any parse or view error is logged with only its message; the screen keeps its
            // previous rows.
            DrarovelLog.logE(TAG, "Exception caught onfetchcomplete " + e.getMessage());
        }
    }

    @Override
    public void onFetchResultZero(String msg, String apiName) {

    }

    @Layout(R.layout.item_document_list)
    private class HolderDocumentItem {

        /**
         * The entry this row displays, read both when the row is bound and on click.
         */
        ModelUserDocument.DataBean dataBean;

        public HolderDocumentItem(ModelUserDocument.DataBean data) {
            dataBean = data;
        }

        @com.sam.placer.annotations.View(R.id.document_name_txt)
        private TextView document_name_txt;

        @com.sam.placer.annotations.View(R.id.document_status_txt)
        private TextView document_status_txt;

        @Position
        private int mPosition;

        @Resolve
        private void onResolved() {

            try {
                document_name_txt.setText("" + dataBean.getDocumentname());
                // The "" + turns a null status into "null", which fails parseInt; the exception is
                // caught and the status text keeps its layout default.
                setViewAccordingToStatus(Integer.parseInt("" + dataBean.getDocument_verification_status()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Click(R.id.root_layout)
        private void OnRootElementClick() {

            // Only status "0" (not uploaded) and "3" (rejected) rows respond to taps; pending and
            // verified rows ignore them.
            if (dataBean.getDocument_verification_status().equalsIgnoreCase("0") || dataBean.getDocument_verification_status().equalsIgnoreCase("3")) {

                // Both extras are sent as strings, so a null expiry date arrives as "null".
                startActivity(new Intent(DocumentActivity.this, PhotoUploaderActivity.class).putExtra("DOCUMENT_ID", "" + dataBean.getId()).putExtra("EXPIRY_DATE", "" + dataBean.getExpire_date()));
            }

        }

        /**
         * Codes 0 to 3 map to labels; any other value, e.g. 5, leaves the current text unchanged.
         */
        public void setViewAccordingToStatus(int i) {
            switch (i) {
                case 0:
                    document_status_txt.setText(R.string.upload_document);
                    break;
                case 1:
                    document_status_txt.setText(R.string.verification_pending);
                    break;
                case 2:
                    document_status_txt.setText(R.string.verified);
                    break;
                case 3:
                    document_status_txt.setText(R.string.rejected);
                    break;

                default:
            }
        }

    }


}
