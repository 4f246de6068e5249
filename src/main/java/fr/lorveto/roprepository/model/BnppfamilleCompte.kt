/*
 * Jackson reads the compte array into BnppCompte items and drops every other field of each family
 * object.
 */
package fr.lorveto.roprepository.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep

data class BnppfamilleCompte(
    @JsonProperty("compte") val compte: List<BnppCompte>
)
