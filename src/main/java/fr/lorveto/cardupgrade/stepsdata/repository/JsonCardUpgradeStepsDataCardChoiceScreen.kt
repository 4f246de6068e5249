/*
 * Jackson model of one card choice screen entry: product, document list and mention text; unknown
 * JSON fields are ignored during parsing.
 */
package fr.lorveto.cardupgrade.stepsdata.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCardUpgradeStepsDataCardChoiceScreen(
    @JsonProperty("product") val product: String,
    @JsonProperty("pdf") val pdf: List<JsonCardUpgradeStepsDataPdf>,
    @JsonProperty("mentions") val mentions: String
)
