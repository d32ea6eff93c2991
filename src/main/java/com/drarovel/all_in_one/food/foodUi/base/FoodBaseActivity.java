package com.drarovel.all_in_one.food.foodUi.base;

import android.os.Bundle;

import com.drarovel.all_in_one.common.MyApplication;
import com.drarovel.all_in_one.common.base.BaseActivity;
import com.drarovel.all_in_one.common.base.BaseViewModel;
import com.drarovel.all_in_one.food.di.components.ActivityComponent;
import com.drarovel.all_in_one.food.di.components.DaggerActivityComponent;
import com.drarovel.all_in_one.food.di.modules.ActivityModule;

/**
 * A food screen: its view model and session come from the food activity graph, injected before
 * BaseActivity sets the screen up.
 */
public abstract class FoodBaseActivity<T extends BaseViewModel> extends BaseActivity<T> {

    protected abstract void getDependancies(ActivityComponent activityComponent);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getDependancies(DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .applicationComponent(((MyApplication) getApplication()).applicationComponent)
                .build());
        super.onCreate(savedInstanceState);
    }
}
