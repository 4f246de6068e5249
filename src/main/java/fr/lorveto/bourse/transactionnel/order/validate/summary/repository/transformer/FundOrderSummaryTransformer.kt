/*
 * Converts a raw order-summary JSON response for a fund order into an InstrumentSummary.Funds
 * domain object. toFundOrderSummary first builds the shared CommonOrderSummary, using private
 * helpers to classify fee labels and to pull the indirect-fee entry out of the security fee
 * details, then wraps it with fund-specific fields. Required fields are asserted non-null and
 * throw when absent, while optional ones fall back to "EUR", "-" or null. Epoch values for the
 * cutoff time and the payment date go through the two injected transformers. The class keeps no
 * state besides those transformers, so its calls need no particular order.
 */
package fr.lorveto.bourse.transactionnel.order.validate.summary.repository.transformer

import fr.lorveto.bourse.transactionnel.order.validate.common.BourseFeesValue
import fr.lorveto.bourse.transactionnel.order.validate.common.Retrocession
import fr.lorveto.bourse.transactionnel.order.validate.summary.domain.CommonOrderSummary
import fr.lorveto.bourse.transactionnel.order.validate.summary.domain.Currency
import fr.lorveto.bourse.transactionnel.order.validate.summary.domain.HeaderDetails
import fr.lorveto.bourse.transactionnel.order.validate.summary.domain.InstrumentSummary
import fr.lorveto.bourse.transactionnel.order.validate.summary.domain.Order
import fr.lorveto.bourse.transactionnel.order.validate.summary.domain.OrderFees
import fr.lorveto.bourse.transactionnel.order.validate.summary.domain.SecurityFees
import fr.lorveto.bourse.transactionnel.order.validate.summary.domain.ServiceFees
import fr.lorveto.bourse.transactionnel.order.validate.summary.repository.JsonOrderSummaryResponse
import fr.lorveto.shared.network.serializers.LocalDateFromEpochTransformer
import fr.lorveto.shared.network.serializers.LocalDateTimeFromEpochTransformer

/**
 * The date formatter turns the payment date into a date, and the date-time formatter turns the
 * cutoff time into a date-time.
 */
