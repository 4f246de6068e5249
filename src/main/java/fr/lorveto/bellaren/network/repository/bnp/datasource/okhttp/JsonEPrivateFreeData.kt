/*
 * Nested freeData block of a collaborator entry; isFirstMeeting is typed as a nullable String, not
 * a Boolean.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped, so extra fields from the server do not break parsing.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonEPrivateFreeData(
    @JsonProperty("isFirstMeeting") val isFirstMeeting: String?,
    @JsonProperty("pictureExpert") val pictureExpert: String?
)
