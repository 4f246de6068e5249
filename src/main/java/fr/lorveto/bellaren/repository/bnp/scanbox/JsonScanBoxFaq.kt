package fr.lorveto.bellaren.repository.bnp.scanbox

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * FAQ
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonScanBoxFaq(

    @JsonProperty("question")
    val question: String,

    @JsonProperty("answer")
    val answer: String
)
