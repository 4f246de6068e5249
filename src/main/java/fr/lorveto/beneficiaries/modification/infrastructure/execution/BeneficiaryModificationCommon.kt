/*
 * Holds the fields shared by both kinds of beneficiary modification request, including the
 * beneficiary type and the list of ACH field and value pairs.
 */
package fr.lorveto.beneficiaries.modification.infrastructure.execution

import fr.lorveto.beneficiaries.configuration.domain.BeneficiaryType

data class BeneficiaryModificationCommon(
    val idBeneficiaire: String,
    val typeBeneficiaire: BeneficiaryType,
    val libelleBeneficiaire: String,
    val adresseBeneficiaire: String,
    val codeBic: String,
    val typeEnvoi: String,
    val typeModif: String,
    val notification: String,
    val donneesACH: List<AchData>
)
