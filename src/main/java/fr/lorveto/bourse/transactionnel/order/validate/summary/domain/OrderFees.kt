/*
 * Groups the estimated fees of an order: service and security fees, retrocession, estimated net
 * amount and total, and a label, amount and impact for the first year and for following years.
 */
package fr.lorveto.bourse.transactionnel.order.validate.summary.domain

import fr.lorveto.bourse.transactionnel.order.validate.common.BourseFeesValue
import fr.lorveto.bourse.transactionnel.order.validate.common.Retrocession
import java.math.BigDecimal

/**
 * Every BigDecimal here is nullable, so null must be handled before any arithmetic.
 */
data class OrderFees(
    val serviceFees: ServiceFees,
    val securityFees: SecurityFees,
    val retrocession: Retrocession,
    val estimatedGlobalNetAmount: BigDecimal?,
    val estimatedFees: BigDecimal?,
    val libelleFraisPremiereAnnee: BourseFeesValue,
    val montantFraisPremiereAnnee: BigDecimal?,
    val impactFraisPremierAnnee: BigDecimal?,
    val libelleFraisAnneeSuiv: BourseFeesValue,
    val montantFraisAnneeSuiv: BigDecimal?,
    val impactFraisAnneeSuiv: BigDecimal?,
    val deviseFraisEstim: String
)
