/*
 * Wraps an account's product as a single string read from JSON key code; all other keys are
 * ignored.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.restitutionVpp

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class BnpRestituerVppAccountTypeData(
        @JsonProperty("code") val code: String
)
