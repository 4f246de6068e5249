/*
 * Pairs the ind_rappel flag with a TypeRappel value, both read by Jackson from snake_case JSON
 * keys.
 */
package fr.lorveto.bellaren.network.model.bnp.contact.appointment

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are ignored during decoding.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Rappel(
        @JsonProperty("ind_rappel")
        val indRappel: Boolean,
        @JsonProperty("type_rappel")
        val typeRappel: TypeRappel
)
