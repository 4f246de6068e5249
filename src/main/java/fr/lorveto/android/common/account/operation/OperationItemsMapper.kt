package fr.lorveto.android.common.account.operation

import fr.lorveto.android.common.account.displaymodel.CommonOperationDisplayModel
import fr.lorveto.android.common.account.displaymodel.EmptyDisplayModel
import fr.lorveto.android.common.account.displaymodel.EmptyDisplayModel2
import fr.lorveto.android.common.account.displaymodel.OperationDisplayModel
import fr.lorveto.android.common.account.displaymodel.RopSortHeaderDisplayModel
import fr.lorveto.budget.android.common.account.infrastructure.operation.OperationCategoryRepository
import fr.lorveto.comptes.android.common.OnlineReviewMarker
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.capitalizeFirstLetter
import fr.lorveto.shared.entity.operation.Operation
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import org.threeten.bp.LocalDate

/**
 * Builds the rows of the operation lists (the account's operations tab, its search, the check and
 * donut screens): a date header per day, one row per operation, then the "more operations" row
 * the list's state asks for. The account screens' OperationDisplayMapper extends it.
 */
abstract class OperationItemsMapper(
    private val currencyFormatter: CurrencyFormatter,
    private val categoryPresenter: OperationCategoryRepository,
    private val operationLabelPresenter: OperationLabelPresenter,
    protected val dateFormatter: DateFormatter,
    private val featureFlipper: FeatureFlipper
) {

    /** What ends a list: nothing, a "more operations" button, or a loader while the next page loads. */
    enum class MoreOperationState { NO_MORE_OPERATION, MORE_OPERATION_WITH_BUTTON, MORE_OPERATION_WITH_LOADER }

    /** Which operations a list marks: all (NONE), credits (EARNING) or debits (EXPENSE). */
    enum class OperationStatus { NONE, EARNING, EXPENSE }

    open fun createOperationItem(
        operation: Operation,
        accountId: String,
        isChecked: Boolean,
        isActive: Boolean
    ): CommonOperationDisplayModel = CommonOperationDisplayModel(
        isChecked = isChecked,
        isActived = isActive,
        id = operation.id,
        name = operationLabelPresenter.toLabel(operation),
        amount = operation.amount,
        accountId = accountId,
        category = categoryPresenter.getCategory(operation.category),
        isDebit = operation.isNegative,
        shouldDisplayPapernestBlock = operation.shouldShowPapernestBlock,
        shouldDisplayCarbonFootprintIcon = featureFlipper.isEnabled(FeatureFlag.CARBON_FOOTPRINT_ROP) &&
                operation.carbonFootprint > 0.0
    )

    /**
     * One operation row; index is its position in the list (rows alternate their background).
     * A pointed (checked) operation and a selected one both show checked; hasCategory can only hide
     * the category the item would otherwise show.
     */
    fun createOperationWrapper(
        operation: Operation,
        accountId: String,
        index: Int,
        isSelected: Boolean,
        hasCategory: Boolean
    ): OnlineReviewMarker {
        val item = createOperationItem(operation, accountId, operation.isChecked || isSelected, true)
        item.hasCategory = item.hasCategory && hasCategory
        return OperationDisplayModel(item, index % 2 == 0)
    }

    /** NONE matches every operation; EARNING the credits and EXPENSE the others, as CategorizationPresenter sorts them. */
    fun matchesStatus(status: OperationStatus, operation: Operation): Boolean = when (status) {
        OperationStatus.NONE -> true
        OperationStatus.EARNING -> operation.isPositive
        OperationStatus.EXPENSE -> !operation.isPositive
    }

    /**
     * Date groups in the map's order, each a header (no header text for a null date) followed by
     * its operations, then the row moreOperation asks for. Every caller passes
     * shouldDisplayNotCategorized = false; the rows are built the same either way.
     */
    fun buildItems(
        operationsByDate: Map<out LocalDate?, List<Operation>>,
        shouldDisplayNotCategorized: Boolean,
        moreOperation: MoreOperationState,
        accountNumber: String,
        operationStatus: OperationStatus
    ): List<OnlineReviewMarker> {
        val items = mutableListOf<OnlineReviewMarker>()
        var index = 0
        operationsByDate.forEach { (date, operations) ->
            items += RopSortHeaderDisplayModel(
                date?.let { dateFormatter.formatDayMonthNameCapitalized(it).capitalizeFirstLetter() } ?: ""
            )
            operations.forEach { operation ->
                items += createOperationWrapper(operation, accountNumber, index++, false, matchesStatus(operationStatus, operation))
            }
        }
        when (moreOperation) {
            MoreOperationState.MORE_OPERATION_WITH_BUTTON -> items += EmptyDisplayModel
            MoreOperationState.MORE_OPERATION_WITH_LOADER -> items += EmptyDisplayModel2
            MoreOperationState.NO_MORE_OPERATION -> Unit
        }
        return items
    }
}
