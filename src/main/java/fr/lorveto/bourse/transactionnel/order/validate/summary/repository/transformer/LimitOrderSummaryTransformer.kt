/*
 * Converts a raw order-summary JSON response for a limit-type securities order into an
 * InstrumentSummary.Securities domain object. toLimitOrderSummary builds the shared
 * CommonOrderSummary with private helpers that classify fee labels and extract the indirect-fee
 * entry, then adds order-type, expiration and price fields. Fields asserted with !! throw when
 * absent, while optional fields default to "EUR", "-" or null. The only dependency is a date
 * transformer used for the expiration date, and no state is kept between calls.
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

/**
 * The injected formatter is used only to turn the epoch-based expiration date into a date.
 */
class LimitOrderSummaryTransformer(
    private val dateFormatter: LocalDateFromEpochTransformer,
) {

    companion object

    /**
     * Throws NullPointerException when any !!-asserted field is missing. Compared with the fund
     * mapping, estimatedGlobalNetAmount, estimatedFees and orderTypeLabel are also required here.
     */
    fun toLimitOrderSummary(response: JsonOrderSummaryResponse): InstrumentSummary.Securities {
        // Retrocession value defaults to "-" and fee currencies to "EUR" when absent.
        // hasAppropriateness reads appropriatenessWarning only when appropriatenessUnusualOrder is
        // empty, because || short-circuits, so a null warning throws only then.
        val commonOrderSummary = CommonOrderSummary(
            headerDetails = HeaderDetails(
                securityName = response.securityName!!,
                securityCode = response.securityCode!!,
                securityAccountNumber = response.securityAccountNumber!!,
            ),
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
                estimatedGlobalNetAmount = response.estimatedGlobalNetAmount!!,
                estimatedFees = response.estimatedFees!!,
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
            hasAppropriateness = (response.appropriatenessUnusualOrder.isNotEmpty() || response.appropriatenessWarning!!.appropriatenessDetails.isNotEmpty())
        )
        // expirationType falls back to "-". expirationDate goes through toLong and the date
        // formatter only when present, otherwise it stays null. thresholdPrice is taken from
        // tprice, and both prices are passed through as they are.
        return InstrumentSummary.Securities(
            orderSummary = commonOrderSummary,
            orderTypeLabel = response.orderTypeLabel!!,
            expirationType = response.expirationType ?: "-",
            expirationDate = response.expirationDate?.let { dateFormatter.transform(it.toLong()) },
            thresholdPrice = response.tprice,
            limitPrice = response.limitPrice,
        )
    }

    /**
     * Maps only "NA" and "ND" to Text carrying the same string; any other value, including the
     * empty string that orEmpty gives for a null label, becomes Unknown.
     */
    private fun toFeeLabel(label: String): BourseFeesValue {
        return when (label) {
            "NA" -> BourseFeesValue.Text(label)
            "ND" -> BourseFeesValue.Text(label)
            else -> BourseFeesValue.Unknown
        }
    }

    /**
     * True only if at least one "Frais indirects" entry has a non-null value; false for an empty
     * list or when every such entry's value is null.
     */
    private fun hasIndirectFees(securityFeesDetails: List<JsonOrderSummaryResponse.FeesEstimation.SecurityFeesDetails>): Boolean {
        return securityFeesDetails.any { it.label == "Frais indirects" && it.value != null }
    }

    /**
     * Takes the first "Frais indirects" entry and returns its value, or "-" if there is no such
     * entry or its value is null. A later entry with a value is ignored, so this can return "-"
     * even when hasIndirectFees returns true.
     */
    private fun findIndirectFeesValue(securityFeesDetails: List<JsonOrderSummaryResponse.FeesEstimation.SecurityFeesDetails>): String {
        return securityFeesDetails.firstOrNull { it.label == "Frais indirects" }?.value ?: "-"
    }

}
