/*
 * Holds the "listeContrats" array, with Jackson mapping each element to a JsonAuroreContract.
 */
package fr.lorveto.aurore.contractlist.domain

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonAuroreListContract(

    @JsonProperty("listeContrats")
    val listeContrats: List<JsonAuroreContract>
)
