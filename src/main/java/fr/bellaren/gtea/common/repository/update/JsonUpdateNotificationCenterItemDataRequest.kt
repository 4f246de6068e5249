/*
 * Jackson body for a notification update: a list of name/value attribute pairs, ignoring unknown
 * JSON fields when read back.
 */
package fr.bellaren.gtea.common.repository.update

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
internal data class JsonUpdateNotificationCenterItemDataRequest(
    @JsonProperty("attributes")
    val attributes: List<ItemAttribute>
) {
    /**
     * One attribute; NotificationUpdateDataSource sends exactly one per request.
     */
    @Keep
    internal data class ItemAttribute(
        @JsonProperty("name")
        val name: String,
        @JsonProperty("value")
        val value: String
    )
}
