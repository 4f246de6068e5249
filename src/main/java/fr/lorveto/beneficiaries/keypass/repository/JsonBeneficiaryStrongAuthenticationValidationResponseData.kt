/*
 * Data payload of the validation response. It carries verifAuthentForte parsed into
 * CheckStrongAuthentication, and extra JSON fields are ignored.
 */
package fr.lorveto.beneficiaries.keypass.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import fr.lorveto.shared.android.network.response.BaseData

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonBeneficiaryStrongAuthenticationValidationResponseData(
    val verifAuthentForte: CheckStrongAuthentication
    ) : BaseData()
