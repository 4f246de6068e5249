/*
 * JSON body for the email creation call. Each field is written under its own property name, and
 * @Keep stops code shrinking from removing the class.
 */
package fr.lorveto.fiabilisationemail.editemail.step1validation.repository.creation

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class JsonEmailCreationRequest(
        @JsonProperty("addressFirstPart") val addressFirstPart: String,
        @JsonProperty("addressSecondPart") val addressSecondPart: String,
        @JsonProperty("cialSign") val cialSign: String,
        @JsonProperty("addressKind") val addressKind: String
)
