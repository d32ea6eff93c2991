/*
 * Declares the Dagger component that injects grocery activities and the tracking-order screen,
 * drawing on ApplicationComponent and GroceryActivityModule. Each injection overload fills the
 * injected members of one activity type.
 */
package com.drarovel.all_in_one.grocery.di.components;

import com.drarovel.all_in_one.common.TrackingOrder;
import com.drarovel.all_in_one.common.di.components.ApplicationComponent;
import com.drarovel.all_in_one.grocery.HomeCategoryActivity;
import com.drarovel.all_in_one.grocery.di.modules.GroceryActivityModule;
import com.drarovel.all_in_one.grocery.ui.cart.GroceryCartActivity;
import com.drarovel.all_in_one.grocery.ui.history.GroceryHistoryDetail;
import com.drarovel.all_in_one.grocery.ui.main.GroceryMainActivity;
import com.drarovel.all_in_one.grocery.ui.reciept.ReciptActivity;
import com.drarovel.all_in_one.grocery.ui.search.SearchGroceryActivity;

import dagger.Component;

/**
 * Listing ApplicationComponent as a dependency means an instance must be supplied when the
 * component is built. Only the objects it exposes through its provision methods are available
 * here.
 */
@Component(
    dependencies = ApplicationComponent.class,
    modules = {GroceryActivityModule.class})
public interface GroceryActivityComponent {

  // The overload is picked by the argument's static type, so callers must pass the concrete
  // activity class listed here.
  void injection(GroceryMainActivity groceryMainActivity);

  void injection(HomeCategoryActivity homeCategoryActivity);

  void injection(GroceryCartActivity groceryCartActivity);

  void injection(SearchGroceryActivity searchGroceryActivity);

  void injection(ReciptActivity reciptActivity);

  void injection(GroceryHistoryDetail groceryHistoryDetail);

  void injection(TrackingOrder trackingOrder);
}
