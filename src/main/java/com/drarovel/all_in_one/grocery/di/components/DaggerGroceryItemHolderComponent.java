/*
 * Supplies the food database manager from the application component to three kinds of product item
 * view holder, to the multi-service home activity and to the service options view. initialize
 * builds a single FoodDataBaseManager provider and passes it to all five members injectors. Each
 * injection overload then hands its target to the matching injector. Only the application
 * component must be set; the GroceryItemModule passed to the builder is null-checked and then
 * discarded.
 */
package com.drarovel.all_in_one.grocery.di.components;

import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.di.components.ApplicationComponent;
import com.drarovel.all_in_one.grocery.di.modules.GroceryItemModule;
import com.drarovel.all_in_one.grocery.ui.main.viewholder.ProductItemView;
import com.drarovel.all_in_one.grocery.ui.main.viewholder.ProductItemView_ItemViewHolder_MembersInjector;
import com.drarovel.all_in_one.grocery.ui.main.viewholder.ProductView;
import com.drarovel.all_in_one.grocery.ui.main.viewholder.ProductView_ItemViewHolder_MembersInjector;
import com.drarovel.all_in_one.grocery.ui.products.viewholder.ProductItemVerticalView;
import com.drarovel.all_in_one.grocery.ui.products.viewholder.ProductItemVerticalView_ItemViewHolder_MembersInjector;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity_MembersInjector;
import com.drarovel.all_in_one.multiService.ui.fragments.holders.ServiceOptionsView;
import com.drarovel.all_in_one.multiService.ui.fragments.holders.ServiceOptionsView_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGroceryItemHolderComponent implements GroceryItemHolderComponent {
  private Provider<FoodDataBaseManager> getFoodDatabaseManagerProvider;

  /**
   * The three numbered injectors differ only by target: ProductView, ProductItemView and
   * ProductItemVerticalView view holders, in that order.
   */
  private MembersInjector<ProductView.ItemViewHolder> itemViewHolderMembersInjector;

  private MembersInjector<ProductItemView.ItemViewHolder> itemViewHolderMembersInjector2;

  private MembersInjector<ProductItemVerticalView.ItemViewHolder> itemViewHolderMembersInjector3;

  private MembersInjector<MultiHomeScreenActivity> multiHomeScreenActivityMembersInjector;

  private MembersInjector<ServiceOptionsView> serviceOptionsViewMembersInjector;

  private DaggerGroceryItemHolderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getFoodDatabaseManagerProvider =
        new FoodDatabaseManagerProvider(builder.applicationComponent);
    this.itemViewHolderMembersInjector =
        ProductView_ItemViewHolder_MembersInjector.create(getFoodDatabaseManagerProvider);
    this.itemViewHolderMembersInjector2 =
        ProductItemView_ItemViewHolder_MembersInjector.create(getFoodDatabaseManagerProvider);
    this.itemViewHolderMembersInjector3 =
        ProductItemVerticalView_ItemViewHolder_MembersInjector.create(
            getFoodDatabaseManagerProvider);
    this.multiHomeScreenActivityMembersInjector =
        MultiHomeScreenActivity_MembersInjector.create(getFoodDatabaseManagerProvider);
    this.serviceOptionsViewMembersInjector =
        ServiceOptionsView_MembersInjector.create(getFoodDatabaseManagerProvider);
  }

  /**
   * Overloads are chosen by the argument's static type, so each view holder class reaches only its
   * own injector.
   */
  @Override
  public void injection(ProductView.ItemViewHolder viewHolder) {
    itemViewHolderMembersInjector.injectMembers(viewHolder);
  }

  @Override
  public void injection(ProductItemView.ItemViewHolder viewHolder) {
    itemViewHolderMembersInjector2.injectMembers(viewHolder);
  }

  @Override
  public void injection(ProductItemVerticalView.ItemViewHolder viewHolder) {
    itemViewHolderMembersInjector3.injectMembers(viewHolder);
  }

  @Override
  public void injection(MultiHomeScreenActivity multiHomeScreenActivity) {
    multiHomeScreenActivityMembersInjector.injectMembers(multiHomeScreenActivity);
  }

  @Override
  public void injection(ServiceOptionsView serviceOptionsView) {
    serviceOptionsViewMembersInjector.injectMembers(serviceOptionsView);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The application component is the only required input; the module setter can be skipped
     * without affecting this check.
     */
    public GroceryItemHolderComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGroceryItemHolderComponent(this);
    }

    /**
     * @deprecated An instance of this module is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder groceryItemModule(GroceryItemModule groceryItemModule) {
      Preconditions.checkNotNull(groceryItemModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  private static class FoodDatabaseManagerProvider implements Provider<FoodDataBaseManager> {
    private final ApplicationComponent applicationComponent;

    FoodDatabaseManagerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FoodDataBaseManager get() {
      // A null from the application component becomes a NullPointerException with this message
      // when a view holder or activity is injected.
      return Preconditions.checkNotNull(
          applicationComponent.getFoodDatabaseManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
