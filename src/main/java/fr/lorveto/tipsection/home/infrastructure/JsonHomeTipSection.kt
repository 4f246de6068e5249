/*
 * Root object of the tip-section JSON response; the DataSource is typed to yield it, and
 * TipSectionRepositoryImpl maps it into a TipCategoryEntity.
 */
package fr.lorveto.tipsection.home.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonHomeTipSection(
    @JsonProperty("currentAstuces")
    val currentAstuces: List<CurrentAstuce>,
    @JsonProperty("header")
    val header: Header
)
