package fr.lorveto.lifeinsurance.infrastructure.history

import fr.lorveto.lifeinsurance.StringResources
import fr.lorveto.lifeinsurance.domain.IbanInfo
import fr.lorveto.lifeinsurance.domain.Periodicity
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.util.ResourceStringProvider
import java.math.BigDecimal

/**
 * Class HistoryOperationBuilder definition
 * @param currencyFormatter the currencyFormatter to format currency
 * @param resourceProvider the resource string provider
 */
class HistoryOperationBuilder(
    private val currencyFormatter: CurrencyFormatter,
    private val resourceProvider: ResourceStringProvider,
) {

    /**
     * Function buildIbanEntries definition
     *
     * @param ibanOperation the iban info to operation
     *
     * @return iban list
     */
    fun buildIbanEntries(ibanOperation: IbanInfo?) = ibanOperation?.let { iban ->
        listOf(
            createEntry(
                label = resourceProvider.getString(StringResources.bankCodeLabel),
                name = iban.bankCode,
            ),
            createEntry(
                label = resourceProvider.getString(StringResources.agencyCodeLabel),
                name = iban.agencyCode,
            ),
            createEntry(
                label = resourceProvider.getString(StringResources.accountNumberLabel),
                name = iban.accountNumber,
            ),
            createEntry(
                label = resourceProvider.getString(StringResources.ribKeyLabel),
                name = iban.ribKey,
            ),
        )
    }

    /**
     * Function buildAmountEntries definition
     *
     * @param grossAmountOperation the operation gross amount
     * @param netAmountOperation the operation net amount
     *
     * @return amount list
     */
    fun buildAmountEntries(
        grossAmountOperation: BigDecimal?,
        netAmountOperation: BigDecimal?,
    ) = listOfNotNull(
        grossAmountOperation?.let {
            // The formatted value reads the parameter, not "it"; both are the same non-null amount
            // inside this let.
            createEntry(
                label = resourceProvider.getString(StringResources.grossAmountLabel),
                name = currencyFormatter.formatCurrency(grossAmountOperation),
            )
        },
        netAmountOperation?.let {
            // Each amount is added independently, so a gross amount without a net amount gives a
            // one-entry list.
            createEntry(
                label = resourceProvider.getString(StringResources.netAmountLabel),
                name = currencyFormatter.formatCurrency(netAmountOperation),
            )
        },
    ).ifEmpty { null }

    /**
     * Function buildPeriodicityEntry definition
     *
     * @param operationPeriodicity the operation periodicity
     *
     * @return the periodicity
     */
    fun buildPeriodicityEntry(operationPeriodicity: Periodicity?): HistoryOperationDisplayModel? {
        // A null periodicity yields no entry at all rather than an entry with an empty value.
        return operationPeriodicity?.let {
            // The when is exhaustive over Periodicity, so a new enum value must get its own string
            // resource here before the code compiles.
            val periodicityDetails = when (operationPeriodicity) {
                Periodicity.MONTH -> resourceProvider.getString(StringResources.periodicityMonth)
                Periodicity.QUARTER -> resourceProvider.getString(StringResources.periodicityQuarter)
                Periodicity.SEMESTER -> resourceProvider.getString(StringResources.periodicitySemester)
                Periodicity.YEAR -> resourceProvider.getString(StringResources.periodicityYear)
            }

            createEntry(
                label = resourceProvider.getString(StringResources.periodicityLabel),
                name = periodicityDetails,
            )
        }
    }

    /**
     * Function buildLabelEntries definition
     *
     * @param typeLabelOperation the operation type label
     * @param statusLabelOperation the operation status label
     *
     * @return label list
     */
    fun buildLabelEntries(
        typeLabelOperation: String?,
        statusLabelOperation: String?,
    ) = listOfNotNull(
        typeLabelOperation?.let {
            // Only non-null labels become entries; when both are null, ifEmpty turns the empty
            // list into null so callers can skip it with a safe call.
            createEntry(
                label = resourceProvider.getString(StringResources.operationTypeLabel),
                name = typeLabelOperation,
            )
        },
        statusLabelOperation?.let {
            createEntry(
                label = resourceProvider.getString(StringResources.operationStatusLabel),
                name = statusLabelOperation,
            )
        },
    ).ifEmpty { null }

    /**
     * Function createEntry definition
     *
     * @param label the label to define the entry
     * @param name the entry value
     *
     * @return an entry
     */
    fun createEntry(
        label: String,
        name: String,
    ) = HistoryOperationDisplayModel(
        label = label,
        name = name,
    )
}
