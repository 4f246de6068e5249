/*
 * Request body serialized to JSON with one ikacmon field, kept from shrinking.
 */
package fr.lorveto.option_travel.init.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class OkHttpOptionTravelInitRequest(
    @JsonProperty("ikacmon")
    val ikacmon: String
)
