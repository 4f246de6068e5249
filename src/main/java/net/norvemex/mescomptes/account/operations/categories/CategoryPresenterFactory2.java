package net.norvemex.mescomptes.account.operations.categories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a fresh CategoryViewWrapper on every get(), so no view is shared between calls.
 */
public final class CategoryPresenterFactory2 implements Factory<CategoryView> {

    public static CategoryView provideCategoryPresenter(CategoryViewWrapper categoryViewWrapper) {
        return Preconditions.checkNotNullFromProvides(categoryViewWrapper.getView());
    }

    @Override
    public CategoryView get() {
        return provideCategoryPresenter(new CategoryViewWrapper());
    }
}
