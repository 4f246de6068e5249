/*
 * Jackson-mapped user block of the eligibility response, kept by @Keep against code shrinking and
 * tolerant of unknown JSON fields; several JSON names differ from the properties, such as
 * familyName to lastName and device to keyPassDeviceName.
 */
package fr.lorveto.bellaren.paylib.activation.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonPaylibUser(
    @JsonProperty("civility") val civility: String?,
    @JsonProperty("email") val email: String?,
    @JsonProperty("firstName") val firstName: String?,
    @JsonProperty("userId") val userId: String,
    @JsonProperty("codeOpNine") val codeOpNine: Int?,
    @JsonProperty("strongAuthenticationEnrolled") val isKeyPassEnrolled: Boolean?,
    @JsonProperty("device") val keyPassDeviceName: String?,
    @JsonProperty("familyName") val lastName: String,
    @JsonProperty("telephoneNumber") val telephoneNumber: String
)
