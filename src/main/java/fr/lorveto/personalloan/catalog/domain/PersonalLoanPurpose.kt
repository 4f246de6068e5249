/*
 * One loan purpose with its id and name, amount bounds as BigDecimal and duration bounds as Int.
 */
package fr.lorveto.personalloan.catalog.domain

import java.math.BigDecimal

data class PersonalLoanPurpose(
    val id: String,
    val name: String,
    val maximalAmount: BigDecimal,
    val minimalAmount: BigDecimal,
    val maximalDuration: Int,
    val minimalDuration: Int
)
