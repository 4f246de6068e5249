/*
 * Maps the JSON order-summary response into the domain summary, always as InstrumentSummary.Bonds.
 * Required fields are unwrapped with !!, so a response missing any of them throws
 * NullPointerException instead of giving a partial summary. Fee labels pass through toFeeLabel,
 * optional texts fall back to "-" and currencies to "EUR". The expiration epoch value is turned
 * into a date by the injected LocalDateFromEpochTransformer.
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
 * The date transformer is used only for expirationDate.
 */
class OrderSummaryTransformer(
    private val dateFormatter: LocalDateFromEpochTransformer,
) {
    /**
     * Uses an exact, case-sensitive match: "NA" or "ND" become Text holding that same string. Any
     * other label becomes Unknown, including the "" that a null libelle gives after orEmpty.
     */
    fun toFeeLabel(label: String) = when (label) {
        CASHBACK_LABEL -> BourseFeesValue.Text(label)
        FREE_LABEL -> BourseFeesValue.Text(label)
        else -> BourseFeesValue.Unknown
    }

    /**
     * True only when some entry is labelled exactly "Frais indirects" and has a non-null value.
     * The emptiness check gives the same result that any would give on an empty list.
     */
    private fun hasIndirectFees(securityFeesDetails: List<JsonOrderSummaryResponse.FeesEstimation.SecurityFeesDetails>) =
        if (securityFeesDetails.isEmpty()) false else securityFeesDetails.any { it.label == "Frais indirects" && it.value != null }

    /**
     * find stops at the first entry with that label, so if that entry has a null value the result
     * is "-", even when a later entry with the same label carries a value. No matching entry also
     * gives "-".
     */
    private fun indirectFeesValue(securityFeesDetails: List<JsonOrderSummaryResponse.FeesEstimation.SecurityFeesDetails>) =
        securityFeesDetails.find { it.label == "Frais indirects" }?.value ?: "-"

    /**
     * feesEstimation is unwrapped once, and later reads rely on the smart cast. hasAppropriateness
     * is true whenever appropriatenessUnusualOrder has entries. Otherwise appropriatenessWarning
     * must be present, or the call throws, and the flag follows whether its details are non-empty.
     * expirationDate stays null when absent; otherwise it is converted with toLong before
     * formatting. Disclaimers keep the order they have in the response.
     */
    fun toOrderSummary(response: JsonOrderSummaryResponse) = InstrumentSummary.Bonds(
        CommonOrderSummary(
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
                currency = Currency(
                    name = response.currency!!,
                    code = response.currencyCode!!,
                ),
            ),
            orderFees = OrderFees(
                serviceFees = ServiceFees(
                    label = toFeeLabel(response.feesEstimation!!.serviceFeesLabel),
                    value = response.feesEstimation.serviceFees,
                    currency = response.feesEstimation.serviceFeesCurrency ?: "EUR",
                    percentage = response.feesEstimation.serviceFeesPercentage
                ),
                securityFees = SecurityFees(
                    label = toFeeLabel(response.feesEstimation.securityFeesLabel),
                    value = response.feesEstimation.securityFees,
                    currency = response.feesEstimation.securityFeesCurrency ?: "EUR",
                    percentage = response.feesEstimation.securityFeesPercentage,
                    haveIndirectFees = hasIndirectFees(response.feesEstimation.securityFeesDetails),
                    indirectFees = indirectFeesValue(response.feesEstimation.securityFeesDetails)
                ),
                retrocession = Retrocession(
                    label = toFeeLabel(response.feesEstimation.retrocessionLabel),
                    value = response.feesEstimation.retrocessionValue ?: "-",
                    currency = response.feesEstimation.retrocessionFeesCurrency ?: "EUR",
                    percentage = response.feesEstimation.retrocessionFeesPercentage
                ),
                estimatedGlobalNetAmount = response.estimatedGlobalNetAmount!!,
                estimatedFees = response.estimatedFees!!,
                libelleFraisPremiereAnnee = toFeeLabel(response.libelleFraisPremiereAnnee.orEmpty()),
                montantFraisPremiereAnnee = response.montantFraisPremiereAnnee,
                libelleFraisAnneeSuiv = toFeeLabel(response.libelleFraisAnneeSuiv.orEmpty()),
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
            hasAppropriateness =
            if (response.appropriatenessUnusualOrder.isEmpty()) response.appropriatenessWarning!!.appropriatenessDetails.isNotEmpty()
            else true
        ),
        orderTypeLabel = response.orderTypeLabel!!,
        expirationType = response.expirationType ?: "-",
        expirationDate = response.expirationDate?.let { dateFormatter.transform(it.toLong()) },
        limitUnitType = response.limitUnitType ?: "-",
        limitPrice = response.limitPrice,
    )


    /**
     * These are the only labels that toFeeLabel keeps as text; all others become Unknown.
     */
    companion object {
        private const val CASHBACK_LABEL = "NA"
        private const val FREE_LABEL = "ND"
    }
}
