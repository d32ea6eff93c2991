/*
 * Lists the user's saved cards as inflated rows and lets each one be picked or deleted. onResume
 * asks for the list every time the screen comes to the front, and onFetchComplete rebuilds all
 * rows from the reply's data array. The delete reply goes through the same method: its message is
 * toasted, then the rows are rebuilt from its data, so that reply must also carry the card list.
 * Tapping a row always returns RESULT_OK with the card id and closes the screen, whether or not it
 * was opened from checkout.
 */
package com.drarovel.all_in_one.multiService.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.Apis;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.activities.enterCardDetails.EnterCardDetailsActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;

/**
 * The user's saved cards (user/cards): a tapped card goes back as "card_id"; each can be deleted
 * (user/card/delete) and a new one added. Opened with the category FROM_CHECKOUT it shows the
 * amount to pay (TOP_UP_AMOUNT in CURRENCY).
 */
public class NewCardListActivity extends AppCompatActivity implements ApiManagerNew.APIFETCHER {

    LinearLayout llCards;
    TextView tvEmpty;
    ApiManagerNew apiManagerNew;
    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_card_list);
        apiManagerNew = new ApiManagerNew(this, this);
        sessionManager = new SessionManager(this);
        llCards = findViewById(R.id.llCards);
        tvEmpty = findViewById(R.id.tvEmpty);
        findViewById(R.id.llBack).setOnClickListener(v -> finish());
        findViewById(R.id.btnAddCard).setOnClickListener(v -> startActivity(new Intent(this, EnterCardDetailsActivity.class)));
        // The amount line is made visible only here, for callers that add FROM_CHECKOUT.
        if (getIntent().hasCategory("FROM_CHECKOUT")) {
            TextView tvAmount = findViewById(R.id.tvAmount);
            tvAmount.setText(getString(R.string.amount_to_pay, getIntent().getStringExtra("CURRENCY"), getIntent().getStringExtra("TOP_UP_AMOUNT")));
            tvAmount.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A card saved in EnterCardDetailsActivity shows up through this reload.
        apiManagerNew._post(Apis.Tags.VIEW_CARDS, Apis.EndPoints.VIEW_CARDS, new HashMap<>(), sessionManager);
    }

    @Override
    public void onAPIRunningState(int state, String tag) {
    }

    @Override
    public void onFetchComplete(Object response, String tag) {
        if (tag.equals(Apis.Tags.DELETE_CARD)) {
            Toast.makeText(this, JsonParser.parseString("" + response).getAsJsonObject().get("message").getAsString(), Toast.LENGTH_SHORT).show();
        }
        // Rows from the previous reply are dropped first; otherwise each reload would append
        // duplicates.
        llCards.removeAllViews();
        for (JsonElement element : JsonParser.parseString("" + response).getAsJsonObject().getAsJsonArray("data")) {
            JsonObject card = element.getAsJsonObject();
            // Captured per row, so each row's listeners use their own card id.
            String cardId = card.get("card_id").getAsString();
            // Inflated against llCards for its layout params, but not attached until the addView
            // below.
            View row = LayoutInflater.from(this).inflate(R.layout.holder_card, llCards, false);
            ((TextView) row.findViewById(R.id.tvCardNumber)).setText(card.get("card_type").getAsString() + " " + card.get("card_number").getAsString());
            ((TextView) row.findViewById(R.id.tvExpiry)).setText(card.get("exp_month").getAsString() + "/" + card.get("exp_year").getAsString());
            row.setOnClickListener(v -> {
                setResult(RESULT_OK, new Intent().putExtra("card_id", cardId));
                finish();
            });
            row.findViewById(R.id.ivDelete).setOnClickListener(v -> {
                HashMap<String, String> params = new HashMap<>();
                params.put("card_id", cardId);
                // The rebuilt list comes back in this delete reply and is handled in
                // onFetchComplete.
                apiManagerNew._post(Apis.Tags.DELETE_CARD, Apis.EndPoints.DELETE_CARD, params, sessionManager);
            });
            llCards.addView(row);
        }
        // Shows the empty text when the reply had no cards, for example after the last one is
        // deleted.
        tvEmpty.setVisibility(llCards.getChildCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFetchResultZero(String message, String tag) {
        // Rows already shown are left as they were.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
