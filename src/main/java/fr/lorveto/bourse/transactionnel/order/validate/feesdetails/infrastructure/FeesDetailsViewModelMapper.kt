/*
 * Turns an OrderFeesDetailsEntity into an OrderFeesDetailsViewModel and hands it to
 * FeesDetailsView, with publish as the single entry point that runs buildViewModel synchronously.
 * The build reads the service, retrocession and security sections plus the yearly impact figures,
 * formatting each through string resources. Each BourseFeesValue label decides the output: a Text
 * label replaces the computed amount or impact with its own text and sets feePercentVisibility to
 * false, while an Unknown label keeps the formatted number. Missing numbers fall back to "-"
 * before any formatting.
 */
package fr.lorveto.bourse.transactionnel.order.validate.feesdetails.infrastructure

import android.content.res.Resources
import fr.lorveto.bourse.R
import fr.lorveto.bourse.transactionnel.toStringOrDefault
import fr.lorveto.bourse.transactionnel.order.mask.CurrencySymbols
import fr.lorveto.bourse.transactionnel.order.validate.common.BourseFeesItemViewModel
import fr.lorveto.bourse.transactionnel.order.validate.common.BourseFeesValue
import fr.lorveto.bourse.transactionnel.order.validate.feesdetails.domain.FeesDetail
import fr.lorveto.bourse.transactionnel.order.validate.feesdetails.domain.OrderFeesDetailsEntity

