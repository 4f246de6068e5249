/*
 * Binds one notification category from JSON: id, label, description, an optional tooltip and the
 * subcategory list under the key notificationLibelle.
 */
package net.norvemex.mescomptes.notifications.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only greenTooltip is nullable here; every other property is declared non-null, and unknown keys
 * are dropped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonNotificationCategory(
    @JsonProperty("idCategorie") val idCategory: String,
    @JsonProperty("libelleCategorie") val libelleCategory: String,
    @JsonProperty("description") val description: String,
    @JsonProperty("greenTooltip") val greenTooltip: String?,
    @JsonProperty("notificationLibelle") val notificationSubcategories: List<JsonNotificationSubcategories>
)
