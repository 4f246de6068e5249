/*
 * Models the JSON bodies posted for general-conditions operations as a sealed pair. The edit
 * variant adds an ibanZone field, and the revoke variant differs in its default foncCode.
 */
package fr.lorveto.agpaylib.generalconditions.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keep stops shrinking from removing or renaming these classes, which Jackson handles by
 * reflection, and unknown properties are ignored when reading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
sealed class JsonGeneralConditionRequest {
    abstract val orchCode: String
    abstract val foncCode: String
    abstract val productId: String
    abstract val offerId: String

    /**
     * Only ibanZone has no default, so callers must always supply it.
     */
    @Keep
    data class JsonEditRequest(@JsonProperty("orchCode") override val orchCode: String = "1", @JsonProperty("foncCode") override val foncCode: String = "320", @JsonProperty("ibanZone") val ibanZone: String, @JsonProperty("productId") override val productId: String = "PRO-0000000000144", @JsonProperty("offerId") override val offerId: String = "OFF-0000000000165") : JsonGeneralConditionRequest()

    @Keep
    data class JsonRevokeRequest(@JsonProperty("orchCode") override val orchCode: String = "1", @JsonProperty("foncCode") override val foncCode: String = "310", @JsonProperty("productId") override val productId: String = "PRO-0000000000144", @JsonProperty("offerId") override val offerId: String = "OFF-0000000000165") : JsonGeneralConditionRequest()
}
