/*
 * Supplies a CategorySelection by calling the CategoryPresenterFactory module's
 * createCategoryListPresenter with a CategoryPresenterSwitch taken from a provider. get() fetches
 * a fresh switch from the provider on each call and passes it to the static provideCategory. Both
 * paths therefore return whatever the module builds.
 */
package net.norvemex.mescomptes.account.operations.categories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.account.operation.CategoryPresenterSwitch;
import fr.lorveto.android.common.account.operation.category.CategorySelection;

import javax.inject.Provider;

public final class CategoryFactory implements Factory<CategorySelection> {
    public final CategoryPresenterFactory module;

    /**
     * get() asks this provider on every call, so whether the same switch is reused depends on how
     * the provider is bound.
     */
    public final Provider<CategoryPresenterSwitch> operationProvider;

    public CategoryFactory(CategoryPresenterFactory module, Provider<CategoryPresenterSwitch> operationProvider) {
        this.module = module;
        this.operationProvider = operationProvider;
    }

    public static CategoryFactory create(CategoryPresenterFactory module, Provider<CategoryPresenterSwitch> operationSwitchProvider) {
        return new CategoryFactory(module, operationSwitchProvider);
    }

    public static CategorySelection provideCategory(CategoryPresenterFactory module, CategoryPresenterSwitch categoryPresenterSwitch) {
        // The module's result passes through Preconditions.checkNotNullFromProvides before being returned.
        return Preconditions.checkNotNullFromProvides(module.createCategoryListPresenter(categoryPresenterSwitch));
    }

    @Override
    public CategorySelection get() {
        return provideCategory(this.module, this.operationProvider.get());
    }
}
