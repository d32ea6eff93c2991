/*
 * Saving takes two requests in a row. The card fields go to Stripe's token endpoint, and when its
 * reply arrives the returned token id is posted to the backend with the session. Only the
 * backend's success closes the screen. A failure at either step shows a toast and leaves the
 * fields in place for another try.
 */
package com.drarovel.all_in_one.taxi.activities.enterCardDetails;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.Apis;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.google.gson.JsonParser;

import java.util.HashMap;

/**
 * Saves a new card, then closes. The number, expiry and CVV go to Stripe alone (its token
 * endpoint), and the backend's user/save-card gets only the token that Stripe returns.
 */
public class EnterCardDetailsActivity extends AppCompatActivity implements ApiManagerNew.APIFETCHER {

    /**
     * Tag that tells the Stripe reply apart from the backend reply in onFetchComplete.
     */
    static final String STRIPE_TOKEN = "STRIPE_TOKEN";
    static final String STRIPE_TOKENS = "https://api.stripe.com/v1/tokens";

    EditText edtCardNumber, edtExpMonth, edtExpYear, edtCvv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_card_details);
        edtCardNumber = findViewById(R.id.edtCardNumber);
        edtExpMonth = findViewById(R.id.edtExpMonth);
        edtExpYear = findViewById(R.id.edtExpYear);
        edtCvv = findViewById(R.id.edtCvv);
        findViewById(R.id.llBack).setOnClickListener(v -> finish());
        findViewById(R.id.btnSaveCard).setOnClickListener(v -> {
            HashMap<String, String> card = new HashMap<>();
            // Spaces are removed, so "4242 4242" is sent as "42424242". The other fields are only
            // trimmed.
            card.put("card[number]", edtCardNumber.getText().toString().replace(" ", ""));
            card.put("card[exp_month]", edtExpMonth.getText().toString().trim());
            card.put("card[exp_year]", edtExpYear.getText().toString().trim());
            card.put("card[cvc]", edtCvv.getText().toString().trim());
            // Sent without the session, so the app's token goes only with the second request.
            new ApiManagerNew(this, this)._poststripeAPI(STRIPE_TOKEN, STRIPE_TOKENS, card);
        });
    }

    @Override
    public void onAPIRunningState(int state, String tag) {
    }

    @Override
    public void onFetchComplete(Object response, String tag) {
        // The first reply carries the card token in "id". The screen stays open until the backend
        // answers.
        if (tag.equals(STRIPE_TOKEN)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("stripe_token", JsonParser.parseString("" + response).getAsJsonObject().get("id").getAsString());
            new ApiManagerNew(this, this)._post(Apis.Tags.SEND_STRIPE_TOKEN, Apis.EndPoints.SEND_STRIPE_TOKEN, params, new SessionManager(this));
            // Returning here keeps the toast and finish() for the second reply.
            return;
        }
        // Any tag other than STRIPE_TOKEN is the save-card reply.
        Toast.makeText(this, getString(R.string.card_saved), Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onFetchResultZero(String message, String tag) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
