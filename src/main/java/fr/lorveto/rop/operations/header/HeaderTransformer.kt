/*
 * Turns RopInformation, optional OverdraftData and a FutureRop into the display strings for the
 * operations header. createHeader formats the amounts with the currency formatter and the
 * valuation date with the date formatter. It then builds the debtor and future operation sections,
 * and formatOverdraft supplies the overdraft line inside the debtor section.
 */
package fr.lorveto.rop.operations.header

import android.content.res.Resources
import fr.lorveto.comptes.entity.OverdraftData
import fr.lorveto.rop.R
import fr.lorveto.rop.RopTextIds
import fr.lorveto.rop.entity.FutureRop
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.entity.operation.RopInformation

class HeaderTransformer(
    private val resources: Resources,
    private val dateFormatter: DateFormatter,
    private val currencyFormatter: CurrencyFormatter
) {

    /**
     * The displayed amount comes from ropInformation.futureMovement and not from the
     * futureOperations list. The count text is null when that list is empty, so 0 operations shows
     * no count.
     */
    fun createHeader(
        ropInformation: RopInformation,
        overdraftData: OverdraftData?,
        futureOperations: FutureRop
    ) = RopOperationsHeaderDisplayModel(
        currencyFormatter.formatSignedWithSpace(ropInformation.balance),
        ropInformation.isBalanceNegative,
        resources.getString(R.string.rop_operations_header_total_balance_date, dateFormatter.formatSmallDate(ropInformation.valuationDate)),
        resources.getString(R.string.rop_operations_header_watermark_balance, currencyFormatter.formatSignedWithSpace(ropInformation.estimatedBalance)),
        ropInformation
            .takeIf { it.hasDebitDuration }
            ?.let {
                // Built only when hasDebitDuration is true; otherwise debtorData is null.
                // debitDuration is both the plural selector and the format argument, so 3 picks
                // the plural form showing 3.
                DebtorData(
                    resources.getQuantityString(RopTextIds.titleResourceId, ropInformation.debitDuration, ropInformation.debitDuration),
                    formatOverdraft(overdraftData)
                )
            },
        futureOperations.futureOperations.size
            .let { number ->
                FutureOperationsData(
                    currencyFormatter.formatSignedWithSpace(ropInformation.futureMovement.amount),

                    futureOperations.futureOperations
                        .takeIf { it.isNotEmpty() }
                        ?.let { resources.getQuantityString(RopTextIds.messageResourceId, number, number) }
                )
            }
    )

    /**
     * Returns null when overdraftData is null; otherwise returns the signed overdraft facility
     * amount inserted into its string resource.
     */
    fun formatOverdraft(overdraftData: OverdraftData?): String? {
        return overdraftData ?.let {
            val formattedOverdraftFacility = currencyFormatter.formatSignedWithSpace(it.overdraftFacility)
            resources.getString(R.string.rop_operations_debtor_data_overdraft_facility, formattedOverdraftFacility)
        }
    }

}
