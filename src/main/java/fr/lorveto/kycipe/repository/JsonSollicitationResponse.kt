/*
 * Jackson model for the nested solicitation object, with every field nullable. The JSON coercition
 * maps to coercion and responseMessageCode to messageCode, while solicitationStatus and
 * conformityStatus keep their names.
 */
package fr.lorveto.kycipe.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonSollicitationResponse(
    @JsonProperty("solicitationStatus")
    val solicitationStatus: String?,
    @JsonProperty("conformityStatus")
    val conformityStatus: JsonConformityStatus?,
    @JsonProperty("coercition")
    val coercion: JsonCoercion?,
    @JsonProperty("responseMessageCode")
    val messageCode: String?
)
