package com.drarovel.all_in_one.taxi.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.drarovel.all_in_one.R;

/**
 * The taxi service's screen (rides by vehicle type). Taxi booking is not in this version: the
 * screen shows the service and says so.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taxi_main);
        findViewById(R.id.llBack).setOnClickListener(v -> finish());
    }
}
