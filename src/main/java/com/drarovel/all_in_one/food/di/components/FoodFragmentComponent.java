/*
 * Each inject method fills the given fragment's @Inject fields; a component built from this
 * interface needs an ApplicationComponent instance and a FoodFragmentModule, which
 * FoodBaseFragment passes to its builder on every view creation.
 */
package com.drarovel.all_in_one.food.di.components;

import com.drarovel.all_in_one.common.di.components.ApplicationComponent;
import com.drarovel.all_in_one.food.di.modules.FoodFragmentModule;
import com.drarovel.all_in_one.food.foodUi.main.FoodMainFragment;
import com.drarovel.all_in_one.food.foodUi.order.FoodListHistoryFragment;

import dagger.Component;

/**
 * Graph of the food fragments: FoodFragmentModule bindings plus what ApplicationComponent exposes.
 */
@Component(dependencies = ApplicationComponent.class, modules = FoodFragmentModule.class)
public interface FoodFragmentComponent {

    void inject(FoodFragmentComponent foodcomponent);

    void inject(FoodMainFragment fragment);

    void inject(FoodListHistoryFragment fragment);
}
