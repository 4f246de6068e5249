package fr.lorveto.bourse.transactionnel.order.validate.summary.infrastructure.builder

import android.content.res.Resources
import fr.lorveto.bourse.BourseResourceIds
import fr.lorveto.bourse.transactionnel.AccountNumberMasker
import fr.lorveto.bourse.transactionnel.order.mask.CurrencySymbols
import fr.lorveto.bourse.transactionnel.order.validate.summary.domain.InstrumentSummary
import fr.lorveto.bourse.transactionnel.order.validate.summary.infrastructure.OrderSummaryViewModel
import fr.lorveto.bourse.transactionnel.order.validate.summary.infrastructure.transformer.OrderNatureTransformer
import fr.lorveto.bourse.transactionnel.portefeuille.movement.detail.infrastructure.DetailLinearItemViewModel
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.capitalizeFirstLetter
import java.math.BigDecimal

/**
 * Builds the summary screen model for a bond order from the domain summary, localizing labels
 * through Resources and masking the account number before it is displayed.
 */
class OrderSummaryBuilder constructor(
    private val dateFormatter: DateFormatter,
    private val resources: Resources,
    private val orderNatureTransformer: OrderNatureTransformer,
    private val sanitizer: AccountNumberMasker
) {

    /**
     * Rows come from listOfNotNull, so the limit price and accrued interest rows drop out when
     * absent, and the other rows keep their order.
     */
    fun build(entity: InstrumentSummary.Bonds): OrderSummaryViewModel {
        val accountId = entity.orderSummary.account.accountId
        val securityCode = entity.orderSummary.account.securityCode
        // Only the masked form of the account number reaches the summary label; the raw number is
        // not placed in the view model.
        val accountNumber = sanitizer.maskAccountNumber(entity.orderSummary.account.accountNumber)
        val summary = resources.getString(
            BourseResourceIds.order_summary_account_label,
            accountNumber
        )
        val orderNature = orderNatureTransformer.toLocalizedLabel(entity.orderSummary.order.nature)
        val items = listOfNotNull(
            DetailLinearItemViewModel(
                key = resources.getString(BourseResourceIds.order_summary_stockexchangeName),
                value = entity.orderSummary.stockExchange
                    .lowercase()
                    .capitalizeFirstLetter()
            ),
            DetailLinearItemViewModel(
                key = resources.getString(BourseResourceIds.order_summary_securityClass),
                value = entity.orderSummary.securityClass
                    .lowercase()
                    .capitalizeFirstLetter()
            ),
            DetailLinearItemViewModel(
                key = resources.getString(BourseResourceIds.order_summary_currency),
                // A limit expressed as a percentage has no currency
                value = if (entity.limitUnitType == "PER") {
                    "Pourcentage (%)"
                } else {
                    // Any limit unit type other than "PER" falls back to the order currency,
                    // including an unknown or empty type.
                    entity.orderSummary.order.currency.displayCode
                }
            ),
            DetailLinearItemViewModel(
                key = resources.getString(BourseResourceIds.order_summary_quantity_for_bonds),
                value = resources.getString(
                    BourseResourceIds.order_summary_value_with_unit,
                    entity.orderSummary.quantity.toString(),
                    CurrencySymbols.currencyCodeToSymbol(entity.orderSummary.order.currency.code)
                )
            ),
            DetailLinearItemViewModel(
                key = resources.getString(BourseResourceIds.order_summary_orderTypeLabel),
                value = entity.orderTypeLabel
            ),
            entity.limitPrice?.takeIf { it > BigDecimal.ZERO }?.let {
                // Shown only for a limit price strictly above zero; a null or zero limit omits the
                // row. The unit is always "%", whatever the order currency.
                DetailLinearItemViewModel(
                    key = resources.getString(BourseResourceIds.order_summary_limitPrice),
                    value = resources.getString(BourseResourceIds.order_summary_value_with_unit, it.toString(), "%")
                )
            },
            DetailLinearItemViewModel(
                key = resources.getString(BourseResourceIds.order_summary_expirationType),
                value = entity.expirationType
            ),
            DetailLinearItemViewModel(
                key = resources.getString(BourseResourceIds.order_summary_expirationDate),
                value = entity.expirationDate
                    ?.let { dateFormatter.formatSmallDate(it) }
                    ?: "-"
            ),
            DetailLinearItemViewModel(
                key = resources.getString(BourseResourceIds.order_summary_cashAccountNumber),
                value = entity.orderSummary.cashAccountNumber
            ),
            DetailLinearItemViewModel(
                key = resources.getString(BourseResourceIds.order_summary_estimatedGrossAmount),
                value = resources.getString(
                    BourseResourceIds.order_summary_value_with_unit,
                    entity.orderSummary.estimatedGrossAmount.toString(),
                    CurrencySymbols.currencyCodeToSymbol(entity.orderSummary.order.currency.code)
                ),
                dividerVisible = entity.orderSummary.accruedInterest != null
            ),
            entity.orderSummary.accruedInterest?.let {
                // Last row, so it sets its own divider off; when accrued interest is null, the
                // gross amount row above becomes last and its divider is turned off to match.
                DetailLinearItemViewModel(
                    key = resources.getString(BourseResourceIds.order_summary_accruedInterest),
                    value = resources.getString(BourseResourceIds.order_summary_accruedInterest_value, it.toString()),
                    dividerVisible = false
                )
            }
        )
        return OrderSummaryViewModel(
            accountId = accountId,
            securityCode = securityCode,
            summary = summary,
            orderNature = orderNature,
            orderSummaryItems = items
        )
    }

    companion object {}
}
