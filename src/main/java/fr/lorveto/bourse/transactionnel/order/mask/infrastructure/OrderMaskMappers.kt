/*
 * Converts order mask domain data into view models ready for display. Availability figures become
 * strings: each cash amount is formatted with the shared cash decimal count, its dot is turned
 * into a comma and the account currency symbol is appended. Security quantities get the same
 * formatting without a currency. Negotiation places, order types and validities map one to one
 * into view models whose colour and text style both come from their selected flag.
 */
package fr.lorveto.bourse.transactionnel.order.mask.infrastructure

import fr.lorveto.bourse.AppStyleIds
import fr.lorveto.bourse.BourseColors
import fr.lorveto.bourse.transactionnel.order.mask.AmountFormatter
import fr.lorveto.bourse.transactionnel.order.mask.CurrencySymbols
import fr.lorveto.bourse.transactionnel.order.mask.domain.NegotiationPlace
import fr.lorveto.bourse.transactionnel.order.mask.domain.OrderType
import fr.lorveto.bourse.transactionnel.order.mask.domain.Validity
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.viewmodel.AvailabilityViewModel
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.viewmodel.CashAvailabilityViewModel
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.viewmodel.NegotiationPlaceViewModel
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.viewmodel.OrderTypeViewModel
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.viewmodel.QuantityAvailabilityViewModel
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.viewmodel.ValidityViewModel
import fr.lorveto.bourse.transactionnel.order.mask.interactor.AvailabilityInformation
import java.math.BigDecimal

/**
 * Cash fields share cashNumberOfDecimals and one currency, and quantity fields share
 * quantityNumberOfDecimals. The arguments are positional Strings, so their order must follow the
 * view model constructors' parameter order, or figures land under the wrong label.
 */
fun AvailabilityInformation.toOrderMaskViewModel(): AvailabilityViewModel {
    val cash = this.cash
    val quantity = this.quantity
    return AvailabilityViewModel(
        CashAvailabilityViewModel(
            formatAmountWithCurrency(cash.buyingPower, this.cashNumberOfDecimals, cash.cashAccountCurrency),
            formatAmountWithCurrency(cash.cashAmountAvailable, this.cashNumberOfDecimals, cash.cashAccountCurrency),
            formatAmountWithCurrency(cash.cashMovements, this.cashNumberOfDecimals, cash.cashAccountCurrency),
            formatAmountWithCurrency(cash.accountAuthorization, this.cashNumberOfDecimals, cash.cashAccountCurrency),
            formatAmountWithCurrency(cash.openOrders, this.cashNumberOfDecimals, cash.cashAccountCurrency)
        ),
        QuantityAvailabilityViewModel(
            formatAmount(quantity.securityQuantitySellPossible, this.quantityNumberOfDecimals),
            formatAmount(quantity.securityQuantity, this.quantityNumberOfDecimals),
            formatAmount(quantity.openSellOrdersQuantity, this.quantityNumberOfDecimals),
            formatAmount(quantity.securityQuantityBlocked, this.quantityNumberOfDecimals)
        )
    )
}

/**
 * Formats the amount with AmountFormatter.formatStrippedPlain, replaces the decimal dot with a
 * comma, then appends a space and the symbol looked up from the currency code.
 */
private fun formatAmountWithCurrency(bigDecimal: BigDecimal, numberOfDecimals: Int, currency: String): String {
    return CurrencySymbols.replaceDotWithComma(AmountFormatter.formatStrippedPlain(bigDecimal, numberOfDecimals)) + " " + CurrencySymbols.currencyCodeToSymbol(currency)
}

/**
 * Same formatting as formatAmountWithCurrency but with no currency suffix, used for security
 * quantities.
 */
private fun formatAmount(bigDecimal: BigDecimal, numberOfDecimals: Int): String {
    return CurrencySymbols.replaceDotWithComma(AmountFormatter.formatStrippedPlain(bigDecimal, numberOfDecimals))
}

/**
 * create GUI view models out of business data, adding selection hints (colour, text style)
 */

fun List<NegotiationPlace>.toNegotiationPlaceViewModels() =
        map {
            NegotiationPlaceViewModel(
                    it.internalStockExchangeId,
                    it.stockExchangeName,
                    selectionColor(it.selected),
                    selectionTextStyle(it.selected)
            )
        }

/**
 * Only orderType, its label and the selection state reach the view; defaultOrderType is dropped.
 */
fun List<OrderType>.toOrderTypeViewModels() = this.map {
    OrderTypeViewModel(
        it.orderType, it.orderTypeLabel, selectionColor(it.selected), selectionTextStyle(it.selected))
}

/**
 * Only expirationType and its label reach the view; expirationDate and defaultValidity are
 * dropped.
 */
fun List<Validity>.toValidityViewModels() = this.map {
    ValidityViewModel(
        it.expirationType, it.expirationTypeLabel, selectionColor(it.selected), selectionTextStyle(it.selected))
}

/**
 * Shared by all three list mappers, so a selected row gets the same colour in every list;
 * selectionTextStyle applies the same rule to text styles.
 */
fun selectionColor(selected: Boolean) = if (selected) BourseColors.selectedItem else BourseColors.unselectedItem

fun selectionTextStyle(selected: Boolean) = if (selected) AppStyleIds.selectedItem else AppStyleIds.unselectedItem
