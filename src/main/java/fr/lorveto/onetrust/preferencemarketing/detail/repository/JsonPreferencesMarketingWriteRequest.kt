package fr.lorveto.onetrust.preferencemarketing.detail.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Corps de requête JSON pour la mise à jour du consentement.
 */
@Keep
data class JsonPreferencesMarketingWriteRequest(
    @JsonProperty("consentUpdate") val consentUpdate: List<ConsentUpdate>,
    @JsonProperty("customPayload") val customPayload: CustomPayload
) {

    /**
     * Décrit la finalité mise à jour et son nouvel état.
     */
    @Keep
    data class ConsentUpdate(
        @JsonProperty("bddfStatus") val purposeStatus: String,
        @JsonProperty("name") val purposeName: String
    )

    /**
     * Métadonnées applicatives envoyées avec la mise à jour.
     */
    @Keep
    data class CustomPayload(
        @JsonProperty("interactionAuthor") val interactionAuthor: String,
        @JsonProperty("interactionCanal") val interactionCanal: String,
        @JsonProperty("interactionMedia") val interactionMedia: String,
        @JsonProperty("originCommercialResume") val originCommercialResume: String,
        @JsonProperty("partnerCode") val partnerCode: String
    )
}
