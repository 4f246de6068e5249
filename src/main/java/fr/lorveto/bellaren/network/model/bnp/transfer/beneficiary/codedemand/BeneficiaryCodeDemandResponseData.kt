/*
 * Payload of the activation-code request response: the code's transaction data and beneficiary
 * management data.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.beneficiary.codedemand

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import fr.lorveto.bellaren.network.model.bnp.transfer.beneficiary.add.GestionBeneficiaire
import fr.lorveto.shared.android.network.response.BaseData

/**
 * Both properties are nullable, so callers must handle a response carrying only one or neither.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class BeneficiaryCodeDemandResponseData(
    val demandeCodeActivation: BeneficiaryActivationCode?,
    val gestionBeneficiaire: GestionBeneficiaire?
) : BaseData()
