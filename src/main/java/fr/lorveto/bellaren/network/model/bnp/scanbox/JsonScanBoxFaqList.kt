/*
 * Wraps the FAQ entries that the JSON response carries under its data key.
 */
package fr.lorveto.bellaren.network.model.bnp.scanbox

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys beside data are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonScanBoxFaqList(
    @JsonProperty("data")
    val faqs: List<JsonScanBoxFaq>
)
