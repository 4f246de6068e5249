/*
 * Turns domain life-insurance operations into list display models, one per operation, keeping
 * input order. Each model's title joins the type label with the short-formatted effective date,
 * and each amount is formatted as currency and placed in a localized format string. Operations
 * with type code ARBI use separate arbitration format strings for both amounts. The class holds no
 * state, so it depends only on its injected resource, date and currency formatters.
 */
package fr.lorveto.lifeinsurance.infrastructure.history

import fr.lorveto.lifeinsurance.StatusColors
import fr.lorveto.lifeinsurance.StringResources
import fr.lorveto.lifeinsurance.domain.ArbitrationCode
import fr.lorveto.lifeinsurance.domain.LifeInsuranceOperationsContract
import fr.lorveto.lifeinsurance.domain.ValidationStatus
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.util.ResourceStringProvider

/**
 * Class HistoryOperationsContractTransform definition
 */
class HistoryOperationsContractTransform(
    private val resourceProvider: ResourceStringProvider,
    private val dateFormatter: DateFormatter,
    private val currencyFormatter: CurrencyFormatter,
) {

    /**
     * Function buildHistory definition ; Build operations history
     * @param operations the domain operations
     * @return operations DisplayModel
     */
    fun buildHistory(operations: List<LifeInsuranceOperationsContract>): HistoryOperationContractDisplayModel {
        // An empty input list gives a model with an empty operations list, not NoContractUiState;
        // the view model picks that state only when the interactor returns null.
        val displayModel = operations.map { operation ->
            // Is arbitration to choose label
            val isArbitration = operation.typeCode == ArbitrationCode.ARBI

            OperationContractDisplayModel(
                id = operation.id,
                // Compute type label... and date formatted
                title = "${operation.typeLabel} ${dateFormatter.formatSmallDate(operation.effectiveDate)}",
                status = operation.statusLabel,
                grossAmount = operation.grossAmount?.let {
                    // A null gross amount leaves grossAmount null instead of an empty formatted
                    // string.
                    resourceProvider.getFormattedString(
                        when (isArbitration) {
                            true -> StringResources.arbitrationGrossAmountFormat
                            false -> StringResources.grossAmountFormat
                        },
                        currencyFormatter.formatCurrency(it),
                    )
                },
                netAmount = operation.netAmount?.let {
                    // Net and gross are handled separately, so one can be present while the other
                    // is null.
                    resourceProvider.getFormattedString(
                        when (isArbitration) {
                            true -> StringResources.arbitrationNetAmountFormat
                            false -> StringResources.netAmountFormat
                        },
                        currencyFormatter.formatCurrency(it),
                    )
                },
                // Operation contract has 2 statuses, declare variable to associate a color
                colorStatus = when (operation.statusCode) {
                    // This when has no else branch, so any new ValidationStatus value must get a
                    // color here before the code compiles.
                    ValidationStatus.DNOE -> StatusColors.dnoeStatus
                    ValidationStatus.VALIDFO -> StatusColors.validFoStatus
                },
            )
        }

        return HistoryOperationContractDisplayModel(displayModel)
    }

}
