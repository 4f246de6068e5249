/*
 * Jackson-bound payload of the beneficiary activation response, wrapping one nested activation
 * object and skipping unknown JSON properties.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.beneficiary.activation

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import fr.lorveto.shared.android.network.response.BaseData

@JsonIgnoreProperties(ignoreUnknown = true)
data class BeneficiaryCodeActivationResponseData(val activationBeneficiaire: BeneficiaryCodecActivationActivationBeneficiareResponseData) :
    BaseData()
