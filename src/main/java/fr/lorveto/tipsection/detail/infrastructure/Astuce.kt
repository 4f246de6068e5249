/*
 * Models one tip read from JSON by Jackson: an id, a required header and four optional sections,
 * any of which may be null.
 */
package fr.lorveto.tipsection.detail.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class Astuce(
    @JsonProperty("idAstuce")val idAstuce: Int,
    @JsonProperty("header")val header: Header,
    @JsonProperty("astuceCarousel")val astuceCarousel: AstuceCarousel?,
    @JsonProperty("astuceSteps")val astuceSteps: AstuceSteps?,
    @JsonProperty("astuceRedirect")val astuceRedirect: AstuceRedirect?,
    @JsonProperty("astuceMore")val astuceMore: AstuceMore?
)
