/*
 * Root of the tips JSON document: every tip listed under the "Astuces" key.
 */
package fr.lorveto.tipsection.detail.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class JsonTipDetail (
        @JsonProperty("Astuces") val astuces: List<Astuce>
)
