/*
 * Jackson model of one document link; the JSON key "nom" fills name, while url and sortId keep
 * their own keys, and unknown fields are ignored.
 */
package fr.lorveto.cardupgrade.stepsdata.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCardUpgradeStepsDataPdf(
    @JsonProperty("nom") val name: String,
    @JsonProperty("url") val url: String,
    @JsonProperty("sortId") val sortId: Int
)
