package fr.lorveto.android.common.account.operation

import fr.lorveto.budget.android.common.account.infrastructure.operation.AccountOperation
import fr.lorveto.budget.android.common.account.infrastructure.operation.OperationCategoryRepository
import fr.lorveto.shared.entity.features.FeatureFlag
import fr.lorveto.shared.entity.features.FeatureFlags
import fr.lorveto.shared.entity.operation.Category
import fr.lorveto.shared.entity.operation.Operation

/**
 * Extension functions resolving the displayed category of an operation.
 *
 * When the ROP_DEGRADE feature is enabled, every operation is shown under the default [Category.OTHER].
 */
fun OperationCategoryRepository.categoryFor(operation: Operation): AccountOperation {
    // The flag is read on every call, so toggling it changes categories without recreating the
    // repository.
    return if (FeatureFlags.isEnabled(FeatureFlag.ROP_DEGRADE)) {
        getCategory(Category.OTHER)
    } else {
        getCategory(operation.category)
    }
}

/**
 * Aggregated operations always fall back to OTHER regardless of their own category or the
 * ROP_DEGRADE flag.
 */
fun OperationCategoryRepository.categoryForAggregation(operation: Operation, isAggregation: Boolean) =
    if (isAggregation) {
        getCategory(Category.OTHER)
    } else {
        categoryFor(operation)
    }
