/*
 * Builds the fee breakdown for an order from the order summary held by the summary repository,
 * looked up by the order mask's security code. fetchFeesDetails gets the cached summary and hands
 * it to mapFeesDetails, which copies the fee estimation into domain entities and runs every label
 * through toFeeLabel. A null comes back when there is no cached summary or when the summary
 * carries no fee estimation.
 */
package fr.lorveto.bourse.transactionnel.order.validate.feesdetails.repository

import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskData
import fr.lorveto.bourse.transactionnel.order.validate.common.BourseFeesValue
import fr.lorveto.bourse.transactionnel.order.validate.common.Retrocession
import fr.lorveto.bourse.transactionnel.order.validate.feesdetails.domain.FeesDetail
import fr.lorveto.bourse.transactionnel.order.validate.feesdetails.domain.FeesDetails
import fr.lorveto.bourse.transactionnel.order.validate.feesdetails.domain.OrderFeesDetailsEntity
import fr.lorveto.bourse.transactionnel.order.validate.summary.repository.JsonOrderSummaryResponse
import fr.lorveto.bourse.transactionnel.order.validate.summary.repository.OrderSummaryRepository

class FeesDetailsRepository(val orderMaskRepository: OrderMaskData,
                            val orderSummaryRepository: OrderSummaryRepository) {

    fun fetchFeesDetails(): OrderFeesDetailsEntity? {
        // A null summary for this security code ends the lookup with null, which the interactor
        // turns into the technical message.
        val result = orderSummaryRepository.getCachedSummary(orderMaskRepository.securityCode)
        return if (result != null) {
            mapFeesDetails(result)
        } else {
            null
        }
    }

    fun toFeeLabel(serviceFeesDetail: String?): BourseFeesValue {

        // Only the exact strings "NA" and "ND" are kept, as text; any other label, null included,
        // becomes Unknown, so "Frais" for example maps to Unknown.
        return when (serviceFeesDetail) {
            "NA" -> BourseFeesValue.Text(serviceFeesDetail!!)
            "ND" -> BourseFeesValue.Text(serviceFeesDetail!!)
            else -> {
                BourseFeesValue.Unknown
            }
        }
    }

    fun mapFeesDetails(json: JsonOrderSummaryResponse): OrderFeesDetailsEntity? {

        // A summary without a fee estimation yields null rather than an entity with empty fees.
        return json.feesEstimation?.let { fees ->

            val serviceFeesEntity = FeesDetails(label = toFeeLabel(fees.serviceFeesLabel),
                    value = fees.serviceFees,
                    currency = fees.serviceFeesCurrency ?: "EUR",
                    percentage = fees.serviceFeesPercentage,
                    details = fees.serviceFeesDetails.map {
                        // Each detail line keeps its label and value, while its labelFeesEur goes
                        // through toFeeLabel.
                        FeesDetail(it.label, toFeeLabel(it.labelFeesEur), it.value)
                    })

            // As with the fee blocks, a missing currency falls back to "EUR"; a missing
            // retrocession value becomes "-".
            val retrocessionEntity = Retrocession(label = toFeeLabel(fees.retrocessionLabel),
                    value = fees.retrocessionValue ?: "-",
                    currency = fees.retrocessionFeesCurrency ?: "EUR",
                    percentage = fees.retrocessionFeesPercentage)

            val securityFeesEntity = FeesDetails(label = toFeeLabel(fees.securityFeesLabel),
                    value = fees.securityFees,
                    currency = fees.securityFeesCurrency ?: "EUR",
                    percentage = fees.securityFeesPercentage,
                    details = fees.securityFeesDetails.map {
                        FeesDetail(it.label, toFeeLabel(it.labelFeesEur), it.value)
                    })

            // The yearly fee fields come from the top level of the summary, not from the fee
            // estimation; only their labels are converted, and years three and five carry an
            // impact but no amount.
            OrderFeesDetailsEntity(
                    serviceFeesDetails = serviceFeesEntity,
                    retrocession = retrocessionEntity,
                    securityFeesDetails = securityFeesEntity,
                    libelleFraisPremiereAnnee = toFeeLabel(json.libelleFraisPremiereAnnee),
                    impactFraisPremiereAnnee = json.impactFraisPremiereAnnee,
                    montantFraisPremiereAnnee = json.montantFraisPremiereAnnee,
                    libelleFraisAnneeSuiv = toFeeLabel(json.libelleFraisAnneeSuiv),
                    impactFraisAnneeSuiv = json.impactFraisAnneeSuiv,
                    montantFraisAnneeSuiv = json.montantFraisAnneeSuiv,
                    libelleFraisAnneeTrois = toFeeLabel(json.libelleFraisAnneeTrois),
                    impactFraisAnneeTrois = json.impactFraisAnneeTrois,
                    libelleFraisAnneeCinq = toFeeLabel(json.libelleFraisAnneeCinq),
                    impactFraisAnneeCinq = json.impactFraisAnneeCinq
            )
        }
    }
}
