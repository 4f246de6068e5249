/*
 * Holds the integer codeRetourAF read from JSON; unknown fields are ignored, so extra keys do not
 * fail parsing.
 */
package fr.lorveto.bellaren.network.model.bnp.phonenumber.enregistrernumero

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonKeypassUpdatePhoneNumber (
        @JsonProperty("codeRetourAF")
        val codeRetourAF: Int
)
