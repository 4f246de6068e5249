/*
 * Turns account operations into rows for the operations list, in three shapes: a plain list,
 * groups under string headers with banners after the first group, and groups by date with
 * selection and status flags. Each operation row comes from the inherited createOperationWrapper.
 * The overridden createOperationItem recomputes the category flag from the account's eligibility
 * and two feature flags. Every builder returns OnlineReviewMarker rows for OperationsAdapter.
 */
package net.norvemex.mescomptes.account.operations

import android.content.res.Resources
import fr.lorveto.android.common.account.displaymodel.CelebrusOperationDisplayModel
import fr.lorveto.android.common.account.displaymodel.CommonOperationDisplayModel
import fr.lorveto.android.common.account.displaymodel.RopSortHeaderDisplayModel
import fr.lorveto.android.common.account.operation.OperationItemsMapper
import fr.lorveto.android.common.account.operation.OperationItemsMapper.OperationStatus
import fr.lorveto.android.common.account.operation.OperationLabelPresenter
import fr.lorveto.budget.android.common.account.infrastructure.operation.OperationCategoryRepository
import fr.lorveto.comptes.android.common.OnlineReviewMarker
import fr.lorveto.comptes.interactors.AccountsInteractor2
import fr.lorveto.comptes.repository.exception.RepositoryException
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.capitalizeFirstLetter
import fr.lorveto.shared.entity.operation.Operation
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.account.displaymodel.NoOperationDisplayModel
import org.threeten.bp.LocalDate

/**
 * The formatters and the category and label presenters go only to the base mapper. The feature
 * flipper goes to the base and is also kept here for isPfmAvailable.
 */
class OperationDisplayMapper(
    dateFormatter: DateFormatter,
    currencyFormatter: CurrencyFormatter,
    categoryPresenter: OperationCategoryRepository,
    operationLabelPresenter: OperationLabelPresenter,
    private val accountListInteractor: AccountsInteractor2,
    private val featureFlipper: FeatureFlipper,
    private val resources: Resources,
) : OperationItemsMapper(
    currencyFormatter,
    categoryPresenter,
    operationLabelPresenter,
    dateFormatter,
    featureFlipper
) {
    override fun createOperationItem(
        operation: Operation,
        accountId: String,
        isChecked: Boolean,
        isActive: Boolean
    ): CommonOperationDisplayModel {
        // The base mapper builds the model first, so the hasCategory set below replaces whatever
        // value the base gave it.
        return super.createOperationItem(
            operation,
            accountId,
            isChecked,
            isActive
        ).apply {
            // This runs once per item, so each operation costs one account lookup and two flag
            // checks.
            hasCategory = isPfmAvailable(accountId)
        }
    }

    /**
     * Each row gets its position in the list, is not selected (false) and has its category flag
     * requested (true), in the same order as the named arguments in buildItemsGroupedByDate.
     */
    fun buildOperationItems(operations: List<Operation>, accountId: String): List<OnlineReviewMarker> {
        return operations
            .mapIndexed { index, operation ->
                createOperationWrapper(operation, accountId, index, false, true)
            }
            .toMutableList()
    }


    /**
     * Rows follow the map's key order. For groups A with two operations and B with one, the result
     * is Header A, op0, op1, every banner, Header B, op2. An empty map gives an empty list with no
     * banners.
     */
    fun buildGroupedItems(
        operations: Map<String, List<Operation>>,
        celebrusRopBanners: List<CelebrusOperationDisplayModel>,
        accountId: String
    ): List<OnlineReviewMarker> {
        val list = mutableListOf<OnlineReviewMarker>()
        var displayBanners = true
        var operationCounter = 0
        operations.keys.forEach { header ->
            val operationsForGroup = operations[header]
            list += RopSortHeaderDisplayModel(header)
            operationsForGroup?.forEach { operation ->
                list += createOperationWrapper(
                    operation,
                    accountId,
                    operationCounter,
                    false,
                    true
                )
                // The counter is not reset per group, so indexes run across the whole list.
                operationCounter++
            }
            // The banners are shown only once, after the first group.
            if (displayBanners) {
                list.addAll(
                    celebrusRopBanners
                )
                // Clearing the flag after the first group keeps the banners from being added again
                // in later groups.
                displayBanners = false
            }
        }

        return list
    }

    /**
     * Builds one header per date followed by that date's operations. Indexes restart at 0 for each
     * date, so two operations on D1 and one on D2 give H1, op 0, op 1, H2, op 0. A row is selected
     * when its operation id appears in ids. Its category flag comes from the inherited
     * matchesStatus.
     */
    fun buildItemsGroupedByDate(
        operationsByDate: Map<LocalDate, List<Operation>>,
        ids: List<String?>,
        accountId: String,
        status: OperationStatus
    ): List<OnlineReviewMarker> =
        operationsByDate
            .flatMap { (date, operations) ->
                listOf(
                    RopSortHeaderDisplayModel(
                        dateFormatter.formatDayMonthNameCapitalized(date).capitalizeFirstLetter()
                    )
                ) + operations.mapIndexed { index, operation ->
                    createOperationWrapper(
                        operation,
                        accountId,
                        index,
                        isSelected = ids.contains(operation.id),
                        hasCategory = matchesStatus(status, operation)
                    )
                }
            }

    /**
     * A single row showing the unauthorized-operations text, with loading more turned off.
     */
    fun createUnauthorizedOperationsItem() = NoOperationDisplayModel(
        text = resources.getString(
            R.string.account_unauthorized_operations
        ),
        canLoadMore = false
    )

    /**
     * True when the account is not family-eligible, or when both NEW_PFM and PFM_URL are enabled.
     * For example, an eligible account with only NEW_PFM on gives false. A RepositoryException
     * from the lookup also gives false.
     */
    private fun isPfmAvailable(accountId: String) =
        try {
            !accountListInteractor.findAccountById(accountId).isFamilyEligible ||
                    (featureFlipper.isEnabled(FeatureFlag.NEW_PFM) && featureFlipper.isEnabled(
                        FeatureFlag.PFM_URL
                    ))
        } catch (re: RepositoryException) {
            false
        }
}
