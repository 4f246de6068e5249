/*
 * Inner activation object; tempo is nullable, so it may be absent from the JSON.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.beneficiary.activation

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class BeneficiaryCodecActivationActivationBeneficiareResponseData(
    val tempo: Int?
)
