/*
 * Declares the injection points for the two product view holders, with ApplicationComponent as a
 * dependency and ItemHolderModule listed as a module.
 */
package com.drarovel.all_in_one.food.di.components;

import com.drarovel.all_in_one.common.di.components.ApplicationComponent;
import com.drarovel.all_in_one.food.di.modules.ItemHolderModule;
import com.drarovel.all_in_one.food.foodUi.product.viewholder.FoodProductsItemView;
import com.drarovel.all_in_one.food.foodUi.product.viewholder.FoodVariantItemView;

import dagger.Component;

@Component(modules = {ItemHolderModule.class}, dependencies = {ApplicationComponent.class})
public interface ItemHolderComponent {


    void inject(FoodProductsItemView.FoodProductsViewHolder holder);

    // This holder shares its simple name with the one above; the enclosing class tells the two
    // overloads apart.
    void inject(FoodVariantItemView.FoodProductsViewHolder holder);
}
