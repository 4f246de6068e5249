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
 * Builds the fees screen: three direct fee rows, two indirect fee rows, and the estimated fees and
 * total amounts. Missing numbers are rendered as "-".
 */
data class OrderSummaryFeesViewModelBuilder constructor(
    private val resources: Resources
) {

    fun build(entity: OrderFees): OrderSummaryFeesViewModel {
        // The last row of each list sets separatorVisibility to false, so inserting or reordering
        // rows means moving that flag.
        return OrderSummaryFeesViewModel(
            directFeesItems = listOf(
                BourseFeesItemViewModel(
                    label = resources.getString(BourseResourceIds.order_summary_fees_serviceFeesLabel),
                    feeLabel = entity.serviceFees.label.format(
                        value = entity.serviceFees.value.toStringOrDefault(
                            defaultValue = "-"
                        ),
                        currency = entity.serviceFees.currency
                    ),
                    feePercent = formatPercent(
                        entity.serviceFees.percentage.toStringOrDefault(
                            defaultValue = "-"
                        )
                    ),
                    feePercentVisibility = entity.serviceFees.label.hasCustomLabel
                ),
                BourseFeesItemViewModel(
                    label = resources.getString(BourseResourceIds.order_summary_fees_retrocessionLabel),
                    feeLabel = entity.retrocession.label.format(
                        value = entity.retrocession.value,
                        currency = entity.retrocession.currency
                    ),
                    feePercent = formatPercent(
                        entity.retrocession.percentage.toStringOrDefault(
                            defaultValue = "-"
                        )
                    ),
                    feePercentVisibility = entity.retrocession.label.hasCustomLabel
                ),
                BourseFeesItemViewModel(
                    label = entity.securityFees.label(),
                    feeLabel = entity.securityFees.label.format(
                        value = entity.securityFees.value.toStringOrDefault(
                            defaultValue = "-"
                        ),
                        currency = entity.securityFees.currency
                    ),
                    feePercent = formatPercent(
                        entity.securityFees.percentage.toStringOrDefault(
                            defaultValue = "-"
                        )
                    ),
                    separatorVisibility = false,
                    feePercentVisibility = entity.securityFees.label.hasCustomLabel
                )
            ),
            indirectFeesItems = listOf(
                BourseFeesItemViewModel(
                    label = resources.getString(BourseResourceIds.order_summary_fees_firstYearLabel),
                    feeLabel = entity.firstYearFeeLabel
                        .format(
                            value = entity.firstYearFeeAmount
                                .toStringOrDefault(defaultValue = "-")
                        ),
                    feePercent = formatPercent(
                        entity.firstYearFeeImpact
                            .toStringOrDefault(defaultValue = "-")
                    ),
                    feePercentVisibility = entity.firstYearFeeLabel.hasCustomLabel
                ),
                BourseFeesItemViewModel(
                    label = resources.getString(BourseResourceIds.order_summary_fees_nextYearsLabel),
                    feeLabel = entity.nextYearFeeLabel
                        .format(
                            value = entity.nextYearFeeAmount
                                .toStringOrDefault(defaultValue = "-")
                        ),
                    feePercent = formatPercent(
                        entity.nextYearFeeImpact
                            .toStringOrDefault(defaultValue = "-")
                    ),
                    separatorVisibility = false,
                    feePercentVisibility = entity.nextYearFeeLabel.hasCustomLabel
                )
            ),
            estimatedFees = resources.getString(
                BourseResourceIds.order_summary_fees_amount,
                entity.estimatedFees.toStringOrDefault(defaultValue = "-"),
                CurrencySymbols.currencyCodeToSymbol(entity.estimatedFeesCurrency)
            ),
            totalAmount = resources.getString(
                BourseResourceIds.order_summary_fees_amount,
                entity.estimatedGlobalNetAmount.toStringOrDefault(defaultValue = "-"),
                CurrencySymbols.currencyCodeToSymbol("EUR")
            )
        )
    }

    /**
     * Receives an already stringified percentage, so a missing value shows as the placeholder "-"
     * inside the percent template.
     */
    private fun formatPercent(percent: String): String =
        resources.getString(BourseResourceIds.order_summary_fees_percent, percent)

    /**
     * A Text value replaces the amount with its own wording and ignores value and currency; an
     * Unknown value formats value and currency as an amount. Currency defaults to EUR when the
     * caller gives none.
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
     * When indirect fees exist, their text is inserted into the security fees label; otherwise the
     * plain label is used.
     */
    private fun SecurityFees.label(): String =
        if (this.haveIndirectFees) resources.getString(BourseResourceIds.order_summary_fees_securityFeesWithIndirectFeesLabel, this.indirectFees)
        else resources.getString(BourseResourceIds.order_summary_fees_securityFeesLabel)

    /**
     * True for Unknown values only, so the percent column is shown just when the fee is rendered
     * as a number rather than fixed text.
     */
    private val BourseFeesValue.hasCustomLabel: Boolean
        get() = this !is BourseFeesValue.Text
}
