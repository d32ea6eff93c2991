/*
 * Shows the payment modes returned by the handyman API and hands the chosen one back to the
 * calling screen as an activity result. onCreate builds the request body from the intent's
 * location extras, with an advance-payment variant, then adds a header row and a trailing progress
 * row before starting the request. On success the progress row is swapped for one clickable row
 * per mode. A click either finishes at once with the mode id, or first opens a card list and
 * finishes when that returns a card id. Every request subscription goes into one
 * CompositeDisposable, which is cleared in onDestroy.
 */
package com.drarovel.all_in_one.handyman.handyman_ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.Models.ModelPaymentModes;
import com.drarovel.all_in_one.handyman.apis.ApiClientHandyMan;
import com.drarovel.all_in_one.handyman.apis.HandyManApiService;
import com.drarovel.all_in_one.handyman.apis.requestbodies.PaymentModeRequestBody;
import com.drarovel.all_in_one.handyman.viewholders.CommonTextHolder;
import com.drarovel.all_in_one.handyman.viewholders.PaymentModeItemHolder;
import com.drarovel.all_in_one.handyman.viewholders.ProgressBarHolder;
import com.drarovel.all_in_one.multiService.ui.NewCardListActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.sam.placer.PlaceHolderView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;

public class PaymentModeActivity extends AppCompatActivity implements PaymentModeItemHolder.OnPaymentOptionClickListner {
    @Bind(R.id.placeholder_paymode)
    PlaceHolderView placeholder_paymode;

    @Bind(R.id.back_arrow)
    AppCompatImageButton back_arrow;

    String latitude;
    String longitude;
    PaymentModeRequestBody paymentModeRequestBody;


    SessionManager sessionManager;
    ApiClientHandyMan apiClientHandyMan;
    HandyManApiService handyManApiService;
    CompositeDisposable disposables;

    /**
     * The API service and the disposable container are built here, before onCreate, because they
     * need no Context; the SessionManager does, so it waits for onCreate.
     */
    public PaymentModeActivity() {
        apiClientHandyMan = ApiClientHandyMan.getInstance();
        handyManApiService = apiClientHandyMan.retrofit.create(HandyManApiService.class);
        disposables = new CompositeDisposable();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_mode);
        ButterKnife.bind(this);
        sessionManager = new SessionManager(this);
        latitude = getIntent().getStringExtra("latitude");
        longitude = getIntent().getStringExtra("longitude");
        // When the advance_payment extra is true, the four-argument body tags the request with
        // "ADVANCE_PAYMENT"; otherwise the three-argument form is sent.
        if (getIntent().getBooleanExtra("advance_payment", false)) {
            paymentModeRequestBody = new PaymentModeRequestBody("user", latitude, longitude, "ADVANCE_PAYMENT");
        } else {
            paymentModeRequestBody = new PaymentModeRequestBody("user", latitude, longitude);
        }

        // The order matters: the progress row must be the last row, because both callbacks remove
        // the last adapter position to take the spinner away.
        placeholder_paymode.addView(new CommonTextHolder(this, "AVAILABLE"));
        placeholder_paymode.addView(new ProgressBarHolder(this));
        // The request is added to the shared container so onDestroy can cancel it if it is still
        // pending.
        disposables.add(callApiAndSetData());
        back_arrow.setOnClickListener(view -> finish());
    }

    Disposable callApiAndSetData() {
        return handyManApiService.getPaymentModes(sessionManager.getAccessToken(), sessionManager.getLanguage(), paymentModeRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ModelPaymentModes>() {
                    @Override
                    public void onSuccess(ModelPaymentModes modelPaymentModes) {
                        // The progress row added in onCreate is still the last row here, even
                        // after a retry, so removing count minus one drops the spinner rather than
                        // a mode row.
                        placeholder_paymode.removeView(placeholder_paymode.getAdapter().getItemCount() - 1);
                        // Each entry becomes a row that carries its name, icon and id, and reports
                        // clicks back to this activity through onPaymentOptionClick.
                        for (int i = 0; i < modelPaymentModes.getData().size(); i++) {
                            placeholder_paymode.addView(new PaymentModeItemHolder(PaymentModeActivity.this, modelPaymentModes.getData().get(i).getName(), modelPaymentModes.getData().get(i).getIcon(), modelPaymentModes.getData().get(i).getId(), PaymentModeActivity.this));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only an exact UnknownHostException opens the retry dialog and keeps the
                        // spinner. Other errors, including subclasses, drop it and show the message.
                        if (e.getClass().equals(UnknownHostException.class)) {
                            showInternetDialog("callApiAndSetData");
                        } else {
                            placeholder_paymode.removeView(placeholder_paymode.getAdapter().getItemCount() - 1);
                            Toast.makeText(PaymentModeActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops a late response from adding rows or showing a dialog on a
        // destroyed activity.
        disposables.dispose();
        super.onDestroy();
    }

    /**
     * These keep the chosen mode while the card list is open, so onActivityResult can return it
     * with the card id.
     */
    String payment_option;
    int payment_id;

    @Override
    public void onPaymentOptionClick(String optionName, int id) {
        // Mode id 2 needs a card only in the advance-payment or payment flows. For example, id 2
        // with both extras false finishes at once with id 2, while id 2 with payment true opens
        // the card list. Any other id always returns immediately.
        if (id == 2) {
            if (!getIntent().getBooleanExtra("advance_payment", false) && !getIntent().getBooleanExtra("payment", false)) {
                Intent intent = new Intent();
                intent.putExtra("", optionName);
                intent.putExtra("payment_method_id", id);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                payment_id = id;
                payment_option = optionName;
                // The top-up amount and the user's stored currency are passed through, and the
                // FROM_CHECKOUT category marks where the card list was opened from.
                Intent intent = new Intent(this, NewCardListActivity.class).putExtra("TOP_UP_AMOUNT", "" + getIntent().getStringExtra("TOP_UP_AMOUNT")).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")).addCategory("FROM_CHECKOUT");
                // Request code 122 is the value checked in onActivityResult to recognise the card
                // list's reply.
                startActivityForResult(intent, 122);
            }
        } else {
            Intent intent = new Intent();
            intent.putExtra("", optionName);
            intent.putExtra("payment_method_id", id);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside it, so the user must choose. Retry
     * re-sends the same request while the spinner row stays in place, and Cancel closes the
     * screen.
     */
    private void showInternetDialog(String source) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.it_seems_you_are_out_of_internet_connection)
                .setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        disposables.add(callApiAndSetData());
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                })
                .setCancelable(false);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or other result leaves this screen open so the user can pick again.
        if (resultCode == RESULT_OK && requestCode == 122) {

            Intent intent = new Intent();
            intent.putExtra("", payment_option);
            intent.putExtra("payment_method_id", payment_id);
            // The card id is turned into a String by concatenation before it is returned, whatever
            // type the extra holds.
            intent.putExtra("card_id", "" + data.getExtras().get("card_id"));
            setResult(RESULT_OK, intent);
            finish();

        }
    }
}
