/*
 * Data part of the code-demand reply. Either block may be absent, and the repository takes the
 * transaction id from demandeCodeActivation first, then from gestionBeneficiaire.
 */
package fr.lorveto.transfer.beneficiary.codedemand.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import fr.lorveto.shared.android.network.response.BaseData
import fr.lorveto.transfer.beneficiary.add.repository.add.GestionBeneficiaire

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class BeneficiaryCodeDemandResponseData(
    val demandeCodeActivation: BeneficiaryActivationCode?,

    val gestionBeneficiaire: GestionBeneficiaire?
) : BaseData()
