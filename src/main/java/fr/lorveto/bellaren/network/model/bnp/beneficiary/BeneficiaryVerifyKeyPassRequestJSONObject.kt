package fr.lorveto.bellaren.network.model.bnp.beneficiary

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Represents the JSON request for the KeyPass verification of a beneficiary.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class BeneficiaryVerifyKeyPassRequestJSONObject(
    val idBeneficiaire: String?,
    val idTransaction: String?,
    val typeActivation: Int
)
