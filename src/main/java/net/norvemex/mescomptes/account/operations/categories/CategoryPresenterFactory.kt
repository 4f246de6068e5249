/*
 * Builds the category presenters in two steps: first a CategoryPresenterSwitch from a
 * FeatureFlipper and two OperationCategoryRepository instances, then a CategorySelection that
 * wraps that switch, so the second method needs the result of the first.
 */
package net.norvemex.mescomptes.account.operations.categories

import fr.lorveto.android.common.account.operation.CategoryPresenterSwitch
import fr.lorveto.android.common.account.operation.category.CategorySelection
import fr.lorveto.budget.android.common.account.infrastructure.operation.OperationCategoryRepository
import fr.lorveto.shared.featureflipper.FeatureFlipper

class CategoryPresenterFactory {

    fun createOperationCategoryPresenter(
        featureFlipper: FeatureFlipper,
        oldCategoryPresenter: OperationCategoryRepository,
        pfmCategoryPresenter: OperationCategoryRepository
    ): CategoryPresenterSwitch = CategoryPresenterSwitch(featureFlipper, oldCategoryPresenter,
        pfmCategoryPresenter
    )

    fun createCategoryListPresenter(categoryPresenter: CategoryPresenterSwitch): CategorySelection =
        CategorySelection(categoryPresenter)
}
