/*
 * Dagger factory for SubCategoryView: both get() and the static provideSubCategoryPresenter read
 * getView() from the held SubCategoryViewHolder. That holder is this package's class, not the
 * categorypicker cell holder that has the same name.
 */
package net.norvemex.mescomptes.account.operations.categories.subcategories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the view held by the SubCategoryViewHolder module on every get().
 */
public final class SubCategoryPresenterFactory implements Factory<SubCategoryView> {

    public final SubCategoryViewHolder module;

    public SubCategoryPresenterFactory(SubCategoryViewHolder module) {
        this.module = module;
    }

    public static SubCategoryPresenterFactory create(SubCategoryViewHolder module) {
        return new SubCategoryPresenterFactory(module);
    }

    public static SubCategoryView provideSubCategoryPresenter(SubCategoryViewHolder subCategoryViewHolder) {
        // When the holder has no view, checkNotNullFromProvides throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(subCategoryViewHolder.getView());
    }

    @Override
    public SubCategoryView get() {
        return provideSubCategoryPresenter(module);
    }
}
