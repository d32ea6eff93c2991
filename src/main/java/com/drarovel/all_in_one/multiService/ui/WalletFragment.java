/*
 * Shows the wallet balance and one row per transaction, both from a single reply from the wallet
 * balance endpoint. onCreateView binds the views and calls loadWallet. The reply arrives in
 * onFetchComplete, which rebuilds the list. A top-up screen that returns OK with the extra ok
 * equal to "Done" triggers loadWallet again.
 */
package com.drarovel.all_in_one.multiService.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.Apis;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;

/**
 * The wallet tab: the balance and the transactions (user/wallet/transaction), and a top-up
 * through AddMoneyToWalletActivity, after which both are loaded again.
 */
public class WalletFragment extends Fragment implements ApiManagerNew.APIFETCHER {

    /**
     * Request code that ties the top-up screen's result back to onActivityResult.
     */
    private static final int ADD_MONEY = 991;
    TextView tvBalance, tvEmpty;
    LinearLayout llTransactions;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallet, container, false);
        tvBalance = view.findViewById(R.id.tvBalance);
        tvEmpty = view.findViewById(R.id.tvEmpty);
        llTransactions = view.findViewById(R.id.llTransactions);
        view.findViewById(R.id.btnAddMoney).setOnClickListener(v ->
                startActivityForResult(new Intent(getContext(), AddMoneyToWalletActivity.class), ADD_MONEY));
        loadWallet();
        return view;
    }

    private void loadWallet() {
        // Posts an empty parameter map; the reply comes back to this fragment through the fetcher
        // callbacks.
        new ApiManagerNew(this, getActivity())._post(Apis.Tags.WALLET_BALANCE, Apis.EndPoints.WALLET_BALANCE, new HashMap<>(), new SessionManager(getActivity()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when all four checks hold; a cancelled top-up or a result without "Done"
        // leaves the shown balance as it is.
        if (requestCode == ADD_MONEY && resultCode == Activity.RESULT_OK && data != null && "Done".equals(data.getStringExtra("ok"))) {
            loadWallet();
        }
    }

    @Override
    public void onAPIRunningState(int state, String tag) {
    }

    @Override
    public void onFetchComplete(Object response, String tag) {
        // The reply can arrive after the view is gone; the bound fields are then stale, so the
        // response is dropped.
        if (getView() == null) {
            return;
        }
        // Expects a top-level "data" object holding currency, wallet_balance and a transactions
        // array.
        JsonObject data = JsonParser.parseString("" + response).getAsJsonObject().getAsJsonObject("data");
        String currency = data.get("currency").getAsString();
        tvBalance.setText(currency + " " + data.get("wallet_balance").getAsString());
        // Clears earlier rows, so a reload replaces the list instead of appending to it.
        llTransactions.removeAllViews();
        for (JsonElement element : data.getAsJsonArray("transactions")) {
            JsonObject transaction = element.getAsJsonObject();
            // The amount is prefixed "+ " for type CREDIT and "- " for any other type, so a DEBIT
            // of 50 in USD shows "- USD 50".
            View row = LayoutInflater.from(getContext()).inflate(R.layout.holder_wallet_transaction, llTransactions, false);
            ((TextView) row.findViewById(R.id.tvNarration)).setText(transaction.get("narration").getAsString());
            ((TextView) row.findViewById(R.id.tvDate)).setText(transaction.get("date").getAsString());
            ((TextView) row.findViewById(R.id.tvAmount)).setText((transaction.get("type").getAsString().equals("CREDIT") ? "+ " : "- ")
                    + currency + " " + transaction.get("amount").getAsString());
            llTransactions.addView(row);
        }
        // The empty notice shows only when the transactions array had no elements.
        tvEmpty.setVisibility(llTransactions.getChildCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFetchResultZero(String message, String tag) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
