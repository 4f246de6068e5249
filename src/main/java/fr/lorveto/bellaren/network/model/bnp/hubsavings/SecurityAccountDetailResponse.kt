/*
 * Jackson wrapper for the list of holdings read from the contentList field.
 */
package fr.lorveto.bellaren.network.model.bnp.hubsavings

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Other JSON fields are ignored, and contentList is declared non-null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SecurityAccountDetailResponse(
    @JsonProperty("contentList")
    val contentList: List<JsonContentList>
)
