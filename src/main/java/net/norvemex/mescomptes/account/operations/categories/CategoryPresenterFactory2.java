/*
 * Dagger factory for CategoryView: both get() and the static provideCategoryPresenter read
 * getView() from the held CategoryViewWrapper.
 */
package net.norvemex.mescomptes.account.operations.categories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the view held by the CategoryViewWrapper module on every get().
 */
public final class CategoryPresenterFactory2 implements Factory<CategoryView> {

    /**
     * Kept for the factory's lifetime; each get() asks it again instead of caching a view.
     */
    public final CategoryViewWrapper module;

    public CategoryPresenterFactory2(CategoryViewWrapper module) {
        this.module = module;
    }

    public static CategoryPresenterFactory2 create(CategoryViewWrapper module) {
        return new CategoryPresenterFactory2(module);
    }

    public static CategoryView provideCategoryPresenter(CategoryViewWrapper categoryViewWrapper) {
        // If the wrapper has no view, checkNotNullFromProvides throws a NullPointerException
        // rather than returning null.
        return Preconditions.checkNotNullFromProvides(categoryViewWrapper.getView());
    }

    @Override
    public CategoryView get() {
        return provideCategoryPresenter(module);
    }
}
