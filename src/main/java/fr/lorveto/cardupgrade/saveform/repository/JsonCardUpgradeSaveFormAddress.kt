/*
 * Jackson model of an address read from JSON, binding the city, postal code and three shipping
 * lines to their JSON keys.
 */
package fr.lorveto.cardupgrade.saveform.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonCardUpgradeSaveFormAddress(
    @JsonProperty("city") val city: String?,
    @JsonProperty("postalCode") val postalCode: String?,
    @JsonProperty("shippingAddress1") val shippingAddress1: String?,
    @JsonProperty("shippingAddress2") val shippingAddress2: String?,
    @JsonProperty("shippingAddress3") val shippingAddress3: String?
)
