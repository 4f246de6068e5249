/*
 * Successful reply of the subscription-control call, mapped by Jackson. Unknown JSON fields are
 * ignored, all five fields are non-null Strings, and @Keep keeps the class intact for
 * reflection-based mapping.
 */
package fr.lorveto.agpaylib.subscriptioncontrol.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonSubscriptionControlResponse(
    @JsonProperty("topDest") val topDest: String,
    @JsonProperty("code") val code: String,
    @JsonProperty("iban") val iban: String,
    @JsonProperty("telematicId") val telematicId: String,
    @JsonProperty("phone") val phone: String
)
