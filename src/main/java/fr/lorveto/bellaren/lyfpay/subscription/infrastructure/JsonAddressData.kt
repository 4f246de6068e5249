/*
 * Jackson binds an address from the JSON keys street, zipCode and city and skips unknown keys.
 * @Keep stops shrinking from removing or renaming the class.
 */
package fr.lorveto.bellaren.lyfpay.subscription.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonAddressData(
    @JsonProperty(value = "street") val street: String,
    @JsonProperty(value = "zipCode") val zipCode: String,
    @JsonProperty(value = "city") val city: String
)
