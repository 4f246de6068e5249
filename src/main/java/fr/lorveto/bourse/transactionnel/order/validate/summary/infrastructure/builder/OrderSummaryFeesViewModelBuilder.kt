/*
 * Converts an OrderFees domain object into the fees section of the order summary. build produces
 * two ordered row lists: the fee breakdown (service fees, retrocession, security fees) and the
 * good-to-know costs for the first and following years. It also produces two formatted totals.
 * Each row's value and percent column go through the private helpers: format renders a
 * BourseFeesValue either as its own text or as an amount with a currency symbol, hasCustomLabel
 * decides whether the percent column is shown, and formatPercent wraps the percent string in its
 * resource. Numbers are turned into text through toStringOrDefault with "-" as the default.
 */
package fr.lorveto.bourse.transactionnel.order.validate.summary.infrastructure.builder

import android.content.res.Resources
import fr.lorveto.bourse.BourseResourceIds
import fr.lorveto.bourse.transactionnel.order.mask.CurrencySymbols
import fr.lorveto.bourse.transactionnel.order.validate.common.BourseFeesItemViewModel
import fr.lorveto.bourse.transactionnel.order.validate.common.BourseFeesValue
import fr.lorveto.bourse.transactionnel.order.validate.summary.domain.OrderFees
import fr.lorveto.bourse.transactionnel.order.validate.summary.domain.SecurityFees
import fr.lorveto.bourse.transactionnel.order.validate.summary.infrastructure.OrderSummaryFeesViewModel
import fr.lorveto.bourse.transactionnel.toStringOrDefault
import fr.lorveto.shared.exhaustive

/**
 * As a data class, its equality and hashCode come from the resources property alone.
 */
data class OrderSummaryFeesViewModelBuilder constructor(
    private val resources: Resources
) {

    /**
     * The last row of each list sets its divider flag to false. The retrocession value is passed
     * to format unconverted, unlike the other rows. The estimated fees total uses the currency
     * code in deviseFraisEstim, whereas the global net amount always takes the EUR symbol.
     * Example: if estimatedFees renders as "-" and deviseFraisEstim is "USD", the amount template
     * is filled with "-" and the symbol mapped from "USD".
     */
    fun build(entity: OrderFees): OrderSummaryFeesViewModel {
        // Where a fee's label is Text, the row shows that text in place of an amount and its
        // percent visibility flag is false, because hasCustomLabel is false for Text.
        return OrderSummaryFeesViewModel(
            feesInformation = listOf(
                BourseFeesItemViewModel(
                    labelText = resources.getString(BourseResourceIds.order_summary_fees_serviceFeesLabel),
                    feeValueText = entity.serviceFees.label.format(
                        value = entity.serviceFees.value.toStringOrDefault(
                            default = "-"
                        ),
                        currency = entity.serviceFees.currency
                    ),
                    feePercentText = formatPercent(
                        entity.serviceFees.percentage.toStringOrDefault(
                            default = "-"
                        )
                    ),
                    feePercentVisibility = entity.serviceFees.label.hasCustomLabel
                ),
                BourseFeesItemViewModel(
                    labelText = resources.getString(BourseResourceIds.order_summary_fees_retrocessionLabel),
                    feeValueText = entity.retrocession.label.format(
                        value = entity.retrocession.value,
                        currency = entity.retrocession.currency
                    ),
                    feePercentText = formatPercent(
                        entity.retrocession.percentage.toStringOrDefault(
                            default = "-"
                        )
                    ),
                    feePercentVisibility = entity.retrocession.label.hasCustomLabel
                ),
                BourseFeesItemViewModel(
                    labelText = entity.securityFees.label(),
                    feeValueText = entity.securityFees.label.format(
                        value = entity.securityFees.value.toStringOrDefault(
                            default = "-"
                        ),
                        currency = entity.securityFees.currency
                    ),
                    feePercentText = formatPercent(
                        entity.securityFees.percentage.toStringOrDefault(
                            default = "-"
                        )
                    ),
                    dividerIsVisible = false,
                    feePercentVisibility = entity.securityFees.label.hasCustomLabel
                )
            ),
            goodToKnowInformation = listOf(
                BourseFeesItemViewModel(
                    labelText = resources.getString(BourseResourceIds.order_summary_fees_firstYearLabel),
                    feeValueText = entity.libelleFraisPremiereAnnee
                        .format(
                            value = entity.montantFraisPremiereAnnee
                                .toStringOrDefault(default = "-")
                        ),
                    feePercentText = formatPercent(
                        entity.impactFraisPremierAnnee
                            .toStringOrDefault(default = "-")
                    ),
                    feePercentVisibility = entity.libelleFraisPremiereAnnee.hasCustomLabel
                ),
                BourseFeesItemViewModel(
                    labelText = resources.getString(BourseResourceIds.order_summary_fees_nextYearsLabel),
                    feeValueText = entity.libelleFraisAnneeSuiv
                        .format(
                            value = entity.montantFraisAnneeSuiv
                                .toStringOrDefault(default = "-")
                        ),
                    feePercentText = formatPercent(
                        entity.impactFraisAnneeSuiv
                            .toStringOrDefault(default = "-")
                    ),
                    dividerIsVisible = false,
                    feePercentVisibility = entity.libelleFraisAnneeSuiv.hasCustomLabel
                )
            ),
            estimatedFees = resources.getString(
                BourseResourceIds.order_summary_fees_amount,
                entity.estimatedFees.toStringOrDefault(default = "-"),
                CurrencySymbols.currencyCodeToSymbol(entity.deviseFraisEstim)
            ),
            estimatedGlobalNetAmount = resources.getString(
                BourseResourceIds.order_summary_fees_amount,
                entity.estimatedGlobalNetAmount.toStringOrDefault(default = "-"),
                CurrencySymbols.currencyCodeToSymbol("EUR")
            )
        )
    }

    /**
     * Receives a percentage that is already a string, so a "-" default is inserted into the
     * percent template unchanged.
     */
    private fun formatPercent(percent: String): String =
        resources.getString(BourseResourceIds.order_summary_fees_percent, percent)

    /**
     * Text ignores both value and currency and returns its own text. Unknown fills the amount
     * template with value and the symbol for currency. The "EUR" default applies to the first-year
     * and next-years rows, which pass no currency.
     */
    private fun BourseFeesValue.format(
        value: String,
        currency: String = "EUR"
    ): String {
        return when (this) {
            is BourseFeesValue.Text -> this.text
            is BourseFeesValue.Unknown -> resources.getString(
                BourseResourceIds.order_summary_fees_amount,
                value,
                CurrencySymbols.currencyCodeToSymbol(currency)
            )
        }.exhaustive
    }

    /**
     * With indirect fees, indirectFees is inserted into the alternative label resource; otherwise
     * the plain security fees label is used.
     */
    private fun SecurityFees.label(): String =
        if (this.haveIndirectFees) resources.getString(BourseResourceIds.order_summary_fees_securityFeesWithIndirectFeesLabel, this.indirectFees)
        else resources.getString(BourseResourceIds.order_summary_fees_securityFeesLabel)

    /**
     * True for every value that is not Text, so an Unknown value shows its percent column next to
     * the computed amount, while a Text value hides it.
     */
    private val BourseFeesValue.hasCustomLabel: Boolean
        get() = this !is BourseFeesValue.Text
}
