/*
 * One page block as read by Jackson: only its textBlock string is mapped, and other fields are
 * ignored.
 */
package fr.lorveto.agpaylib.knowmore.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonPageContentResponse(
    @JsonProperty("textBlock")
    val textBlock: String
)
