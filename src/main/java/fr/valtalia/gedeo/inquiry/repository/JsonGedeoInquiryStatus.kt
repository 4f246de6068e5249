package fr.valtalia.gedeo.inquiry.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only the numeric id is kept; other status fields in the payload are dropped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonGedeoInquiryStatus(
    @JsonProperty("id") val id: Int
)
