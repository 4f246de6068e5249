/*
 * Jackson model of one content block, holding its title and text; unknown JSON fields are ignored
 * and the class is kept from shrinking.
 */
package fr.lorveto.comptes.overdraft.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCashFacilityDetailResponse(
        @JsonProperty("titleBlock") val titleBlock: String,
        @JsonProperty("textBlock") val textBlock: String
)
