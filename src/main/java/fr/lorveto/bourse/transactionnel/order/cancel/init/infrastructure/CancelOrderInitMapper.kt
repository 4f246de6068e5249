/*
 * Turns the securities variant of cancel-order details into the display model for the cancel-order
 * screen. Every label is read from Android string resources. The account number is masked and then
 * placed into a format string. Each monetary row joins the amount's text with the symbol that
 * CurrencySymbols gives for its currency code, through the shared amountWithCurrency format. Two
 * ordered row lists are built: a general information list and a detail list. In both,
 * listOfNotNull drops the optional rows whose source value is null. Styles in the detail list are
 * chosen so that its first row is always highlighted.
 */
package fr.lorveto.bourse.transactionnel.order.cancel.init.infrastructure

import android.content.res.Resources
import fr.lorveto.bourse.AppStyleIds
import fr.lorveto.bourse.BourseResourceIds
import fr.lorveto.bourse.transactionnel.AccountNumberMasker
import fr.lorveto.bourse.transactionnel.order.cancel.init.domain.CancelOrderDetails
import fr.lorveto.bourse.transactionnel.order.mask.CurrencySymbols
import fr.lorveto.bourse.transactionnel.portefeuille.movement.detail.infrastructure.DetailLinearItemViewModel
import fr.lorveto.shared.android.formatter.DateFormatter

/**
 * Holds only the injected collaborators and keeps no state of its own, so buildViewModel can be
 * called any number of times, in any order.
 */
