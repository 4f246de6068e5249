/*
 * Jackson target for the email information response; each JSON key is mapped by name to a property
 * that may have a different name.
 */
package fr.lorveto.fiabilisationemail.common.emailinformation.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonEmailInformation(
    @JsonProperty("addressTypeBNPP") val isAddressMC: String,
    @JsonProperty("addressTypeHB") val isAddressHB: String,
    @JsonProperty("signCode") val signCode: String,
    @JsonProperty("addressFirstPart") val addressFirstPart: String,
    @JsonProperty("addressSecondPart") val addressSecondPart: String,
    @JsonProperty("addressUpdateStatusDate") val updateStatusDate: String,
    @JsonProperty("addressId") val addressId: String,
    @JsonProperty("addressKind") val addressKind: String
)
