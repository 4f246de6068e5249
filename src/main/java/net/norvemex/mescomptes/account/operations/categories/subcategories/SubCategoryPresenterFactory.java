package net.norvemex.mescomptes.account.operations.categories.subcategories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a fresh SubCategoryViewHolder on every get(), so no view is shared between calls.
 */
public final class SubCategoryPresenterFactory implements Factory<SubCategoryView> {

    public static SubCategoryView provideSubCategoryPresenter(SubCategoryViewHolder subCategoryViewHolder) {
        return Preconditions.checkNotNullFromProvides(subCategoryViewHolder.getView());
    }

    @Override
    public SubCategoryView get() {
        return provideSubCategoryPresenter(new SubCategoryViewHolder());
    }
}
