package com.drarovel.all_in_one.multiService.ui.intoScreen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.ui.loginScreen.NewLoginActivity;
import com.drarovel.all_in_one.multiService.ui.signup.SignUpScreenActivity;

/**
 * The first screen of a signed-out user: leads to login and to sign-up, which close it through
 * activity once the user is in.
 */
public class IntroActivity extends AppCompatActivity {

    public static Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        activity = this;
        findViewById(R.id.btn_login).setOnClickListener(v -> startActivity(new Intent(this, NewLoginActivity.class)));
        findViewById(R.id.btn_signup).setOnClickListener(v -> startActivity(new Intent(this, SignUpScreenActivity.class)));
    }
}
