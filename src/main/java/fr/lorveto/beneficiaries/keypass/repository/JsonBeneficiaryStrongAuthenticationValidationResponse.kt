/*
 * Response envelope for the strong authentication validation call, typed to its data payload.
 * Unknown JSON fields are ignored, and the default service name is verifierAuthentForte.
 */
package fr.lorveto.beneficiaries.keypass.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import fr.lorveto.shared.android.network.response.BaseResponse

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
class JsonBeneficiaryStrongAuthenticationValidationResponse : BaseResponse<JsonBeneficiaryStrongAuthenticationValidationResponseData>() {
    override fun getServiceByDefault(): String = "verifierAuthentForte"
}
