/*
 * Holds one question and answer pair that Jackson reads from JSON.
 */
package fr.lorveto.bellaren.network.model.bnp.scanbox

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keys other than these two are skipped, not rejected.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonScanBoxFaq(
    @JsonProperty("question")
    val question: String,
    @JsonProperty("answer")
    val answer: String
)