class FundOrderSummaryTransformer(
    private val dateFormatter: LocalDateFromEpochTransformer,
    private val dateTimeFormatter: LocalDateTimeFromEpochTransformer,
) {

    companion object

    /**
     * Only the exact strings "NA" and "ND" become Text holding that same string; every other
     * input, including the empty string produced by orEmpty for a missing label, maps to Unknown.
     */
    private fun toFeeLabel(label: String): BourseFeesValue {
        return when (label) {
            "NA" -> BourseFeesValue.Text(label)
            "ND" -> BourseFeesValue.Text(label)
            else -> BourseFeesValue.Unknown
        }
    }

    /**
     * Returns true only when some entry has the "Frais indirects" label and a non-null value; an
     * empty list gives false.
     */
    private fun hasIndirectFees(securityFeesDetails: List<JsonOrderSummaryResponse.FeesEstimation.SecurityFeesDetails>): Boolean {
        return securityFeesDetails.any { it.label == "Frais indirects" && it.value != null }
    }

    /**
     * Throws NullPointerException if any field asserted with !! is missing, including
     * feesEstimation, so the response must be complete for those fields before this is called.
     */
    fun toFundOrderSummary(response: JsonOrderSummaryResponse): InstrumentSummary.Funds {
        // Unlike the limit-order mapping, estimatedGlobalNetAmount and estimatedFees are passed
        // through here without a non-null assertion. In hasAppropriateness, the || short-circuits,
        // so appropriatenessWarning is dereferenced only when appropriatenessUnusualOrder is
        // empty; a null warning throws only in that case.
        val commonOrderSummary = CommonOrderSummary(
            headerDetails = HeaderDetails(response.securityName!!, response.securityCode!!, response.securityAccountNumber!!),
            order = Order(
                nature = response.orderNature!!,
                natureCode = response.orderNatureCode!!,
                type = response.orderType!!,
                date = response.orderDate!!,
                currency = Currency(response.currency!!, response.currencyCode!!)
            ),
            orderFees = OrderFees(
                serviceFees = ServiceFees(
                    label = response.feesEstimation!!.serviceFeesLabel.let { toFeeLabel(it) },
                    value = response.feesEstimation.serviceFees,
                    currency = response.feesEstimation.serviceFeesCurrency ?: "EUR",
                    percentage = response.feesEstimation.serviceFeesPercentage
                ),
                securityFees = SecurityFees(
                    label = response.feesEstimation.securityFeesLabel.let { toFeeLabel(it) },
                    value = response.feesEstimation.securityFees,
                    currency = response.feesEstimation.securityFeesCurrency ?: "EUR",
                    percentage = response.feesEstimation.securityFeesPercentage,
                    haveIndirectFees = hasIndirectFees(response.feesEstimation.securityFeesDetails),
                    indirectFees = findIndirectFeesValue(response.feesEstimation.securityFeesDetails)
                ),
                retrocession = Retrocession(
                    label = response.feesEstimation.retrocessionLabel.let { toFeeLabel(it) },
                    value = response.feesEstimation.retrocessionValue ?: "-",
                    currency = response.feesEstimation.retrocessionFeesCurrency ?: "EUR",
                    percentage = response.feesEstimation.retrocessionFeesPercentage
                ),
                estimatedGlobalNetAmount = response.estimatedGlobalNetAmount,
                estimatedFees = response.estimatedFees,
                libelleFraisPremiereAnnee = response.libelleFraisPremiereAnnee.orEmpty().let { toFeeLabel(it) },
                montantFraisPremiereAnnee = response.montantFraisPremiereAnnee,
                libelleFraisAnneeSuiv = response.libelleFraisAnneeSuiv.orEmpty().let { toFeeLabel(it) },
                montantFraisAnneeSuiv = response.montantFraisAnneeSuiv,
                impactFraisPremierAnnee = response.impactFraisPremiereAnnee,
                impactFraisAnneeSuiv = response.impactFraisAnneeSuiv,
                deviseFraisEstim = response.deviseFraisEstim ?: "EUR"
            ),
            stockexchangeName = response.stockexchangeName!!,
            securityClass = response.securityClass!!,
            quantity = response.quantity!!,
            cashAccountNumber = response.cashAccountNumber!!,
            estimatedGrossAmount = response.estimatedGrossAmount!!,
            estimatedGrossAmountEuro = response.estimatedGrossAmountEuro,
            market = response.market!!,
            disclaimers = response.ovaDisclaimers.map { it.disClaimerText },
            hasAppropriateness = (response.appropriatenessUnusualOrder.isNotEmpty() || response.appropriatenessWarning!!.appropriatenessDetails.isNotEmpty()),
        )
        // Cutoff time and payment date are converted with toLong and treated as epoch values; when
        // either is absent, the field stays null instead of throwing.
        return InstrumentSummary.Funds(
            orderSummary = commonOrderSummary,
            fundClassificationName = response.fundClassificationName ?: "-",
            fundCutoffTime = response.fundCutoffTime?.let { dateTimeFormatter.transform(it.toLong()) },
            fundFiscalCategoryName = response.fundFiscalCategoryName ?: "-",
            fundIssuer = response.fundIssuer ?: "-",
            fundLastKnownValue = response.fundLastKnownValue,
            paymentDate = response.paymentDate?.let { dateFormatter.transform(it.toLong()) },
        )
    }

    /**
     * Looks only at the first entry labelled "Frais indirects" and returns "-" when there is none
     * or its value is null. It can therefore disagree with hasIndirectFees: with entries [("Frais
     * indirects", null), ("Frais indirects", "0.5")], hasIndirectFees is true while this returns
     * "-".
     */
    private fun findIndirectFeesValue(securityFeesDetails: List<JsonOrderSummaryResponse.FeesEstimation.SecurityFeesDetails>): String {
        return securityFeesDetails.firstOrNull { it.label == "Frais indirects" }?.value ?: "-"
    }

}
