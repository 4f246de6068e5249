/*
 * Holds one agreement search result, read from JSON into an id and a label.
 */
package fr.lorveto.oneprev.oneprevsolution.repository.conventionCollective

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON key "libelle" fills label; other keys in the object are skipped rather than making
 * reading fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonConventionSearchResponse(
  @JsonProperty("id") val id: String,
  @JsonProperty("libelle") val label: String
)
