/*
 * Holds the enrolment part of client data, which carries only an optional favourite account;
 * Jackson ignores any other keys.
 */
package fr.lorveto.bellaren.network.model.bnp.aggregation

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonClientDataEnrolement(
    @JsonProperty("compteFavoris") val compteFavoris: JsonClientDataCompteFavoris?
)
