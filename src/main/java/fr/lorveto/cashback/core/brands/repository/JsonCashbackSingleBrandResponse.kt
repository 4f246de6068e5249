/*
 * Jackson wrapper for a single-brand response, whose brand object is declared non-null and whose
 * other fields are ignored.
 */
package fr.lorveto.cashback.core.brands.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonCashbackSingleBrandResponse(
    @JsonProperty("brand") val brand: JsonCashbackBrandResponse
)
