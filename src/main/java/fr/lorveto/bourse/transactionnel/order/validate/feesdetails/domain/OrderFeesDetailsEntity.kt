/*
 * Gathers an order's fee breakdown: service and security fees as FeesDetails, a Retrocession, and
 * labelled figures for the first, following, third and fifth years.
 */
package fr.lorveto.bourse.transactionnel.order.validate.feesdetails.domain

import fr.lorveto.bourse.transactionnel.order.validate.common.BourseFeesValue
import fr.lorveto.bourse.transactionnel.order.validate.common.Retrocession
import java.math.BigDecimal

/**
 * Each period pairs a BourseFeesValue label with nullable BigDecimal figures, so a missing figure
 * stays null rather than zero; only the first and following years also carry a montant field.
 */
data class OrderFeesDetailsEntity(
        val serviceFeesDetails: FeesDetails,
        val retrocession: Retrocession,
        val securityFeesDetails: FeesDetails,
        //first year
        val libelleFraisPremiereAnnee: BourseFeesValue,
        val impactFraisPremiereAnnee: BigDecimal?,
        val montantFraisPremiereAnnee: BigDecimal?,
        //following years
        val libelleFraisAnneeSuiv: BourseFeesValue,
        val impactFraisAnneeSuiv: BigDecimal?,
        val montantFraisAnneeSuiv: BigDecimal?,
        //third year
        val libelleFraisAnneeTrois: BourseFeesValue,
        val impactFraisAnneeTrois: BigDecimal?,
        //fifth year
        val libelleFraisAnneeCinq: BourseFeesValue,
        val impactFraisAnneeCinq: BigDecimal?
)
