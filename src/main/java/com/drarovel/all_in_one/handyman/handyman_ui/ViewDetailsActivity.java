/*
 * Shows booking details handed over as string extras, with no network call; the back arrow closes
 * the screen.
 */
package com.drarovel.all_in_one.handyman.handyman_ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.drarovel.all_in_one.R;

/**
 * The details of a booking as the order screen hands them on: service, address, date and time,
 * and the amount with its note.
 */
public class ViewDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_details);
        ((TextView) findViewById(R.id.service_name_text)).setText(getIntent().getStringExtra("service_name"));
        ((TextView) findViewById(R.id.address_text)).setText(getIntent().getStringExtra("address"));
        ((TextView) findViewById(R.id.date_time_text)).setText(getIntent().getStringExtra("date") + ", " + getIntent().getStringExtra("time"));
        ((TextView) findViewById(R.id.amount_text)).setText(getIntent().getStringExtra("currency") + " " + getIntent().getStringExtra("amount"));
        // Only the note gets an explicit empty-text fallback when its extra is absent.
        String message = getIntent().getStringExtra("message");
        ((TextView) findViewById(R.id.message_text)).setText(message == null ? "" : message);
        findViewById(R.id.back_arrow).setOnClickListener(view -> finish());
    }
}
