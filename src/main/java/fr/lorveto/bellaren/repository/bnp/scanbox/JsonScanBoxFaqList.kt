package fr.lorveto.bellaren.repository.bnp.scanbox

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Liste des FAQ
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonScanBoxFaqList(

    @JsonProperty("data")
    val faqs: List<JsonScanBoxFaq>
)
