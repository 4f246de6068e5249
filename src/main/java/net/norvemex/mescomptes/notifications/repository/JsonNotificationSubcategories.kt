/*
 * Jackson mapping for one notification subcategory: the JSON keys "id", "libelle" and
 * "lienEnsavoirplus" fill alertPreferenceIds, libelle and linkLearnMore.
 */
package net.norvemex.mescomptes.notifications.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped, and description and the link may be null.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonNotificationSubcategories(
    @JsonProperty("type")
    val type: String,
    @JsonProperty("id")
    val alertPreferenceIds: List<String>,
    @JsonProperty("libelle")
    val libelle: String,
    @JsonProperty("description")
    val description: String?,
    @JsonProperty("lienEnsavoirplus")
    val linkLearnMore: String?,
)
