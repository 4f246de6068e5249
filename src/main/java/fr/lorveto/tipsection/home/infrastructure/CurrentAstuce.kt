/*
 * Wrapper that each element of the currentAstuces array is read into; it holds only the nested
 * category object.
 */
package fr.lorveto.tipsection.home.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class CurrentAstuce(
    @JsonProperty("category")
    val category: Category
)
