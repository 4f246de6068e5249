/*
 * Describes an account holder from JSON as a required person identifier and a nullable client-type
 * code read from the key ctypeClient.
 */
package fr.lorveto.bellaren.network.model.bnp.aggregation

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonClientDataTitulaire(
    @JsonProperty("ikpiPersonne") val ikpiPersonne: String,
    @JsonProperty("ctypeClient") val cTypeClient: String?
)
