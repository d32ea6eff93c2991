package com.drarovel.all_in_one.taxi.activities.enterCardDetails;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.Apis;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import java.util.HashMap;

/**
 * Saves a new card (user/save-card) from its number, expiry and CVV, then closes.
 */
public class EnterCardDetailsActivity extends AppCompatActivity implements ApiManagerNew.APIFETCHER {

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
            HashMap<String, String> params = new HashMap<>();
            params.put("card_number", edtCardNumber.getText().toString().replace(" ", ""));
            params.put("exp_month", edtExpMonth.getText().toString().trim());
            params.put("exp_year", edtExpYear.getText().toString().trim());
            params.put("cvv", edtCvv.getText().toString().trim());
            new ApiManagerNew(this, this)._post(Apis.Tags.SEND_STRIPE_TOKEN, Apis.EndPoints.SEND_STRIPE_TOKEN, params, new SessionManager(this));
        });
    }

    @Override
    public void onAPIRunningState(int state, String tag) {
    }

    @Override
    public void onFetchComplete(Object response, String tag) {
        Toast.makeText(this, getString(R.string.card_saved), Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onFetchResultZero(String message, String tag) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
