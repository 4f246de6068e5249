/*
 * Forwards each category request to either the PFM presenter or the old presenter. The NEW_PFM
 * flag is read again on every forwarded call, so a flag change affects those calls immediately.
 * Constructing the switch calls the selected presenter straight away, which builds any lazily
 * cached lists it has.
 */
package fr.lorveto.android.common.account.operation

import fr.lorveto.budget.android.common.account.infrastructure.operation.AccountOperation
import fr.lorveto.budget.android.common.account.infrastructure.operation.OperationCategoryRepository
import fr.lorveto.shared.entity.operation.Category
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper

class CategoryPresenterSwitch(
        private val featureFlipper: FeatureFlipper,
        private val oldCategoryPresenter: OperationCategoryRepository,
        private val pfmCategoryPresenter: OperationCategoryRepository
) : OperationCategoryRepository {

    /**
     * NEW_PFM enabled selects the PFM presenter; disabled or missing, the old one.
     */
    private fun selectPresenter(): OperationCategoryRepository =
            if (featureFlipper.isEnabled(FeatureFlag.NEW_PFM))
                pfmCategoryPresenter
            else
                oldCategoryPresenter

    override fun toLabel(category: Category): String {
        return selectPresenter().toLabel(category)
    }

    override fun getSubCategories(category: AccountOperation): List<AccountOperation> {
        return selectPresenter().getSubCategories(category)
    }

    override fun getCategory(category: Category): AccountOperation {
        return selectPresenter().getCategory(category)
    }

    /**
     * Unlike the methods, these two values are taken once at construction, so getCategories and
     * getCategoryHierarchy keep whichever presenter was selected then even if NEW_PFM later changes.
     */
    private val rootCategories = selectPresenter().getCategories()

    override fun getCategories(): List<AccountOperation> = rootCategories

    private val categoryTree = selectPresenter().getCategoryHierarchy()

    override fun getCategoryHierarchy(): Map<AccountOperation, List<AccountOperation>> = categoryTree

    /**
     * Both arguments pass through unchanged, so any professional-account or flag checks belong to
     * the selected presenter.
     */
    override fun getCategoriesByType(isExpense: Boolean, isProAccount: Boolean): List<AccountOperation> {
        return selectPresenter().getCategoriesByType(isExpense, isProAccount)
    }

    override fun hasCategories(): Boolean {
        return selectPresenter().hasCategories()
    }
}
