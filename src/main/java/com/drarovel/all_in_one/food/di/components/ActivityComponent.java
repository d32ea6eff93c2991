/*
 * Declares the Dagger component that injects dependencies into the food activities and the
 * location search screen, taking shared objects from ApplicationComponent and screen-level ones
 * from ActivityModule. Each overload takes one concrete activity type, so an activity needs its
 * own method here before it can be injected. Dagger picks the overload by the static type of the
 * argument.
 */
package com.drarovel.all_in_one.food.di.components;

import com.drarovel.all_in_one.common.di.components.ApplicationComponent;
import com.drarovel.all_in_one.common.searchLocation.SearchLocationActivity;
import com.drarovel.all_in_one.food.di.modules.ActivityModule;
import com.drarovel.all_in_one.food.foodUi.addAddress.AddAddressActivity;
import com.drarovel.all_in_one.food.foodUi.cart.CartActivity;
import com.drarovel.all_in_one.food.foodUi.coupan.ApplyCoupan;
import com.drarovel.all_in_one.food.foodUi.main.FoodMainActivity;
import com.drarovel.all_in_one.food.foodUi.order.FoodOrderHistoryDetails;
import com.drarovel.all_in_one.food.foodUi.product.FoodMainDescriptionActivity;
import com.drarovel.all_in_one.food.foodUi.searchResto.SearchRestoActivity;

import dagger.Component;

/**
 * Both the application component and the module must be supplied when the generated implementation
 * is built.
 */
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class )
public interface ActivityComponent {


    void injection(FoodMainActivity houseActivity);

    void injection(FoodMainDescriptionActivity foodMainDescriptionActivity);

    void injection(AddAddressActivity addAddressActivity);

    void injection(SearchRestoActivity searchRestoActivity);

    void injection(SearchLocationActivity searchLocationActivity);

    void injection(ApplyCoupan applyCoupan);

    void injection(CartActivity cartActivity);

    void injection(FoodOrderHistoryDetails foodOrderHistoryDetails);

}
