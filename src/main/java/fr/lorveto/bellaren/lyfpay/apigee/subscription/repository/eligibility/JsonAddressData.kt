/*
 * Holds a postal address as street, zip code and city strings, read from JSON by Jackson.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.eligibility

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra JSON fields are ignored instead of failing the read.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonAddressData(
    @JsonProperty("street")
    val street: String,
    @JsonProperty("zipCode")
    val zipCode: String,
    @JsonProperty("city")
    val city: String
)
