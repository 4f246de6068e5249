/*
 * Builds the view model for a securities order's summary screen. `build` reads the header details,
 * the order and stock-specific fields such as order type, threshold and limit prices and
 * expiration. It localizes the labels through Android string resources and assembles an ordered
 * list of label/value rows. Masking, order-nature localization and date formatting come from the
 * injected collaborators, and no other state is kept.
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
import java.math.BigDecimal

class StockOrderSummaryBuilder(
    private val dateFormatter: DateFormatter,
    private val resources: Resources,
    private val orderNatureTransformer: OrderNatureTransformer,
    private val sanitizer: AccountNumberMasker
) {
    /**
     * Three rows are optional: threshold price, limit price and exchange rate. All others always
     * appear, and a missing expiration date is shown as "-".
     */
    fun build(entity: InstrumentSummary.Securities): OrderSummaryViewModel {
        val accountNumber = entity.orderSummary.headerDetails.securityName
        val internationalId = entity.orderSummary.headerDetails.securityCode
        // The security account number is masked before it goes into the localized label template.
        // The header name and code above are passed by position as the view model's first two
        // values.
        val label = resources.getString(R.string.order_summary_accountNumber, sanitizer.maskAccountNumber(entity.orderSummary.headerDetails.securityAccountNumber))
        val orderNature = orderNatureTransformer.toLocalizedLabel(entity.orderSummary.order.nature)
        // Item order is display order. Kotlin's lowercase() with no argument is
        // locale-independent, which matches the Locale.ROOT call in the fund builder. The
        // estimated gross amount row shows its divider only when an exchange-rate row follows it,
        // and that row hides its own divider, so the final row never draws one.
        val items = listOfNotNull(
            DetailLinearItemViewModel(resources.getString(R.string.order_summary_stockexchangeName), entity.orderSummary.stockexchangeName.lowercase().capitalizeFirstLetter()),
            DetailLinearItemViewModel(resources.getString(R.string.order_summary_securityClass), entity.orderSummary.securityClass.lowercase().capitalizeFirstLetter()),
            DetailLinearItemViewModel(resources.getString(R.string.order_summary_currency), entity.orderSummary.order.currency.name),
            DetailLinearItemViewModel(resources.getString(R.string.order_summary_quantity), entity.orderSummary.quantity.toString()),
            DetailLinearItemViewModel(resources.getString(R.string.order_summary_orderTypeLabel), entity.orderTypeLabel),

            entity.thresholdPrice?.takeIf { price -> price > BigDecimal.ZERO }?.let {
                // A price row appears only for a positive value. For null, zero or negative
                // prices, takeIf returns null and the row is dropped. The > comparison uses
                // compareTo, so a zero with another scale, such as 0.00, is also dropped. A price
                // such as 12.50 is kept and formatted with the symbol derived from the order
                // currency code.
                DetailLinearItemViewModel(resources.getString(R.string.order_summary_tprice), resources.getString(R.string.order_summary_priceWithCurrency, it.toString(), CurrencySymbols.currencyCodeToSymbol(entity.orderSummary.order.currency.code)))
            },

            entity.limitPrice?.takeIf { price -> price > BigDecimal.ZERO }?.let {
                // The limit price follows the same positive-only rule as the threshold price.
                DetailLinearItemViewModel(resources.getString(R.string.order_summary_limitPrice), resources.getString(R.string.order_summary_priceWithCurrency, it.toString(), CurrencySymbols.currencyCodeToSymbol(entity.orderSummary.order.currency.code)))
            },
            DetailLinearItemViewModel(resources.getString(R.string.order_summary_expirationType), entity.expirationType),
            DetailLinearItemViewModel(resources.getString(R.string.order_summary_expirationDate), entity.expirationDate?.let { dateFormatter.formatSmallDate(it) } ?: "-"),
            DetailLinearItemViewModel(resources.getString(R.string.order_summary_cashAccountNumber), entity.orderSummary.cashAccountNumber),
            DetailLinearItemViewModel(resources.getString(R.string.order_summary_estimatedGrossAmount), resources.getString(R.string.order_summary_priceWithCurrency, entity.orderSummary.estimatedGrossAmount.toString(), CurrencySymbols.currencyCodeToSymbol(entity.orderSummary.order.currency.code)), isDividerVisible = entity.orderSummary.exchangeRate != null),
            entity.orderSummary.exchangeRate?.let { DetailLinearItemViewModel(resources.getString(R.string.order_summary_exchangeRate), resources.getString(R.string.order_summary_exchangeRateValue, it.toString()), isDividerVisible = false) }
        )
        return OrderSummaryViewModel(accountNumber, internationalId, label, orderNature, items)
    }
}
