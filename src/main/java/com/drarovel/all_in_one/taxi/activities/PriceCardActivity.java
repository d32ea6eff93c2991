package com.drarovel.all_in_one.taxi.activities;

import android.os.Bundle;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;

/**
 * The drawer's price card screen.
 */
public class PriceCardActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_info);
        ((TextView) findViewById(R.id.tv_info_title)).setText(R.string.price_card);
    }
}
