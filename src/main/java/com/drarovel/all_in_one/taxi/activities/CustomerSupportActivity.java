/*
 * Reuses the generic info layout with a title and one text line. The text is the support address
 * from the stored configuration, and tapping it opens a mail composer addressed to it.
 */
package com.drarovel.all_in_one.taxi.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

/**
 * The drawer's customer support screen: the configuration's support address; tapping it writes
 * an e-mail to it.
 */
public class CustomerSupportActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_info);
        ((TextView) findViewById(R.id.tv_info_title)).setText(R.string.customer_support);
        // Needs the configuration stored by SplashActivity, because each step of the chain is
        // dereferenced.
        String mail = new SessionManager(this).getAppConfig().getData().getCustomer_support().getMail();
        TextView tvMail = findViewById(R.id.tv_info_text);
        tvMail.setText(mail);
        // ACTION_SENDTO with a mailto URI only matches apps that compose mail. The chooser lets
        // the user pick one each time.
        tvMail.setOnClickListener(v -> startActivity(Intent.createChooser(
                new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", mail, null)), getString(R.string.send_email))));
    }
}