class FeesDetailsViewModelMapper(private val view: FeesDetailsView,
                                 private val resources: Resources) {
    /**
     * The whole model is built before the view is called once, so the view never receives a
     * partial model.
     */
    fun publish(feesDetails: OrderFeesDetailsEntity) {
        view.showFeesDetails(buildViewModel(feesDetails))
    }

    private fun buildViewModel(feesDetails: OrderFeesDetailsEntity): OrderFeesDetailsViewModel {

        val serviceCat = resources.getString(R.string.order_fees_details_service_header)
        val serviceFeesDetails = feesDetails.serviceFeesDetails
        // The service section header shows the total amount with the entity's currency symbol and
        // its percentage; each detail becomes a row with no percentage.
        val serviceFeesDetailsVm = OrderFeesDetailsContainerViewModel(
                orderFeesHeader = BourseFeesItemViewModel(serviceCat,
                        formatAmount(serviceFeesDetails.label, serviceFeesDetails.value.toStringOrDefault("-"), serviceFeesDetails.currency),
                        formatPercentage(serviceFeesDetails.percentage.toStringOrDefault("-")),
                        feePercentVisibility = serviceFeesDetails.label.isResource()
                ),
                orderFeesDetails = serviceFeesDetails.details.map { detail ->
                    detail.toFeesRow()
                }
        )

        val trCat = resources.getString(R.string.order_fees_details_retrocession_header)
        val retrocessionDetails = feesDetails.retrocession
        // Retrocession is a single item rather than a section, and its value goes into
        // formatAmount as is, without the "-" fallback used elsewhere.
        val retrocessionFeesDetails = BourseFeesItemViewModel(trCat,
                formatAmount(retrocessionDetails.label, retrocessionDetails.value, retrocessionDetails.currency),
                formatPercentage(retrocessionDetails.percentage.toStringOrDefault("-")),
                false,
                feePercentVisibility = retrocessionDetails.label.isResource()
        )

        val slCat = resources.getString(R.string.order_fees_details_security_header)
        val securityFeesDetails = feesDetails.securityFeesDetails
        val securityFees = OrderFeesDetailsContainerViewModel(
                orderFeesHeader = BourseFeesItemViewModel(slCat,
                        formatAmount(securityFeesDetails.label, securityFeesDetails.value.toStringOrDefault("-"), securityFeesDetails.currency),
                        formatPercentage(securityFeesDetails.percentage.toStringOrDefault("-")),
                        feePercentVisibility = securityFeesDetails.label.isResource()
                ),
                orderFeesDetails = securityFeesDetails.details.map { detail ->
                    detail.toFeesRow()
                }
        )

        // Impact rows pass no currency, so formatAmount falls back to its EUR default. For
        // example, an Unknown label with amount text 12.5 yields the amount resource filled with
        // 12.5 and the symbol CurrencySymbols returns for EUR.
        val impactFees = listOf(
                BourseFeesItemViewModel(resources.getString(R.string.order_fees_details_impact_first_year),
                        formatAmount(feesDetails.libelleFraisPremiereAnnee, feesDetails.montantFraisPremiereAnnee.toStringOrDefault("-")),
                        formatPercentage(feesDetails.impactFraisPremiereAnnee.toStringOrDefault("-")),
                        feePercentVisibility = feesDetails.libelleFraisPremiereAnnee.isResource()),
                BourseFeesItemViewModel(resources.getString(R.string.order_fees_details_impact_years_after),
                        formatAmount(feesDetails.libelleFraisAnneeSuiv, feesDetails.montantFraisAnneeSuiv.toStringOrDefault("-")),
                        formatPercentage(feesDetails.impactFraisAnneeSuiv.toStringOrDefault("-")),
                        feePercentVisibility = feesDetails.libelleFraisAnneeSuiv.isResource()))

        // Four figures fill the info sentence in this order: first year, following years, year
        // three, year five. Only the first two also appear as rows above, and a Text label puts
        // its own text in place of the percentage.
        val impactInfo = resources.getString(R.string.order_fees_details_impact_info,
                feesDetails.libelleFraisPremiereAnnee.resolveText(feesDetails.impactFraisPremiereAnnee.toStringOrDefault("-")),
                feesDetails.libelleFraisAnneeSuiv.resolveText(feesDetails.impactFraisAnneeSuiv.toStringOrDefault("-")),
                feesDetails.libelleFraisAnneeTrois.resolveText(feesDetails.impactFraisAnneeTrois.toStringOrDefault("-")),
                feesDetails.libelleFraisAnneeCinq.resolveText(feesDetails.impactFraisAnneeCinq.toStringOrDefault("-")))

        return OrderFeesDetailsViewModel(serviceFeesDetailsVm,
                retrocessionFeesDetails,
                securityFees,
                impactFees,
                impactInfo)
    }

    /**
     * Detail rows keep their label unchanged, put "-" in the percentage slot and set both flags to
     * false. The value goes through formatValue, so no symbol is appended.
     */
    private fun FeesDetail.toFeesRow(): BourseFeesItemViewModel = BourseFeesItemViewModel(this.label,
            this.labelFeesEur.formatValue(this.value.toStringOrDefault("-")), "-", false, false)

    /**
     * Receives an already stringified percentage, possibly "-", and only wraps it in the percent
     * resource without formatting the number.
     */
    private fun formatPercentage(percent: String): String {
        return resources.getString(R.string.order_fees_details_percent_text, percent)
    }

    // Formats the amount with the currency symbol, unless the label carries its own text
    private fun formatAmount(label: BourseFeesValue, value: String, currency: String = "EUR"): String {
        // With an Unknown label, the value and the symbol for the currency code fill the amount
        // resource, so a Text label ignores both value and currency.
        return when (label) {
            is BourseFeesValue.Text -> label.text
            is BourseFeesValue.Unknown -> {
                resources.getString(R.string.order_fees_details_amount, value, CurrencySymbols.currencyCodeToSymbol(currency))
            }
        }
    }

    // Replace currency code with currency symbol
    private fun BourseFeesValue.formatValue(value: String): String {
        // Unlike formatAmount, this appends no symbol: any code inside the value text is swapped
        // in place.
        return when (this) {
            is BourseFeesValue.Text -> this.text
            is BourseFeesValue.Unknown -> CurrencySymbols.replaceCurrencyCodeWithSymbol(value)
        }
    }

    /**
     * Used only for the impact info sentence. An Unknown label returns the percentage text
     * unchanged, with no resource wrapping.
     */
    private fun BourseFeesValue.resolveText(value: String): String {
        return when (this) {
            is BourseFeesValue.Text -> this.text
            is BourseFeesValue.Unknown -> value
        }
    }

    // Resource label : all labels except BourseFeesValue.Text
    private fun BourseFeesValue.isResource() = this !is BourseFeesValue.Text
}
