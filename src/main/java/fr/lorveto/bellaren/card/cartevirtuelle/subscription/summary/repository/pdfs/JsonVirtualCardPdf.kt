/*
 * Jackson model of one PDF entry; the JSON field "nom" is read into name, and unknown fields are
 * ignored.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.repository.pdfs

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonVirtualCardPdf(
    @JsonProperty("nom") val name: String,
    @JsonProperty("url") val url: String
)
