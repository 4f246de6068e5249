/*
 * Carries optional legal text for a card body's header and footer, read from the headerContent and
 * footerContent keys.
 */
package fr.lorveto.hubproduct.card.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonBodyHeaderLegalContent(
        @JsonProperty("headerContent") val headerContent: String?,
        @JsonProperty("footerContent") val footerContent: String?)
