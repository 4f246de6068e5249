/*
 * Middle layer of the nesting. It reads the listeContrats array into JsonAuroreContract entries.
 */
package fr.lorveto.aurore.contractlist.repository.contractlist

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped instead of failing deserialization.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
internal data class JsonAuroreListContract(

    @JsonProperty(value = "listeContrats")
    val listeContrats: List<JsonAuroreContract>

)
