/*
 * Builds the order-summary view model for a bond order from an InstrumentSummary.Bonds entity. The
 * single build method reads the header details for the title fields. It passes the security
 * account number through the masker before inserting it into a localized account label, and maps
 * the order nature through OrderNatureTransformer. It then assembles an ordered list of label and
 * value rows from string resources. Two of those rows are optional, and a "PER" limit unit
 * switches the currency displays to percentage. The builder keeps no state of its own between
 * calls, so one instance can serve any number of builds.
 */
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
 * Every dependency is injected through the constructor, and resources supplies every row label, so
 * the labels follow the device locale.
 */
class OrderSummaryBuilder constructor(
    private val dateFormatter: DateFormatter,
    private val resources: Resources,
    private val orderNatureTransformer: OrderNatureTransformer,
    private val sanitizer: AccountNumberMasker
) {

    fun build(entity: InstrumentSummary.Bonds): OrderSummaryViewModel {
        val securityName = entity.orderSummary.headerDetails.securityName
        val securityCode = entity.orderSummary.headerDetails.securityCode
        // Only the masked form of the security account number reaches the view model. The cash
        // account number row further down, by contrast, shows
        // entity.orderSummary.cashAccountNumber as received.
        val accountNumber = sanitizer.maskAccountNumber(entity.orderSummary.headerDetails.securityAccountNumber)
        val summary = resources.getString(
            BourseResourceIds.order_summary_account_label,
            accountNumber
        )
        val orderNature = orderNatureTransformer.toLocalizedLabel(entity.orderSummary.order.nature)
        // listOfNotNull drops the two optional rows when their expressions yield null, so the list
        // keeps its order but has nine, ten or eleven entries. Example: limitPrice = 0 fails
        // takeIf, the limit row disappears, and expiration type follows order type directly.
        val items = listOfNotNull(
            DetailLinearItemViewModel(
                itemLabel = resources.getString(BourseResourceIds.order_summary_stockexchangeName),
                itemValue = entity.orderSummary.stockexchangeName
                    .lowercase()
                    .capitalizeFirstLetter()
            ),
            DetailLinearItemViewModel(
                itemLabel = resources.getString(BourseResourceIds.order_summary_securityClass),
                itemValue = entity.orderSummary.securityClass
                    .lowercase()
                    .capitalizeFirstLetter()
            ),
            DetailLinearItemViewModel(
                itemLabel = resources.getString(BourseResourceIds.order_summary_currency),
                // A limit expressed as a percentage has no currency
                itemValue = if (entity.limitUnitType == "PER") {
                    "Pourcentage (%)"
                } else {
                    // Otherwise the row shows the currency's name, whereas the quantity, limit and
                    // gross amount rows show the symbol derived from its code. The quantity row
                    // keeps that symbol even for a "PER" limit.
                    entity.orderSummary.order.currency.name
                }
            ),
            DetailLinearItemViewModel(
                itemLabel = resources.getString(BourseResourceIds.order_summary_quantity_for_bonds),
                itemValue = resources.getString(
                    BourseResourceIds.order_summary_value_with_unit,
                    entity.orderSummary.quantity.toString(),
                    CurrencySymbols.currencyCodeToSymbol(entity.orderSummary.order.currency.code)
                )
            ),
            DetailLinearItemViewModel(
                itemLabel = resources.getString(BourseResourceIds.order_summary_orderTypeLabel),
                itemValue = entity.orderTypeLabel
            ),
            entity.limitPrice?.takeIf { it > BigDecimal.ZERO }?.let {
                // Shown only for a limit price strictly above zero; a null or zero limit omits the
                // row. The unit is "%" for a percentage limit, else the order currency symbol.
                DetailLinearItemViewModel(
                    itemLabel = resources.getString(BourseResourceIds.order_summary_limitPrice),
                    itemValue = resources.getString(
                        BourseResourceIds.order_summary_value_with_unit,
                        it.toString(),
                        if (entity.limitUnitType == "PER") "%"
                        else CurrencySymbols.currencyCodeToSymbol(entity.orderSummary.order.currency.code)
                    )
                )
            },
            DetailLinearItemViewModel(
                itemLabel = resources.getString(BourseResourceIds.order_summary_expirationType),
                itemValue = entity.expirationType
            ),
            DetailLinearItemViewModel(
                itemLabel = resources.getString(BourseResourceIds.order_summary_expirationDate),
                itemValue = entity.expirationDate
                    ?.let { dateFormatter.formatSmallDate(it) }
                    ?: "-"
            ),
            DetailLinearItemViewModel(
                itemLabel = resources.getString(BourseResourceIds.order_summary_cashAccountNumber),
                itemValue = entity.orderSummary.cashAccountNumber
            ),
            DetailLinearItemViewModel(
                itemLabel = resources.getString(BourseResourceIds.order_summary_estimatedGrossAmount),
                itemValue = resources.getString(
                    BourseResourceIds.order_summary_value_with_unit,
                    entity.orderSummary.estimatedGrossAmount.toString(),
                    CurrencySymbols.currencyCodeToSymbol(entity.orderSummary.order.currency.code)
                ),
                isDividerVisible = entity.orderSummary.accruedInterest != null
            ),
            entity.orderSummary.accruedInterest?.let {
                // Accrued interest, when present, is always the final row, so it hides its
                // divider. The gross amount row above shows its divider only in that case, which
                // leaves the last visible row without a divider either way.
                DetailLinearItemViewModel(
                    itemLabel = resources.getString(BourseResourceIds.order_summary_accruedInterest),
                    itemValue = resources.getString(BourseResourceIds.order_summary_accruedInterest_value, it.toString()),
                    isDividerVisible = false
                )
            }
        )
        // accountId receives the whole localized account label, not the bare masked number.
        return OrderSummaryViewModel(
            securityName = securityName,
            securityCode = securityCode,
            accountId = summary,
            orderNature = orderNature,
            information = items
        )
    }

    companion object {}
}
