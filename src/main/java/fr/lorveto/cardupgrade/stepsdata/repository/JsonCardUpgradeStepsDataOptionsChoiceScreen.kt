/*
 * Jackson model of one options choice screen entry; it adds libelle and information to the
 * product, document list and mentions, and ignores unknown JSON fields.
 */
package fr.lorveto.cardupgrade.stepsdata.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCardUpgradeStepsDataOptionsChoiceScreen(
    @JsonProperty("product") val product: String,
    @JsonProperty("libelle") val libelle: String,
    @JsonProperty("information") val information: String,
    @JsonProperty("pdf") val pdf: List<JsonCardUpgradeStepsDataPdf>,
    @JsonProperty("mentions") val mentions: String
)
