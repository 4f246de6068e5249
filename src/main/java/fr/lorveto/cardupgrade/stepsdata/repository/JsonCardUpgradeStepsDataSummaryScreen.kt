/*
 * Jackson model of one summary screen entry. libelle is its only nullable property, so a missing
 * or null libelle is accepted. Unknown keys are ignored.
 */
package fr.lorveto.cardupgrade.stepsdata.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonCardUpgradeStepsDataSummaryScreen(
    @JsonProperty("product")
    val product: String,
    @JsonProperty("libelle")
    val libelle: String?,
    @JsonProperty("information")
    val information: String,
    @JsonProperty("pdf")
    val pdf: List<JsonCardUpgradeStepsDataPdf>,
    @JsonProperty("mentions")
    val mentions: String
)
