/*
 * Dagger component interface. Each injection overload fills the @Inject fields of one fragment
 * class, and Dagger picks the overload by the argument's static type.
 */
package com.drarovel.all_in_one.grocery.di.components;

import com.drarovel.all_in_one.common.di.components.ApplicationComponent;
import com.drarovel.all_in_one.grocery.HomeFragmentGrocery;
import com.drarovel.all_in_one.grocery.di.modules.GroceryFragmentModule;
import com.drarovel.all_in_one.grocery.ui.history.GroceryListHistoryFragment;
import com.drarovel.all_in_one.grocery.ui.products.ProductsFragment;

import dagger.Component;

/**
 * The grocery fragments' graph: app-wide objects from ApplicationComponent, the rest from
 * GroceryFragmentModule.
 */
@Component(
    dependencies = ApplicationComponent.class,
    modules = {GroceryFragmentModule.class})
public interface GroceryFragmentComponent {

  // A new fragment needs its own overload here. A subclass passed as its base type would get only
  // the base type's fields.
  void injection(ProductsFragment productsFragment);

  void injection(HomeFragmentGrocery homeFragmentGrocery);

  void injection(GroceryListHistoryFragment groceryListHistoryFragment);
}
