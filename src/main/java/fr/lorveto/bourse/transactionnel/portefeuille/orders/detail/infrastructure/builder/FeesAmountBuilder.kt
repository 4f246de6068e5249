/*
 * Turns the fee estimates of a portfolio order into display rows for the order detail screen.
 * buildFees gives three rows in a fixed order: service, retrocession and security fees.
 * buildAnnualFees gives two rows: first-year fees and following-year fees. Each row pairs a
 * resource label with an amount string and a percent string. The helpers pick what to show from a
 * fee label code: "NA" and "ND" are shown as they are, and any other code decides between the
 * formatted amount and a dash.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.builder

import android.content.res.Resources
import android.view.View
import fr.lorveto.bourse.R
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.domain.OrderDetailsState.PortfolioOrderDetails
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.domain.SecurityFeesDetail
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.FeesViewModel
import java.math.BigDecimal

/**
 * Holds only Resources, so its methods keep no state between calls and can be called in any order.
 */
class FeesAmountBuilder(private val resources: Resources) {

    /**
     * Each row reads its fee through a safe call. A missing fee object therefore gives a null
     * label, which formatFeeAmount turns into a dash while formatFeePercent still formats the
     * percent.
     */
    fun buildFees(orderDetails: PortfolioOrderDetails) = listOf(
        FeesViewModel(
            label = resources.getString(R.string.fees_serviceFeesLabel),
            amount = formatFeeAmount(
                orderDetails.feesEstimation.serviceFees?.feeLabel,
                orderDetails.feesEstimation.serviceFees?.feeAmount,
                currencyOrDefault(orderDetails.feesEstimation.serviceFees)
            ),
            percent = formatFeePercent(
                orderDetails.feesEstimation.serviceFees?.feeLabel,
                orderDetails.feesEstimation.serviceFees?.feePercentage
            )
        ),
        FeesViewModel(
            label = resources.getString(R.string.fees_retrocessionLabel),
            amount = formatFeeAmount(
                orderDetails.feesEstimation.retrocessionFees?.feeLabel,
                orderDetails.feesEstimation.retrocessionFees?.feeAmount,
                currencyOrDefault(orderDetails.feesEstimation.retrocessionFees)
            ),
            percent = formatFeePercent(
                orderDetails.feesEstimation.retrocessionFees?.feeLabel,
                orderDetails.feesEstimation.retrocessionFees?.feePercentage
            )
        ),
        FeesViewModel(
            label = getSecurityFeesLabel(orderDetails.feesEstimation.securityFeesDetails),
            amount = formatFeeAmount(
                orderDetails.feesEstimation.securityFees?.feeLabel,
                orderDetails.feesEstimation.securityFees?.feeAmount,
                currencyOrDefault(orderDetails.feesEstimation.securityFees)
            ),
            percent = formatFeePercent(
                orderDetails.feesEstimation.securityFees?.feeLabel,
                orderDetails.feesEstimation.securityFees?.feePercentage
            )
        )
    )

    /**
     * Neither row passes a currency to formatFeeOrDash, so annual amounts always use
     * DEFAULT_CURRENCY. The second row is created with View.GONE, and the first keeps
     * FeesViewModel's default visibility.
     */
    fun buildAnnualFees(orderDetails: PortfolioOrderDetails) = listOf(
        FeesViewModel(
            label = resources.getString(R.string.fees_libelleFraisPremiereAnnee),
            amount = formatFeeOrDash(
                orderDetails.feesFirstYear.label,
                orderDetails.feesFirstYear.amount
            ),
            percent = formatFeePercent(
                orderDetails.feesFirstYear.label,
                orderDetails.feesFirstYear.impact
            )
        ),
        FeesViewModel(
            label = resources.getString(R.string.fees_libelleFraisAnneeSuiv),
            amount = formatFeeOrDash(
                orderDetails.feesSecondYear.label,
                orderDetails.feesSecondYear.amount
            ),
            percent = formatFeePercent(
                orderDetails.feesSecondYear.label,
                orderDetails.feesSecondYear.impact
            ),
            visibility = View.GONE
        )
    )

    /**
     * Only the label "KO" shows the amount. "NA" and "ND" return the label itself, and any other
     * label, null included, gives a dash followed by the currency symbol. This is the reverse of
     * formatFeeOrDash, where a null label is what shows the amount.
     */
    fun formatFeeAmount(feeLabel: String?, amount: BigDecimal?, currency: String?) =
        when (feeLabel) {
            "KO" -> "${format(amount)}${symbolFor(currency)}"
            "NA", "ND" -> feeLabel
            else -> "-${symbolFor(currency)}"
        }

    // Without a label the amount is shown, any other label shows a dash
    fun formatFeeOrDash(feeLabel: String?, amount: BigDecimal?, currency: String? = DEFAULT_CURRENCY) =
        when (feeLabel) {
            "NA", "ND" -> feeLabel
            null -> "${format(amount)}${symbolFor(currency)}"
            else -> "-${symbolFor(currency)}"
        }

    /**
     * Returns null for "NA" and "ND" so the percent can be left out. Every other label, null
     * included, fills fees_percentFormat with the formatted percent.
     */
    fun formatFeePercent(feeLabel: String?, percent: BigDecimal?) = when (feeLabel) {
        "NA",
        "ND" -> null
        else -> resources.getString(R.string.fees_percentFormat, format(percent))
    }

    /**
     * Takes the first detail whose label equals "Frais indirects" exactly, case included, and puts
     * its value into the indirect-fees string. An empty list or no match falls back to the generic
     * security fees label.
     */
    fun getSecurityFeesLabel(securityFeesDetails: List<SecurityFeesDetail>): String {
        val indirectFees =
            securityFeesDetails.firstOrNull { it.label == "Frais indirects" }
        return indirectFees?.let { resources.getString(R.string.fees_indirectFeesLabel, it.value) }
            ?: resources.getString(R.string.fees_securityFeesLabel)
    }

    companion object {
        /**
         * Currency used by formatFeeOrDash when the caller passes none.
         */
        private const val DEFAULT_CURRENCY = "EUR"
    }
}
