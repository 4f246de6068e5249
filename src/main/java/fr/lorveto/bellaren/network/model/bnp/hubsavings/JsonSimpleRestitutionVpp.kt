/*
 * Holds the simple permanent transfers found under restitutionVPPSimple, with Jackson filling the
 * list from the virementsPermanentsSimples array.
 */
package fr.lorveto.bellaren.network.model.bnp.hubsavings

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonSimpleRestitutionVpp(
    @JsonProperty("virementsPermanentsSimples")
    val virementsPermanentsSimples: List<JsonSimplePermanentTransfers>
)
