/*
 * Jackson model of one product and its PDF entries; several entries may share the same product
 * value, which the repository groups together.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.repository.pdfs

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonVirtualCardProductPdfs(
    @JsonProperty("product") val product: String,
    @JsonProperty("pdfs") val pdfs: List<JsonVirtualCardPdf>
)
