/*
 * Pairs an optional Client with a dateTime kept as a plain String, so no date parsing happens
 * here.
 */
package fr.lorveto.smartly

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class UserData(
    @JsonProperty("client")
    val client: Client?,
    @JsonProperty("dateTime")
    val dateTime: String
)
