/*
 * JSON body posted to validate strong authentication for a beneficiary; the data source sends
 * typeActivation 2.
 */
package fr.lorveto.beneficiaries.keypass.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonBeneficiaryStrongAuthenticationValidationRequest (
    val idBeneficiaire: String?,
    val idTransaction: String?,
    val typeActivation: Int
)
