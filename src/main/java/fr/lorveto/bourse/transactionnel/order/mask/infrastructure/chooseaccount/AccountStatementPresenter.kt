/*
 * Turns prepared account statements into account list rows and hands them to the view, or tells
 * the view to show its empty state. Each row gets the label, the masked account number placed into
 * a string resource format, and the raw number. Statements with detail also get a cash text with a
 * currency symbol and a quantity text. Cash always uses two decimals, while quantity uses the
 * decimal count that the caller passes in.
 */
package fr.lorveto.bourse.transactionnel.order.mask.infrastructure.chooseaccount

import android.content.res.Resources
import fr.lorveto.bourse.BourseResourceIds
import fr.lorveto.bourse.transactionnel.AccountNumberMasker
import fr.lorveto.bourse.transactionnel.order.mask.AmountFormatter
import fr.lorveto.bourse.transactionnel.order.mask.CurrencySymbols
import fr.lorveto.bourse.transactionnel.order.mask.domain.PreparedAccountStatement
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.viewmodel.AccountStatementInformationViewModel

class AccountStatementPresenter(
    private val view: AccountListView,
    private val resources: Resources,
    private val sanitizer: AccountNumberMasker
) {
    private companion object {
        /**
         * Cash is formatted with this fixed scale, unlike quantity, whose scale comes from
         * presentAccounts.
         */
        private val TRADING_CURRENCY_SCALE = 2
    }

    private fun buildAccountItems(
        preparedAccountStatements: List<PreparedAccountStatement>,
        numberOfDecimals: Int
    ): List<AccountListItem> =
        preparedAccountStatements.map {
            // Rows keep the input order, and each row stores the raw number next to its masked
            // display form.
            when (it) {
                is PreparedAccountStatement.WithoutDetail -> AccountListItem.AccountInformationWithoutPreviewViewModel(
                    AccountStatementInformationViewModel(
                        it.label,
                        resources.getString(BourseResourceIds.accountNumberFormat, sanitizer.maskAccountNumberCompact(it.number)),
                        it.number
                    )
                )
                is PreparedAccountStatement.WithDetail -> AccountListItem.AccountWithPreviewViewModel(
                    AccountStatementInformationViewModel(
                        it.label,
                        resources.getString(BourseResourceIds.accountNumberFormat, sanitizer.maskAccountNumberCompact(it.number)),
                        it.number
                    ),
                    with(CurrencySymbols) {
                        // The cash text is the formatted amount with the dot swapped for a comma,
                        // then a space, then the currency's symbol.
                        AmountFormatter.formatStrippedPlain(it.cashAvailability, TRADING_CURRENCY_SCALE)
                            .replaceDotWithComma() +
                                " " +
                                it.cashAvailabilityCurrency.currencyCodeToSymbol()
                    },
                    with(CurrencySymbols) {
                        // The quantity text has no currency suffix and uses the caller's decimal
                        // count.
                        AmountFormatter.formatStrippedPlain(it.quantityAvailability, numberOfDecimals).replaceDotWithComma()
                    }
                )
            }
        }

    fun presentAccounts(
        preparedAccountStatements: List<PreparedAccountStatement>,
        quantityNumberOfDecimals: Int
    ) {
        view.showAccounts(buildAccountItems(preparedAccountStatements, quantityNumberOfDecimals))
    }

    fun presentEmptyState() {
        view.showEmptyState()
    }

}
