/*
 * One offer entry; the repository keeps the first entry titled Bourse and uses its link, both
 * nullable.
 */
package fr.lorveto.bourse.newmarket.c2

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonElementResponse(
        @JsonProperty("title")
        val title: String?,
        @JsonProperty("link")
        val link: String?
)
