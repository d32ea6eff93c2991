/*
 * Collects an amount, sends the user to NewCardListActivity to pick a card, then posts the amount
 * and the chosen card to the add-money endpoint. The flow runs in three steps. The button checks
 * the field and starts the card list for a result. onActivityResult sends the request when a card
 * comes back. onFetchComplete reports success and closes. An empty amount never leaves this
 * screen, and a failed request shows its message and keeps the screen open.
 */
package com.drarovel.all_in_one.multiService.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.Apis;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import java.util.HashMap;

/**
 * Tops the wallet up: the amount typed, paid with a card chosen in NewCardListActivity, through
 * user/wallet/addMoney. Returns RESULT_OK with ok="Done" once the money is in.
 */
public class AddMoneyToWalletActivity extends AppCompatActivity implements ApiManagerNew.APIFETCHER {

    /**
     * Request code that marks the card list's result in onActivityResult.
     */
    private static final int CHOOSE_CARD = 100;
    EditText edtAmount;
    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_money_to_wallet);
        sessionManager = new SessionManager(this);
        edtAmount = findViewById(R.id.edtAmount);
        ((TextView) findViewById(R.id.tvCurrency)).setText(sessionManager.getUserDetails().get("currency"));
        findViewById(R.id.llBack).setOnClickListener(v -> finish());
        findViewById(R.id.btnAddMoney).setOnClickListener(v -> {
            if (edtAmount.getText().toString().trim().isEmpty()) {
                edtAmount.setError(getString(R.string.enter_amount));
            } else {
                // The FROM_CHECKOUT category makes the card list show the amount and currency
                // passed with it.
                startActivityForResult(new Intent(this, NewCardListActivity.class)
                        .putExtra("TOP_UP_AMOUNT", edtAmount.getText().toString().trim())
                        .putExtra("CURRENCY", sessionManager.getUserDetails().get("currency"))
                        .addCategory("FROM_CHECKOUT"), CHOOSE_CARD);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled card choice sends nothing.
        if (requestCode == CHOOSE_CARD && resultCode == RESULT_OK) {
            HashMap<String, String> params = new HashMap<>();
            // The amount is read from the field again, so it is whatever is typed when the card
            // comes back.
            params.put("amount", edtAmount.getText().toString().trim());
            // The empty-string concatenation turns the card id from the result into a string.
            params.put("card_id", "" + data.getExtras().get("card_id"));
            new ApiManagerNew(this, this)._post(Apis.Tags.ADD_MONEY_IN_WALLET, Apis.EndPoints.ADD_MONEY_IN_WALLET, params, sessionManager);
        }
    }

    @Override
    public void onAPIRunningState(int state, String tag) {
    }

    @Override
    public void onFetchComplete(Object response, String tag) {
        setResult(RESULT_OK, new Intent().putExtra("ok", "Done"));
        finish();
    }

    @Override
    public void onFetchResultZero(String message, String tag) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
