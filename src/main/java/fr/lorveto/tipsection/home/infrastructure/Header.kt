/*
 * Jackson-bound header block of the tip-section JSON, whose title and subtitle become the
 * HeaderEntity built in TipSectionRepositoryImpl.
 */
package fr.lorveto.tipsection.home.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class Header(
    @JsonProperty("headerSubtitle")
    val headerSubtitle: String,
    @JsonProperty("headerTitle")
    val headerTitle: String
)
