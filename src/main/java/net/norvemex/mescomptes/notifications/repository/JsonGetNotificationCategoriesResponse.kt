/*
 * Wraps the category list read from the JSON key notificationCategorie; unlike the profile
 * response's data, this list is non-nullable.
 */
package net.norvemex.mescomptes.notifications.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonGetNotificationCategoriesResponse(
    @JsonProperty("notificationCategorie") val notificationCategories: List<JsonNotificationCategory>
)