class CancelOrderInitMapper(private val dateFormatter: DateFormatter,
                      private val resources: Resources,
                      private val sanitizer: AccountNumberMasker) {

    /**
     * The comparison is exact and case-sensitive. For example, "Achat" becomes the localised buy
     * label, while "achat" or any other unknown nature is shown exactly as received.
     */
    private fun translateOrderNature(orderNature: String): String {
        return if (orderNature == "Achat") {
            resources.getString(BourseResourceIds.buy)
        } else if (orderNature == "Vente") {
            resources.getString(BourseResourceIds.sell)
        } else {
            orderNature
        }
    }

    /**
     * Builds every row at once in a fixed display order. Quantity and the amounts are turned into
     * text with toString, not through a formatter, so their text follows that default conversion.
     * Only recordDate goes through dateFormatter.
     */
    fun buildViewModel(initOrder: CancelOrderDetails.Securities): InitCancelOrderViewModel {
        return InitCancelOrderViewModel(
                securityName = initOrder.order.securityName,
                securityCode = initOrder.order.securityCode,
                accountId =
                resources.getString(BourseResourceIds.accountNumberFormat, sanitizer.maskAccountNumber(initOrder.order.securityAccountNumber)),
                orderNature = translateOrderNature(initOrder.order.orderNature),
                information = listOfNotNull(
                        DetailLinearItemViewModel(resources.getString(BourseResourceIds.orderReference), initOrder.order.orderReference),
                        DetailLinearItemViewModel(resources.getString(BourseResourceIds.securityClass), initOrder.order.securityClassLabel),
                        DetailLinearItemViewModel(resources.getString(BourseResourceIds.stockexchangeName), initOrder.order.stockexchangeName),
                        DetailLinearItemViewModel(resources.getString(BourseResourceIds.market), initOrder.order.market),
                        DetailLinearItemViewModel(resources.getString(BourseResourceIds.quantity), initOrder.order.quantity.toString()),
                        DetailLinearItemViewModel(resources.getString(BourseResourceIds.recordDate), dateFormatter.formatSmallDate(initOrder.order.recordDate)),
                        DetailLinearItemViewModel(resources.getString(BourseResourceIds.orderChannel), initOrder.order.orderChannel),
                        DetailLinearItemViewModel(resources.getString(BourseResourceIds.cashAccountNumber), initOrder.order.cashAccountNumber),
                        DetailLinearItemViewModel(
                                resources.getString(BourseResourceIds.estimatedGrossAmount),
                                resources.getString(BourseResourceIds.amountWithCurrency,
                                        initOrder.order.estimatedGrossAmount.toString(), CurrencySymbols.currencyCodeToSymbol(initOrder.order.estimatedGrossAmountCurrency))),
                        DetailLinearItemViewModel(
                                resources.getString(BourseResourceIds.estimatedFees),
                                resources.getString(BourseResourceIds.amountWithCurrency,
                                        initOrder.order.estimatedFees.toString(), CurrencySymbols.currencyCodeToSymbol(initOrder.order.estimatedFeesCurrency))),
                        DetailLinearItemViewModel(
                                resources.getString(BourseResourceIds.estimatedGlobalNetAmount),
                                resources.getString(BourseResourceIds.amountWithCurrency,
                                        initOrder.order.estimatedGlobalNetAmount.toString(), CurrencySymbols.currencyCodeToSymbol(initOrder.order.estimatedGlobalNetAmountCurrency))),
                        if (initOrder.order.exchangeFees != null) {
                            // The exchange fees row is added last in the information list, and
                            // only when exchangeFees is non-null. Unlike the other amount rows,
                            // its value is shown without a currency symbol.
                            DetailLinearItemViewModel(
                                    resources.getString(BourseResourceIds.exchangeFees),
                                    initOrder.order.exchangeFees.toString())
                        } else null),
                informationDetail = listOfNotNull(
                        if (initOrder.order.notExecutedQuantity != null) {
                            // When notExecutedQuantity is present, this highlighted row comes
                            // first and the order type row that follows uses the regular style.
                            // When it is null, this row is dropped and the order type row becomes
                            // the first row, so it takes the highlighted style instead. Either
                            // way, exactly one highlighted value leads the detail list.
                            DetailLinearItemViewModel(
                                    resources.getString(BourseResourceIds.notExecutedQuantity),
                                    initOrder.order.notExecutedQuantity.toString(),
                                    AppStyleIds.highlightedValue)
                        } else null,
                        // Note: the color of this value depends on the presence of the previous value!
                        DetailLinearItemViewModel(
                                resources.getString(BourseResourceIds.orderType),
                                initOrder.orderType,
                                if (initOrder.order.notExecutedQuantity != null) AppStyleIds.regularValue else AppStyleIds.highlightedValue),
                        if (initOrder.limitPrice != null) {
                            // The limit price row appears only when limitPrice is non-null. Its
                            // amount is paired with the symbol for limitCurrency.
                            DetailLinearItemViewModel(
                                    resources.getString(BourseResourceIds.limitPrice),
                                    resources.getString(BourseResourceIds.amountWithCurrency,
                                            initOrder.limitPrice.toString(), CurrencySymbols.currencyCodeToSymbol(initOrder.limitCurrency)),
                                    AppStyleIds.regularValue)
                        } else null,
                        if (initOrder.tprice != null) {
                            // The tprice row also takes its symbol from limitCurrency. The two
                            // cancellation rows after it are always present. The fees row ends the
                            // list with the feesValue style and isDividerVisible set to false.
                            DetailLinearItemViewModel(
                                    resources.getString(BourseResourceIds.tprice),
                                    resources.getString(BourseResourceIds.amountWithCurrency,
                                            initOrder.tprice.toString(), CurrencySymbols.currencyCodeToSymbol(initOrder.limitCurrency)),
                                    AppStyleIds.regularValue)
                        } else null,
                        DetailLinearItemViewModel(
                                resources.getString(BourseResourceIds.cancellationGrossAmount),
                                resources.getString(BourseResourceIds.amountWithCurrency,
                                        initOrder.order.cancellationGrossAmount.toString(), CurrencySymbols.currencyCodeToSymbol(initOrder.order.cancellationGrossAmountCurrency)),
                                AppStyleIds.regularValue),
                        DetailLinearItemViewModel(
                                resources.getString(BourseResourceIds.cancellationFeesAmount),
                                resources.getString(BourseResourceIds.amountWithCurrency,
                                        initOrder.order.cancellationFeesAmount.toString(), CurrencySymbols.currencyCodeToSymbol(initOrder.order.cancellationFeesAmountCurrency)),
                                AppStyleIds.feesValue,
                                isDividerVisible = false)))
    }

}
