/*
 * Base for screens that inflate a layout, bind views with ButterKnife and show view-model messages
 * as toasts. onCreate fixes the order: set the layout from provideId, bind views, create the
 * progress dialog, run the subclass's setupView, then observe the injected view model's message
 * LiveData, so viewModel must already be set by then.
 */
package com.drarovel.all_in_one.common.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.multiService.utils.SessionManager;

import javax.inject.Inject;

public abstract class BaseActivity<T extends BaseViewModel> extends AppCompatActivity {

    protected abstract int provideId();
    protected abstract void setupView(Bundle savedInstanceState);

    @Inject
    Activity activity;

    ProgressDialog progressDialog;

    @Inject
    public T viewModel;

    @Inject
    public SessionManager sessionManager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which finds views in it; setupView runs
        // after both so subclasses can use bound views.
        setContentView(provideId());
        ButterKnife.bind(this);
        progressDialog = new ProgressDialog(this);
        setupView(savedInstanceState);
        bindObserver();
    }

    /**
     * Each posted message is shown as a short toast, delivered only while this activity's
     * lifecycle is active.
     */
    protected void bindObserver() {
        viewModel.message.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Toast.makeText(BaseActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        });
    }



    /**
     * Both dialog helpers rely on onCreate having created progressDialog first.
     */
    protected void showDialog() {
        progressDialog.show();
    }

    protected void hideDialog() {
        progressDialog.dismiss();
    }


}
