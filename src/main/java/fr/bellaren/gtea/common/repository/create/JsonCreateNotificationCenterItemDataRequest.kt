/*
 * JSON body for creating one notification-center item, written by Jackson. Unknown properties are
 * ignored when reading, @Keep stops shrinking from breaking reflection, and ikpi is written under
 * the key "personId".
 */
package fr.bellaren.gtea.common.repository.create

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonCreateNotificationCenterItemDataRequest(
        @JsonProperty("preferenceId") val preferenceId: String,
        @JsonProperty("personId") val ikpi: String?,
        @JsonProperty("attributes") val attributes: List<ItemAttribute>) {

    @Keep
    data class ItemAttribute(@JsonProperty("name") val name: String,
                             @JsonProperty("value") val value: String)
}
