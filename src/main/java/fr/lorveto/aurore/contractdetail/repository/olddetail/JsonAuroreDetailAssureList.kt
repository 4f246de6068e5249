/*
 * Pairs the list of JsonAuroreDetailAssure entries with one JsonAuroreGoodsAndAdresses object,
 * bound from the "assures" and "bienAssures" keys.
 */
package fr.lorveto.aurore.contractdetail.repository.olddetail

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both properties are declared non-null, unlike the String fields of JsonAuroreDetailAssure.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAuroreDetailAssureList(
    @JsonProperty("assures")
    val assures: List<JsonAuroreDetailAssure>,
    @JsonProperty("bienAssures")
    val bienAssures: JsonAuroreGoodsAndAdresses,
)
