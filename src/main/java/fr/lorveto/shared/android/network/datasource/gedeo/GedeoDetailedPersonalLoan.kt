/*
 * Holds one personal-loan tracking record after it is mapped from the JSON response. Scalar fields
 * are copied as received, and the ordered steps list carries each step's status and buttons.
 */
package fr.lorveto.shared.android.network.datasource.gedeo

import java.math.BigDecimal

/**
 * Amounts are BigDecimal, so the decimal values arrive without binary floating-point rounding.
 */
data class GedeoDetailedPersonalLoan(
    val idTypeParcours: String,
    val idObjetPret: String,
    val libObjetPret: String,
    val montantProjet: BigDecimal,
    val dureeProjet: Int,
    val mensualiteProjetSansAss: BigDecimal,
    val mensualiteProjetAvecAss: BigDecimal,
    val mensualiteAssurance: BigDecimal,
    val tnc: BigDecimal,
    val taeg: BigDecimal,
    val montantDu: BigDecimal,
    val montantInterets: BigDecimal,
    val montantFraisDossier: BigDecimal,
    val montantTotalAssurance: BigDecimal,
    val taeaGlobal: BigDecimal,
    val gccId: String?,
    val idCollect: String?,
    val indicateurEligibiliteStep: Boolean,
    val codeMotifNonEligibiliteStep: String?,
    val libCodeMotifNonEligibiliteStep: String?,
    val partnerId: String?,
    val partnerProjectId: String?,
    val steps: List<GedeoDetailedPersonalLoanStep>
)
