/*
 * Top-level contacts response, carrying an optional anomaly id and wording beside the list of
 * collaborator entries.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are ignored; collaborateurs is declared non-nullable, unlike both anomaly
 * fields.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonEPrivateContactsResponse(
    @JsonProperty("anomalyId") val anomalyId: String?,
    @JsonProperty("anomalyWording") val anomalyWording: String?,
    @JsonProperty("collaborateurs") val collaborateurs: List<JsonEPrivateCollab>
)
