/*
 * Carries one insurance offer with its code, label, monthly cost and recommended flag.
 */
package fr.lorveto.personalloan.subscription.insurance.domain

import java.math.BigDecimal

data class PersonalLoanInsuranceEntity(
    val codeAssurance: InsuranceCode,
    val libelleAssurance: String,
    val mensualiteAssurance: BigDecimal,
    val assurancePreconisee: Boolean
)
