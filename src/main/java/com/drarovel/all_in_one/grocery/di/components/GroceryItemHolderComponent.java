/*
 * Dagger component with five injection overloads: three product view holders, a home activity and
 * a service tile view. Dagger picks the overload by the argument's static type.
 */
package com.drarovel.all_in_one.grocery.di.components;

import com.drarovel.all_in_one.common.di.components.ApplicationComponent;
import com.drarovel.all_in_one.grocery.di.modules.GroceryItemModule;
import com.drarovel.all_in_one.grocery.ui.main.viewholder.ProductItemView;
import com.drarovel.all_in_one.grocery.ui.main.viewholder.ProductView;
import com.drarovel.all_in_one.grocery.ui.products.viewholder.ProductItemVerticalView;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.fragments.holders.ServiceOptionsView;

import dagger.Component;

/**
 * Gives the product holders, the home screen and its service tiles the local cart.
 */
@Component(
    dependencies = ApplicationComponent.class,
    modules = {GroceryItemModule.class})
public interface GroceryItemHolderComponent {

  // GroceryItemModule binds nothing, so these targets are filled from ApplicationComponent's
  // provisions or from classes with @Inject constructors.
  void injection(ProductView.ItemViewHolder viewHolder);

  void injection(ProductItemView.ItemViewHolder viewHolder);

  void injection(ProductItemVerticalView.ItemViewHolder viewHolder);

  void injection(MultiHomeScreenActivity multiHomeScreenActivity);

  void injection(ServiceOptionsView serviceOptionsView);
}
