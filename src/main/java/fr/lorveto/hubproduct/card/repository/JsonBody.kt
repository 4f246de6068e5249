/*
 * Reads the body section of a card's JSON into one data class. It groups optional sub-sections
 * (header, promo, highlighting, how-to, documents, legal text) around a single next-step action,
 * the only property typed non-null.
 */
package fr.lorveto.hubproduct.card.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.hubproduct.nextstep.infrastructure.JsonNextStepAction

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonBody(
        @JsonProperty("bodyHeader") val bodyHeader: JsonBodyHeader?,
        @JsonProperty("promo") val promo: JsonPromo?,
        @JsonProperty("highlighting") val highlighting: JsonHighlighting?,
        @JsonProperty("howTo") val howTo: JsonHowTo?,
        @JsonProperty("complementaryDocuments") val complementaryDocuments: JsonComplementaryDocuments?,
        @JsonProperty("action") val action: JsonNextStepAction,
        @JsonProperty("legalContent") val legalContent: JsonBodyHeaderLegalContent?)
