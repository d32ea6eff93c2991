/*
 * Base class for grocery activities. Each onCreate builds a new grocery activity component and
 * passes it to the subclass's getDependancies before BaseActivity.onCreate runs.
 */
package com.drarovel.all_in_one.grocery.base;

import android.os.Bundle;

import com.drarovel.all_in_one.common.MyApplication;
import com.drarovel.all_in_one.common.base.BaseActivity;
import com.drarovel.all_in_one.common.base.BaseViewModel;
import com.drarovel.all_in_one.grocery.di.components.DaggerGroceryActivityComponent;
import com.drarovel.all_in_one.grocery.di.components.GroceryActivityComponent;
import com.drarovel.all_in_one.grocery.di.modules.GroceryActivityModule;

/**
 * A grocery screen: its view model and session come from the grocery activity graph, injected
 * before BaseActivity sets the screen up.
 */
public abstract class GroceryBaseActivity<T extends BaseViewModel> extends BaseActivity<T> {

    /**
     * Subclasses inject themselves from the component given here, which is built anew on every
     * onCreate.
     */
    protected abstract void getDependancies(GroceryActivityComponent groceryActivityComponent);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The application component is read from MyApplication, so if the Application is not that
        // class the cast throws ClassCastException.
        getDependancies(DaggerGroceryActivityComponent.builder()
                .groceryActivityModule(new GroceryActivityModule(this))
                .applicationComponent(((MyApplication) getApplication()).applicationComponent)
                .build());
        super.onCreate(savedInstanceState);
    }
}
