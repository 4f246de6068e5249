/*
 * Jackson model of a brand list response, with a non-null brands array and unknown fields ignored.
 */
package fr.lorveto.cashback.core.brands.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonCashbackBrandsResponse(
    @JsonProperty("brands") val brands: List<JsonCashbackBrandResponse>
)
