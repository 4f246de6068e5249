/*
 * Payload of the solicitation response: a non-null nested sollicitationResponse object and the
 * indicEligibiliteKYC boolean, each read from the JSON field of the same name. Other fields are
 * ignored.
 */
package fr.lorveto.kycipe.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonGetSolicitationResponseData(
    @JsonProperty("sollicitationResponse")
    val sollicitationResponse: JsonSollicitationResponse,
    @JsonProperty("indicEligibiliteKYC")
    val indicEligibiliteKYC: Boolean
) : BaseData()
