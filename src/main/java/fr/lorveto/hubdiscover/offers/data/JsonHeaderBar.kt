/*
 * Jackson model of a header bar that holds one required text value.
 */
package fr.lorveto.hubdiscover.offers.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys in the header bar are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonHeaderBar(

    @JsonProperty("text")
    val text: String
)
