/*
 * Display form of a personal loan's headline figures; demandStatus is null only when the loan has
 * no steps.
 */
package fr.valtalia.gedeo.detailed.personalLoan.infrastructure

import java.math.BigDecimal

data class GedeoDetailedPersonalLoanViewModel(
    val libObjetPret: String,
    val montantProjet: BigDecimal,
    val dureeProjet: Int,
    val taeg: BigDecimal,
    val mensualiteProjetAvecAss: BigDecimal,
    val demandStatus: String?
)
