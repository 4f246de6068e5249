/*
 * Pairs the assures list with the bienAssures object; both are declared non-null, unlike the
 * string fields of each entry.
 */
package fr.lorveto.aurore.contractdetail.domain

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAuroreDetailAssureList(
    @JsonProperty("assures") val assures: List<JsonAuroreDetailAssure>,
    @JsonProperty("bienAssures") val bienAssures: JsonAuroreGoodsAndAdresses
)
