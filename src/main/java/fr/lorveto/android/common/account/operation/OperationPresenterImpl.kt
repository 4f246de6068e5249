/*
 * Drives the operation detail screen through four calls. loadOperation looks the operation up
 * through RopInteractor, stores the account id and the operation on the shared CategorySelection,
 * and shows a display model built from that operation. loadCategories later hands the view
 * whatever category that selection holds. deleteOperation asks RopInteractor for the papernest
 * link, sending the user's consent answer. Network failures arrive as BnpNetworkException and
 * become error display models through ErrorProvider.
 */
package fr.lorveto.android.common.account.operation

import android.content.res.Resources
import fr.lorveto.android.common.account.displaymodel.OperationDetailDisplayModel
import fr.lorveto.android.common.account.operation.category.CategorySelection
import fr.lorveto.budget.android.common.account.infrastructure.operation.OperationCategoryRepository
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.rop.interactors.RopInteractor
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.entity.features.FeatureFlag
import fr.lorveto.shared.entity.features.FeatureFlags
import fr.lorveto.shared.entity.operation.Operation
import fr.lorveto.shared.featureflipper.FeatureFlag as Feature
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.BnpNetworkException
import net.norvemex.mescomptes.R

/**
 * The operation detail screen: finds the operation in the account's loaded operations, shows it,
 * hands it to the category pickers, shows the category they chose, and asks the papernest link
 * that the papernest block opens.
 */
class OperationPresenterImpl(
    private val view: OperationView,
    private val ropInteractor: RopInteractor,
    private val operationRepository: OperationCategoryRepository,
    private val labelPresenter: OperationLabelPresenter,
    private val errorProvider: ErrorProvider,
    private val currencyFormatter: CurrencyFormatter,
    private val dateFormatter: DateFormatter,
    private val resources: Resources,
    private val featureFlipper: FeatureFlipper,
    private val categorySelection: CategorySelection,
    private val tipsBuilder: CarbonFootprintTipsBuilder
) : OperationPresenter {

    override fun loadOperation(operationId: String, accountId: String, isValueDate: Boolean) {
        // Loading is shown before the lookup; both success and a network error follow it with a
        // further view call.
        view.showLoading()
        try {
            // Only BnpNetworkException is caught below; any other exception propagates to the
            // caller.
            val operation = ropInteractor.findOperation(operationId, accountId)
            // The category pickers save their choice for this account and operation.
            categorySelection.accountId = accountId
            // Stored before showOperation, so a category picker opened from the shown detail finds
            // this account and this operation.
            categorySelection.operation = operation
            view.showOperation(toDisplayModel(operation, isValueDate))
            // Checked after showOperation, so in degraded mode the ROP details come in addition to
            // the detail, not instead of it.
            if (isRopDegraded()) {
                view.showRopDetails()
            }
        } catch (exception: BnpNetworkException) {
            view.showError(errorProvider.toError(exception))
        }
    }

    override fun loadCategories() {
        // There is no lookup here: the category comes straight from the shared selection.
        view.showCategories(categorySelection.category)
    }

    /** Sends the consent answer, then opens the papernest link; no link is an error. */
    override fun deleteOperation(operationId: String, accountId: String, consent: Boolean) {
        try {
            val url = ropInteractor.getPapernestUrl(operationId, accountId, consent)
            // A null link counts as a failure and gets the generic unknown error.
            if (url != null) {
                view.showDeleteSuccess(url)
            } else {
                view.showDeleteError(errorProvider.unknownError())
            }
        } catch (exception: BnpNetworkException) {
            view.showDeleteError(errorProvider.toError(exception))
        }
    }

    /** A degraded ROP shows every operation as OTHER, so its category cannot be changed. */
    override fun handleRopDegradation() {
        // Outside degraded mode this call has nothing specific to show, so the view gets the
        // generic error.
        if (isRopDegraded()) {
            view.showRopDetails()
        } else {
            view.showGenericError()
        }
    }

    /**
     * Reads the static FeatureFlags, not the injected featureFlipper; the detail's hasCategory and
     * the ROP details both follow this one flag.
     */
    private fun isRopDegraded() = FeatureFlags.isEnabled(FeatureFlag.ROP_DEGRADE)

    private fun toDisplayModel(operation: Operation, isValueDate: Boolean): OperationDetailDisplayModel {
        // Read once into a local so the null check and the comparison with the operation date use
        // the same value.
        val executionDate = operation.executionDate
        // The full label shows only when a simplified label exists and differs from the name. With
        // simpleName "Grocer" and name "CB GROCER", both are shown; with a null simpleName, only
        // the name is shown. The execution date shows only when it is set and differs from the
        // action date. The footprint needs the flag and more than 0.0 grams; at 0.0 it is still
        // formatted but stays hidden.
        return OperationDetailDisplayModel(
            category = operationRepository.categoryFor(operation),
            hasCategory = !isRopDegraded(),
            isProAccount = categorySelection.isProAccount(),
            amount = currencyFormatter.formatSigned(operation.amount),
            isExpense = operation.isNegative,
            label = labelPresenter.toLabel(operation),
            fullLabel = operation.name,
            shouldDisplayFullLabel = operation.simpleName != null && operation.simpleName != operation.name,
            shouldDisplayType = operation.type.isNotBlank(),
            type = operation.type,
            actionDate = dateFormatter.formatSmallDate(operation.date),
            executionDate = executionDate?.let { dateFormatter.formatSmallDate(it) },
            executionLabel = resources.getString(if (isValueDate) R.string.specification_value_date else R.string.order_detail_execution_date),
            shouldDisplayExecutionDate = executionDate != null && executionDate != operation.date,
            shouldDisplayContestOperation = operation.shouldShowPapernestBlock,
            shouldDisplayPapernestBlock = operation.shouldShowPapernestBlock,
            shouldDisplayCarbonFootprint = featureFlipper.isEnabled(Feature.CARBON_FOOTPRINT_ROP) && operation.carbonFootprint > 0.0,
            carbonFootprint = tipsBuilder.buildFootprint(operation.carbonFootprint),
            carbonFootprintTipsTitle = tipsBuilder.buildTitle(),
            carbonFootprintTipsContent = tipsBuilder.buildContent()
        )
    }
}
