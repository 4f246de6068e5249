/*
 * Reply model holding transactionId. Unknown JSON properties are ignored, so extra fields in the
 * reply do not fail parsing.
 */
package fr.lorveto.bellaren.paylib.activation.repository.askaf

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonPaylibAskAFResponse(
    @JsonProperty(value = "transactionId") val transactionId: String
)
