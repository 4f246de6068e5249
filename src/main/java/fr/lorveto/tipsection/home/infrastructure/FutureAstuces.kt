/*
 * Maps a JSON tip section: its capitalized "ListAstuces" array becomes a list of Astuces next to a
 * title and subtitle, and unknown keys are ignored.
 */
package fr.lorveto.tipsection.home.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class FutureAstuces(
    @JsonProperty("ListAstuces") val listAstuces: List<Astuces> ,
    @JsonProperty("subtitle") val subtitle: String ,
    @JsonProperty("title") val title: String
)
