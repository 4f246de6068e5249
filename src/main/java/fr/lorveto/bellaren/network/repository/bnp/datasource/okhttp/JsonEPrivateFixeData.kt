/*
 * Nested fixeData block of a collaborator entry, holding an optional expert phone and visit-card
 * string.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonEPrivateFixeData(
    @JsonProperty("expertPhone") val expertPhone: String?,
    @JsonProperty("expertVisitCard") val expertVisitCard: String?
)
