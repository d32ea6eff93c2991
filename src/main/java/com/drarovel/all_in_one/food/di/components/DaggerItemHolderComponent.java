/*
 * Supplies the food database manager from an ApplicationComponent to two kinds of product view
 * holders. The Builder must receive the application component before build. Then initialize
 * creates one database-manager provider and passes it to both view holder injectors. Each inject
 * call fills a holder's fields from that provider at call time.
 */
package com.drarovel.all_in_one.food.di.components;

import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.di.components.ApplicationComponent;
import com.drarovel.all_in_one.food.di.modules.ItemHolderModule;
import com.drarovel.all_in_one.food.foodUi.product.viewholder.FoodProductsItemView;
import com.drarovel.all_in_one.food.foodUi.product.viewholder.FoodProductsItemView_FoodProductsViewHolder_MembersInjector;
import com.drarovel.all_in_one.food.foodUi.product.viewholder.FoodVariantItemView;
import com.drarovel.all_in_one.food.foodUi.product.viewholder.FoodVariantItemView_FoodProductsViewHolder_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerItemHolderComponent implements ItemHolderComponent {
  private Provider<FoodDataBaseManager> getFoodDatabaseManagerProvider;

  // Both injectors are created from the same database-manager provider, so both holder types reach
  // one upstream getter.
  private MembersInjector<FoodProductsItemView.FoodProductsViewHolder> foodProductsViewHolderMembersInjector;

  private MembersInjector<FoodVariantItemView.FoodProductsViewHolder> foodVariantViewHolderMembersInjector;

  private DaggerItemHolderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // The provider must be assigned first, because both create calls below read the field at this
  // point and would otherwise receive null.
  private void initialize(final Builder builder) {
    this.getFoodDatabaseManagerProvider =
        new com_drarovel_all_in_one_common_di_components_ApplicationComponent_getFoodDatabaseManager(
            builder.applicationComponent);
    this.foodProductsViewHolderMembersInjector =
        FoodProductsItemView_FoodProductsViewHolder_MembersInjector.create(
            getFoodDatabaseManagerProvider);
    this.foodVariantViewHolderMembersInjector =
        FoodVariantItemView_FoodProductsViewHolder_MembersInjector.create(
            getFoodDatabaseManagerProvider);
  }

  @Override
  public void inject(FoodProductsItemView.FoodProductsViewHolder holder) {
    foodProductsViewHolderMembersInjector.injectMembers(holder);
  }

  @Override
  public void inject(FoodVariantItemView.FoodProductsViewHolder holder) {
    foodVariantViewHolderMembersInjector.injectMembers(holder);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module is null-checked and then discarded, and the component keeps no reference to it.
     * So build does not require it, and skipping this call changes nothing.
     */
    @Deprecated
    public Builder itemHolderModule(ItemHolderModule itemHolderModule) {
      Preconditions.checkNotNull(itemHolderModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Only the application component is required; calling build without it throws
     * IllegalStateException naming that interface.
     */
    public ItemHolderComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerItemHolderComponent(this);
    }
  }

  private static class com_drarovel_all_in_one_common_di_components_ApplicationComponent_getFoodDatabaseManager implements Provider<FoodDataBaseManager> {
    private final ApplicationComponent applicationComponent;

    com_drarovel_all_in_one_common_di_components_ApplicationComponent_getFoodDatabaseManager(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Calls the application component on every get and turns a null result into a
     * NullPointerException with the given message.
     */
    @Override
    public FoodDataBaseManager get() {
      return Preconditions.checkNotNull(
          applicationComponent.getFoodDatabaseManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
