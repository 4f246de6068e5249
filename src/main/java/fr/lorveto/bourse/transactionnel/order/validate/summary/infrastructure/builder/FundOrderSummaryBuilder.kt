/*
 * Builds the view model for a fund order's summary screen. `build` reads the header details, the
 * order and the fund-specific fields, and localizes every label through Android string resources.
 * It then assembles an ordered list of label/value rows. Account masking, order-nature
 * localization and date formatting come from the injected collaborators, and the class keeps no
 * other state.
 */
package fr.lorveto.bourse.transactionnel.order.validate.summary.infrastructure.builder

import android.content.res.Resources
import fr.lorveto.bourse.R
import fr.lorveto.bourse.transactionnel.AccountNumberMasker
import fr.lorveto.bourse.transactionnel.order.mask.CurrencySymbols
import fr.lorveto.bourse.transactionnel.order.validate.summary.domain.InstrumentSummary
import fr.lorveto.bourse.transactionnel.order.validate.summary.infrastructure.OrderSummaryViewModel
import fr.lorveto.bourse.transactionnel.order.validate.summary.infrastructure.transformer.OrderNatureTransformer
import fr.lorveto.bourse.transactionnel.portefeuille.movement.detail.infrastructure.DetailLinearItemViewModel
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.capitalizeFirstLetter
import java.util.Locale

class FundOrderSummaryBuilder(
    private val dateFormatter: DateFormatter,
    private val resources: Resources,
    private val orderNatureTransformer: OrderNatureTransformer,
    private val sanitizer: AccountNumberMasker
) {
    /**
     * Every row except the exchange rate is always present. A null optional fund value is shown as
     * "-" instead of dropping its row, so the list length changes only with the exchange rate.
     */
    fun build(entity: InstrumentSummary.Funds): OrderSummaryViewModel {
        // The header's first two values are the security's name and code, passed by position as
        // the first two arguments of OrderSummaryViewModel.
        val accountNumber = entity.orderSummary.headerDetails.securityName
        val internationalId = entity.orderSummary.headerDetails.securityCode
        // The security account number is masked before it is inserted into the localized label
        // template.
        val label = resources.getString(R.string.order_summary_accountNumber, sanitizer.maskAccountNumber(entity.orderSummary.headerDetails.securityAccountNumber))
        val orderNature = orderNatureTransformer.toLocalizedLabel(entity.orderSummary.order.nature)
        // listOfNotNull keeps the declared order, which is the display order, and drops only the
        // exchange-rate entry when that rate is null. Text values are lowercased with Locale.ROOT
        // before capitalizeFirstLetter, so the result does not depend on the device locale. Price
        // rows pair the value's toString with the symbol derived from the order currency code. A
        // null last known value therefore still shows "-" followed by that symbol.
        val items = listOfNotNull(
            DetailLinearItemViewModel(resources.getString(R.string.order_summary_stockexchangeName), entity.orderSummary.stockexchangeName.lowercase(Locale.ROOT).capitalizeFirstLetter()),
            DetailLinearItemViewModel(resources.getString(R.string.order_summary_securityClass), entity.orderSummary.securityClass.lowercase(Locale.ROOT).capitalizeFirstLetter()),
            DetailLinearItemViewModel(resources.getString(R.string.order_summary_currency), entity.orderSummary.order.currency.name),
            DetailLinearItemViewModel(resources.getString(R.string.order_summary_fundClassificationName), entity.fundClassificationName),
            DetailLinearItemViewModel(resources.getString(R.string.order_summary_fundFiscalCategoryName), entity.fundFiscalCategoryName),
            DetailLinearItemViewModel(resources.getString(R.string.order_summary_fundIssuer), entity.fundIssuer),
            DetailLinearItemViewModel(
                resources.getString(R.string.order_summary_fundLastKnownValue),
                resources.getString(
                    R.string.order_summary_priceWithCurrency,
                    entity.fundLastKnownValue?.toString() ?: "-",
                    CurrencySymbols.currencyCodeToSymbol(entity.orderSummary.order.currency.code)
                )
            ),
            DetailLinearItemViewModel(resources.getString(R.string.order_summary_fundCutoffTime), entity.fundCutoffTime?.let { dateFormatter.formatShortHourFrench(it) } ?: "-"),
            DetailLinearItemViewModel(resources.getString(R.string.order_summary_quantity), entity.orderSummary.quantity.toString()),
            DetailLinearItemViewModel(resources.getString(R.string.order_summary_cashAccountNumber), entity.orderSummary.cashAccountNumber),
            DetailLinearItemViewModel(resources.getString(R.string.order_summary_estimatedGrossAmount), resources.getString(R.string.order_summary_priceWithCurrency, entity.orderSummary.estimatedGrossAmount.toString(), CurrencySymbols.currencyCodeToSymbol(entity.orderSummary.order.currency.code))),
            entity.orderSummary.exchangeRate?.let {
                // This row keeps the constructor's default divider setting, because the payment
                // date row always follows it and is the one that hides its divider.
                DetailLinearItemViewModel(resources.getString(R.string.order_summary_exchangeRate), resources.getString(R.string.order_summary_exchangeRateValue, it.toString()))
            },
            DetailLinearItemViewModel(resources.getString(R.string.order_summary_paymentDate), entity.paymentDate?.let { dateFormatter.formatSmallDate(it) } ?: "-", isDividerVisible = false)
        )
        return OrderSummaryViewModel(accountNumber, internationalId, label, orderNature, items)
    }
}
