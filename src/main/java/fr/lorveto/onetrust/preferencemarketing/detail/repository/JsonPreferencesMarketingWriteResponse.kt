package fr.lorveto.onetrust.preferencemarketing.detail.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Réponse JSON de mise à jour du consentement marketing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonPreferencesMarketingWriteResponse(
    @JsonProperty("receipt") val receipt: String
)
