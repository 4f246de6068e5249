package fr.lorveto.bellaren.repository.bnp.scanbox

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Liste des FAQ
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
internal data class JsonScanBoxFaqList internal constructor(

    @JsonProperty("data")
    val faqs: List<JsonScanBoxFaq>
)
