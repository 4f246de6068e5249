/*
 * Holds two optional JSON string fields and maps the key "idTelematique" to telematiqueId; unknown
 * keys are ignored, so extra input fields do not cause errors.
 */
package fr.lorveto.hubproduct.callback.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonOptionalContent(@JsonProperty("civilite") val civilite : String?,
                               @JsonProperty("idTelematique") val telematiqueId : String?)
