/*
 * Turns the details of a fund order being cancelled into the screen model for the cancellation
 * start view. buildViewModel reads the order fields from CancelOrderDetails.Funds and labels each
 * one with a string resource. It formats dates through DateFormatter, writes amounts through a
 * resource pattern with a currency symbol, and masks the security account number. It returns one
 * InitCancelOrderViewModel holding a header, a detail list and a status list, and the builder
 * keeps no state between calls.
 */
package fr.lorveto.bourse.transactionnel.order.cancel.init.infrastructure

import android.content.res.Resources
import fr.lorveto.bourse.AppStyleIds
import fr.lorveto.bourse.R
import fr.lorveto.bourse.transactionnel.AccountNumberMasker
import fr.lorveto.bourse.transactionnel.order.cancel.init.domain.CancelOrderDetails
import fr.lorveto.bourse.transactionnel.order.mask.CurrencySymbols
import fr.lorveto.bourse.transactionnel.portefeuille.movement.detail.infrastructure.DetailLinearItemViewModel
import fr.lorveto.shared.android.formatter.DateFormatter

class InitCancelOrderFundsViewModelBuilder(
    private val dateFormatter: DateFormatter,
    private val resources: Resources,
    private val sanitizer: AccountNumberMasker
) {

    /**
     * Fund-specific rows (classification name, cutoff time, payment date) read from initOrder
     * itself, while every other value comes from initOrder.order.
     */
    fun buildViewModel(initOrder: CancelOrderDetails.Funds): InitCancelOrderViewModel {

        // Rows appear in this order. listOfNotNull drops only the exchange fees row, and only when
        // exchangeFees is null, because every other entry is a constructed object. Each amount row
        // fills the amount pattern with the amount's toString and the symbol that CurrencySymbols
        // returns for its currency code.
        val stackElementsViewModel = initOrder.order.run {
            listOfNotNull(
                DetailLinearItemViewModel(resources.getString(R.string.orderReference), orderReference),
                DetailLinearItemViewModel(resources.getString(R.string.securityClass), securityClassLabel),
                DetailLinearItemViewModel(resources.getString(R.string.stockexchangeName), stockexchangeName),
                DetailLinearItemViewModel(resources.getString(R.string.market), market),
                DetailLinearItemViewModel(resources.getString(R.string.fundClassificationName), initOrder.fundClassificationName),
                DetailLinearItemViewModel(resources.getString(R.string.fundCutoffTime), dateFormatter.formatShortHourFrench(initOrder.fundCutoffTime)),
                DetailLinearItemViewModel(resources.getString(R.string.quantity), quantity.toString()),
                DetailLinearItemViewModel(resources.getString(R.string.recordDate), dateFormatter.formatSmallDate(recordDate)),
                DetailLinearItemViewModel(resources.getString(R.string.orderChannel), orderChannel),
                DetailLinearItemViewModel(resources.getString(R.string.cashAccountNumber), cashAccountNumber),
                DetailLinearItemViewModel(resources.getString(R.string.estimatedGrossAmount), resources.getString(R.string.amount_and_currency_pattern, estimatedGrossAmount.toString(), CurrencySymbols.currencyCodeToSymbol(estimatedGrossAmountCurrency))),
                DetailLinearItemViewModel(resources.getString(R.string.estimatedFees), resources.getString(R.string.amount_and_currency_pattern, estimatedFees.toString(), CurrencySymbols.currencyCodeToSymbol(estimatedFeesCurrency))),
                DetailLinearItemViewModel(resources.getString(R.string.estimatedGlobalNetAmount), resources.getString(R.string.amount_and_currency_pattern, estimatedGlobalNetAmount.toString(), CurrencySymbols.currencyCodeToSymbol(estimatedGlobalNetAmountCurrency))),
                exchangeFees?.let { DetailLinearItemViewModel(resources.getString(R.string.exchangeFees), it.toString()) },
                DetailLinearItemViewModel(resources.getString(R.string.paymentDate), dateFormatter.formatSmallDate(initOrder.paymentDate))
            )
        }

        // The not-executed quantity row appears only when that quantity is non-null, and its
        // presence also switches the gross amount row to the highlight style. With a quantity of
        // 5, the list has three rows and the gross row is highlighted. With null, it has two rows
        // and the gross row uses the standard style. The fees row always uses the alert style.
        val statusViewModel = listOfNotNull(
            initOrder.order.notExecutedQuantity?.let { DetailLinearItemViewModel(resources.getString(R.string.notExecutedQuantity), it.toString(), AppStyleIds.standard) },
            DetailLinearItemViewModel(resources.getString(R.string.cancellationGrossAmount), resources.getString(R.string.amount_and_currency_pattern, initOrder.order.cancellationGrossAmount.toString(), CurrencySymbols.currencyCodeToSymbol(initOrder.order.cancellationGrossAmountCurrency)), if (initOrder.order.notExecutedQuantity != null) AppStyleIds.highlight else AppStyleIds.standard),
            DetailLinearItemViewModel(resources.getString(R.string.cancellationFeesAmount), resources.getString(R.string.amount_and_currency_pattern, initOrder.order.cancellationFeesAmount.toString(), CurrencySymbols.currencyCodeToSymbol(initOrder.order.cancellationFeesAmountCurrency)), AppStyleIds.alert, false)
        )

        // The security account number is masked first, then placed into the account number pattern
        // string.
        return InitCancelOrderViewModel(
            initOrder.order.securityName,
            initOrder.order.securityCode,
            resources.getString(R.string.account_number_pattern, sanitizer.maskAccountNumber(initOrder.order.securityAccountNumber)),
            localizeOrderNature(initOrder.order.orderNature),
            stackElementsViewModel,
            statusViewModel
        )
    }

    /**
     * Matches only the exact strings Achat and Vente, case-sensitive, so a value such as achat is
     * shown unchanged.
     */
    private fun localizeOrderNature(orderNature: String): String = when (orderNature) {
        "Achat" -> resources.getString(R.string.order_nature_buy)
        "Vente" -> resources.getString(R.string.order_nature_sell)
        else -> orderNature
    }
}
