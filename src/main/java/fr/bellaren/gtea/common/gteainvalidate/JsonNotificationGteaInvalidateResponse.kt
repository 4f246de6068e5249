/*
 * Reads the response body's deviceAppKey string and skips unknown JSON fields; @Keep keeps the
 * class under code shrinking so Jackson can build it.
 */
package fr.bellaren.gtea.common.gteainvalidate

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonNotificationGteaInvalidateResponse(
    @JsonProperty("deviceAppKey") val deviceAppKey: String,
)
