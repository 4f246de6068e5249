/*
 * Turns the bond variant of the cancel-order details into the view model for the cancellation
 * screen. format builds a header from the security name and code, a masked securities account
 * number and a localized order nature. It then adds two row lists: formatDetails describes the
 * order, and formatRecap lists what cancelling it involves. Amounts go through the shared
 * amountWithCurrency string resource, with codes turned into symbols by CurrencySymbols and values
 * written with BigDecimal.toString. The only state is the injected Resources, date formatter and
 * masker, so one instance can format any number of orders.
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
 * The sanitizer masks only the securities account number in the header, while the cash account
 * number in the details is shown exactly as stored.
 */
class OrderCancelInitFormatter(
    private val dateFormatter: DateFormatter,
    private val resources: Resources,
    private val sanitizer: AccountNumberMasker
) {
    /**
     * Takes only the Bonds case of CancelOrderDetails, which is why quantities are labelled with
     * bond strings and shown with quantityCurrency as if they were amounts. The view model gets
     * its arguments by position: name, code, account line, nature, details, recap.
     */
    fun format(initOrder: CancelOrderDetails.Bonds): InitCancelOrderViewModel {
        return InitCancelOrderViewModel(
            initOrder.order.securityName,
            initOrder.order.securityCode,
            resources.getString(
                BourseResourceIds.securityAccountNumberFormat,
                sanitizer.maskAccountNumber(initOrder.order.securityAccountNumber)
            ),
            localizeOrderNature(initOrder.order.orderNature),
            formatDetails(initOrder, resources),
            formatRecap(initOrder, resources)
        )
    }

    /**
     * Row styles depend on which optional rows exist, and listOfNotNull drops the null branches.
     * For example, with notExecutedQuantity and limitPrice both null, the list has three rows:
     * order type in the first style, cancellation gross amount in the middle style, and
     * cancellation fees in the last style with no divider. With notExecutedQuantity set, that row
     * takes the first style and order type moves to the middle style. The limit price row never
     * opens the list, so it is always middle. The fees row always closes it.
     */
    private fun formatRecap(
        initOrder: CancelOrderDetails.Bonds,
        resources: Resources
    ) = listOfNotNull(
        if (initOrder.order.notExecutedQuantity != null) DetailLinearItemViewModel(
            resources.getString(BourseResourceIds.notExecutedQuantityBonds),
            resources.getString(
                BourseResourceIds.amountWithCurrency,
                initOrder.order.notExecutedQuantity.toString(),
                CurrencySymbols.currencyCodeToSymbol(initOrder.quantityCurrency)
            ),
            AppStyleIds.firstItemStyle
        ) else null,
        DetailLinearItemViewModel(
            resources.getString(BourseResourceIds.orderType),
            initOrder.orderType,
            if (initOrder.order.notExecutedQuantity != null) AppStyleIds.middleItemStyle else AppStyleIds.firstItemStyle
        ),
        if (initOrder.limitPrice != null) DetailLinearItemViewModel(
            resources.getString(BourseResourceIds.limitPrice),
            resources.getString(
                BourseResourceIds.limitPriceValue,
                initOrder.limitPrice.toString()
            ),
            AppStyleIds.middleItemStyle
        ) else null,
        DetailLinearItemViewModel(
            resources.getString(BourseResourceIds.cancellationGrossAmount),
            resources.getString(
                BourseResourceIds.amountWithCurrency,
                initOrder.order.cancellationGrossAmount.toString(),
                CurrencySymbols.currencyCodeToSymbol(initOrder.order.cancellationGrossAmountCurrency)
            ),
            AppStyleIds.middleItemStyle
        ),
        DetailLinearItemViewModel(
            resources.getString(BourseResourceIds.cancellationFeesAmount),
            resources.getString(
                BourseResourceIds.amountWithCurrency,
                initOrder.order.cancellationFeesAmount.toString(),
                CurrencySymbols.currencyCodeToSymbol(initOrder.order.cancellationFeesAmountCurrency)
            ),
            AppStyleIds.lastItemStyle,
            isDividerVisible = false
        )
    )

    /**
     * Builds up to twelve rows with the default style. Only the exchange fees row is optional, so
     * the list has 11 rows when exchangeFees is null and 12 otherwise. Exchange fees are written
     * as a bare number with no currency symbol. The record date goes through formatSmallDate.
     */
    private fun formatDetails(
        initOrder: CancelOrderDetails.Bonds,
        resources: Resources
    ) = listOfNotNull(
        DetailLinearItemViewModel(
            resources.getString(BourseResourceIds.orderReference),
            initOrder.order.orderReference
        ),
        DetailLinearItemViewModel(
            resources.getString(BourseResourceIds.securityClass),
            initOrder.order.securityClassLabel
        ),
        DetailLinearItemViewModel(
            resources.getString(BourseResourceIds.stockexchangeName),
            initOrder.order.stockexchangeName
        ),
        DetailLinearItemViewModel(
            resources.getString(BourseResourceIds.market),
            initOrder.order.market
        ),
        DetailLinearItemViewModel(
            resources.getString(BourseResourceIds.initialAmountBonds),
            resources.getString(
                BourseResourceIds.amountWithCurrency,
                initOrder.order.quantity.toString(),
                CurrencySymbols.currencyCodeToSymbol(initOrder.quantityCurrency)
            )
        ),
        DetailLinearItemViewModel(
            resources.getString(BourseResourceIds.recordDate),
            dateFormatter.formatSmallDate(initOrder.order.recordDate)
        ),
        DetailLinearItemViewModel(
            resources.getString(BourseResourceIds.orderChannel),
            initOrder.order.orderChannel
        ),
        DetailLinearItemViewModel(
            resources.getString(BourseResourceIds.cashAccountNumber),
            initOrder.order.cashAccountNumber
        ),
        DetailLinearItemViewModel(
            resources.getString(BourseResourceIds.estimatedGrossAmount),
            resources.getString(
                BourseResourceIds.amountWithCurrency,
                initOrder.order.estimatedGrossAmount.toString(),
                CurrencySymbols.currencyCodeToSymbol(initOrder.order.estimatedGrossAmountCurrency)
            )
        ),
        DetailLinearItemViewModel(
            resources.getString(BourseResourceIds.estimatedFees),
            resources.getString(
                BourseResourceIds.amountWithCurrency,
                initOrder.order.estimatedFees.toString(),
                CurrencySymbols.currencyCodeToSymbol(initOrder.order.estimatedFeesCurrency)
            )
        ),
        DetailLinearItemViewModel(
            resources.getString(BourseResourceIds.estimatedGlobalNetAmount),
            resources.getString(
                BourseResourceIds.amountWithCurrency,
                initOrder.order.estimatedGlobalNetAmount.toString(),
                CurrencySymbols.currencyCodeToSymbol(initOrder.order.estimatedGlobalNetAmountCurrency)
            )
        ),
        if (initOrder.order.exchangeFees != null) DetailLinearItemViewModel(
            resources.getString(BourseResourceIds.exchangeFees),
            initOrder.order.exchangeFees.toString()
        ) else null
    )

    /**
     * Matches "Achat" and "Vente" exactly and case-sensitively, replacing them with the localized
     * buy and sell strings. Any other value, such as "achat" in lower case, is shown unchanged.
     */
    private fun localizeOrderNature(orderNature: String): String = when (orderNature) {
        "Achat" -> resources.getString(BourseResourceIds.orderNatureBuy)
        "Vente" -> resources.getString(BourseResourceIds.orderNatureSell)
        else -> orderNature
    }
}
