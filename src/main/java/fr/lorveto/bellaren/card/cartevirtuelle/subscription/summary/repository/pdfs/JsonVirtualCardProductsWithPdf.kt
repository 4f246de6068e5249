/*
 * Jackson root of the products response: the list under the JSON field "data"; @Keep keeps the
 * class through code shrinking.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.repository.pdfs

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonVirtualCardProductsWithPdf(
    @JsonProperty("data") val productPdfs: List<JsonVirtualCardProductPdfs>
)
