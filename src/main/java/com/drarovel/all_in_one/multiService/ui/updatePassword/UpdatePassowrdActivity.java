/*
 * Screen that only inflates the update-password layout when created; it has no logic of its own.
 */
package com.drarovel.all_in_one.multiService.ui.updatePassword;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.drarovel.all_in_one.R;

public class UpdatePassowrdActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_passowrd);
    }


}
