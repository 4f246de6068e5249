/*
 * Jackson model for the personal data block of the eligibility response. Every property is a
 * non-null Kotlin type, and birthDate is parsed by JsonShortDateReverseDeserializer rather than
 * the default date handling.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.eligibility

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import fr.lorveto.shared.network.serializers.JsonShortDateReverseDeserializer
import java.util.Date

@JsonIgnoreProperties(ignoreUnknown = true)
/**
 * Json personal data response
 */
@Keep
data class JsonPersonalData(
    @JsonProperty("lastName")
    val lastName: String,
    @JsonProperty("firstName")
    val firstName: String,
    @JsonProperty("gender")
    val gender: String,
    @JsonProperty("birthDate")
    @JsonDeserialize(using = JsonShortDateReverseDeserializer::class)
    val birthDate: Date,
    @JsonProperty("address")
    val address: JsonAddressData,
    @JsonProperty("telNumber")
    val telNumber: String,
    @JsonProperty("emailList")
    val emailList: List<String>,
)
