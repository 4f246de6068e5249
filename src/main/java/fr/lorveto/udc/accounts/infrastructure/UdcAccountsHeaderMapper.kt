/*
 * Builds the header display model from loaded account data. It formats the assets and the
 * reference date, and reads aggregation availability from the accounts interactor.
 */
package fr.lorveto.udc.accounts.infrastructure

import android.content.res.Resources
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.udc.R
import fr.lorveto.udc.accounts.domain.UdcAccountsData

class UdcAccountsHeaderMapper(
    private val accountListInteractor: AccountsInteractor,
    private val dateFormatter: DateFormatter,
    private val currencyFormatter: CurrencyFormatter,
    private val resources: Resources
) {
    /**
     * Null assets, which an unsupported balance leaves behind, show as a dash. The date is
     * short-formatted and placed into a title string.
     */
    fun toHeaderModel(udcData: UdcAccountsData, isAggregationSelected: Boolean) = UdcAccountsHeaderDisplayModel(
        amount = udcData.assets?.let { currencyFormatter.formatCurrency(it) } ?: "-",
        referenceDate = resources.getString(R.string.account_title_x, dateFormatter.formatSmallDate(udcData.date)),
        hasAggregation = accountListInteractor.hasAggregation(),
        isAggregationSelected = isAggregationSelected
    )
}
