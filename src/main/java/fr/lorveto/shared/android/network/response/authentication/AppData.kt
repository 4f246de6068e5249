/*
 * Application version details read from JSON; the plateform key is spelled as shown, so the
 * payload key must match it exactly.
 */
package fr.lorveto.shared.android.network.response.authentication

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class AppData(
    @JsonProperty("version")
    val version: String,
    @JsonProperty("buildNumber")
    val buildNumber: String,
    @JsonProperty("plateform")
    val plateform: String
)
