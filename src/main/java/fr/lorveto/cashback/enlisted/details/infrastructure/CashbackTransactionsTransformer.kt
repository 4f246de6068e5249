/*
 * Maps domain cashback transactions one-to-one into row view models, keeping the input order. Each
 * date is formatted as a small date and inserted into a resource format string, and each amount is
 * formatted with the EUR code.
 */
package fr.lorveto.cashback.enlisted.details.infrastructure

import android.content.res.Resources
import fr.lorveto.cashback.AppStrings
import fr.lorveto.cashback.core.cashbacks.domain.CashbackTransactionItem
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter

class CashbackTransactionsTransformer(private val dateFormatter: DateFormatter, private val currencyFormatter: CurrencyFormatter,
        private val resources: Resources) {

    fun mapTransactions(cashbackTransactionList: List<CashbackTransactionItem>): List<CashbackDetailsItem.CashbackDetailsViewModel> {

        val result = mutableListOf<CashbackDetailsItem.CashbackDetailsViewModel>()

        // Partner name and logo URL pass through unchanged, and an empty input list yields an
        // empty result.
        for (transaction in cashbackTransactionList) {
            result.add(CashbackDetailsItem.CashbackDetailsViewModel(
                    date = resources.getString(AppStrings.details_transaction_date, dateFormatter.formatSmallDate(transaction.date)),
                    amount = currencyFormatter.formatWithCurrencyCode(transaction.amount, "EUR"),
                    partner = transaction.partner,
                    partnerLogoUrl = transaction.logoUrl
            ))
        }

        return result
    }
}
