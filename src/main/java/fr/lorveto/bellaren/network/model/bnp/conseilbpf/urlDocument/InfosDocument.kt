/*
 * Jackson model for the urlDocument JSON field; other incoming JSON fields are skipped, not
 * rejected.
 */
package fr.lorveto.bellaren.network.model.bnp.conseilbpf.urlDocument

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class InfosDocument( @JsonProperty(value = "urlDocument") val urlDocument: String)
