/*
 * Jackson maps the JSON field subscribe onto isSubscribed and skips any other fields in the body.
 */
package fr.lorveto.cashback.core.client.repository.get

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCashbackClientResponse(
    @JsonProperty("subscribe")
    val isSubscribed: Boolean
)
